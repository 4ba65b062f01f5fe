package com.garritia.youchi.vo.serverobj;

/**
 * Link of a recipe to a state.
 */
public class RecipeState {
    private Long id;
    private Long recipeId;
    private Long stateId;

    public Long getId() {
        return id;
    }

    public Long getRecipeId() {
        return recipeId;
    }

    public Long getStateId() {
        return stateId;
    }
}
