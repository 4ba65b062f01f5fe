/*
 * Binds the search result screen's toolbar, search box and fragment container into the activity's
 * fields through Butter Knife. It also attaches a debouncing click listener to the search view
 * that calls tvSearchOnClick. The search view is looked up only for that listener and is not
 * stored on the activity, which is why unbind clears just three fields.
 */
package com.garritia.youchi.activity.shop.search;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garritia.youchi.R;

public class SearchProductResultAcivity$$ViewBinder<T extends SearchProductResultAcivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.etSearchText, "field 'etSearchText'");
        target.etSearchText = finder.castView(view, R.id.etSearchText, "field 'etSearchText'");
        view = finder.findRequiredView(source, R.id.frameLayout, "field 'frameLayout'");
        target.frameLayout = finder.castView(view, R.id.frameLayout, "field 'frameLayout'");
        // The description names only the method, because no field receives this view.
        view = finder.findRequiredView(source, R.id.tvSearch, "method 'tvSearchOnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.tvSearchOnClick();
            }
        });
    }

    @Override public void unbind(T target) {
        target.toolbar = null;
        target.etSearchText = null;
        target.frameLayout = null;
    }
}
