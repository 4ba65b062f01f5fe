/*
 * Wires OtherUserInfoActivity's views for ButterKnife. bind finds the title text view, the
 * recycler view and the swipe container in source, casts each one to its field type and stores it
 * on the target. It then attaches a debounced click listener to the back button that calls
 * ibBackOnClick. unbind clears the three view fields but leaves the click listener in place.
 */
package com.garritia.youchi.activity.otherUser;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garritia.youchi.R;
import com.garritia.youchi.ui.swiperefreshload.SwipeRefreshAndLoadLayout;

public class OtherUserInfoActivity$$ViewBinder<T extends com.garritia.youchi.activity.otherUser.OtherUserInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvActionbarTitle, "field 'tvActionbarTitle'");
    target.tvActionbarTitle = finder.castView(view, R.id.tvActionbarTitle, "field 'tvActionbarTitle'");
    view = finder.findRequiredView(source, R.id.rvUserInfo, "field 'rvUserInfo'");
    target.rvUserInfo = finder.castView(view, R.id.rvUserInfo, "field 'rvUserInfo'");
    view = finder.findRequiredView(source, R.id.srlContainer, "field 'srlContainer'");
    target.srlContainer = finder.castView(view, R.id.srlContainer, "field 'srlContainer'");
    // The back button is looked up only to attach its listener and is stored in no field;
    // findRequiredView fails if the layout lacks it.
    view = finder.findRequiredView(source, R.id.ibBack, "method 'ibBackOnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.ibBackOnClick();
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.tvActionbarTitle = null;
    target.rvUserInfo = null;
    target.srlContainer = null;
  }
}
