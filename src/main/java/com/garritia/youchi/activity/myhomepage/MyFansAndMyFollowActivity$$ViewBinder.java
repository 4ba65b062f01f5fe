/*
 * Binds the back button, the title text view and the content list of MyFansAndMyFollowActivity,
 * and calls ibBack when the back button gets a debounced click. unbind clears all three fields.
 */
package com.garritia.youchi.activity.myhomepage;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.garritia.youchi.R;

public class MyFansAndMyFollowActivity$$ViewBinder<T extends MyFansAndMyFollowActivity> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ibBack is both a field and a method on the target: the field receives the view, and the
    // listener calls the method.
    view = finder.findRequiredView(source, R.id.ibBack, "field 'ibBack' and method 'ibBack'");
    target.ibBack = (ImageButton) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.ibBack();
        }
      });
    // The title is cast straight from the finder without going through the local view variable.
    target.tvActionbarTitle = (TextView) finder.findRequiredView(source, R.id.tvActionbarTitle, "field 'tvActionbarTitle'");
    view = finder.findRequiredView(source, R.id.rvContent, "field 'rvContent'");
    target.rvContent = (UltimateRecyclerView) view;
  }

  public void unbind(T target) {
    target.ibBack = null;
    target.tvActionbarTitle = null;
    target.rvContent = null;
  }
}
