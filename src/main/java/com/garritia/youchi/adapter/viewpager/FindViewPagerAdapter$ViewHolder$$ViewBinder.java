/*
 * Fills FindViewPagerAdapter.ViewHolder, the page holder of a ViewPager adapter, through Butter
 * Knife: bind finds the llLayout container, ivPic, tvName, tvDetails and the ibGo button in source
 * and casts each one, and unbind nulls those five fields.
 */
package com.garritia.youchi.adapter.viewpager;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class FindViewPagerAdapter$ViewHolder$$ViewBinder<T extends FindViewPagerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // source is the page view; a missing id throws here and stops bind before the later lookups
    // run.
    view = finder.findRequiredView(source, R.id.llLayout, "field 'llLayout'");
    target.llLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ivPic, "field 'ivPic'");
    target.ivPic = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvDetails, "field 'tvDetails'");
    target.tvDetails = (TextView) view;
    view = finder.findRequiredView(source, R.id.ibGo, "field 'ibGo'");
    target.ibGo = (ImageButton) view;
  }

  /**
   * Clears the references only and leaves the page view itself unchanged.
   */
  public void unbind(T target) {
    target.llLayout = null;
    target.ivPic = null;
    target.tvName = null;
    target.tvDetails = null;
    target.ibGo = null;
  }
}
