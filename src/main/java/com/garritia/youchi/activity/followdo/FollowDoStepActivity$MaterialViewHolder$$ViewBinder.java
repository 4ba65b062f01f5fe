package com.garritia.youchi.activity.followdo;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

/**
 * Looks up lvMaterial in the inflated materials page passed as source, not in the activity. reset
 * only nulls the field.
 */
public class FollowDoStepActivity$MaterialViewHolder$$ViewBinder<T extends FollowDoStepActivity.MaterialViewHolder> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lvMaterial, "field 'lvMaterial'");
    target.lvMaterial = (ListView) view;
  }

  public void unbind(T target) {
    target.lvMaterial = null;
  }
}
