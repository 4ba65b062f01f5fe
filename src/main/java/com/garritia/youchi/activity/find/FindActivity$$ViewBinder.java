package com.garritia.youchi.activity.find;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garritia.youchi.R;

public class FindActivity$$ViewBinder<T extends FindActivity> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vpContent, "field 'vpContent'");
    target.vpContent = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.llContentPoint, "field 'llContentPoint'");
    target.llContentPoint = (LinearLayout) view;
    // Each required view must exist in the layout, or the lookup throws and the quoted name
    // identifies the binding; back clicks are debounced, so rapid repeat taps are dropped.
    view = finder.findRequiredView(source, R.id.ibBack, "method 'ibBackOnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.ibBackOnClick();
        }
      });
  }

  /**
   * Only the two view fields are cleared; the click listener stays on the back button.
   */
  public void unbind(T target) {
    target.vpContent = null;
    target.llContentPoint = null;
  }
}
