// Interim compile stand-in (my branch only): the class belongs to another area (OWNERS.md), whose branch brings the real one. Delete stubs/interim-my/ when merging that branch.
package com.garritia.youchi.adapter.viewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;

import java.util.List;

public class FoodieHomeRandomPhotoAdapter extends PagerAdapter {

    public FoodieHomeRandomPhotoAdapter(Context context, List<?> list, int width, int height) {
    }

    public void setOnItemClick(OnItemClick onItemClick) {
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public interface OnItemClick {
        void onItemClick();
    }
}
