/*
 * Binds a PhotoSecActivity to its layout: the text input and the photo grid are stored in fields,
 * while the back and send views only get debounced listeners that call ivBackOnClick and
 * btnSendOnClick.
 */
package com.garritia.youchi.activity.share;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garritia.youchi.R;

public class PhotoSecActivity$$ViewBinder<T extends PhotoSecActivity> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source and puts the quoted description in
    // its message, so a missing view stops binding before later fields are set.
    view = finder.findRequiredView(source, R.id.etContent, "field 'etContent'");
    target.etContent = (EditText) view;
    view = finder.findRequiredView(source, R.id.gvPhoto, "field 'gvPhoto'");
    target.gvPhoto = (GridView) view;
    view = finder.findRequiredView(source, R.id.ivBack, "method 'ivBackOnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.ivBackOnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.btnSend, "method 'btnSendOnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.btnSendOnClick();
        }
      });
  }

  public void unbind(T target) {
    target.etContent = null;
    target.gvPhoto = null;
  }
}
