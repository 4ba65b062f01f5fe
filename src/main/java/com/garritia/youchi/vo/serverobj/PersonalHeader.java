package com.garritia.youchi.vo.serverobj;

/**
 * Header image of the private-customization page.
 */
public class PersonalHeader {
    private String imagePath;

    public String getImagePath() {
        return imagePath;
    }
}
