/*
 * Shows recipe categories as ViewPager pages with a row of indicator dots, one dot per page.
 * onCreate attaches an adapter over an initially empty list, and setDatas then fetches the
 * categories. The response replaces the list, hands it to the adapter and rebuilds the dots.
 * VpContentOnPageChangeListener moves the enabled dot as pages change and tracks it in
 * currentPagerPosition, which initllContentPoint resets to 0. Tapping a page sends a logged-out
 * user to LoginActivity and otherwise opens FindSpecialDrinkActivity for that category.
 */
package com.garritia.youchi.activity.find;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garritia.youchi.R;
import com.garritia.youchi.activity.LoginActivity;
import com.garritia.youchi.adapter.viewpager.FindViewPagerAdapter;
import com.garritia.youchi.cache.UserInfoCache;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.vo.UserVo;
import com.garritia.youchi.vo.serverobj.RecipeCategory;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FindActivity extends Activity {
    @Bind(R.id.vpContent)
    ViewPager vpContent;
    @Bind(R.id.llContentPoint)
    LinearLayout llContentPoint;

    private FindViewPagerAdapter findViewPagerAdapter;
    private RadioGroup pointGroup;
    /**
     * Starts empty so the adapter can be built before the categories arrive; the server response
     * replaces it wholesale.
     */
    private List<RecipeCategory> recipeCategoryList = new ArrayList<RecipeCategory>();
    /**
     * Index of the dot that is currently enabled; onPageSelected disables this dot before it
     * enables the new page's dot.
     */
    private int currentPagerPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find);
        ButterKnife.bind(this);

        // The pager gets its adapter at once, but the adapter's list stays empty until onResponse
        // supplies the fetched one.
        findViewPagerAdapter = new FindViewPagerAdapter(getApplicationContext(), recipeCategoryList);
        vpContent.setAdapter(findViewPagerAdapter);
        vpContent.setOnPageChangeListener(new VpContentOnPageChangeListener());
        findViewPagerAdapter.setOnItemClickListener(new ContentItemClickListener());

        // Must run after the adapter exists, since the success callback calls
        // setRecipeCategoryList on it.
        setDatas();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng analytics session tracking; each onResume call is paired with
        // MobclickAgent.onPause in onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        recipeCategoryList = null;
        pointGroup = null;
        // Replaces the content with the view_null layout before destruction, and a garbage
        // collection is requested after super.onDestroy.
        setContentView(R.layout.view_null);
        super.onDestroy();
        System.gc();
    }

    public void setDatas() {
        // Empty parameter map: the category list request sends no arguments.
        HashMap<String, Object> params = new HashMap<String, Object>();
        HttpEngine.getInstance(getApplicationContext()).
                request(getApplicationContext(), "category/getRecipeCategoryList.json", RecipeCategory.class,
                        params, new Response.Listener<List<RecipeCategory>>() {
                    @Override
                    public void onResponse(List<RecipeCategory> response) {
                        // The response list is adopted as it is, so the dots built next match the
                        // adapter's pages in number.
                        recipeCategoryList = response;
                        findViewPagerAdapter.setRecipeCategoryList(recipeCategoryList);
                        initllContentPoint();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                    }
                });
    }

    /**
     * 初始化顶部圆点ImageView
     *
     * @desc 滑到哪个位置，哪个圆点亮。一个页面对应一个圆点
     */
    private void initllContentPoint() {
        // Clearing first keeps the dot count equal to the category count if the list is loaded
        // again.
        llContentPoint.removeAllViews();

        for (int i = 0; i < recipeCategoryList.size(); i++) {
            ImageView imageView = new ImageView(getApplicationContext());

            // applyDimension scales dp by screen density and the cast truncates. At density 2.0, 8
            // dp gives 16 px and 5 dp gives 10 px, so each dot is 16 by 16 px with a 10 px right
            // margin.
            int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    8, getResources().getDisplayMetrics());
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    8, getResources().getDisplayMetrics());
            int rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    5, getResources().getDisplayMetrics());

            ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
            ((LinearLayout.LayoutParams) layoutParams).rightMargin = rightMargin;
            imageView.setLayoutParams(layoutParams);

            // Every dot uses the same drawable; only its enabled state marks the current page's
            // dot.
            imageView.setImageResource(R.drawable.selector_find_point);
            if (i == 0) { // 初始化的时候让第一个被选中
                // currentPagerPosition is reset together with the first dot, so the next
                // onPageSelected disables the right dot.
                currentPagerPosition = 0;
                imageView.setEnabled(true);
            } else {
                imageView.setEnabled(false);
            }

            llContentPoint.addView(imageView);
        }
    }

    @OnClick(R.id.ibBack)
    public void ibBackOnClick() {
        finish();
    }

    public class ContentItemClickListener implements FindViewPagerAdapter.OnItemClickListener {
        @Override
        public void itemClick(int position, RecipeCategory recipeCategory) {
            // A null cached user means nobody is logged in; the tap then opens the login screen,
            // and the category is not passed on.
            UserVo loginUser = UserInfoCache.getLoginUser(getApplicationContext());
            Intent intent;
            if (loginUser == null) {
                intent = new Intent(getApplicationContext(), LoginActivity.class);
                startActivity(intent);
            } else {
                intent = new Intent(getApplicationContext(), FindSpecialDrinkActivity.class);
                // FindSpecialDrinkActivity receives the category object and, as its action bar
                // title, the category name under these two keys.
                intent.putExtra("key_foodie_object", recipeCategory);
                intent.putExtra("key_actionbar_title", recipeCategory.getName());
                startActivity(intent);
            }
        }
    }

    public class VpContentOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int pos, float percent, int offset) {
        }

        /**
         * Indexes into the dot row assume one dot per page. Example: moving from page 0 to page 2
         * disables dot 0, enables dot 2 and stores 2 as the current position.
         */
        @Override
        public void onPageSelected(int pos) {
            ((ImageView) llContentPoint.getChildAt(currentPagerPosition)).setEnabled(false);
            ((ImageView) llContentPoint.getChildAt(pos)).setEnabled(true);
            currentPagerPosition = pos;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }
}
