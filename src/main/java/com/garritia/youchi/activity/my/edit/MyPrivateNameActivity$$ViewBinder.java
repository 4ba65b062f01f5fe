/*
 * Connects MyPrivateNameActivity to its layout. bind finds the nickname EditText and stores it in
 * the target, then routes clicks on the OK and back buttons to btnOkOnClick and setIbBackOnClick
 * through debouncing listeners. A missing id fails binding with the quoted description, and unbind
 * clears only etNickName.
 */
package com.garritia.youchi.activity.my.edit;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garritia.youchi.R;

public class MyPrivateNameActivity$$ViewBinder<T extends com.garritia.youchi.activity.my.edit.MyPrivateNameActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.etNickName, "field 'etNickName'");
    target.etNickName = finder.castView(view, R.id.etNickName, "field 'etNickName'");
    view = finder.findRequiredView(source, R.id.btnOk, "method 'btnOkOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.btnOkOnClick();
      }
    });
    // The description names the method, because this view is bound only for its click handler and
    // has no field.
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
    target.etNickName = null;
  }
}
