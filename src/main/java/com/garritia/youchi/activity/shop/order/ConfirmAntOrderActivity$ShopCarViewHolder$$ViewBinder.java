/*
 * Fills the seven widget fields of ConfirmAntOrderActivity.ShopCarViewHolder from a single
 * inflated order row. The holder's constructor calls ButterKnife.bind(this, view), so source is
 * that row view and the ids are searched only inside it, not in the activity's whole layout. Each
 * lookup is required, so the row layout must contain all seven ids. unbind sets every field back
 * to null.
 */
package com.garritia.youchi.activity.shop.order;

import android.view.View;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class ConfirmAntOrderActivity$ShopCarViewHolder$$ViewBinder<T extends ConfirmAntOrderActivity.ShopCarViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // tvWaresClass is still required here even though the activity hides it, so removing it from
    // the row layout would break binding.
    view = finder.findRequiredView(source, R.id.tvWaresClass, "field 'tvWaresClass'");
    target.tvWaresClass = finder.castView(view, R.id.tvWaresClass, "field 'tvWaresClass'");
    view = finder.findRequiredView(source, R.id.ivWaresPicture, "field 'ivWaresPicture'");
    target.ivWaresPicture = finder.castView(view, R.id.ivWaresPicture, "field 'ivWaresPicture'");
    view = finder.findRequiredView(source, R.id.tvWaresName, "field 'tvWaresName'");
    target.tvWaresName = finder.castView(view, R.id.tvWaresName, "field 'tvWaresName'");
    view = finder.findRequiredView(source, R.id.tvWaresNorms, "field 'tvWaresNorms'");
    target.tvWaresNorms = finder.castView(view, R.id.tvWaresNorms, "field 'tvWaresNorms'");
    view = finder.findRequiredView(source, R.id.tvWaresPrice, "field 'tvWaresPrice'");
    target.tvWaresPrice = finder.castView(view, R.id.tvWaresPrice, "field 'tvWaresPrice'");
    view = finder.findRequiredView(source, R.id.tvWaresAmount, "field 'tvWaresAmount'");
    target.tvWaresAmount = finder.castView(view, R.id.tvWaresAmount, "field 'tvWaresAmount'");
    view = finder.findRequiredView(source, R.id.tvWaresAllPrice, "field 'tvWaresAllPrice'");
    target.tvWaresAllPrice = finder.castView(view, R.id.tvWaresAllPrice, "field 'tvWaresAllPrice'");
  }

  /**
   * Clears the same seven fields that bind set, leaving the views themselves untouched.
   */
  @Override public void unbind(T target) {
    target.tvWaresClass = null;
    target.ivWaresPicture = null;
    target.tvWaresName = null;
    target.tvWaresNorms = null;
    target.tvWaresPrice = null;
    target.tvWaresAmount = null;
    target.tvWaresAllPrice = null;
  }
}
