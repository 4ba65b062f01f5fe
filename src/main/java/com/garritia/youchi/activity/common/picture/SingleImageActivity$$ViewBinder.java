/*
 * Wires SingleImageActivity's views. bind finds the action bar title and the zoomable picture view
 * in the source and stores them in the activity's fields. It also makes a back-button click call
 * ibBackOnClick through a debounced listener. unbind nulls both fields.
 */
package com.garritia.youchi.activity.common.picture;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garritia.youchi.R;
import com.garritia.youchi.ui.touchimage.TouchImageView;

public class SingleImageActivity$$ViewBinder<T extends SingleImageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvActionbarTitle, "field 'tvActionbarTitle'");
    target.tvActionbarTitle = finder.castView(view, R.id.tvActionbarTitle, "field 'tvActionbarTitle'");
    view = finder.findRequiredView(source, R.id.tivPicture, "field 'tivPicture'");
    target.tivPicture = finder.castView(view, R.id.tivPicture, "field 'tivPicture'");
    // The back button is looked up only to attach the click listener; no field keeps it, so unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ibBack, "method 'ibBackOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.ibBackOnClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvActionbarTitle = null;
    target.tivPicture = null;
  }
}
