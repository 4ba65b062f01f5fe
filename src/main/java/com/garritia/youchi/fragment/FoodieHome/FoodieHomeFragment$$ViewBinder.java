/*
 * Wires FoodieHomeFragment to its layout. bind stores ibShowMenu and rvRecommend in the fragment's
 * fields and routes taps on ibShowMenu and llTakePhoto to the fragment's handler methods. unbind
 * clears the two fields.
 */
package com.garritia.youchi.fragment.foodiehome;

import android.view.View;
import android.widget.ImageButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.garritia.youchi.R;

public class FoodieHomeFragment$$ViewBinder<T extends FoodieHomeFragment> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView requires each id to exist in the inflated layout. Clicks go through
    // DebouncingOnClickListener.
    view = finder.findRequiredView(source, R.id.ibShowMenu, "field 'ibShowMenu' and method 'ibShowMenuOnClick'");
    target.ibShowMenu = (ImageButton) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // The listener captures target, so the button holds a reference to the fragment for as
          // long as this listener stays set.
          target.ibShowMenuOnClick();
        }
      });
    // Looked up and cast in one step, since no listener is attached to this view.
    target.rvRecommend = (UltimateRecyclerView) finder.findRequiredView(source, R.id.rvRecommend, "field 'rvRecommend'");
    // The result goes into the local only, because the fragment has no field for this view. That
    // is also why the message names just the method.
    view = finder.findRequiredView(source, R.id.llTakePhoto, "method 'llTakePhotoOnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.llTakePhotoOnClick();
        }
      });
  }

  /**
   * Clears only the fields. llTakePhoto is bound by click alone and has no field.
   */
  public void unbind(T target) {
    target.ibShowMenu = null;
    target.rvRecommend = null;
  }
}
