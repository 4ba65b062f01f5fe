package com.garritia.youchi.adapter.listview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.joooonho.SelectableRoundedImageView;
import com.garritia.youchi.R;

/**
 * Source file: com.garritia.youchi.adapter.listview.MyGoodFoodieHomeAdapter$TodoViewHolder
 */
public class MyGoodFoodieHomeAdapter$TodoViewHolder$$ViewBinder<T extends MyGoodFoodieHomeAdapter.TodoViewHolder> implements ButterKnife.ViewBinder<T> {

    /**
     * Binds the view fields of the target object
     */
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup throws when source lacks the id, so the first missing id ends bind with only
        // the fields above it assigned.
        view = finder.findRequiredView(source, R.id.ivUserPhoto, "field 'ivUserPhoto'");
        target.ivUserPhoto = (SelectableRoundedImageView) view;
        view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
        target.tvUserName = (TextView) view;
        view = finder.findRequiredView(source, R.id.tvUserLevel, "field 'tvUserLevel'");
        target.tvUserLevel = (TextView) view;
        view = finder.findRequiredView(source, R.id.tvCreateDate, "field 'tvCreateDate'");
        target.tvCreateDate = (TextView) view;
        view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
        target.tvContent = (TextView) view;
        // The only lookup beyond those of the ShareRecipeViewHolder binder; its view must be an
        // ImageView for the cast below to succeed.
        view = finder.findRequiredView(source, R.id.ivTodoFoodie, "field 'ivTodoFoodie'");
        target.ivTodoFoodie = (ImageView) view;
        view = finder.findRequiredView(source, R.id.ivPhoto, "field 'ivPhoto'");
        target.ivPhoto = (ImageView) view;
        view = finder.findRequiredView(source, R.id.ivFoodieHomeUserPhoto, "field 'ivFoodieHomeUserPhoto'");
        target.ivFoodieHomeUserPhoto = (SelectableRoundedImageView) view;
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.tvGoodNumber, "field 'tvGoodNumber'");
        target.tvGoodNumber = (TextView) view;
        view = finder.findRequiredView(source, R.id.llLayout, "field 'llLayout'");
        target.llLayout = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.llTopMargin, "field 'llTopMargin'");
        target.llTopMargin = (LinearLayout) view;
    }

    /**
     * Reset all the bindings to null
     */
    public void unbind(T target) {
        // Stays in step with bind: each of the twelve fields assigned there is cleared here.
        target.ivUserPhoto = null;
        target.tvUserName = null;
        target.tvUserLevel = null;
        target.tvCreateDate = null;
        target.tvContent = null;
        target.ivTodoFoodie = null;
        target.ivPhoto = null;
        target.ivFoodieHomeUserPhoto = null;
        target.tvTitle = null;
        target.tvGoodNumber = null;
        target.llLayout = null;
        target.llTopMargin = null;
    }
}
