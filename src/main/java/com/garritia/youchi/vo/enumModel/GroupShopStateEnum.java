/*
 * Pairs each state constant with an int code and a display label, and getValueByNumber turns a
 * stored code back into that label.
 */
package com.garritia.youchi.vo.enumModel;

public enum GroupShopStateEnum {
    未发起结算(1,"未发起结算"),
    发起结算中(2, "发起结算中"),
    未提交過訂單(3, "未提交過訂單"),
    提交過訂單并未支付(4, "提交過訂單并未支付"),
    提交過訂單并已支付(5, "提交過訂單并已支付"),

    团拼已经完成(7, "团拼已经完成");

    private int number;
    private String name;
    private GroupShopStateEnum(int number,String name){
        this.number = number;
        this.name = name;
    }
    /**
     * Scans values() in declaration order and returns the first label whose code matches; no
     * constant has code 6, so 6 returns the empty string.
     */
    public static String getValueByNumber(int number) {
        for (GroupShopStateEnum groupShopStateEnum : GroupShopStateEnum.values()) {
            if (groupShopStateEnum.getNumber() == number) {
                return groupShopStateEnum.getName();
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
