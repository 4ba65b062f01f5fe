package com.garritia.youchi.adapter.recyclerview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class AddFoodAdapter$ViewHolder$$ViewInjector {
  /**
   * Both ids are required in the row view. A missing id fails here, when the holder is created,
   * and each cast needs the matching widget type.
   */
  public static void inject(ButterKnife.Finder finder, final AddFoodAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.llLayout, "field 'llLayout'");
    target.llLayout = (LinearLayout) view;
  }

  /**
   * Drops both view references.
   */
  public static void reset(AddFoodAdapter.ViewHolder target) {
    target.tvTitle = null;
    target.llLayout = null;
  }
}
