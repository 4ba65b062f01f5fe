/*
 * Wraps a list of AppUser under content; unlike the other page holders here, it carries no
 * lastPage flag.
 */
package com.garritia.youchi.vo.serverobj;

import java.util.List;

/**
 * Page of recommended users.
 */
public class RecommendAppUserList {
    private List<AppUser> content;

    public List<AppUser> getContent() {
        return content;
    }
}
