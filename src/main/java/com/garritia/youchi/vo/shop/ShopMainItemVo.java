/*
 * Describes one block of the shop main page: an int style type, an ad list, a channel list, a
 * show-name flag, a recommend group name and its recommended subitems.
 */
package com.garritia.youchi.vo.shop;

import com.garritia.youchi.vo.model.VideoBanner;

import java.util.List;

public class ShopMainItemVo {

    /**
     * A plain int; this class does not tie any value to which of the three lists is filled, so
     * callers decide that.
     */
    private int styleType;

    private List<VideoBanner> adList;

    private List<ShopMainItemMoreOperateVo> channelList;

    private boolean isShowName;

    private String recommendGroupName;

    public int getStyleType() {
        return styleType;
    }

    public void setStyleType(int styleType) {
        this.styleType = styleType;
    }

    public List<VideoBanner> getAdList() {
        return adList;
    }

    public void setAdList(List<VideoBanner> adList) {
        this.adList = adList;
    }

    public List<ShopMainItemMoreOperateVo> getChannelList() {
        return channelList;
    }

    public void setChannelList(List<ShopMainItemMoreOperateVo> channelList) {
        this.channelList = channelList;
    }

    public boolean isShowName() {
        return isShowName;
    }

    public void setIsShowName(boolean isShowName) {
        this.isShowName = isShowName;
    }

    public String getRecommendGroupName() {
        return recommendGroupName;
    }

    public void setRecommendGroupName(String recommendGroupName) {
        this.recommendGroupName = recommendGroupName;
    }

    public List<ShopMainItemRecommendSubitemVo> getShopRecommendSubitems() {
        return shopRecommendSubitems;
    }

    public void setShopRecommendSubitems(List<ShopMainItemRecommendSubitemVo> shopRecommendSubitems) {
        this.shopRecommendSubitems = shopRecommendSubitems;
    }

    /**
     * Declared after its accessors, which Java allows. Like the other two lists, it stays null
     * until set and keeps the caller's reference.
     */
    private List<ShopMainItemRecommendSubitemVo> shopRecommendSubitems;

}
