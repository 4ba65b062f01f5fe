/*
 * Fills a HelperRightStateAdapter.ViewHolder with six views from one list item: a photo and a
 * title, then the user's photo, name and level, then a time text. bind looks each view up by id
 * and casts it, unbind nulls all six, and nothing here handles clicks.
 */
package com.garritia.youchi.adapter.listview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class HelperRightStateAdapter$ViewHolder$$ViewBinder<T extends HelperRightStateAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivPhoto, "field 'ivPhoto'");
    target.ivPhoto = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.ivUserPhoto, "field 'ivUserPhoto'");
    target.ivUserPhoto = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
    target.tvUserName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvUserLevel, "field 'tvUserLevel'");
    target.tvUserLevel = (TextView) view;
    // If any of the six ids is absent, findRequiredView throws and the fields after it stay unset.
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = (TextView) view;
  }

  public void unbind(T target) {
    target.ivPhoto = null;
    target.tvTitle = null;
    target.ivUserPhoto = null;
    target.tvUserName = null;
    target.tvUserLevel = null;
    target.tvTime = null;
  }
}
