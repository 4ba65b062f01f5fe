/*
 * Read-only holder for one good-material article: id, title, image path, originalAction,
 * description and creation date, each exposed through a getter only.
 */
package com.garritia.youchi.vo.serverobj;

/**
 * Older good-material article.
 */
public class GoodMaterial {
    private Long id;
    private String title;
    private String imagePath;
    private String originalAction;
    private String description;
    /**
     * The creation date is kept as a String, so any parsing or formatting of it is left to
     * callers.
     */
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
