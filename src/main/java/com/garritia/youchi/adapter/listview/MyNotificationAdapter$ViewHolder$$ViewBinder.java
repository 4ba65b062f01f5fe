/*
 * Binds a notification ViewHolder: bind looks up four views by id in source through the Finder and
 * stores them on target, cast to their field types; unbind sets the four fields to null again.
 */
package com.garritia.youchi.adapter.listview;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.joooonho.SelectableRoundedImageView;
import com.garritia.youchi.R;

public class MyNotificationAdapter$ViewHolder$$ViewBinder<T extends MyNotificationAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted text names the holder field, not the layout id, so a failed lookup reports
        // imageviewOwnerUserpic while the id searched is imageview_owner_userpic.
        view = finder.findRequiredView(source, R.id.imageview_owner_userpic, "field 'imageviewOwnerUserpic'");
        target.imageviewOwnerUserpic = (SelectableRoundedImageView) view;
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.tvCreateDate, "field 'tvCreateDate'");
        target.tvCreateDate = (TextView) view;
        view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
        target.tvContent = (TextView) view;
    }

    public void unbind(T target) {
        target.imageviewOwnerUserpic = null;
        target.tvTitle = null;
        target.tvCreateDate = null;
        target.tvContent = null;
    }
}
