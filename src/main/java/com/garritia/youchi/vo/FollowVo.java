/*
 * Wraps a list of FollowUser entries; the getter and setter pass the same list reference without
 * copying.
 */
package com.garritia.youchi.vo;

import com.garritia.youchi.vo.model.FollowUser;

import java.util.List;

/**
 * A list of followed users.
 */
public class FollowVo {
    private List<FollowUser> followUserList;

    public List<FollowUser> getFollowUserList() {
        return followUserList;
    }

    public void setFollowUserList(List<FollowUser> followUserList) {
        this.followUserList = followUserList;
    }
}
