/*
 * Fills NearGroupNewFragment's three view fields from the inflated layout by resource id, casting
 * each view to its field's type, and nulls them on unbind. The fragment's ButterKnife.bind and
 * ButterKnife.unbind calls reach these two methods.
 */
package com.garritia.youchi.fragment.shop.group;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.garritia.youchi.R;
import com.garritia.youchi.ui.swiperefreshload.SwipeRefreshAndLoadLayout;

public class NearGroupNewFragment$$ViewBinder<T extends NearGroupNewFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = (View) finder.findRequiredView(source, R.id.srlContainer, "field 'srlContainer'");
    target.srlContainer = finder.castView(view, R.id.srlContainer, "field 'srlContainer'");
    // The no-data image is looked up under its own id, NoData_New, rather than the NoData id used
    // by the joined-groups layout.
    view = (View) finder.findRequiredView(source, R.id.NoData_New, "field 'noData_New'");
    target.noData_New = finder.castView(view, R.id.NoData_New, "field 'noData_New'");
  }

  /**
   * After this the fragment's view fields are null, which is why its response callbacks check
   * isRun first.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.srlContainer = null;
    target.noData_New = null;
  }
}
