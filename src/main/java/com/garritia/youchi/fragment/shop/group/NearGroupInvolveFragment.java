/*
 * Lists group buys fetched page by page from groupBuy/myJoinGroupBuys.json, refreshing on first
 * display and on pull, and appending the next page when scrolling stops at the bottom.
 * onCreateView binds the views, registers on the EventBus, starts the first refresh and attaches
 * the scroll trigger. One listener object serves both refresh and load, and its response callbacks
 * share currentPageNumber, groupStartShopVo and the adapter. Row actions open a scan screen, a
 * details screen or a leave-group dialog. A successful leave request posts ChangeGroupEvent, which
 * this fragment receives to delete that row. onDestroyView clears isRun before unbinding, so late
 * network callbacks leave the released views alone.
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
import com.bigkoo.alertview.AlertView;
import com.garritia.youchi.R;
import com.garritia.youchi.activity.LoginActivity;
import com.garritia.youchi.activity.shop.group.GroupScanActivity;
import com.garritia.youchi.activity.shop.group.ShopGroupDetailsActivity;
import com.garritia.youchi.adapter.recyclerView.shop.group.NearGroupInvolveAdapter;
import com.garritia.youchi.preferences.UserInfoPreference;
import com.garritia.youchi.ui.swiperefreshload.SwipeRefreshAndLoadLayout;
import com.garritia.youchi.utils.DialogUtil;
import com.garritia.youchi.utils.RecyclerDecorationUtil;
import com.garritia.youchi.utils.SwipeRefreshUtil;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.vo.event.ChangeGroupEvent;
import com.garritia.youchi.vo.shop.group.GroupDissolution;
import com.garritia.youchi.vo.shop.group.GroupStartShopVo;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 附近拼团：我参与的拼团
 */
public class NearGroupInvolveFragment extends Fragment {
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.srlContainer)
    SwipeRefreshAndLoadLayout srlContainer; // 下拉刷新和上拉加载的布局
    @Bind(R.id.NoData)
    ImageView noData;
    /**
     * Latest page response, from either a refresh or a load; onLoad reads its page info to decide
     * whether another page exists.
     */
    GroupStartShopVo groupStartShopVo;
    /**
     * Number of the last page requested: a refresh restarts it so the request sends 1, each load
     * pre-increments it, and a failure puts it back.
     */
    private int currentPageNumber = 0;
    /**
     * Response callbacks check this before touching views, because the views are unbound after
     * onDestroyView clears it.
     */
    private boolean isRun = true;
    /**
     * Replaced by a new instance on each successful refresh and null until the first one succeeds,
     * which keeps onLoad from doing anything before then.
     */
    private NearGroupInvolveAdapter nearGroupInvolveAdapter;
    NearGroupInvolveAdapterListner nearGroupInvolveAdapterListner;
    private LinearLayoutManager linearLayoutManager;
    NearGroupStartRefreshListener nearGroupStartRefreshListener;
    private int groupBuyId;// 拼团Id

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_shop_near_group_involve_item, container, false);
        ButterKnife.bind(this, rootView);
        // Set again here because onDestroyView clears it and the same fragment instance can build
        // its view again.
        isRun = true;

        // Paired with the unregister in onDestroyView; it lets onEventMainThread receive leave
        // notifications while the view exists.
        EventBus.getDefault().register(this);
        // 设置当前布局管理器
        linearLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        // 布局中间位置的横线
        recyclerView.addItemDecoration(new RecyclerDecorationUtil(getActivity().getApplicationContext()));
        recyclerView.setHasFixedSize(true);// 尽可能的优化
        // 第一次进入加载数据
        nearGroupStartRefreshListener = new NearGroupStartRefreshListener();
        // The first page is requested directly here, and later pull-to-refresh gestures call this
        // same method through the layout.
        nearGroupStartRefreshListener.onRefresh();
        srlContainer.setOnRefreshListener(nearGroupStartRefreshListener);// 下拉刷新加载
        // 通用配置
        SwipeRefreshUtil.downBasisConfiguration(srlContainer);// 上拉下拉通用方法
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {// 当屏幕停止滚动
                    // 判断屏幕显示的是否是底部
                    int lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();// 获取最后一个可见的view
                    // With 10 rows the last index is 9, and 9 >= 10 - 1 calls onLoad. With no rows
                    // the last visible position is RecyclerView.NO_POSITION (-1), and -1 >= 0 - 1
                    // also calls it, so onLoad relies on its own guards.
                    if (lastVisiblePosition >= (linearLayoutManager.getItemCount() - 1)) {// 自动加载
                        System.out.println("====自动加载");

                        nearGroupStartRefreshListener.onLoad();// 上拉加载
                    }
                }
            }
        });

        // Runs after the first request has been sent. When no user is stored it only starts the
        // login screen on top and leaves this fragment in place.
        isLogin();

        return rootView;
    }

    /**
     * 取消了拼团
     */
    public void onEventMainThread(ChangeGroupEvent event) {
        // Removes the row whose id matches the group left through onCanceClick. EventBus delivers
        // methods with this name on the main thread, so the adapter can be changed directly.
        nearGroupInvolveAdapter.deleteItem(event.getId());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause, so the analytics page time covers only the resumed
        // period.
        MobclickAgent.onPageStart("MainScreen"); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd( "MainScreen");//统计页面结束
        if (nearGroupInvolveAdapter != null) {
            // Redraws the rows from the adapter's current list whenever the fragment pauses after
            // an adapter exists.
            nearGroupInvolveAdapter.notifyDataSetChanged();
        }
        Log.e("到了","进来了");
    }

    @Override
    public void onDestroyView() {
        isRun = false;
        // isRun is cleared before this, so callbacks that arrive during teardown skip their view
        // work.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        // After this the bound view fields are null, as the ViewBinder's unbind shows.
        ButterKnife.unbind(this);
    }

    /**
     * 判断用户是否登录
     */
    public void isLogin() {
        // A null stored user means nobody is signed in.
        if (UserInfoPreference.getLoginUser(getActivity()) == null) {//跳转到登录页面
            Intent loginIntent = new Intent(getActivity(), LoginActivity.class);
            startActivity(loginIntent);
        }
    }

    /**
     * Receives the row actions reported by the adapter. Each action either starts another screen
     * with the group id as an extra or, for leaving, asks for confirmation first.
     */
    private class NearGroupInvolveAdapterListner implements NearGroupInvolveAdapter.OnItemClickListener {

        @Override
        public void onGOScanClick(int groupBuyId) {
            // 扫一扫页面
            Intent getProductDetail = new Intent(getActivity().getApplicationContext(), GroupScanActivity.class);
            // The group id travels under intent_group_id, the same key the details screen gets in
            // onItemClick.
            getProductDetail.putExtra("intent_group_id", groupBuyId);
            startActivity(getProductDetail);
        }

        @Override
        public void onCanceClick(final int groupBuyId) {
            // 退出拼团页面
            DialogUtil.showSingleOptionDialog(getActivity(), "退出团拼", "你确定你要退出这个团拼吗", "确定", new DialogUtil.OnPositiveListener() {
                @Override
                public void onPositiveClick(AlertView alertView) {
                    // Only a confirmed dialog reaches this request, and the captured groupBuyId is
                    // final so these anonymous listeners can use it.
                    Map<String, Object> parm = new HashMap<>();
                    parm.put("groupBuyId", groupBuyId);
                    HttpEngine.getInstance(getActivity())
                            .requestShop("groupBuy/cancelGroupBuy.json", parm, GroupDissolution.class,
                                    new Response.Listener() {
                                        @Override
                                        public void onResponse(Object response) {
                                            // 通知已退出该拼团
                                            EventBus.getDefault().post(new ChangeGroupEvent(groupBuyId));
                                        }
                                    }, new Response.ErrorListener() {

                                        @Override
                                        public void onErrorResponse(VolleyError error) {
                                            // A failed leave request keeps the row and shows the
                                            // error only while the view still exists.
                                            if (isRun) {
                                                ToastUtil.getResponseErrorMsg(getActivity(), error);
                                            }
                                        }
                                    });
                }
            }, "取消", new DialogUtil.OnCancelListener() {
                @Override
                public void onCancelClick(AlertView alertView) {
                }
            });
        }

        @Override
        public void onOtherUserClick(int groupBuyId) {
            // 看看其它参与用户的界面
        }

        @Override
        public void onItemClick(int id) {
            // 团拼详情页面
            Intent getProductDetail = new Intent(getActivity().getApplicationContext(), ShopGroupDetailsActivity.class);
            // The details screen gets the write-address flag together with the group id, whereas
            // the new-group list sends the other flag with a product id.
            getProductDetail.putExtra("intent_iswriteadress", ShopGroupDetailsActivity.INTENT_ISWRITEADRESS);
            getProductDetail.putExtra("intent_group_id", id);
            // 跳转到团拼详情页面
            startActivity(getProductDetail);
        }
    }
    /**
     * 下拉刷新和加载
     */
    class NearGroupStartRefreshListener implements SwipeRefreshAndLoadLayout.OnRefreshListener,
            SwipeRefreshAndLoadLayout.OnLoadListener {

        @Override
        public void onRefresh() {
            // Shows the refresh indicator at once, including for the first load started from
            // onCreateView.
            srlContainer.setRefreshing(true);
            // Saved so that a failed refresh can restore the page count that matches the rows
            // still on screen.
            final int previousPageNumber = currentPageNumber;
            // 第一次加载
            currentPageNumber = 0;
            Map<String, Object> params = new HashMap<>();
            // Resetting to 0 and then pre-incrementing always sends pageNo 1 and leaves the
            // counter at 1 for the next load.
            params.put("pageNo", ++currentPageNumber);// 当前分页
            // This list asks for 10 rows per page, while the new-group list asks for 20.
            params.put("pageSize", 10);// 每页显示的数据
            HttpEngine.getInstance(getActivity().getApplicationContext())
                    .requestShop("groupBuy/myJoinGroupBuys.json", params,
                            GroupStartShopVo.class, new Response.Listener() {

                                @Override
                                public void onResponse(Object response) {
                                    if (isRun) {
                                        groupStartShopVo = (GroupStartShopVo) response;

                                        srlContainer.setRefreshing(false);
                                        // An empty first page shows the no-data image and a
                                        // non-empty one hides it.
                                        if (groupStartShopVo.getContent().size()==0){
                                            noData.setVisibility(View.VISIBLE);
                                        } else {
                                            noData.setVisibility(View.GONE);
                                        }
                                        // 刷新数据，清空集合中的所有数据，并且刷新底部适配器
                                        if (nearGroupInvolveAdapter != null
                                                && nearGroupInvolveAdapter.getList() != null) {
                                            // Empties the previous adapter's rows and redraws them
                                            // before a fresh adapter built from this first page
                                            // takes its place.
                                            nearGroupInvolveAdapter.getList().clear();
                                            nearGroupInvolveAdapter.notifyDataSetChanged();
                                        }
                                        // 适配器绑定
                                        nearGroupInvolveAdapter = new NearGroupInvolveAdapter(getActivity().getApplicationContext(), groupStartShopVo);

                                        // Each new adapter gets its own listener instance, because
                                        // the old adapter's listener is not carried over.
                                        nearGroupInvolveAdapter.setOnItemClickListener(new NearGroupInvolveAdapterListner());
                                        // 设置适配器
                                        recyclerView.setAdapter(nearGroupInvolveAdapter);

                                    }
                                }
                            }, new Response.ErrorListener() {

                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    if (isRun) {
                                        ToastUtil.getResponseErrorMsg(getActivity().getApplicationContext(), error);
                                        srlContainer.setRefreshing(false);// 停止刷新
                                        LogUtils.e(error);
                                        // Back to the page count of the rows still shown, so the
                                        // next load continues after them.
                                        currentPageNumber = previousPageNumber;// 重置
                                    }
                                }
                            });
        }

        @Override
        public void onLoad() {
            // While a page request is pending, repeated stops at the bottom return here, so only
            // one load request runs at a time.
            if (srlContainer.isLoading()) {
                return;
            }
            // With no adapter there has been no successful refresh yet, so there is no page info
            // to go on.
            if (nearGroupInvolveAdapter != null
                    && nearGroupInvolveAdapter.getList() != null) {
                // Page info comes from whichever response arrived last, either the refresh or the
                // most recently loaded page.
                if (groupStartShopVo.getPageInfo().isLastPage()) {// 最后一页
                    ToastUtil.getToastMeg(getActivity().getApplicationContext(),
                            R.string.data_not_new);
                } else {// 不是最后一页
                    Map<String, Object> params = new HashMap<>();
                    // After a refresh leaves the counter at 1 this sends 2, then 3. The loading
                    // flag is set before the request, so the guard above blocks a second call.
                    params.put("pageNo", ++currentPageNumber);// 当前分页
                    srlContainer.setLoading(true);
                    params.put("pageSize", 10);// 每页显示的数据
                    HttpEngine.getInstance(getActivity().getApplicationContext())
                            .requestShop("groupBuy/myJoinGroupBuys.json", params,
                                    GroupStartShopVo.class, new Response.Listener() {

                                        @Override
                                        public void onResponse(Object response) {
                                            if (isRun) {
                                                srlContainer.setLoading(false);
                                                groupStartShopVo = (GroupStartShopVo) response;

                                                // Appends this page's rows to the existing adapter
                                                // instead of replacing it.
                                                nearGroupInvolveAdapter.addVo(groupStartShopVo);
                                            }
                                        }
                                    }, new Response.ErrorListener() {

                                        @Override
                                        public void onErrorResponse(
                                                VolleyError error) {
                                            if (isRun) {
                                                srlContainer.setLoading(false);
                                                ToastUtil.getResponseErrorMsg(getActivity().getApplicationContext(), error);
                                                // If page 3 fails the counter drops from 3 to 2, so
                                                // the next trigger asks for page 3 again.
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
