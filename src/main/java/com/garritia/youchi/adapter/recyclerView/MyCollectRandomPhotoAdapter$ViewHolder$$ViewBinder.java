/*
 * Binds the eighteen views of a collected random-photo row into
 * MyCollectRandomPhotoAdapter.ViewHolder and clears them again. ButterKnife.bind in the holder's
 * constructor reaches bind, which fills every field from the inflated row before onBindViewHolder
 * runs. unbind resets exactly the same fields.
 */
package com.garritia.youchi.adapter.recyclerView;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.joooonho.SelectableRoundedImageView;
import com.garritia.youchi.R;
import com.garritia.youchi.ui.view.HorizontalIconView;

public class MyCollectRandomPhotoAdapter$ViewHolder$$ViewBinder<T extends MyCollectRandomPhotoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required. If the layout lacks one of these ids, or the view found is not the
   * field's declared type, binding stops with an error quoting that field, and the fields after it
   * stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused: each findRequiredView result is cast and stored before the
    // next lookup overwrites it.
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
    // The pager and the several LinearLayout containers are cast to the exact types the holder
    // declares. Changing a view's type in the layout therefore means changing the holder field as
    // well.
    view = finder.findRequiredView(source, R.id.vpBigPicture, "field 'vpBigPicture'");
    target.vpBigPicture = finder.castView(view, R.id.vpBigPicture, "field 'vpBigPicture'");
    view = finder.findRequiredView(source, R.id.llLayout, "field 'llLayout'");
    target.llLayout = finder.castView(view, R.id.llLayout, "field 'llLayout'");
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
    // hivLike, hivComment and hivFavorite are cast to HorizontalIconView, so the layout must use
    // that view for these ids, just as it must for hivLikeCount.
    view = finder.findRequiredView(source, R.id.hivLike, "field 'hivLike'");
    target.hivLike = finder.castView(view, R.id.hivLike, "field 'hivLike'");
    view = finder.findRequiredView(source, R.id.hivComment, "field 'hivComment'");
    target.hivComment = finder.castView(view, R.id.hivComment, "field 'hivComment'");
    view = finder.findRequiredView(source, R.id.hivFavorite, "field 'hivFavorite'");
    target.hivFavorite = finder.castView(view, R.id.hivFavorite, "field 'hivFavorite'");
  }

  /**
   * Drops every reference set in bind, in the same order, so a released holder no longer points
   * into its row's view tree.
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
    target.hivLike = null;
    target.hivComment = null;
    target.hivFavorite = null;
  }
}
