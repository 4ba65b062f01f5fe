/*
 * Holds one page of RandomPhotoUserLike entries with its PageInfo. It has the same shape as
 * LikeUserVo, reusing the userLikeList key but with a different element type for Gson to build.
 */
package com.garritia.youchi.vo;

import com.garritia.youchi.vo.model.PageInfo;
import com.garritia.youchi.vo.model.RandomPhotoUserLike;

import java.util.List;

public class RandomLikeUserVo {
    private List<RandomPhotoUserLike> userLikeList;
    private PageInfo pageInfo;

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }

    public List<RandomPhotoUserLike> getUserLikeList() {
        return userLikeList;
    }

    public void setUserLikeList(List<RandomPhotoUserLike> userLikeList) {
        this.userLikeList = userLikeList;
    }
}
