/*
 * Copies three views out of an item layout into the matching fields of a
 * SearchCityAdapter.ViewHolder, and clears them again. bind looks up each view by resource id
 * through the ButterKnife finder, which fails when the id is missing, then casts it to the field's
 * type. unbind sets every field back to null, so the holder no longer refers to the views.
 */
package com.garritia.youchi.adapter.recyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class SearchCityAdapter$ViewHolder$$ViewBinder<T extends SearchCityAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.llLocationAddress, "field 'llLocationAddress'");
    target.llLocationAddress = finder.castView(view, R.id.llLocationAddress, "field 'llLocationAddress'");
    view = finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tvAddress, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.ivAddressClickYes, "field 'ivAddressClickYes'");
    target.ivAddressClickYes = finder.castView(view, R.id.ivAddressClickYes, "field 'ivAddressClickYes'");
  }

  @Override public void unbind(T target) {
    target.llLocationAddress = null;
    target.tvAddress = null;
    target.ivAddressClickYes = null;
  }
}
