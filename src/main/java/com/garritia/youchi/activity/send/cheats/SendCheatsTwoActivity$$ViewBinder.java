/*
 * Connects the activity to its layout: bind looks up each required view by id in the source,
 * stores the step list in the target's rvStep field, and gives three buttons debounced click
 * listeners that call the matching target methods. unbind clears only rvStep; the click listeners
 * stay attached to their views.
 */
package com.garritia.youchi.activity.send.cheats;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garritia.youchi.R;

public class SendCheatsTwoActivity$$ViewBinder<T extends com.garritia.youchi.activity.send.cheats.SendCheatsTwoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing, and the quoted text names the field or method
    // that needed it; the one local variable is reused for each lookup.
    view = finder.findRequiredView(source, R.id.rvStep, "field 'rvStep'");
    target.rvStep = finder.castView(view, R.id.rvStep, "field 'rvStep'");
    view = finder.findRequiredView(source, R.id.ibBack, "method 'ibBackOnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.ibBackOnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.btnNext, "method 'btnNextOnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.btnNextOnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.btAddStep, "method 'btAddStepOnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.btAddStepOnClick();
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.rvStep = null;
  }
}
