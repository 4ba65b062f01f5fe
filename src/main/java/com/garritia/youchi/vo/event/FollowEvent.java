/*
 * Carries a follow state and a user id as ints, both stored unchecked and changeable through
 * setters.
 */
package com.garritia.youchi.vo.event;

public class FollowEvent {
	private int followState ;
	private int userId ;

	public int getFollowState() {
		return followState;
	}

	public void setFollowState(int followState) {
		this.followState = followState;
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public FollowEvent(int followState, int userId) {
		super();
		this.followState = followState;
		this.userId = userId;
	}
	
	
}
