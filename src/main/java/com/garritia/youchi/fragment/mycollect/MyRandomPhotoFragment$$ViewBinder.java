/*
 * Attaches a MyRandomPhotoFragment's list and its swipe layout once the layout is inflated. bind
 * finds each required view by id through the finder and casts it to the field type, failing if the
 * id is missing. unbind nulls both fields.
 */
package com.garritia.youchi.fragment.mycollect;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.garritia.youchi.R;
import com.garritia.youchi.ui.swiperefreshload.SwipeRefreshAndLoadLayout;

public class MyRandomPhotoFragment$$ViewBinder<T extends com.garritia.youchi.fragment.mycollect.MyRandomPhotoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rvMyMyRandomPhoto, "field 'rvMyMyRandomPhoto'");
    target.rvMyMyRandomPhoto = finder.castView(view, R.id.rvMyMyRandomPhoto, "field 'rvMyMyRandomPhoto'");
    view = finder.findRequiredView(source, R.id.srlMyRandomPhoto, "field 'srlMyRandomPhoto'");
    target.srlMyRandomPhoto = finder.castView(view, R.id.srlMyRandomPhoto, "field 'srlMyRandomPhoto'");
  }

  /**
   * Runs from ButterKnife.unbind in the fragment's onDestroyView. Code that fires later must not
   * use these fields, and the fragment checks its isRun flag for that.
   */
  @Override public void unbind(T target) {
    target.rvMyMyRandomPhoto = null;
    target.srlMyRandomPhoto = null;
  }
}
