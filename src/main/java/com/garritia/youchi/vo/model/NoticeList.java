/*
 * Holds one message for the notice list: its id and text, the user who sent it, a creation time as
 * text, and a tap target given as a type code plus an action string. It can also carry a nested
 * TargetBody. All fields are mutable through a getter and setter each. The class holds no logic
 * and does not check that originalAction fits originalType.
 */
package com.garritia.youchi.vo.model;

/**
 * One notice or comment message; also the payload of a push message.
 * originalType tells what originalAction holds (url or id).
 */
public class NoticeList {
    private int messageId;
    /**
     * An int code kept as given; the class does not limit its values.
     */
    private int messageType;
    private String title;
    private String message;
    /**
     * The sender's id, name and avatar are three separate fields carried with the message. Nothing
     * ties them together or checks them against each other.
     */
    private int pushUserId;
    private String pushUserName;
    private String pushUserImage;
    private String createdDate;
    /**
     * Defaults to 0 when unset and is stored like any other code.
     */
    private int originalType;
    private String originalAction;
    /**
     * Null until set. The getter returns the same TargetBody object, so edits through it change
     * this notice.
     */
    private TargetBody targetBody;

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getPushUserId() {
        return pushUserId;
    }

    public void setPushUserId(int pushUserId) {
        this.pushUserId = pushUserId;
    }

    public String getPushUserName() {
        return pushUserName;
    }

    public void setPushUserName(String pushUserName) {
        this.pushUserName = pushUserName;
    }

    public String getPushUserImage() {
        return pushUserImage;
    }

    public void setPushUserImage(String pushUserImage) {
        this.pushUserImage = pushUserImage;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public int getOriginalType() {
        return originalType;
    }

    public void setOriginalType(int originalType) {
        this.originalType = originalType;
    }

    public String getOriginalAction() {
        return originalAction;
    }

    public void setOriginalAction(String originalAction) {
        this.originalAction = originalAction;
    }

    public TargetBody getTargetBody() {
        return targetBody;
    }

    public void setTargetBody(TargetBody targetBody) {
        this.targetBody = targetBody;
    }
}
