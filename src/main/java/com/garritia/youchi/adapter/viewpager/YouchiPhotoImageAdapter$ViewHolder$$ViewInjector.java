package com.garritia.youchi.adapter.viewpager;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class YouchiPhotoImageAdapter$ViewHolder$$ViewInjector {
  /**
   * Binds imageview by id. findRequiredView fails if the layout has no such view.
   */
  public static void inject(ButterKnife.Finder finder, final YouchiPhotoImageAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageview, "field 'imageview'");
    target.imageview = (ImageView) view;
  }

  /**
   * Drops the view reference held by the holder.
   */
  public static void reset(YouchiPhotoImageAdapter.ViewHolder target) {
    target.imageview = null;
  }
}
