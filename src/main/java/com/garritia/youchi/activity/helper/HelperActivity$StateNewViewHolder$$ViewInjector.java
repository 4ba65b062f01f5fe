package com.garritia.youchi.activity.helper;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class HelperActivity$StateNewViewHolder$$ViewInjector {
  /**
   * All four ids are required in the row layout, so one missing id makes injection fail for the
   * whole row.
   */
  public static void inject(ButterKnife.Finder finder, HelperActivity.StateNewViewHolder target,
      Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivPhoto, "field 'ivPhoto'");
    target.ivPhoto = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = (TextView) view;
    view = finder.findRequiredView(source, R.id.llLayout, "field 'llLayout'");
    target.llLayout = (LinearLayout) view;
  }

  /**
   * Drops the row's view references; nothing set on the views themselves is undone.
   */
  public static void reset(HelperActivity.StateNewViewHolder target) {
    target.ivPhoto = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.llLayout = null;
  }
}
