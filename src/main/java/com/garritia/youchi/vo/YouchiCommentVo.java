/*
 * Pairs one page of CommentItem entries with the PageInfo for that page through plain getters and
 * setters. The list field is named youchiCommentList, and nothing checks that its size agrees with
 * the paging data.
 */
package com.garritia.youchi.vo;

import com.garritia.youchi.vo.model.CommentItem;
import com.garritia.youchi.vo.model.PageInfo;

import java.util.List;

/**
 * One page of random photo comments with its paging info.
 */
public class YouchiCommentVo {
    private List<CommentItem> youchiCommentList;
    private PageInfo pageInfo;

    public List<CommentItem> getYouchiCommentList() {
        return youchiCommentList;
    }

    public void setYouchiCommentList(List<CommentItem> youchiCommentList) {
        this.youchiCommentList = youchiCommentList;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }
}
