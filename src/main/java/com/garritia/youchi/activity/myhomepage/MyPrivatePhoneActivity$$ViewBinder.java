/*
 * Binds a phone-number field, an SMS-code field and the code-request button into a phone-change
 * screen. Clicks from that button, a back button and an OK button go to the activity's handlers.
 * Views are looked up in order; a missing id stops bind at that point, with the earlier fields
 * already assigned. unbind clears only the three stored fields, because the back and OK buttons
 * are never stored.
 */
package com.garritia.youchi.activity.myhomepage;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garritia.youchi.R;

public class MyPrivatePhoneActivity$$ViewBinder<T extends MyPrivatePhoneActivity> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.etPhoto, "field 'etPhoto'");
    target.etPhoto = (EditText) view;
    view = finder.findRequiredView(source, R.id.etSmsCode, "field 'etSmsCode'");
    target.etSmsCode = (EditText) view;
    // The button is both stored and wired, so the activity can reach it through its field as well
    // as receive its clicks.
    view = finder.findRequiredView(source, R.id.btnGetSmsCode, "field 'btnGetSmsCode' and method 'btnGetSmsCodeOnClick'");
    target.btnGetSmsCode = (Button) view;
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.btnGetSmsCodeOnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.ibBack, "method 'ibBackOnclick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.ibBackOnclick();
        }
      });
    view = finder.findRequiredView(source, R.id.btnOk, "method 'btnOkOnClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.btnOkOnClick();
        }
      });
  }

  public void unbind(T target) {
    target.etPhoto = null;
    target.etSmsCode = null;
    target.btnGetSmsCode = null;
  }
}
