/*
 * Holds one page of user search results with its PageInfo. Gson binds fields by name, so
 * searchUserList and pageInfo must match the response keys or they remain null after parsing.
 */
package com.garritia.youchi.vo;

import com.garritia.youchi.vo.model.PageInfo;
import com.garritia.youchi.vo.model.SearchUserList;

import java.util.List;

public class SearchUserVo {
    private List<SearchUserList> searchUserList;
    private PageInfo pageInfo;

    public List<SearchUserList> getSearchUserList() {
        return searchUserList;
    }

    public void setSearchUserList(List<SearchUserList> searchUserList) {
        this.searchUserList = searchUserList;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }
}
