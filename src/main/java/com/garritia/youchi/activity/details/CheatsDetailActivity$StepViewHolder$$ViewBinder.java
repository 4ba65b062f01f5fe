/*
 * Binds the image, sequence number, step count and description views of one step row to a
 * StepViewHolder, searching only within the row view given as source. unbind nulls the same
 * fields.
 */
package com.garritia.youchi.activity.details;

import android.view.View;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class CheatsDetailActivity$StepViewHolder$$ViewBinder<T extends com.garritia.youchi.activity.details.CheatsDetailActivity.StepViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView checks that the view is an ImageView, matching the field type.
    view = finder.findRequiredView(source, R.id.ivImagePath, "field 'ivImagePath'");
    target.ivImagePath = finder.castView(view, R.id.ivImagePath, "field 'ivImagePath'");
    view = finder.findRequiredView(source, R.id.tvSeqNo, "field 'tvSeqNo'");
    target.tvSeqNo = finder.castView(view, R.id.tvSeqNo, "field 'tvSeqNo'");
    view = finder.findRequiredView(source, R.id.tvSeqCount, "field 'tvSeqCount'");
    target.tvSeqCount = finder.castView(view, R.id.tvSeqCount, "field 'tvSeqCount'");
    // Uses the same id as the activity's description text; because source is the row view, this
    // resolves to the step's own description.
    view = finder.findRequiredView(source, R.id.tvDescription, "field 'tvDescription'");
    target.tvDescription = finder.castView(view, R.id.tvDescription, "field 'tvDescription'");
  }
  @Override
  public void unbind(T target) {
    target.ivImagePath = null;
    target.tvSeqNo = null;
    target.tvSeqCount = null;
    target.tvDescription = null;
  }
}
