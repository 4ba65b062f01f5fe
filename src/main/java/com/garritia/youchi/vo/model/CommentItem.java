/*
 * Holds one comment with its author, text, creation time and, for replies, the user and comment it
 * answers, each as a plain property with a getter and a setter.
 */
package com.garritia.youchi.vo.model;

/**
 * One comment on a recipe, random photo, video or news item. replyUserId is 0 when it replies to no one.
 */
public class CommentItem {
    private int id;
    /**
     * Author's id; userName and userImage hold the author's display name and picture path.
     */
    private int userId;
    private String userName;
    private String userImage;
    private String comment;
    /**
     * Creation time kept as unparsed text; no date format is applied here.
     */
    private String createdDate;
    /**
     * replyUserName and replyCommentId go with replyUserId; as ints the two ids read 0 when never
     * set, and replyUserName then stays null.
     */
    private int replyUserId;
    private String replyUserName;
    /**
     * Id of the comment being replied to, kept apart from the replied-to user's id.
     */
    private int replyCommentId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public int getReplyUserId() {
        return replyUserId;
    }

    public void setReplyUserId(int replyUserId) {
        this.replyUserId = replyUserId;
    }

    public String getReplyUserName() {
        return replyUserName;
    }

    public void setReplyUserName(String replyUserName) {
        this.replyUserName = replyUserName;
    }

    public int getReplyCommentId() {
        return replyCommentId;
    }

    public void setReplyCommentId(int replyCommentId) {
        this.replyCommentId = replyCommentId;
    }
}
