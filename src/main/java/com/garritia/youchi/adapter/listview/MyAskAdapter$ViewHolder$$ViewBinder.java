/*
 * Fills a MyAskAdapter.ViewHolder with thirteen views from one list item. These are the user's
 * rounded photo, name, level and message, a reply button, a recipe block with its photo, rounded
 * user photo, title, content and creation date, and three LinearLayout containers. bind looks each
 * view up by id in source and casts it, and unbind nulls all thirteen in the same order.
 */
package com.garritia.youchi.adapter.listview;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.joooonho.SelectableRoundedImageView;
import com.garritia.youchi.R;

public class MyAskAdapter$ViewHolder$$ViewBinder<T extends MyAskAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ivUserPhoto, "field 'ivUserPhoto'");
        target.ivUserPhoto = (SelectableRoundedImageView) view;
        view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
        target.tvUserName = (TextView) view;
        view = finder.findRequiredView(source, R.id.tvUserLevel, "field 'tvUserLevel'");
        target.tvUserLevel = (TextView) view;
        view = finder.findRequiredView(source, R.id.tvUserMessage, "field 'tvUserMessage'");
        target.tvUserMessage = (TextView) view;
        // btReply is kept as a Button field but gets no click listener in this binder.
        view = finder.findRequiredView(source, R.id.btReply, "field 'btReply'");
        target.btReply = (Button) view;
        view = finder.findRequiredView(source, R.id.ivRecipePhoto, "field 'ivRecipePhoto'");
        target.ivRecipePhoto = (ImageView) view;
        view = finder.findRequiredView(source, R.id.ivRecipeUserPhoto, "field 'ivRecipeUserPhoto'");
        target.ivRecipeUserPhoto = (SelectableRoundedImageView) view;
        view = finder.findRequiredView(source, R.id.tvRecipeTitle, "field 'tvRecipeTitle'");
        target.tvRecipeTitle = (TextView) view;
        // Unlike the MyAnswerAdapter holder, this one also binds tvRecipeContent and
        // tvRecipeCreateDate, and it has llRecipeLayout in place of a RelativeLayout.
        view = finder.findRequiredView(source, R.id.tvRecipeContent, "field 'tvRecipeContent'");
        target.tvRecipeContent = (TextView) view;
        view = finder.findRequiredView(source, R.id.tvRecipeCreateDate, "field 'tvRecipeCreateDate'");
        target.tvRecipeCreateDate = (TextView) view;
        view = finder.findRequiredView(source, R.id.llLayout, "field 'llLayout'");
        target.llLayout = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.llRecipeLayout, "field 'llRecipeLayout'");
        target.llRecipeLayout = (LinearLayout) view;
        // Each lookup throws if its id is missing, so a layout without llTopMargin fails only
        // after the other twelve fields are set.
        view = finder.findRequiredView(source, R.id.llTopMargin, "field 'llTopMargin'");
        target.llTopMargin = (LinearLayout) view;
    }

    /**
     * Unbinding only drops the holder's references; it leaves the views and their layout
     * untouched.
     */
    public void unbind(T target) {
        target.ivUserPhoto = null;
        target.tvUserName = null;
        target.tvUserLevel = null;
        target.tvUserMessage = null;
        target.btReply = null;
        target.ivRecipePhoto = null;
        target.ivRecipeUserPhoto = null;
        target.tvRecipeTitle = null;
        target.tvRecipeContent = null;
        target.tvRecipeCreateDate = null;
        target.llLayout = null;
        target.llRecipeLayout = null;
        target.llTopMargin = null;
    }
}
