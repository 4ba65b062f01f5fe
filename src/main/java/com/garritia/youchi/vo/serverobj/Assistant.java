/*
 * Holds one assistant entry's id, name, description and two image paths, readable through getters
 * only. The id is a boxed Long, so it may be null.
 */
package com.garritia.youchi.vo.serverobj;

/**
 * Older helper ("assistant") entry.
 */
public class Assistant {
    private Long id;
    private String name;
    private String description;
    private String imagePath;
    private String imageIconPath;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getImageIconPath() {
        return imageIconPath;
    }
}
