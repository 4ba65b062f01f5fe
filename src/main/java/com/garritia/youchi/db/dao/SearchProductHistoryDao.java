/*
 * Wraps an ORMLite Dao for SearchProductHistoryModel rows from the shared DatabaseHelper, to
 * record product search history. Rows can be added, deleted one at a time by id, listed in full or
 * cleared together. Unlike the general search history, there is no module column, so listing and
 * clearing always cover the whole table. SQL errors are printed or turned into a false or null
 * result.
 */
package com.garritia.youchi.db.dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.garritia.youchi.db.DatabaseHelper;
import com.garritia.youchi.db.model.SearchProductHistoryModel;

import java.sql.SQLException;
import java.util.List;

/**
 * 商品搜索历史
 */
public class SearchProductHistoryDao {

    private DatabaseHelper helper;
    private Dao<SearchProductHistoryModel, Integer> searchProductHistoryModelDao;
    private Context context;

    public SearchProductHistoryDao(Context context) {
        this.context = context;
        try {
            helper = DatabaseHelper.getHelper(context);
            searchProductHistoryModelDao = helper.getDao(SearchProductHistoryModel.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false when create throws; the exception itself is dropped.
     */
    public boolean add(SearchProductHistoryModel model) {
        try {
            searchProductHistoryModelDao.create(model);
            return true;
        } catch (SQLException e) {
            return false;
        }
    }

    public void deleteById(int id) {
        try {
            searchProductHistoryModelDao.deleteById(id);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the whole table, since findList applies no filter. Nothing is deleted if findList
     * returned null.
     */
    public void deletemoudleAllInfo() {
        try {
            List<SearchProductHistoryModel> models = findList();
            if (models != null) {
                searchProductHistoryModelDao.delete(models);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns every row, or null if the query fails.
     */
    public List<SearchProductHistoryModel> findList() {
        List<SearchProductHistoryModel> models = null;
        try {
            models = searchProductHistoryModelDao.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return models;
    }
}
