package com.garritia.youchi.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.garritia.youchi.db.model.HistorySearchModel;
import com.garritia.youchi.db.model.NotificationModel;
import com.garritia.youchi.db.model.OrderModel;
import com.garritia.youchi.db.model.PushModel;
import com.garritia.youchi.db.model.SearchProductHistoryModel;
import com.garritia.youchi.db.model.UserModel;

import java.sql.SQLException;

/**
 * The app's local database "youchi.db" (ORMLite). One shared helper per process; the DAOs in
 * db/dao get their Dao objects from it with getDao(Class).
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    private static final String DATABASE_NAME = "youchi.db";
    private static final int DATABASE_VERSION = 1;

    /**
     * Every table of the database, one per db.model class.
     */
    private static final Class<?>[] TABLES = {
            HistorySearchModel.class,
            NotificationModel.class,
            OrderModel.class,
            PushModel.class,
            SearchProductHistoryModel.class,
            UserModel.class
    };

    private static DatabaseHelper instance;

    private final Context context;

    private DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    /**
     * Returns the shared helper of the application, created on its first use.
     */
    public static synchronized DatabaseHelper getHelper(Context context) {
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.context != appContext) {
            instance = new DatabaseHelper(appContext);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            for (Class<?> table : TABLES) {
                TableUtils.createTableIfNotExists(connectionSource, table);
            }
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The tables hold only local history and markers, so an upgrade drops and recreates them.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            for (Class<?> table : TABLES) {
                TableUtils.dropTable(connectionSource, table, true);
            }
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
        onCreate(database, connectionSource);
    }
}
