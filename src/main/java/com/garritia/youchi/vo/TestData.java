/*
 * Wraps one mutable int state, which is 0 unless a constructor or the setter supplies another
 * value.
 */
package com.garritia.youchi.vo;

public class TestData {
	private int state ;

	public TestData(int state) {
		this.state = state;
	}
	public TestData() {
	}
	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}
	
}
