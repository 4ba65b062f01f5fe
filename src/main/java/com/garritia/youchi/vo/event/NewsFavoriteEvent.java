/*
 * Carries a favorite flag, a news id and a like count for one news item.
 */
package com.garritia.youchi.vo.event;

public class NewsFavoriteEvent {
	/**
	 * This is an int rather than a boolean, so the class leaves its allowed values to senders and
	 * receivers.
	 */
	private int isFavorite ;
	private int newsId ;
	private int likeCount ;
	public int getLikeCount() {
		return likeCount;
	}
	public void setLikeCount(int likeCount) {
		this.likeCount = likeCount;
	}
	public NewsFavoriteEvent(int isFavorite, int newsId, int likeCount) {
		super();
		this.isFavorite = isFavorite;
		this.newsId = newsId;
		this.likeCount = likeCount;
	}
	public int getIsFavorite() {
		return isFavorite;
	}
	public void setIsFavorite(int isFavorite) {
		this.isFavorite = isFavorite;
	}
	public int getNewsId() {
		return newsId;
	}
	public void setNewsId(int newsId) {
		this.newsId = newsId;
	}
	
	
}
