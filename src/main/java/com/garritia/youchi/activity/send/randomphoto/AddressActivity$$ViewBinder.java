/*
 * Attaches the address screen's views to the activity. bind looks up each required view by id in
 * the source and casts it into the matching activity field, and it gives the back button a
 * debouncing click listener that calls setIbBackOnClick. unbind nulls all six fields that bind
 * set, so the fields can only be read between the two calls.
 */
package com.garritia.youchi.activity.send.randomphoto;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garritia.youchi.R;

public class AddressActivity$$ViewBinder<T extends com.garritia.youchi.activity.send.randomphoto.AddressActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when an id is missing from the layout, and
    // the description string names the field in that failure. For ibBack it also names the click
    // method.
    view = finder.findRequiredView(source, R.id.evSearchContent, "field 'evSearchContent'");
    target.evSearchContent = finder.castView(view, R.id.evSearchContent, "field 'evSearchContent'");
    view = finder.findRequiredView(source, R.id.llAddress, "field 'llAddress'");
    target.llAddress = finder.castView(view, R.id.llAddress, "field 'llAddress'");
    view = finder.findRequiredView(source, R.id.tvDefaultCity, "field 'tvDefaultCity'");
    target.tvDefaultCity = finder.castView(view, R.id.tvDefaultCity, "field 'tvDefaultCity'");
    view = finder.findRequiredView(source, R.id.ivAddressClickYes, "field 'ivAddressClickYes'");
    target.ivAddressClickYes = finder.castView(view, R.id.ivAddressClickYes, "field 'ivAddressClickYes'");
    view = finder.findRequiredView(source, R.id.ibBack, "field 'ibBack' and method 'setIbBackOnClick'");
    target.ibBack = finder.castView(view, R.id.ibBack, "field 'ibBack'");
    // The debouncing base class filters rapid repeat taps before doClick, so a double tap does not
    // ask the activity to finish twice.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.setIbBackOnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.rvAddress, "field 'rvAddress'");
    target.rvAddress = finder.castView(view, R.id.rvAddress, "field 'rvAddress'");
  }

  /**
   * This drops the activity's references to the views. The back button's click listener stays
   * attached to its view.
   */
  @Override public void unbind(T target) {
    target.evSearchContent = null;
    target.llAddress = null;
    target.tvDefaultCity = null;
    target.ivAddressClickYes = null;
    target.ibBack = null;
    target.rvAddress = null;
  }
}
