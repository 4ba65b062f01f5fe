/*
 * Connects the comment-list screen's layout to its fields. bind looks up the title text, the list
 * and the swipe container by id, casts each one to its field's type, and wires the back button to
 * ibBackOnClick. unbind sets the three fields back to null.
 */
package com.garritia.youchi.activity.more;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garritia.youchi.R;

public class RandomCommentMoreActivity$$ViewBinder<T extends com.garritia.youchi.activity.more.RandomCommentMoreActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted string names
    // the member in that failure message.
    view = finder.findRequiredView(source, R.id.tvActionbarTitle, "field 'tvActionbarTitle'");
    target.tvActionbarTitle = finder.castView(view, R.id.tvActionbarTitle, "field 'tvActionbarTitle'");
    view = finder.findRequiredView(source, R.id.rvComment, "field 'rvComment'");
    target.rvComment = finder.castView(view, R.id.rvComment, "field 'rvComment'");
    view = finder.findRequiredView(source, R.id.srlContainer, "field 'srlContainer'");
    target.srlContainer = finder.castView(view, R.id.srlContainer, "field 'srlContainer'");
    view = finder.findRequiredView(source, R.id.ibBack, "method 'ibBackOnClick'");
    // DebouncingOnClickListener ignores further taps that arrive before the main thread has
    // handled the first one, so finish is not requested twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.ibBackOnClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvActionbarTitle = null;
    target.rvComment = null;
    target.srlContainer = null;
  }
}
