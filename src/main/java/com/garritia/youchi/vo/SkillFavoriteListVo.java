/*
 * Carries one page of SkillFavorite entries with a last-page flag; content has a getter and a
 * setter, the flag only a getter, so it keeps Java's default false unless set from outside.
 */
package com.garritia.youchi.vo;

import com.garritia.youchi.vo.serverobj.SkillFavorite;
import java.util.List;

/**
 * Page of favourited skill articles.
 */
public class SkillFavoriteListVo {
    private List<SkillFavorite> content;
    private boolean lastPage;

    public List<SkillFavorite> getContent() {
        return content;
    }

    public void setContent(List<SkillFavorite> content) {
        this.content = content;
    }

    public boolean isLastPage() {
        return lastPage;
    }
}
