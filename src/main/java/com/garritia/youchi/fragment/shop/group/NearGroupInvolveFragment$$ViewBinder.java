/*
 * Fills NearGroupInvolveFragment's three view fields from the inflated layout by resource id,
 * casting each view to its field's type, and clears them again on unbind. The fragment's
 * ButterKnife.bind and ButterKnife.unbind calls reach these two methods.
 */
package com.garritia.youchi.fragment.shop.group;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.garritia.youchi.R;
import com.garritia.youchi.ui.swiperefreshload.SwipeRefreshAndLoadLayout;

public class NearGroupInvolveFragment$$ViewBinder<T extends NearGroupInvolveFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView reports the quoted field name when the id is absent, so a layout lacking
    // any of these ids cannot be bound.
    view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = (View) finder.findRequiredView(source, R.id.srlContainer, "field 'srlContainer'");
    target.srlContainer = finder.castView(view, R.id.srlContainer, "field 'srlContainer'");
    view = (View) finder.findRequiredView(source, R.id.NoData, "field 'noData'");
    target.noData = finder.castView(view, R.id.NoData, "field 'noData'");
  }

  /**
   * Nulls every bound field, so once the fragment unbinds, its callbacks must check isRun before
   * touching views.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.srlContainer = null;
    target.noData = null;
  }
}
