/*
 * Looks up a back button, a list and an empty-state view in a notification screen's layout, stores
 * all three in the activity and sends back-button clicks to the activity's handler. unbind clears
 * the three fields again.
 */
package com.garritia.youchi.activity.myhomepage;

import android.view.View;
import android.widget.ImageButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.garritia.youchi.R;

public class MyNotificationActivity$$ViewBinder<T extends MyNotificationActivity> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If R.id.ibBack is missing, findRequiredView throws and the rest of bind never runs. The
    // quoted text names the field and the method in the error message.
    view = finder.findRequiredView(source, R.id.ibBack, "field 'ibBack' and method 'ibBackOnClick'");
    target.ibBack = (ImageButton) view;
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.ibBackOnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.lvNotification, "field 'lvNotification'");
    target.lvNotification = (UltimateRecyclerView) view;
    view = finder.findRequiredView(source, R.id.vEmptyview, "field 'vEmptyview'");
    target.vEmptyview = view;
  }

  public void unbind(T target) {
    // Clearing the field does not remove the click listener set in bind; that listener stays on
    // the view itself.
    target.ibBack = null;
    target.lvNotification = null;
    target.vEmptyview = null;
  }
}
