/*
 * Holds one comment count, set only through the constructor.
 */
package com.garritia.youchi.vo.event;

public class CommentCountEvent {
	private int commentCount;

	public CommentCountEvent(int commentCount) {
		super();
		this.commentCount = commentCount;
	}
}
