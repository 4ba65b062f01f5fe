/*
 * Binds the six views of one recommended-user row to a UserItemViewHolder, which is a plain object
 * rather than a RecyclerView holder. The adapter inflates one such row per recommended user and
 * binds a fresh holder to each, so source is that single row.
 */
package com.garritia.youchi.adapter.recyclerView;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.joooonho.SelectableRoundedImageView;
import com.garritia.youchi.R;

public class FoodieHomeRecommendAdapter$UserItemViewHolder$$ViewBinder<T extends FoodieHomeRecommendAdapter.UserItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Because source is one inflated row, these ids resolve to that row's own views, even
        // though every user row in the group reuses the same ids.
        view = finder.findRequiredView(source, R.id.ivUserPhoto, "field 'ivUserPhoto'");
        target.ivUserPhoto = finder.castView(view, R.id.ivUserPhoto, "field 'ivUserPhoto'");
        view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
        target.tvUserName = finder.castView(view, R.id.tvUserName, "field 'tvUserName'");
        view = finder.findRequiredView(source, R.id.tvUserSign, "field 'tvUserSign'");
        target.tvUserSign = finder.castView(view, R.id.tvUserSign, "field 'tvUserSign'");
        view = finder.findRequiredView(source, R.id.ivFollowText, "field 'ivFollowText'");
        target.ivFollowText = finder.castView(view, R.id.ivFollowText, "field 'ivFollowText'");
        // rlFollowOutLayout is the follow button's click target; llFollowLayout gets the followed
        // or unfollowed background, and ivFollowText gets the label.
        view = finder.findRequiredView(source, R.id.rlFollowOutLayout, "field 'rlFollowOutLayout'");
        target.rlFollowOutLayout = finder.castView(view, R.id.rlFollowOutLayout, "field 'rlFollowOutLayout'");
        view = finder.findRequiredView(source, R.id.llFollowLayout, "field 'llFollowLayout'");
        target.llFollowLayout = finder.castView(view, R.id.llFollowLayout, "field 'llFollowLayout'");
    }

    @Override public void unbind(T target) {
        target.ivUserPhoto = null;
        target.tvUserName = null;
        target.tvUserSign = null;
        target.ivFollowText = null;
        target.rlFollowOutLayout = null;
        target.llFollowLayout = null;
    }
}
