/*
 * Pairs the two payment states with codes 0 and 1 and their labels.
 */
package com.garritia.youchi.vo.enumModel;

public enum PayStateEnum {
	未付款(0, "未付款"),
	已付款(1,"已付款");
	private PayStateEnum(int number,String name){
		this.number = number;
		this.name = name;
	}
	/**
	 * Returns the label for code 0 or 1, and the empty string for any other code, such as 2.
	 */
	public static String getValueByNumber(int number) {  
        for (PayStateEnum pe : PayStateEnum.values()) {  
            if (pe.getNumber() == number) {  
                return pe.getName();  
            }  
        }  
        return "";  
    }
	
	private int number;
	private String name;
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public int getNumber() {
		return number;
	}
	public void setNumber(int number) {
		this.number = number;
	}
	
}
