/*
 * Wraps an ORMLite Dao for OrderModel rows from the shared DatabaseHelper. It offers insert,
 * delete by id, delete of every row and a full listing. There is no module filter, so
 * deletemoudleAllInfo clears the whole table. Errors are printed or reported as false or null
 * instead of being thrown.
 */
package com.garritia.youchi.db.dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.garritia.youchi.db.DatabaseHelper;
import com.garritia.youchi.db.model.OrderModel;

import java.sql.SQLException;
import java.util.List;

public class OrderDao {

    private DatabaseHelper helper;
    private Dao<OrderModel, Integer> orderModelDao;
    private Context context;

    public OrderDao(Context context) {
        this.context = context;
        try {
            helper = DatabaseHelper.getHelper(context);
            orderModelDao = helper.getDao(OrderModel.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when create completes; an SQLException yields false.
     */
    public boolean add(OrderModel model) {
        try {
            orderModelDao.create(model);
            return true;
        } catch (SQLException e) {
            return false;
        }
    }

    public void deleteById(int id) {
        try {
            orderModelDao.deleteById(id);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * This takes no module argument and deletes every row that findAllList returns, in a single
     * batch.
     */
    public void deletemoudleAllInfo() {
        try {
            List<OrderModel> models = findAllList();
            if (models != null) {
                orderModelDao.delete(models);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null if the query fails, and an empty list if the table has no rows.
     */
    public List<OrderModel> findAllList() {
        List<OrderModel> models = null;
        try {
            models = orderModelDao.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return models;
    }
}
