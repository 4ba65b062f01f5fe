package com.garritia.youchi.vo.serverobj.base;

import java.io.Serializable;

/**
 * Base of the older server entities: id and creation date.
 */
public class AbstractEntity implements Serializable {
    private Long id;
    private String createdDate;

    public Long getId() {
        return id;
    }

    public String getCreatedDate() {
        return createdDate;
    }
}
