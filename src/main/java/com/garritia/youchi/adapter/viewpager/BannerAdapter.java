/*
 * Supplies a ViewPager with one full-width ImageView per VideoBanner, loads each banner's image
 * through ImageUtil, and forwards taps to an optional listener with the banner's id, type and
 * action. Pages are built on demand in instantiateItem and removed in destroyItem, and the page
 * key is the view itself.
 */
package com.garritia.youchi.adapter.viewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garritia.youchi.utils.ImageUtil;
import com.garritia.youchi.utils.ScreenUtil;
import com.garritia.youchi.vo.model.VideoBanner;

import java.util.List;

public class BannerAdapter extends PagerAdapter {
    private Context context;
    private List<VideoBanner> videoBannerList;

    /**
     * Set through itemOnClickListenerOnClick, and it must be set before pages are created, because
     * instantiateItem attaches a click handler only if this is non-null at that moment.
     */
    private ItemOnClickListener itemOnClickListener;

    public interface ItemOnClickListener {
        public void onItemClick(int id, int originalType, String originalAction);
    }

    public void itemOnClickListenerOnClick(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    public BannerAdapter(Context context, List<VideoBanner> videoBannerList) {
        this.context = context;
        this.videoBannerList = videoBannerList;
    }

    @Override
    public int getCount() {

        // A null list gives zero pages instead of a NullPointerException.
        return videoBannerList != null ? videoBannerList.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Correct only because instantiateItem returns the ImageView itself as the page's key
        // object.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        int width = ScreenUtil.getScreenWidth(context);
        // Height comes from the screen width, so every banner page gets the same size.
        int height = ScreenUtil.getWindowRatioHight(width);

        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        final VideoBanner videoBanner = videoBannerList.get(position);

        ImageUtil.loadImageToMedium(context, videoBanner.getImagePath(), imageView);

        if (null != itemOnClickListener) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Uses the banner captured when the page was built, so a tap reports the item
                    // shown on that page.
                    itemOnClickListener.onItemClick(videoBanner.getId(), videoBanner.getOriginalType(), videoBanner.getOriginalAction());
                }
            });
        }

        container.addView(imageView);

        return imageView;
    }
}
