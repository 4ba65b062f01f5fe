package com.garritia.youchi.vo.shop.group;

/**
 * Content of a scanned QR code. type 9 is a 团拼 code and its action is the group id.
 */
public class GroupBuyQRCode {

    private int type;
    private int action;

    public int getType() {
        return type;
    }

    public int getAction() {
        return action;
    }
}
