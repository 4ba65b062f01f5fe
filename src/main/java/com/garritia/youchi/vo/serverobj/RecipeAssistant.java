/*
 * Holds a recipe id together with the Recipe object itself; neither field has a setter.
 */
package com.garritia.youchi.vo.serverobj;

/**
 * Recipe of an assistant state.
 */
public class RecipeAssistant {
    private Long recipeId;
    private Recipe recipe;

    public Long getRecipeId() {
        return recipeId;
    }

    public Recipe getRecipe() {
        return recipe;
    }
}
