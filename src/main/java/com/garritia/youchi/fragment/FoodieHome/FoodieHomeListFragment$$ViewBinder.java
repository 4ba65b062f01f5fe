/*
 * Binds the fragment's list, swipe container and outer layout by looking up each id in the
 * inflated view and casting it into the matching field of the target. It clears the same three
 * fields on unbind, so the fragment stops holding those views.
 */
package com.garritia.youchi.fragment.FoodieHome;

import android.view.View;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class FoodieHomeListFragment$$ViewBinder<T extends FoodieHomeListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // A required lookup fails with this field description if the layout has no such id,
        // instead of leaving the field null.
        View view = (View) finder.findRequiredView(source, R.id.rvFoodieHome, "field 'rvFoodieHome'");
        target.rvFoodieHome = finder.castView(view, R.id.rvFoodieHome, "field 'rvFoodieHome'");
        view = (View) finder.findRequiredView(source, R.id.srlContainer, "field 'srlContainer'");
        target.srlContainer = finder.castView(view, R.id.srlContainer, "field 'srlContainer'");
        view = (View) finder.findRequiredView(source, R.id.llLayout, "field 'llLayout'");
        target.llLayout = finder.castView(view, R.id.llLayout, "field 'llLayout'");
    }

    @Override
    public void unbind(T target) {
        target.rvFoodieHome = null;
        target.srlContainer = null;
        target.llLayout = null;
    }
}
