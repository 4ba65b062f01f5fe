package com.garritia.youchi.activity.helper;

import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garritia.youchi.R;

/**
 * Binds the list and the back button. findRequiredView fails if either id is missing from the
 * layout.
 */
public class HelperStateActivity$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final HelperStateActivity target, Object source)
    {
        target.lvContent = (ListView) finder.findRequiredView(source, R.id.lvContent, "field 'lvContent'");
        // The debouncing listener ignores repeat taps that land in quick succession.
        finder.findRequiredView(source, R.id.ivBack, "method 'ivBackOnClick'").setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(
                    android.view.View p0)

            {
                target.ivBackOnClick();
            }
        });
    }

    /**
     * Only the list field is cleared. The back button keeps its click listener.
     */
    public static void reset(HelperStateActivity target)
    {
        target.lvContent = null;
    }
}
