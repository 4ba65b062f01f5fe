package com.garritia.youchi.vo.serverobj;

/**
 * Photo of a foodie-home entry.
 */
public class YouchiPhoto {
    private String imagePath;

    public String getImagePath() {
        return imagePath;
    }
}
