package com.garritia.youchi.vo.serverobj;

/**
 * Recipe a user put on the task card.
 */
public class RecipeTask {
    private Long id;
    private Long recipeId;
    private Recipe recipe;

    public Long getId() {
        return id;
    }

    public Long getRecipeId() {
        return recipeId;
    }

    public Recipe getRecipe() {
        return recipe;
    }
}
