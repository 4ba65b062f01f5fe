package com.garritia.youchi.vo.serverobj;

/**
 * Header image of the older good-material section.
 */
public class GoodMaterialHeader {
    private String imagePath;

    public String getImagePath() {
        return imagePath;
    }
}
