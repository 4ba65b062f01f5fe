package com.garritia.youchi.vo;

import com.garritia.youchi.vo.model.PageInfo;
import com.garritia.youchi.vo.model.ShopCreditExchangeList;

import java.util.List;

/**
 * One page of products to exchange for ant coins, with its paging info.
 */
public class ShopCreditExchangeVo {
    private List<ShopCreditExchangeList> content;
    private PageInfo pageInfo;

    public List<ShopCreditExchangeList> getContent() {
        return content;
    }

    public void setContent(List<ShopCreditExchangeList> content) {
        this.content = content;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }
}
