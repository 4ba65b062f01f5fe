/*
 * Holds one banner: an id, an image path, and a tap target given as an int type code plus an
 * action string.
 */
package com.garritia.youchi.vo.model;

/**
 * One banner. originalType tells what originalAction holds.
 */
public class VideoBanner {
    private int id;
    private String imagePath;
    /**
     * The class never checks that originalAction fits originalType. A code of 0, the default, is
     * stored like any other.
     */
    private int originalType;
    private String originalAction;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public int getOriginalType() {
        return originalType;
    }

    public void setOriginalType(int originalType) {
        this.originalType = originalType;
    }

    public String getOriginalAction() {
        return originalAction;
    }

    public void setOriginalAction(String originalAction) {
        this.originalAction = originalAction;
    }
}
