/*
 * Shows shop categories as a list of names beside a three-column grid of details. setData fetches
 * the top-level categories, inflates one name row per category into llShopClassNameList, and shows
 * the first category's details. Tapping a name greys the previous row, whitens the tapped one,
 * records its index and rebuilds the grid adapter for that category. Taps inside the grid go to
 * ShopClassAdapterListener, which opens ShopCategoryByIdActivity with the chosen id and name.
 */
package com.garritia.youchi.activity.shop.category;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garritia.youchi.R;
import com.garritia.youchi.activity.base.BaseActivity;
import com.garritia.youchi.adapter.recyclerView.shop.category.ShopClassAdapter;
import com.garritia.youchi.utils.DimensionUtil;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.vo.shop.ShopCategoryList;
import com.garritia.youchi.vo.shop.ShopCategoryVo;

import java.util.HashMap;
import java.util.Map;

/**
 * 商城分类
 * 切换则刷新
 */
@Deprecated
public class ShopClassActivity extends BaseActivity {

    @Bind(R.id.llShopClassNameList)
    LinearLayout llShopClassNameList;
    @Bind(R.id.rvShopClassDetails)
    RecyclerView rvShopClassDetails;
    @Bind(R.id.toolbar)
    Toolbar toolbar;


    /**
     * setAdapter replaces this with a new adapter for each selected category.
     */
    private ShopClassAdapter shopClassAdapter;
    /**
     * This is the child index in llShopClassNameList of the highlighted row, used to grey that row
     * when another is tapped.
     */
    private int currentIndex;
    ShopCategoryVo shopCategoryVo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_class);

        ButterKnife.bind(this);


        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        // The grid shows three detail items per row; the decoration below spaces them.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 3);
        rvShopClassDetails.setHasFixedSize(true);
        rvShopClassDetails.setLayoutManager(gridLayoutManager);

        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each item gets 5dp on the left and right and 10dp below, so neighbouring items
                // sit 5 + 5 = 10dp apart horizontally.
                int bottom = DimensionUtil.dp2px(getApplicationContext(), 10);
                int right = DimensionUtil.dp2px(getApplicationContext(), 5);
                outRect.set(right, 0, right, bottom);
            }
        };

        rvShopClassDetails.addItemDecoration(itemDecoration);

        // The grid and the name list stay empty until the response arrives.
        setData();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }



    /**
     * Requests the category list with no parameters. Only a non-null, non-empty content list
     * rebuilds the rows.
     */
    public void setData() {
        Map<String, Object> params = new HashMap<>();

        HttpEngine.getInstance(getApplicationContext()).requestShop("category/getCategoryPar.json", params,
                ShopCategoryVo.class, new Response.Listener<ShopCategoryVo>() {
            @Override
            public void onResponse(ShopCategoryVo response) {
                shopCategoryVo = response;
                if(shopCategoryVo!=null&&shopCategoryVo.getContent()!=null&&!shopCategoryVo.getContent().isEmpty()){
                    // Earlier rows are cleared so a repeat call does not duplicate them. Each
                    // row's child index then equals its content index, which currentIndex relies
                    // on.
                    llShopClassNameList.removeAllViews();
                    for (int i = 0; i < shopCategoryVo.getContent().size(); i++) {
                        final ShopCategoryList shopCategoryList = shopCategoryVo.getContent().get(i);
                        View itemView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_shop_class_name_item, null);
                        final ViewHolder viewHolder = new ViewHolder(itemView);
                        viewHolder.tvShopClassName.setText(shopCategoryList.getCategoryName());
                        // This final copy of i lets the click listener store it as the selected
                        // index.
                        final int finalI = i;

                        // 第一个默认
                        if(i == 0){
                            // The first row starts selected, with a white background and its
                            // details in the grid.
                            currentIndex = 0;

                            viewHolder.tvShopClassName.setBackgroundResource(R.color.tv_white);
                            setAdapter(shopCategoryList);
                        }

                        viewHolder.tvShopClassName.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {


                                // 上一个置灰
                                llShopClassNameList.getChildAt(currentIndex).findViewById(R.id.tvShopClassName).setBackgroundResource(R.color.tv_gray);
                                // 重置adapter 数据
                                shopClassAdapter.setVo(shopCategoryList);
                                // 当前高亮
                                viewHolder.tvShopClassName.setBackgroundResource(R.color.tv_white);
                                // The index is recorded after the old row is greyed. Tapping the
                                // selected row greys it and at once whitens it again, so it stays
                                // highlighted.
                                currentIndex = finalI;
                                setAdapter(shopCategoryList);

                            }
                        });
                        llShopClassNameList.addView(itemView);

                    }

                }
            }

            // Builds a fresh adapter for one category, attaches a new click listener and swaps it
            // into the grid. It is called for the first row and on every tap.
            public void setAdapter(ShopCategoryList shopCategoryList){
                shopClassAdapter = new ShopClassAdapter(getApplicationContext(), shopCategoryList);
                shopClassAdapter.setOnItemClick(new ShopClassAdapterListener());
                rvShopClassDetails.setAdapter(shopClassAdapter);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure no rows are built and the error goes to ToastUtil.
                ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
            }
        });

    }

    /**
     * Both handlers send the same id and name extras and differ only in the type. onItemClick
     * sends the sub-category key and moreClick sends the category key, which picks the
     * CategoryFragment factory in ShopCategoryByIdActivity.
     */
    class ShopClassAdapterListener implements ShopClassAdapter.OnItemClickLinener {

        @Override
        public void onItemClick(int categoryId, String categoryName) {
            Intent intent = new Intent();
            intent.setClass(getApplicationContext(), ShopCategoryByIdActivity.class);
            intent.putExtra(ShopCategoryByIdActivity.INTENT_TYPE, ShopCategoryByIdActivity.KEY_INTENT_TYPE_SUB_CATEGORY);
            intent.putExtra(ShopCategoryByIdActivity.INTENT_CATEGORY_ID, categoryId);
            intent.putExtra(ShopCategoryByIdActivity.INTENT_CATEGORY_NAME, categoryName);
            startActivity(intent);
        }

        @Override
        public void moreClick(int categoryId, String categoryName) {
            Intent intent = new Intent();
            intent.setClass(getApplicationContext(), ShopCategoryByIdActivity.class);
            intent.putExtra(ShopCategoryByIdActivity.INTENT_TYPE, ShopCategoryByIdActivity.KEY_INTENT_TYPE_CATEGORY);
            intent.putExtra(ShopCategoryByIdActivity.INTENT_CATEGORY_ID, categoryId);
            intent.putExtra(ShopCategoryByIdActivity.INTENT_CATEGORY_NAME, categoryName);
            startActivity(intent);
        }
    }

    /**
     * Holds the name TextView of one inflated row, bound in the constructor.
     */
    static class ViewHolder {

        @Bind(R.id.tvShopClassName)
        TextView tvShopClassName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }





}
