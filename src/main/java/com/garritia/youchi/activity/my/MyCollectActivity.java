/*
 * Presents the user's collected items as five pages in a ViewPager, each a list fragment told
 * through its arguments bundle to run in collection mode. A row of tabs above the pager shows the
 * current page through its text and underline colors. The initial setup and every tab click follow
 * the same two steps: recolor the tabs, then move the pager. The TYPE_ constants are both the tab
 * identifiers in changeTopTypeStyle and the pager positions, so they must match the order in which
 * fragments are added to fragmentList.
 */
package com.garritia.youchi.activity.my;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garritia.youchi.R;
import com.garritia.youchi.activity.base.BaseActivity;
import com.garritia.youchi.adapter.viewpager.BaseFragmentAdapter;
import com.garritia.youchi.fragment.FoodieHome.FoodieHomeListFragment;
import com.garritia.youchi.fragment.cheats.CheatsFragment;
import com.garritia.youchi.fragment.find.NewsFragment;
import com.garritia.youchi.fragment.shop.category.CategoryItemFramgent;
import com.garritia.youchi.fragment.video.VideoFragment;
import com.garritia.youchi.ui.viewpager.MainViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏的视图容器界面
 */
public class MyCollectActivity extends BaseActivity {

    /**
     * Each TYPE_ value doubles as a page index; for example, TYPE_VIDEO = 3 selects the fourth
     * fragment added, the VideoFragment.
     */
    public static final int TYPE_RANDOM = 0;// 吃货专区

    public static final int TYPE_CHEATS = 1;// 攻略大全

    public static final int TYPE_NEWS = 2;// 资讯

    public static final int TYPE_VIDEO = 3;// 视频

    public static final int TYPE_SHOP = 4;// 好店铺

    @Bind(R.id.tvRandomPhoto)
    TextView tvRandomPhoto;//吃货专区

    @Bind(R.id.vRandomPhotoLines)
    View vRandomPhotoLines;

    @Bind(R.id.tvCheats)
    TextView tvCheats;//攻略大全

    @Bind(R.id.vCheatsLines)
    View vCheatsLines;

    @Bind(R.id.tvNews)
    TextView tvNews;//资讯

    @Bind(R.id.vNewsLines)
    View vNewsLines;

    @Bind(R.id.tvVideo)
    TextView tvVideo;//视频

    @Bind(R.id.vVideoLines)
    View vVideoLines;

    @Bind(R.id.tvShop)
    TextView tvShop;//好店铺

    @Bind(R.id.vShopLines)
    View vShopLines;

    @Bind(R.id.llTop)
    LinearLayout llTop;

    @Bind(R.id.vpCollect)
    MainViewPager vpCollect;

    private BaseFragmentAdapter baseFragmentAdapter;
    private List<Fragment> fragmentList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collect);
        ButterKnife.bind(this);

        // Each fragment gets its mode through setArguments before it is handed to the adapter, so
        // the value is present whenever the fragment is created or restored.
        Fragment randomPhotoFragment = new FoodieHomeListFragment();
        Bundle randomPhotoFragmentBundle = new Bundle();
        randomPhotoFragmentBundle.putString("argument_fragment_type", "fragment_type_collect");
        randomPhotoFragment.setArguments(randomPhotoFragmentBundle);

        Fragment myCheatsFragment = new CheatsFragment();
        Bundle myCheatsFragmentBundle = new Bundle();
        myCheatsFragmentBundle.putString("argument_fragment_type", "fragment_type_collect");
        myCheatsFragment.setArguments(myCheatsFragmentBundle);

        Fragment myNewsFragment = new NewsFragment();
        Bundle myNewsFragmentBundle = new Bundle();
        myNewsFragmentBundle.putString("argument_fragment_type", "fragment_type_collect");
        myNewsFragment.setArguments(myNewsFragmentBundle);

        Fragment myVideoFragment = new VideoFragment();
        Bundle myVideoFragmentBundle = new Bundle();
        myVideoFragmentBundle.putString("argument_fragment_type", "fragment_type_collect");
        myVideoFragment.setArguments(myVideoFragmentBundle);

        // The shop page uses a different argument value from the other four and also passes an
        // order type taken from CategoryItemFramgent.
        Fragment myShopFragment = new CategoryItemFramgent();
        Bundle myShopFragmentBundle = new Bundle();
        myShopFragmentBundle.putInt("fragment_order_type", CategoryItemFramgent.FRAGMENT_ORDER_TYPE_ADDED);
        myShopFragmentBundle.putString("argument_fragment_type", "my_fragment_type_category_collect_list");
        myShopFragment.setArguments(myShopFragmentBundle);

        // Insertion order fixes the page positions 0 to 4, which match TYPE_RANDOM through
        // TYPE_SHOP.
        fragmentList = new ArrayList<>();
        fragmentList.add(randomPhotoFragment);
        fragmentList.add(myCheatsFragment);
        fragmentList.add(myNewsFragment);
        fragmentList.add(myVideoFragment);
        fragmentList.add(myShopFragment);

        // With five pages, no page has more than four neighbours, so a limit of 5 keeps every
        // page's fragment alive instead of destroying and recreating it on page changes. The
        // inline note warns that this changes when the fragments' lifecycle callbacks run.
        vpCollect.setOffscreenPageLimit(5);// 注意fragment生命周期的改变
        baseFragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragmentList);
        vpCollect.setAdapter(baseFragmentAdapter);

        // This runs the same path as a tap on the first tab, so the tabs start out colored for
        // page 0.
        rlRandomPhotoRootOnClick();
    }


    @OnClick(R.id.ibBack)
    public void ibBackOnClick() {
        finish();
    }

    /**
     * No page-change listener is registered in this class, so the tab colors change only through
     * these handlers.
     */
    @OnClick(R.id.rlRandomPhotoRoot)
    public void rlRandomPhotoRootOnClick() {
        changeTopTypeStyle(TYPE_RANDOM);
        vpCollect.setCurrentItem(TYPE_RANDOM);
    }

    @OnClick(R.id.rlCheatsRoot)
    public void rlCheatsRootOnClick() {
        changeTopTypeStyle(TYPE_CHEATS);
        vpCollect.setCurrentItem(TYPE_CHEATS);
    }

    @OnClick(R.id.rlNewsRoot)
    public void rlNewsRootOnClick() {
        changeTopTypeStyle(TYPE_NEWS);
        vpCollect.setCurrentItem(TYPE_NEWS);
    }

    @OnClick(R.id.rlVideoRoot)
    public void rlVideoRootOnClick() {
        changeTopTypeStyle(TYPE_VIDEO);
        vpCollect.setCurrentItem(TYPE_VIDEO);
    }

    @OnClick(R.id.rlShopRoot)
    public void rlShopRootOnClick() {
        changeTopTypeStyle(TYPE_SHOP);
        vpCollect.setCurrentItem(TYPE_SHOP);
    }

    /**
     * Resets all five tabs to black text and the default underline color, then highlights only the
     * tab matching typeId. Resetting first is what clears the previously selected tab. A value
     * outside 0 to 4 leaves every tab unhighlighted.
     */
    private void changeTopTypeStyle(int typeId) {
        tvRandomPhoto.setTextColor(getResources().getColor(R.color.tv_black));
        vRandomPhotoLines.setBackgroundColor(getResources().getColor(R.color.fragment_main_find_news_tv_bg));

        tvCheats.setTextColor(getResources().getColor(R.color.tv_black));
        vCheatsLines.setBackgroundColor(getResources().getColor(R.color.fragment_main_find_news_tv_bg));

        tvNews.setTextColor(getResources().getColor(R.color.tv_black));
        vNewsLines.setBackgroundColor(getResources().getColor(R.color.fragment_main_find_news_tv_bg));

        tvVideo.setTextColor(getResources().getColor(R.color.tv_black));
        vVideoLines.setBackgroundColor(getResources().getColor(R.color.fragment_main_find_news_tv_bg));

        tvShop.setTextColor(getResources().getColor(R.color.tv_black));
        vShopLines.setBackgroundColor(getResources().getColor(R.color.fragment_main_find_news_tv_bg));

        switch (typeId) {
            case TYPE_RANDOM:
                tvRandomPhoto.setTextColor(getResources().getColor(R.color.tv_yellow_good));
                vRandomPhotoLines.setBackgroundColor(getResources().getColor(R.color.tv_yellow_good));
                break;

            case TYPE_CHEATS:
                tvCheats.setTextColor(getResources().getColor(R.color.tv_yellow_good));
                vCheatsLines.setBackgroundColor(getResources().getColor(R.color.tv_yellow_good));
                break;

            case TYPE_NEWS:
                tvNews.setTextColor(getResources().getColor(R.color.tv_yellow_good));
                vNewsLines.setBackgroundColor(getResources().getColor(R.color.tv_yellow_good));
                break;

            case TYPE_VIDEO:
                tvVideo.setTextColor(getResources().getColor(R.color.tv_yellow_good));
                vVideoLines.setBackgroundColor(getResources().getColor(R.color.tv_yellow_good));
                break;

            case TYPE_SHOP:
                tvShop.setTextColor(getResources().getColor(R.color.tv_yellow_good));
                vShopLines.setBackgroundColor(getResources().getColor(R.color.tv_yellow_good));
                break;
        }

    }
}
