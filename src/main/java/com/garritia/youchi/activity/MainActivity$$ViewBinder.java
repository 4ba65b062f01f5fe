/*
 * Wires MainActivity to its layout. bind looks up each view by id through the finder, casts it
 * into the matching field, and gives the four page tabs and the camera tab a click listener that
 * calls the activity's handler. unbind reverses this for the fields only. bind has to run before
 * any of the fields are used.
 */
package com.garritia.youchi.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garritia.youchi.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * If an id is not found in source, findRequiredView fails, and the quoted text names the field
   * or method in the error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vpContent, "field 'vpContent'");
    target.vpContent = finder.castView(view, R.id.vpContent, "field 'vpContent'");
    view = finder.findRequiredView(source, R.id.llTagLayout, "field 'llTagLayout'");
    target.llTagLayout = finder.castView(view, R.id.llTagLayout, "field 'llTagLayout'");
    view = finder.findRequiredView(source, R.id.llShopTag, "field 'llShopTag' and method 'llShopTagOnClick'");
    target.llShopTag = finder.castView(view, R.id.llShopTag, "field 'llShopTag'");
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick repeat tap does not run the tab handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.llShopTagOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.llFindTag, "field 'llFindTag' and method 'llFindTagOnClick'");
    target.llFindTag = finder.castView(view, R.id.llFindTag, "field 'llFindTag'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.llFindTagOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.llCameraTag, "field 'llCameraTag' and method 'llCameraTagOnClick'");
    target.llCameraTag = finder.castView(view, R.id.llCameraTag, "field 'llCameraTag'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.llCameraTagOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.llFoodieHomeTag, "field 'llFoodieHomeTag' and method 'llFoodieHomeTagOnClick'");
    target.llFoodieHomeTag = finder.castView(view, R.id.llFoodieHomeTag, "field 'llFoodieHomeTag'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.llFoodieHomeTagOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.llMyTag, "field 'llMyTag' and method 'llMyTagOnClick'");
    target.llMyTag = finder.castView(view, R.id.llMyTag, "field 'llMyTag'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.llMyTagOnClick();
      }
    });
    // ivMainMyPoint gets only a field, with no click listener.
    view = finder.findRequiredView(source, R.id.ivMainMyPoint, "field 'ivMainMyPoint'");
    target.ivMainMyPoint = finder.castView(view, R.id.ivMainMyPoint, "field 'ivMainMyPoint'");
  }

  /**
   * Only the fields are nulled; the click listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.vpContent = null;
    target.llTagLayout = null;
    target.llShopTag = null;
    target.llFindTag = null;
    target.llCameraTag = null;
    target.llFoodieHomeTag = null;
    target.llMyTag = null;
    target.ivMainMyPoint = null;
  }
}
