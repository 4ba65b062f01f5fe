/*
 * Holds one page of AppUser entries and whether it is the last page; it has getters only.
 */
package com.garritia.youchi.vo;

import com.garritia.youchi.vo.serverobj.AppUser;
import java.util.List;

/**
 * Page of older users.
 */
public class AppUserVo {
    private List<AppUser> content;
    private boolean lastPage;

    public List<AppUser> getContent() {
        return content;
    }

    public boolean isLastPage() {
        return lastPage;
    }
}
