/*
 * Finds the recycler views, the drawer layout and the operation button in source and casts them
 * into the target's fields. It then attaches debounced click listeners that call
 * btnOperationOnClick, ivBack and ivCollect. The lookups run in order and each one throws if its
 * id is absent, so all seven ids must be found in source. unbind nulls the four fields bound here,
 * and the three click-only views keep their listeners.
 */
package com.garritia.youchi.activity.healthwiki;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.garritia.youchi.R;

public class HealthWikiActivity$$ViewBinder<T extends HealthWikiActivity> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rvHealthWiki, "field 'rvHealthWiki'");
    // The cast assumes the view at this id is an UltimateRecyclerView; any other widget type fails
    // with a ClassCastException.
    target.rvHealthWiki = (UltimateRecyclerView) view;
    view = finder.findRequiredView(source, R.id.dlRightMenu, "field 'dlRightMenu'");
    target.dlRightMenu = (DrawerLayout) view;
    view = finder.findRequiredView(source, R.id.rvHealthWikRightMenu, "field 'rvHealthWikRightMenu'");
    target.rvHealthWikRightMenu = (UltimateRecyclerView) view;
    view = finder.findRequiredView(source, R.id.btnOperation, "field 'btnOperation' and method 'btnOperationOnClick'");
    target.btnOperation = (Button) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.btnOperationOnClick();
        }
      });
    // ivBack is looked up only to attach its click listener.
    view = finder.findRequiredView(source, R.id.ivBack, "method 'ivBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.ivBack();
        }
      });
    view = finder.findRequiredView(source, R.id.ivCollect, "method 'ivCollect'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.ivCollect();
        }
      });
  }

  public void unbind(T target) {
    target.rvHealthWiki = null;
    target.dlRightMenu = null;
    target.rvHealthWikRightMenu = null;
    target.btnOperation = null;
  }
}
