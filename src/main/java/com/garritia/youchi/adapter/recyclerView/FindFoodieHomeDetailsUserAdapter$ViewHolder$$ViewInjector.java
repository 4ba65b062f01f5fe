package com.garritia.youchi.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class FindFoodieHomeDetailsUserAdapter$ViewHolder$$ViewInjector
{
    /**
     * Binds the single avatar field to the owner-picture view of the user item layout.
     */
    public static void inject(ButterKnife.Finder finder, final FindFoodieHomeDetailsUserAdapter.ViewHolder target, Object source)
    {
        View view = finder.findRequiredView(source, R.id.imageview_owner_userpic, "field 'ivUserPhoto'");
        target.ivUserPhoto = (ImageView)view;
    }

    /**
     * Clears the avatar reference when the holder is unbound.
     */
    public static void reset(FindFoodieHomeDetailsUserAdapter.ViewHolder target)
    {
        target.ivUserPhoto = null;
    }
}
