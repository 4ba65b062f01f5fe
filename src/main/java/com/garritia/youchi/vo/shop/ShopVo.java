package com.garritia.youchi.vo.shop;

import com.garritia.youchi.vo.model.PageInfo;

import java.util.List;

/**
 * Base of the shop's paged lists: one page of items under content, and the paging state under
 * pageInfo. Each subclass names its item type in its extends clause (ShopCarVo: ShopCarList), so
 * Gson can read the item type from the subclass.
 */
public class ShopVo<T> {

    private List<T> content;

    private PageInfo pageInfo;

    public List<T> getContent() {
        return content;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }
}
