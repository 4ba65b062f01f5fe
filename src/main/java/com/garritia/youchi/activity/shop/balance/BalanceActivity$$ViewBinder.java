/*
 * Looks up the toolbar, refresh container and list views in the source by id and stores them on a
 * BalanceActivity. Taps on the balance web link go to tvBalanceWebOnClick through a debouncing
 * listener. findRequiredView fails when an id is missing, so the layout must hold all four views.
 */
package com.garritia.youchi.activity.shop.balance;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garritia.youchi.R;

public class BalanceActivity$$ViewBinder<T extends BalanceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.srlContainer, "field 'srlContainer'");
    target.srlContainer = finder.castView(view, R.id.srlContainer, "field 'srlContainer'");
    view = finder.findRequiredView(source, R.id.rvList, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rvList, "field 'rvList'");
    view = finder.findRequiredView(source, R.id.tvBalanceWeb, "method 'tvBalanceWebOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.tvBalanceWebOnClick();
      }
    });
  }

  /**
   * Clears only the three view fields; the click listener stays on its view.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.srlContainer = null;
    target.rvList = null;
  }
}
