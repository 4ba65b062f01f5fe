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
public class FollowDoStepActivity$SetViewHolder$$ViewBinder<T extends FollowDoStepActivity.SetViewHolder> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivPhoto, "field 'ivPhoto'");
    target.ivPhoto = (TouchImageView) view;
    view = finder.findRequiredView(source, R.id.tvStep, "field 'tvStep'");
    target.tvStep = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvDescription, "field 'tvDescription'");
    target.tvDescription = (TextView) view;
  }

  public void unbind(T target) {
    target.ivPhoto = null;
    target.tvStep = null;
    target.tvDescription = null;
  }
}
