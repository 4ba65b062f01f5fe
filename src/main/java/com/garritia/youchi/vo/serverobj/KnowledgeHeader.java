package com.garritia.youchi.vo.serverobj;

/**
 * Header image of the older knowledge section.
 */
public class KnowledgeHeader {
    private String imagePath;

    public String getImagePath() {
        return imagePath;
    }
}
