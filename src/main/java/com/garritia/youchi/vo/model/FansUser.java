/*
 * Plain bean with a getter and a setter for every field; the two field groups are independent, so
 * in any one instance the unused group reads 0 for ints and null for strings.
 */
package com.garritia.youchi.vo.model;

/**
 * A fan in a fans list (fansId, fansUser*) or a user in a search result (id, nickName, imagePath). isFollow is 1 or 0.
 */
public class FansUser {
    private int id;
    private String nickName;
    private String imagePath;
    private int fansId;
    private String fansUserName;
    private String fansUserImage;
    /**
     * Fan's signature text, null when it was never set.
     */
    private String fansUserSignature;
    /**
     * Int flag, not boolean: test it with == 1. Toggling with 1 - value maps 1 to 0 and 0 to 1,
     * which holds only while the value stays 0 or 1.
     */
    private int isFollow;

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

    public int getFansId() {
        return fansId;
    }

    public void setFansId(int fansId) {
        this.fansId = fansId;
    }

    public String getFansUserName() {
        return fansUserName;
    }

    public void setFansUserName(String fansUserName) {
        this.fansUserName = fansUserName;
    }

    public String getFansUserImage() {
        return fansUserImage;
    }

    public void setFansUserImage(String fansUserImage) {
        this.fansUserImage = fansUserImage;
    }

    public String getFansUserSignature() {
        return fansUserSignature;
    }

    public void setFansUserSignature(String fansUserSignature) {
        this.fansUserSignature = fansUserSignature;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }
}
