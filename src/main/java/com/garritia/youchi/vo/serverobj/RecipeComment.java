/*
 * Read-only comment on a recipe: the comment's id, the commenter's id, name, avatar and level
 * name, the creation date, the text and an optional link to another comment.
 */
package com.garritia.youchi.vo.serverobj;

/**
 * Comment on a recipe.
 */
public class RecipeComment {
    private Long id;
    private Long userId;
    private String userName;
    private String userImage;
    private String levelName;
    private String createdDate;
    private String comment;
    /**
     * This is a boxed Long and may be null, so check it for null before unboxing or comparing it
     * as a number.
     */
    private Long replyCommentId;

    public Long getId() {
        return id;
    }

    public Long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserImage() {
        return userImage;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getComment() {
        return comment;
    }

    public Long getReplyCommentId() {
        return replyCommentId;
    }
}
