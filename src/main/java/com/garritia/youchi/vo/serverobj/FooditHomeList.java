/*
 * One page of Youchi entries under content, with a lastPage flag; both are read-only because the
 * class has no setters.
 */
package com.garritia.youchi.vo.serverobj;

import java.util.List;

/**
 * Page of foodie-home entries.
 */
public class FooditHomeList {
    private List<Youchi> content;
    private boolean lastPage;

    public List<Youchi> getContent() {
        return content;
    }

    public boolean isLastPage() {
        return lastPage;
    }
}
