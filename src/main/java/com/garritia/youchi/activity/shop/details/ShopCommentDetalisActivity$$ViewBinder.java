/*
 * Finds the cart icon, toolbar, list and swipe layout of a ShopCommentDetalisActivity by id and
 * stores each in its field. It also routes clicks on the cart icon to the activity's
 * ivShoppingCartOnClick through a DebouncingOnClickListener, which drops taps that arrive in quick
 * succession. unbind nulls the four fields.
 */
package com.garritia.youchi.activity.shop.details;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garritia.youchi.R;
import com.garritia.youchi.ui.swiperefreshload.SwipeRefreshAndLoadLayout;

public class ShopCommentDetalisActivity$$ViewBinder<T extends com.garritia.youchi.activity.shop.details.ShopCommentDetalisActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the click method, so a missing view is reported
    // against both.
    view = finder.findRequiredView(source, R.id.ivShoppingCart, "field 'ivShoppingCart' and method 'ivShoppingCartOnClick'");
    target.ivShoppingCart = finder.castView(view, R.id.ivShoppingCart, "field 'ivShoppingCart'");
    // The listener captures the final target, so each later click calls back into the same
    // activity instance after bind returns.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.ivShoppingCartOnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshAndLoadLayout, "field 'swipeRefreshAndLoadLayout'");
    target.swipeRefreshAndLoadLayout = finder.castView(view, R.id.swipeRefreshAndLoadLayout, "field 'swipeRefreshAndLoadLayout'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the click listener stays attached to the view.
    target.ivShoppingCart = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.swipeRefreshAndLoadLayout = null;
  }
}
