/*
 * Binds SendPhotoActivity's views and click handlers. bind looks up each view by id, casts it, and
 * stores it in the matching field of the target. It attaches click listeners to the location row,
 * back button and send button, and each listener calls the activity's handler. unbind sets the
 * seven view fields back to null.
 */
package com.garritia.youchi.activity.send.randomphoto;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garritia.youchi.R;

public class SendPhotoActivity$$ViewBinder<T extends com.garritia.youchi.activity.send.randomphoto.SendPhotoActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted text names the
    // field or method in that error; so every view listed here must exist in the layout.
    view = finder.findRequiredView(source, R.id.evName, "field 'evName'");
    target.evName = (EditText) finder.castView(view, R.id.evName, "field 'evName'");
    view = finder.findRequiredView(source, R.id.evContent, "field 'evContent'");
    target.evContent = (EditText) finder.castView(view, R.id.evContent, "field 'evContent'");
    view = finder.findRequiredView(source, R.id.llLocation, "field 'llLocation' and method 'llLocationOnClick'");
    target.llLocation = (LinearLayout) finder.castView(view, R.id.llLocation, "field 'llLocation'");
    // The debouncing listener from Butter Knife drops a click that arrives while an earlier one is
    // still pending, so a fast double tap calls llLocationOnClick once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.llLocationOnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tvLocation, "field 'tvLocation'");
    target.tvLocation = (TextView) finder.castView(view, R.id.tvLocation, "field 'tvLocation'");
    view = finder.findRequiredView(source, R.id.ibBack, "field 'ibBack' and method 'setIbBackOnClick'");
    target.ibBack = (ImageButton) finder.castView(view, R.id.ibBack, "field 'ibBack'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.setIbBackOnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.btnSend, "field 'btnSend' and method 'btnSendOnClick'");
    target.btnSend = (Button) finder.castView(view, R.id.btnSend, "field 'btnSend'");
    // A debounced click here runs btnSendOnClick, which starts an upload; the debounce keeps a
    // quick double tap from sending twice.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.btnSendOnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.gvPhoto, "field 'gvPhoto'");
    target.gvPhoto = (GridView) finder.castView(view, R.id.gvPhoto, "field 'gvPhoto'");
  }

  /**
   * Only the fields are cleared here; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.evName = null;
    target.evContent = null;
    target.llLocation = null;
    target.tvLocation = null;
    target.ibBack = null;
    target.btnSend = null;
    target.gvPhoto = null;
  }
}
