/*
 * One recipe step with an image and a description. The seqNo is a boxed Long and may be null, so
 * unboxing it needs a check.
 */
package com.garritia.youchi.vo.serverobj;

/**
 * Step of a recipe.
 */
public class RecipeStep {
    private Long seqNo;
    private String imagePath;
    private String description;

    public Long getSeqNo() {
        return seqNo;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getDescription() {
        return description;
    }
}
