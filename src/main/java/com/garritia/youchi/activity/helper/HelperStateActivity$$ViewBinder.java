/*
 * Stores the lvContent ListView in the target and makes the back image call ivBackOnClick through
 * a debounced listener. unbind clears lvContent only.
 */
package com.garritia.youchi.activity.helper;

import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garritia.youchi.R;

public class HelperStateActivity$$ViewBinder<T extends HelperStateActivity> implements ButterKnife.ViewBinder<T>
{
    public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
        // The list is assigned before the back view is looked up, so a missing ivBack id throws
        // with lvContent already set. The back view itself is cast to View only to attach its
        // listener and is never stored.
        target.lvContent = (ListView) finder.findRequiredView(source, R.id.lvContent, "field 'lvContent'");
        ((android.view.View) finder.findRequiredView(source, R.id.ivBack, "method 'ivBackOnClick'")).setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(
                    android.view.View p0)

            {
                target.ivBackOnClick();
            }
        });
    }

    public void unbind(T target)
    {
        target.lvContent = null;
    }
}
