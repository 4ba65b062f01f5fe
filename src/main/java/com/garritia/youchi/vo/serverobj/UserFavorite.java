/*
 * Pairs a favourite record's own id with the Recipe it refers to; both fields are read-only.
 */
package com.garritia.youchi.vo.serverobj;

/**
 * A favourited recipe.
 */
public class UserFavorite {
    private Long id;
    private Recipe recipe;

    public Long getId() {
        return id;
    }

    public Recipe getRecipe() {
        return recipe;
    }
}
