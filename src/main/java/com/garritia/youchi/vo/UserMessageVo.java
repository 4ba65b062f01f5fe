/*
 * Carries one page of UserMessage entries with a last-page flag; content has a getter and a
 * setter, while the flag has only a getter.
 */
package com.garritia.youchi.vo;

import com.garritia.youchi.vo.serverobj.UserMessage;
import java.util.List;

/**
 * Page of user messages.
 */
public class UserMessageVo {
    private List<UserMessage> content;
    private boolean lastPage;

    public List<UserMessage> getContent() {
        return content;
    }

    public void setContent(List<UserMessage> content) {
        this.content = content;
    }

    public boolean isLastPage() {
        return lastPage;
    }
}
