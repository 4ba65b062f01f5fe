/*
 * Binds a FindFoodieHomeDetailsUserAdapter ViewHolder: bind finds the view with id
 * imageview_owner_userpic in source via the Finder and stores it as ivUserPhoto, and unbind clears
 * that one field.
 */
package com.garritia.youchi.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class FindFoodieHomeDetailsUserAdapter$ViewHolder$$ViewBinder<T extends FindFoodieHomeDetailsUserAdapter.ViewHolder> implements ButterKnife.ViewBinder<T>
{
    public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
        View view = finder.findRequiredView(source, R.id.imageview_owner_userpic, "field 'ivUserPhoto'");
        target.ivUserPhoto = (ImageView)view;
    }

    public void unbind(T target)
    {
        target.ivUserPhoto = null;
    }
}
