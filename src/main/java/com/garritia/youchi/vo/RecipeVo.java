/*
 * Carries one page of Recipe entries with a last-page flag; content has a setter, while lastPage
 * can only be read.
 */
package com.garritia.youchi.vo;

import com.garritia.youchi.vo.serverobj.Recipe;
import java.util.List;

/**
 * Page of recipes.
 */
public class RecipeVo {
    private List<Recipe> content;
    private boolean lastPage;

    public List<Recipe> getContent() {
        return content;
    }

    public void setContent(List<Recipe> content) {
        this.content = content;
    }

    public boolean isLastPage() {
        return lastPage;
    }
}
