/*
 * Pairs one page of NoticeList items with the PageInfo for that page through plain getters and
 * setters; nothing here checks that the list agrees with the paging values.
 */
package com.garritia.youchi.vo;

import com.garritia.youchi.vo.model.NoticeList;
import com.garritia.youchi.vo.model.PageInfo;

import java.util.List;

/**
 * One page of notices or comment messages with its paging info.
 */
public class NoticeVo {
    private List<NoticeList> noticeList;
    private PageInfo pageInfo;

    public List<NoticeList> getNoticeList() {
        return noticeList;
    }

    public void setNoticeList(List<NoticeList> noticeList) {
        this.noticeList = noticeList;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }
}
