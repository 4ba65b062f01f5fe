/*
 * Carries one page of UserFollow entries and a last-page flag; content is read and replaced
 * through accessors, and lastPage can only be read.
 */
package com.garritia.youchi.vo;

import com.garritia.youchi.vo.serverobj.UserFollow;
import java.util.List;

/**
 * Page of followed users or fans.
 */
public class UserFollowtVo {
    private List<UserFollow> content;
    private boolean lastPage;

    public List<UserFollow> getContent() {
        return content;
    }

    public void setContent(List<UserFollow> content) {
        this.content = content;
    }

    public boolean isLastPage() {
        return lastPage;
    }
}
