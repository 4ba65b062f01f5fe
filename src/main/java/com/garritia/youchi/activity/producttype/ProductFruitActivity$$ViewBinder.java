/*
 * Runs once per ButterKnife.bind of the activity. bind looks up each view by id in source, casts
 * it to the field's type, and stores twenty views in the activity's fields. It also puts a
 * debounced click listener on seven views, and each listener calls the matching no-argument
 * handler on target. unbind nulls those same twenty fields and nothing else. It needs the inflated
 * layout in source, so it must run after the content view is set. Until bind runs again, the
 * fields stay null after unbind.
 */
package com.garritia.youchi.activity.producttype;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

/**
 * Binds ProductFruitActivity's annotated fields and click handlers on ButterKnife.bind(this).
 * Every lookup is required: a missing id throws, and the quoted text names the field or method in
 * that error.
 */
public class ProductFruitActivity$$ViewBinder<T extends ProductFruitActivity> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for every lookup. The cast on the next line fixes the type, so a layout view
    // of another class throws ClassCastException at bind time.
    View view;
    view = finder.findRequiredView(source, R.id.tvSuitableFor, "field 'tvSuitableFor'");
    target.tvSuitableFor = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvActionbarTitle, "field 'tvActionbarTitle'");
    target.tvActionbarTitle = (TextView) view;
    // ivMore is both a field and a click target. Its handler is called through a debouncing
    // listener that ignores further clicks until the current one is handled.
    view = finder.findRequiredView(source, R.id.ivMore, "field 'ivMore' and method 'ivMoreOnClick'");
    target.ivMore = (ImageView) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        // The clicked view passed to doClick is ignored, since every handler here takes no
        // argument.
        @Override public void doClick(
          android.view.View p0
        ) {
          // target is final so the anonymous listener can capture it. The listener keeps the
          // activity reachable for as long as the view holds the listener.
          target.ivMoreOnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.ivFoodiePhoto, "field 'ivFoodiePhoto'");
    target.ivFoodiePhoto = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tvFoodName, "field 'tvFoodName'");
    target.tvFoodName = (TextView) view;
    view = finder.findRequiredView(source, R.id.ivUserPhoto, "field 'ivUserPhoto'");
    target.ivUserPhoto = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
    target.tvUserName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvUserLevel, "field 'tvUserLevel'");
    target.tvUserLevel = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvDescription, "field 'tvDescription'");
    target.tvDescription = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvEffect, "field 'tvEffect'");
    target.tvEffect = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvMaxSpendTime, "field 'tvMaxSpendTime'");
    target.tvMaxSpendTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvDifficulty, "field 'tvDifficulty'");
    target.tvDifficulty = (TextView) view;
    view = finder.findRequiredView(source, R.id.llRecipeMateria, "field 'llRecipeMateria'");
    target.llRecipeMateria = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.llStep, "field 'llStep'");
    target.llStep = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.llFruitComment, "field 'llFruitComment'");
    target.llFruitComment = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tvCommentNum, "field 'tvCommentNum'");
    target.tvCommentNum = (TextView) view;
    // ibReport and ibComment follow the ivMore pattern: the view is stored first, then given its
    // listener, so the field is set even if a click never happens.
    view = finder.findRequiredView(source, R.id.ibReport, "field 'ibReport' and method 'ibReportOnClick'");
    target.ibReport = (ImageButton) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.ibReportOnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.ibComment, "field 'ibComment' and method 'ibCommentOnClick'");
    target.ibComment = (ImageButton) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.ibCommentOnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.llOperation, "field 'llOperation'");
    target.llOperation = (LinearLayout) view;
    // btTodo, llFruitCommentShowList, btAsk and ibBack are bound for clicks only and have no field
    // in the activity.
    view = finder.findRequiredView(source, R.id.btTodo, "method 'btTodoOnClick'");
    // Here view is btTodo. Each click-only lookup overwrites view before its listener is set, so
    // the listener always goes on the view found just above it.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.btTodoOnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.llFruitCommentShowList, "method 'llFruitCommentShowListOnClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.llFruitCommentShowListOnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.btAsk, "method 'btAskOnClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.btAskOnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.ibBack, "method 'ibBackOnClick'");
    // The back button's listener is set last. If any earlier required id is missing, bind throws
    // before this point, and back gets no handler.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.ibBackOnClick();
        }
      });
  }

  /**
   * Clears fields only; click listeners stay attached to the views. Click-only views have nothing
   * to clear here.
   */
  public void unbind(T target) {
    // Nulls the fields in the same order bind set them. After this, any read of these fields gives
    // null, even though the listeners set in bind can still fire.
    target.tvSuitableFor = null;
    target.tvActionbarTitle = null;
    target.ivMore = null;
    target.ivFoodiePhoto = null;
    target.tvFoodName = null;
    target.ivUserPhoto = null;
    target.tvUserName = null;
    target.tvUserLevel = null;
    target.tvTime = null;
    target.tvDescription = null;
    target.tvEffect = null;
    target.tvMaxSpendTime = null;
    target.tvDifficulty = null;
    target.llRecipeMateria = null;
    target.llStep = null;
    target.llFruitComment = null;
    target.tvCommentNum = null;
    target.ibReport = null;
    target.ibComment = null;
    target.llOperation = null;
  }
}
