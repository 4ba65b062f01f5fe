/*
 * Connects a banner row's three views to the BannerViewHolder fields by resource id, and clears
 * those fields again on unbind.
 */
package com.garritia.youchi.adapter.recyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class FoodieHomeRecommendAdapter$BannerViewHolder$$ViewBinder<T extends FoodieHomeRecommendAdapter.BannerViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup searches only inside source and throws, with the quoted field text in its
     * message, when the id is absent. A view whose type does not match its field fails here,
     * during binding.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.llLayout, "field 'llLayout'");
        target.llLayout = finder.castView(view, R.id.llLayout, "field 'llLayout'");
        view = finder.findRequiredView(source, R.id.ivPicture, "field 'ivPicture'");
        target.ivPicture = finder.castView(view, R.id.ivPicture, "field 'ivPicture'");
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    }

    @Override public void unbind(T target) {
        target.llLayout = null;
        target.ivPicture = null;
        target.tvTitle = null;
    }
}
