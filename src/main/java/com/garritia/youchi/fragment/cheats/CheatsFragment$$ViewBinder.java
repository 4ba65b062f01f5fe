/*
 * Connects CheatsFragment to its layout for ButterKnife: bind finds the list and the refresh
 * container by id in the source and stores them in the fragment's fields, and unbind clears both.
 */
package com.garritia.youchi.fragment.cheats;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.garritia.youchi.R;
import com.garritia.youchi.ui.swiperefreshload.SwipeRefreshAndLoadLayout;

public class CheatsFragment$$ViewBinder<T extends com.garritia.youchi.fragment.cheats.CheatsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both views are required; if either id is missing, ButterKnife throws an exception that names
    // the field.
    view = finder.findRequiredView(source, R.id.rvCheats, "field 'rvCheats'");
    target.rvCheats = finder.castView(view, R.id.rvCheats, "field 'rvCheats'");
    view = finder.findRequiredView(source, R.id.srlCheatsContainer, "field 'srlCheatsContainer'");
    target.srlCheatsContainer = finder.castView(view, R.id.srlCheatsContainer, "field 'srlCheatsContainer'");
  }

  @Override
  public void unbind(T target) {
    target.rvCheats = null;
    target.srlCheatsContainer = null;
  }
}
