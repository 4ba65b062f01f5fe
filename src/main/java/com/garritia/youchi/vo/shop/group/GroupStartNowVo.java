/*
 * Holds the data for one group-buy view in a single serializable object. That data covers the
 * group and order ids and the product details with images, specs, parameters and strategies. It
 * also holds shipping and address, the viewing user, the member rows, and flags and counts about
 * the viewer and the group. The class only stores values and nothing here computes or checks a
 * field, so whoever builds it must fill every count, flag and list and keep them consistent.
 * Primitive fields read 0 or false and object fields read null until a setter runs.
 */
package com.garritia.youchi.vo.shop.group;

import com.garritia.youchi.vo.model.TAppUser;
import com.garritia.youchi.vo.model.group.ShopGroupBuySubs;
import com.garritia.youchi.vo.model.group.ShopProductStrategy;
import com.garritia.youchi.vo.shop.ShopAddressList;
import com.garritia.youchi.vo.shop.ShopAgricultureVo;
import com.garritia.youchi.vo.shop.ShopProductImage;
import com.garritia.youchi.vo.shop.ShopProductVerify;
import com.garritia.youchi.vo.shop.ShopShippingVo;
import com.garritia.youchi.vo.shop.ShopSpecsVo;

import java.io.Serializable;
import java.util.List;

/**
 * Because the class implements Serializable, Java serialization of an instance also writes each
 * object it refers to, such as TAppUser and the list elements, and throws NotSerializableException
 * if any of those types is not Serializable.
 */
public class GroupStartNowVo implements Serializable {

    /**
     * sponsorCount, joinCount, gapCount and noPayCount are independent ints, and none of them is
     * derived from another or from the size of shopGroupBuySubs.
     */
    private int sponsorCount;
    /**
     * Kept as int here, while GroupShopGroupBuy and VirtualGroupBuyOrder hold the id as Long.
     * Passing a null Long to setGroupBuyId throws NullPointerException on unboxing, and values
     * above Integer.MAX_VALUE cannot be held.
     */
    private int groupBuyId;
    private int productId;
    /**
     * A single strategy held apart from the shopProductStrategys list, as nowProductStrategy is,
     * and nothing here ties either of them to an entry of that list.
     */
    private ShopProductStrategy nextProductStrategy;
    private int status;
    private int orderId;
    private int joinCount;
    private String desc;
    /**
     * A boxed Double, so unlike the int fields it reads null until set, and unboxing it into a
     * double at that point throws NullPointerException.
     */
    private Double marketPrice;
    /**
     * Typed as GroupShopProductVo from this package, while shopSpec, shopShipping and the image
     * lists use types from the shop package.
     */
    private GroupShopProductVo shopProduct;
    private String productName;
    private ShopShippingVo shopShipping;
    /**
     * Bean introspection takes the property names sponsor, pay, join and enough from the
     * isX()/setX() accessor pairs below, not from the field names, so renaming only a field leaves
     * those property names unchanged.
     */
    private boolean isSponsor;
    private boolean isPay;
    private ShopAddressList shopUserAddress;
    private ShopSpecsVo shopSpec;
    private boolean isJoin;
    private TAppUser appUser;
    /**
     * Each list getter returns the stored list itself, so a caller that modifies it changes this
     * object. The lists start as null, not empty.
     */
    private List<ShopProductStrategy> shopProductStrategys;
    private List<ShopAgricultureVo> shopProductParameters;
    private List<ShopProductVerify> shopProductVerifys;
    private List<ShopGroupBuySubs> shopGroupBuySubs;
    private boolean isEnough;
    private String qrcodePath;
    private List<ShopProductImage> shopProductCoverImages;
    private List<ShopProductImage> shopProductImages;
    private List<ShopSpecsVo> shopSpecs;
    private ShopProductStrategy nowProductStrategy;
    private int gapCount;
    private String videoPath;
    /**
     * A plain int, so values other than 0 and 1 are accepted, and 0 is also what the field reads
     * when it was never set.
     */
    private int tag;//0是新数据1是旧数据

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    /**
     * Reads 0 both when the field was never set and when the count really is zero, and nothing
     * here tells those two cases apart.
     */
    private int noPayCount;//未付款成团人数

    public int getNoPayCount() {
        return noPayCount;
    }

    public void setNoPayCount(int noPayCount) {
        this.noPayCount = noPayCount;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isEnough() {
        return isEnough;
    }

    public void setEnough(boolean enough) {
        isEnough = enough;
    }

    public ShopAddressList getShopUserAddress() {
        return shopUserAddress;
    }

    public void setShopUserAddress(ShopAddressList shopUserAddress) {
        this.shopUserAddress = shopUserAddress;
    }

    public int getGapCount() {
        return gapCount;
    }

    public void setGapCount(int gapCount) {
        this.gapCount = gapCount;
    }

    public boolean isJoin() {
        return isJoin;
    }

    public void setJoin(boolean join) {
        isJoin = join;
    }

    public boolean isPay() {
        return isPay;
    }

    public void setPay(boolean pay) {
        isPay = pay;
    }

    public boolean isSponsor() {
        return isSponsor;
    }

    public void setSponsor(boolean sponsor) {
        isSponsor = sponsor;
    }

    public GroupShopProductVo getShopProduct() {
        return shopProduct;
    }

    public void setShopProduct(GroupShopProductVo shopProduct) {
        this.shopProduct = shopProduct;
    }

    public String getQrcodePath() {
        return qrcodePath;
    }

    public void setQrcodePath(String qrcodePath) {
        this.qrcodePath = qrcodePath;
    }

    public ShopSpecsVo getShopSpec() {
        return shopSpec;
    }

    public void setShopSpec(ShopSpecsVo shopSpec) {
        this.shopSpec = shopSpec;
    }

    public int getGroupBuyId() {
        return groupBuyId;
    }

    public void setGroupBuyId(int groupBuyId) {
        this.groupBuyId = groupBuyId;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public ShopProductStrategy getNextProductStrategy() {
        return nextProductStrategy;
    }

    public void setNextProductStrategy(ShopProductStrategy nextProductStrategy) {
        this.nextProductStrategy = nextProductStrategy;
    }

    public ShopProductStrategy getNowProductStrategy() {
        return nowProductStrategy;
    }

    public void setNowProductStrategy(ShopProductStrategy nowProductStrategy) {
        this.nowProductStrategy = nowProductStrategy;
    }

    public TAppUser getAppUser() {
        return appUser;
    }

    public void setAppUser(TAppUser appUser) {
        this.appUser = appUser;
    }

    public List<ShopGroupBuySubs> getShopGroupBuySubs() {
        return shopGroupBuySubs;
    }

    public void setShopGroupBuySubs(List<ShopGroupBuySubs> shopGroupBuySubs) {
        this.shopGroupBuySubs = shopGroupBuySubs;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getJoinCount() {
        return joinCount;
    }

    public void setJoinCount(int joinCount) {
        this.joinCount = joinCount;
    }

    public Double getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(Double marketPrice) {
        this.marketPrice = marketPrice;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public List<ShopProductImage> getShopProductCoverImages() {
        return shopProductCoverImages;
    }

    public void setShopProductCoverImages(List<ShopProductImage> shopProductCoverImages) {
        this.shopProductCoverImages = shopProductCoverImages;
    }

    public List<ShopProductImage> getShopProductImages() {
        return shopProductImages;
    }

    public void setShopProductImages(List<ShopProductImage> shopProductImages) {
        this.shopProductImages = shopProductImages;
    }

    public List<ShopAgricultureVo> getShopProductParameters() {
        return shopProductParameters;
    }

    public void setShopProductParameters(List<ShopAgricultureVo> shopProductParameters) {
        this.shopProductParameters = shopProductParameters;
    }

    public List<ShopProductStrategy> getShopProductStrategys() {
        return shopProductStrategys;
    }

    public void setShopProductStrategys(List<ShopProductStrategy> shopProductStrategys) {
        this.shopProductStrategys = shopProductStrategys;
    }

    public List<ShopProductVerify> getShopProductVerifys() {
        return shopProductVerifys;
    }

    public void setShopProductVerifys(List<ShopProductVerify> shopProductVerifys) {
        this.shopProductVerifys = shopProductVerifys;
    }

    public ShopShippingVo getShopShipping() {
        return shopShipping;
    }

    public void setShopShipping(ShopShippingVo shopShipping) {
        this.shopShipping = shopShipping;
    }

    public List<ShopSpecsVo> getShopSpecs() {
        return shopSpecs;
    }

    public void setShopSpecs(List<ShopSpecsVo> shopSpecs) {
        this.shopSpecs = shopSpecs;
    }

    public int getSponsorCount() {
        return sponsorCount;
    }

    public void setSponsorCount(int sponsorCount) {
        this.sponsorCount = sponsorCount;
    }
}
