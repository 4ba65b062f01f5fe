/*
 * Holds one state entry as getters and setters over a name, a description, and two images (round
 * and square), each kept as an id plus a path. The id and path of each image are set separately,
 * so nothing here keeps them matched, and each field stays null until set.
 */
package com.garritia.youchi.vo.serverobj;

import com.garritia.youchi.vo.serverobj.base.AbstractEntity;

/**
 * 目前的状态
 */
public class State extends AbstractEntity {

	private static final long serialVersionUID = 1L;
	private String name;
	private Long roundImageId;
	private Long squareImageId;
	private String roundImagePath;
	private String squareImagePath;
	private String description;
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public Long getRoundImageId() {
		return roundImageId;
	}
	public void setRoundImageId(Long roundImageId) {
		this.roundImageId = roundImageId;
	}
	public Long getSquareImageId() {
		return squareImageId;
	}
	public void setSquareImageId(Long squareImageId) {
		this.squareImageId = squareImageId;
	}
	public String getRoundImagePath() {
		return roundImagePath;
	}
	public void setRoundImagePath(String roundImagePath) {
		this.roundImagePath = roundImagePath;
	}
	public String getSquareImagePath() {
		return squareImagePath;
	}
	public void setSquareImagePath(String squareImagePath) {
		this.squareImagePath = squareImagePath;
	}
	
	
}
