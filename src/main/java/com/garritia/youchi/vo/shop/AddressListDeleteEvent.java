package com.garritia.youchi.vo.shop;

/**
 * EventBus event: the address with this id was deleted.
 */
public class AddressListDeleteEvent {

    private int id;//userAddressId

    public int getId() {
        return id;
    }
}
