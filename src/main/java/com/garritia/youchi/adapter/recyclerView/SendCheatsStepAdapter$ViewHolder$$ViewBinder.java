/*
 * Copies the four views of a recipe step row into the fields of a
 * SendCheatsStepAdapter.ViewHolder: the root layout, the picture, the step number and the step
 * text. bind finds each view by resource id through the ButterKnife finder, which fails if the id
 * is absent from the layout, and casts it to the field type. unbind resets all four fields to
 * null.
 */
package com.garritia.youchi.adapter.recyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class SendCheatsStepAdapter$ViewHolder$$ViewBinder<T extends SendCheatsStepAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rlRootLayout, "field 'rlRootLayout'");
    target.rlRootLayout = finder.castView(view, R.id.rlRootLayout, "field 'rlRootLayout'");
    view = finder.findRequiredView(source, R.id.ivPicture, "field 'ivPicture'");
    target.ivPicture = finder.castView(view, R.id.ivPicture, "field 'ivPicture'");
    view = finder.findRequiredView(source, R.id.tvStepNumber, "field 'tvStepNumber'");
    target.tvStepNumber = finder.castView(view, R.id.tvStepNumber, "field 'tvStepNumber'");
    view = finder.findRequiredView(source, R.id.tvStepContent, "field 'tvStepContent'");
    target.tvStepContent = finder.castView(view, R.id.tvStepContent, "field 'tvStepContent'");
  }

  @Override public void unbind(T target) {
    target.rlRootLayout = null;
    target.ivPicture = null;
    target.tvStepNumber = null;
    target.tvStepContent = null;
  }
}
