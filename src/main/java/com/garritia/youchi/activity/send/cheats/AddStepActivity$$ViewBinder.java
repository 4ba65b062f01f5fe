/*
 * Binds the add-step screen's views into an activity's fields and attaches three click handlers.
 * bind resolves four fields by id; the picture view is both a field and a click target, while the
 * OK and back buttons are found only to set listeners. unbind clears the four fields.
 */
package com.garritia.youchi.activity.send.cheats;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garritia.youchi.R;

public class AddStepActivity$$ViewBinder<T extends AddStepActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvActionbarTitle, "field 'tvActionbarTitle'");
    target.tvActionbarTitle = finder.castView(view, R.id.tvActionbarTitle, "field 'tvActionbarTitle'");
    // One lookup serves both the ivPicture field and its click handler; the description names both
    // for the error raised if the view is missing.
    view = finder.findRequiredView(source, R.id.ivPicture, "field 'ivPicture' and method 'ivPicture'");
    target.ivPicture = finder.castView(view, R.id.ivPicture, "field 'ivPicture'");
    // Each DebouncingOnClickListener drops rapid repeat taps before forwarding to the target
    // method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivPicture();
      }
    });
    view = finder.findRequiredView(source, R.id.etStepContent, "field 'etStepContent'");
    target.etStepContent = finder.castView(view, R.id.etStepContent, "field 'etStepContent'");
    view = finder.findRequiredView(source, R.id.tvCheatsName, "field 'tvCheatsName'");
    target.tvCheatsName = finder.castView(view, R.id.tvCheatsName, "field 'tvCheatsName'");
    // The OK and back buttons are not stored in fields, so only their listeners are set.
    view = finder.findRequiredView(source, R.id.btnOk, "method 'btnOkOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnOkOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ibBack, "method 'ibBackOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ibBackOnClick();
      }
    });
  }

  /**
   * Listeners set in bind stay on their views; only the field references are cleared.
   */
  @Override public void unbind(T target) {
    target.tvActionbarTitle = null;
    target.ivPicture = null;
    target.etStepContent = null;
    target.tvCheatsName = null;
  }
}
