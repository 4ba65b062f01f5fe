/*
 * Records one like on a Youchi: the Youchi's id, the liking user's id and image path, and
 * optionally the Youchi object, all through plain getters and setters.
 */
package com.garritia.youchi.vo.serverobj;

import com.garritia.youchi.vo.serverobj.base.AbstractEntity;

/**
 * 游迟点赞表
 */
public class YouchiLike extends AbstractEntity {

	private static final long serialVersionUID = 1L;
	private Long youchiId;
	private Long userId;
	private String userImagePath;
	/**
	 * Set independently of youchiId, so setting one leaves the other unchanged; it stays null
	 * until setYouchi runs.
	 */
	private Youchi youchi;
	
	public Long getYouchiId() {
		return youchiId;
	}
	public void setYouchiId(Long youchiId) {
		this.youchiId = youchiId;
	}
	public Long getUserId() {
		return userId;
	}
	public void setUserId(Long userId) {
		this.userId = userId;
	}
	public Youchi getYouchi() {
		return youchi;
	}
	public void setYouchi(Youchi youchi) {
		this.youchi = youchi;
	}
	public String getUserImagePath() {
		return userImagePath;
	}
	public void setUserImagePath(String userImagePath) {
		this.userImagePath = userImagePath;
	}
}
