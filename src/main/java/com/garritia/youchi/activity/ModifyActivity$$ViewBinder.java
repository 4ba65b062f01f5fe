/*
 * Binds ModifyActivity's three password fields to their views and routes clicks on the send and
 * back buttons to btnSendOnClick and ibBackOnClick through debouncing listeners; unbind nulls the
 * three fields. bind must run before the fields are read.
 */
package com.garritia.youchi.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garritia.youchi.R;

public class ModifyActivity$$ViewBinder<T extends ModifyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.etOldPassword, "field 'etOldPassword'");
    target.etOldPassword = finder.castView(view, R.id.etOldPassword, "field 'etOldPassword'");
    view = finder.findRequiredView(source, R.id.etPassword, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.etPassword, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.etPasswordAgain, "field 'etPasswordAgain'");
    target.etPasswordAgain = finder.castView(view, R.id.etPasswordAgain, "field 'etPasswordAgain'");
    // btnSend and ibBack get only a listener and no field, so unbind has nothing of theirs to
    // clear and their listeners stay set.
    view = finder.findRequiredView(source, R.id.btnSend, "method 'btnSendOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.btnSendOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ibBack, "method 'ibBackOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.ibBackOnClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.etOldPassword = null;
    target.etPassword = null;
    target.etPasswordAgain = null;
  }
}
