/*
 * Copies each view found under a row of NearGroupInvolveAdapter into the matching field of its
 * ViewHolder, and clears those fields again on unbind. bind looks up every id with
 * findRequiredView, which fails with the quoted field name in its message when the id is absent,
 * then castView casts the view to the field's declared type. ButterKnife.bind in the holder's
 * constructor runs bind, so all twelve fields are set before onBindViewHolder reads them.
 */
package com.garritia.youchi.adapter.recyclerView.shop.group;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.garritia.youchi.R;

public class NearGroupInvolveAdapter$ViewHolder$$ViewBinder<T extends NearGroupInvolveAdapter.ViewHolder> implements ViewBinder<T> {
  /**
   * The reused local holds each lookup only until it is cast into its field; a missing id or a
   * view of the wrong type stops binding at that field, so the row layout must contain all twelve
   * ids with matching widget types.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivNearGroupProduct, "field 'ivNearGroupProduct'");
    target.ivNearGroupProduct = finder.castView(view, R.id.ivNearGroupProduct, "field 'ivNearGroupProduct'");
    view = finder.findRequiredView(source, R.id.tvNearGroupNumber, "field 'tvNearGroupNumber'");
    target.tvNearGroupNumber = finder.castView(view, R.id.tvNearGroupNumber, "field 'tvNearGroupNumber'");
    view = finder.findRequiredView(source, R.id.tvNearGroupName, "field 'tvNearGroupName'");
    target.tvNearGroupName = finder.castView(view, R.id.tvNearGroupName, "field 'tvNearGroupName'");
    view = finder.findRequiredView(source, R.id.tvNearGroupPrice, "field 'tvNearGroupPrice'");
    target.tvNearGroupPrice = finder.castView(view, R.id.tvNearGroupPrice, "field 'tvNearGroupPrice'");
    view = finder.findRequiredView(source, R.id.tvNearGroupLackNumber, "field 'tvNearGroupLackNumber'");
    target.tvNearGroupLackNumber = finder.castView(view, R.id.tvNearGroupLackNumber, "field 'tvNearGroupLackNumber'");
    view = finder.findRequiredView(source, R.id.tvNextDiscountName, "field 'tvNextDiscountName'");
    target.tvNextDiscountName = finder.castView(view, R.id.tvNextDiscountName, "field 'tvNextDiscountName'");
    view = finder.findRequiredView(source, R.id.tvClassDiscount, "field 'tvClassDiscount'");
    target.tvClassDiscount = finder.castView(view, R.id.tvClassDiscount, "field 'tvClassDiscount'");
    view = finder.findRequiredView(source, R.id.tvGroupBrief, "field 'tvGroupBrief'");
    target.tvGroupBrief = finder.castView(view, R.id.tvGroupBrief, "field 'tvGroupBrief'");
    view = finder.findRequiredView(source, R.id.btnScan, "field 'btnScan'");
    target.btnScan = finder.castView(view, R.id.btnScan, "field 'btnScan'");
    view = finder.findRequiredView(source, R.id.btnSure, "field 'btnSure'");
    target.btnSure = finder.castView(view, R.id.btnSure, "field 'btnSure'");
    view = finder.findRequiredView(source, R.id.llInvolveMan, "field 'llInvolveMan'");
    target.llInvolveMan = finder.castView(view, R.id.llInvolveMan, "field 'llInvolveMan'");
    // groupinvolve is the row container whose width and height onBindViewHolder resets on every
    // bind.
    view = finder.findRequiredView(source, R.id.groupinvolve, "field 'groupinvolve'");
    target.groupinvolve = finder.castView(view, R.id.groupinvolve, "field 'groupinvolve'");
  }

  /**
   * Nulls exactly the fields bind sets, in the same order; adding a bound field to the holder
   * needs a line in both methods.
   */
  @Override public void unbind(T target) {
    target.ivNearGroupProduct = null;
    target.tvNearGroupNumber = null;
    target.tvNearGroupName = null;
    target.tvNearGroupPrice = null;
    target.tvNearGroupLackNumber = null;
    target.tvNextDiscountName = null;
    target.tvClassDiscount = null;
    target.tvGroupBrief = null;
    target.btnScan = null;
    target.btnSure = null;
    target.llInvolveMan = null;
    target.groupinvolve = null;
  }
}
