/*
 * Shows shop categories as swipeable tabs. onCreate fetches the top-level categories from the shop
 * service and builds one tab title and one ShopClassFragment for each. It then gives both lists to
 * a ShopTagFragmentAdapter on the ViewPager and links the TabLayout to it. A loading dialog stays
 * up until the request succeeds or fails. The 'all' text view opens AllShopProductActivity.
 */
package com.garritia.youchi.activity.shop.category;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bigkoo.alertview.AlertView;
import com.garritia.youchi.R;
import com.garritia.youchi.activity.base.BaseActivity;
import com.garritia.youchi.activity.shop.product.AllShopProductActivity;
import com.garritia.youchi.adapter.viewpager.shop.ShopTagFragmentAdapter;
import com.garritia.youchi.fragment.shop.shopclass.ShopClassFragment;
import com.garritia.youchi.utils.DialogUtil;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.vo.shop.ShopCategoryList;
import com.garritia.youchi.vo.shop.ShopCategoryVo;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopClass2Activity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    @Bind(R.id.allshop)
    TextView allshop;


    /**
     * These parallel lists are appended together in the response loop, so entry i of titleList
     * names fragment i; both go to the pager adapter.
     */
    private List<Fragment> fragmentList;
    private List<String> titleList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_class2);

        ButterKnife.bind(this);

        // Tells the Umeng push SDK that the app has started.
        PushAgent.getInstance(getApplicationContext()).onAppStart();


        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        titleList = new ArrayList<>();
        fragmentList = new ArrayList<>();
        // The dialog is final so both callbacks can reach it, and each path through them dismisses
        // it.
        final AlertView dialog = DialogUtil.showLoadingDialog(this, "正在加载数据..");
        Map<String, Object > params = new HashMap<>();
        // The request sends an empty parameter map. Volley calls the listeners later on the main
        // thread, so the callbacks can touch the views directly, and the tabs stay empty until
        // then.
        HttpEngine.getInstance(getApplicationContext()).requestShop("category/getCategoryPar.json", params, ShopCategoryVo.class, new Response.Listener<ShopCategoryVo>() {
            @Override
            public void onResponse(ShopCategoryVo shopCategoryVo) {

                // A null body or null content is treated as no data: the dialog closes, no tabs or
                // pages are built and no message is shown.
                if (shopCategoryVo == null || shopCategoryVo.getContent() == null) {
                    dialog.dismiss();
                    return;
                }
                for (int i = 0; i < shopCategoryVo.getContent().size(); i++) {

                    ShopCategoryList shopCategoryList = shopCategoryVo.getContent().get(i);

                    titleList.add(shopCategoryList.getCategoryName());
                    fragmentList.add(ShopClassFragment.newFragmentObject(shopCategoryList));
                    // Each category gets a tab labelled with the title just added, so tab i
                    // matches page i.
                    tabLayout.addTab(tabLayout.newTab().setText(titleList.get(i)));
                }

                ShopTagFragmentAdapter shopTagFragmentAdapter = new ShopTagFragmentAdapter(getSupportFragmentManager(), titleList, fragmentList);
                viewPager.setAdapter(shopTagFragmentAdapter);
                tabLayout.setupWithViewPager(viewPager);
                tabLayout.setTabsFromPagerAdapter(shopTagFragmentAdapter);
                dialog.dismiss();
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the dialog is closed and the Volley error is handed to ToastUtil.
                dialog.dismiss();
                ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
            }
        });

    }

    @OnClick(R.id.allshop)
    public void allOnClick(){
        Intent intent = new Intent(getApplicationContext(), AllShopProductActivity.class);
        startActivity(intent);

    }

}
