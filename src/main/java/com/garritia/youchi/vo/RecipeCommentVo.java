/*
 * Read-only page of RecipeComment entries and a last-page flag; only getters exist, so both fields
 * keep their defaults unless filled from outside this class.
 */
package com.garritia.youchi.vo;

import com.garritia.youchi.vo.serverobj.RecipeComment;
import java.util.List;

/**
 * Page of recipe comments.
 */
public class RecipeCommentVo {
    private List<RecipeComment> content;
    private boolean lastPage;

    public List<RecipeComment> getContent() {
        return content;
    }

    public boolean isLastPage() {
        return lastPage;
    }
}
