package com.garritia.youchi.activity.comment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.garritia.youchi.R;

/**
 * Binds CommentActivity's title and list views and its back-button click. Runs from
 * ButterKnife.bind after setContentView, so these ids must exist in activity_comment_fruitlist.
 */
public class CommentActivity$$ViewBinder<T extends CommentActivity> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvActionbarTitle, "field 'tvActionbarTitle'");
    target.tvActionbarTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.rvCommentList, "field 'rvCommentList'");
    target.rvCommentList = (UltimateRecyclerView) view;
    view = finder.findRequiredView(source, R.id.ibBack, "method 'ibBackOnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.ibBackOnClick();
        }
      });
  }
  /**
   * Only the two view fields are cleared. The back button keeps its click listener.
   */
  public void unbind(T target) {
    target.tvActionbarTitle = null;
    target.rvCommentList = null;
  }
}
