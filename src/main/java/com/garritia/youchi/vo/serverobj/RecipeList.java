/*
 * One page of Recipe items under content, with a lastPage flag; both fields are read-only.
 */
package com.garritia.youchi.vo.serverobj;

import java.util.List;

/**
 * Page of recipes.
 */
public class RecipeList {
    private List<Recipe> content;
    private boolean lastPage;

    public List<Recipe> getContent() {
        return content;
    }

    public boolean isLastPage() {
        return lastPage;
    }
}
