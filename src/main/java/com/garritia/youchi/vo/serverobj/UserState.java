/*
 * A state the user picked, reduced to its id and name, both read-only.
 */
package com.garritia.youchi.vo.serverobj;

/**
 * A state the user picked.
 */
public class UserState {
    private Long stateId;
    private String stateName;

    public Long getStateId() {
        return stateId;
    }

    public String getStateName() {
        return stateName;
    }
}
