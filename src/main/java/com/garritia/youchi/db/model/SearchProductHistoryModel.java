/*
 * Maps a row of tb_search_product_history for ORMLite, which needs the no-argument constructor.
 * The one-argument constructor makes an unsaved entry that has only a title.
 */
package com.garritia.youchi.db.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One entry of the product search history.
 */
@DatabaseTable(tableName = "tb_search_product_history")
public class SearchProductHistoryModel {

    /**
     * Set by the database on insert; an entry that has not been saved keeps 0.
     */
    @DatabaseField(generatedId = true, columnName = "id")
    private int id;
    @DatabaseField(columnName = "title")
    private String title;

    public SearchProductHistoryModel() {
    }

    /**
     * Leaves id at 0 so that the insert generates it.
     */
    public SearchProductHistoryModel(String title) {
        this.title = title;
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
}
