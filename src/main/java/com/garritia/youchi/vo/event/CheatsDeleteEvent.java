package com.garritia.youchi.vo.event;

/**
 * Posted after a recipe was deleted; id is the recipe id.
 */
public class CheatsDeleteEvent {
    private int id;

    public CheatsDeleteEvent(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
