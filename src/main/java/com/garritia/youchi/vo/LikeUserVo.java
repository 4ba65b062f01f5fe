/*
 * Holds one page of LikeUser entries with its PageInfo. Gson binds fields by name, so userLikeList
 * and pageInfo must match the JSON keys exactly for the lists to fill.
 */
package com.garritia.youchi.vo;

import com.garritia.youchi.vo.model.LikeUser;
import com.garritia.youchi.vo.model.PageInfo;

import java.util.List;

public class LikeUserVo {
    private List<LikeUser> userLikeList;
    private PageInfo pageInfo;

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }

    public List<LikeUser> getUserLikeList() {
        return userLikeList;
    }

    public void setUserLikeList(List<LikeUser> userLikeList) {
        this.userLikeList = userLikeList;
    }
}
