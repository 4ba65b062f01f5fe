/*
 * Fills HealthWikiRightMenuAdapter.ViewHolder through Butter Knife, matching the
 * GetNewSkillMenuAdapter holder: bind finds the photo, title and ibDelete views in source by id
 * and casts them, and unbind sets those three fields to null.
 */
package com.garritia.youchi.adapter.recyclerview;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class HealthWikiRightMenuAdapter$ViewHolder$$ViewBinder<T extends HealthWikiRightMenuAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivPhoto, "field 'ivPhoto'");
    target.ivPhoto = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.ibDelete, "field 'ibDelete'");
    // The view with id ibDelete must be an ImageButton or a subclass of one, or this cast throws.
    target.ibDelete = (ImageButton) view;
  }

  public void unbind(T target) {
    target.ivPhoto = null;
    target.tvTitle = null;
    target.ibDelete = null;
  }
}
