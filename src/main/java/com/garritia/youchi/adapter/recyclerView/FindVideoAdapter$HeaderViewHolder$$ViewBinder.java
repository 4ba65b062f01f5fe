/*
 * Wires a FindVideoAdapter.HeaderViewHolder to its layout. bind resolves eight ids from the source
 * view through the ButterKnife finder into the banner pager, the dot container, the two navigation
 * labels, their underline views and their clickable roots. unbind nulls the same eight fields. The
 * adapter's header code reads these fields, so they must be bound before it runs.
 */
package com.garritia.youchi.adapter.recyclerView;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.garritia.youchi.R;

public class FindVideoAdapter$HeaderViewHolder$$ViewBinder<T extends FindVideoAdapter.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vpBanner, "field 'vpBanner'");
    target.vpBanner = finder.castView(view, R.id.vpBanner, "field 'vpBanner'");
    view = finder.findRequiredView(source, R.id.llPointLayout, "field 'llPointLayout'");
    target.llPointLayout = finder.castView(view, R.id.llPointLayout, "field 'llPointLayout'");
    view = finder.findRequiredView(source, R.id.tvRecommend, "field 'tvRecommend'");
    target.tvRecommend = finder.castView(view, R.id.tvRecommend, "field 'tvRecommend'");
    // vRecommendLines is declared as a plain View, so the found view is stored without castView;
    // vNewLines below is handled the same way.
    view = finder.findRequiredView(source, R.id.vRecommendLines, "field 'vRecommendLines'");
    target.vRecommendLines = view;
    view = finder.findRequiredView(source, R.id.rlRecommendRoot, "field 'rlRecommendRoot'");
    target.rlRecommendRoot = finder.castView(view, R.id.rlRecommendRoot, "field 'rlRecommendRoot'");
    view = finder.findRequiredView(source, R.id.tvNew, "field 'tvNew'");
    target.tvNew = finder.castView(view, R.id.tvNew, "field 'tvNew'");
    view = finder.findRequiredView(source, R.id.vNewLines, "field 'vNewLines'");
    target.vNewLines = view;
    view = finder.findRequiredView(source, R.id.rlNewRoot, "field 'rlNewRoot'");
    target.rlNewRoot = finder.castView(view, R.id.rlNewRoot, "field 'rlNewRoot'");
  }

  /**
   * Clears exactly the fields that bind set, in the same order, dropping the holder's references
   * to the views.
   */
  @Override
  public void unbind(T target) {
    target.vpBanner = null;
    target.llPointLayout = null;
    target.tvRecommend = null;
    target.vRecommendLines = null;
    target.rlRecommendRoot = null;
    target.tvNew = null;
    target.vNewLines = null;
    target.rlNewRoot = null;
  }
}
