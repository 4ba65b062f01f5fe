/*
 * Connects RegisterActivity's views to its fields and click methods. bind looks up each required
 * view by id, stores six of them in the target's fields and attaches click listeners that call the
 * target's handler methods. unbind clears those six fields again.
 */
package com.garritia.youchi.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garritia.youchi.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The description string passed with each lookup names the field or method that needs the view.
   * findRequiredView throws when the view is not found, so every id used here must exist in the
   * layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.etLoginId, "field 'etLoginId'");
    target.etLoginId = finder.castView(view, R.id.etLoginId, "field 'etLoginId'");
    view = finder.findRequiredView(source, R.id.etSmsCode, "field 'etSmsCode'");
    target.etSmsCode = finder.castView(view, R.id.etSmsCode, "field 'etSmsCode'");
    view = finder.findRequiredView(source, R.id.btnGetSmsCode, "field 'btnGetSmsCode' and method 'btnGetSmsCodeOnClick'");
    target.btnGetSmsCode = finder.castView(view, R.id.btnGetSmsCode, "field 'btnGetSmsCode'");
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so a fast
    // double tap produces one call to the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.btnGetSmsCodeOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.etPassword, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.etPassword, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.btnRegister, "field 'btnRegister' and method 'btnRegisterOnClick'");
    target.btnRegister = finder.castView(view, R.id.btnRegister, "field 'btnRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.btnRegisterOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tvTreaty, "field 'tvTreaty'");
    target.tvTreaty = finder.castView(view, R.id.tvTreaty, "field 'tvTreaty'");
    // ibBack and tvOpenLogin are bound only for their clicks, so the target has no fields for them
    // and unbind has nothing to clear.
    view = finder.findRequiredView(source, R.id.ibBack, "method 'ibBackOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.ibBackOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tvOpenLogin, "method 'tvOpenLoginOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.tvOpenLoginOnClick();
      }
    });
    // The clicked view is passed on so otherLoginOnClick can choose the platform from its id. The
    // same handler is wired to all three icons.
    view = finder.findRequiredView(source, R.id.ivSinLogintwo, "method 'otherLoginOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.otherLoginOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivQQLogintwo, "method 'otherLoginOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.otherLoginOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivWXLogintwo, "method 'otherLoginOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.otherLoginOnClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay on the views and
   * still refer to the target.
   */
  @Override public void unbind(T target) {
    target.etLoginId = null;
    target.etSmsCode = null;
    target.btnGetSmsCode = null;
    target.etPassword = null;
    target.btnRegister = null;
    target.tvTreaty = null;
  }
}
