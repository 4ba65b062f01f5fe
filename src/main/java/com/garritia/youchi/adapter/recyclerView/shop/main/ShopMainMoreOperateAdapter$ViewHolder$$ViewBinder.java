/*
 * Binds the photo and text views of a more-operations row to their ViewHolder fields by resource
 * id, and nulls both fields again in unbind.
 */
package com.garritia.youchi.adapter.recyclerView.shop.main;

import android.view.View;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class ShopMainMoreOperateAdapter$ViewHolder$$ViewBinder<T extends ShopMainMoreOperateAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ivPhoto, "field 'ivPhoto'");
        target.ivPhoto = finder.castView(view, R.id.ivPhoto, "field 'ivPhoto'");
        view = finder.findRequiredView(source, R.id.tvText, "field 'tvText'");
        target.tvText = finder.castView(view, R.id.tvText, "field 'tvText'");
    }

    /**
     * Clears both view references so the holder no longer points at the row's views.
     */
    @Override
    public void unbind(T target) {
        target.ivPhoto = null;
        target.tvText = null;
    }
}
