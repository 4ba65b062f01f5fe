/*
 * Lists new group-buy products fetched page by page from groupBuy/getNewGroupBuyProductList.json.
 * It refreshes on first display and on pull, and appends the next page when scrolling stops at the
 * bottom. A single NearGroupNewRefreshListener serves both refresh and load, sharing
 * currentPageNumber, groupNewShopVo and the adapter with its response callbacks. Tapping a row
 * opens either the address-confirmation screen or the details screen with the product id. isRun is
 * cleared in onDestroyView before unbinding, which keeps late responses away from the released
 * views.
 */
package com.garritia.youchi.fragment.shop.group;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.apkfuns.logutils.LogUtils;
import com.garritia.youchi.R;
import com.garritia.youchi.activity.shop.group.GroupConfirmAddressActivity;
import com.garritia.youchi.activity.shop.group.ShopGroupDetailsActivity;
import com.garritia.youchi.adapter.recyclerView.shop.group.NearGroupNewAdapter;
import com.garritia.youchi.ui.swiperefreshload.SwipeRefreshAndLoadLayout;
import com.garritia.youchi.utils.RecyclerDecorationUtil;
import com.garritia.youchi.utils.SwipeRefreshUtil;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.vo.shop.group.GroupNewShopVo;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 附近拼团：新开团
 */
public class NearGroupNewFragment extends Fragment {
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.srlContainer)
    SwipeRefreshAndLoadLayout srlContainer; // 下拉刷新和上拉加载的布局
    @Bind(R.id.NoData_New)
    ImageView noData_New;
    /**
     * Holds the most recent response, whether from a refresh or a load; its page info decides
     * whether onLoad asks for more.
     */
    GroupNewShopVo groupNewShopVo;
    /**
     * Refresh restarts this counter so the request sends 1, each load adds one before sending, and
     * a failure restores it.
     */
    private int currentPageNumber = 0;
    /**
     * Cleared in onDestroyView, so callbacks arriving after the views are unbound skip their view
     * work.
     */
    private boolean isRun = true;
    private NearGroupNewAdapter nearGroupNewAdapter;
    NearGroupNewAdapterListner nearGroupNewAdapterListner;
    private LinearLayoutManager linearLayoutManager;
    NearGroupNewRefreshListener nearGroupNewRefreshListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_shop_near_group_new_item, container, false);
        ButterKnife.bind(this, rootView);
        // Set again here so a rebuilt view of the same fragment accepts responses after an earlier
        // onDestroyView.
        isRun = true;
        // 设置当前布局管理器
        linearLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        // 布局中间位置的横线
        recyclerView.addItemDecoration(new RecyclerDecorationUtil(getActivity().getApplicationContext()));
        recyclerView.setHasFixedSize(true);// 尽可能的优化
        // 第一次进入加载数据
        nearGroupNewRefreshListener = new NearGroupNewRefreshListener();
        // Requests the first page before the listener is handed to the layout for later pull
        // gestures.
        nearGroupNewRefreshListener.onRefresh();
        srlContainer.setOnRefreshListener(nearGroupNewRefreshListener);// 下拉刷新加载
        // 通用配置
        SwipeRefreshUtil.downBasisConfiguration(srlContainer);// 上拉下拉通用方法
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {// 当屏幕停止滚动
                    // 判断屏幕显示的是否是底部
                    int lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();// 获取最后一个可见的view
                    // With 20 rows the last index 19 meets 20 - 1 and triggers a load. An empty
                    // list gives -1 >= -1 and also calls onLoad, whose guards then decide.
                    if (lastVisiblePosition >= (linearLayoutManager.getItemCount() - 1)) {// 自动加载
                        System.out.println("====自动加载");

                        nearGroupNewRefreshListener.onLoad();// 上拉加载
                    }
                }
            }
        });

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause, so the analytics timing brackets the resumed period.
        MobclickAgent.onPageStart("MainScreen"); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd( "MainScreen");//统计页面结束
    }

    @Override
    public void onDestroyView() {
        // Cleared before the views are unbound, so any response arriving afterwards leaves them
        // alone.
        isRun = false;
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Turns row taps into screen starts, passing the product id to the target screen under
     * intent_product_id.
     */
    private class NearGroupNewAdapterListner implements NearGroupNewAdapter.OnItemClickListener {

        @Override
        public void onSureStartClick(int productId) {
            // 需要把商品Id跳转到确认收货地址页面
            Intent getProductDetail = new Intent(getActivity().getApplicationContext(), GroupConfirmAddressActivity.class);
            getProductDetail.putExtra("intent_product_id", productId);
            startActivity(getProductDetail);
        }

        @Override
        public void onItemClick(int productId) {
            // 团拼详情页面
            Intent getProductDetail = new Intent(getActivity().getApplicationContext(), ShopGroupDetailsActivity.class);
            getProductDetail.putExtra("intent_product_id", productId);
            // Sends the other flag than the joined-groups list, together with a product id rather
            // than a group id.
            getProductDetail.putExtra("intent_iswriteadress", ShopGroupDetailsActivity.INTENT_ISNOTWRITEADRESS);

            startActivity(getProductDetail);
        }
    }
    class NearGroupNewRefreshListener implements SwipeRefreshAndLoadLayout.OnRefreshListener,
            SwipeRefreshAndLoadLayout.OnLoadListener {

        @Override
        public void onRefresh() {
            // Shows the refresh indicator straight away, including for the first load from
            // onCreateView.
            srlContainer.setRefreshing(true);
            // 第一次加载
            final int previousPageNumber = currentPageNumber;
            currentPageNumber = 0;
            Map<String, Object> params = new HashMap<>();
            // Zero and then pre-increment means pageNo is always 1 here, and the counter is left
            // at 1.
            params.put("pageNo", ++currentPageNumber);// 当前分页
            // This list uses 20 rows per page, and onLoad must send the same size.
            params.put("pageSize", 20);// 每页显示的数据
            HttpEngine.getInstance(getActivity().getApplicationContext())
                    .requestShop("groupBuy/getNewGroupBuyProductList.json", params,
                            GroupNewShopVo.class, new Response.Listener() {

                                @Override
                                public void onResponse(Object response) {
                                    if (isRun) {
                                        groupNewShopVo = (GroupNewShopVo) response;

                                        srlContainer.setRefreshing(false);
                                        // Toggles the no-data image: visible when the first page
                                        // is empty, hidden otherwise.
                                        if (groupNewShopVo.getContent().size()==0){
                                            noData_New.setVisibility(View.VISIBLE);
                                            Log.e("到了","进来了");
                                        } else {
                                            noData_New.setVisibility(View.GONE);
                                        }
                                        // 刷新数据，清空集合中的所有数据，并且刷新底部适配器
                                        if (nearGroupNewAdapter != null
                                                && nearGroupNewAdapter.getList() != null) {
                                            // Clears and redraws the old adapter's rows before a
                                            // new adapter built from this page replaces it.
                                            nearGroupNewAdapter.getList().clear();
                                            nearGroupNewAdapter.notifyDataSetChanged();
                                        }
                                        // 适配器绑定
                                        nearGroupNewAdapter = new NearGroupNewAdapter(getActivity().getApplicationContext(), groupNewShopVo);

                                        // Each new adapter gets a fresh click listener.
                                        nearGroupNewAdapter.setOnItemClickListener(new NearGroupNewAdapterListner());
                                        // 设置适配器
                                        recyclerView.setAdapter(nearGroupNewAdapter);

                                    }
                                }
                            }, new Response.ErrorListener() {

                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    if (isRun) {
                                        ToastUtil.getResponseErrorMsg(getActivity().getApplicationContext(), error);
                                        srlContainer.setRefreshing(false);// 停止刷新
                                        LogUtils.e(error);
                                        currentPageNumber = previousPageNumber;// 重置
                                    }
                                }
                            });
        }

        @Override
        public void onLoad() {
            // Does nothing while a page is pending, or until a successful refresh has built the adapter.
            if (!srlContainer.isLoading() && nearGroupNewAdapter != null
                    && nearGroupNewAdapter.getList() != null) {
                // The page info checked here comes from the last response received, so after page
                // 3 loads it describes page 3.
                if (groupNewShopVo.getPageInfo().isLastPage()) {// 最后一页
                    ToastUtil.getToastMeg(getActivity().getApplicationContext(),
                            R.string.data_not_new);
                } else {// 不是最后一页
                    Map<String, Object> params = new HashMap<>();
                    // Following a refresh this sends 2, then 3. The loading flag is raised right
                    // after, so the guard above rejects overlapping calls.
                    params.put("pageNo", ++currentPageNumber);// 当前分页
                    srlContainer.setLoading(true);
                    params.put("pageSize", 20);// 每页显示的数据
                    HttpEngine.getInstance(getActivity().getApplicationContext())
                            .requestShop("groupBuy/getNewGroupBuyProductList.json", params,
                                    GroupNewShopVo.class, new Response.Listener() {

                                        @Override
                                        public void onResponse(Object response) {
                                            if (isRun) {
                                                srlContainer.setLoading(false);
                                                groupNewShopVo = (GroupNewShopVo) response;

                                                // Appends to the current adapter instead of
                                                // replacing it, so earlier pages stay on screen.
                                                nearGroupNewAdapter.addVo(groupNewShopVo);// 装载数据
                                            }
                                        }
                                    }, new Response.ErrorListener() {

                                        @Override
                                        public void onErrorResponse(
                                                VolleyError error) {
                                            if (isRun) {
                                                srlContainer.setLoading(false);
                                                ToastUtil.getResponseErrorMsg(getActivity().getApplicationContext(), error);
                                                // A failed page 4 returns the counter from 4 to 3,
                                                // so the next bottom stop requests page 4 again.
                                                currentPageNumber--;// 当前页恢复原样
                                                LogUtils.e(error);
                                            }
                                        }
                                    });
                }
            }
        }

    }

}
