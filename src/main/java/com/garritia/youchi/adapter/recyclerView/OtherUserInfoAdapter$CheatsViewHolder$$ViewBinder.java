/*
 * Binds the eight view fields of OtherUserInfoAdapter.CheatsViewHolder to views found by id inside
 * the given source, and sets them back to null on unbind. Each field is looked up with
 * findRequiredView, which fails with an error naming the field when the id is absent. The view is
 * then converted to the field's declared type with castView.
 */
package com.garritia.youchi.adapter.recyclerView;

import android.view.View;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class OtherUserInfoAdapter$CheatsViewHolder$$ViewBinder<T extends OtherUserInfoAdapter.CheatsViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The source here is the item view that the CheatsViewHolder constructor hands to
   * ButterKnife.bind. The shared local view only holds each lookup until it is cast into its
   * field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.llLayout, "field 'llLayout'");
    target.llLayout = finder.castView(view, R.id.llLayout, "field 'llLayout'");
    view = finder.findRequiredView(source, R.id.ivPicture, "field 'ivPicture'");
    target.ivPicture = finder.castView(view, R.id.ivPicture, "field 'ivPicture'");
    view = finder.findRequiredView(source, R.id.ivUserPhoto, "field 'ivUserPhoto'");
    target.ivUserPhoto = finder.castView(view, R.id.ivUserPhoto, "field 'ivUserPhoto'");
    view = finder.findRequiredView(source, R.id.tvCheatsName, "field 'tvCheatsName'");
    target.tvCheatsName = finder.castView(view, R.id.tvCheatsName, "field 'tvCheatsName'");
    view = finder.findRequiredView(source, R.id.hivLike, "field 'hivLike'");
    target.hivLike = finder.castView(view, R.id.hivLike, "field 'hivLike'");
    view = finder.findRequiredView(source, R.id.hivComment, "field 'hivComment'");
    target.hivComment = finder.castView(view, R.id.hivComment, "field 'hivComment'");
    view = finder.findRequiredView(source, R.id.hivFavorite, "field 'hivFavorite'");
    target.hivFavorite = finder.castView(view, R.id.hivFavorite, "field 'hivFavorite'");
    view = finder.findRequiredView(source, R.id.hivMore, "field 'hivMore'");
    target.hivMore = finder.castView(view, R.id.hivMore, "field 'hivMore'");
  }

  /**
   * Clears exactly the eight fields that bind filled, so after unbinding the holder no longer
   * refers to any of its item views.
   */
  @Override public void unbind(T target) {
    target.llLayout = null;
    target.ivPicture = null;
    target.ivUserPhoto = null;
    target.tvCheatsName = null;
    target.hivLike = null;
    target.hivComment = null;
    target.hivFavorite = null;
    target.hivMore = null;
  }
}
