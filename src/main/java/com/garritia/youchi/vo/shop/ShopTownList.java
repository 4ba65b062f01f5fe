/*
 * Identifies one town by name and id, together with its city, which in turn carries its province.
 */
package com.garritia.youchi.vo.shop;

public class ShopTownList {
    /**
     * name : 沙河镇
     * shopCity : {"id":"23010100","name":"哈尔滨市","shopProvince":{"id":"23000000","name":"黑龙江省"}}
     * townId : 23010100001
     */

    private String name;
    private ShopCityList shopCity;
    /**
     * A String. The sample id 23010100001 is above int's maximum of 2147483647, so an int could
     * not hold it.
     */
    private String townId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ShopCityList getShopCity() {
        return shopCity;
    }

    public void setShopCity(ShopCityList shopCity) {
        this.shopCity = shopCity;
    }


    public String getTownId() {
        return townId;
    }

    public void setTownId(String townId) {
        this.townId = townId;
    }

}
