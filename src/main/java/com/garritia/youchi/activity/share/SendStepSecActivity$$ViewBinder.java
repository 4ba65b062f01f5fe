/*
 * Binds a SendStepSecActivity: the send button and the photo view are both stored and given
 * debounced click listeners, the text input is only stored, and the back view only gets a
 * listener. unbind clears the three stored fields.
 */
package com.garritia.youchi.activity.share;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garritia.youchi.R;

public class SendStepSecActivity$$ViewBinder<T extends SendStepSecActivity> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnSend, "field 'btnSend' and method 'btnSendOnClick'");
    target.btnSend = (Button) view;
    // The listener captures target, so a click still reaches the activity even after unbind has
    // cleared its fields.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.btnSendOnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.ivPhoto, "field 'ivPhoto' and method 'ivPhotoOnClick'");
    target.ivPhoto = (ImageView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.ivPhotoOnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.etContent, "field 'etContent'");
    target.etContent = (EditText) view;
    // The id here is ibBack, where the other activity binders in this package use ivBack.
    view = finder.findRequiredView(source, R.id.ibBack, "method 'ibBackOnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.ibBackOnClick();
        }
      });
  }
  public void unbind(T target) {
    target.btnSend = null;
    target.ivPhoto = null;
    target.etContent = null;
  }
}
