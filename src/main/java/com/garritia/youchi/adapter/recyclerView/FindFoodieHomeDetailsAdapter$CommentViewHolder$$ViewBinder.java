/*
 * Binds FindFoodieHomeDetailsAdapter's CommentViewHolder: bind looks up six views by id in source
 * with the Finder, casts them to two ImageViews and four TextViews, and stores them on target;
 * unbind resets those six fields.
 */
package com.garritia.youchi.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class FindFoodieHomeDetailsAdapter$CommentViewHolder$$ViewBinder<T extends FindFoodieHomeDetailsAdapter.CommentViewHolder> implements ButterKnife.ViewBinder<T>
{
    public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
        // The first lookup initialises the local directly; later lookups overwrite it, each cast
        // storing the view before the next search.
        View view = finder.findRequiredView(source, R.id.ivUserPhoto, "field 'ivUserPhoto'");
        target.ivUserPhoto = (ImageView)view;
        view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
        target.tvUserName = (TextView)view;
        view = finder.findRequiredView(source, R.id.tvUserLevel, "field 'tvUserLevel'");
        target.tvUserLevel = (TextView)view;
        view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
        target.tvTime = (TextView)view;
        view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
        target.tvContent = (TextView)view;
        view = finder.findRequiredView(source, R.id.ivReply, "field 'ivReply'");
        target.ivReply = (ImageView)view;
    }

    public void unbind(T target)
    {
        target.ivUserPhoto = null;
        target.tvUserName = null;
        target.tvUserLevel = null;
        target.tvTime = null;
        target.tvContent = null;
        target.ivReply = null;
    }
}
