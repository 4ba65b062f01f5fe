/*
 * Connects each view in a near-group item row to its matching field on a
 * NearGroupStartAdapter.ViewHolder, and clears those fields again. ButterKnife.bind in the
 * holder's constructor reaches bind here, which looks up each view under the given source by
 * resource id and casts it to the field's type. unbind sets all twelve fields back to null.
 */
package com.garritia.youchi.adapter.recyclerView.shop.group;

import android.view.View;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class NearGroupStartAdapter$ViewHolder$$ViewBinder<T extends NearGroupStartAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for each lookup; it only carries the found view from
        // findRequiredView into castView.
        View view;
        // A required lookup: if the layout has no view with this id, ButterKnife fails with an
        // error that names the field in the given description, instead of leaving the field null.
        view = finder.findRequiredView(source, R.id.ivNearGroupProduct, "field 'ivNearGroupProduct'");
        // castView assigns the view to the field's declared type, an ImageView here, so a layout
        // whose id points at a different widget type fails at this step.
        target.ivNearGroupProduct = finder.castView(view, R.id.ivNearGroupProduct, "field 'ivNearGroupProduct'");
        view = finder.findRequiredView(source, R.id.tvNearGroupJoinNumber, "field 'tvNearGroupJoinNumber'");
        target.tvNearGroupJoinNumber = finder.castView(view, R.id.tvNearGroupJoinNumber, "field 'tvNearGroupJoinNumber'");
        view = finder.findRequiredView(source, R.id.tvNearGroupName, "field 'tvNearGroupName'");
        target.tvNearGroupName = finder.castView(view, R.id.tvNearGroupName, "field 'tvNearGroupName'");
        view = finder.findRequiredView(source, R.id.tvNearGroupPrice, "field 'tvNearGroupPrice'");
        target.tvNearGroupPrice = finder.castView(view, R.id.tvNearGroupPrice, "field 'tvNearGroupPrice'");
        view = finder.findRequiredView(source, R.id.tvClassDiscount, "field 'tvClassDiscount'");
        target.tvClassDiscount = finder.castView(view, R.id.tvClassDiscount, "field 'tvClassDiscount'");
        view = finder.findRequiredView(source, R.id.tvNearGroupLackNum, "field 'tvNearGroupLackNum'");
        target.tvNearGroupLackNum = finder.castView(view, R.id.tvNearGroupLackNum, "field 'tvNearGroupLackNum'");
        view = finder.findRequiredView(source, R.id.tvNextDiscountName, "field 'tvNextDiscountName'");
        target.tvNextDiscountName = finder.castView(view, R.id.tvNextDiscountName, "field 'tvNextDiscountName'");
        view = finder.findRequiredView(source, R.id.tvGroupBrief, "field 'tvGroupBrief'");
        target.tvGroupBrief = finder.castView(view, R.id.tvGroupBrief, "field 'tvGroupBrief'");
        view = finder.findRequiredView(source, R.id.btnScan, "field 'btnScan'");
        target.btnScan = finder.castView(view, R.id.btnScan, "field 'btnScan'");
        view = finder.findRequiredView(source, R.id.btnSure, "field 'btnSure'");
        target.btnSure = finder.castView(view, R.id.btnSure, "field 'btnSure'");
        view = finder.findRequiredView(source, R.id.btnLackPeple, "field 'btnLackPeple'");
        target.btnLackPeple = finder.castView(view, R.id.btnLackPeple, "field 'btnLackPeple'");
        // The row's root RelativeLayout is bound like the others, because onBindViewHolder resizes
        // it before it sizes the product image.
        view = finder.findRequiredView(source, R.id.groupstart, "field 'groupstart'");
        target.groupstart = finder.castView(view, R.id.groupstart, "field 'groupstart'");
    }

    /**
     * Drops every view reference the holder got from bind, so no view stays reachable through the
     * holder after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.ivNearGroupProduct = null;
        target.tvNearGroupJoinNumber = null;
        target.tvNearGroupName = null;
        target.tvNearGroupPrice = null;
        target.tvClassDiscount = null;
        target.tvNearGroupLackNum = null;
        target.tvNextDiscountName = null;
        target.tvGroupBrief = null;
        target.btnScan = null;
        target.btnSure = null;
        target.btnLackPeple = null;
        target.groupstart = null;
    }
}
