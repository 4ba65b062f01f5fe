/*
 * Holds one Youchi entry as a data object: the author's id and display fields, a type code, and a
 * recipe link kept both as recipeId and as a Recipe object. It also carries an image, counts,
 * photo and like lists, and the per-viewer clickLike marker. Accessors only store and return
 * values, and toString renders every field after the inherited text. Counts are stored apart from
 * the lists they describe, so setting a list leaves likeCount, commentCount and stepCount
 * unchanged.
 */
package com.garritia.youchi.vo.serverobj;

import com.garritia.youchi.vo.serverobj.base.AbstractEntity;

import java.util.List;

/**
 * 游迟实体类
 */
public class Youchi extends AbstractEntity {

	private static final long serialVersionUID = 1L;
	private Long userId;
	/**
	 * A String code, so matching it against READILY_BEAT, SHARE_RECIPE or FOLLOW_RECIPE needs
	 * equals, since == compares String references.
	 */
	private String youchiType;
	private String userName;
	private String userImage;
	private String levelName;
	
	/**
	 * recipeId and the recipe field are set independently; setting one does not update the other.
	 */
	private Long recipeId; // 食谱id
	private Long imageId;
	private String imagePath;
	private String description; // 描述(备注)
	private Long stepCount; // 步骤数
	/**
	 * Not recomputed from youchiLikeList. For example, a list of 3 likes with likeCount never set
	 * still reads null.
	 */
	private Long likeCount; // 点赞数
	private Long commentCount; // 评论数
	
	private List<YouchiPhoto> youchiPhotoList; // 游迟图片列表
	private List<YouchiLike> youchiLikeList; // 游迟点赞列表
	private Recipe recipe;
	
	private Integer clickLike = 0; // 是否点过赞 1：是
	
	// 游迟的类型
	/**
	 * 即烹即食
	 */
	public static final String READILY_BEAT = "1";
	/**
	 * 分享食谱
	 */
	public static final String SHARE_RECIPE = "2";
	/**
	 * 追食谱
	 */
	public static final String FOLLOW_RECIPE = "3";
	
	public Long getUserId() {
		return userId;
	}
	public void setUserId(Long userId) {
		this.userId = userId;
	}
	public String getYouchiType() {
		return youchiType;
	}
	public void setYouchiType(String youchiType) {
		this.youchiType = youchiType;
	}
	public Long getRecipeId() {
		return recipeId;
	}
	public void setRecipeId(Long recipeId) {
		this.recipeId = recipeId;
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
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public Long getStepCount() {
		return stepCount;
	}
	public void setStepCount(Long stepCount) {
		this.stepCount = stepCount;
	}
	public Long getLikeCount() {
		return likeCount;
	}
	public void setLikeCount(Long likeCount) {
		this.likeCount = likeCount;
	}
	public Long getCommentCount() {
		return commentCount;
	}
	public void setCommentCount(Long commentCount) {
		this.commentCount = commentCount;
	}
	
	public List<YouchiPhoto> getYouchiPhotoList() {
		return youchiPhotoList;
	}
	public void setYouchiPhotoList(List<YouchiPhoto> youchiPhotoList) {
		this.youchiPhotoList = youchiPhotoList;
	}
	public Recipe getRecipe() {
		return recipe;
	}
	public void setRecipe(Recipe recipe) {
		this.recipe = recipe;
	}
	public List<YouchiLike> getYouchiLikeList() {
		return youchiLikeList;
	}
	public void setYouchiLikeList(List<YouchiLike> youchiLikeList) {
		this.youchiLikeList = youchiLikeList;
	}
	public String getUserName() {
		return userName;
	}
	/**
	 * Static accessor returning the constant 1; it reads no instance state.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getUserImage() {
		return userImage;
	}
	public void setUserImage(String userImage) {
		this.userImage = userImage;
	}
	public String getLevelName() {
		return levelName;
	}
	public void setLevelName(String levelName) {
		this.levelName = levelName;
	}
	
	/**
	 * clickLike starts at 0, but setClickLike(null) makes this return null, and unboxing that to
	 * an int would throw NullPointerException.
	 */
	public Integer getClickLike() {
		return clickLike;
	}
	public void setClickLike(Integer clickLike) {
		this.clickLike = clickLike;
	}
	@Override
	public String toString() {
		// Wraps super.toString() in braces, then lists each field. String fields are single-quoted
		// and unset fields print as null. recipe and the lists print through their own toString,
		// so the output grows with them. description comes last, out of declaration order.
		return "{"+super.toString()+"}" +
				"Youchi{" +
				"userId=" + userId +
				", youchiType='" + youchiType + '\'' +
				", userName='" + userName + '\'' +
				", userImage='" + userImage + '\'' +
				", levelName='" + levelName + '\'' +
				", recipeId=" + recipeId +
				", imageId=" + imageId +
				", imagePath='" + imagePath + '\'' +
				", stepCount=" + stepCount +
				", likeCount=" + likeCount +
				", commentCount=" + commentCount +
				", youchiPhotoList=" + youchiPhotoList +
				", youchiLikeList=" + youchiLikeList +
				", recipe=" + recipe +
				", clickLike=" + clickLike +
				", description='" + description + '\'' +
				'}';
	}
}
