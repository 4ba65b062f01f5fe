/*
 * Binds the SendCheatsOneActivity layout: each view is looked up by resource id in the given
 * source, cast into the matching activity field, and, where a handler exists, given a click
 * listener that calls that activity method. The activity must be bound before any of these fields
 * are read. unbind clears the stored fields afterwards. ibBack and btnNext are never stored, so
 * only their listeners are attached.
 */
package com.garritia.youchi.activity.send.cheats;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garritia.youchi.R;

public class SendCheatsOneActivity$$ViewBinder<T extends SendCheatsOneActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * One local view variable is reused for each lookup, so each cast and its listener must follow
   * their own findRequiredView call before the next lookup overwrites it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description goes into the error ButterKnife reports when the view is absent from
    // the layout, so bind fails at once instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.etName, "field 'etName'");
    target.etName = finder.castView(view, R.id.etName, "field 'etName'");
    view = finder.findRequiredView(source, R.id.tvDifficulty, "field 'tvDifficulty' and method 'tvDifficultyOnClick'");
    target.tvDifficulty = finder.castView(view, R.id.tvDifficulty, "field 'tvDifficulty'");
    // A debouncing listener ignores further clicks that arrive before the current one is handled,
    // so a fast double tap calls tvDifficultyOnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tvDifficultyOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tvSpendTime, "field 'tvSpendTime' and method 'tvSpendTimeOnClick'");
    target.tvSpendTime = finder.castView(view, R.id.tvSpendTime, "field 'tvSpendTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tvSpendTimeOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.llRecipeMaterial, "field 'llRecipeMaterial'");
    target.llRecipeMaterial = finder.castView(view, R.id.llRecipeMaterial, "field 'llRecipeMaterial'");
    view = finder.findRequiredView(source, R.id.llNewMaterial, "field 'llNewMaterial'");
    target.llNewMaterial = finder.castView(view, R.id.llNewMaterial, "field 'llNewMaterial'");
    view = finder.findRequiredView(source, R.id.llAddMaterial, "field 'llAddMaterial' and method 'llAddMaterialOnClick'");
    target.llAddMaterial = finder.castView(view, R.id.llAddMaterial, "field 'llAddMaterial'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.llAddMaterialOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.etDescription, "field 'etDescription'");
    target.etDescription = finder.castView(view, R.id.etDescription, "field 'etDescription'");
    // Back and Next have no field in the activity, so the view is used only to attach the listener
    // and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.ibBack, "method 'ibBackOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.ibBackOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btnNext, "method 'btnNextOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnNextOnClick();
      }
    });
  }

  /**
   * Only the seven stored fields are nulled; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.etName = null;
    target.tvDifficulty = null;
    target.tvSpendTime = null;
    target.llRecipeMaterial = null;
    target.llNewMaterial = null;
    target.llAddMaterial = null;
    target.etDescription = null;
  }
}
