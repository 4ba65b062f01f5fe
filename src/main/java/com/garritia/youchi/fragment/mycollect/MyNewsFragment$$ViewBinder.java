/*
 * Attaches the recycler view and the refresh layout of a MyNewsFragment after inflation. bind
 * finds each required id in the source and casts it to the field's type, failing if the view is
 * absent. unbind sets both fields back to null.
 */
package com.garritia.youchi.fragment.mycollect;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.garritia.youchi.R;
import com.garritia.youchi.ui.swiperefreshload.SwipeRefreshAndLoadLayout;

public class MyNewsFragment$$ViewBinder<T extends com.garritia.youchi.fragment.mycollect.MyNewsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rvMyNews, "field 'rvMyNews'");
    target.rvMyNews = finder.castView(view, R.id.rvMyNews, "field 'rvMyNews'");
    view = finder.findRequiredView(source, R.id.srlMyNews, "field 'srlMyNews'");
    target.srlMyNews = finder.castView(view, R.id.srlMyNews, "field 'srlMyNews'");
  }

  /**
   * Called through ButterKnife.unbind from the fragment's onDestroyView. After that, the
   * fragment's callbacks must not touch these fields.
   */
  @Override public void unbind(T target) {
    target.rvMyNews = null;
    target.srlMyNews = null;
  }
}
