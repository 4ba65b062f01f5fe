/*
 * Holds one recipe as a plain data object: descriptive text, category and image references,
 * Long-valued flag fields, time bounds, author display data, certification and review markers,
 * counts, and lists of related objects. Every field is read and written through paired getters and
 * setters that hold no logic of their own. Boxed fields start as null until set, while
 * isApprovaled, isFavorite and clickLike are primitive ints and read 0 by default. Count fields
 * are stored values, not derived from the matching lists, so a caller that fills a list must set
 * its count separately if the two are meant to agree.
 */
package com.garritia.youchi.vo.serverobj;

import com.garritia.youchi.vo.serverobj.base.AbstractEntity;

import java.util.List;

/**
 * 食谱实体类
 */
public class Recipe extends AbstractEntity {
	
	/**
	 * Returned by the static getSerialVersionUID near the end of the class.
	 */
	private static final long serialVersionUID = 1L;
	private Long categoryId;
	private String categoryName;
	private String effect;
	private Long imageId;
	private String imagePath;
	private String name;
	private String tips;
	/**
	 * temperatureFlag, monthFlag, pmFlag, humidityFlag and stateFlag are boxed Longs that this
	 * class gives no meaning to. Each stays null until its setter is called.
	 */
	private Long temperatureFlag;
	private Long monthFlag;
	private Long pmFlag;
	/**
	 * Only stored: nothing in this class counts matches, so it is null unless a caller sets it.
	 */
	private Integer matchCount; // 匹配的个数
	private Long humidityFlag;
	private Long stateFlag;
	/**
	 * The two spend-time bounds are set independently and never compared, so no ordering between
	 * minSpendTime and maxSpendTime is checked here.
	 */
	private Long maxSpendTime;
	private Long minSpendTime;
	private String description;
	private String html5Path;
	private Long userId;// 来源，0为官方
	private String userName;
	private String userImage;
	private String levelName;
	private Long commentCount;
	private Long likeCount;
	/**
	 * Certification and review each pair a user id with a date kept as a String, so this class
	 * imposes no date format.
	 */
	private Long certificatedBy;
	private String certificatedDate;
	private Long approvaledBy;
	private String approvaledDate;
	private String difficulty; // 难度等级
	private String suitableFor; // 适合人群
	/**
	 * Held apart from recipeStepList, and setting the list leaves this count unchanged. For
	 * example, a list of 5 steps with stepCount never set still reads null.
	 */
	private Long stepCount; // 食谱包含步骤的个数
	
	/**
	 * 1:已认证
	 */
	private Integer isCertificated = 0;
	
	/**
	 * 该食谱是否已审核
	 * 1:已审核
	 */
	private int isApprovaled = 0;
	
	/**
	 * 是否收藏过该食谱
	 * 0：未收藏
	 * 1：已收藏
	 */
	private int isFavorite;
	
	/**
	 * 是否点过赞
	 * 0：未点赞
	 * 1：已点赞
	 */
	private int clickLike;
	
	/**
	 * Each list is null until its setter runs, and the getters hand back the stored reference, so
	 * check for null before iterating.
	 */
	private List<Youchi> youchiList;
	private List<RecipeState> recipeStateList;
	private List<RecipeMaterial> recipeMaterialList;
	private List<RecipeAssistant> recipeAssistantList;
	private List<RecipeStep> recipeStepList;
	private List<RecipeComment> recipeCommentList;
	private List<RecipeLike> recipeLikeList;

	public Long getApprovaledBy() {
		return approvaledBy;
	}
	public void setApprovaledBy(Long approvaledBy) {
		this.approvaledBy = approvaledBy;
	}
	public String getApprovaledDate() {
		return approvaledDate;
	}
	public void setApprovaledDate(String approvaledDate) {
		this.approvaledDate = approvaledDate;
	}
	public Long getCategoryId() {
		return categoryId;
	}
	public void setCategoryId(Long categoryId) {
		this.categoryId = categoryId;
	}
	public String getCategoryName() {
		return categoryName;
	}
	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}
	public Long getCertificatedBy() {
		return certificatedBy;
	}
	public void setCertificatedBy(Long certificatedBy) {
		this.certificatedBy = certificatedBy;
	}
	public String getCertificatedDate() {
		return certificatedDate;
	}
	public void setCertificatedDate(String certificatedDate) {
		this.certificatedDate = certificatedDate;
	}
	/**
	 * Primitive int, so this returns 0 when it was never set.
	 */
	public int getClickLike() {
		return clickLike;
	}
	public void setClickLike(int clickLike) {
		this.clickLike = clickLike;
	}
	/**
	 * Kept apart from recipeCommentList, so the list's size and this count can differ.
	 */
	public Long getCommentCount() {
		return commentCount;
	}
	public void setCommentCount(Long commentCount) {
		this.commentCount = commentCount;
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
	public String getEffect() {
		return effect;
	}
	public void setEffect(String effect) {
		this.effect = effect;
	}
	public String getHtml5Path() {
		return html5Path;
	}
	public void setHtml5Path(String html5Path) {
		this.html5Path = html5Path;
	}
	public Long getHumidityFlag() {
		return humidityFlag;
	}
	public void setHumidityFlag(Long humidityFlag) {
		this.humidityFlag = humidityFlag;
	}
	public Long getImageId() {
		return imageId;
	}
	public void setImageId(Long imageId) {
		this.imageId = imageId;
	}
	public String getImagePath() {
		return imagePath;
	}
	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}
	public int getIsApprovaled() {
		return isApprovaled;
	}
	public void setIsApprovaled(int isApprovaled) {
		this.isApprovaled = isApprovaled;
	}
	/**
	 * isCertificated starts at 0, but setIsCertificated(null) makes this return null, and
	 * assigning the result to an int would then throw NullPointerException.
	 */
	public Integer getIsCertificated() {
		return isCertificated;
	}
	public void setIsCertificated(Integer isCertificated) {
		this.isCertificated = isCertificated;
	}
	public int getIsFavorite() {
		return isFavorite;
	}
	public void setIsFavorite(int isFavorite) {
		this.isFavorite = isFavorite;
	}
	public String getLevelName() {
		return levelName;
	}
	public void setLevelName(String levelName) {
		this.levelName = levelName;
	}
	/**
	 * Not recomputed from recipeLikeList; it changes only through setLikeCount.
	 */
	public Long getLikeCount() {
		return likeCount;
	}
	public void setLikeCount(Long likeCount) {
		this.likeCount = likeCount;
	}
	public Integer getMatchCount() {
		return matchCount;
	}
	public void setMatchCount(Integer matchCount) {
		this.matchCount = matchCount;
	}
	public Long getMaxSpendTime() {
		return maxSpendTime;
	}
	public void setMaxSpendTime(Long maxSpendTime) {
		this.maxSpendTime = maxSpendTime;
	}
	public Long getMinSpendTime() {
		return minSpendTime;
	}
	public void setMinSpendTime(Long minSpendTime) {
		this.minSpendTime = minSpendTime;
	}
	public Long getMonthFlag() {
		return monthFlag;
	}
	public void setMonthFlag(Long monthFlag) {
		this.monthFlag = monthFlag;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public Long getPmFlag() {
		return pmFlag;
	}
	public void setPmFlag(Long pmFlag) {
		this.pmFlag = pmFlag;
	}
	/**
	 * The list setters store the caller's list object itself, so later changes made through either
	 * reference appear in the other.
	 */
	public List<RecipeAssistant> getRecipeAssistantList() {
		return recipeAssistantList;
	}
	public void setRecipeAssistantList(List<RecipeAssistant> recipeAssistantList) {
		this.recipeAssistantList = recipeAssistantList;
	}
	public List<RecipeComment> getRecipeCommentList() {
		return recipeCommentList;
	}
	public void setRecipeCommentList(List<RecipeComment> recipeCommentList) {
		this.recipeCommentList = recipeCommentList;
	}
	public List<RecipeLike> getRecipeLikeList() {
		return recipeLikeList;
	}
	public void setRecipeLikeList(List<RecipeLike> recipeLikeList) {
		this.recipeLikeList = recipeLikeList;
	}
	public List<RecipeMaterial> getRecipeMaterialList() {
		return recipeMaterialList;
	}
	public void setRecipeMaterialList(List<RecipeMaterial> recipeMaterialList) {
		this.recipeMaterialList = recipeMaterialList;
	}
	public List<RecipeState> getRecipeStateList() {
		return recipeStateList;
	}
	public void setRecipeStateList(List<RecipeState> recipeStateList) {
		this.recipeStateList = recipeStateList;
	}
	public List<RecipeStep> getRecipeStepList() {
		return recipeStepList;
	}
	public void setRecipeStepList(List<RecipeStep> recipeStepList) {
		this.recipeStepList = recipeStepList;
	}
	/**
	 * Static accessor for the constant: it returns 1 and reads no instance state.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}
	public Long getStateFlag() {
		return stateFlag;
	}
	public void setStateFlag(Long stateFlag) {
		this.stateFlag = stateFlag;
	}	
	public Long getStepCount() {
		return stepCount;
	}
	public void setStepCount(Long stepCount) {
		this.stepCount = stepCount;
	}
	public String getSuitableFor() {
		return suitableFor;
	}
	public void setSuitableFor(String suitableFor) {
		this.suitableFor = suitableFor;
	}
	public Long getTemperatureFlag() {
		return temperatureFlag;
	}
	public void setTemperatureFlag(Long temperatureFlag) {
		this.temperatureFlag = temperatureFlag;
	}
	public String getTips() {
		return tips;
	}
	public void setTips(String tips) {
		this.tips = tips;
	}
	/**
	 * Boxed Long, so it is null when unset. An expression like userId == 0 unboxes it and throws
	 * NullPointerException in that case.
	 */
	public Long getUserId() {
		return userId;
	}
	public void setUserId(Long userId) {
		this.userId = userId;
	}
	public String getUserImage() {
		return userImage;
	}
	public void setUserImage(String userImage) {
		this.userImage = userImage;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public List<Youchi> getYouchiList() {
		return youchiList;
	}
	public void setYouchiList(List<Youchi> youchiList) {
		this.youchiList = youchiList;
	}
	
}
