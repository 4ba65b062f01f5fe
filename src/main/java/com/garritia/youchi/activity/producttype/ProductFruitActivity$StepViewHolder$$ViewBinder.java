/*
 * Fills a recipe-step row holder with a step image, step label, step details text and the step's
 * outer layout, with no click handlers. unbind clears the four fields.
 */
package com.garritia.youchi.activity.producttype;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class ProductFruitActivity$StepViewHolder$$ViewBinder<T extends ProductFruitActivity.StepViewHolder> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivStep, "field 'ivStep'");
    target.ivStep = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tvStep, "field 'tvStep'");
    target.tvStep = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvStepDetails, "field 'tvStepDetails'");
    target.tvStepDetails = (TextView) view;
    // The cast needs a LinearLayout under R.id.step in the row layout; any other widget type makes
    // bind fail with ClassCastException.
    view = finder.findRequiredView(source, R.id.step, "field 'step'");
    target.step = (LinearLayout) view;
  }

  public void unbind(T target) {
    target.ivStep = null;
    target.tvStep = null;
    target.tvStepDetails = null;
    target.step = null;
  }
}
