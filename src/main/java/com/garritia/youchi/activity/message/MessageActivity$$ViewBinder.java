/*
 * Attaches MessageActivity's eight view fields to views found by id in the given source. It also
 * sets click listeners that ignore rapid repeated clicks on three further views, calling the
 * activity's back, notification-tab and comment-tab handlers. unbind nulls the eight fields but
 * leaves the listeners in place.
 */
package com.garritia.youchi.activity.message;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garritia.youchi.R;

public class MessageActivity$$ViewBinder<T extends com.garritia.youchi.activity.message.MessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvNotification, "field 'tvNotification'");
    target.tvNotification = finder.castView(view, R.id.tvNotification, "field 'tvNotification'");
    view = finder.findRequiredView(source, R.id.vNotificationLines, "field 'vNotificationLines'");
    // The two line views are assigned without a cast because their target fields are typed as
    // plain View.
    target.vNotificationLines = view;
    view = finder.findRequiredView(source, R.id.tvComment, "field 'tvComment'");
    target.tvComment = finder.castView(view, R.id.tvComment, "field 'tvComment'");
    view = finder.findRequiredView(source, R.id.vCommentLines, "field 'vCommentLines'");
    target.vCommentLines = view;
    view = finder.findRequiredView(source, R.id.flNotificationLayout, "field 'flNotificationLayout'");
    target.flNotificationLayout = finder.castView(view, R.id.flNotificationLayout, "field 'flNotificationLayout'");
    view = finder.findRequiredView(source, R.id.flCommentLayout, "field 'flCommentLayout'");
    target.flCommentLayout = finder.castView(view, R.id.flCommentLayout, "field 'flCommentLayout'");
    view = finder.findRequiredView(source, R.id.ivNoticetPoint, "field 'ivNoticetPoint'");
    target.ivNoticetPoint = finder.castView(view, R.id.ivNoticetPoint, "field 'ivNoticetPoint'");
    view = finder.findRequiredView(source, R.id.ivCommentPoint, "field 'ivCommentPoint'");
    target.ivCommentPoint = finder.castView(view, R.id.ivCommentPoint, "field 'ivCommentPoint'");
    // ibBack and the two root views are looked up only for their listeners; no field keeps them,
    // so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.ibBack, "method 'setIbBackOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.setIbBackOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.rlNotificationRoot, "method 'setRlNotificationRootOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.setRlNotificationRootOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.rlCommentRoot, "method 'setRlCommentRootOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.setRlCommentRootOnClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvNotification = null;
    target.vNotificationLines = null;
    target.tvComment = null;
    target.vCommentLines = null;
    target.flNotificationLayout = null;
    target.flCommentLayout = null;
    target.ivNoticetPoint = null;
    target.ivCommentPoint = null;
  }
}
