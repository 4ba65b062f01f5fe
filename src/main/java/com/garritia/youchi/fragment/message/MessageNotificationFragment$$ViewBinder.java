/*
 * Connects a MessageNotificationFragment to its inflated layout through ButterKnife. bind finds
 * the notification list and the refresh layout by id, casts them and stores them in the target's
 * fields. unbind nulls both fields when the fragment's view is torn down, and the fragment then
 * stops using them.
 */
package com.garritia.youchi.fragment.message;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.garritia.youchi.R;
import com.garritia.youchi.ui.swiperefreshload.SwipeRefreshAndLoadLayout;

public class MessageNotificationFragment$$ViewBinder<T extends com.garritia.youchi.fragment.message.MessageNotificationFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.rvNotification, "field 'rvNotification'");
    target.rvNotification = finder.castView(view, R.id.rvNotification, "field 'rvNotification'");
    view = finder.findRequiredView(source, R.id.srlContainer, "field 'srlContainer'");
    target.srlContainer = finder.castView(view, R.id.srlContainer, "field 'srlContainer'");
  }

  @Override
  public void unbind(T target) {
    target.rvNotification = null;
    target.srlContainer = null;
  }
}
