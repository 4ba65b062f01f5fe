/*
 * Connects SelectAddressListActivity to its layout. bind looks up the toolbar and list views by id
 * and stores them in the activity's fields. It also attaches a debounced click handler to the
 * address-list view that calls tvAddressListOnClick. unbind clears only the two view fields.
 */
package com.garritia.youchi.activity.shop.address;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garritia.youchi.R;

public class SelectAddressListActivity$$ViewBinder<T extends com.garritia.youchi.activity.shop.address.SelectAddressListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted description when an id is missing, so the layout must
   * contain all three ids. target is final because the click listener captures it.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rvList, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rvList, "field 'rvList'");
    view = finder.findRequiredView(source, R.id.tvAddressList, "method 'tvAddressListOnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.tvAddressListOnClick();
        }
      });
  }

  /**
   * The click listener stays on its view; only the field references are dropped.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.rvList = null;
  }
}
