package com.garritia.youchi.activity.find;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.garritia.youchi.R;

/**
 * Binds views to the activity's fields by id. findRequiredView throws if an id is missing from the
 * inflated layout.
 */
public class FindSpecialDrinkActivity$$ViewBinder<T extends FindSpecialDrinkActivity> implements ButterKnife.ViewBinder<T> {
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rvFoodie, "field 'rvFoodie'");
        target.rvFoodie = (UltimateRecyclerView) view;
        view = finder.findRequiredView(source, R.id.tvActionbarTitle, "field 'tvActionbarTitle'");
        target.tvActionbarTitle = (TextView) view;
        // The back button uses a debouncing listener, so rapid repeated taps trigger only one
        // finish().
        view = finder.findRequiredView(source, R.id.ivBack, "method 'ivBack'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.ivBack();
                    }
                });
    }

    /**
     * Clears the bound view fields only. The click listener stays on the back button view.
     */
    public void unbind(T target) {
        target.rvFoodie = null;
        target.tvActionbarTitle = null;
    }
}
