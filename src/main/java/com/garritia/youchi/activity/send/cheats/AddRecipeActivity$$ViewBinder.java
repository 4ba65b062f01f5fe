/*
 * Binds the add-material screen's views into an activity's fields and attaches its two click
 * handlers. bind resolves four fields by id, then finds the back and confirm buttons only to set
 * listeners on them; unbind clears the four fields and nothing else.
 */
package com.garritia.youchi.activity.send.cheats;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garritia.youchi.R;

public class AddRecipeActivity$$ViewBinder<T extends AddRecipeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If a view is missing or has the wrong type, findRequiredView or castView fails with an error
    // naming this description string.
    view = finder.findRequiredView(source, R.id.tvActionbarTitle, "field 'tvActionbarTitle'");
    target.tvActionbarTitle = finder.castView(view, R.id.tvActionbarTitle, "field 'tvActionbarTitle'");
    view = finder.findRequiredView(source, R.id.etMaterialName, "field 'etMaterialName'");
    target.etMaterialName = finder.castView(view, R.id.etMaterialName, "field 'etMaterialName'");
    view = finder.findRequiredView(source, R.id.etQuantity, "field 'etQuantity'");
    target.etQuantity = finder.castView(view, R.id.etQuantity, "field 'etQuantity'");
    view = finder.findRequiredView(source, R.id.llMaterial, "field 'llMaterial'");
    target.llMaterial = finder.castView(view, R.id.llMaterial, "field 'llMaterial'");
    // No field holds the back or OK buttons, so these lookups exist only to attach listeners, and
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.ibBack, "method 'ibBackOnClick'");
    // DebouncingOnClickListener drops rapid repeat taps before calling the target method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ibBackOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btnOk, "method 'btnOkOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnOkOnClick();
      }
    });
  }

  /**
   * The listeners set on the back and OK buttons stay in place; only these field references are
   * dropped.
   */
  @Override public void unbind(T target) {
    target.tvActionbarTitle = null;
    target.etMaterialName = null;
    target.etQuantity = null;
    target.llMaterial = null;
  }
}
