/*
 * Wires ImageViewerActivity's views. bind finds the pager, the action bar title and the caption
 * text view in the source and casts them into the activity's fields. It then attaches a debounced
 * click listener to the back button that calls ibBackOnClick. unbind nulls the three fields; the
 * back button is never stored, so there is nothing to clear for it.
 */
package com.garritia.youchi.activity.common.picture;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garritia.youchi.R;
import com.garritia.youchi.ui.touchimage.ExtendedViewPager;

public class ImageViewerActivity$$ViewBinder<T extends ImageViewerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.extendedViewPager, "field 'extendedViewPager'");
    target.extendedViewPager = finder.castView(view, R.id.extendedViewPager, "field 'extendedViewPager'");
    view = finder.findRequiredView(source, R.id.tvActionbarTitle, "field 'tvActionbarTitle'");
    target.tvActionbarTitle = finder.castView(view, R.id.tvActionbarTitle, "field 'tvActionbarTitle'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    // This is a required lookup, so the layout must contain the back button even though no field
    // keeps it.
    view = finder.findRequiredView(source, R.id.ibBack, "method 'ibBackOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.ibBackOnClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.extendedViewPager = null;
    target.tvActionbarTitle = null;
    target.tvTitle = null;
  }
}
