package com.lorvino.coininhole2d.box2d;

/**
 * Attached to a body as user data. Bars store -1 as localIndex because each side has only one bar.
 */
public class Box2DEntityUserData {
    // Entity type is added in the form of String so that whole entity data can be obtained back based on type
    private String entityType;

    // Current subtype index is added to the entity data so that the same index can be obtained back
    private int localIndex;
    private int worldIndex;

    public Box2DEntityUserData(String entityType, int localIndex, int worldIndex) {
        this.entityType = entityType;
        this.localIndex = localIndex;
        this.worldIndex = worldIndex;
    }

    public String getEntityType() {
        return entityType;
    }

    public int getLocalIndex() {
        return localIndex;
    }

    public int getWorldIndex() {
        return worldIndex;
    }
}
