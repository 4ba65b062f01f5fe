/*
 * Connects the photo detail screen's layout to the activity's fields and click handlers. bind
 * looks up each view by resource id inside source, casts it to the field's type and stores it on
 * target. For each clickable view it also installs a DebouncingOnClickListener that forwards to
 * the matching activity method. unbind clears the same fields afterwards. Every lookup is
 * required, so bind has to run after the activity's content view is set, or it throws on the first
 * missing id.
 */
package com.garritia.youchi.activity.details;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garritia.youchi.R;

/**
 * T is bounded by RandomPhotoDetailActivity, so this binder works for that class and any subclass
 * and writes straight into its package-visible fields.
 */
public class RandomPhotoDetailActivity$$ViewBinder<T extends com.garritia.youchi.activity.details.RandomPhotoDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when the id is absent, and the quoted text, naming the field and/or
   * method, goes into that error. A layout that lacks any of these ids therefore fails here, at
   * bind time, rather than later with a null field.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener is attached right after its own
    // lookup, before view is reassigned to the next id.
    View view;
    view = finder.findRequiredView(source, R.id.actionbarTitle, "field 'actionbarTitle'");
    target.actionbarTitle = finder.castView(view, R.id.actionbarTitle, "field 'actionbarTitle'");
    // This id backs both a field and a click method, so the description names both and the
    // listener below goes on this same view.
    view = finder.findRequiredView(source, R.id.ivUserPhoto, "field 'ivUserPhoto' and method 'ivUserPhotoOnClick'");
    target.ivUserPhoto = finder.castView(view, R.id.ivUserPhoto, "field 'ivUserPhoto'");
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap
    // starts only one screen. doClick drops the view argument because the activity handlers take
    // none.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivUserPhotoOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tvUserName, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.ivCreateDate, "field 'ivCreateDate'");
    target.ivCreateDate = finder.castView(view, R.id.ivCreateDate, "field 'ivCreateDate'");
    view = finder.findRequiredView(source, R.id.llImage, "field 'llImage'");
    target.llImage = finder.castView(view, R.id.llImage, "field 'llImage'");
    view = finder.findRequiredView(source, R.id.tvDescription, "field 'tvDescription'");
    target.tvDescription = finder.castView(view, R.id.tvDescription, "field 'tvDescription'");
    view = finder.findRequiredView(source, R.id.tvReadNumber, "field 'tvReadNumber'");
    target.tvReadNumber = finder.castView(view, R.id.tvReadNumber, "field 'tvReadNumber'");
    // The field name must match the activity exactly as spelled; renaming either side stops this
    // assignment from compiling.
    view = finder.findRequiredView(source, R.id.llShwoReadNumberOverstoryLayout, "field 'llShwoReadNumberOverstoryLayout'");
    target.llShwoReadNumberOverstoryLayout = finder.castView(view, R.id.llShwoReadNumberOverstoryLayout, "field 'llShwoReadNumberOverstoryLayout'");
    view = finder.findRequiredView(source, R.id.tvCheatsMore, "field 'tvCheatsMore' and method 'tvCheatsMoreOnClick'");
    target.tvCheatsMore = finder.castView(view, R.id.tvCheatsMore, "field 'tvCheatsMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvCheatsMoreOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.llCheats, "field 'llCheats'");
    target.llCheats = finder.castView(view, R.id.llCheats, "field 'llCheats'");
    view = finder.findRequiredView(source, R.id.tvNotCheats, "field 'tvNotCheats'");
    target.tvNotCheats = finder.castView(view, R.id.tvNotCheats, "field 'tvNotCheats'");
    view = finder.findRequiredView(source, R.id.tvAddCheats, "field 'tvAddCheats' and method 'tvAddCheatsOnClick'");
    target.tvAddCheats = finder.castView(view, R.id.tvAddCheats, "field 'tvAddCheats'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAddCheatsOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.hivPraiseNumber, "field 'hivPraiseNumber'");
    target.hivPraiseNumber = finder.castView(view, R.id.hivPraiseNumber, "field 'hivPraiseNumber'");
    view = finder.findRequiredView(source, R.id.llGoodLayout, "field 'llGoodLayout'");
    target.llGoodLayout = finder.castView(view, R.id.llGoodLayout, "field 'llGoodLayout'");
    view = finder.findRequiredView(source, R.id.ivMoreGood, "field 'ivMoreGood' and method 'ivMoreGoodOnClick'");
    target.ivMoreGood = finder.castView(view, R.id.ivMoreGood, "field 'ivMoreGood'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivMoreGoodOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.llGoodOverstoryLayout, "field 'llGoodOverstoryLayout'");
    target.llGoodOverstoryLayout = finder.castView(view, R.id.llGoodOverstoryLayout, "field 'llGoodOverstoryLayout'");
    view = finder.findRequiredView(source, R.id.llCommentLayout, "field 'llCommentLayout'");
    target.llCommentLayout = finder.castView(view, R.id.llCommentLayout, "field 'llCommentLayout'");
    // The field is tvMoreComment but the handler is itvMoreCommentOnClick; both names must match
    // the activity as written.
    view = finder.findRequiredView(source, R.id.tvMoreComment, "field 'tvMoreComment' and method 'itvMoreCommentOnClick'");
    target.tvMoreComment = finder.castView(view, R.id.tvMoreComment, "field 'tvMoreComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itvMoreCommentOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.llCommentRootLayout, "field 'llCommentRootLayout'");
    target.llCommentRootLayout = finder.castView(view, R.id.llCommentRootLayout, "field 'llCommentRootLayout'");
    view = finder.findRequiredView(source, R.id.hvlike, "field 'hvlike' and method 'hvlikeOnClick'");
    target.hvlike = finder.castView(view, R.id.hvlike, "field 'hvlike'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hvlikeOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.hvShare, "field 'hvShare' and method 'hvShareOnClick'");
    target.hvShare = finder.castView(view, R.id.hvShare, "field 'hvShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hvShareOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.hvFavorite, "field 'hvFavorite' and method 'hvFavoriteOnClick'");
    target.hvFavorite = finder.castView(view, R.id.hvFavorite, "field 'hvFavorite'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hvFavoriteOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.llComment, "field 'llComment' and method 'llCommentOnClick'");
    target.llComment = finder.castView(view, R.id.llComment, "field 'llComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llCommentOnClick();
      }
    });
    // ibBack and ibReport have click handlers but no fields in the activity, so only a listener is
    // attached and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.ibBack, "method 'ibBackOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ibBackOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ibReport, "method 'ibReportOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ibReportOnClick();
      }
    });
  }

  /**
   * Sets every field that bind assigned back to null, in the same order, so the target no longer
   * references its views. The click listeners set in bind stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.actionbarTitle = null;
    target.ivUserPhoto = null;
    target.tvUserName = null;
    target.ivCreateDate = null;
    target.llImage = null;
    target.tvDescription = null;
    target.tvReadNumber = null;
    target.llShwoReadNumberOverstoryLayout = null;
    target.tvCheatsMore = null;
    target.llCheats = null;
    target.tvNotCheats = null;
    target.tvAddCheats = null;
    target.hivPraiseNumber = null;
    target.llGoodLayout = null;
    target.ivMoreGood = null;
    target.llGoodOverstoryLayout = null;
    target.llCommentLayout = null;
    target.tvMoreComment = null;
    target.llCommentRootLayout = null;
    target.hvlike = null;
    target.hvShare = null;
    target.hvFavorite = null;
    target.llComment = null;
  }
}
