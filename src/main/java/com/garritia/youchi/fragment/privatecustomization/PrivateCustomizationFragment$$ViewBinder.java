/*
 * Looks up the fragment's views by id in source through the finder, stores each in a target field
 * and sends three buttons' clicks to the target's click methods; unbind later sets those fields
 * back to null. Each view is stored in its field before its listener is attached, so the field is
 * already set by the time a click can arrive. btnAddState and lvStateList are optional and stay
 * null when the layout lacks them, while every other id is required.
 */
package com.garritia.youchi.fragment.privatecustomization;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.joooonho.SelectableRoundedImageView;
import com.garritia.youchi.R;
import com.garritia.youchi.view.scrollviewcontainer.ScrollViewContainer;

public class PrivateCustomizationFragment$$ViewBinder<T extends PrivateCustomizationFragment> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findOptionalView returns null instead of failing when the id is absent, so btnAddState may
    // be null after bind and code that uses it must check.
    view = finder.findOptionalView(source, R.id.btnAddState, null);
    target.btnAddState = (Button) view;
    // The listener is attached only when the optional button exists, since calling
    // setOnClickListener on null would throw.
    if (view != null) {
      // DebouncingOnClickListener drops a click that comes too soon after another, so a quick
      // double tap calls btnAddStateOnClick once.
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(
            android.view.View p0
          ) {
            target.btnAddStateOnClick();
          }
        });
    }
    target.lvStateList = (ListView) finder.findOptionalView(source, R.id.lvStateList, null);
    // findRequiredView fails when the id is missing; the text names the field and method this view
    // was meant for, so the error shows which binding broke.
    view = finder.findRequiredView(source, R.id.ibShowMenu, "field 'ibShowMenu' and method 'ibShowMenuOnClick'");
    target.ibShowMenu = (ImageButton) view;
    // No null check here: once findRequiredView has returned, the view is not null.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.ibShowMenuOnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.ibScan, "field 'ibScan' and method 'ibScanOnClick'");
    target.ibScan = (ImageButton) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.ibScanOnClick();
        }
      });
    // From here on, views are only stored, with no listener; each cast fails if the layout puts a
    // different widget type under that id.
    view = finder.findRequiredView(source, R.id.tvTemp, "field 'tvTemp'");
    target.tvTemp = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvHumidity, "field 'tvHumidity'");
    target.tvHumidity = (TextView) view;
    view = finder.findRequiredView(source, R.id.scrollViewContainer, "field 'scrollViewContainer'");
    target.scrollViewContainer = (ScrollViewContainer) view;
    view = finder.findRequiredView(source, R.id.imageView_userPic, "field 'imageViewUserPic'");
    target.imageViewUserPic = (SelectableRoundedImageView) view;
    view = finder.findRequiredView(source, R.id.imageview_user_one_private_state, "field 'imageviewUserOnePrivateState'");
    target.imageviewUserOnePrivateState = (ImageView) view;
    view = finder.findRequiredView(source, R.id.layout_first_row_private_status, "field 'layoutFirstRowPrivateStatus'");
    target.layoutFirstRowPrivateStatus = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.imageview_user_two_private_state, "field 'imageviewUserTwoPrivateState'");
    target.imageviewUserTwoPrivateState = (ImageView) view;
    view = finder.findRequiredView(source, R.id.imageview_user_three_private_state, "field 'imageviewUserThreePrivateState'");
    target.imageviewUserThreePrivateState = (ImageView) view;
    view = finder.findRequiredView(source, R.id.layout_second_row_private_status, "field 'layoutSecondRowPrivateStatus'");
    target.layoutSecondRowPrivateStatus = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.textview_city, "field 'textviewCity'");
    target.textviewCity = (TextView) view;
    view = finder.findRequiredView(source, R.id.textview_aqi, "field 'textviewAqi'");
    target.textviewAqi = (TextView) view;
    view = finder.findRequiredView(source, R.id.imageview_privatecustomization_background, "field 'imageviewPrivatecustomizationBackground'");
    target.imageviewPrivatecustomizationBackground = (ImageView) view;
    view = finder.findRequiredView(source, R.id.rvRecommend, "field 'rvRecommend'");
    target.rvRecommend = (RecyclerView) view;
    // No cast: the field takes the View exactly as found.
    view = finder.findRequiredView(source, R.id.layout_action_bg, "field 'layoutActionBg'");
    target.layoutActionBg = view;
  }

  /**
   * Clears every field that inject sets, including the optional ones; ButterKnife.unbind in
   * onDestroyView reaches this.
   */
  public void unbind(T target) {
    target.btnAddState = null;
    target.lvStateList = null;
    target.ibShowMenu = null;
    target.ibScan = null;
    target.tvTemp = null;
    target.tvHumidity = null;
    target.scrollViewContainer = null;
    target.imageViewUserPic = null;
    target.imageviewUserOnePrivateState = null;
    target.layoutFirstRowPrivateStatus = null;
    target.imageviewUserTwoPrivateState = null;
    target.imageviewUserThreePrivateState = null;
    target.layoutSecondRowPrivateStatus = null;
    target.textviewCity = null;
    target.textviewAqi = null;
    target.imageviewPrivatecustomizationBackground = null;
    target.rvRecommend = null;
    target.layoutActionBg = null;
  }
}
