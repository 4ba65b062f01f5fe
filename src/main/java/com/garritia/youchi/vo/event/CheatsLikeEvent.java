/*
 * Carries an action type and a cheats id as plain ints, stored unchecked and changeable through
 * setters.
 */
package com.garritia.youchi.vo.event;

public class CheatsLikeEvent {
	private int actionType ;
	private int cheatsId ;

	public CheatsLikeEvent(int actionType, int cheatsId) {
		super();
		this.actionType = actionType;
		this.cheatsId = cheatsId;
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
