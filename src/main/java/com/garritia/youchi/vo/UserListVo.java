/*
 * Holds one page of users as FollowUser, FansUser or User lists plus a shared PageInfo, all
 * exposed through plain getters and setters. No code here checks which list is set, so a list left
 * unset reads as null.
 */
package com.garritia.youchi.vo;

import com.garritia.youchi.vo.model.FansUser;
import com.garritia.youchi.vo.model.FollowUser;
import com.garritia.youchi.vo.model.PageInfo;
import com.garritia.youchi.vo.model.User;

import java.util.List;

/**
 * One page of a user list; only the list of the requested kind is filled.
 */
public class UserListVo {
    private List<FollowUser> followUserList;
    private List<FansUser> fansUserList;
    private List<User> userList;
    /**
     * Paging data for whichever of the three lists this page carries.
     */
    private PageInfo pageInfo;

    public List<FollowUser> getFollowUserList() {
        return followUserList;
    }

    public void setFollowUserList(List<FollowUser> followUserList) {
        this.followUserList = followUserList;
    }

    public List<FansUser> getFansUserList() {
        return fansUserList;
    }

    public void setFansUserList(List<FansUser> fansUserList) {
        this.fansUserList = fansUserList;
    }

    public List<User> getUserList() {
        return userList;
    }

    public void setUserList(List<User> userList) {
        this.userList = userList;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }
}
