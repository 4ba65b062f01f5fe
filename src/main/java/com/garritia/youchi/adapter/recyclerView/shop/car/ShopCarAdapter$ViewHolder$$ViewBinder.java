/*
 * Binds each widget field of a shopping-cart row holder to its view by resource id, and clears
 * those fields again. bind looks up each id under the source with findRequiredView, casts the view
 * to the field's declared type with castView, and stores it on the target. The quoted field text
 * is used only to describe a failed lookup or cast. unbind sets the same thirteen fields to null
 * so the holder stops referring to the row's views.
 */
package com.garritia.youchi.adapter.recyclerView.shop.car;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

/**
 * T is bounded by the adapter's holder so that bind and unbind can assign its package-visible
 * widget fields directly.
 */
public class ShopCarAdapter$ViewHolder$$ViewBinder<T extends ShopCarAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup, because each found view is stored in its field
    // right away.
    View view;
    // findRequiredView fails rather than returning null, so every field below is non-null once
    // bind has finished.
    view = finder.findRequiredView(source, R.id.ivIsChoose, "field 'ivIsChoose'");
    target.ivIsChoose = finder.castView(view, R.id.ivIsChoose, "field 'ivIsChoose'");
    view = finder.findRequiredView(source, R.id.rlAddCarLayout, "field 'rlAddCarLayout'");
    target.rlAddCarLayout = finder.castView(view, R.id.rlAddCarLayout, "field 'rlAddCarLayout'");
    view = finder.findRequiredView(source, R.id.tvCarClass, "field 'tvCarClass'");
    target.tvCarClass = finder.castView(view, R.id.tvCarClass, "field 'tvCarClass'");
    view = finder.findRequiredView(source, R.id.ivDelete, "field 'ivDelete'");
    target.ivDelete = finder.castView(view, R.id.ivDelete, "field 'ivDelete'");
    view = finder.findRequiredView(source, R.id.ivCarPicture, "field 'ivCarPicture'");
    target.ivCarPicture = finder.castView(view, R.id.ivCarPicture, "field 'ivCarPicture'");
    view = finder.findRequiredView(source, R.id.tvCarName, "field 'tvCarName'");
    target.tvCarName = finder.castView(view, R.id.tvCarName, "field 'tvCarName'");
    view = finder.findRequiredView(source, R.id.tvCarNorms, "field 'tvCarNorms'");
    target.tvCarNorms = finder.castView(view, R.id.tvCarNorms, "field 'tvCarNorms'");
    view = finder.findRequiredView(source, R.id.tvCarPrice, "field 'tvCarPrice'");
    target.tvCarPrice = finder.castView(view, R.id.tvCarPrice, "field 'tvCarPrice'");
    view = finder.findRequiredView(source, R.id.llShopMessage, "field 'llShopMessage'");
    target.llShopMessage = finder.castView(view, R.id.llShopMessage, "field 'llShopMessage'");
    view = finder.findRequiredView(source, R.id.ivCarSubtract, "field 'ivCarSubtract'");
    target.ivCarSubtract = finder.castView(view, R.id.ivCarSubtract, "field 'ivCarSubtract'");
    view = finder.findRequiredView(source, R.id.tvShopNumber, "field 'tvShopNumber'");
    target.tvShopNumber = finder.castView(view, R.id.tvShopNumber, "field 'tvShopNumber'");
    view = finder.findRequiredView(source, R.id.ivCarPlus, "field 'ivCarPlus'");
    target.ivCarPlus = finder.castView(view, R.id.ivCarPlus, "field 'ivCarPlus'");
    view = finder.findRequiredView(source, R.id.tvCarAllPrice, "field 'tvCarAllPrice'");
    target.tvCarAllPrice = finder.castView(view, R.id.tvCarAllPrice, "field 'tvCarAllPrice'");
  }

  /**
   * Clears the fields in the same order bind filled them; the views themselves are left untouched.
   */
  @Override public void unbind(T target) {
    target.ivIsChoose = null;
    target.rlAddCarLayout = null;
    target.tvCarClass = null;
    target.ivDelete = null;
    target.ivCarPicture = null;
    target.tvCarName = null;
    target.tvCarNorms = null;
    target.tvCarPrice = null;
    target.llShopMessage = null;
    target.ivCarSubtract = null;
    target.tvShopNumber = null;
    target.ivCarPlus = null;
    target.tvCarAllPrice = null;
  }
}
