/*
 * Wraps a single OtherUser read from the appUser key, with no paging data.
 */
package com.garritia.youchi.vo;

import com.garritia.youchi.vo.model.OtherUser;

public class OtherUserVo {
    private OtherUser appUser;

    public OtherUser getAppUser() {
        return appUser;
    }

    public void setAppUser(OtherUser appUser) {
        this.appUser = appUser;
    }
}
