/*
 * Binds a SearchFoodieAdapter ViewHolder: bind looks up six views by id in source with the Finder,
 * casts them to a LinearLayout, a SelectableRoundedImageView and four TextViews, and assigns them
 * to target; unbind nulls the same six fields.
 */
package com.garritia.youchi.adapter.listview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.joooonho.SelectableRoundedImageView;
import com.garritia.youchi.R;

public class SearchFoodieAdapter$ViewHolder$$ViewBinder<T extends SearchFoodieAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each findRequiredView call throws if the id is absent from source, naming the quoted
        // field, so the layout must contain all six ids.
        view = finder.findRequiredView(source, R.id.llLayout, "field 'llLayout'");
        target.llLayout = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ivUser, "field 'ivUser'");
        target.ivUser = (SelectableRoundedImageView) view;
        view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
        target.tvUserName = (TextView) view;
        view = finder.findRequiredView(source, R.id.tvUserLevel, "field 'tvUserLevel'");
        target.tvUserLevel = (TextView) view;
        view = finder.findRequiredView(source, R.id.tvFansCount, "field 'tvFansCount'");
        target.tvFansCount = (TextView) view;
        view = finder.findRequiredView(source, R.id.tvFollowerCount, "field 'tvFollowerCount'");
        target.tvFollowerCount = (TextView) view;
    }

    /**
     * Clearing all six fields drops the holder's references to the views; bind must run again
     * before any of them is used.
     */
    public void unbind(T target) {
        target.llLayout = null;
        target.ivUser = null;
        target.tvUserName = null;
        target.tvUserLevel = null;
        target.tvFansCount = null;
        target.tvFollowerCount = null;
    }
}
