/*
 * Carries an action type and a cheats id as ints; the class neither validates nor interprets
 * either value.
 */
package com.garritia.youchi.vo.event;

public class FavoriteEvent {
	private int actionType ;
	private int cheatsId ;

	public FavoriteEvent(int actionType, int cheatsId) {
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
