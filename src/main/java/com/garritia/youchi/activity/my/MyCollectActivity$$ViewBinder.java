/*
 * Connects MyCollectActivity's annotated fields and click handlers to views found in the source.
 * bind looks up each required id, casts it into the matching field, and attaches debounced click
 * listeners that call the activity's back and tab methods. unbind clears the stored fields so the
 * activity no longer holds the views. bind has to run before the activity touches any field;
 * MyCollectActivity does this by calling ButterKnife.bind right after setContentView.
 */
package com.garritia.youchi.activity.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garritia.youchi.R;

public class MyCollectActivity$$ViewBinder<T extends com.garritia.youchi.activity.my.MyCollectActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from the inflated
    // layout, so every id looked up here must exist there.
    view = finder.findRequiredView(source, R.id.tvRandomPhoto, "field 'tvRandomPhoto'");
    target.tvRandomPhoto = finder.castView(view, R.id.tvRandomPhoto, "field 'tvRandomPhoto'");
    view = finder.findRequiredView(source, R.id.vRandomPhotoLines, "field 'vRandomPhotoLines'");
    // Underline views are stored as plain View fields, so they are assigned without a cast.
    target.vRandomPhotoLines = view;
    view = finder.findRequiredView(source, R.id.tvCheats, "field 'tvCheats'");
    target.tvCheats = finder.castView(view, R.id.tvCheats, "field 'tvCheats'");
    view = finder.findRequiredView(source, R.id.vCheatsLines, "field 'vCheatsLines'");
    target.vCheatsLines = view;
    view = finder.findRequiredView(source, R.id.tvNews, "field 'tvNews'");
    target.tvNews = finder.castView(view, R.id.tvNews, "field 'tvNews'");
    view = finder.findRequiredView(source, R.id.vNewsLines, "field 'vNewsLines'");
    target.vNewsLines = view;
    view = finder.findRequiredView(source, R.id.tvVideo, "field 'tvVideo'");
    target.tvVideo = finder.castView(view, R.id.tvVideo, "field 'tvVideo'");
    view = finder.findRequiredView(source, R.id.vVideoLines, "field 'vVideoLines'");
    target.vVideoLines = view;
    view = finder.findRequiredView(source, R.id.tvShop, "field 'tvShop'");
    target.tvShop = finder.castView(view, R.id.tvShop, "field 'tvShop'");
    view = finder.findRequiredView(source, R.id.vShopLines, "field 'vShopLines'");
    target.vShopLines = view;
    view = finder.findRequiredView(source, R.id.llTop, "field 'llTop'");
    target.llTop = finder.castView(view, R.id.llTop, "field 'llTop'");
    view = finder.findRequiredView(source, R.id.vpCollect, "field 'vpCollect'");
    target.vpCollect = finder.castView(view, R.id.vpCollect, "field 'vpCollect'");
    // The back button and the five tab roots only receive listeners and are not stored in fields,
    // so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.ibBack, "method 'ibBackOnClick'");
    // DebouncingOnClickListener suppresses a second click that arrives before the first has been
    // handled, so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.ibBackOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.rlRandomPhotoRoot, "method 'rlRandomPhotoRootOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.rlRandomPhotoRootOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.rlCheatsRoot, "method 'rlCheatsRootOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.rlCheatsRootOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.rlNewsRoot, "method 'rlNewsRootOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.rlNewsRootOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.rlVideoRoot, "method 'rlVideoRootOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.rlVideoRootOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.rlShopRoot, "method 'rlShopRootOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.rlShopRootOnClick();
      }
    });
  }

  /**
   * Only the field references are nulled here; the click listeners attached in bind stay on their
   * views.
   */
  @Override public void unbind(T target) {
    target.tvRandomPhoto = null;
    target.vRandomPhotoLines = null;
    target.tvCheats = null;
    target.vCheatsLines = null;
    target.tvNews = null;
    target.vNewsLines = null;
    target.tvVideo = null;
    target.vVideoLines = null;
    target.tvShop = null;
    target.vShopLines = null;
    target.llTop = null;
    target.vpCollect = null;
  }
}
