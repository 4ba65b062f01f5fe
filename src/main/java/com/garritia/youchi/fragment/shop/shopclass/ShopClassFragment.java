/*
 * Shows the subcategories of one shop category as a vertical list and opens a category screen when
 * a row or the "more" entry is tapped. The category object goes into the fragment arguments
 * through newFragmentObject, is read back in onCreate, and is used in onCreateView. onCreateView
 * binds the view, adds a fixed bottom gap under every row, and installs the adapter only when the
 * category and its sub list are both non-null. The nested listener builds the launch intents: a
 * row tap sends the subcategory's id and name with the sub-category type, while the more tap sends
 * the parent category's id and name with the category type.
 */
package com.garritia.youchi.fragment.shop.shopclass;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garritia.youchi.R;
import com.garritia.youchi.activity.shop.category.ShopCategoryByIdActivity;
import com.garritia.youchi.adapter.recyclerView.shop.category.ShopClass2Adapter;
import com.garritia.youchi.utils.DimensionUtil;
import com.garritia.youchi.vo.shop.ShopCategoryList;
import com.garritia.youchi.vo.shop.ShopCategorySubList;

/**
 * Shop商店
 */
public class ShopClassFragment extends Fragment {

    private ShopCategoryList shopCategoryList;
    /**
     * Bundle key shared by newFragmentObject, which writes the category, and onCreate, which reads
     * it back.
     */
    private static final String ARGUMENTS_OBJECT = "Arguments_object";

    /**
     * The category is kept in the arguments rather than only in a field, so it is restored when
     * the framework recreates the fragment.
     */
    public static ShopClassFragment newFragmentObject(ShopCategoryList shopCategoryList) {
        ShopClassFragment shopClassFragment = new ShopClassFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARGUMENTS_OBJECT, shopCategoryList);
        shopClassFragment.setArguments(args);
        return shopClassFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any failure while reading or casting the argument is swallowed and leaves
        // shopCategoryList null, so onCreateView then shows an empty list.
        try {
            Bundle args = getArguments();
            if (args != null) {
                shopCategoryList = (ShopCategoryList) args.getSerializable(ARGUMENTS_OBJECT);
            }
        } catch (Exception e) {
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_class, container, false);

        ButterKnife.bind(this, view);
        // 5 dp is converted to pixels once; the decoration below gives every row this bottom gap.
        final int bottom = DimensionUtil.dp2px(getActivity().getApplicationContext(), 5.0F);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = bottom;
            }
        });
        // Without a category or with a null sub list no adapter is set, and the list stays empty.
        if (shopCategoryList != null && shopCategoryList.getShopCategorySubs() != null) {
            ShopClass2Adapter shopClassAdapter = new ShopClass2Adapter(getActivity().getApplicationContext(), shopCategoryList.getShopCategorySubs());
            shopClassAdapter.setOnItemClick(new AdapterListener());
            recyclerView.setAdapter(shopClassAdapter);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets recyclerView back to null so the fragment holds no reference to the destroyed view.
        ButterKnife.unbind(this);
    }

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    private class AdapterListener implements ShopClass2Adapter.OnItemClickLinener {
        @Override
        public void onItemClick(ShopCategorySubList shopCategorySubList) {
            Intent intent = new Intent();

            intent.setClass(getActivity().getApplicationContext(), ShopCategoryByIdActivity.class);
            intent.putExtra("intent_type", "key_intent_type_sub_category");
            intent.putExtra("intent_category_id", shopCategorySubList.getCategorySubId());
            intent.putExtra("INTENT_CATEGORY_Name", shopCategorySubList.getCategoryName());

            startActivity(intent);
        }

        @Override
        public void onMoreItemClick() {
            Intent intent = new Intent();
            intent.setClass(getActivity().getApplicationContext(), ShopCategoryByIdActivity.class);
            intent.putExtra("intent_type", "key_intent_type_category");
            intent.putExtra("intent_category_id", shopCategoryList.getCategoryId());
            intent.putExtra("INTENT_CATEGORY_Name", shopCategoryList.getCategoryName());

            startActivity(intent);
        }
    }

}
