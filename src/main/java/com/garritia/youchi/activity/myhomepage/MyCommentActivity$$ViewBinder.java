/*
 * Binds MyCommentActivity's two recycler views and two text tabs into fields, and wires the tabs
 * and the back image button to debounced click handlers that take no arguments. Each field that
 * has a handler is found once, assigned and then given its listener, so the view and the method
 * share one lookup. unbind clears the four fields, while the listeners and the ibBack view stay as
 * bind left them.
 */
package com.garritia.youchi.activity.myhomepage;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.garritia.youchi.R;

/**
 * Binds MyCommentActivity's views and click methods. ButterKnife.bind(this) in onCreate runs it.
 */
public class MyCommentActivity$$ViewBinder<T extends MyCommentActivity> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rvMyFoodie, "field 'rvMyFoodie'");
    target.rvMyFoodie = (UltimateRecyclerView) view;
    view = finder.findRequiredView(source, R.id.rvMyYouchi, "field 'rvMyYouchi'");
    target.rvMyYouchi = (UltimateRecyclerView) view;
    // If tvFruitList is absent, findRequiredView throws with this description after both recycler
    // views have already been set.
    view = finder.findRequiredView(source, R.id.tvFruitList, "field 'tvFruitList' and method 'tvFruitListOnClick'");
    target.tvFruitList = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // The view parameter shadows the local view variable, and the handler ignores it.
        @Override public void doClick(
          View view) {
          target.tvFruitListOnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tvFoodieHome, "field 'tvFoodieHome' and method 'tvFoodieHomeOnClick'");
    target.tvFoodieHome = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view) {
          target.tvFoodieHomeOnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.ibBack, "method 'ibBackOnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view) {
          target.ibBackOnClick();
        }
      });
  }

  public void unbind(T target) {
    target.rvMyFoodie = null;
    target.rvMyYouchi = null;
    target.tvFruitList = null;
    target.tvFoodieHome = null;
  }
}
