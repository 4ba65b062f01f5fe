package com.garritia.youchi.activity.followdo;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

/**
 * Looks up lvMaterial in the inflated materials page passed as source, not in the activity. reset
 * only nulls the field.
 */
public class FollowDoStepActivity$MaterialViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, com.garritia.youchi.activity.followdo.FollowDoStepActivity.MaterialViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lvMaterial, "field 'lvMaterial'");
    target.lvMaterial = (ListView) view;
  }

  public static void reset(com.garritia.youchi.activity.followdo.FollowDoStepActivity.MaterialViewHolder target) {
    target.lvMaterial = null;
  }
}
