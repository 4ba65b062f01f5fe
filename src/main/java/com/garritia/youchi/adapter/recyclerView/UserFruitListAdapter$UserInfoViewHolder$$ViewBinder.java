/*
 * Fills UserFruitListAdapter.UserInfoViewHolder through Butter Knife with the same three lookups
 * as the MyFruitListAdapter user header: bind stores ivUserPhoto, tvUserName and tvUserSex from
 * source, and unbind sets them to null.
 */
package com.garritia.youchi.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class UserFruitListAdapter$UserInfoViewHolder$$ViewBinder<T extends UserFruitListAdapter.UserInfoViewHolder> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivUserPhoto, "field 'ivUserPhoto'");
    target.ivUserPhoto = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
    target.tvUserName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvUserSex, "field 'tvUserSex'");
    // The view under R.id.tvUserSex is cast to ImageView, which matches the field's declared type.
    target.tvUserSex = (ImageView) view;
  }

  public void unbind(T target) {
    target.ivUserPhoto = null;
    target.tvUserName = null;
    target.tvUserSex = null;
  }
}
