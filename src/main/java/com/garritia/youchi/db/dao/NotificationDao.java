/*
 * Stores NotificationModel rows through an ORMLite Dao keyed by Integer id, with insert, update by
 * id, delete by module id and read-all. Every method catches SQLException and only prints it, so
 * callers get no sign that a write failed. findList returns null after a failed query. Each method
 * uses notificationModelDao, which the constructor sets.
 */
package com.garritia.youchi.db.dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.garritia.youchi.db.DatabaseHelper;
import com.garritia.youchi.db.model.NotificationModel;

import java.sql.SQLException;
import java.util.List;

/**
 * 通知栏消息
 */
public class NotificationDao {

    private Context context;
    private DatabaseHelper helper;
    private Dao<NotificationModel, Integer> notificationModelDao;

    /**
     * Gets the shared helper and the ORMLite DAO for NotificationModel. A SQLException here is
     * only printed, so notificationModelDao is left unset.
     */
    public NotificationDao(Context context) {
        this.context = context;
        try {
            this.helper = DatabaseHelper.getHelper(context);
            notificationModelDao = helper.getDao(NotificationModel.class);
        } catch (java.sql.SQLException e) {
            e.printStackTrace();
        }
    }

    public void add(NotificationModel notificationModel) {
        try {
            // ORMLite's create inserts the model as a new row.
            notificationModelDao.create(notificationModel);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据 moduleId删除数据
     * @param module
     */
    public void deleteByModuleAll(String module){
        try {
            // Reads every row and filters in memory, then issues one deleteById per matching row.
            List<NotificationModel> list = findList();
            // The list is null only when the query failed; in that case nothing is deleted.
            if (list!=null){
                for (NotificationModel n : list) {
                    // A null module matches rows whose moduleId is null. For example, module "3"
                    // removes every row whose moduleId equals "3".
                    if (module == null ? n.getModuleId() == null : module.equals(n.getModuleId())){
                        notificationModelDao.deleteById(n.getId());
                    }
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    public void update(NotificationModel model, int id) {
        try {
            // ORMLite's update writes all of the model's columns to the row with the given id.
            model.setId(id);
            notificationModelDao.update(model);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public List<NotificationModel> findList() {
        // The list stays null if queryForAll throws; an empty table gives an empty list instead.
        List<NotificationModel> ret = null;
        try {
            ret = notificationModelDao.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return ret;
    }
}
