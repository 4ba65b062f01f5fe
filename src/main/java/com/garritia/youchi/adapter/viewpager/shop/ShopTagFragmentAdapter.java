/*
 * Pairs a list of fragments with a list of tab titles for a ViewPager. getItem and getPageTitle
 * read the same index from each list, and the page count comes from the fragment list alone.
 */
package com.garritia.youchi.adapter.viewpager.shop;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One page per fragment, titled by the title at the same index (tabs of ShopClass2Activity).
 */
public class ShopTagFragmentAdapter extends FragmentPagerAdapter {

    private List<String> titleList;
    private List<Fragment> fragmentList;

    public ShopTagFragmentAdapter(FragmentManager fm, List<String> titleList, List<Fragment> fragmentList) {
        super(fm);
        this.titleList = titleList;
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titleList must be at least as long as fragmentList. If it is shorter, the title lookup
        // for the later pages throws IndexOutOfBoundsException.
        return titleList.get(position);
    }
}
