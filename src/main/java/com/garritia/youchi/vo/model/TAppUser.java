/*
 * Holds a group-buy participant's id, nickname and avatar path. It implements Serializable so it
 * can travel inside ShopGroupBuySubs, which is itself Serializable.
 */
package com.garritia.youchi.vo.model;

import java.io.Serializable;

/**
 * Group buy user: starter or member of a group buy.
 */
public class TAppUser implements Serializable {
    /**
     * Changing this value makes already serialized instances fail to deserialize, with an
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private int id;
    private String nickName;
    private String imagePath;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
