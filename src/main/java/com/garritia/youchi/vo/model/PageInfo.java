package com.garritia.youchi.vo.model;

/**
 * Paging info of a list result: whether this is the last page, the page size and the total count.
 */
public class PageInfo {
    private boolean lastPage;
    private int size;
    private int totalElements;

    public boolean isLastPage() {
        return lastPage;
    }

    public void setLastPage(boolean lastPage) {
        this.lastPage = lastPage;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getTotalElements() {
        return totalElements;
    }

    public void setTotalElements(int totalElements) {
        this.totalElements = totalElements;
    }
}
