/*
 * Attaches NearGroupActivity's toolbar title, toolbar and cart icon, and routes clicks on the cart
 * icon to onQRCodeScannerClick. unbind nulls the three fields. Every lookup is required, so a
 * missing id throws during binding.
 */
package com.garritia.youchi.activity.shop.group;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garritia.youchi.R;

public class NearGroupActivity$$ViewBinder<T extends NearGroupActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbarTitle, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbarTitle, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.ivShoppingCart, "field 'ivShoppingCart' and method 'onQRCodeScannerClick'");
    target.ivShoppingCart = finder.castView(view, R.id.ivShoppingCart, "field 'ivShoppingCart'");
    // DebouncingOnClickListener drops further clicks arriving before the first one has been
    // handled, so rapid taps open the scanner only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onQRCodeScannerClick();
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override public void unbind(T target) {
    target.toolbarTitle = null;
    target.ivShoppingCart = null;
    target.toolbar = null;
  }
}
