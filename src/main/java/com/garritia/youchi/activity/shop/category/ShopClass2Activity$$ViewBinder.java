/*
 * Binds ShopClass2Activity's toolbar, tab strip, pager and 'all' text view into its fields, and
 * routes taps on that text view to allOnClick through a debouncing listener. unbind nulls the four
 * fields so the activity keeps no views after unbinding.
 */
package com.garritia.youchi.activity.shop.category;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garritia.youchi.R;

@SuppressWarnings("all")
public class ShopClass2Activity$$ViewBinder<T extends com.garritia.youchi.activity.shop.category.ShopClass2Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    // One lookup fills the allshop field and also receives the click listener, so its description
    // names both uses in any missing-view error.
    view = finder.findRequiredView(source, R.id.allshop, "field 'allshop' and method 'allOnClick'");
    target.allshop = finder.castView(view, R.id.allshop, "field 'allshop'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.allOnClick();
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.allshop = null;
  }
}
