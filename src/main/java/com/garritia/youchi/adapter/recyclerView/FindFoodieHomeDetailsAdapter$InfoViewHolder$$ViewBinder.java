/*
 * Binds FindFoodieHomeDetailsAdapter's InfoViewHolder: bind finds ten views by id in source via
 * the Finder, among them two ImageButtons and a nested RecyclerView, casts each to its field type
 * and assigns it to target; unbind nulls all ten fields. The lookups stop at the first missing id
 * or wrong view type with an exception, so the layout must carry all ten ids.
 */
package com.garritia.youchi.adapter.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class FindFoodieHomeDetailsAdapter$InfoViewHolder$$ViewBinder<T extends FindFoodieHomeDetailsAdapter.InfoViewHolder> implements ButterKnife.ViewBinder<T>
{
    public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
        // The id searched is imageview_owner_userpic while the field and the quoted text say
        // ivUserPhoto, so a failure message names ivUserPhoto rather than the id.
        View view = finder.findRequiredView(source, R.id.imageview_owner_userpic, "field 'ivUserPhoto'");
        target.ivUserPhoto = (ImageView)view;
        view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
        target.tvUserName = (TextView)view;
        view = finder.findRequiredView(source, R.id.tvUserLevel, "field 'tvUserLevel'");
        target.tvUserLevel = (TextView)view;
        view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
        target.tvTime = (TextView)view;
        view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
        target.tvContent = (TextView)view;
        view = finder.findRequiredView(source, R.id.ibGood, "field 'ibGood'");
        target.ibGood = (ImageButton)view;
        view = finder.findRequiredView(source, R.id.ibShare, "field 'ibShare'");
        target.ibShare = (ImageButton)view;
        view = finder.findRequiredView(source, R.id.ivPhoto, "field 'ivPhoto'");
        target.ivPhoto = (ImageView)view;
        view = finder.findRequiredView(source, R.id.tvGoodNumber, "field 'tvGoodNumber'");
        target.tvGoodNumber = (TextView)view;
        // The nested list must be a support-library RecyclerView to pass this cast; bind only
        // stores it and sets neither its adapter nor its layout manager.
        view = finder.findRequiredView(source, R.id.rvUserList, "field 'rvUserList'");
        target.rvUserList = (RecyclerView)view;
    }

    public void unbind(T target)
    {
        target.ivUserPhoto = null;
        target.tvUserName = null;
        target.tvUserLevel = null;
        target.tvTime = null;
        target.tvContent = null;
        target.ibGood = null;
        target.ibShare = null;
        target.ivPhoto = null;
        target.tvGoodNumber = null;
        target.rvUserList = null;
    }
}
