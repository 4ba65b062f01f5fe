/*
 * Fills GetNewSkillMenuAdapter.ViewHolder's photo, title and delete-button fields through Butter
 * Knife: bind looks each one up in the row view by resource id and casts it to the field's widget
 * type, and unbind sets all three back to null.
 */
package com.garritia.youchi.adapter.recyclerview;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class GetNewSkillMenuAdapter$ViewHolder$$ViewBinder<T extends GetNewSkillMenuAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if this id is absent from source, and its third argument names the
    // field in the error message.
    view = finder.findRequiredView(source, R.id.ivPhoto, "field 'ivPhoto'");
    target.ivPhoto = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.ibDelete, "field 'ibDelete'");
    target.ibDelete = (ImageButton) view;
  }

  public void unbind(T target) {
    target.ivPhoto = null;
    target.tvTitle = null;
    target.ibDelete = null;
  }
}
