package com.garritia.youchi.vo.event;

/**
 * Posted after a video was added to (actionType 1) or removed from (0) the favourites; id is the video id.
 */
public class VideoFavoriteEvent {
    private int actionType;
    private int id;

    public VideoFavoriteEvent(int actionType, int id) {
        this.actionType = actionType;
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
