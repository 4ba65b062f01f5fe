/*
 * Looks up the views this activity's layout needs through the finder, stores four of them in the
 * target's fields and attaches click handlers to three. The lookups in bind run in a fixed order,
 * and each one throws from findRequiredView when its id is absent. A missing view therefore stops
 * binding partway, with the earlier fields already set. unbind nulls the four stored fields but
 * leaves the listeners on their views.
 */
package com.garritia.youchi.activity.getnewskill;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garritia.youchi.R;

public class GetNewSkillActivity$$ViewBinder<T extends GetNewSkillActivity> implements ButterKnife.ViewBinder<T> {
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted description is used only in the error message that findRequiredView raises
        // when this id is not found in source.
        view = finder.findRequiredView(source, R.id.rvHealthWiki, "field 'rvHealthWiki'");
        target.rvHealthWiki = (com.marshalchen.ultimaterecyclerview.UltimateRecyclerView) view;
        view = finder.findRequiredView(source, R.id.dlRightMenu, "field 'dlRightMenu'");
        target.dlRightMenu = (android.support.v4.widget.DrawerLayout) view;
        view = finder.findRequiredView(source, R.id.rvHealthWikRightMenu, "field 'rvHealthWikRightMenu'");
        target.rvHealthWikRightMenu = (com.marshalchen.ultimaterecyclerview.UltimateRecyclerView) view;
        // A single lookup serves both the field and the click handler, so the button is stored and
        // then given a listener.
        view = finder.findRequiredView(source, R.id.btnOperation, "field 'btnOperation' and method 'btnOperationOnClick'");
        target.btnOperation = (android.widget.Button) view;
        // DebouncingOnClickListener drops a repeat click that arrives before it re-arms on the
        // main thread, so btnOperationOnClick runs once for a quick double tap.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.btnOperationOnClick();
                    }
                }
        );
        // ivBack and ivCollect are looked up only to receive clicks, so neither view is kept in a
        // field.
        view = finder.findRequiredView(source, R.id.ivBack, "method 'ivBackiOnClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.ivBackiOnClick();
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.ivCollect, "method 'ivCollect'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.ivCollect();
                    }
                }
        );
    }

    public void unbind(T target) {
        target.rvHealthWiki = null;
        target.dlRightMenu = null;
        target.rvHealthWikRightMenu = null;
        target.btnOperation = null;
    }
}
