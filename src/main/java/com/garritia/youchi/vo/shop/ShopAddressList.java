/*
 * Read-only delivery address with receiver name, phone, zip and street text, plus province, city
 * and town, each as an id and name pair. It implements Serializable, so a whole address can be put
 * into an extra and read back from it.
 */
package com.garritia.youchi.vo.shop;

import java.io.Serializable;

/**
 * 收货地址. Passed between screens as a Serializable extra.
 */
public class ShopAddressList implements Serializable {

    private int userAddressId;//地址ID
    private String receiverName;//收件人
    private String receiverPhone;
    /**
     * The zip is a String, so leading zeros are kept.
     */
    private String receiverZip;//邮编
    private String receiverAddress;//详细地址
    /**
     * The region ids are primitive ints, so an id that was never filled reads 0 rather than null.
     */
    private int provinceId;
    private String provinceName;
    private int cityId;
    private String cityName;
    private int townId;
    private String townName;

    public int getUserAddressId() {
        return userAddressId;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public String getReceiverZip() {
        return receiverZip;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public int getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public int getTownId() {
        return townId;
    }

    public String getTownName() {
        return townName;
    }
}
