package com.garritia.youchi.vo.serverobj;

/**
 * Header image of the older special section.
 */
public class SpecialHeader {
    private String imagePath;

    public String getImagePath() {
        return imagePath;
    }
}
