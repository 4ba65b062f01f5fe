/*
 * Holds one page of recipe comments plus its paging info. Gson, as used in HttpRequest, fills such
 * beans by field name, so renaming a private field changes which JSON key it reads.
 */
package com.garritia.youchi.vo;

import com.garritia.youchi.vo.model.CommentItem;
import com.garritia.youchi.vo.model.PageInfo;

import java.util.List;

public class CheatsCommentVo {
    private List<CommentItem> recipeCommentList;
    private PageInfo pageInfo;

    public List<CommentItem> getRecipeCommentList() {
        return recipeCommentList;
    }

    public void setRecipeCommentList(List<CommentItem> recipeCommentList) {
        this.recipeCommentList = recipeCommentList;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }
}
