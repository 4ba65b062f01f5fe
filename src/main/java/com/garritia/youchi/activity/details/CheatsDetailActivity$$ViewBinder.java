/*
 * Connects the detail activity's view fields and click handlers to the views in its content
 * layout, and clears those fields again. bind looks up each id in source, casts the view to the
 * field's declared type and stores it on target. For ids that have an @OnClick method, it also
 * attaches a listener that calls that method on target. unbind only nulls the fields again, so it
 * belongs after bind, and the listeners stay on the views.
 */
package com.garritia.youchi.activity.details;

import android.view.View;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

/**
 * Sits in the activity's package because the bound fields have package access and are written
 * directly, with no reflection.
 */
public class CheatsDetailActivity$$ViewBinder<T extends com.garritia.youchi.activity.details.CheatsDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs from ButterKnife.bind(this) in onCreate after setContentView, so every id used below must
   * already exist in the inflated layout. target and finder are final so the anonymous listeners
   * can capture them.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener must come right after its
    // own lookup and before view is reassigned.
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the quoted text
    // names the member in that failure message.
    view = finder.findRequiredView(source, R.id.tvActionbarTitle, "field 'tvActionbarTitle'");
    // castView casts to the field's declared type, here TextView, so a layout that puts another
    // widget under this id fails at bind time rather than at first use.
    target.tvActionbarTitle = finder.castView(view, R.id.tvActionbarTitle, "field 'tvActionbarTitle'");
    // The description names both the field and the handler because this one id feeds the ivPicture
    // field and the ivPictureOnClick method.
    view = finder.findRequiredView(source, R.id.ivPicture, "field 'ivPicture' and method 'ivPictureOnClick'");
    target.ivPicture = finder.castView(view, R.id.ivPicture, "field 'ivPicture'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          // The clicked view p0 is not passed on; the handler takes no argument and reads what it
          // needs from the activity's own fields.
          target.ivPictureOnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.ivUserPhoto, "field 'ivUserPhoto' and method 'ivUserPhotoOnClick'");
    target.ivUserPhoto = finder.castView(view, R.id.ivUserPhoto, "field 'ivUserPhoto'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.ivUserPhotoOnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tvUserName, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tvDescription, "field 'tvDescription'");
    target.tvDescription = finder.castView(view, R.id.tvDescription, "field 'tvDescription'");
    view = finder.findRequiredView(source, R.id.tvDifficulty, "field 'tvDifficulty'");
    target.tvDifficulty = finder.castView(view, R.id.tvDifficulty, "field 'tvDifficulty'");
    view = finder.findRequiredView(source, R.id.tvSpendTime, "field 'tvSpendTime'");
    target.tvSpendTime = finder.castView(view, R.id.tvSpendTime, "field 'tvSpendTime'");
    view = finder.findRequiredView(source, R.id.llcheatsMaterialList, "field 'llcheatsMaterialList'");
    target.llcheatsMaterialList = finder.castView(view, R.id.llcheatsMaterialList, "field 'llcheatsMaterialList'");
    view = finder.findRequiredView(source, R.id.llCheatsStepList, "field 'llCheatsStepList'");
    target.llCheatsStepList = finder.castView(view, R.id.llCheatsStepList, "field 'llCheatsStepList'");
    view = finder.findRequiredView(source, R.id.llCommentLayout, "field 'llCommentLayout'");
    target.llCommentLayout = finder.castView(view, R.id.llCommentLayout, "field 'llCommentLayout'");
    view = finder.findRequiredView(source, R.id.llcheatsMaterialListLayout, "field 'llcheatsMaterialListLayout'");
    target.llcheatsMaterialListLayout = finder.castView(view, R.id.llcheatsMaterialListLayout, "field 'llcheatsMaterialListLayout'");
    view = finder.findRequiredView(source, R.id.tvMoreComment, "field 'tvMoreComment' and method 'tvMoreCommentOnClick'");
    target.tvMoreComment = finder.castView(view, R.id.tvMoreComment, "field 'tvMoreComment'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.tvMoreCommentOnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.llCommentRootLayout, "field 'llCommentRootLayout'");
    target.llCommentRootLayout = finder.castView(view, R.id.llCommentRootLayout, "field 'llCommentRootLayout'");
    view = finder.findRequiredView(source, R.id.hvlike, "field 'hvlike' and method 'hvlikeOnClick'");
    // hvlike, hvShare and hvFavorite are HorizontalIconView fields, so castView checks for that
    // custom type here instead of a plain TextView or ImageView.
    target.hvlike = finder.castView(view, R.id.hvlike, "field 'hvlike'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.hvlikeOnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.hvShare, "field 'hvShare' and method 'hvShareOnClick'");
    target.hvShare = finder.castView(view, R.id.hvShare, "field 'hvShare'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.hvShareOnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.hvFavorite, "field 'hvFavorite' and method 'hvFavoriteOnClick'");
    target.hvFavorite = finder.castView(view, R.id.hvFavorite, "field 'hvFavorite'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.hvFavoriteOnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.llComment, "field 'llComment' and method 'llCommentOnClick'");
    target.llComment = finder.castView(view, R.id.llComment, "field 'llComment'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.llCommentOnClick();
        }
      });
    // hivPraiseNumber gets no click handler; the activity only writes the like count into it.
    view = finder.findRequiredView(source, R.id.hivPraiseNumber, "field 'hivPraiseNumber'");
    target.hivPraiseNumber = finder.castView(view, R.id.hivPraiseNumber, "field 'hivPraiseNumber'");
    view = finder.findRequiredView(source, R.id.llGoodLayout, "field 'llGoodLayout'");
    target.llGoodLayout = finder.castView(view, R.id.llGoodLayout, "field 'llGoodLayout'");
    view = finder.findRequiredView(source, R.id.ivMoreGood, "field 'ivMoreGood' and method 'ivMoreGoodOnClick'");
    target.ivMoreGood = finder.castView(view, R.id.ivMoreGood, "field 'ivMoreGood'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.ivMoreGoodOnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.llGoodOverstoryLayout, "field 'llGoodOverstoryLayout'");
    target.llGoodOverstoryLayout = finder.castView(view, R.id.llGoodOverstoryLayout, "field 'llGoodOverstoryLayout'");
    // ibBack and ibReport have handlers but no fields, so their views are looked up only to attach
    // a listener, and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.ibBack, "method 'ibBackOnClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.ibBackOnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.ibReport, "method 'ibReportOnClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.ibReportOnClick();
        }
      });
  }
  /**
   * Sets each field assigned in bind back to null so the activity no longer holds those views. The
   * click listeners attached in bind are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.tvActionbarTitle = null;
    target.ivPicture = null;
    target.tvName = null;
    target.ivUserPhoto = null;
    target.tvUserName = null;
    target.tvDescription = null;
    target.tvDifficulty = null;
    target.tvSpendTime = null;
    target.llcheatsMaterialList = null;
    target.llCheatsStepList = null;
    target.llCommentLayout = null;
    target.llcheatsMaterialListLayout = null;
    target.tvMoreComment = null;
    target.llCommentRootLayout = null;
    target.hvlike = null;
    target.hvShare = null;
    target.hvFavorite = null;
    target.llComment = null;
    target.hivPraiseNumber = null;
    target.llGoodLayout = null;
    target.ivMoreGood = null;
    target.llGoodOverstoryLayout = null;
  }
}
