/*
 * Binds a UserSimpleInfoActivity to its profile layout. bind stores the user picture, five text
 * views and the follower button in fields. It then gives debounced click listeners to the picture
 * and the follower button, and to three views that are kept only for their clicks: the close,
 * take-photo and foodie buttons. unbind nulls the seven stored fields and leaves the listeners in
 * place.
 */
package com.garritia.youchi.activity.userinfo;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garritia.youchi.R;

public class UserSimpleInfoActivity$$ViewBinder<T extends UserSimpleInfoActivity> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The picture view is both a field and a click target, so one lookup serves both, and the cast
    // happens before the listener is attached.
    view = finder.findRequiredView(source, R.id.imageview_userpic, "field 'imageviewUserpic' and method 'imageviewuserpicOnClick'");
    target.imageviewUserpic = (ImageView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.imageviewuserpicOnClick();
        }
      });
    // These five text views get no listener; they are only stored.
    view = finder.findRequiredView(source, R.id.textview_fansCount, "field 'textviewFansCount'");
    target.textviewFansCount = (TextView) view;
    view = finder.findRequiredView(source, R.id.textview_followerCount, "field 'textviewFollowerCount'");
    target.textviewFollowerCount = (TextView) view;
    view = finder.findRequiredView(source, R.id.textview_username, "field 'textviewUsername'");
    target.textviewUsername = (TextView) view;
    view = finder.findRequiredView(source, R.id.textview_level, "field 'textviewLevel'");
    target.textviewLevel = (TextView) view;
    view = finder.findRequiredView(source, R.id.textview_signature, "field 'textviewSignature'");
    target.textviewSignature = (TextView) view;
    // Like the picture, the follower button is cast to Button and kept, then wired to
    // btnFollowerOnClick.
    view = finder.findRequiredView(source, R.id.btnFollower, "field 'btnFollower' and method 'btnFollowerOnClick'");
    target.btnFollower = (Button) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.btnFollowerOnClick();
        }
      });
    // From here on the views that are looked up are not stored, so unbind has nothing to clear for
    // them.
    view = finder.findRequiredView(source, R.id.imagebtn_close_dialog, "method 'imagebtnCloseDialogOnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.imagebtnCloseDialogOnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.btnTakePhoto, "method 'btnTakePhotoOnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.btnTakePhotoOnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.btnFoodie, "method 'btnFoodieOnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.btnFoodieOnClick();
        }
      });
  }

  /**
   * Clears the same seven fields that bind set, in the same order; the five listeners from bind
   * stay on their views.
   */
  public void unbind(T target) {
    target.imageviewUserpic = null;
    target.textviewFansCount = null;
    target.textviewFollowerCount = null;
    target.textviewUsername = null;
    target.textviewLevel = null;
    target.textviewSignature = null;
    target.btnFollower = null;
  }
}
