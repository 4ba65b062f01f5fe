/*
 * Connects a CheatsLikeMoreActivity's back button, title text, like list and refresh layout to its
 * fields, and sends back-button taps to ibBackOnClick. bind finds each id in source with
 * findRequiredView, which fails when a view is absent, and the quoted description names the member
 * in that failure message. unbind sets all four fields back to null.
 */
package com.garritia.youchi.activity.more;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garritia.youchi.R;
import com.garritia.youchi.ui.swiperefreshload.SwipeRefreshAndLoadLayout;

public class CheatsLikeMoreActivity$$ViewBinder<T extends com.garritia.youchi.activity.more.CheatsLikeMoreActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The back button is both stored in a field and given the click handler, so the
        // description names both uses for the missing-view message.
        view = finder.findRequiredView(source, R.id.ibBack, "field 'ibBack' and method 'ibBackOnClick'");
        target.ibBack = finder.castView(view, R.id.ibBack, "field 'ibBack'");
        // The debouncing listener ignores a tap that comes too soon after one it accepted, so
        // finish is not called repeatedly by a burst of taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.ibBackOnClick();
            }
        });
        view = finder.findRequiredView(source, R.id.tvActionbarTitle, "field 'tvActionbarTitle'");
        target.tvActionbarTitle = finder.castView(view, R.id.tvActionbarTitle, "field 'tvActionbarTitle'");
        view = finder.findRequiredView(source, R.id.rvLike, "field 'rvLike'");
        target.rvLike = finder.castView(view, R.id.rvLike, "field 'rvLike'");
        view = finder.findRequiredView(source, R.id.srlContainer, "field 'srlContainer'");
        target.srlContainer = finder.castView(view, R.id.srlContainer, "field 'srlContainer'");
    }

    @Override
    public void unbind(T target) {
        // The click listener stays attached to the button view; only the field references are
        // dropped.
        target.ibBack = null;
        target.tvActionbarTitle = null;
        target.rvLike = null;
        target.srlContainer = null;
    }
}
