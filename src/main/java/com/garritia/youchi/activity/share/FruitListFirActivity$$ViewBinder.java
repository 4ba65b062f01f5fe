/*
 * Binds a food-entry form: a name field, and difficulty, time and food-type text views that also
 * take clicks. It also binds the llFoodie layout, suitable-for and effect fields, and back, add
 * and next controls that are only wired. Each clickable text view forwards its tap to its own
 * activity method. Lookups run in order and stop at the first missing id. unbind clears the seven
 * stored fields.
 */
package com.garritia.youchi.activity.share;

import android.view.View;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

// Generated code from Butter Knife. Do not modify!
public class FruitListFirActivity$$ViewBinder<T extends FruitListFirActivity> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.etName, "field 'etName'");
    target.etName = (android.widget.EditText) view;
    // The field and the method are both named tvDifficulty. Java keeps fields and methods in
    // separate namespaces, so target.tvDifficulty and target.tvDifficulty() refer to different
    // members.
    view = finder.findRequiredView(source, R.id.tvDifficulty, "field 'tvDifficulty' and method 'tvDifficulty'");
    target.tvDifficulty = (android.widget.TextView) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.tvDifficulty();
        }
      });
    view = finder.findRequiredView(source, R.id.tvSpendTime, "field 'tvSpendTime' and method 'tvSpendTimeOnClick'");
    target.tvSpendTime = (android.widget.TextView) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.tvSpendTimeOnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tvFoodType, "field 'tvFoodType' and method 'tvFoodTypeOnClick'");
    target.tvFoodType = (android.widget.TextView) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.tvFoodTypeOnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.llFoodie, "field 'llFoodie'");
    target.llFoodie = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.edSuitableFor, "field 'edSuitableFor'");
    target.edSuitableFor = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.edEffect, "field 'edEffect'");
    target.edEffect = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.ivBack, "method 'ivBackOnClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.ivBackOnClick();
        }
      });
    // btnAddFoodie, ivBack and tvNext have no fields. Their listeners are the only link to the
    // activity, and unbind leaves them in place.
    view = finder.findRequiredView(source, R.id.btnAddFoodie, "method 'btnAddFoodieOnClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.btnAddFoodieOnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tvNext, "method 'tvNextOnClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.tvNextOnClick();
        }
      });
  }

  /**
   * Clears exactly the seven fields assigned in bind; every listener stays attached to its view.
   */
  public void unbind(T target) {
    target.etName = null;
    target.tvDifficulty = null;
    target.tvSpendTime = null;
    target.tvFoodType = null;
    target.llFoodie = null;
    target.edSuitableFor = null;
    target.edEffect = null;
  }
}
