/*
 * Binds one address row's text view and check-mark image into a ViewHolder, looking each up by id
 * in the row view passed as source, and unbind nulls both. The ViewHolder constructor starts this
 * through ButterKnife.bind(this, view), so the fields are set as soon as the holder is built.
 */
package com.garritia.youchi.activity.send.randomphoto;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class AddressActivity$ViewHolder$$ViewBinder<T extends com.garritia.youchi.activity.send.randomphoto.AddressActivity.ViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tvAddress, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.ivAddressClickYes, "field 'ivAddressClickYes'");
    target.ivAddressClickYes = finder.castView(view, R.id.ivAddressClickYes, "field 'ivAddressClickYes'");
  }

  @Override public void unbind(T target) {
    target.tvAddress = null;
    target.ivAddressClickYes = null;
  }
}
