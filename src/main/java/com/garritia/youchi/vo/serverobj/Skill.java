/*
 * Read-only holder for one skill article: id, title, image path, favourite mark, originalAction,
 * description and creation date.
 */
package com.garritia.youchi.vo.serverobj;

/**
 * Older "new skill" article.
 */
public class Skill {
    private Long id;
    private String title;
    private String imagePath;
    /**
     * Unlike Knowledge, this favourite mark is a boxed Integer, so it can be null and must be
     * checked before unboxing; its setter lets callers update the mark in place.
     */
    private Integer isFavorite;
    private String originalAction;
    private String description;
    private String createdDate;

    public Long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImagePath() {
        return imagePath;
    }

    public Integer getIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(Integer isFavorite) {
        this.isFavorite = isFavorite;
    }

    public String getOriginalAction() {
        return originalAction;
    }

    public String getDescription() {
        return description;
    }

    public String getCreatedDate() {
        return createdDate;
    }
}
