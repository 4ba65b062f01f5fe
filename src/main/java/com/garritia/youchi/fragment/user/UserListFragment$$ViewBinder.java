/*
 * Finds the views with ids rvUserList and srlContainer in the source, failing if either is
 * missing, casts them and stores them in the target fragment's fields of the same names; unbind
 * sets both fields back to null.
 */
package com.garritia.youchi.fragment.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.garritia.youchi.R;
import com.garritia.youchi.ui.swiperefreshload.SwipeRefreshAndLoadLayout;

public class UserListFragment$$ViewBinder<T extends UserListFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rvUserList, "field 'rvUserList'");
    target.rvUserList = finder.castView(view, R.id.rvUserList, "field 'rvUserList'");
    view = finder.findRequiredView(source, R.id.srlContainer, "field 'srlContainer'");
    target.srlContainer = finder.castView(view, R.id.srlContainer, "field 'srlContainer'");
  }

  @Override
  public void unbind(T target) {
    target.rvUserList = null;
    target.srlContainer = null;
  }
}
