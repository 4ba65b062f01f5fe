/*
 * Shop home-page channel entry with an int channel id, a name and an image path, all read-only.
 */
package com.garritia.youchi.vo.shop;

/**
 * 商城首页频道入口.
 */
public class ShopMainItemMoreOperateVo {

    private int channelId;
    private String channelName;
    private String channelImagePath;

    public int getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getChannelImagePath() {
        return channelImagePath;
    }
}
