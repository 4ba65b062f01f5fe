/*
 * Read-only holder for one health-wiki article: id, title, image path, favourite mark,
 * originalAction, content text and creation date.
 */
package com.garritia.youchi.vo.serverobj;

/**
 * Older health-wiki article.
 */
public class Knowledge {
    private Long id;
    private String title;
    private String imagePath;
    /**
     * This is a primitive int, so it reads 0 when never filled; it is the only field with a
     * setter, which lets callers change the favourite mark on an already-loaded article.
     */
    private int isFavorite;
    private String originalAction;
    private String content;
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

    public int getIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(int isFavorite) {
        this.isFavorite = isFavorite;
    }

    public String getOriginalAction() {
        return originalAction;
    }

    public String getContent() {
        return content;
    }

    public String getCreatedDate() {
        return createdDate;
    }
}
