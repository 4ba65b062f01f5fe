/*
 * A Serializable bean with one getter and setter per field and no validation. Every value, null
 * included, is stored as given.
 */
package com.garritia.youchi.activity.send.cheats.vo;

import java.io.Serializable;

/**
 * One step of a recipe draft. id is null for a new step; file is a local path or a server path.
 */
public class StaticRecipeStepVo implements Serializable {
    /**
     * A fixed serialVersionUID keeps already serialized steps readable while the field layout
     * stays compatible.
     */
    private static final long serialVersionUID = 1L;

    private Long id;
    /**
     * seqNo is a primitive int and reads 0 until set, while id reads null.
     */
    private int seqNo;
    private String file;
    /**
     * fileWidth and fileHeight may be null. Unboxing a null value into an int throws
     * NullPointerException.
     */
    private Integer fileWidth;
    private Integer fileHeight;
    private String description;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getSeqNo() {
        return seqNo;
    }

    public void setSeqNo(int seqNo) {
        this.seqNo = seqNo;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public Integer getFileWidth() {
        return fileWidth;
    }

    public void setFileWidth(Integer fileWidth) {
        this.fileWidth = fileWidth;
    }

    public Integer getFileHeight() {
        return fileHeight;
    }

    public void setFileHeight(Integer fileHeight) {
        this.fileHeight = fileHeight;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
