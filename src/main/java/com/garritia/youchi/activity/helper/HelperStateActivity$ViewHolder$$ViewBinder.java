/*
 * Binds nine views of a HelperStateActivity.ViewHolder by looking up each id in source and casting
 * the view into the holder's matching field. The views are a header image, a user image, content
 * text, left and right state layouts, and two icon-and-title pairs. No listeners are attached, so
 * this binder gives the holder no click behaviour. unbind clears exactly the nine fields that bind
 * sets.
 */
package com.garritia.youchi.activity.helper;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class HelperStateActivity$ViewHolder$$ViewBinder<T extends HelperStateActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each line casts straight from findRequiredView, so a missing id or a view of the wrong
        // type throws and leaves the earlier fields set.
        target.ivHeaderBackground = (ImageView) finder.findRequiredView(source, R.id.ivHeaderBackground, "field 'ivHeaderBackground'");
        target.ivHelperUser = (ImageView) finder.findRequiredView(source, R.id.ivHelperUser, "field 'ivHelperUser'");
        target.tvContent = (TextView) finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
        // The llLeftState and llRightState ids are looked up in source, so the view passed as
        // source must contain both of them.
        target.llLeftState = (LinearLayout) finder.findRequiredView(source, R.id.llLeftState, "field 'llLeftState'");
        target.llRightState = (LinearLayout) finder.findRequiredView(source, R.id.llRightState, "field 'llRightState'");
        target.ivSingleIcon = (ImageView) finder.findRequiredView(source, R.id.ivSingleIcon, "field 'ivSingleIcon'");
        target.tvSingleTitle = (TextView) finder.findRequiredView(source, R.id.tvSingleTitle, "field 'tvSingleTitle'");
        target.ivFruitIcon = (ImageView) finder.findRequiredView(source, R.id.ivFruitIcon, "field 'ivFruitIcon'");
        target.tvFruitTitle = (TextView) finder.findRequiredView(source, R.id.tvFruitTitle, "field 'tvFruitTitle'");
    }

    public void unbind(T target) {
        target.ivHeaderBackground = null;
        target.ivHelperUser = null;
        target.tvContent = null;
        target.llLeftState = null;
        target.llRightState = null;
        target.ivSingleIcon = null;
        target.tvSingleTitle = null;
        target.ivFruitIcon = null;
        target.tvFruitTitle = null;
    }
}
