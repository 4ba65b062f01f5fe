/*
 * Holds another user's profile together with a page of FoodieHome content, a list of recipe
 * entries, their PageInfo and an int selectDataState. Gson fills fields by name, so each must
 * match its JSON key.
 */
package com.garritia.youchi.vo;

import com.garritia.youchi.vo.model.CheatsList;
import com.garritia.youchi.vo.model.FoodieHome;
import com.garritia.youchi.vo.model.OtherUser;
import com.garritia.youchi.vo.model.PageInfo;

import java.util.List;

public class OtherUserInfoVo {

    private OtherUser appUser;
    private PageInfo pageInfo;

    private List<FoodieHome> content;
    private List<CheatsList> recipeList;
    /**
     * A plain int stays 0 when the JSON lacks this key, so 0 cannot be told apart from an absent
     * value.
     */
    private int selectDataState;

    public OtherUser getAppUser() {
        return appUser;
    }

    public void setAppUser(OtherUser appUser) {
        this.appUser = appUser;
    }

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

    public List<CheatsList> getRecipeList() {
        return recipeList;
    }

    public void setRecipeList(List<CheatsList> recipeList) {
        this.recipeList = recipeList;
    }

    public int getSelectDataState() {
        return selectDataState;
    }

    public void setSelectDataState(int selectDataState) {
        this.selectDataState = selectDataState;
    }
}
