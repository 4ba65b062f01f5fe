/*
 * Binds one specification row of the product details screen: bind finds the row container, its
 * label, its tick image and its divider in the row view and stores them in a ShopSpecsViewHolder,
 * and unbind clears all four fields.
 */
package com.garritia.youchi.activity.shop.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class ShopProductDetailsActivity$ShopSpecsViewHolder$$ViewBinder<T extends ShopProductDetailsActivity.ShopSpecsViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Parameters are not final here because no listener captures them.
     */
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.itemView, "field 'itemView'");
        target.itemView = finder.castView(view, R.id.itemView, "field 'itemView'");
        view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
        target.textView = finder.castView(view, R.id.textView, "field 'textView'");
        view = finder.findRequiredView(source, R.id.ivNike, "field 'ivNike'");
        target.ivNike = finder.castView(view, R.id.ivNike, "field 'ivNike'");
        view = finder.findRequiredView(source, R.id.vLines, "field 'vLines'");
        // vLines is declared as a plain View, so no cast is needed.
        target.vLines = view;
    }

    @Override public void unbind(T target) {
        target.itemView = null;
        target.textView = null;
        target.ivNike = null;
        target.vLines = null;
    }
}
