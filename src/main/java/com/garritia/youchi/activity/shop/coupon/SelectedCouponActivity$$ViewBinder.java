/*
 * Binds SelectedCouponActivity's recyclerView and tvEmpty fields and its back click during
 * ButterKnife.bind, and nulls the two fields on unbind.
 */
package com.garritia.youchi.activity.shop.coupon;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garritia.youchi.R;

public class SelectedCouponActivity$$ViewBinder<T extends SelectedCouponActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    // castView types the view to the field and reports a mismatch using this description.
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tvEmpty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.tvEmpty, "field 'tvEmpty'");
    // ibBack has no field, only a debounced click that calls ibBackOnClick.
    view = finder.findRequiredView(source, R.id.ibBack, "method 'ibBackOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ibBackOnClick();
      }
    });
  }

  /**
   * The back listener is not removed here.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.tvEmpty = null;
  }
}
