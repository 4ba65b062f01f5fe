/*
 * Connects VideoCommentMoreActivity to its inflated layout with ButterKnife. bind looks up the
 * title text, comment list and refresh container by id and stores them in the activity's fields,
 * and it routes taps on the back button to ibBackOnClick. unbind drops the three field references
 * once the views are no longer needed.
 */
package com.garritia.youchi.activity.more;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garritia.youchi.R;
import com.garritia.youchi.ui.swiperefreshload.SwipeRefreshAndLoadLayout;

public class VideoCommentMoreActivity$$ViewBinder<T extends VideoCommentMoreActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvActionbarTitle, "field 'tvActionbarTitle'");
    target.tvActionbarTitle = finder.castView(view, R.id.tvActionbarTitle, "field 'tvActionbarTitle'");
    view = finder.findRequiredView(source, R.id.rvComment, "field 'rvComment'");
    target.rvComment = finder.castView(view, R.id.rvComment, "field 'rvComment'");
    view = finder.findRequiredView(source, R.id.srlContainer, "field 'srlContainer'");
    target.srlContainer = finder.castView(view, R.id.srlContainer, "field 'srlContainer'");
    view = finder.findRequiredView(source, R.id.ibBack, "method 'ibBackOnClick'");
    // The debouncing listener ignores rapid repeat taps, so a quick double tap on the back button
    // calls ibBackOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.ibBackOnClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvActionbarTitle = null;
    target.rvComment = null;
    target.srlContainer = null;
  }
}
