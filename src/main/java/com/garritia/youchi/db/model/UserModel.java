package com.garritia.youchi.db.model;

import com.garritia.youchi.utils.encryption.SecurityUtils;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * An account that logged in on this device, with a salted hash of its password.
 */
@DatabaseTable(tableName = "tb_user")
public class UserModel {

    @DatabaseField(generatedId = true, columnName = "id")
    private int id;
    @DatabaseField(columnName = "account")
    private String account;
    @DatabaseField(columnName = "password")
    private String password;

    public UserModel() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    /**
     * Keeps a salted hash of the password, never the password itself.
     */
    public void setPassword(String password) {
        this.password = SecurityUtils.hashPassword(password);
    }

    /**
     * For the log only; leaves the password out.
     */
    @Override
    public String toString() {
        return "UserModel{id=" + id + ", account='" + account + "'}";
    }
}
