/*
 * Serializable holder for a cheats entry that is being sent or edited, with a static slot through
 * which screens share a single instance. Fields are set and read through plain getters and setters
 * that do no checks. The list getters return the stored list itself, so a caller that changes the
 * returned list changes the holder. getCheatsVo returns null until an instance has been stored.
 */
package com.garritia.youchi.activity.send.cheats.vo;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("serial")
public class StaticCheatsVo implements Serializable {
	/**
	 * Public, so it can also be assigned directly without setCheatsVo; as a static field it is not
	 * part of an instance's serialized form.
	 */
	public static StaticCheatsVo cheatsVo;

	private String description;			//用处
	private String difficulty;			//难度
	private int difficultyIndex;		//难度选择
	private int maxSpendTime;			//最长耗时
	private int minSpendTime;			//最短耗时
	private String name;				//名称
	private String recipeFile;			//效果文件路径
	private List<StaticRecipeMaterialVo> recipeMaterialVoList;		//用料清单
	private List<StaticRecipeStepVo> recipeStepVoList;				//步骤
	private int spendTimeIndex;     	//专用于标识选项的位置 时间
	private int youchiId;
	private int cheatsId;				//攻略Id
	private boolean isUpadateState;		//是否为修改状态
	private int recipeFileHeight;				//高
	private int recipeFileWidth;				//宽

	public int getRecipeFileHeight() {
		return recipeFileHeight;
	}

	public void setRecipeFileHeight(int recipeFileHeight) {
		this.recipeFileHeight = recipeFileHeight;
	}

	public int getRecipeFileWidth() {
		return recipeFileWidth;
	}

	public void setRecipeFileWidth(int recipeFileWidth) {
		this.recipeFileWidth = recipeFileWidth;
	}

	public static StaticCheatsVo getCheatsVo() {
		return cheatsVo;
	}

	public static void setCheatsVo(StaticCheatsVo cheatsVo) {
		StaticCheatsVo.cheatsVo = cheatsVo;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDifficulty() {
		return difficulty;
	}

	public void setDifficulty(String difficulty) {
		this.difficulty = difficulty;
	}

	public int getDifficultyIndex() {
		return difficultyIndex;
	}

	public void setDifficultyIndex(int difficultyIndex) {
		this.difficultyIndex = difficultyIndex;
	}

	public int getMaxSpendTime() {
		return maxSpendTime;
	}

	public void setMaxSpendTime(int maxSpendTime) {
		this.maxSpendTime = maxSpendTime;
	}

	public int getMinSpendTime() {
		return minSpendTime;
	}

	public void setMinSpendTime(int minSpendTime) {
		this.minSpendTime = minSpendTime;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getRecipeFile() {
		return recipeFile;
	}

	public void setRecipeFile(String recipeFile) {
		this.recipeFile = recipeFile;
	}

	/**
	 * Returns the stored material list itself, or null if none was set.
	 */
	public List<StaticRecipeMaterialVo> getRecipeMaterialVoList() {
		return recipeMaterialVoList;
	}

	public void setRecipeMaterialVoList(
			List<StaticRecipeMaterialVo> recipeMaterialVoList) {
		this.recipeMaterialVoList = recipeMaterialVoList;
	}

	/**
	 * Returns the stored step list itself, not a copy, or null if none was set;
	 * SendCheatsTwoActivity edits the returned list in place.
	 */
	public List<StaticRecipeStepVo> getRecipeStepVoList() {
		return recipeStepVoList;
	}

	/**
	 * Stores the given list itself, so a caller keeps sharing it with the holder after the call.
	 */
	public void setRecipeStepVoList(List<StaticRecipeStepVo> recipeStepVoList) {
		this.recipeStepVoList = recipeStepVoList;
	}

	public int getSpendTimeIndex() {
		return spendTimeIndex;
	}

	public void setSpendTimeIndex(int spendTimeIndex) {
		this.spendTimeIndex = spendTimeIndex;
	}

	public int getYouchiId() {
		return youchiId;
	}

	public void setYouchiId(int youchiId) {
		this.youchiId = youchiId;
	}

	public int getCheatsId() {
		return cheatsId;
	}

	public void setCheatsId(int cheatsId) {
		this.cheatsId = cheatsId;
	}

	/**
	 * Names keep the field's spelling, so any caller must use isUpadateState and setIsUpadateState
	 * as written.
	 */
	public boolean isUpadateState() {
		return isUpadateState;
	}

	public void setIsUpadateState(boolean isUpadateState) {
		this.isUpadateState = isUpadateState;
	}
	
}
