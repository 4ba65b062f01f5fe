// Interim compile stand-in (my branch only): the class belongs to another area (OWNERS.md), whose branch brings the real one. Delete stubs/interim-my/ when merging that branch.
package com.garritia.youchi.adapter.viewpager.shop;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;

import com.garritia.youchi.vo.shop.ShopProductImage;

import java.util.List;

public class ShopDetailPictureAdapter extends PagerAdapter {

    public ShopDetailPictureAdapter(Context context, List<ShopProductImage> list) {
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
