/*
 * Shop-screen banner pager that builds one full-width ImageView per VideoBanner at a fixed height
 * taken from a dimension resource. It loads each image through ShopImageUtil and reports taps to
 * an optional listener. Banners whose action is null are not reported when tapped.
 */
package com.garritia.youchi.adapter.viewpager.shop;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garritia.youchi.R;
import com.garritia.youchi.utils.ScreenUtil;
import com.garritia.youchi.utils.ShopImageUtil;
import com.garritia.youchi.vo.model.VideoBanner;

import java.util.List;

public class ShopMainBannerAdapter extends PagerAdapter {
    private Context context;
    private List<VideoBanner> videoBannerList;

    /**
     * Must be registered before pages are instantiated, since a page built while this is null
     * never gets a click handler.
     */
    private ItemOnClickListener itemOnClickListener;

    public interface ItemOnClickListener {
        public void onItemClick(int id, int originalType, String originalAction);
    }

    public void itemOnClickListenerOnClick(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    public ShopMainBannerAdapter(Context context, List<VideoBanner> videoBannerList) {
        this.context = context;
        this.videoBannerList = videoBannerList;
    }

    @Override
    public int getCount() {

        // A null list yields zero pages.
        return videoBannerList != null ? videoBannerList.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Matches because the returned ImageView doubles as the page key.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        int width = ScreenUtil.getScreenWidth(context);
        // getDimension returns pixels as a float, so the cast drops any fraction, for example
        // 180.75 becomes 180.
        int height = (int)context.getResources().getDimension(R.dimen.shop_main_image_hight);

        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        final VideoBanner videoBanner = videoBannerList.get(position);

        // The loader receives the same width and height used for the layout params.
        ShopImageUtil.loadImage(context, videoBanner.getImagePath(), width, height, false, imageView);

        if (null != itemOnClickListener) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Unlike BannerAdapter, taps on banners with a null action are dropped here,
                    // not forwarded.
                    if(videoBanner.getOriginalAction() != null){
                        itemOnClickListener.onItemClick(videoBanner.getId(), videoBanner.getOriginalType(), videoBanner.getOriginalAction());
                    }
                }
            });
        }

        container.addView(imageView);

        return imageView;
    }
}
