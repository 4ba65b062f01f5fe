/*
 * Binds MyGoodActivity's back button, two recycler views and two text tabs into fields. The back
 * button and both tabs get debounced listeners that call target methods with no arguments. The
 * back button is handled first, so its listener is attached before any later lookup can throw on a
 * missing id. unbind nulls all five fields set in bind.
 */
package com.garritia.youchi.activity.myhomepage;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.garritia.youchi.R;

public class MyGoodActivity$$ViewBinder<T extends MyGoodActivity> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ibBack, "field 'ibBack' and method 'ibBackOnClick'");
    target.ibBack = (ImageButton) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.ibBackOnClick();
        }
      });
    // These two views are cast directly from the finder because they need no listener.
    target.rvMyFoodie = (UltimateRecyclerView) finder.findRequiredView(source, R.id.rvMyFoodie, "field 'rvMyFoodie'");
    target.rvMyYouchi = (UltimateRecyclerView) finder.findRequiredView(source, R.id.rvMyYouchi, "field 'rvMyYouchi'");
    // The tab is stored before its listener is set, so the field is already non-null by the time
    // any click can run.
    view = finder.findRequiredView(source, R.id.tvFruitList, "field 'tvFruitList' and method 'tvFruitListOnClick'");
    target.tvFruitList = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.tvFruitListOnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tvFoodieHome, "field 'tvFoodieHome' and method 'tvFoodieHomeOnClick'");
    target.tvFoodieHome = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.tvFoodieHomeOnClick();
        }
      });
  }

  public void unbind(T target) {
    target.ibBack = null;
    target.rvMyFoodie = null;
    target.rvMyYouchi = null;
    target.tvFruitList = null;
    target.tvFoodieHome = null;
  }
}
