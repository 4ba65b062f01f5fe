/*
 * Wraps an ORMLite Dao for HistorySearchModel rows, taken from the shared DatabaseHelper. It
 * stores, deletes and queries search history entries kept apart by an integer "moudle" column. If
 * getDao fails in the constructor, the error is only printed and the Dao field stays null. Query
 * methods return null on an SQLException, and callers must handle that null separately from an
 * empty list.
 */
package com.garritia.youchi.db.dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.garritia.youchi.db.DatabaseHelper;
import com.garritia.youchi.db.model.HistorySearchModel;

import java.sql.SQLException;
import java.util.List;

/**
 * 搜索历史
 */
public class HistorySearchDao {

    /**
     * These are two values for the moudle column. Rows saved under one value are not returned by
     * queries for the other.
     */
    public static final int MOUDLE_ALL = 1;
    public static final int MOUDLE_USER = 2;

    private DatabaseHelper helper;
    private Dao<HistorySearchModel, Integer> historySearchModelDao;
    private Context context;

    public HistorySearchDao(Context context) {
        this.context = context;
        try {
            helper = DatabaseHelper.getHelper(context);
            historySearchModelDao = helper.getDao(HistorySearchModel.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false on an SQLException and prints nothing, so the caller's return value is the
     * only sign of failure.
     */
    public boolean add(HistorySearchModel model) {
        try {
            historySearchModelDao.create(model);
            return true;
        } catch (SQLException e) {
            return false;
        }
    }

    public void deleteById(int id) {
        try {
            historySearchModelDao.deleteById(id);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * This reads the matching rows first and then removes them in one batch delete. If findList
     * failed and returned null, nothing is deleted.
     */
    public void deletemoudleAllInfo(int moudle) {
        try {
            List<HistorySearchModel> models = findList(moudle);
            if (models != null) {
                historySearchModelDao.delete(models);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public List<HistorySearchModel> findList(int moudle) {
        List<HistorySearchModel> models = null;
        try {
            // Filters on the column named "moudle"; that string must match the model's column name
            // exactly.
            models = historySearchModelDao.queryForEq("moudle", moudle);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return models;
    }


    public List<HistorySearchModel> findListOrderId(int moudle) {
        List<HistorySearchModel> models = null;
        try {
            // Sorts by id in descending order, so the highest id comes first; for example, ids 3,
            // 7 and 5 return as 7, 5, 3.
            models = historySearchModelDao.queryBuilder().orderBy("id", false).where().eq("moudle", moudle).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return models;
    }
}
