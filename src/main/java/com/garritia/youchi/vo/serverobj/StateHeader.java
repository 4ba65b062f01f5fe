package com.garritia.youchi.vo.serverobj;

/**
 * Header image of the state list.
 */
public class StateHeader {
    private String imagePath;

    public String getImagePath() {
        return imagePath;
    }
}
