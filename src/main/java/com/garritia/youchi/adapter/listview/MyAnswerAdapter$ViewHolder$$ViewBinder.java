/*
 * Fills a MyAnswerAdapter.ViewHolder with twelve views from one list item. These are the user's
 * rounded photo, name, level and date, a button, a message text, a recipe block with its own
 * photo, rounded user photo and title, and three layout containers. Each view is looked up by id
 * in source and cast to its declared type, and unbind nulls all twelve in the same order. No
 * listeners are set, so btnRegister is only stored.
 */
package com.garritia.youchi.adapter.listview;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.joooonho.SelectableRoundedImageView;
import com.garritia.youchi.R;

public class MyAnswerAdapter$ViewHolder$$ViewBinder<T extends MyAnswerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ivUserPhoto, "field 'ivUserPhoto'");
        // SelectableRoundedImageView comes from a third-party library; the layout must declare
        // that class under this id, or the cast throws ClassCastException.
        target.ivUserPhoto = (SelectableRoundedImageView) view;
        view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
        target.tvUserName = (TextView) view;
        view = finder.findRequiredView(source, R.id.tvUserLevel, "field 'tvUserLevel'");
        target.tvUserLevel = (TextView) view;
        view = finder.findRequiredView(source, R.id.tvCreateDate, "field 'tvCreateDate'");
        target.tvCreateDate = (TextView) view;
        view = finder.findRequiredView(source, R.id.btnRegister, "field 'btnRegister'");
        target.btnRegister = (Button) view;
        view = finder.findRequiredView(source, R.id.tvmessage, "field 'tvmessage'");
        target.tvmessage = (TextView) view;
        view = finder.findRequiredView(source, R.id.ivRecipePhoto, "field 'ivRecipePhoto'");
        target.ivRecipePhoto = (ImageView) view;
        view = finder.findRequiredView(source, R.id.ivRecipeUserPhoto, "field 'ivRecipeUserPhoto'");
        target.ivRecipeUserPhoto = (SelectableRoundedImageView) view;
        view = finder.findRequiredView(source, R.id.tvRecipeTitle, "field 'tvRecipeTitle'");
        target.tvRecipeTitle = (TextView) view;
        // rlLayout is a RelativeLayout while llLayout and llTopMargin are LinearLayouts; if a
        // container's type changes in the layout, the cast here must change with it.
        view = finder.findRequiredView(source, R.id.rlLayout, "field 'rlLayout'");
        target.rlLayout = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.llLayout, "field 'llLayout'");
        target.llLayout = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.llTopMargin, "field 'llTopMargin'");
        target.llTopMargin = (LinearLayout) view;
    }

    public void unbind(T target) {
        target.ivUserPhoto = null;
        target.tvUserName = null;
        target.tvUserLevel = null;
        target.tvCreateDate = null;
        target.btnRegister = null;
        target.tvmessage = null;
        target.ivRecipePhoto = null;
        target.ivRecipeUserPhoto = null;
        target.tvRecipeTitle = null;
        target.rlLayout = null;
        target.llLayout = null;
        target.llTopMargin = null;
    }
}
