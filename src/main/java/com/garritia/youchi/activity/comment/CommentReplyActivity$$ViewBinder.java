package com.garritia.youchi.activity.comment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garritia.youchi.R;

/**
 * Binds CommentReplyActivity's title and input fields plus the back and send clicks. Each id must
 * exist in activity_comment_reply, or findRequiredView fails.
 */
public class CommentReplyActivity$$ViewBinder<T extends CommentReplyActivity> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvActionbarTitle, "field 'tvActionbarTitle'");
    target.tvActionbarTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.etComment, "field 'etComment'");
    target.etComment = (EditText) view;
    view = finder.findRequiredView(source, R.id.ibBack, "method 'ibBackOnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.ibBackOnClick();
        }
      });
    // The send button is bound only for its click and no field keeps it. Debouncing drops a second
    // tap that arrives before the first click has been handled.
    view = finder.findRequiredView(source, R.id.btnSend, "method 'btnSendOnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.btnSendOnClick();
        }
      });
  }
  /**
   * Only the two view fields are cleared. The back and send listeners stay on their views.
   */
  public void unbind(T target) {
    target.tvActionbarTitle = null;
    target.etComment = null;
  }
}
