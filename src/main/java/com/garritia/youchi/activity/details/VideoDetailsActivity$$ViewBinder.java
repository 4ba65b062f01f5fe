/*
 * Wires the details activity's view fields and click handlers to views found under a source, and
 * clears those fields again. bind looks up each id through the Finder, casts the view to the
 * field's type and stores it on the target. For seven views it also installs a
 * DebouncingOnClickListener that forwards the tap to a no-argument method on the target. unbind
 * nulls the same twenty fields but leaves the listeners on the views. The activity calls
 * ButterKnife.bind(this) right after setContentView, so these fields are set before any later code
 * reads them.
 */
package com.garritia.youchi.activity.details;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garritia.youchi.R;

/**
 * Typed on T so the same binder serves VideoDetailsActivity or any subclass. It writes the fields
 * directly, so they must stay at least package-visible in this package.
 */
public class VideoDetailsActivity$$ViewBinder<T extends com.garritia.youchi.activity.details.VideoDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup, so a listener has to be attached before view is
    // reassigned to the next id.
    View view;
    view = finder.findRequiredView(source, R.id.tvActionbarTitle, "field 'tvActionbarTitle'");
    target.tvActionbarTitle = finder.castView(view, R.id.tvActionbarTitle, "field 'tvActionbarTitle'");
    // This id backs both a field and a click handler, so its description names both in any lookup
    // failure.
    view = finder.findRequiredView(source, R.id.ivVideoPicture, "field 'ivVideoPicture' and method 'ivPlayVideoOnClick'");
    target.ivVideoPicture = finder.castView(view, R.id.ivVideoPicture, "field 'ivVideoPicture'");
    // DebouncingOnClickListener ignores further taps on any debounced view until the current click
    // has been handed back to the main loop, so a quick double tap opens the player once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.ivPlayVideoOnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvTotalFraction, "field 'tvTotalFraction'");
    target.tvTotalFraction = finder.castView(view, R.id.tvTotalFraction, "field 'tvTotalFraction'");
    view = finder.findRequiredView(source, R.id.tvPv, "field 'tvPv'");
    target.tvPv = finder.castView(view, R.id.tvPv, "field 'tvPv'");
    view = finder.findRequiredView(source, R.id.tvCreatedDate, "field 'tvCreatedDate'");
    target.tvCreatedDate = finder.castView(view, R.id.tvCreatedDate, "field 'tvCreatedDate'");
    view = finder.findRequiredView(source, R.id.tvDescription, "field 'tvDescription'");
    target.tvDescription = finder.castView(view, R.id.tvDescription, "field 'tvDescription'");
    view = finder.findRequiredView(source, R.id.hivlikeNumber, "field 'hivlikeNumber'");
    target.hivlikeNumber = finder.castView(view, R.id.hivlikeNumber, "field 'hivlikeNumber'");
    view = finder.findRequiredView(source, R.id.lllikeLayout, "field 'lllikeLayout'");
    target.lllikeLayout = finder.castView(view, R.id.lllikeLayout, "field 'lllikeLayout'");
    view = finder.findRequiredView(source, R.id.ivMorelike, "field 'ivMorelike'");
    target.ivMorelike = finder.castView(view, R.id.ivMorelike, "field 'ivMorelike'");
    view = finder.findRequiredView(source, R.id.lllikeRootLayout, "field 'lllikeRootLayout'");
    target.lllikeRootLayout = finder.castView(view, R.id.lllikeRootLayout, "field 'lllikeRootLayout'");
    view = finder.findRequiredView(source, R.id.llHotVideoRecommend, "field 'llHotVideoRecommend'");
    target.llHotVideoRecommend = finder.castView(view, R.id.llHotVideoRecommend, "field 'llHotVideoRecommend'");
    view = finder.findRequiredView(source, R.id.llRecommendVideoRootLayout, "field 'llRecommendVideoRootLayout'");
    target.llRecommendVideoRootLayout = finder.castView(view, R.id.llRecommendVideoRootLayout, "field 'llRecommendVideoRootLayout'");
    view = finder.findRequiredView(source, R.id.llCommentLayout, "field 'llCommentLayout'");
    target.llCommentLayout = finder.castView(view, R.id.llCommentLayout, "field 'llCommentLayout'");
    // Same field-plus-handler pattern; the handler opens the comment list screen for this video.
    view = finder.findRequiredView(source, R.id.tvMoreComment, "field 'tvMoreComment' and method 'tvMoreCommentOnClick'");
    target.tvMoreComment = finder.castView(view, R.id.tvMoreComment, "field 'tvMoreComment'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.tvMoreCommentOnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.llCommentRootLayout, "field 'llCommentRootLayout'");
    target.llCommentRootLayout = finder.castView(view, R.id.llCommentRootLayout, "field 'llCommentRootLayout'");
    // The like, share, favorite and comment views below each get a field and a forwarding listener
    // in the same way.
    view = finder.findRequiredView(source, R.id.hvlike, "field 'hvlike' and method 'hvlikeOnClick'");
    target.hvlike = finder.castView(view, R.id.hvlike, "field 'hvlike'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.hvlikeOnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.hvShare, "field 'hvShare' and method 'hvShareOnClick'");
    target.hvShare = finder.castView(view, R.id.hvShare, "field 'hvShare'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.hvShareOnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.hvFavorite, "field 'hvFavorite' and method 'hvFavoriteOnClick'");
    target.hvFavorite = finder.castView(view, R.id.hvFavorite, "field 'hvFavorite'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.hvFavoriteOnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.llComment, "field 'llComment' and method 'llCommentOnClick'");
    target.llComment = finder.castView(view, R.id.llComment, "field 'llComment'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.llCommentOnClick();
        }
      });
    // ibBack has only a click handler and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ibBack, "method 'ibBackOnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.ibBackOnClick();
        }
      });
  }

  /**
   * Nulls exactly the twenty fields that bind assigned, dropping the target's references to the
   * view tree. The anonymous listeners still capture the target until their views are released.
   */
  @Override
  public void unbind(T target) {
    target.tvActionbarTitle = null;
    target.ivVideoPicture = null;
    target.tvTitle = null;
    target.tvTotalFraction = null;
    target.tvPv = null;
    target.tvCreatedDate = null;
    target.tvDescription = null;
    target.hivlikeNumber = null;
    target.lllikeLayout = null;
    target.ivMorelike = null;
    target.lllikeRootLayout = null;
    target.llHotVideoRecommend = null;
    target.llRecommendVideoRootLayout = null;
    target.llCommentLayout = null;
    target.tvMoreComment = null;
    target.llCommentRootLayout = null;
    target.hvlike = null;
    target.hvShare = null;
    target.hvFavorite = null;
    target.llComment = null;
  }
}
