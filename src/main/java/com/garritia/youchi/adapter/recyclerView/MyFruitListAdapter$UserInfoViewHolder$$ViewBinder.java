/*
 * Fills MyFruitListAdapter.UserInfoViewHolder through Butter Knife: bind finds ivUserPhoto,
 * tvUserName and tvUserSex in source by id, and unbind clears those three fields.
 */
package com.garritia.youchi.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class MyFruitListAdapter$UserInfoViewHolder$$ViewBinder<T extends MyFruitListAdapter.UserInfoViewHolder> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivUserPhoto, "field 'ivUserPhoto'");
    target.ivUserPhoto = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
    target.tvUserName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvUserSex, "field 'tvUserSex'");
    // tvUserSex is typed ImageView, so the view with this id must be an ImageView, or this cast
    // throws.
    target.tvUserSex = (ImageView) view;
  }

  public void unbind(T target) {
    target.ivUserPhoto = null;
    target.tvUserName = null;
    target.tvUserSex = null;
  }
}
