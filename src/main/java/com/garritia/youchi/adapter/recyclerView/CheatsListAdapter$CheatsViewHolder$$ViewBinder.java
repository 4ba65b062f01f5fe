/*
 * Fills the view fields of a cheats list row holder from its inflated layout and clears them
 * again. bind looks up each of the eight ids in the source with findRequiredView, which throws
 * when an id is absent, and castView then converts the view to the field's declared type, failing
 * on a mismatch. unbind sets the same eight fields back to null so the holder no longer references
 * the views.
 */
package com.garritia.youchi.adapter.recyclerView;

import android.view.View;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class CheatsListAdapter$CheatsViewHolder$$ViewBinder<T extends CheatsListAdapter.CheatsViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is paired with the field it fills, and the quoted field names only appear in error
   * messages. A new bound field needs a matching pair here and a matching null in unbind.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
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
