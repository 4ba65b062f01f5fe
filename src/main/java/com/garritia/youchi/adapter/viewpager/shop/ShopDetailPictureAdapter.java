/*
 * Each page is built on request as a new ImageView that fills the pager. It is loaded from the
 * product image's path through ShopImageUtil.loadImageToMedium and removed again in destroyItem,
 * so no page view is kept between visits.
 */
package com.garritia.youchi.adapter.viewpager.shop;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garritia.youchi.utils.ShopImageUtil;
import com.garritia.youchi.vo.shop.ShopProductImage;

import java.util.List;

/**
 * Cover pictures of a product: one full-size image per page. Each page's key object is its
 * ImageView.
 */
public class ShopDetailPictureAdapter extends PagerAdapter {
    private Context context;
    private List<ShopProductImage> imageList;

    public ShopDetailPictureAdapter(Context context, List<ShopProductImage> imageList) {
        this.context = context;
        this.imageList = imageList;
    }

    @Override
    public int getCount() {
        // A null list gives no pages, so instantiateItem is never reached with it.
        return imageList != null ? imageList.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        // MATCH_PARENT in both directions together with CENTER_CROP makes the image cover the
        // whole page. Where the image's aspect ratio differs from the page's, the edges are
        // cropped.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ShopImageUtil.loadImageToMedium(context, imageList.get(position).getImagePath(), imageView);
        // Every call adds a fresh view, and destroyItem removes it. This keeps the container
        // holding only the pages the pager currently has.
        container.addView(imageView);
        return imageView;
    }
}
