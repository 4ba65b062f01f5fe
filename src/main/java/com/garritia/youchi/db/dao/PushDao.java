/*
 * Wraps an ORMLite Dao for PushModel rows from the shared DatabaseHelper. It stores push messages
 * and reads or deletes them, either all at once or filtered by the integer "moudle" column. The
 * list queries feed the delete methods, so a failed query returns null and the matching delete
 * becomes a no-op. SQL errors are printed rather than thrown, except in add, which reports failure
 * as false.
 */
package com.garritia.youchi.db.dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.garritia.youchi.db.DatabaseHelper;
import com.garritia.youchi.db.model.PushModel;

import java.sql.SQLException;
import java.util.List;

/**
 * 推送消息
 */
public class PushDao {

    private DatabaseHelper helper;
    private Dao<PushModel, Integer> pushModelDao;
    private Context context;

    public PushDao(Context context) {
        this.context = context;
        try {
            helper = DatabaseHelper.getHelper(context);
            pushModelDao = helper.getDao(PushModel.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false on an SQLException, without printing it.
     */
    public boolean add(PushModel model) {
        try {
            pushModelDao.create(model);
            return true;
        } catch (SQLException e) {
            return false;
        }
    }

    public void deleteById(int id) {
        try {
            pushModelDao.deleteById(id);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes only the rows whose moudle equals the argument, in one batch delete.
     */
    public void deletemoudleAllInfo(int moudle) {
        try {
            List<PushModel> models = findList(moudle);
            if (models != null) {
                pushModelDao.delete(models);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes rows one call at a time instead of in a batch. The try block wraps the whole loop,
     * so an SQLException on one row stops the loop and the remaining rows stay in the table.
     */
    public void deleteAllInfo() {
        try {
            List<PushModel> models = findAllList();
            if (models != null) {
                for (PushModel model : models) {
                    pushModelDao.delete(model);
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public List<PushModel> findAllList() {
        List<PushModel> models = null;
        try {
            models = pushModelDao.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return models;
    }

    /**
     * Matches on the column named "moudle". It returns null on error and an empty list when
     * nothing matches.
     */
    public List<PushModel> findList(int moudle) {
        List<PushModel> models = null;
        try {
            models = pushModelDao.queryForEq("moudle", moudle);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return models;
    }
}
