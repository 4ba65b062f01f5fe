/*
 * Finds the toolbar title, the toolbar and the area list in a ShopAreaDetalisActivity by id, casts
 * each view and stores it in the matching field. Because each lookup uses findRequiredView, a
 * layout that lacks any of these ids makes binding fail instead of leaving the field null.
 */
package com.garritia.youchi.activity.shop.details;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class ShopAreaDetalisActivity$$ViewBinder<T extends com.garritia.youchi.activity.shop.details.ShopAreaDetalisActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One holder is reused for each lookup before it is cast into its typed field.
    View view;
    view = finder.findRequiredView(source, R.id.toolbarTitle, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbarTitle, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rvList, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rvList, "field 'rvList'");
  }

  @Override
  public void unbind(T target) {
    // After unbind these fields read null, so nothing may touch the views past this point.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.rvList = null;
  }
}
