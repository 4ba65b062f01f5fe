/*
 * Attaches the two views a MyCheatsFragment needs after its layout is inflated. bind looks up each
 * id in the source through the ButterKnife finder, which fails when a required view is absent, and
 * casts it to the field's type. unbind clears both fields again.
 */
package com.garritia.youchi.fragment.mycollect;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.garritia.youchi.R;
import com.garritia.youchi.ui.swiperefreshload.SwipeRefreshAndLoadLayout;

public class MyCheatsFragment$$ViewBinder<T extends com.garritia.youchi.fragment.mycollect.MyCheatsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rvMyCheats, "field 'rvMyCheats'");
    target.rvMyCheats = finder.castView(view, R.id.rvMyCheats, "field 'rvMyCheats'");
    view = finder.findRequiredView(source, R.id.srlMyCheats, "field 'srlMyCheats'");
    target.srlMyCheats = finder.castView(view, R.id.srlMyCheats, "field 'srlMyCheats'");
  }

  /**
   * Reached through ButterKnife.unbind in the fragment's onDestroyView, so neither field keeps a
   * view from a destroyed hierarchy.
   */
  @Override public void unbind(T target) {
    target.rvMyCheats = null;
    target.srlMyCheats = null;
  }
}
