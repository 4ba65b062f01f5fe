/*
 * Looks up the refresh container and the list under the given source, casts them and stores them
 * in the fragment's fields; unbind sets both fields back to null.
 */
package com.garritia.youchi.fragment.shop.coupon;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.garritia.youchi.R;
import com.garritia.youchi.ui.swiperefreshload.SwipeRefreshAndLoadLayout;

public class CouponListFragement$$ViewBinder<T extends com.garritia.youchi.fragment.shop.coupon.CouponListFragement> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is a required lookup, and the string names the field it fills.
    view = finder.findRequiredView(source, R.id.srlContainer, "field 'srlContainer'");
    target.srlContainer = finder.castView(view, R.id.srlContainer, "field 'srlContainer'");
    view = finder.findRequiredView(source, R.id.rvList, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rvList, "field 'rvList'");
  }

  @Override
  public void unbind(T target) {
    target.srlContainer = null;
    target.rvList = null;
  }
}
