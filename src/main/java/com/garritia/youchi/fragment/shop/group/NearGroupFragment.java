/*
 * Shows three group-buying lists as pages of a ViewPager under a TabLayout. The three page
 * fragments are created anew on each onCreateView call and are served by BaseFragmentAdapter
 * through the child fragment manager. The tabs are generated by setupWithViewPager and then
 * renamed from TITLES by position.
 */
package com.garritia.youchi.fragment.shop.group;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garritia.youchi.R;
import com.garritia.youchi.adapter.viewpager.BaseFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 附近团拼: three tabs, the products open for group buying, the groups I started and the groups I
 * joined.
 */
public class NearGroupFragment extends Fragment {

    /**
     * Position i labels the i-th fragment added in onCreateView, so the two orders must match.
     */
    private static final String[] TITLES = {"新开团", "我发起的", "我参与的"};

    /**
     * Takes no arguments, since the fragment needs no state to build its tabs.
     */
    public static NearGroupFragment nearGroupFragment() {
        return new NearGroupFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_near_group, container, false);
        TabLayout tabLayout = (TabLayout) rootView.findViewById(R.id.tabLayout);
        ViewPager viewPager = (ViewPager) rootView.findViewById(R.id.viewPager);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new NearGroupNewFragment());
        fragments.add(new NearGroupStartFragment());
        fragments.add(new NearGroupInvolveFragment());
        viewPager.setAdapter(new BaseFragmentAdapter(getChildFragmentManager(), fragments));
        // the lists stay loaded while the user switches tabs
        viewPager.setOffscreenPageLimit(fragments.size());
        // Tabs are built from the adapter here, so the text loop below must follow this call.
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < TITLES.length; i++) {
            tabLayout.getTabAt(i).setText(TITLES[i]);
        }
        return rootView;
    }
}
