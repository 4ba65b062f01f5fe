/*
 * Connects a CheatsCommentMoreActivity's title text, comment list and refresh layout to its
 * fields, and sends back-button taps to ibBackOnClick. bind looks up each view by id in source
 * through findRequiredView, which fails when the id is absent, and the quoted description names
 * the field or method in that failure message. unbind sets only the three view fields back to
 * null.
 */
package com.garritia.youchi.activity.more;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garritia.youchi.R;
import com.garritia.youchi.ui.swiperefreshload.SwipeRefreshAndLoadLayout;

public class CheatsCommentMoreActivity$$ViewBinder<T extends com.garritia.youchi.activity.more.CheatsCommentMoreActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tvActionbarTitle, "field 'tvActionbarTitle'");
        target.tvActionbarTitle = finder.castView(view, R.id.tvActionbarTitle, "field 'tvActionbarTitle'");
        view = finder.findRequiredView(source, R.id.rvComment, "field 'rvComment'");
        target.rvComment = finder.castView(view, R.id.rvComment, "field 'rvComment'");
        view = finder.findRequiredView(source, R.id.srlContainer, "field 'srlContainer'");
        target.srlContainer = finder.castView(view, R.id.srlContainer, "field 'srlContainer'");
        // The back button is looked up only to attach its click handler, so the activity has no
        // field for it; the debouncing listener ignores a tap that comes too soon after one it
        // accepted.
        view = finder.findRequiredView(source, R.id.ibBack, "method 'ibBackOnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.ibBackOnClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared here; the click listener stays attached to the back button
        // view.
        target.tvActionbarTitle = null;
        target.rvComment = null;
        target.srlContainer = null;
    }
}
