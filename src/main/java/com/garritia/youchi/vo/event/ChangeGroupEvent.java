package com.garritia.youchi.vo.event;

/**
 * Posted when the user left, dissolved or joined a group buy; id is the group buy id.
 */
public class ChangeGroupEvent {
    private int id;

    public ChangeGroupEvent(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
