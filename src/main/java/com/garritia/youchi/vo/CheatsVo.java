/*
 * Holds one page of recipe entries and the PageInfo describing that page. Gson binds fields by
 * name, so recipeList and pageInfo must match the keys in the JSON being parsed.
 */
package com.garritia.youchi.vo;

import com.garritia.youchi.vo.model.CheatsList;
import com.garritia.youchi.vo.model.PageInfo;

import java.util.List;

public class CheatsVo {

    private PageInfo pageInfo;
    private List<CheatsList> recipeList;

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }

    public List<CheatsList> getRecipeList() {
        return recipeList;
    }

    public void setRecipeList(List<CheatsList> recipeList) {
        this.recipeList = recipeList;
    }
}
