/*
 * Binds MyCollectActivity's rvCollect list and vEmptyview, then routes back-button clicks to
 * ibBack through a debounced listener. unbind clears the two fields.
 */
package com.garritia.youchi.activity.myhomepage;

import android.view.View;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class MyCollectActivity$$ViewBinder<T extends MyCollectActivity> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rvCollect, "field 'rvCollect'");
    target.rvCollect = (com.marshalchen.ultimaterecyclerview.UltimateRecyclerView) view;
    view = finder.findRequiredView(source, R.id.vEmptyview, "field 'vEmptyview'");
    // vEmptyview is stored as a plain View with no cast, so a widget of any type at that id fits.
    target.vEmptyview = view;
    // The back view is not stored, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ibBack, "method 'ibBack'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.ibBack();
        }
      });
  }

  public void unbind(T target) {
    target.rvCollect = null;
    target.vEmptyview = null;
  }
}
