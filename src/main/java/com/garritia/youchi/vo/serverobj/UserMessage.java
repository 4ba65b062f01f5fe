/*
 * One message entry with its own id, a separate messageId, a title, text and creation date, plus
 * linked objects: the pushing user, a user, a Youchi entry and a Recipe. All fields are read-only.
 * Nothing here decides which linked objects are set, so callers should null-check each one before
 * use.
 */
package com.garritia.youchi.vo.serverobj;

/**
 * A message to the user (ask, comment, like, notice).
 */
public class UserMessage {
    private Long id;
    private Long messageId;
    private String title;
    private String message;
    private String createdDate;
    private AppUser pushUser;
    private AppUser user;
    private Youchi youchi;
    private Recipe recipe;

    public Long getId() {
        return id;
    }

    public Long getMessageId() {
        return messageId;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public AppUser getPushUser() {
        return pushUser;
    }

    public AppUser getUser() {
        return user;
    }

    public Youchi getYouchi() {
        return youchi;
    }

    public Recipe getRecipe() {
        return recipe;
    }
}
