/*
 * Connects a YouChiFragment to its layout. bind looks up each required view by id and stores the
 * ones kept as fields on the target. For views that have a handler, it attaches a click listener
 * that calls the matching no-argument method on the target. Some views are both stored and
 * clicked, some are only stored, and some are only clicked and never kept. unbind clears the eight
 * stored fields so the target stops referencing those views. bind has to run before any of those
 * fields or handlers are used.
 */
package com.garritia.youchi.fragment.youchi;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garritia.youchi.R;

/**
 * Binds YouChiFragment's annotated fields and click handlers to the views in its layout.
 */
public class YouChiFragment$$ViewBinder<T extends YouChiFragment> implements ButterKnife.ViewBinder<T>
{
    /**
     * target is final so the click listeners can call back into it. Each findRequiredView fails
     * with its description string when the id is absent from the layout.
     */
    public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
        // Reused for each lookup, because each value is only needed until it is cast into a field
        // or given a listener.
        View view;
        // The cast on the next line assumes the view under this id is a ViewPager; any other type
        // throws ClassCastException.
        view = finder.findRequiredView(source, R.id.vpAd, "field 'vpAd'");
        target.vpAd = (ViewPager) view;
        // The description names both the field and the handler, because this view is both stored
        // and clicked.
        view = finder.findRequiredView(source, R.id.ivHelper, "field 'ivHelper' and method 'ivHelperOnClick'");
        target.ivHelper = (ImageView) view;
        // DebouncingOnClickListener ignores a second click that arrives before the first has been
        // handled, so a double tap does not start two activities.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                // Calls through the target captured at bind time, not through the clicked view p0.
                target.ivHelperOnClick();
            }
        });
        view = finder.findRequiredView(source, R.id.ivFindFood, "field 'ivFindFood' and method 'ivFindFoodOnClick'");
        target.ivFindFood = (ImageView) view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.ivFindFoodOnClick();
            }
        });
        view = finder.findRequiredView(source, R.id.ivFind, "field 'ivFind' and method 'ivFindOnClick'");
        target.ivFind = (ImageView) view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.ivFindOnClick();
            }
        });
        // ivHealth, ivGet and ivGoodFood are bound as fields only and get no click listener here.
        target.ivHealth = (ImageView) finder.findRequiredView(source, R.id.ivHealth, "field 'ivHealth'");
        view = finder.findRequiredView(source, R.id.ivGet, "field 'ivGet'");
        target.ivGet = (ImageView) view;
        view = finder.findRequiredView(source, R.id.ivGoodFood, "field 'ivGoodFood'");
        target.ivGoodFood = (ImageView) view;
        // The fragment receives the refresh view itself; no refresh listener is set here.
        view = finder.findRequiredView(source, R.id.srlRefresh, "field 'srlRefresh'");
        target.srlRefresh = (SwipeRefreshLayout) view;
        // From here on the views are only clicked. No target field keeps them, which is why unbind
        // does not touch them.
        view = finder.findRequiredView(source, R.id.ibShowMenu, "method 'ibShowMenuOnClick'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.ibShowMenuOnClick();
            }
        });
        view = finder.findRequiredView(source, R.id.llSearch, "method 'llSearchOnClick'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.llSearchOnClick();
            }
        });
        view = finder.findRequiredView(source, R.id.ibScan, "method 'ibScanOnClick'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.ibScanOnClick();
            }
        });
        view = finder.findRequiredView(source, R.id.rlWikipedia, "method 'rlWikipediaOnClick'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.rlWikipediaOnClick();
            }
        });
        view = finder.findRequiredView(source, R.id.rlSkill, "method 'rlSkillOnClick'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.rlSkillOnClick();
            }
        });
        view = finder.findRequiredView(source, R.id.rlGoodFoodie, "method 'rlGoodFoodieOnClick'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.rlGoodFoodieOnClick();
            }
        });
    }

    /**
     * Nulls only the field references; the click listeners set in inject stay on their views.
     */
    public void unbind(T target)
    {
        // Clears exactly the set of fields that bind stores. A field added to bind needs a
        // matching line here.
        target.vpAd = null;
        target.ivHelper = null;
        target.ivFindFood = null;
        target.ivFind = null;
        target.ivHealth = null;
        target.ivGet = null;
        target.ivGoodFood = null;
        target.srlRefresh = null;
    }
}
