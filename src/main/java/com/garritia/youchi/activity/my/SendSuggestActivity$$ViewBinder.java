/*
 * Connects SendSuggestActivity to its layout. bind looks up six views by id in the source, casts
 * each one to the target's field type and stores it. It then wires the back and send buttons to
 * the target's click methods. Each lookup is required, so a missing id makes binding fail with an
 * error that carries the quoted description. unbind sets the six view fields back to null.
 */
package com.garritia.youchi.activity.my;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garritia.youchi.R;

public class SendSuggestActivity$$ViewBinder<T extends com.garritia.youchi.activity.my.SendSuggestActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field it feeds; it only shows up in the error raised when
    // the id is not found.
    view = finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.etPhone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.etContent, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.etContent, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.tvPhone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tvPhone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tvPhoneNumber, "field 'tvPhoneNumber'");
    target.tvPhoneNumber = finder.castView(view, R.id.tvPhoneNumber, "field 'tvPhoneNumber'");
    view = finder.findRequiredView(source, R.id.tvAppNumber, "field 'tvAppNumber'");
    target.tvAppNumber = finder.castView(view, R.id.tvAppNumber, "field 'tvAppNumber'");
    view = finder.findRequiredView(source, R.id.tvSystemNumber, "field 'tvSystemNumber'");
    target.tvSystemNumber = finder.castView(view, R.id.tvSystemNumber, "field 'tvSystemNumber'");
    view = finder.findRequiredView(source, R.id.ibBack, "method 'ibBackOnClick'");
    // DebouncingOnClickListener drops a click that comes right after one it has just handled, so a
    // double tap calls the target only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.ibBackOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btnSend, "method 'btnSendOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.btnSendOnClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.etPhone = null;
    target.etContent = null;
    target.tvPhone = null;
    target.tvPhoneNumber = null;
    target.tvAppNumber = null;
    target.tvSystemNumber = null;
  }
}
