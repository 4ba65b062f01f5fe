package com.garritia.youchi.vo.serverobj;

/**
 * Header image of the older hot-user section.
 */
public class HotuserHeader {
    private String imagePath;

    public String getImagePath() {
        return imagePath;
    }
}
