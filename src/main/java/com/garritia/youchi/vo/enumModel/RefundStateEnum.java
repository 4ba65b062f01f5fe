package com.garritia.youchi.vo.enumModel;

/**
 * Refund state of an order; 0 means no refund was asked for.
 */
public enum RefundStateEnum {
    未申请退款_默认(0, "未申请退款");

    private int number;
    private String name;
    private RefundStateEnum(int number, String name){
        this.number = number;
        this.name = name;
    }
    public int getNumber() {
        return number;
    }
    public String getName() {
        return name;
    }
}
