/*
 * Read-only page of RecipeAssistant entries and a last-page flag; neither field has a setter in
 * this class.
 */
package com.garritia.youchi.vo;

import com.garritia.youchi.vo.serverobj.RecipeAssistant;
import java.util.List;

/**
 * Page of an assistant's recipes.
 */
public class RecipeAssistantVo {
    private List<RecipeAssistant> content;
    private boolean lastPage;

    public List<RecipeAssistant> getContent() {
        return content;
    }

    public boolean isLastPage() {
        return lastPage;
    }
}
