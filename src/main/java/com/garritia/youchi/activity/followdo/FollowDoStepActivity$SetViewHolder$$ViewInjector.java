package com.garritia.youchi.activity.followdo;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garritia.youchi.R;
import com.garritia.youchi.view.touchimage.TouchImageView;

/**
 * Binds one step page; each step gets its own holder. The step layout's ivPhoto must be a
 * TouchImageView, or the cast fails.
 */
public class FollowDoStepActivity$SetViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, com.garritia.youchi.activity.followdo.FollowDoStepActivity.SetViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivPhoto, "field 'ivPhoto'");
    target.ivPhoto = (TouchImageView) view;
    view = finder.findRequiredView(source, R.id.tvStep, "field 'tvStep'");
    target.tvStep = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvDescription, "field 'tvDescription'");
    target.tvDescription = (TextView) view;
  }

  public static void reset(com.garritia.youchi.activity.followdo.FollowDoStepActivity.SetViewHolder target) {
    target.ivPhoto = null;
    target.tvStep = null;
    target.tvDescription = null;
  }
}
