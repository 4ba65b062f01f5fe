/*
 * Binds MyFruitListActivity's rvFoodie list and vEmptyview, and calls ibBack when the back view is
 * clicked, through a debounced listener. unbind clears the two fields.
 */
package com.garritia.youchi.activity.myhomepage;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.garritia.youchi.R;

public class MyFruitListActivity$$ViewBinder<T extends MyFruitListActivity> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rvFoodie, "field 'rvFoodie'");
    target.rvFoodie = (UltimateRecyclerView) view;
    view = finder.findRequiredView(source, R.id.vEmptyview, "field 'vEmptyview'");
    // No cast is applied, so vEmptyview accepts a View of any type at that id.
    target.vEmptyview = view;
    view = finder.findRequiredView(source, R.id.ibBack, "method 'ibBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // Clicks that arrive before the debounce re-arms are dropped, so ibBack runs once for a
        // rapid double tap.
        @Override public void doClick(View view) {
          target.ibBack();
        }
      });
  }

  public void unbind(T target) {
    target.rvFoodie = null;
    target.vEmptyview = null;
  }
}
