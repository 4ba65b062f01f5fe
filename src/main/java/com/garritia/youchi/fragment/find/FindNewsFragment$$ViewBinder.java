/*
 * Looks up the views of a FindNewsFragment layout by id and stores them in its fields, then wires
 * two row containers to call the fragment's tab handlers. bind must run against the inflated
 * layout before any of these fields are read. unbind only nulls the six fields.
 */
package com.garritia.youchi.fragment.find;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garritia.youchi.R;

public class FindNewsFragment$$ViewBinder<T extends com.garritia.youchi.fragment.find.FindNewsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is not in the layout, and the quoted string names the
    // field or method in that error message.
    view = finder.findRequiredView(source, R.id.tvRecommend, "field 'tvRecommend'");
    target.tvRecommend = finder.castView(view, R.id.tvRecommend, "field 'tvRecommend'");
    view = finder.findRequiredView(source, R.id.vRecommendLines, "field 'vRecommendLines'");
    target.vRecommendLines = view;
    view = finder.findRequiredView(source, R.id.tvNew, "field 'tvNew'");
    target.tvNew = finder.castView(view, R.id.tvNew, "field 'tvNew'");
    view = finder.findRequiredView(source, R.id.vNewLines, "field 'vNewLines'");
    target.vNewLines = view;
    view = finder.findRequiredView(source, R.id.flRecommendRefresh, "field 'flRecommendRefresh'");
    target.flRecommendRefresh = finder.castView(view, R.id.flRecommendRefresh, "field 'flRecommendRefresh'");
    view = finder.findRequiredView(source, R.id.llNewRefresh, "field 'llNewRefresh'");
    target.llNewRefresh = finder.castView(view, R.id.llNewRefresh, "field 'llNewRefresh'");
    // Clicks are taken on the whole row container rather than on the text view. The debouncing
    // listener drops a click that arrives right after another one has been handled.
    view = finder.findRequiredView(source, R.id.rlRecommendRoot, "method 'tvRecommendOnclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View view) {
        target.tvRecommendOnclick();
      }
    });
    view = finder.findRequiredView(source, R.id.rlNewRoot, "method 'tvNewOnclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View view) {
        target.tvNewOnclick();
      }
    });
  }

  /**
   * The click listeners stay on the views, and they still hold a reference to target.
   */
  @Override public void unbind(T target) {
    target.tvRecommend = null;
    target.vRecommendLines = null;
    target.tvNew = null;
    target.vNewLines = null;
    target.flRecommendRefresh = null;
    target.llNewRefresh = null;
  }
}
