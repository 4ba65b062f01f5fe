/*
 * Stores the recommended-users row's container and its two action layouts on the
 * UserfollowViewHolder, and clears them on unbind.
 */
package com.garritia.youchi.adapter.recyclerView;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class FoodieHomeRecommendAdapter$UserfollowViewHolder$$ViewBinder<T extends FoodieHomeRecommendAdapter.UserfollowViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // llUserLayout is only a container: setForUserFollowData removes its children and adds one
        // inflated row per user on each bind. llFindfoodie and llLoad receive click listeners.
        view = finder.findRequiredView(source, R.id.llUserLayout, "field 'llUserLayout'");
        target.llUserLayout = finder.castView(view, R.id.llUserLayout, "field 'llUserLayout'");
        view = finder.findRequiredView(source, R.id.llFindfoodie, "field 'llFindfoodie'");
        target.llFindfoodie = finder.castView(view, R.id.llFindfoodie, "field 'llFindfoodie'");
        view = finder.findRequiredView(source, R.id.llLoad, "field 'llLoad'");
        target.llLoad = finder.castView(view, R.id.llLoad, "field 'llLoad'");
    }

    @Override public void unbind(T target) {
        target.llUserLayout = null;
        target.llFindfoodie = null;
        target.llLoad = null;
    }
}
