/*
 * Fills a FootNextPageCtrlViewCtrl.ViewHolder with five views from its layout, one per field.
 * unbind sets the same five fields back to null. Each lookup is required, so a missing id fails
 * inside findRequiredView rather than leaving a field null.
 */
package com.garritia.youchi.utils;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

// Generated code from Butter Knife. Do not modify!
public class FootNextPageCtrlViewCtrl$ViewHolder$$ViewBinder<T extends FootNextPageCtrlViewCtrl.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root being searched, and finder performs the lookups in it. No click listeners
   * are attached here.
   */
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textview_tip, "field 'textviewTip'");
    target.textviewTip = (TextView) view;
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = (ProgressBar) view;
    view = finder.findRequiredView(source, R.id.layout_load_info_outside, "field 'layoutLoadInfoOutside'");
    target.layoutLoadInfoOutside = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.btn_click_continue, "field 'btnClickContinue'");
    target.btnClickContinue = (Button) view;
    view = finder.findRequiredView(source, R.id.layout_main_outside, "field 'layoutMainOutside'");
    target.layoutMainOutside = (RelativeLayout) view;
  }

  public void unbind(T target) {
    target.textviewTip = null;
    target.progressBar = null;
    target.layoutLoadInfoOutside = null;
    target.btnClickContinue = null;
    target.layoutMainOutside = null;
  }
}
