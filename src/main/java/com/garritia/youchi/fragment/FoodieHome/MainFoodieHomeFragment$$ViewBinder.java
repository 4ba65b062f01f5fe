/*
 * Connects the fragment's five view fields to views looked up by id in the given source, and sends
 * clicks on four other views to the fragment's handler methods. bind must run before any of those
 * fields is read. unbind clears only the five fields. The click listeners set in bind are not
 * removed.
 */
package com.garritia.youchi.fragment.FoodieHome;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garritia.youchi.R;

public class MainFoodieHomeFragment$$ViewBinder<T extends MainFoodieHomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so a layout
    // missing any of these ids fails here at bind time rather than later as a null field.
    view = finder.findRequiredView(source, R.id.tvRecommendText, "field 'tvRecommendText'");
    target.tvRecommendText = finder.castView(view, R.id.tvRecommendText, "field 'tvRecommendText'");
    view = finder.findRequiredView(source, R.id.ivPoint, "field 'ivPoint'");
    target.ivPoint = finder.castView(view, R.id.ivPoint, "field 'ivPoint'");
    view = finder.findRequiredView(source, R.id.vRecommendLines, "field 'vRecommendLines'");
    // vRecommendLines is declared as a plain View, so it is assigned without a cast.
    target.vRecommendLines = view;
    view = finder.findRequiredView(source, R.id.tvFollowText, "field 'tvFollowText'");
    target.tvFollowText = finder.castView(view, R.id.tvFollowText, "field 'tvFollowText'");
    view = finder.findRequiredView(source, R.id.vFollowLines, "field 'vFollowLines'");
    target.vFollowLines = view;
    view = finder.findRequiredView(source, R.id.ibMessage, "method 'ibMessageOnClick'");
    // DebouncingOnClickListener drops clicks that repeat in quick succession, so one rapid double
    // tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.ibMessageOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ibSearch, "method 'ibSearchOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.ibSearchOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.rlRecommendRoot, "method 'rlRecommendRootOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.rlRecommendRootOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.rlFollowRoot, "method 'rlFollowRootOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.rlFollowRootOnClick();
      }
    });
  }

  /**
   * Only the field references are cleared. The listeners attached in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.tvRecommendText = null;
    target.ivPoint = null;
    target.vRecommendLines = null;
    target.tvFollowText = null;
    target.vFollowLines = null;
  }
}
