/*
 * Carries the full detail of one product: name, images and video, description and brief, category
 * names, market price, spec list, stock and sales counts, favourite and comment data, agricultural
 * parameters, delivery regions, rebate, balance-payment and presale flags, and verification
 * entries. ShopOrderProductsVo embeds one per order line, so each order line carries the whole
 * product, spec list included. All members are plain accessors; nested lists stay null until set
 * and numbers default to 0.
 */
package com.garritia.youchi.vo.shop;

import java.io.Serializable;
import java.util.List;

/**
 * Every non-null nested object, such as the spec, image, parameter, shipping and verify entries,
 * must itself be Serializable for Java serialization of this object, or of an order holding it, to
 * succeed.
 */
public class ShopProductDetailsItemVo implements Serializable {
    private int productId;
    private String productName;
    private String imagePath;//商品主图
    /**
     * The product's full spec list. The spec chosen for an order line is held separately in
     * ShopOrderProductsVo, and nothing here links the two.
     */
    private List<ShopSpecsVo> shopSpecs;
    private String desc;
    /**
     * An int flag rather than a boolean, so any number the source sets is kept.
     */
    private int isMyFavorite;
    private int commentCount;
    /**
     * marketPrice is a double, while antPrice below is an int. ShopSpecsVo keeps its own antPrice
     * as a double, so a per-spec rebate of 2.5 has no exact counterpart at product level.
     */
    private double marketPrice;//商品原价
    /**
     * showQty and actuallyQty are two separate stock counts. Nothing here keeps them equal or ties
     * one to the other.
     */
    private int showQty;//商品库存量
    private int showSalesQty;//商品销售量
    private String brief;//商品简介
    private String categoryName;//分类名称
    private String categorySubName;//子分类名称
    /**
     * Cover images and display images are two independent lists of the same ShopProductImage type.
     */
    private List<ShopProductImage> shopProductCoverImages;//商品封面
    private List<ShopProductImage> shopProductImages;//商品展示图
    private List<ShopAgricultureVo> shopProductParameters;//商品农产品参数
    /**
     * Bundles a delivery flag with the province list. See ShopShippingVo.
     */
    private ShopShippingVo shopShipping; //商品运送到地区
    private int antPrice;//返点
    private int actuallyQty;//商品实际有的库存量
    private int isMoneyPay;//是否能够用余额付款
    private List<ShopProductVerify> shopProductVerifys;//实名认证等
    private String videoPath;//视频地址
    /**
     * The accessors isPresell/setPresell give the bean property name presell, while field-based
     * mapping uses isPresell.
     */
    private boolean isPresell;//是否是预售

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public boolean isPresell() {
        return isPresell;
    }

    public void setPresell(boolean presell) {
        isPresell = presell;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public int getShowSalesQty() {
        return showSalesQty;
    }

    public void setShowSalesQty(int showSalesQty) {
        this.showSalesQty = showSalesQty;
    }

    public List<ShopProductVerify> getShopProductVerifys() {
        return shopProductVerifys;
    }

    public void setShopProductVerifys(List<ShopProductVerify> shopProductVerifys) {
        this.shopProductVerifys = shopProductVerifys;
    }

    public List<ShopProductImage> getShopProductCoverImages() {
        return shopProductCoverImages;
    }

    public void setShopProductCoverImages(List<ShopProductImage> shopProductCoverImages) {
        this.shopProductCoverImages = shopProductCoverImages;
    }

    public int getAntPrice() {
        return antPrice;
    }

    public void setAntPrice(int antPrice) {
        this.antPrice = antPrice;
    }

    public String getCategorySubName() {
        return categorySubName;
    }

    public void setCategorySubName(String categorySubName) {
        this.categorySubName = categorySubName;
    }

    public int getActuallyQty() {
        return actuallyQty;
    }

    public void setActuallyQty(int actuallyQty) {
        this.actuallyQty = actuallyQty;
    }

    public int getIsMoneyPay() {
        return isMoneyPay;
    }

    public void setIsMoneyPay(int isMoneyPay) {
        this.isMoneyPay = isMoneyPay;
    }

    public ShopShippingVo getShopShipping() {
        return shopShipping;
    }

    public void setShopShipping(ShopShippingVo shopShipping) {
        this.shopShipping = shopShipping;
    }

    public List<ShopAgricultureVo> getShopProductParameters() {
        return shopProductParameters;
    }

    public void setShopProductParameters(List<ShopAgricultureVo> shopProductParameters) {
        this.shopProductParameters = shopProductParameters;
    }

    public double getMarketPrice() {
        return marketPrice;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public List<ShopProductImage> getShopProductImages() {
        return shopProductImages;
    }

    public void setShopProductImages(List<ShopProductImage> shopProductImages) {
        this.shopProductImages = shopProductImages;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getShowQty() {
        return showQty;
    }

    public void setShowQty(int showQty) {
        this.showQty = showQty;
    }

    public void setMarketPrice(double marketPrice) {
        this.marketPrice = marketPrice;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getIsMyFavorite() {
        return isMyFavorite;
    }

    public void setIsMyFavorite(int isMyFavorite) {
        this.isMyFavorite = isMyFavorite;
    }

    public List<ShopSpecsVo> getShopSpecs() {
        return shopSpecs;
    }

    public void setShopSpecs(List<ShopSpecsVo> shopSpecs) {
        this.shopSpecs = shopSpecs;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

}
