/*
 * A ViewPager for a detail page's pictures, adding only the two standard constructors and no
 * behaviour of its own.
 */
package com.garritia.youchi.ui.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * Picture pager of a detail page.
 */
public class DetailesViewPager extends ViewPager {

    public DetailesViewPager(Context context) {
        super(context);
    }

    public DetailesViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
