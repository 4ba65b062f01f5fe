/*
 * Finds the fragment's list view and refresh container in the inflated layout and stores them on
 * the fragment's fields; unbind sets both back to null. Each lookup is required, so a layout
 * missing either id fails during bind, before the fragment uses the fields.
 */
package com.garritia.youchi.fragment.video;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.garritia.youchi.R;
import com.garritia.youchi.ui.swiperefreshload.SwipeRefreshAndLoadLayout;

public class VideoFragment$$ViewBinder<T extends com.garritia.youchi.fragment.video.VideoFragment>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rvMyVideo, "field 'rvMyVideo'");
        target.rvMyVideo = finder.castView(view, R.id.rvMyVideo, "field 'rvMyVideo'");
        view = finder.findRequiredView(source, R.id.srlContainer, "field 'srlContainer'");
        target.srlContainer = finder.castView(view, R.id.srlContainer, "field 'srlContainer'");
    }

    @Override
    public void unbind(T target) {
        target.rvMyVideo = null;
        target.srlContainer = null;
    }
}
