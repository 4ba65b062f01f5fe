/*
 * Read-only group-buy product: name, picture, brief, desc, video path, shipping area, specs, cover
 * and display images, and pricing strategies. Because it implements Serializable and travels
 * inside GroupStartNowVo, every nested type it holds must also be Serializable; otherwise writing
 * the enclosing object throws NotSerializableException.
 */
package com.garritia.youchi.vo.shop.group;

import com.garritia.youchi.vo.model.group.ShopProductStrategy;
import com.garritia.youchi.vo.shop.ShopProductImage;
import com.garritia.youchi.vo.shop.ShopShippingVo;
import com.garritia.youchi.vo.shop.ShopSpecsVo;

import java.io.Serializable;
import java.util.List;

/**
 * 团拼商品. Travels inside the Serializable GroupStartNowVo.
 */
public class GroupShopProductVo implements Serializable {

    private String productName;
    private String imagePath;
    private String brief;
    private String desc;
    private String videoPath;
    private ShopShippingVo shopShipping;//配送地区
    private List<ShopSpecsVo> shopSpecs;//规格
    /**
     * Cover images and display images are separate lists of the same ShopProductImage type, so
     * keep them apart when reading.
     */
    private List<ShopProductImage> shopProductCoverImages;//封面
    private List<ShopProductImage> shopProductImages;//展示图
    /**
     * Each list field stays null until filled, so check it for null before iterating.
     */
    private List<ShopProductStrategy> shopProductStrategys;//计费策略

    public String getProductName() {
        return productName;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getBrief() {
        return brief;
    }

    public String getDesc() {
        return desc;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public ShopShippingVo getShopShipping() {
        return shopShipping;
    }

    public List<ShopSpecsVo> getShopSpecs() {
        return shopSpecs;
    }

    public List<ShopProductImage> getShopProductCoverImages() {
        return shopProductCoverImages;
    }

    public List<ShopProductImage> getShopProductImages() {
        return shopProductImages;
    }

    public List<ShopProductStrategy> getShopProductStrategys() {
        return shopProductStrategys;
    }
}
