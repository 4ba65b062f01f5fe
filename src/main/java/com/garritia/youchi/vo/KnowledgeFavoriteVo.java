/*
 * Carries one page of KnowledgeFavorite entries and a last-page flag; the list has a getter and a
 * setter, the flag only a getter, so nothing in this class changes it.
 */
package com.garritia.youchi.vo;

import com.garritia.youchi.vo.serverobj.KnowledgeFavorite;
import java.util.List;

/**
 * Page of favourited health-wiki articles.
 */
public class KnowledgeFavoriteVo {
    private List<KnowledgeFavorite> content;
    private boolean lastPage;

    public List<KnowledgeFavorite> getContent() {
        return content;
    }

    public void setContent(List<KnowledgeFavorite> content) {
        this.content = content;
    }

    public boolean isLastPage() {
        return lastPage;
    }
}
