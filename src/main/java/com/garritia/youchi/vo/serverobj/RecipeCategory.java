/*
 * Read-only recipe category with id, name, image path and description. It implements Serializable,
 * so it can be written with Java serialization as part of a larger object.
 */
package com.garritia.youchi.vo.serverobj;

import java.io.Serializable;

/**
 * Older recipe category.
 */
public class RecipeCategory implements Serializable {
    private Long id;
    private String name;
    private String imagePath;
    private String description;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getDescription() {
        return description;
    }
}
