/*
 * Shows a list of image addresses as swipeable full-screen pages, each a zoomable TouchImageView
 * loaded through ImageLoader, with a position label such as 3/5. Both the page change listener and
 * the call in onCreate go through showIndex, so the label matches the page at start and after each
 * swipe.
 */
package com.garritia.youchi.activity.common;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garritia.youchi.R;
import com.garritia.youchi.utils.ImageUtil;
import com.garritia.youchi.view.touchimage.TouchImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * Pictures full screen, one page each (extras "image_url_list", "image_index": the page shown first).
 */
public class AntImageDisplayActivity extends Activity {

    private ArrayList<String> imageUrlList;
    private TextView tvIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ant_image_display);
        imageUrlList = getIntent().getStringArrayListExtra("image_url_list");
        // A missing list becomes an empty one, so getCount returns 0 instead of failing on null.
        if (imageUrlList == null) {
            imageUrlList = new ArrayList<>();
        }
        int index = getIntent().getIntExtra("image_index", 0);
        tvIndex = (TextView) findViewById(R.id.tvIndex);
        ViewPager vpImages = (ViewPager) findViewById(R.id.vpImages);
        vpImages.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imageUrlList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is the view itself, because instantiateItem returns the
                // view it adds.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                TouchImageView image = new TouchImageView(container.getContext());
                // Pages are created only when the pager needs them and are removed again in
                // destroyItem.
                ImageLoader.getInstance().displayImage(ImageUtil.imageUrl(imageUrlList.get(position)), image);
                container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        vpImages.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        vpImages.setCurrentItem(index);
        // Needed because setCurrentItem fires no onPageSelected when index is 0, the pager's
        // current item already, so the label would stay unset.
        showIndex(index);
        findViewById(R.id.ibBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void showIndex(int position) {
        // Turns the zero-based position into a one-based count: position 2 of 5 images reads 3/5.
        tvIndex.setText((position + 1) + "/" + imageUrlList.size());
    }
}
