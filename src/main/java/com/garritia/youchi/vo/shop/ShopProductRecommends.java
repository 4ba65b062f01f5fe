/*
 * Holds one recommended product's description, int id, image, name and price for serialization,
 * written and read through plain accessors; toString lists every field.
 */
package com.garritia.youchi.vo.shop;

import java.io.Serializable;

/**
 * There is no serialVersionUID, so the JVM computes one from the fields, and changing them
 * invalidates previously serialized data.
 */
@SuppressWarnings("serial")
public class ShopProductRecommends implements Serializable{

    private String recommendProductDesc;
    /**
     * Primitive int, so an unset id reads as 0 and cannot be told apart from a real id of 0;
     * values above 2147483647 do not fit.
     */
    private int recommendProductId;
    private String recommendProductImage;
    private String recommendProductName;
    /**
     * The price is kept as a String, so it is passed through unparsed, with no numeric check or
     * rounding applied here.
     */
    private String recommendProductPrice;

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and the id is not; a null string prints as
        // 'null' inside the quotes, e.g. recommendProductName='null'.
        return "ShopProductRecommends{" +
                "recommendProductDesc='" + recommendProductDesc + '\'' +
                ", recommendProductId=" + recommendProductId +
                ", recommendProductImage='" + recommendProductImage + '\'' +
                ", recommendProductName='" + recommendProductName + '\'' +
                ", recommendProductPrice='" + recommendProductPrice + '\'' +
                '}';
    }

    public String getRecommendProductDesc() {
        return recommendProductDesc;
    }

    public void setRecommendProductDesc(String recommendProductDesc) {
        this.recommendProductDesc = recommendProductDesc;
    }

    public int getRecommendProductId() {
        return recommendProductId;
    }

    public void setRecommendProductId(int recommendProductId) {
        this.recommendProductId = recommendProductId;
    }

    public String getRecommendProductImage() {
        return recommendProductImage;
    }

    public void setRecommendProductImage(String recommendProductImage) {
        this.recommendProductImage = recommendProductImage;
    }

    public String getRecommendProductName() {
        return recommendProductName;
    }

    public void setRecommendProductName(String recommendProductName) {
        this.recommendProductName = recommendProductName;
    }

    public String getRecommendProductPrice() {
        return recommendProductPrice;
    }

    public void setRecommendProductPrice(String recommendProductPrice) {
        this.recommendProductPrice = recommendProductPrice;
    }
}
