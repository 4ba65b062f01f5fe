package com.garritia.youchi.vo;

import java.util.List;

/**
 * Placeholder list used by screens that show test rows.
 */
public class TestVo {
    private List<Test> content;

    public List<Test> getContent() {
        return content;
    }

    public void setContent(List<Test> content) {
        this.content = content;
    }
}
