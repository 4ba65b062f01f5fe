/*
 * Carries an action type and a cheats id as plain ints; the class applies no check or meaning to
 * either value.
 */
package com.garritia.youchi.vo.event;

public class CheatsFavoriteEvent {
	private int actionType ;
	private int cheatsId ;

	public CheatsFavoriteEvent(int actionType, int cheatsId) {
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
