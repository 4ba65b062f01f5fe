/*
 * Builds a product-list screen with three tabs whose pages differ only in sort order. A static
 * factory packs the list kind, a category id and an optional search string into the fragment's
 * arguments. onCreateView copies those arguments once per order type, adds the order, and hands
 * each copy to a new CategoryItemFramgent, so every page reads the same kind and id. The pages
 * reach a ViewPager through BaseFragmentAdapter on the child fragment manager, and the TabLayout
 * takes its tabs from the pager before their titles are set.
 */
package com.garritia.youchi.fragment.shop.category;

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
 * Product list of a category, a sub-category or a search: three tabs, one CategoryItemFramgent of
 * the matching type for each order (sales, price, newest).
 */
public class CategoryFragment extends Fragment {

    /**
     * Titles by position: entry i labels the tab of ORDER_TYPES[i], so both arrays must keep the
     * same length and order.
     */
    private static final String[] TITLES = {"销量", "价格", "上新"};
    private static final int[] ORDER_TYPES = {CategoryItemFramgent.FRAGMENT_ORDER_TYPE_SALES,
            CategoryItemFramgent.FRAGMENT_ORDER_TYPE_PRICE, CategoryItemFramgent.FRAGMENT_ORDER_TYPE_ADDED};

    public static CategoryFragment newFragmentCategoryById(int categoryId) {
        return newFragment(CategoryItemFramgent.FRAGMENT_TYPE_CATEGORY_LIST, categoryId, null);
    }

    public static CategoryFragment newFragmentCategorySubById(int categorySubId) {
        return newFragment(CategoryItemFramgent.FRAGMENT_TYPE_CATEGORY_SUB_LIST, categorySubId, null);
    }

    /**
     * Search lists carry 0 as the category id, so only the search string tells them apart.
     */
    public static CategoryFragment newFragmentSearch(String searchInfo) {
        return newFragment(CategoryItemFramgent.FRAGMENT_TYPE_SEARCH, 0, searchInfo);
    }

    /**
     * Shared by all three factories. searchInfo is null for the category kinds and is still stored
     * under its key.
     */
    private static CategoryFragment newFragment(String fragmentType, int categoryId, String searchInfo) {
        Bundle arguments = new Bundle();
        arguments.putString(CategoryItemFramgent.ARGUMENT_FRAGMENT_TYPE, fragmentType);
        arguments.putInt(CategoryItemFramgent.ARGUMENT_CATEGORY_ID, categoryId);
        arguments.putString(CategoryItemFramgent.ARGUMENT_SEARCH_INFO, searchInfo);
        CategoryFragment fragment = new CategoryFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_category, container, false);
        TabLayout tabLayout = (TabLayout) view.findViewById(R.id.tabLayout);
        ViewPager viewPager = (ViewPager) view.findViewById(R.id.viewPager);
        List<Fragment> fragments = new ArrayList<>();
        for (int orderType : ORDER_TYPES) {
            // A fresh copy per page, so putting the order type below changes neither the parent's
            // arguments nor the other pages'. With three order types this yields three bundles
            // that share kind, id and search text.
            Bundle arguments = new Bundle(getArguments());
            arguments.putInt(CategoryItemFramgent.ARGUMENT_ORDER_TYPE, orderType);
            CategoryItemFramgent itemFramgent = new CategoryItemFramgent();
            itemFramgent.setArguments(arguments);
            fragments.add(itemFramgent);
        }
        // The child fragment manager is used because the pages are nested inside this fragment.
        viewPager.setAdapter(new BaseFragmentAdapter(getChildFragmentManager(), fragments));
        // setupWithViewPager creates one tab per adapter page, so the titles can only be set after
        // this call.
        tabLayout.setupWithViewPager(viewPager);
        // getTabAt(i) has a tab for each i only while the adapter has at least as many pages as
        // there are titles.
        for (int i = 0; i < TITLES.length; i++) {
            tabLayout.getTabAt(i).setText(TITLES[i]);
        }
        return view;
    }
}
