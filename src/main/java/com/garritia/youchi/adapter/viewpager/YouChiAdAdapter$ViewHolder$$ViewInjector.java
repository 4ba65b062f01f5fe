package com.garritia.youchi.adapter.viewpager;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class YouChiAdAdapter$ViewHolder$$ViewInjector {
  /**
   * Binds ivPhoto by id. findRequiredView fails if the layout has no such view.
   */
  public static void inject(ButterKnife.Finder finder, final YouChiAdAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivPhoto, "field 'ivPhoto'");
    target.ivPhoto = (ImageView) view;
  }

  /**
   * Drops the view reference held by the holder.
   */
  public static void reset(YouChiAdAdapter.ViewHolder target) {
    target.ivPhoto = null;
  }
}
