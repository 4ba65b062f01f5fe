/*
 * Connects MyPrivatePhoneActivity to its layout. bind finds the phone input, the SMS code input
 * and the get-code button, and stores them in the target. It routes clicks on the get-code, OK and
 * back buttons to the target's handlers through debouncing listeners. Every lookup is required, so
 * a missing id fails binding with the quoted description. unbind clears the three stored views.
 */
package com.garritia.youchi.activity.my.edit;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garritia.youchi.R;

public class MyPrivatePhoneActivity$$ViewBinder<T extends com.garritia.youchi.activity.my.edit.MyPrivatePhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.etPhoto, "field 'etPhoto'");
    target.etPhoto = finder.castView(view, R.id.etPhoto, "field 'etPhoto'");
    view = finder.findRequiredView(source, R.id.etSmsCode, "field 'etSmsCode'");
    target.etSmsCode = finder.castView(view, R.id.etSmsCode, "field 'etSmsCode'");
    // One lookup serves two purposes here: the get-code button is stored as a field so the
    // countdown can change its text and clickability, and the same view also gets a click
    // listener.
    view = finder.findRequiredView(source, R.id.btnGetSmsCode, "field 'btnGetSmsCode' and method 'btnGetSmsCodeOkOnClick'");
    target.btnGetSmsCode = finder.castView(view, R.id.btnGetSmsCode, "field 'btnGetSmsCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.btnGetSmsCodeOkOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btnOk, "method 'btnOkOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.btnOkOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ibBack, "method 'setIbBackOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.setIbBackOnClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.etPhoto = null;
    target.etSmsCode = null;
    target.btnGetSmsCode = null;
  }
}
