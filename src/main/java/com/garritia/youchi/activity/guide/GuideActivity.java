/*
 * Shows a paged first-run guide of three full-screen images, with a row of dot indicators and a
 * button that appears on the last page; on later launches it goes straight to MainActivity.
 * onCreate reads a stored first-use flag, picks an image set from a channel meta-data value,
 * builds one dot per image, and attaches a nested adapter to the ViewPager. A page listener keeps
 * the dots and the button in step with the selected page through currentPagerIndex. btnGoOnClick
 * clears the flag and hands off to MainActivity, whether the button calls it or onCreate does.
 */
package com.garritia.youchi.activity.guide;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garritia.youchi.R;
import com.garritia.youchi.activity.MainActivity;
import com.garritia.youchi.activity.base.BaseActivity;
import com.garritia.youchi.utils.AppInfoUtil;
import com.garritia.youchi.utils.DimensionUtil;
import com.garritia.youchi.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {
    @Bind(R.id.vpContent)
    ViewPager vpContent;
    @Bind(R.id.llPoint)
    LinearLayout llPoint;
    @Bind(R.id.btnGo)
    TextView btnGo;
    /**
     * Drawable ids of the guide pages in display order; the same list backs the adapter and sizes
     * the dot row, so page i and dot i correspond.
     */
    private List<Integer> guidePicture;
    /**
     * Index of the dot that is currently enabled, read by onPageSelected to disable the previous
     * dot.
     */
    private int currentPagerIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guide shows on first use only; afterwards the app opens on MainActivity.
        if (!(boolean) SharedPreferencesUtil.get(getApplicationContext(), "key_first_using", true)) {
            // The early return skips setContentView and binding, so the bound views stay null on
            // this path and the rest of onCreate, which uses them, must not run.
            btnGoOnClick();
            return;
        }
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);

        guidePicture = new ArrayList<Integer>();
        // Three channel values, compared case-insensitively, select the alternate image set, and
        // any other value selects the default set; both sets hold three images.
        String umengChannel = AppInfoUtil.getAppMetaData(getApplicationContext(), "UMENG_CHANNEL");
        if(umengChannel.equalsIgnoreCase("xiaomi")){
            guidePicture.add(R.mipmap.guide1_xiaomi);
            guidePicture.add(R.mipmap.guide2_xiaomi);
            guidePicture.add(R.mipmap.guide3_xiaomi);
        }else if(umengChannel.equalsIgnoreCase("xiaomiada")){
            guidePicture.add(R.mipmap.guide1_xiaomi);
            guidePicture.add(R.mipmap.guide2_xiaomi);
            guidePicture.add(R.mipmap.guide3_xiaomi);
        }else if(umengChannel.equalsIgnoreCase("xiaomiadb")){
            guidePicture.add(R.mipmap.guide1_xiaomi);
            guidePicture.add(R.mipmap.guide2_xiaomi);
            guidePicture.add(R.mipmap.guide3_xiaomi);
        }else{
            guidePicture.add(R.mipmap.guide1);
            guidePicture.add(R.mipmap.guide2);
            guidePicture.add(R.mipmap.guide3);
        }

        // One dot per image, each starting disabled; only the first is enabled so the dots match
        // page 0 on open.
        for (int i = 0; i < guidePicture.size(); i++) {
            ImageView imageView = new ImageView(getApplicationContext());
            imageView.setImageResource(R.drawable.banner_point);
            imageView.setEnabled(false);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The 5dp gap is converted to pixels for the current screen density.
            layoutParams.rightMargin = DimensionUtil.dp2px(getApplicationContext(), 5);
            imageView.setLayoutParams(layoutParams);

            if (i == 0) {
                currentPagerIndex = 0;
                imageView.setEnabled(true);
            }
            llPoint.addView(imageView);
        }

        vpContent.setAdapter(new GuideAdapter(getApplicationContext(), guidePicture));
        vpContent.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Swaps the enabled dot from the old index to the new one, then shows btnGo only
                // on the last page. With three images, selecting position 2 shows it and going
                // back to 1 hides it. currentPagerIndex is updated last because the old dot must
                // be read first.
                ImageView oldPoint = (ImageView) llPoint.getChildAt(currentPagerIndex);
                oldPoint.setEnabled(false);

                ImageView currentPoint = (ImageView) llPoint.getChildAt(position);
                currentPoint.setEnabled(true);

                if (position == guidePicture.size() - 1) {
                    btnGo.setVisibility(View.VISIBLE);
                } else {
                    btnGo.setVisibility(View.GONE);
                }

                currentPagerIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    @OnClick(R.id.btnGo)
    public void btnGoOnClick() {
        // Storing false makes the next onCreate take the early-return path.
        SharedPreferencesUtil.save(getApplicationContext(), "key_first_using", false);

        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        // The activity is started from the application context, which requires
        // FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        // Finishing removes the guide, so pressing back from MainActivity does not return to it.
        finish();
    }

    /**
     * Creates an ImageView per page when the pager asks for it and removes it when the pager
     * discards it. The page view itself is the key object, which is why isViewFromObject compares
     * identity.
     */
    private static class GuideAdapter extends PagerAdapter {

        private Context context;
        private List<Integer> guidePicture;

        public GuideAdapter(Context context, List<Integer> guidePicture) {
            this.context = context;
            this.guidePicture = guidePicture;
        }

        @Override
        public int getCount() {
            // A null list yields zero pages instead of failing.
            return guidePicture == null ? 0 : guidePicture.size();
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
            imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            imageView.setImageResource(guidePicture.get(position));
            // FIT_XY stretches the image to fill the page without keeping its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);

            container.addView(imageView);
            return imageView;
        }
    }

}
