/*
 * Pairs the FoodieHome entries of one page with its PageInfo; both fields are plain get and set,
 * with no copying or checks.
 */
package com.garritia.youchi.vo;

import com.garritia.youchi.vo.model.FoodieHome;
import com.garritia.youchi.vo.model.PageInfo;

import java.util.List;

/**
 * One page of the foodie home feed with its paging info.
 */
public class FoodieHomeRecommendVo {
    private List<FoodieHome> content;
    private PageInfo pageInfo;

    public List<FoodieHome> getContent() {
        return content;
    }

    public void setContent(List<FoodieHome> content) {
        this.content = content;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }
}
