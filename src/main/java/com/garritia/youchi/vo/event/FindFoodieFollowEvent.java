package com.garritia.youchi.vo.event;

/**
 * EventBus event: a user was followed from the older find screens.
 */
public class FindFoodieFollowEvent {
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
