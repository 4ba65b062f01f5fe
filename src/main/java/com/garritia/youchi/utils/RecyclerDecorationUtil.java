/*
 * Adds a one-dp gap under every item of a RecyclerView by setting only the bottom offset of each
 * item's rectangle.
 */
package com.garritia.youchi.utils;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gap below each row of a list.
 */
public class RecyclerDecorationUtil extends RecyclerView.ItemDecoration {

    private final int space;

    public RecyclerDecorationUtil(Context context) {
        // Converted once here, so each layout pass reuses the same pixel value.
        space = DimensionUtil.dp2px(context, 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = space;
    }
}
