/*
 * Connects LoginActivity's layout to its code when ButterKnife.bind runs: the two text fields are
 * looked up and stored on the activity, and the back, register and login views get click listeners
 * that call the matching handler methods. unbind clears only the stored fields, and
 * ButterKnife.unbind in onDestroy is what calls it.
 */
package com.garritia.youchi.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garritia.youchi.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.etLoginId, "field 'etLoginId'");
    // castView returns the found view typed for the EditText field, and the description string
    // names that field in any error it raises.
    target.etLoginId = finder.castView(view, R.id.etLoginId, "field 'etLoginId'");
    view = finder.findRequiredView(source, R.id.etPassword, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.etPassword, "field 'etPassword'");
    // Reusing the one view variable is harmless, because each listener below calls through target
    // and never through view.
    view = finder.findRequiredView(source, R.id.ibBack, "method 'ibBackOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.ibBackOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tvRegister, "method 'tvRegisterOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.tvRegisterOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btnLogin, "method 'btnLoginOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.btnLoginOnClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.etLoginId = null;
    target.etPassword = null;
  }
}
