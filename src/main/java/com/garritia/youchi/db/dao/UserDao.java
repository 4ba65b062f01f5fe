/*
 * Wraps an ORMLite Dao for UserModel rows from the shared DatabaseHelper, and looks users up by
 * their "account" column. Password updates and account deletes first fetch the row through
 * findByAccount, then act on that model, so they touch only the first row found for an account.
 * getUserAccountList builds on findList to return the stored account strings. SQL errors are
 * printed and never passed on to the caller.
 */
package com.garritia.youchi.db.dao;

import android.content.Context;
import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.j256.ormlite.dao.Dao;
import com.garritia.youchi.db.DatabaseHelper;
import com.garritia.youchi.db.model.UserModel;

import java.sql.SQLException;
import java.util.List;

/**
 * 用户信息数据
 */
public class UserDao {

    private DatabaseHelper helper;
    private Dao<UserModel, Integer> userDao;
    private Context context;


    public UserDao(Context context) {
        this.context = context;
        try {
            helper = DatabaseHelper.getHelper(context);
            userDao = helper.getDao(UserModel.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * The user must not be null, because its toString is logged before the insert.
     */
    public void add(UserModel user) {
        try {
            LogUtils.i("添加数据进数据库", user.toString());
            userDao.create(user);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes every stored user in one batch; if the listing fails and returns null, nothing is
     * deleted.
     */
    public void deleteByModuleAll() {
        try {
            List<UserModel> models = findList();
            if (models != null) {
                userDao.delete(models);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes all of the model's columns to the row with the given id.
     */
    public void update(UserModel userModel, int id) {
        try {
            // setId changes the caller's object, so the model keeps the given id after the call.
            userModel.setId(id);
            userDao.update(userModel);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns quietly when no row matches the account. Otherwise it changes only the password on
     * the fetched model and writes that row back by its own id. The row is then read again just to
     * log the new values.
     */
    public void updatePasswordByAccount(String account, String newPassword) {
        UserModel userModel = findByAccount(account);
        if (userModel == null) {
            LogUtils.i("没有相关的帐号信息，无法进行更新操作");
            return;
        }
        userModel.setPassword(newPassword);
        try {
            userDao.update(userModel);
            LogUtils.i("更新success数据已经改变了");
            LogUtils.i(findByAccount(account));
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void delectByAccount(String account) {
        try {
            // The row to delete is chosen by findByAccount, which picks the first match for that
            // account.
            userDao.delete(findByAccount(account));
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null without querying when the account is null or empty. If several rows share an
     * account, the first one in the query result is returned.
     */
    public UserModel findByAccount(String account) {
        if (TextUtils.isEmpty(account)) {
            return null;
        }
        try {
            List<UserModel> userModels = userDao.queryForEq("account", account);
            if (userModels != null && !userModels.isEmpty()) {
                return userModels.get(0);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    public List<UserModel> findList() {
        List<UserModel> models = null;
        try {
            models = userDao.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return models;
    }

    /**
     * Returns null, not an empty array, when there are no users or the query failed. Otherwise the
     * array keeps the order of queryForAll, one account per row.
     */
    public String[] getUserAccountList() {
        List<UserModel> userModels = findList();
        if (userModels != null && !userModels.isEmpty()) {
            String[] userAccountList = new String[userModels.size()];
            for (int i = 0; i < userModels.size(); i++) {
                UserModel user = userModels.get(i);
                LogUtils.i("获取账号列表", user.toString());
                userAccountList[i] = user.getAccount();
            }
            return userAccountList;
        } else {
            return null;
        }
    }


}
