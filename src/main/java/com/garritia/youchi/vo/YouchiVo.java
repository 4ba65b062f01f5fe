/*
 * Read-only page of Youchi entries and a last-page flag; the class offers getters only.
 */
package com.garritia.youchi.vo;

import com.garritia.youchi.vo.serverobj.Youchi;
import java.util.List;

/**
 * Page of foodie-home entries.
 */
public class YouchiVo {
    private List<Youchi> content;
    private boolean lastPage;

    public List<Youchi> getContent() {
        return content;
    }

    public boolean isLastPage() {
        return lastPage;
    }
}
