/*
 * One page of YouchiComment items under content, with a lastPage flag; both fields are read-only.
 */
package com.garritia.youchi.vo.serverobj;

import java.util.List;

/**
 * Page of foodie-home comments.
 */
public class YouchiCommentList {
    private List<YouchiComment> content;
    private boolean lastPage;

    public List<YouchiComment> getContent() {
        return content;
    }

    public boolean isLastPage() {
        return lastPage;
    }
}
