package com.garritia.youchi.vo.shop.group;

/**
 * 团拼详情: one group buy under content.
 */
public class GroupStartNowContentVo {

    private GroupStartNowVo content;

    public GroupStartNowVo getContent() {
        return content;
    }
}
