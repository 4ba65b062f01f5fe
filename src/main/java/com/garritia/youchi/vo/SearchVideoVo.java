/*
 * Holds one page of video search results with its PageInfo. Gson binds fields by name, so
 * searchVideoList and pageInfo must match the response keys or they remain null after parsing.
 */
package com.garritia.youchi.vo;

import com.garritia.youchi.vo.model.PageInfo;
import com.garritia.youchi.vo.model.SearchVideoList;

import java.util.List;

public class SearchVideoVo {
    private List<SearchVideoList> searchVideoList;
    private PageInfo pageInfo;

    public List<SearchVideoList> getSearchVideoList() {
        return searchVideoList;
    }

    public void setSearchVideoList(List<SearchVideoList> searchVideoList) {
        this.searchVideoList = searchVideoList;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }
}
