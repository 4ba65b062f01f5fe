/*
 * Wires the views into the activity after its layout is set. It looks up the picture view, stores
 * it in the target's field and sends clicks on the picture, back and send views to the matching
 * target methods. It uses Butter Knife's debouncing listener, which drops a second click that
 * arrives before the first has been handled. Unbinding clears only the stored picture field.
 */
package com.garritia.youchi.activity.send.cheats;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garritia.youchi.R;

public class SendCheatsThreeActivity$$ViewBinder<T extends com.garritia.youchi.activity.send.cheats.SendCheatsThreeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the layout, so all three views must exist
    // in the inflated layout.
    view = finder.findRequiredView(source, R.id.ivPicture, "field 'ivPicture' and method 'ivPictureOnClick'");
    target.ivPicture = finder.castView(view, R.id.ivPicture, "field 'ivPicture'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.ivPictureOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ibBack, "method 'ibBackOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.ibBackOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btnSend, "method 'btnSendOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnSendOnClick();
      }
    });
  }

  /**
   * Only ivPicture is stored on the target, so it is the only reference to clear.
   */
  @Override public void unbind(T target) {
    target.ivPicture = null;
  }
}
