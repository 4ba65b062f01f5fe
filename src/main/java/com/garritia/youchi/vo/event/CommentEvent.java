/*
 * Pairs a comment item with a state code that tells receivers whether the item was added or
 * removed.
 */
package com.garritia.youchi.vo.event;

import com.garritia.youchi.vo.model.CommentItem;

/**
 * @Description : 评论事件
 */
public class CommentEvent {
	/**
	 * These are the values meant for state; the constructor does not check that state is one of
	 * these two.
	 */
	public static final int STATE_ADD = 1;
    public static final int STATE_DELETE = 2;
    private CommentItem commentItem;
    private int state;

    public CommentItem getCommentItem() {
        return commentItem;
    }

    public void setCommentItem(CommentItem commentItem) {
        this.commentItem = commentItem;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public CommentEvent(CommentItem commentItem, int state) {
        this.commentItem = commentItem;
        this.state = state;
    }
}
