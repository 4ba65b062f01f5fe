/*
 * Carries an action type, a cheats id and a like count, all plain ints stored without checks.
 */
package com.garritia.youchi.vo.event;

public class LikeEvent {
	private int actionType ;
	private int cheatsId ;
	/**
	 * Taken as given from the sender; the class neither derives nor bounds it, so it may be
	 * negative.
	 */
	private int likeCount ;

	public LikeEvent(int actionType, int cheatsId, int likeCount) {
		super();
		this.actionType = actionType;
		this.cheatsId = cheatsId;
		this.likeCount = likeCount;
	}
	
	public int getLikeCount() {
		return likeCount;
	}

	public void setLikeCount(int likeCount) {
		this.likeCount = likeCount;
	}

	public int getActionType() {
		return actionType;
	}

	public void setActionType(int actionType) {
		this.actionType = actionType;
	}

	public int getCheatsId() {
		return cheatsId;
	}

	public void setCheatsId(int cheatsId) {
		this.cheatsId = cheatsId;
	}
}
