/*
 * Plain Serializable bean for a draft's name, description, city and photo URL list, each read and
 * written through a getter and a setter.
 */
package com.garritia.youchi.vo.cache;

import java.io.Serializable;
import java.util.List;

/**
 * Draft of an unsent random photo, kept in the file cache.
 */
public class RandromPhotoCach implements Serializable {
    /**
     * Fixed version id for Java serialization; changing it makes drafts written before the change
     * fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private String name;
    private String description;
    private String city;
    /**
     * Photo locations as strings; serializing the draft succeeds only if the List object assigned
     * here is itself serializable.
     */
    private List<String> photoUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public List<String> getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(List<String> photoUrl) {
        this.photoUrl = photoUrl;
    }
}
