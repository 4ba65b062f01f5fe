/*
 * Builds each pager page on demand as a new ImageView. The view is added to the container at the
 * width and height passed to the constructor and filled from the photo's image path through
 * ImageUtil.loadImageToLarge. It also gets a tap handler that reports to the listener set by
 * setOnItemClick. destroyItem removes the view, so a page is rebuilt each time it returns, not
 * reused.
 */
package com.garritia.youchi.adapter.viewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garritia.youchi.utils.ImageUtil;
import com.garritia.youchi.vo.model.RandomPhotoPhoto;

import java.util.List;

/**
 * Pager adapter of a random photo's pictures in the foodie feed: one image per page, sized
 * width x height. A tap on a page calls OnItemClick.
 */
public class FoodieHomeRandomPhotoAdapter extends PagerAdapter {
    private Context context;
    private List<RandomPhotoPhoto> photoList;
    private int width;
    private int height;

    /**
     * Null until setOnItemClick is called, and taps before that are ignored.
     */
    private OnItemClick onItemClick;

    public interface OnItemClick {
        /**
         * The callback carries no position, so it does not say which photo was tapped.
         */
        public void onItemClick();
    }

    public FoodieHomeRandomPhotoAdapter(Context context, List<RandomPhotoPhoto> photoList, int width, int height) {
        this.context = context;
        this.photoList = photoList;
        this.width = width;
        this.height = height;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public int getCount() {
        return photoList != null ? photoList.size() : 0;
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
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // width and height become the layout size, so every page has the same fixed size whatever
        // the image's size. CENTER_CROP fills that area and trims the overflow.
        container.addView(imageView, width, height);
        ImageUtil.loadImageToLarge(context, photoList.get(position).getImagePath(), imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at tap time, so a listener set after the page was built still
                // gets the click.
                if (onItemClick != null) {
                    onItemClick.onItemClick();
                }
            }
        });
        return imageView;
    }
}
