/*
 * Comment on a foodie-home entry: the commenter's avatar, name and level, the creation date and
 * the text. Unlike most holders here, every field has a setter, so an instance can be built and
 * filled field by field in code as well as read.
 */
package com.garritia.youchi.vo.serverobj;

/**
 * Comment on a foodie-home entry.
 */
public class YouchiComment {
    private String userImage;
    private String userName;
    private String levelName;
    private String createdDate;
    private String comment;

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
