/*
 * Connects the nineteen view fields of OtherUserInfoAdapter.RandomPhotoViewHolder to the views
 * with the same ids in the holder's item layout, and releases them again. bind resolves each id
 * with findRequiredView and then castView, so every listed id must exist in that layout. Each view
 * must also have a type compatible with its field, or binding stops with an error naming the
 * field. unbind only nulls the same fields. It runs once per holder, from the holder's
 * constructor, so the adapter's bind code can then use these fields directly.
 */
package com.garritia.youchi.adapter.recyclerView;

import android.view.View;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class OtherUserInfoAdapter$RandomPhotoViewHolder$$ViewBinder<T extends OtherUserInfoAdapter.RandomPhotoViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Steps run in field order, and each reassigns the local view. A missing or wrongly typed id
   * aborts the bind at that field, leaving the fields bound before it set and the ones after it
   * unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivUserPhoto, "field 'ivUserPhoto'");
    target.ivUserPhoto = finder.castView(view, R.id.ivUserPhoto, "field 'ivUserPhoto'");
    view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tvUserName, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.hivLikeCount, "field 'hivLikeCount'");
    target.hivLikeCount = finder.castView(view, R.id.hivLikeCount, "field 'hivLikeCount'");
    view = finder.findRequiredView(source, R.id.llUserInfoLayout, "field 'llUserInfoLayout'");
    target.llUserInfoLayout = finder.castView(view, R.id.llUserInfoLayout, "field 'llUserInfoLayout'");
    view = finder.findRequiredView(source, R.id.tvUserSign, "field 'tvUserSign'");
    target.tvUserSign = finder.castView(view, R.id.tvUserSign, "field 'tvUserSign'");
    // The adapter resizes this view, gives it a pager adapter and listens for page changes. It
    // must therefore resolve to a ViewPager for the cast to succeed.
    view = finder.findRequiredView(source, R.id.vpBigPicture, "field 'vpBigPicture'");
    target.vpBigPicture = finder.castView(view, R.id.vpBigPicture, "field 'vpBigPicture'");
    view = finder.findRequiredView(source, R.id.llLayout, "field 'llLayout'");
    target.llLayout = finder.castView(view, R.id.llLayout, "field 'llLayout'");
    // llSmallPicture and llCheats are containers that the adapter empties and refills with image
    // views on every bind. Only the containers themselves are bound here.
    view = finder.findRequiredView(source, R.id.llSmallPicture, "field 'llSmallPicture'");
    target.llSmallPicture = finder.castView(view, R.id.llSmallPicture, "field 'llSmallPicture'");
    view = finder.findRequiredView(source, R.id.ivMapPhoto, "field 'ivMapPhoto'");
    target.ivMapPhoto = finder.castView(view, R.id.ivMapPhoto, "field 'ivMapPhoto'");
    view = finder.findRequiredView(source, R.id.ivMapTitle, "field 'ivMapTitle'");
    target.ivMapTitle = finder.castView(view, R.id.ivMapTitle, "field 'ivMapTitle'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tvContent, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tvCheatsNumber, "field 'tvCheatsNumber'");
    target.tvCheatsNumber = finder.castView(view, R.id.tvCheatsNumber, "field 'tvCheatsNumber'");
    view = finder.findRequiredView(source, R.id.tvCheatsMore, "field 'tvCheatsMore'");
    target.tvCheatsMore = finder.castView(view, R.id.tvCheatsMore, "field 'tvCheatsMore'");
    view = finder.findRequiredView(source, R.id.llCheatsLayout, "field 'llCheatsLayout'");
    target.llCheatsLayout = finder.castView(view, R.id.llCheatsLayout, "field 'llCheatsLayout'");
    view = finder.findRequiredView(source, R.id.llCheats, "field 'llCheats'");
    target.llCheats = finder.castView(view, R.id.llCheats, "field 'llCheats'");
    // These three ids also appear in the cheats holder's binder. Each binder searches only its own
    // source view, so reuse of an id across item layouts does not mix them up.
    view = finder.findRequiredView(source, R.id.hivLike, "field 'hivLike'");
    target.hivLike = finder.castView(view, R.id.hivLike, "field 'hivLike'");
    view = finder.findRequiredView(source, R.id.hivComment, "field 'hivComment'");
    target.hivComment = finder.castView(view, R.id.hivComment, "field 'hivComment'");
    view = finder.findRequiredView(source, R.id.hivFavorite, "field 'hivFavorite'");
    target.hivFavorite = finder.castView(view, R.id.hivFavorite, "field 'hivFavorite'");
  }

  /**
   * Nulls all nineteen fields that bind assigned, in the same order, leaving no view references in
   * the holder.
   */
  @Override public void unbind(T target) {
    target.ivUserPhoto = null;
    target.tvUserName = null;
    target.hivLikeCount = null;
    target.llUserInfoLayout = null;
    target.tvUserSign = null;
    target.vpBigPicture = null;
    target.llLayout = null;
    target.llSmallPicture = null;
    target.ivMapPhoto = null;
    target.ivMapTitle = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvCheatsNumber = null;
    target.tvCheatsMore = null;
    target.llCheatsLayout = null;
    target.llCheats = null;
    target.hivLike = null;
    target.hivComment = null;
    target.hivFavorite = null;
  }
}
