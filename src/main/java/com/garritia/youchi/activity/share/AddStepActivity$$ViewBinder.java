/*
 * Binds a step photo and a step text field into an add-step screen and sends clicks on the photo,
 * the back button and the finish button to the activity. The photo is both stored and clickable,
 * while the other two buttons are only wired. unbind clears the photo and text fields.
 */
package com.garritia.youchi.activity.share;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garritia.youchi.R;

public class AddStepActivity$$ViewBinder<T extends AddStepActivity> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivPhoto, "field 'ivPhoto' and method 'ivPhotoOnClick'");
    target.ivPhoto = (ImageView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.ivPhotoOnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.etContent, "field 'etContent'");
    target.etContent = (EditText) view;
    // The layout id is ibBack but the handler called is ivBackOnClick. The two names are
    // independent, and the method name must match the activity's method exactly.
    view = finder.findRequiredView(source, R.id.ibBack, "method 'ivBackOnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.ivBackOnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.btnFinish, "method 'btnFinishOnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.btnFinishOnClick();
        }
      });
  }

  public void unbind(T target) {
    target.ivPhoto = null;
    target.etContent = null;
  }
}
