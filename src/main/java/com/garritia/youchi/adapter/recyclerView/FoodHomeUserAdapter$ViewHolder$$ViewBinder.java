/*
 * Binds a FoodHomeUserAdapter ViewHolder: bind looks up four views by id in source with the
 * Finder, two ImageViews and two TextViews, casts them to the field types and assigns them to
 * target; unbind sets all four fields to null.
 */
package com.garritia.youchi.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class FoodHomeUserAdapter$ViewHolder$$ViewBinder<T extends FoodHomeUserAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageview_userpic, "field 'imageviewUserpic'");
    target.imageviewUserpic = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.textview_follow, "field 'textviewFollow'");
    target.textviewFollow = (TextView) view;
    // The last lookup; if any id above is missing, bind has already thrown and this field stays as
    // it was.
    view = finder.findRequiredView(source, R.id.imageview_user_gender, "field 'imageviewUserGender'");
    target.imageviewUserGender = (ImageView) view;
  }

  public void unbind(T target) {
    target.imageviewUserpic = null;
    target.tvName = null;
    target.textviewFollow = null;
    target.imageviewUserGender = null;
  }
}
