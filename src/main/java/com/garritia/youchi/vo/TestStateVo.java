/*
 * Holds one int index, set only by the one-argument constructor; the no-argument constructor
 * leaves it at 0.
 */
package com.garritia.youchi.vo;

public class TestStateVo {
	private int index;

	public TestStateVo(int index) {
		this.index = index;
	}
	public TestStateVo() {
	}
}
