/*
 * Connects MyPrivateSignatureActivity's views. bind stores the signature EditText in the target
 * field and routes clicks on the confirm and back buttons through debouncing listeners to
 * btnOkOnClick and setIbBackOnClick. unbind clears only etSignature, the one view kept in a field.
 */
package com.garritia.youchi.activity.my.edit;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garritia.youchi.R;

public class MyPrivateSignatureActivity$$ViewBinder<T extends MyPrivateSignatureActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.etSignature, "field 'etSignature'");
    target.etSignature = finder.castView(view, R.id.etSignature, "field 'etSignature'");
    // btnOk only gets a listener, so no field refers to it.
    view = finder.findRequiredView(source, R.id.btnOk, "method 'btnOkOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnOkOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ibBack, "method 'setIbBackOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setIbBackOnClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.etSignature = null;
  }
}
