/*
 * Implements ButterKnife's ViewBinder for HorizontalIconView: bind looks up the icon, text and
 * count views by id in the source and assigns them to the target's fields, and unbind sets the
 * same three fields back to null.
 */
package com.garritia.youchi.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class HorizontalIconView$$ViewBinder<T extends com.garritia.youchi.ui.view.HorizontalIconView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the field name in its message if the id is absent from the
    // inflated layout, so later fields stay unassigned.
    view = finder.findRequiredView(source, R.id.ivIcon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.ivIcon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tvText, "field 'tvText'");
    target.tvText = finder.castView(view, R.id.tvText, "field 'tvText'");
    view = finder.findRequiredView(source, R.id.tvLikeCount, "field 'tvLikeCount'");
    target.tvLikeCount = finder.castView(view, R.id.tvLikeCount, "field 'tvLikeCount'");
  }

  @Override public void unbind(T target) {
    target.ivIcon = null;
    target.tvText = null;
    target.tvLikeCount = null;
  }
}
