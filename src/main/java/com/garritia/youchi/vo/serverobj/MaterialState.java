package com.garritia.youchi.vo.serverobj;

/**
 * Link of a material to a state.
 */
public class MaterialState {
    private Long id;
    private Long materialId;
    private Long stateId;

    public Long getId() {
        return id;
    }

    public Long getMaterialId() {
        return materialId;
    }

    public Long getStateId() {
        return stateId;
    }
}
