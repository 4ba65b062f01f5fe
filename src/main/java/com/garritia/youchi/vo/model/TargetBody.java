/*
 * Holds the target a notice points at as an id, a name, a description and an image path.
 * NoticeList nests one of these in its targetBody field.
 */
package com.garritia.youchi.vo.model;

/**
 * What a comment notice refers to (recipe, photo, news or video).
 */
public class TargetBody {
    private int id;
    private String name;
    /**
     * Callers read this text through getDesc and setDesc.
     */
    private String desc;
    private String imagePath;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
