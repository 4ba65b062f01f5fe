/*
 * Holds a banner's action string, image path and title, readable through getters only; no setter
 * or constructor here assigns them.
 */
package com.garritia.youchi.vo.serverobj;

/**
 * Older home banner ad (server object).
 */
public class Ad {
    private String originalAction;
    private String imagePath;
    private String title;

    public String getOriginalAction() {
        return originalAction;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getTitle() {
        return title;
    }
}
