/*
 * Maps one row of table tb_history_search through ORMLite. The annotated fields are the columns,
 * and the empty constructor lets ORMLite create an instance before setting them.
 */
package com.garritia.youchi.db.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One entry of the search history. moudle is the search kind (HistorySearchDao.MOUDLE_*).
 */
@DatabaseTable(tableName = "tb_history_search")
public class HistorySearchModel {

    /**
     * generatedId means the database assigns the id on insert, so a new entry holds 0 until it is
     * saved.
     */
    @DatabaseField(generatedId = true, columnName = "id")
    private int id;
    @DatabaseField(columnName = "title")
    private String title;
    /**
     * The column name is spelled moudle, and existing rows are stored under that name.
     */
    @DatabaseField(columnName = "moudle")
    private int moudle;

    public HistorySearchModel() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getMoudle() {
        return moudle;
    }

    public void setMoudle(int moudle) {
        this.moudle = moudle;
    }
}
