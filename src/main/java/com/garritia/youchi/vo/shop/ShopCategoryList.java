package com.garritia.youchi.vo.shop;

import java.io.Serializable;
import java.util.List;

/**
 * 商品分类 with its sub-categories. Handed to ShopClassFragment as a Serializable argument.
 */
public class ShopCategoryList implements Serializable {

    private int categoryId;
    private String categoryName;
    private List<ShopCategorySubList> shopCategorySubs;//子分类

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public List<ShopCategorySubList> getShopCategorySubs() {
        return shopCategorySubs;
    }
}
