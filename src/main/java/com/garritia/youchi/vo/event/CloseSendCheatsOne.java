/*
 * Carries one isCleanVo flag chosen by the sender.
 */
package com.garritia.youchi.vo.event;

/**
 * @Description : 发布攻略第一步  完成
 */
public class CloseSendCheatsOne {
	/**
	 * The false initializer never survives, since the constructor always assigns the argument.
	 */
	private boolean isCleanVo = false;
    public CloseSendCheatsOne(boolean isCleanVo) {
        this.isCleanVo = isCleanVo;
    }

    public boolean isCleanVo() {
        return isCleanVo;
    }

    public void setIsCleanVo(boolean isCleanVo) {
        this.isCleanVo = isCleanVo;
    }
}
