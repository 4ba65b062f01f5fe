/*
 * Wires the search-request screen's views into its activity fields through Butter Knife. bind
 * looks up each view by id in the given source, casts it to the field's type and stores it on the
 * target. The search text view also gets a debouncing click listener that calls the activity's
 * tvSearchOnClick, so rapid repeated taps run only one search. unbind clears the same four fields.
 */
package com.garritia.youchi.activity.shop.search;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garritia.youchi.R;

public class SearchProductRequestActivity$$ViewBinder<T extends SearchProductRequestActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.etSearchText, "field 'etSearchText'");
        target.etSearchText = finder.castView(view, R.id.etSearchText, "field 'etSearchText'");
        // The description names both the field and the click method, so an error for a missing
        // view reports everything that depends on this id.
        view = finder.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'tvSearchOnClick'");
        target.tvSearch = finder.castView(view, R.id.tvSearch, "field 'tvSearch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.tvSearchOnClick();
            }
        });
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.LlSearchProductHistory, "field 'LlSearchProductHistory'");
        target.LlSearchProductHistory = finder.castView(view, R.id.LlSearchProductHistory, "field 'LlSearchProductHistory'");
    }

    /**
     * Only the field references are dropped; the click listener stays attached to the search view.
     */
    @Override public void unbind(T target) {
        target.etSearchText = null;
        target.tvSearch = null;
        target.toolbar = null;
        target.LlSearchProductHistory = null;
    }
}
