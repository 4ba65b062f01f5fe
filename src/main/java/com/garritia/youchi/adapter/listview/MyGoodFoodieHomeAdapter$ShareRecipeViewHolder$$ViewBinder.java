/*
 * Connects a ShareRecipeViewHolder to the views of its layout: bind looks up eleven views by
 * resource id inside source through the supplied Finder, casts each to the type of the matching
 * holder field and stores it there. unbind sets those same eleven fields back to null, so
 * afterwards the holder keeps no reference to any bound view and bind can run again to refill it.
 */
package com.garritia.youchi.adapter.listview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.joooonho.SelectableRoundedImageView;
import com.garritia.youchi.R;

/**
 * Source file: com.garritia.youchi.adapter.listview.MyGoodFoodieHomeAdapter$ShareRecipeViewHolder
 */
public class MyGoodFoodieHomeAdapter$ShareRecipeViewHolder$$ViewBinder<T extends MyGoodFoodieHomeAdapter.ShareRecipeViewHolder> implements ButterKnife.ViewBinder<T> {

    /**
     * Binds the view fields of the target object
     */
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; it holds each found view only until the next line
        // casts and stores it.
        View view;
        // findRequiredView throws when source has no view with this id, quoting the given field
        // text in its message; a missing id stops bind there, with earlier fields already set and
        // later ones left as they were.
        view = finder.findRequiredView(source, R.id.ivUserPhoto, "field 'ivUserPhoto'");
        // The cast throws ClassCastException unless the view behind this id is a
        // SelectableRoundedImageView.
        target.ivUserPhoto = (SelectableRoundedImageView) view;
        view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
        target.tvUserName = (TextView) view;
        view = finder.findRequiredView(source, R.id.tvUserLevel, "field 'tvUserLevel'");
        target.tvUserLevel = (TextView) view;
        view = finder.findRequiredView(source, R.id.tvCreateDate, "field 'tvCreateDate'");
        target.tvCreateDate = (TextView) view;
        view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
        target.tvContent = (TextView) view;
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
        // Must clear every field bind sets; a field left out here would keep its view reachable
        // from the holder after unbind.
        target.ivUserPhoto = null;
        target.tvUserName = null;
        target.tvUserLevel = null;
        target.tvCreateDate = null;
        target.tvContent = null;
        target.ivPhoto = null;
        target.ivFoodieHomeUserPhoto = null;
        target.tvTitle = null;
        target.tvGoodNumber = null;
        target.llLayout = null;
        target.llTopMargin = null;
    }
}
