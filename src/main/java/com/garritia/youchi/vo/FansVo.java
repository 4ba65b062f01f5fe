/*
 * Holds one page of fan users together with its PageInfo. Gson binds fields by name, so
 * fansUserList and pageInfo must keep the JSON key names they are read from.
 */
package com.garritia.youchi.vo;

import com.garritia.youchi.vo.model.FansUser;
import com.garritia.youchi.vo.model.PageInfo;

import java.util.List;

public class FansVo {
    private List<FansUser> fansUserList;
    private PageInfo pageInfo;

    public List<FansUser> getFansUserList() {
        return fansUserList;
    }

    public void setFansUserList(List<FansUser> fansUserList) {
        this.fansUserList = fansUserList;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }
}
