/*
 * Fills a MyGoodFoodieHomeAdapter.ReadilyBeatViewHolder with nine views of one list item, using
 * the same ids, types and order as the binder for the MyCommentFoodieHomeAdapter holder. The views
 * are a rounded user photo, name, level and date, a content text, a photo ViewPager with an index
 * text, and two LinearLayout containers. No listeners are set.
 */
package com.garritia.youchi.adapter.listview;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.joooonho.SelectableRoundedImageView;
import com.garritia.youchi.R;

/**
 * Source file: com.garritia.youchi.adapter.listview.MyGoodFoodieHomeAdapter$ReadilyBeatViewHolder
 */
public class MyGoodFoodieHomeAdapter$ReadilyBeatViewHolder$$ViewBinder<T extends MyGoodFoodieHomeAdapter.ReadilyBeatViewHolder> implements ButterKnife.ViewBinder<T> {

    /**
     * Binds the view fields of the target object
     */
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // view is reused for every lookup; each result is cast and stored before the next call
        // replaces it.
        View view;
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
        // The pager in the layout must be the support-library ViewPager, or this cast throws
        // ClassCastException.
        view = finder.findRequiredView(source, R.id.vpPhotoList, "field 'vpPhotoList'");
        target.vpPhotoList = (ViewPager) view;
        view = finder.findRequiredView(source, R.id.tvphotoIndex, "field 'tvphotoIndex'");
        target.tvphotoIndex = (TextView) view;
        view = finder.findRequiredView(source, R.id.llLayout, "field 'llLayout'");
        target.llLayout = (LinearLayout) view;
        // llTopMargin is the last lookup, so if its id is missing, the eight fields before it are
        // already set when findRequiredView throws.
        view = finder.findRequiredView(source, R.id.llTopMargin, "field 'llTopMargin'");
        target.llTopMargin = (LinearLayout) view;
    }

    /**
     * Reset all the bindings to null
     */
    public void unbind(T target) {
        target.ivUserPhoto = null;
        target.tvUserName = null;
        target.tvUserLevel = null;
        target.tvCreateDate = null;
        target.tvContent = null;
        target.vpPhotoList = null;
        target.tvphotoIndex = null;
        target.llLayout = null;
        target.llTopMargin = null;
    }
}
