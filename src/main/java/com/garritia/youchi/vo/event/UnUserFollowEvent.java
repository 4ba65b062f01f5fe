package com.garritia.youchi.vo.event;

/**
 * EventBus event: a user was unfollowed.
 */
public class UnUserFollowEvent {
    private long id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
