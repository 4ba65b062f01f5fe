package com.garritia.youchi.activity.helper;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class HelperActivity$StateViewHolder$$ViewInjector {
  /**
   * The passed view must contain ivHelperState, because the lookup is required.
   */
  public static void inject(ButterKnife.Finder finder, HelperActivity.StateViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivHelperState, "field 'ivHelperState'");
    target.ivHelperState = (ImageView) view;
  }

  public static void reset(HelperActivity.StateViewHolder target) {
    target.ivHelperState = null;
  }
}
