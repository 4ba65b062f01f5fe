/*
 * Carries one page of Knowledge entries with a last-page flag; content is read and replaced
 * through its accessors, and the flag is only read.
 */
package com.garritia.youchi.vo;

import com.garritia.youchi.vo.serverobj.Knowledge;
import java.util.List;

/**
 * Page of health-wiki articles.
 */
public class KnowledgeVo {
    private List<Knowledge> content;
    private boolean lastPage;

    public List<Knowledge> getContent() {
        return content;
    }

    public void setContent(List<Knowledge> content) {
        this.content = content;
    }

    public boolean isLastPage() {
        return lastPage;
    }
}
