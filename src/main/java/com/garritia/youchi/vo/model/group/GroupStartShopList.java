/*
 * Gathers the state of one group purchase: its ID and join count, the current and next pricing
 * tiers, the product, the chosen spec and delivery address, a quantity, a member list, a status
 * code and an enough flag. Every member is a field with a plain getter and setter. Nothing here
 * derives one value from another or checks that the values agree.
 */
package com.garritia.youchi.vo.model.group;

import com.garritia.youchi.vo.shop.ShopAddressList;
import com.garritia.youchi.vo.shop.ShopSpecsVo;
import com.garritia.youchi.vo.shop.group.GroupShopProductVo;

import java.util.List;

public class GroupStartShopList {


    private int groupBuyId;

    private int joinCount;

    /**
     * The current and next tiers use two distinct types even though their fields match, so a value
     * cannot be assigned from one to the other without copying it field by field.
     */
    private ShopProductNextStrategy nextProductStrategy;

    private ShopProductStrategy nowProductStrategy;

    private GroupShopProductVo shopProduct;

    private ShopSpecsVo shopSpec;

    private ShopAddressList shopUserAddress;

    private int qty;

    public List<ShopGroupBuySubs> getShopGroupBuySubs() {
        return shopGroupBuySubs;
    }

    public void setShopGroupBuySubs(List<ShopGroupBuySubs> shopGroupBuySubs) {
        this.shopGroupBuySubs = shopGroupBuySubs;
    }

    /**
     * Declared below its accessors; Java resolves fields anywhere in the class body, so this order
     * has no effect.
     */
    private List<ShopGroupBuySubs> shopGroupBuySubs;

    private boolean isEnough;

    public ShopAddressList getShopUserAddress() {
        return shopUserAddress;
    }

    public void setShopUserAddress(ShopAddressList shopUserAddress) {
        this.shopUserAddress = shopUserAddress;
    }

    public int getStatus() {

        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    private int status;
    public boolean isEnough() {
        return isEnough;
    }

    /**
     * Together with isEnough(), this setter forms the JavaBeans property enough, not isEnough.
     */
    public void setEnough(boolean enough) {
        isEnough = enough;
    }





    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public int getGroupBuyId() {
        return groupBuyId;
    }

    public void setGroupBuyId(int groupBuyId) {
        this.groupBuyId = groupBuyId;
    }

    public int getJoinCount() {
        return joinCount;
    }

    public void setJoinCount(int joinCount) {
        this.joinCount = joinCount;
    }


    public ShopProductNextStrategy getNextProductStrategy() {
        return nextProductStrategy;
    }

    public void setNextProductStrategy(ShopProductNextStrategy nextProductStrategy) {
        this.nextProductStrategy = nextProductStrategy;
    }

    public ShopProductStrategy getNowProductStrategy() {
        return nowProductStrategy;
    }

    public void setNowProductStrategy(ShopProductStrategy nowProductStrategy) {
        this.nowProductStrategy = nowProductStrategy;
    }

    public GroupShopProductVo getShopProduct() {
        return shopProduct;
    }

    public void setShopProduct(GroupShopProductVo shopProduct) {
        this.shopProduct = shopProduct;
    }

    public ShopSpecsVo getShopSpec() {
        return shopSpec;
    }

    public void setShopSpec(ShopSpecsVo shopSpec) {
        this.shopSpec = shopSpec;
    }
}
