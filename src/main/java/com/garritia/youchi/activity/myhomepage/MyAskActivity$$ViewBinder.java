/*
 * Stores two recycler views and two text tabs of MyAskActivity and attaches debounced click
 * listeners to both tabs and to the back image button. Each tab is looked up once, assigned to its
 * field and then given its listener. ibBack is looked up only for its click. unbind clears the
 * four stored fields and leaves the listeners on their views.
 */
package com.garritia.youchi.activity.myhomepage;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.garritia.youchi.R;

/**
 * Binds MyAskActivity's view fields and click handlers. It runs when onCreate calls
 * ButterKnife.bind(this), after setContentView.
 */
public class MyAskActivity$$ViewBinder<T extends MyAskActivity> implements ButterKnife.ViewBinder<T> {
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.rvMyFoodie, "field 'rvMyFoodie'");
		target.rvMyFoodie = (UltimateRecyclerView) view;
		view = finder.findRequiredView(source, R.id.rvMyYouchi, "field 'rvMyYouchi'");
		target.rvMyYouchi = (UltimateRecyclerView) view;
		// The description names both the field and the method, so the error from a missing
		// tvFruitList id mentions both uses.
		view = finder.findRequiredView(source, R.id.tvFruitList, "field 'tvFruitList' and method 'tvFruitListOnClick'");
		target.tvFruitList = (TextView) view;
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override public void doClick(
					View p0
				) {
					// The handler receives no arguments, so the clicked view p0 is not passed on.
					target.tvFruitListOnClick(
);
				}
			}
		);
		view = finder.findRequiredView(source, R.id.tvFoodieHome, "field 'tvFoodieHome' and method 'tvFoodieHomeOnClick'");
		target.tvFoodieHome = (TextView) view;
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override public void doClick(
					View p0
				) {
					target.tvFoodieHomeOnClick(
);
				}
			}
		);
		view = finder.findRequiredView(source, R.id.ibBack, "method 'ibBackOnClick'");
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override public void doClick(
					View p0
				) {
					target.ibBackOnClick(
);
				}
			}
		);
	}

	public void unbind(T target) {
		target.rvMyFoodie = null;
		target.rvMyYouchi = null;
		target.tvFruitList = null;
		target.tvFoodieHome = null;
	}
}
