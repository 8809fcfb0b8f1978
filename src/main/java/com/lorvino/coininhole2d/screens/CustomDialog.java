/*
 * Opens the libGDX dialog with the skin's "dialog" style as a modal box of fixed position and
 * size, padding its content and button cells.
 */
package com.lorvino.coininhole2d.screens;

import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public class CustomDialog extends Dialog {

    public CustomDialog(String title, Skin skin) {
        super(title, skin, "dialog");
        initialize();
    }

    private void initialize() {
        // These defaults apply to every cell added later, so text and buttons added by the
        // BaseScreen helpers get this padding.
        getButtonTable().defaults().padLeft(12).padRight(12).padTop(5).padBottom(5);
        getContentTable().defaults().pad(15);

        setModal(true);
        setMovable(false);
        setResizable(false);

    }
}
