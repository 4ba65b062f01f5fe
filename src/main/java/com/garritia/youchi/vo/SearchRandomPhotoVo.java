/*
 * Holds one page of photo search results along with its PageInfo. Gson binds fields by name, so
 * searchRandomPhotoList and pageInfo must match the JSON keys or the list stays null after
 * parsing.
 */
package com.garritia.youchi.vo;

import com.garritia.youchi.vo.model.PageInfo;
import com.garritia.youchi.vo.model.SearchRandomPhotoList;

import java.util.List;

public class SearchRandomPhotoVo {
    private List<SearchRandomPhotoList> searchRandomPhotoList;
    private PageInfo pageInfo;

    public List<SearchRandomPhotoList> getSearchRandomPhotoList() {
        return searchRandomPhotoList;
    }

    public void setSearchRandomPhotoList(List<SearchRandomPhotoList> searchRandomPhotoList) {
        this.searchRandomPhotoList = searchRandomPhotoList;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }
}
