/*
 * Butter Knife binder for the scan result screen that only attaches a debouncing listener to the
 * back button, calling onClickGoBack. No fields are bound, so unbind has nothing to clear.
 */
package com.garritia.youchi.activity.zxing.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garritia.youchi.R;

public class ResultActivity$$ViewBinder<T extends ResultActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.imagebtn_back, "method 'onClickGoBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClickGoBack();
            }
        });
    }

    @Override public void unbind(T target) { }
}
