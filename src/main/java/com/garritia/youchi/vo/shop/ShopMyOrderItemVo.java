/*
 * Carries one order as it appears in the buyer's order list. It holds the order's id and int
 * status codes, the money amounts, the receiver, the bought lines, shipment records,
 * payment-channel objects, refund notes and group-buy data. It is the element type that
 * ShopMyOrderVo passes to its generic ShopVo parent. Every member is a plain getter or setter with
 * no checks, so the code that fills an instance decides each value. Until set, numbers stay 0,
 * flags stay false, and objects and lists stay null.
 */
package com.garritia.youchi.vo.shop;

import com.garritia.youchi.vo.model.group.ShopGroupBuySubs;
import com.garritia.youchi.vo.shop.group.GroupShopGroupBuy;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable with no declared serialVersionUID, so Java derives the version from the class's
 * shape. Adding, removing or retyping a field changes that version, and bytes written from the old
 * shape then fail to deserialize. Java serialization also needs every non-null object held here,
 * such as the product, logistics and group-buy entries, to be Serializable itself.
 */
public class ShopMyOrderItemVo implements Serializable {
    private int orderId;
    private String orderNo;
    /**
     * orderStatus, payStatus, shippingStatus and refundStatus are bare int codes. No constant or
     * check in this class limits their values, so their meaning rests with whoever sets them.
     */
    private int orderStatus;
    private int payStatus;
    /**
     * The money amounts are independent doubles, and nothing here derives one from another. For
     * example, realPayMoney is kept exactly as set rather than worked out from the total, postage,
     * discount and balance.
     */
    private double orderMoneyTotal;
    /**
     * Stays null, not an empty list, until setShopOrderProducts is called.
     */
    private List<ShopOrderProductsVo> shopOrderProducts;
    private String receiverName;
    private String receiverPhone;
    private String receiverAddress;//收货地址
    private int shippingStatus;//发货状态
    private double postMoney;//物流费
    private double favorableMoney;//优惠金额
    private double balanceMoney;//余额付款金额
    private double realPayMoney;//实际付款金额
    private List<ShopOrderWuliuInfoVo> shopWuliuInfos;//物流信息
    private int payType;//付款类型
    /**
     * Neither payment object is tied to a payType value by this class. weixinMap is a
     * ShopConfirmOrderItemWXPayVo object, not a Map.
     */
    private ShopConfirmOrderItemAlipayVo alipayVo;
    private ShopConfirmOrderItemWXPayVo weixinMap;
    /**
     * Kept as an int, so the balance-payment flag holds whatever number is set, unlike the boolean
     * flags further down.
     */
    private int isMoneyPay;//是否余额付款
    private int refundStatus;
    /**
     * An int here, while ShopOrderItemVo keeps the same threshold as a double. Copying 99.5 from
     * there with a cast stores 99.
     */
    private int howManyFullShipping;//满多少包邮
    private String refundRemark;//退款备注
    private String refuseRemark;//拒绝原由
    private String description;//说明
    /**
     * A long, while the ids and other counts in this class are ints.
     */
    private long noPayCount;//未付款数量
    private List<ShopGroupBuySubs> shopGroupBuySubs;//拼团子记录
    private GroupShopGroupBuy shopGroupBuy;//拼团记录
    private double groupCoupon;//拼团优惠券
    /**
     * The accessors for isTeamOrder and isPresell are isTeamOrder/setTeamOrder and
     * isPresell/setPresell, so their bean property names are teamOrder and presell. A mapper that
     * reads fields sees isTeamOrder, while one that reads accessors sees teamOrder, so the
     * serialized key depends on which kind is used.
     */
    private boolean isTeamOrder;//是否团队订单
    private boolean isPresell;//是否是产品预售

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getNoPayCount() {
        return noPayCount;
    }

    public void setNoPayCount(long noPayCount) {
        this.noPayCount = noPayCount;
    }

    public List<ShopGroupBuySubs> getShopGroupBuySubs() {
        return shopGroupBuySubs;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through
     * getShopGroupBuySubs.
     */
    public void setShopGroupBuySubs(List<ShopGroupBuySubs> shopGroupBuySubs) {
        this.shopGroupBuySubs = shopGroupBuySubs;
    }

    public GroupShopGroupBuy getShopGroupBuy() {
        return shopGroupBuy;
    }

    public void setShopGroupBuy(GroupShopGroupBuy shopGroupBuy) {
        this.shopGroupBuy = shopGroupBuy;
    }

    public double getGroupCoupon() {
        return groupCoupon;
    }

    public void setGroupCoupon(double groupCoupon) {
        this.groupCoupon = groupCoupon;
    }

    public boolean isTeamOrder() {
        return isTeamOrder;
    }

    public void setTeamOrder(boolean teamOrder) {
        isTeamOrder = teamOrder;
    }

    public boolean isPresell() {
        return isPresell;
    }

    public void setPresell(boolean presell) {
        isPresell = presell;
    }

    public int getHowManyFullShipping() {
        return howManyFullShipping;
    }

    public void setHowManyFullShipping(int howManyFullShipping) {
        this.howManyFullShipping = howManyFullShipping;
    }

    public String getRefundRemark() {
        return refundRemark;
    }

    public void setRefundRemark(String refundRemark) {
        this.refundRemark = refundRemark;
    }

    public String getRefuseRemark() {
        return refuseRemark;
    }

    public void setRefuseRemark(String refuseRemark) {
        this.refuseRemark = refuseRemark;
    }

    public int getIsMoneyPay() {
        return isMoneyPay;
    }

    public int getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(int refundStatus) {
        this.refundStatus = refundStatus;
    }

    public void setIsMoneyPay(int isMoneyPay) {
        this.isMoneyPay = isMoneyPay;
    }

    public ShopConfirmOrderItemAlipayVo getAlipayVo() {
        return alipayVo;
    }

    public void setAlipayVo(ShopConfirmOrderItemAlipayVo alipayVo) {
        this.alipayVo = alipayVo;
    }

    public ShopConfirmOrderItemWXPayVo getWeixinMap() {
        return weixinMap;
    }

    public void setWeixinMap(ShopConfirmOrderItemWXPayVo weixinMap) {
        this.weixinMap = weixinMap;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public List<ShopOrderWuliuInfoVo> getShopWuliuInfos() {
        return shopWuliuInfos;
    }

    public void setShopWuliuInfos(List<ShopOrderWuliuInfoVo> shopWuliuInfos) {
        this.shopWuliuInfos = shopWuliuInfos;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getShippingStatus() {
        return shippingStatus;
    }

    public void setShippingStatus(int shippingStatus) {
        this.shippingStatus = shippingStatus;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public List<ShopOrderProductsVo> getShopOrderProducts() {
        return shopOrderProducts;
    }

    public void setShopOrderProducts(List<ShopOrderProductsVo> shopOrderProducts) {
        this.shopOrderProducts = shopOrderProducts;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public double getOrderMoneyTotal() {
        return orderMoneyTotal;
    }

    public void setOrderMoneyTotal(double orderMoneyTotal) {
        this.orderMoneyTotal = orderMoneyTotal;
    }

    public double getPostMoney() {
        return postMoney;
    }

    public void setPostMoney(double postMoney) {
        this.postMoney = postMoney;
    }

    public double getFavorableMoney() {
        return favorableMoney;
    }

    public void setFavorableMoney(double favorableMoney) {
        this.favorableMoney = favorableMoney;
    }

    public double getBalanceMoney() {
        return balanceMoney;
    }

    public void setBalanceMoney(double balanceMoney) {
        this.balanceMoney = balanceMoney;
    }

    public double getRealPayMoney() {
        return realPayMoney;
    }

    public void setRealPayMoney(double realPayMoney) {
        this.realPayMoney = realPayMoney;
    }
}
