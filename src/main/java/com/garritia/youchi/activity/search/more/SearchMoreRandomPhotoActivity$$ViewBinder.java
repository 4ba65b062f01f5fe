/*
 * Binds SearchMoreRandomPhotoActivity's back button, search field, list and refresh layout to its
 * fields, sends back clicks to ibBackOnClick, and nulls the four fields on unbind.
 */
package com.garritia.youchi.activity.search.more;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garritia.youchi.R;

public class SearchMoreRandomPhotoActivity$$ViewBinder<T extends com.garritia.youchi.activity.search.more.SearchMoreRandomPhotoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The lookup fails if R.id.ibBack is missing from the layout; its description names both the
    // field and the click method that rely on it.
    view = finder.findRequiredView(source, R.id.ibBack, "field 'ibBack' and method 'ibBackOnClick'");
    target.ibBack = finder.castView(view, R.id.ibBack, "field 'ibBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ibBackOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.evSearchContent, "field 'evSearchContent'");
    target.evSearchContent = finder.castView(view, R.id.evSearchContent, "field 'evSearchContent'");
    view = finder.findRequiredView(source, R.id.rvSearchRandomPhoto, "field 'rvSearchRandomPhoto'");
    target.rvSearchRandomPhoto = finder.castView(view, R.id.rvSearchRandomPhoto, "field 'rvSearchRandomPhoto'");
    // The activity's onCreate attaches its refresh and load listeners to this field, so this
    // binding must succeed before those calls.
    view = finder.findRequiredView(source, R.id.srlSearchRandomPhoto, "field 'srlSearchRandomPhoto'");
    target.srlSearchRandomPhoto = finder.castView(view, R.id.srlSearchRandomPhoto, "field 'srlSearchRandomPhoto'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the views are released, so the target must not use these fields until it is
    // bound again.
    target.ibBack = null;
    target.evSearchContent = null;
    target.rvSearchRandomPhoto = null;
    target.srlSearchRandomPhoto = null;
  }
}
