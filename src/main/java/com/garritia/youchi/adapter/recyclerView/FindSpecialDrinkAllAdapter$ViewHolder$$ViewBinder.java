/*
 * Wires the drink card holder to its row view: bind looks up ten ids in the given source view and
 * stores each result, cast to its widget type, in the holder, and unbind nulls the same ten
 * fields. The holder's fields can be read only after bind has run, and after unbind they are null
 * again until the next bind.
 */
package com.garritia.youchi.adapter.recyclerview;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class FindSpecialDrinkAllAdapter$ViewHolder$$ViewBinder<T extends FindSpecialDrinkAllAdapter.ViewHolder> implements ButterKnife.ViewBinder<T>
{
    /**
     * Binds all ten card fields to their views in the drink item layout.
     */
    public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
        // Lookups run top to bottom and stop at the first missing id or wrong cast. A failure at
        // ivUserName, for example, leaves llLayout, ivPhoto and ivUserPhoto already set and the
        // later fields untouched.
        View view = finder.findRequiredView(source, R.id.llLayout, "field 'llLayout'");
        target.llLayout = (LinearLayout)view;
        view = finder.findRequiredView(source, R.id.ivPhoto, "field 'ivPhoto'");
        target.ivPhoto = (ImageView)view;
        view = finder.findRequiredView(source, R.id.ivUserPhoto, "field 'ivUserPhoto'");
        target.ivUserPhoto = (ImageView)view;
        view = finder.findRequiredView(source, R.id.ivUserName, "field 'ivUserName'");
        target.ivUserName = (TextView)view;
        view = finder.findRequiredView(source, R.id.ivUserlevel, "field 'ivUserlevel'");
        target.ivUserlevel = (TextView)view;
        view = finder.findRequiredView(source, R.id.ivFoodieName, "field 'ivFoodieName'");
        target.ivFoodieName = (TextView)view;
        view = finder.findRequiredView(source, R.id.ibCollect, "field 'ibCollect'");
        target.ibCollect = (ImageButton)view;
        // The like control is cast to a LinearLayout, so the layout must declare that id as one.
        view = finder.findRequiredView(source, R.id.ibGood, "field 'ibGood'");
        target.ibGood = (LinearLayout)view;
        // The like icon and like count are looked up against source by their own ids, like every
        // other field, not through the ibGood layout.
        view = finder.findRequiredView(source, R.id.ibGoodPhoto, "field 'ibGoodPhoto'");
        target.ibGoodPhoto = (ImageView)view;
        view = finder.findRequiredView(source, R.id.ibGoodCount, "field 'ibGoodCount'");
        target.ibGoodCount = (TextView)view;
    }

    /**
     * Clears every card reference so the holder no longer keeps the card's views.
     */
    public void unbind(T target)
    {
        // Each field assigned in bind is nulled here. A field added to bind needs a matching line
        // here, or the holder keeps that view after unbind.
        target.llLayout = null;
        target.ivPhoto = null;
        target.ivUserPhoto = null;
        target.ivUserName = null;
        target.ivUserlevel = null;
        target.ivFoodieName = null;
        target.ibCollect = null;
        target.ibGood = null;
        target.ibGoodPhoto = null;
        target.ibGoodCount = null;
    }
}
