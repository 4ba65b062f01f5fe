/*
 * Pairs one page of NewsList items with a PageInfo for that page; both are set and read through
 * plain accessors with no checks, so either reads null until set.
 */
package com.garritia.youchi.vo;

import com.garritia.youchi.vo.model.NewsList;
import com.garritia.youchi.vo.model.PageInfo;

import java.util.List;

/**
 * One page of news with its paging info.
 */
public class NewsVo {
    private List<NewsList> newsList;
    private PageInfo pageInfo;

    public List<NewsList> getNewsList() {
        return newsList;
    }

    public void setNewsList(List<NewsList> newsList) {
        this.newsList = newsList;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }
}
