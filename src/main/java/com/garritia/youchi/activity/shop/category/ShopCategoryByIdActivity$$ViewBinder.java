/*
 * Wires ShopCategoryByIdActivity's views for ButterKnife. bind finds the toolbar and title views
 * in the source, stores them in the target's fields, and hooks the cart icon to the target's click
 * method. unbind clears both fields.
 */
package com.garritia.youchi.activity.shop.category;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garritia.youchi.R;

@SuppressWarnings("all")
public class ShopCategoryByIdActivity$$ViewBinder<T extends com.garritia.youchi.activity.shop.category.ShopCategoryByIdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbarTitle, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbarTitle, "field 'toolbarTitle'");
    // The cart icon is only given a listener and never stored in a field, so unbind has nothing to
    // clear for it. The debouncing listener drops rapid repeat taps.
    view = finder.findRequiredView(source, R.id.ivShoppingCart, "method 'ivShoppingCartOnClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.ivShoppingCartOnClick();
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.toolbarTitle = null;
  }
}
