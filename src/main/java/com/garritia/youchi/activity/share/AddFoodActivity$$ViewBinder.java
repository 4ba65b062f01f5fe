/*
 * Binds a food-name field, a weight field and a RecyclerView into an add-food screen. Clicks on
 * the back image and the finish text go to the activity's handlers. unbind clears the three stored
 * fields.
 */
package com.garritia.youchi.activity.share;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garritia.youchi.R;

public class AddFoodActivity$$ViewBinder<T extends AddFoodActivity> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.actvFoodName, "field 'actvFoodName'");
    target.actvFoodName = (EditText) view;
    view = finder.findRequiredView(source, R.id.tvWeight, "field 'tvWeight'");
    // The cast needs an EditText under R.id.tvWeight; a plain TextView there would throw
    // ClassCastException.
    target.tvWeight = (EditText) view;
    view = finder.findRequiredView(source, R.id.rlContent, "field 'rlContent'");
    // This is the support-library RecyclerView from android.support.v7.widget, so the layout must
    // declare that same class for the cast to succeed.
    target.rlContent = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.ivBack, "method 'ivBackOnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.ivBackOnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tvFinish, "method 'tvFinishOnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.tvFinishOnClick();
        }
      });
  }

  public void unbind(T target) {
    target.actvFoodName = null;
    target.tvWeight = null;
    target.rlContent = null;
  }
}
