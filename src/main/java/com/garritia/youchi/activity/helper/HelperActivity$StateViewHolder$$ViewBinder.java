/*
 * Binds a StateViewHolder's one image field to the view with id ivHelperState found inside the
 * source view, and clears that field again on unbind.
 */
package com.garritia.youchi.activity.helper;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class HelperActivity$StateViewHolder$$ViewBinder<T extends HelperActivity.StateViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The passed view must contain ivHelperState, because the lookup is required.
   */
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivHelperState, "field 'ivHelperState'");
    // The cast fails at bind time if the view with that id is not an ImageView.
    target.ivHelperState = (ImageView) view;
  }

  public void unbind(T target) {
    target.ivHelperState = null;
  }
}
