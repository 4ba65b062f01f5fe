/*
 * Connects a MakeStepActivity to its layout: bind looks up two LinearLayouts by id and stores them
 * in the activity, then attaches debounced click listeners to three more views, and each listener
 * calls one handler on the activity. unbind clears the two stored fields.
 */
package com.garritia.youchi.activity.share;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garritia.youchi.R;

public class MakeStepActivity$$ViewBinder<T extends MakeStepActivity> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.llNotStep, "field 'llNotStep'");
    target.llNotStep = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.llStep, "field 'llStep'");
    target.llStep = (LinearLayout) view;
    // The back, add-step and next views are looked up only to receive listeners and are not kept
    // in fields, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.ivBack, "method 'ivBackOnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.ivBackOnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.btnAddStep, "method 'btnAddStepOnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.btnAddStepOnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tvNext, "method 'tvNextOnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.tvNextOnClick();
        }
      });
  }

  /**
   * Listeners set in bind stay on their views after this runs.
   */
  public void unbind(T target) {
    target.llNotStep = null;
    target.llStep = null;
  }
}
