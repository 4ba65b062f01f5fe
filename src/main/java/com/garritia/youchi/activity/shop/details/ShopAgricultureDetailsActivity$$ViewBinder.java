/*
 * Binds the views of ShopAgricultureDetailsActivity's layout to that activity's fields and wires
 * the help text's click, for Butter Knife to call from ButterKnife.bind(activity). bind looks up
 * each id in source, casts the view to the field's type and stores it on target. unbind clears
 * those fields so the activity no longer holds the views.
 */
package com.garritia.youchi.activity.shop.details;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garritia.youchi.R;

public class ShopAgricultureDetailsActivity$$ViewBinder<T extends ShopAgricultureDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is not found in source, naming the field in its message,
    // so a layout without any of these ids fails at bind time rather than later.
    view = finder.findRequiredView(source, R.id.toolbarTitle, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbarTitle, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tvContent, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.llContentLayout, "field 'llContentLayout'");
    target.llContentLayout = finder.castView(view, R.id.llContentLayout, "field 'llContentLayout'");
    view = finder.findRequiredView(source, R.id.tvHelp, "method 'tvHelpOnClick'");
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a rapid
    // double tap calls tvHelpOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tvHelpOnClick();
      }
    });
  }

  @Override public void unbind(T target) {
    // Only the bound fields are nulled; the click listener set on tvHelp stays on that view.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.imageView = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.llContentLayout = null;
  }
}
