/*
 * Groups the four result lists of one search (users, foodie-home photos, news and videos), each
 * with its own getter and setter. The lists are independent of one another: any of them may be
 * null or empty while the others hold results.
 */
package com.garritia.youchi.vo;

import com.garritia.youchi.vo.model.FansUser;
import com.garritia.youchi.vo.model.FoodieHome;
import com.garritia.youchi.vo.model.NewsList;
import com.garritia.youchi.vo.model.Video;

import java.util.List;

/**
 * Result of a search over users, random photos, news and videos.
 */
public class SearchVo {
    private List<FansUser> userList;
    /**
     * Holds FoodieHome items under the name youchiList, which its getter and setter keep.
     */
    private List<FoodieHome> youchiList;
    private List<NewsList> newsList;
    private List<Video> videoList;

    public List<FansUser> getUserList() {
        return userList;
    }

    public void setUserList(List<FansUser> userList) {
        this.userList = userList;
    }

    public List<FoodieHome> getYouchiList() {
        return youchiList;
    }

    public void setYouchiList(List<FoodieHome> youchiList) {
        this.youchiList = youchiList;
    }

    public List<NewsList> getNewsList() {
        return newsList;
    }

    public void setNewsList(List<NewsList> newsList) {
        this.newsList = newsList;
    }

    public List<Video> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<Video> videoList) {
        this.videoList = videoList;
    }
}
