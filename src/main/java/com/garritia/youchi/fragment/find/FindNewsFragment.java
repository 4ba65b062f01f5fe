/*
 * Hosts two NewsFragment children, one per tab, in two containers, and shows one of them at a
 * time. onCreateView inflates and binds the layout, adds both children with a type argument, then
 * selects the recommend tab. setTopNavStyle first resets both tabs to the inactive look and then
 * highlights one. Umeng page tracking opens in onResume and closes in onPause under the name
 * "MainScreen".
 */
package com.garritia.youchi.fragment.find;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garritia.youchi.R;
import com.umeng.analytics.MobclickAgent;

public class FindNewsFragment extends Fragment{

    //推荐的数据类型和新晋的数据类型
    private static final int DATA_TYPE_RECOMMEND=1;
    private static final int DATA_TYPE_NEWS=2;


    /**
     * The bound fields are set by ButterKnife.bind in onCreateView and become null after
     * onDestroyView, so setTopNavStyle may only run while the view exists.
     */
    @Bind(R.id.tvRecommend)TextView tvRecommend;
    @Bind(R.id.vRecommendLines)View vRecommendLines;

    @Bind(R.id.tvNew)TextView tvNew;
    @Bind(R.id.vNewLines)View vNewLines;


    @Bind(R.id.flRecommendRefresh)FrameLayout flRecommendRefresh;
    @Bind(R.id.llNewRefresh)FrameLayout llNewRefresh;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_main_find_news,container,false);
        ButterKnife.bind(this,view);

        //初始化推荐数据
        Fragment recommendedFragment=new NewsFragment();
        Bundle recommendedBundle=new Bundle();
        // Both children get the same key with a different value, and that value is the only thing
        // that tells the two NewsFragment instances apart.
        recommendedBundle.putString("argument_fragment_type","fragment_type_recommended");
        recommendedFragment.setArguments(recommendedBundle);
        // Uses this fragment's child manager, and replaces on every
        // onCreateView, so each view rebuild makes new children. commitAllowingStateLoss avoids an
        // exception if the activity state is already saved.
        getChildFragmentManager().beginTransaction().replace(R.id.flRecommendRefresh,recommendedFragment).commitAllowingStateLoss();

        //初始化新晋数据
        Fragment newsfragment=new NewsFragment();
        Bundle newsBundle=new Bundle();
        newsBundle.putString("argument_fragment_type","fragment_type_news");
        newsfragment.setArguments(newsBundle);
        // Same steps as above, but the child goes into the second container with the news type.
        getChildFragmentManager().beginTransaction().replace(R.id.llNewRefresh,newsfragment).commitAllowingStateLoss();

        // This runs after binding, because setTopNavStyle touches the bound views. The recommend
        // tab starts selected, so its container is visible and the other is hidden.
        tvRecommendOnclick();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MainScreen");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MainScreen");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the six bound fields. Any later call to setTopNavStyle would fail on them.
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.rlRecommendRoot)
    public void tvRecommendOnclick() {
        setTopNavStyle(DATA_TYPE_RECOMMEND);
    }

    @OnClick(R.id.rlNewRoot)
    public void tvNewOnclick() {
        setTopNavStyle(DATA_TYPE_NEWS);
    }


    /**
     * Example: setTopNavStyle(2) turns both labels black, gives both lines the background colour
     * and hides both containers. Case 2 then makes tvNew and vNewLines orange and shows
     * llNewRefresh, while the recommend container stays hidden.
     */
    public void setTopNavStyle(int dataType){
        tvRecommend.setTextColor(getResources().getColor(R.color.tv_black));
        vRecommendLines.setBackgroundColor(getResources().getColor(R.color.fragment_main_find_news_tv_bg));
        flRecommendRefresh.setVisibility(View.GONE);

        tvNew.setTextColor(getResources().getColor(R.color.tv_black));
        vNewLines.setBackgroundColor(getResources().getColor(R.color.fragment_main_find_news_tv_bg));
        llNewRefresh.setVisibility(View.GONE);

        switch (dataType){
            case DATA_TYPE_RECOMMEND:
                tvRecommend.setTextColor(getResources().getColor(R.color.tv_orange));
                vRecommendLines.setBackgroundColor(getResources().getColor(R.color.tv_orange));
                flRecommendRefresh.setVisibility(View.VISIBLE);

                break;
            case DATA_TYPE_NEWS:
                tvNew.setTextColor(getResources().getColor(R.color.tv_orange));
                vNewLines.setBackgroundColor(getResources().getColor(R.color.tv_orange));
                llNewRefresh.setVisibility(View.VISIBLE);
                break;
        }
    }
}
