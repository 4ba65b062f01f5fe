/*
 * Binds the address list screen's RecyclerView and Toolbar to fields of an AddressListActivity and
 * makes the add-address view call tvAddAddressOnClick through a debouncing click listener.
 * findRequiredView throws if any of the three ids is missing from the layout.
 */
package com.garritia.youchi.activity.shop.address;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garritia.youchi.R;

// Generated code from Butter Knife. Do not modify!
public class AddressListActivity$$ViewBinder<T extends com.garritia.youchi.activity.shop.address.AddressListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rvList, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rvList, "field 'rvList'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // tvAddAddress has no field, only a click handler, so it is never cleared in unbind.
    view = finder.findRequiredView(source, R.id.tvAddAddress, "method 'tvAddAddressOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.tvAddAddressOnClick();
      }
    });
  }

  /**
   * Only the two field references are cleared; the click listener stays on its view.
   */
  @Override public void unbind(T target) {
    target.rvList = null;
    target.toolbar = null;
  }
}
