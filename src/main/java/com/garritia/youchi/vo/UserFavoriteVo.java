/*
 * Carries one page of UserFavorite entries with a last-page flag; the content list has a getter
 * and a setter, and the flag only a getter.
 */
package com.garritia.youchi.vo;

import com.garritia.youchi.vo.serverobj.UserFavorite;
import java.util.List;

/**
 * Page of favourited recipes.
 */
public class UserFavoriteVo {
    private List<UserFavorite> content;
    private boolean lastPage;

    public List<UserFavorite> getContent() {
        return content;
    }

    public void setContent(List<UserFavorite> content) {
        this.content = content;
    }

    public boolean isLastPage() {
        return lastPage;
    }
}
