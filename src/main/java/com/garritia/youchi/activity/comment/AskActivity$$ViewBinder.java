package com.garritia.youchi.activity.comment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garritia.youchi.R;

public class AskActivity$$ViewBinder<T extends AskActivity> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvActionbarTitle, "field 'tvActionbarTitle'");
    target.tvActionbarTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.etAsk, "field 'etAsk'");
    target.etAsk = (EditText) view;
    // findRequiredView fails if the id is missing from the layout. DebouncingOnClickListener
    // ignores repeat taps that arrive before the first click has been handled.
    view = finder.findRequiredView(source, R.id.ibBack, "method 'ibBackOnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.ibBackOnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.ibComment, "method 'ibCommentOnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.ibCommentOnClick();
        }
      });
  }
  /**
   * Only the view fields are cleared. The click listeners set in inject stay on the views.
   */
  public void unbind(T target) {
    target.tvActionbarTitle = null;
    target.etAsk = null;
  }
}
