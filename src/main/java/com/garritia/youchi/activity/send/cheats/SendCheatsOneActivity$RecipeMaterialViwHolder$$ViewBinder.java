/*
 * Binds one material row's name, quantity and container views into a RecipeMaterialViwHolder; the
 * holder's constructor runs this against each freshly inflated row, and unbind nulls the three
 * fields again.
 */
package com.garritia.youchi.activity.send.cheats;

import android.view.View;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class SendCheatsOneActivity$RecipeMaterialViwHolder$$ViewBinder<T extends SendCheatsOneActivity.RecipeMaterialViwHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvMaterialName, "field 'tvMaterialName'");
    target.tvMaterialName = finder.castView(view, R.id.tvMaterialName, "field 'tvMaterialName'");
    view = finder.findRequiredView(source, R.id.tvQuantity, "field 'tvQuantity'");
    target.tvQuantity = finder.castView(view, R.id.tvQuantity, "field 'tvQuantity'");
    // llMaterial is the row's clickable container, which the activity uses to offer deletion of
    // that material.
    view = finder.findRequiredView(source, R.id.llMaterial, "field 'llMaterial'");
    target.llMaterial = finder.castView(view, R.id.llMaterial, "field 'llMaterial'");
  }

  @Override public void unbind(T target) {
    target.tvMaterialName = null;
    target.tvQuantity = null;
    target.llMaterial = null;
  }
}
