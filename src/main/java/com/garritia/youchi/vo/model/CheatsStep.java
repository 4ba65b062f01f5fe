/*
 * Holds one recipe step: id, order number, picture path with its pixel size, and the step text,
 * all as plain properties.
 */
package com.garritia.youchi.vo.model;

/**
 * One step of a recipe.
 */
public class CheatsStep {
    /**
     * Boxed Long id, null until set, unlike the int seqNo, which reads 0 until set.
     */
    private Long id;
    /**
     * Position of the step within the recipe; nothing here sorts or renumbers steps, so the order
     * comes only from the values set.
     */
    private int seqNo;
    private String imagePath;
    private int imageWidth;
    private int imageHeight;
    private String description;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getSeqNo() {
        return seqNo;
    }

    public void setSeqNo(int seqNo) {
        this.seqNo = seqNo;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
