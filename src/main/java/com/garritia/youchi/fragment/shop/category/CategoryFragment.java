package com.garritia.youchi.fragment.shop.category;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garritia.youchi.R;

/**
 * Product list of a category, a sub-category or a search: hosts one CategoryItemFramgent of the
 * matching type, sorted by sales.
 */
public class CategoryFragment extends Fragment {

    public static CategoryFragment newFragmentCategoryById(int categoryId) {
        return newFragment(CategoryItemFramgent.FRAGMENT_TYPE_CATEGORY_LIST, categoryId, null);
    }

    public static CategoryFragment newFragmentCategorySubById(int categorySubId) {
        return newFragment(CategoryItemFramgent.FRAGMENT_TYPE_CATEGORY_SUB_LIST, categorySubId, null);
    }

    public static CategoryFragment newFragmentSearch(String searchInfo) {
        return newFragment(CategoryItemFramgent.FRAGMENT_TYPE_SEARCH, 0, searchInfo);
    }

    private static CategoryFragment newFragment(String fragmentType, int categoryId, String searchInfo) {
        Bundle arguments = new Bundle();
        arguments.putString(CategoryItemFramgent.ARGUMENT_FRAGMENT_TYPE, fragmentType);
        arguments.putInt(CategoryItemFramgent.ARGUMENT_CATEGORY_ID, categoryId);
        arguments.putString(CategoryItemFramgent.ARGUMENT_SEARCH_INFO, searchInfo);
        arguments.putInt(CategoryItemFramgent.ARGUMENT_ORDER_TYPE, CategoryItemFramgent.FRAGMENT_ORDER_TYPE_SALES);
        CategoryFragment fragment = new CategoryFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_category, container, false);
        if (getChildFragmentManager().findFragmentById(R.id.flCategoryList) == null) {
            CategoryItemFramgent itemFramgent = new CategoryItemFramgent();
            itemFramgent.setArguments(new Bundle(getArguments()));
            getChildFragmentManager().beginTransaction().add(R.id.flCategoryList, itemFramgent).commit();
        }
        return view;
    }
}
