/*
 * Pairs each shipping state with an int code from 0 to 3 and a label for display.
 */
package com.garritia.youchi.vo.enumModel;

public enum ShippingStateEnum {
    未发货(0,"未发货"),
    已发货(1,"已发货"),
    已收货(2,"已收货"),
    部分收货(3, "部分收货");


    private int number;
    private String name;
    private ShippingStateEnum(int number, String name){
        this.number = number;
        this.name = name;
    }
    /**
     * Walks the constants in order and returns the matching label; any code outside 0 to 3, for
     * example -1, yields the empty string.
     */
    public static String getValueByNumber(int number) {
        for (ShippingStateEnum se : ShippingStateEnum.values()) {
            if (se.getNumber() == number) {
                return se.getName();
            }
        }
        return "";
    }
    public int getNumber() {
        return number;
    }
    public void setNumber(int number) {
        this.number = number;
    }
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
}
