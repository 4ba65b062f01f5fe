package com.garritia.youchi.db.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * An unread push message. moudle is the message type (1 notice, 9 comment); notificationId is
 * the id of its status bar notification.
 */
@DatabaseTable(tableName = "tb_push")
public class PushModel {

    @DatabaseField(generatedId = true, columnName = "id")
    private int id;
    @DatabaseField(columnName = "moudle")
    private int moudle;
    @DatabaseField(columnName = "notificationId")
    private int notificationId;

    public PushModel() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMoudle() {
        return moudle;
    }

    public void setMoudle(int moudle) {
        this.moudle = moudle;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }
}
