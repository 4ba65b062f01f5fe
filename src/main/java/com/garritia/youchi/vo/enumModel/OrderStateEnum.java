/*
 * Pairs each order state with an int code from 0 to 9 and a label, which getValueByNumber looks
 * up.
 */
package com.garritia.youchi.vo.enumModel;

public enum OrderStateEnum {
    未审核(0,"未审核"),
    已审核(1,"已审核"),
    已取消(2,"已取消"),
    无效(3,"无效"),
    未付款已过期(4,"未付款已过期"),
    已完成(5,"已完成"),
    已退款(6,"已退款"),
    取消订单中(7,"取消订单中"),
    /**
     * For this entry and the next, getName returns the label given second, which differs from the
     * constant's own name().
     */
    部分人已经付款(8,"部分已结算"),
    全部人已经付款(9,"全部人已结算");

    private int number;
    private String name;
    private OrderStateEnum(int number, String name){
        this.number = number;
        this.name = name;
    }
    /**
     * Linear scan over the constants; any code outside 0 to 9 returns the empty string.
     */
    public static String getValueByNumber(int number) {
        for (OrderStateEnum oe : OrderStateEnum.values()) {
            if (oe.getNumber() == number) {
                return oe.getName();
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
