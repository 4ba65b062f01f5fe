/*
 * Binds the My-tab fragment's layout to its fields and click handlers. One pass over the source
 * looks up every view by id, stores ten of them in the fragment's fields, and attaches a debounced
 * click listener to sixteen of them, each calling one fragment method. unbind later clears only
 * the stored fields. bind must run after the layout is inflated, because each lookup requires its
 * view to exist.
 */
package com.garritia.youchi.fragment.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garritia.youchi.R;

public class MainMyContainerFragment$$ViewBinder<T extends com.garritia.youchi.fragment.my.MainMyContainerFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call throws when the id is absent from the source, and the description
   * string names the field or method in that error. So a layout missing any of these ids fails
   * here, at bind time, rather than at first use.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A single lookup serves both the ivUserPhoto field and its click method, so one description
    // names both.
    view = finder.findRequiredView(source, R.id.ivUserPhoto, "field 'ivUserPhoto' and method 'ivUserPhotoOnClick'");
    target.ivUserPhoto = finder.castView(view, R.id.ivUserPhoto, "field 'ivUserPhoto'");
    // The debouncing listener suppresses rapid repeat clicks before it calls doClick. One tap
    // therefore reaches the fragment's handler once, not once per queued touch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.ivUserPhotoOnClick();
      }
    });
    // The next nine views are display-only: they are stored in fields and get no listener.
    view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tvUserName, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.ivUserSex, "field 'ivUserSex'");
    target.ivUserSex = finder.castView(view, R.id.ivUserSex, "field 'ivUserSex'");
    view = finder.findRequiredView(source, R.id.tvUserSign, "field 'tvUserSign'");
    target.tvUserSign = finder.castView(view, R.id.tvUserSign, "field 'tvUserSign'");
    view = finder.findRequiredView(source, R.id.tvLevel, "field 'tvLevel'");
    target.tvLevel = finder.castView(view, R.id.tvLevel, "field 'tvLevel'");
    view = finder.findRequiredView(source, R.id.tvFollowerCount, "field 'tvFollowerCount'");
    target.tvFollowerCount = finder.castView(view, R.id.tvFollowerCount, "field 'tvFollowerCount'");
    view = finder.findRequiredView(source, R.id.tvFansCount, "field 'tvFansCount'");
    target.tvFansCount = finder.castView(view, R.id.tvFansCount, "field 'tvFansCount'");
    view = finder.findRequiredView(source, R.id.tvShareCount, "field 'tvShareCount'");
    target.tvShareCount = finder.castView(view, R.id.tvShareCount, "field 'tvShareCount'");
    view = finder.findRequiredView(source, R.id.tvAntCoin, "field 'tvAntCoin'");
    target.tvAntCoin = finder.castView(view, R.id.tvAntCoin, "field 'tvAntCoin'");
    view = finder.findRequiredView(source, R.id.ivOrderPoint, "field 'ivOrderPoint'");
    target.ivOrderPoint = finder.castView(view, R.id.ivOrderPoint, "field 'ivOrderPoint'");
    // From here on, each id is bound only to a method. Its view is never stored, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.llFollowed, "method 'setllFollowedOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setllFollowedOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.llFans, "method 'setllFansOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setllFansOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.llShare, "method 'llShareOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.llShareOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tvEditInfo, "method 'setTvEditInfoOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setTvEditInfoOnClick();
      }
    });
    // The shop-cart, order, coupon and sign-in rows follow the same pattern. Each listener holds a
    // final reference to target, so the fragment stays reachable from these views while they live.
    view = finder.findRequiredView(source, R.id.llShopCarLayout, "method 'llShopCarLayoutOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.llShopCarLayoutOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.llOrderLayout, "method 'llOrderLayoutOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.llOrderLayoutOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.llCouponLayout, "method 'llCouponLayoutOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.llCouponLayoutOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.llSignInLayout, "method 'llSignInLayoutOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.llSignInLayoutOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.llEatSomethingLayout, "method 'setLlEatSomethingLayoutOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setLlEatSomethingLayoutOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.llMyShareLayout, "method 'setLlMyShareLayoutOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setLlMyShareLayoutOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.llMyCollection, "method 'setLlMyCollectionOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setLlMyCollectionOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.llScanLayout, "method 'setLlScanLayoutOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setLlScanLayoutOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.llZhifuCheatsLayout, "method 'setLlZhifuCheatsLayoutOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setLlZhifuCheatsLayoutOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.llFeedbackLayout, "method 'setLlFeedbackLayoutOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setLlFeedbackLayoutOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.llInviteFriendLayout, "method 'setLlInviteFriendLayoutOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setLlInviteFriendLayoutOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.llAboutOutLayout, "method 'setLlAboutOutLayoutOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setLlAboutOutLayoutOnClick();
      }
    });
  }

  /**
   * Nulls exactly the ten fields set in bind, so the fragment stops holding its destroyed views.
   * The click listeners stay on the views themselves; target fields read after this call are null.
   */
  @Override public void unbind(T target) {
    target.ivUserPhoto = null;
    target.tvUserName = null;
    target.ivUserSex = null;
    target.tvUserSign = null;
    target.tvLevel = null;
    target.tvFollowerCount = null;
    target.tvFansCount = null;
    target.tvShareCount = null;
    target.tvAntCoin = null;
    target.ivOrderPoint = null;
  }
}
