package com.garritia.youchi.vo.event;

/**
 * Posted after a random photo was deleted; id is the random photo id.
 */
public class RandomPhotoDelete {
    private int id;

    public RandomPhotoDelete(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
