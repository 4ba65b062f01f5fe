/*
 * Connects CouponListActivity to its inflated layout. bind looks up five views by id and stores
 * them in the activity's package-visible fields, then attaches click listeners that pass taps on
 * four other views to the activity's handler methods. unbind undoes only the field part by nulling
 * the stored references, and the click listeners stay attached to their views.
 */
package com.garritia.youchi.activity.shop.coupon;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garritia.youchi.R;

public class CouponListActivity$$ViewBinder<T extends CouponListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails during binding when source has no view with this id, and castView
    // converts the found View to the field's declared type. A layout that lacks or retypes any of
    // these views therefore stops binding before onCreate goes on.
    view = finder.findRequiredView(source, R.id.vrlNewTagText, "field 'vrlNewTagText'");
    target.vrlNewTagText = finder.castView(view, R.id.vrlNewTagText, "field 'vrlNewTagText'");
    view = finder.findRequiredView(source, R.id.vrlNewTagLines, "field 'vrlNewTagLines'");
    target.vrlNewTagLines = view;
    view = finder.findRequiredView(source, R.id.vrlUseTagText, "field 'vrlUseTagText'");
    target.vrlUseTagText = finder.castView(view, R.id.vrlUseTagText, "field 'vrlUseTagText'");
    view = finder.findRequiredView(source, R.id.vUseLayoutLines, "field 'vUseLayoutLines'");
    target.vUseLayoutLines = view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.ibBack, "method 'ibBackOnClick'");
    // DebouncingOnClickListener ignores a second click that arrives before the first one has been
    // handled, so a quick double tap on back reaches ibBackOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ibBackOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tvUseRule, "method 'tvUseRuleOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvUseRuleOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.rlNewTag, "method 'rlNewTagOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlNewTagOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.rlUseLayout, "method 'rlUseLayoutOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlUseLayoutOnClick();
      }
    });
  }

  /**
   * Only the five view fields are cleared here; the four click listeners set in bind stay on their
   * views.
   */
  @Override public void unbind(T target) {
    target.vrlNewTagText = null;
    target.vrlNewTagLines = null;
    target.vrlUseTagText = null;
    target.vUseLayoutLines = null;
    target.viewPager = null;
  }
}
