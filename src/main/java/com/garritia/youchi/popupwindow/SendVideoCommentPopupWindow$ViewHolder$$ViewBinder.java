/*
 * Binds the video comment popup's ViewHolder. bind finds etInput and btnSend by id in source and
 * casts each into the holder, and unbind clears both fields.
 */
package com.garritia.youchi.popupwindow;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class SendVideoCommentPopupWindow$ViewHolder$$ViewBinder<T extends SendVideoCommentPopupWindow.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView does not return null for a missing id; binding fails here when either view
    // is absent from the layout.
    view = finder.findRequiredView(source, R.id.etInput, "field 'etInput'");
    target.etInput = finder.castView(view, R.id.etInput, "field 'etInput'");
    view = finder.findRequiredView(source, R.id.btnSend, "field 'btnSend'");
    target.btnSend = finder.castView(view, R.id.btnSend, "field 'btnSend'");
  }

  @Override public void unbind(T target) {
    target.etInput = null;
    target.btnSend = null;
  }
}
