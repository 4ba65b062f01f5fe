/*
 * Combines a list of video banners with a single VideoList object in one bean. Unlike the other
 * page beans it has no PageInfo field of its own, and Gson fills both fields by name.
 */
package com.garritia.youchi.vo;

import com.garritia.youchi.vo.model.VideoBanner;
import com.garritia.youchi.vo.model.VideoList;

import java.util.List;

public class VideoJointVo {
    private List<VideoBanner> videoBannerList;
    private VideoList videoList;

    public List<VideoBanner> getVideoBannerList() {
        return videoBannerList;
    }

    public void setVideoBannerList(List<VideoBanner> videoBannerList) {
        this.videoBannerList = videoBannerList;
    }

    public VideoList getVideoList() {
        return videoList;
    }

    public void setVideoList(VideoList videoList) {
        this.videoList = videoList;
    }
}
