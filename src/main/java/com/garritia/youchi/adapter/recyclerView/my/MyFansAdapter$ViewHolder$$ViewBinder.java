/*
 * Connects each field of a MyFansAdapter.ViewHolder to the view with the same id inside one item
 * view. bind looks up seven views in a fixed order and casts each to its field's type, and unbind
 * sets the same seven fields back to null. The two methods have to stay in step, so a field added
 * to one needs a matching line in the other.
 */
package com.garritia.youchi.adapter.recyclerview.my;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.joooonho.SelectableRoundedImageView;
import com.garritia.youchi.R;

/**
 * description: 我的-好友
 */
public class MyFansAdapter$ViewHolder$$ViewBinder<T extends MyFansAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view is required. A missing id fails injection, and ivUserPhoto must be a
   * SelectableRoundedImageView in the layout.
   */
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each cast comes right after its lookup, so a view of
    // the wrong type fails with a ClassCastException, not with the field-naming message
    // findRequiredView gives for a missing id.
    View view;
    view = finder.findRequiredView(source, R.id.llLayout, "field 'llLayout'");
    target.llLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ivUserPhoto, "field 'ivUserPhoto'");
    target.ivUserPhoto = (SelectableRoundedImageView) view;
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.ivSex, "field 'ivSex'");
    target.ivSex = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tvUserLevel, "field 'tvUserLevel'");
    target.tvUserLevel = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvSignature, "field 'tvSignature'");
    target.tvSignature = (TextView) view;
    // ibDelete is cast to ImageButton, so the delete view in this layout must be an ImageButton; a
    // plain ImageView fails the cast.
    view = finder.findRequiredView(source, R.id.ibDelete, "field 'ibDelete'");
    target.ibDelete = (ImageButton) view;
  }

  /**
   * Drops every view reference so the holder no longer keeps the inflated views.
   */
  public void unbind(T target) {
    // Only the holder's references are cleared here. The views themselves stay in the item view.
    target.llLayout = null;
    target.ivUserPhoto = null;
    target.tvName = null;
    target.ivSex = null;
    target.tvUserLevel = null;
    target.tvSignature = null;
    target.ibDelete = null;
  }
}
