/*
 * Read-only page of RecipeTask entries and a last-page flag; the class exposes getters only, no
 * setters.
 */
package com.garritia.youchi.vo;

import com.garritia.youchi.vo.serverobj.RecipeTask;
import java.util.List;

/**
 * Page of task-card recipes.
 */
public class RecipeTaskVo {
    private List<RecipeTask> content;
    private boolean lastPage;

    public List<RecipeTask> getContent() {
        return content;
    }

    public boolean isLastPage() {
        return lastPage;
    }
}
