/*
 * Binds UpdateAddressActivity's form fields and two click handlers by id. bind fetches each
 * required view, casts it into its field, and attaches DebouncingOnClickListener instances that
 * call btnAddressManagerOnClick for the save button and llSelectedAddressLayoutOnClick for the
 * region row. unbind clears the nine view fields; the region row has no field, so only its
 * listener ties it to the activity.
 */
package com.garritia.youchi.activity.shop.address.update;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garritia.youchi.R;

public class UpdateAddressActivity$$ViewBinder<T extends UpdateAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout without one of these ids fails here instead of leaving
    // a null field.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tvUserName, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tvUserPhone, "field 'tvUserPhone'");
    target.tvUserPhone = finder.castView(view, R.id.tvUserPhone, "field 'tvUserPhone'");
    view = finder.findRequiredView(source, R.id.tvUserPostCode, "field 'tvUserPostCode'");
    target.tvUserPostCode = finder.castView(view, R.id.tvUserPostCode, "field 'tvUserPostCode'");
    view = finder.findRequiredView(source, R.id.tvUserProvince, "field 'tvUserProvince'");
    target.tvUserProvince = finder.castView(view, R.id.tvUserProvince, "field 'tvUserProvince'");
    view = finder.findRequiredView(source, R.id.tvUserCity, "field 'tvUserCity'");
    target.tvUserCity = finder.castView(view, R.id.tvUserCity, "field 'tvUserCity'");
    view = finder.findRequiredView(source, R.id.tvUserDistrict, "field 'tvUserDistrict'");
    target.tvUserDistrict = finder.castView(view, R.id.tvUserDistrict, "field 'tvUserDistrict'");
    view = finder.findRequiredView(source, R.id.tvUserAddress, "field 'tvUserAddress'");
    target.tvUserAddress = finder.castView(view, R.id.tvUserAddress, "field 'tvUserAddress'");
    // One view serves both as the btnAddressManager field and as the target of the save click
    // handler, hence the combined description.
    view = finder.findRequiredView(source, R.id.btnAddressManager, "field 'btnAddressManager' and method 'btnAddressManagerOnClick'");
    target.btnAddressManager = finder.castView(view, R.id.btnAddressManager, "field 'btnAddressManager'");
    // ButterKnife's debouncing listener drops rapid repeat clicks, which keeps a double tap from
    // sending the save request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.btnAddressManagerOnClick();
      }
    });
    // Looked up only to attach the click; no field stores this view, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.llSelectedAddressLayout, "method 'llSelectedAddressLayoutOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.llSelectedAddressLayoutOnClick();
      }
    });
  }

  /**
   * Releases the view references; the click listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.tvUserName = null;
    target.tvUserPhone = null;
    target.tvUserPostCode = null;
    target.tvUserProvince = null;
    target.tvUserCity = null;
    target.tvUserDistrict = null;
    target.tvUserAddress = null;
    target.btnAddressManager = null;
  }
}
