/*
 * Applies MyOrderActivity's @Bind and @OnClick annotations. bind stores the three tab TextViews
 * and the ViewPager in fields, sends taps on each tab to tabOnClick and taps on ibBack to
 * ibBackOnClick. unbind nulls the four fields.
 */
package com.garritia.youchi.activity.shop.order;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garritia.youchi.R;

public class MyOrderActivity$$ViewBinder<T extends MyOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvAll, "field 'tvAll' and method 'tabOnClick'");
    target.tvAll = finder.castView(view, R.id.tvAll, "field 'tvAll'");
    // DebouncingOnClickListener ignores further taps until it re-enables itself on the next
    // main-thread pass, so a double tap switches the tab once. castParam casts the tapped view to
    // TextView for tabOnClick and throws if the view is of another class.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabOnClick(finder.<TextView>castParam(p0, "doClick", 0, "tabOnClick", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.tvAwait, "field 'tvAwait' and method 'tabOnClick'");
    target.tvAwait = finder.castView(view, R.id.tvAwait, "field 'tvAwait'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabOnClick(finder.<TextView>castParam(p0, "doClick", 0, "tabOnClick", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.tvComment, "field 'tvComment' and method 'tabOnClick'");
    target.tvComment = finder.castView(view, R.id.tvComment, "field 'tvComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabOnClick(finder.<TextView>castParam(p0, "doClick", 0, "tabOnClick", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    // ibBack has no field, only a handler, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ibBack, "method 'ibBackOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ibBackOnClick();
      }
    });
  }

  /**
   * Listeners set in bind stay on the views; only the field references are dropped.
   */
  @Override public void unbind(T target) {
    target.tvAll = null;
    target.tvAwait = null;
    target.tvComment = null;
    target.viewPager = null;
  }
}
