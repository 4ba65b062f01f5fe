/*
 * Connects a MessageCommentFragment to its inflated layout through ButterKnife. bind looks up the
 * comment list and the refresh layout by id, casts them and stores them in the target's fields.
 * unbind sets both fields back to null so the fragment no longer holds its old views.
 */
package com.garritia.youchi.fragment.message;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.garritia.youchi.R;
import com.garritia.youchi.ui.swiperefreshload.SwipeRefreshAndLoadLayout;

public class MessageCommentFragment$$ViewBinder<T extends com.garritia.youchi.fragment.message.MessageCommentFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is not in the layout,
    // so both views must exist.
    view = finder.findRequiredView(source, R.id.rvComment, "field 'rvComment'");
    target.rvComment = finder.castView(view, R.id.rvComment, "field 'rvComment'");
    view = finder.findRequiredView(source, R.id.srlContainer, "field 'srlContainer'");
    target.srlContainer = finder.castView(view, R.id.srlContainer, "field 'srlContainer'");
  }

  @Override
  public void unbind(T target) {
    target.rvComment = null;
    target.srlContainer = null;
  }
}
