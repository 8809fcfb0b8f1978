/*
 * Lists five achievements as constants, each holding an Android identifier string and a display
 * title set once in the constructor and read through getters.
 */
package com.lorvino.coininhole2d.entities;

public enum Achievement {
    ACHIEVEMENT1("ACHIEVEMENT_ID_1", "Achievement1"),
    ACHIEVEMENT2("ACHIEVEMENT_ID_2", "Achievement2"),
    ACHIEVEMENT3("ACHIEVEMENT_ID_3", "Achievement3"),
    ACHIEVEMENT4("ACHIEVEMENT_ID_4", "Achievement4"),
    ACHIEVEMENT5("ACHIEVEMENT_ID_5", "Achievement5");

    private String androidId;
    private String title;

    Achievement(String androidId, String title) {
        this.androidId = androidId;
        this.title = title;
    }

    public String getAndroidId() {
        return androidId;
    }

    public String getTitle() {
        return title;
    }
}
