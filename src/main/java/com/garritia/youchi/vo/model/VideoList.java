/*
 * Pairs one page of Video items with its PageInfo. Both are null until set, and nothing checks the
 * list length against PageInfo's size.
 */
package com.garritia.youchi.vo.model;

import java.util.List;

/**
 * One page of videos with its paging info.
 */
public class VideoList {
    private List<Video> videoList;
    private PageInfo pageInfo;

    public List<Video> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<Video> videoList) {
        this.videoList = videoList;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }
}
