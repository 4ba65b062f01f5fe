/*
 * Binds a FindFoodieAdapter ViewHolder: bind finds eight views by id in source through the Finder,
 * casts each to its field's type and stores it on target, and unbind nulls all eight fields. A
 * missing id or mismatched view type throws at that lookup and leaves the fields after it unset.
 */
package com.garritia.youchi.adapter.recyclerview;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class FindFoodieAdapter$ViewHolder$$ViewBinder<T extends FindFoodieAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.llLayout, "field 'llLayout'");
    target.llLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ivUserPhoto, "field 'ivUserPhoto'");
    target.ivUserPhoto = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ivSex, "field 'ivSex'");
    target.ivSex = (ImageView) view;
    // The field ivUserName is typed TextView, so the view with id ivUserName must be a TextView
    // despite the iv prefix.
    view = finder.findRequiredView(source, R.id.ivUserName, "field 'ivUserName'");
    target.ivUserName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvUserLevel, "field 'tvUserLevel'");
    target.tvUserLevel = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvSignature, "field 'tvSignature'");
    target.tvSignature = (TextView) view;
    view = finder.findRequiredView(source, R.id.ibFollower, "field 'ibFollower'");
    target.ibFollower = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.tvFollower, "field 'tvFollower'");
    target.tvFollower = (TextView) view;
  }

  /**
   * Lists the same eight fields as bind, so no view stays referenced by the holder after unbind.
   */
  public void unbind(T target) {
    target.llLayout = null;
    target.ivUserPhoto = null;
    target.ivSex = null;
    target.ivUserName = null;
    target.tvUserLevel = null;
    target.tvSignature = null;
    target.ibFollower = null;
    target.tvFollower = null;
  }
}
