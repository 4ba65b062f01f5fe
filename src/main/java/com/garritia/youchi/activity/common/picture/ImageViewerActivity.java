/*
 * Full-screen pager for browsing images opened from a list. onCreate reads the image URLs,
 * optional titles, a start index and a local-picture flag from the intent. It hands the URL list
 * to ImageDisplayAdapter and jumps to the start index. Each page is a TouchImageView built on
 * demand and loaded through ImageUtil. A page-change listener keeps the "position - count" counter
 * and the caption in step with the visible page.
 */
package com.garritia.youchi.activity.common.picture;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garritia.youchi.R;
import com.garritia.youchi.activity.base.BaseActivity;
import com.garritia.youchi.ui.touchimage.ExtendedViewPager;
import com.garritia.youchi.ui.touchimage.TouchImageView;
import com.garritia.youchi.utils.ImageUtil;

import java.util.List;

/**
 * 从列表中点击图片，查看大图的页面，可以左右滑动浏览图片大图
 */
public class ImageViewerActivity extends BaseActivity {
    /**
     * The two lists are read with the same position, so titleList, when given, needs at least as
     * many entries as imageUrlList.
     */
    private List<String> imageUrlList = null;
    private List<String> titleList = null;
    private int imageIndex = 0;

    //bind view
    @Bind(R.id.extendedViewPager)
    ExtendedViewPager extendedViewPager;
    @Bind(R.id.tvActionbarTitle)
    TextView tvActionbarTitle;
    @Bind(R.id.tvTitle)
    TextView tvTitle;

    //define information
    public static final String INTENT_IS_LOCALITY_PICTURE = "intent_is_locality_picture";
    public static final String INTENT_IMAGE_URL_LIST = "image_url_list";
    public static final String INTENT_IMAGE_TITLE_LIST = "image_title_list";
    public static final String INTENT_IMAGE_INDEX = "image_index";
    private boolean isLocalityPicture;

    private ImageDisplayAdapter imageDisplayAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_image_viewer);
        ButterKnife.bind(this);

        imageUrlList = getIntent().getExtras().getStringArrayList(INTENT_IMAGE_URL_LIST);
        titleList = getIntent().getExtras().getStringArrayList(INTENT_IMAGE_TITLE_LIST);
        // The start page is zero-based and defaults to the first image when the extra is absent.
        imageIndex = getIntent().getExtras().getInt(INTENT_IMAGE_INDEX, 0);
        isLocalityPicture = getIntent().getExtras().getBoolean(INTENT_IS_LOCALITY_PICTURE, false);

        // The adapter keeps the application context, not the activity, and passes it only to the
        // network loader.
        imageDisplayAdapter = new ImageDisplayAdapter(getApplicationContext(), imageUrlList, isLocalityPicture);
        extendedViewPager.setAdapter(imageDisplayAdapter);
        extendedViewPager.setCurrentItem(imageIndex);

        // The counter is one-based: opening at index 2 of 5 images shows "3 - 5".
        tvActionbarTitle.setText((imageIndex + 1) + " - " + imageUrlList.size());
        if(titleList != null) {
            tvTitle.setText(titleList.get(imageIndex));
        } else {
            // Without titles the caption stays hidden for the whole session, and onPageSelected
            // leaves it untouched.
            tvTitle.setVisibility(View.GONE);
        }

        extendedViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {
            }

            @Override
            public void onPageSelected(int position) {
                // The counter and caption are updated on every page selection, so each one always
                // matches the page being shown.
                tvActionbarTitle.setText((position + 1) + " - " + imageUrlList.size());
                if(titleList != null) {
                    tvTitle.setText(titleList.get(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    @OnClick(R.id.ibBack)
    public void ibBackOnClick() {
        finish();
    }

    public static class ImageDisplayAdapter extends PagerAdapter {
        private Context context;
        private List<String> imageUrlList;
        private boolean isLocalityPicture = false;

        public ImageDisplayAdapter(Context context, List<String> imageUrlList, boolean isLocalityPicture) {
            this.context = context;
            this.imageUrlList = imageUrlList;
            this.isLocalityPicture = isLocalityPicture;
        }

        @Override
        public int getCount() {
            // A null list yields zero pages instead of throwing.
            return imageUrlList == null ? 0 : imageUrlList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A new page view is created and added full size to the pager on each call; the view
            // itself is returned as the page key that isViewFromObject compares against.
            TouchImageView img = new TouchImageView(container.getContext());
            container.addView(img, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            // The flag chooses ImageUtil.loadMobileImage or loadImageToLarge; only the latter also
            // receives the stored context.
            if (isLocalityPicture) {
                ImageUtil.loadMobileImage(imageUrlList.get(position), img);
            } else {
                ImageUtil.loadImageToLarge(context, imageUrlList.get(position), img);
            }

            return img;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity comparison works because instantiateItem returns the very view it added.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // This removes the page the pager has dropped, undoing the addView done in
            // instantiateItem for the same object.
            container.removeView((View) object);
        }
    }
}
