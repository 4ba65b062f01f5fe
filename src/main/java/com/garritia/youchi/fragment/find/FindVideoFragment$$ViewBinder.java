/*
 * Binds FindVideoFragment's recycler view and swipe container by id, and throws if either id is
 * missing from the layout. unbind nulls both fields.
 */
package com.garritia.youchi.fragment.find;

import android.view.View;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class FindVideoFragment$$ViewBinder<T extends com.garritia.youchi.fragment.find.FindVideoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rvVideo, "field 'rvVideo'");
    target.rvVideo = finder.castView(view, R.id.rvVideo, "field 'rvVideo'");
    view = finder.findRequiredView(source, R.id.srlVideoContainer, "field 'srlVideoContainer'");
    target.srlVideoContainer = finder.castView(view, R.id.srlVideoContainer, "field 'srlVideoContainer'");
  }

  @Override public void unbind(T target) {
    target.rvVideo = null;
    target.srlVideoContainer = null;
  }
}
