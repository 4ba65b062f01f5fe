package com.garritia.youchi.vo.serverobj;

/**
 * Header image of the older assistant section.
 */
public class AssistantHeader {
    private String imagePath;

    public String getImagePath() {
        return imagePath;
    }
}
