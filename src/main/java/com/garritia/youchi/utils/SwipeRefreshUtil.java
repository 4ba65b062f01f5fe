package com.garritia.youchi.utils;

import com.garritia.youchi.R;
import com.garritia.youchi.ui.swiperefreshload.SwipeRefreshAndLoadLayout;

/**
 * Shared look of the pull-to-refresh layouts.
 */
public class SwipeRefreshUtil {

    private SwipeRefreshUtil() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /** pull down to refresh, scroll to the end to load more */
    public static void initBasisConfiguration(SwipeRefreshAndLoadLayout layout) {
        downBasisConfiguration(layout);
        layout.setProgressBarBottomDistance(DimensionUtil.dp2px(layout.getContext(), 48));
    }

    /** pull down to refresh only */
    public static void downBasisConfiguration(SwipeRefreshAndLoadLayout layout) {
        layout.setColorSchemeResources(R.color.refresh_1, R.color.refresh_2, R.color.refresh_3, R.color.refresh_4);
    }
}
