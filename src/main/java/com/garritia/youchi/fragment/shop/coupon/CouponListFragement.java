/*
 * Shows a paged list of shop coupons in one of two modes, chosen by a fragment argument that also
 * picks the request path. onCreateView binds the views, subscribes to events and hands one
 * OnRefreshListener both the pull-to-refresh and the load-more gestures: refresh fetches page 1
 * and builds a new adapter, load-more fetches the next page and appends it. An isRun flag, shared
 * with the click listener, makes network callbacks return early once the view is destroyed. A
 * successful coupon claim from the newest-coupon list posts an event that makes a my-coupon list
 * refresh.
 */
package com.garritia.youchi.fragment.shop.coupon;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.apkfuns.logutils.LogUtils;
import com.bigkoo.alertview.AlertView;
import com.garritia.youchi.R;
import com.garritia.youchi.adapter.recyclerView.shop.coupon.CouponListAdapter;
import com.garritia.youchi.ui.swiperefreshload.SwipeRefreshAndLoadLayout;
import com.garritia.youchi.utils.DialogUtil;
import com.garritia.youchi.utils.DimensionUtil;
import com.garritia.youchi.utils.SwipeRefreshUtil;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.vo.event.ShopCouponListLoadEvent;
import com.garritia.youchi.vo.shop.ShopCouponItemVo;
import com.garritia.youchi.vo.shop.ShopCouponVo;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 优惠券列表
 */
public class CouponListFragement extends Fragment {
    /** 传进来的Fragment界面类型 */
    public static final String ARGUMENT_FRAGMENT_TYPE = "argument_fragment_type";
    /** 最新优惠券 */
    public static final String FRAGMENT_TYPE_NEW = "fragment_type_new";
    /** 我的优惠券 */
    public static final String FRAGMENT_TYPE_MY = "fragment_type_my";

    /**
     * Filled by the view binder when ButterKnife.bind runs and cleared by ButterKnife.unbind in
     * onDestroyView.
     */
    @Bind(R.id.srlContainer)
    SwipeRefreshAndLoadLayout srlContainer;// 刷新和加载布局
    @Bind(R.id.rvList)
    RecyclerView rvList;// 垂直列表

    /**
     * Relative request path chosen in onCreateView and copied into the listener.
     */
    private String url;// 地址
    private String fragmentType;// Fragment界面类型
    /**
     * Single object that serves both refresh and load gestures and holds the paging state.
     */
    private OnRefreshListener onRefreshListener;// 刷新监听和加载监听

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_coupon_list, container, false);
        // Must run before rvList and srlContainer are used below, since they are null until bound.
        ButterKnife.bind(this, rootView);

        // Registered here and unregistered in onDestroyView, so each view creation pairs with one
        // destruction; onEventMainThread receives the refresh events.
        EventBus.getDefault().register(this);// 订阅事件

        String fragmentType = getArguments().getString(ARGUMENT_FRAGMENT_TYPE);
        // An empty or unrecognised type matches neither branch and leaves url unset.
        if (!TextUtils.isEmpty(fragmentType)) {
            if (fragmentType.equalsIgnoreCase(FRAGMENT_TYPE_NEW)) {
                url = "coupon/getCouponList.json";
            } else if (fragmentType.equalsIgnoreCase(FRAGMENT_TYPE_MY)) {
                url = "coupon/getUserCouponList.json";
            }
        }

        // 包含数据的RecyclerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);// 设置为垂直排列方式
        rvList.setLayoutManager(layoutManager);

        // 设置RecyclerView DIY的外边距
        rvList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Top gets the shared item margin, left and right get 13 converted by dp2px, and
                // bottom gets nothing, so rows are spaced only from above.
                int margin = getActivity().getApplicationContext().getResources()
                        .getDimensionPixelSize(R.dimen.public_item_margin);
                int leftMargin = DimensionUtil.dp2px(getActivity().getApplicationContext(), 13);
                outRect.set(leftMargin, margin, leftMargin, 0);
            }
        });

        // 第一次加载
        onRefreshListener = new OnRefreshListener(getActivity().getApplicationContext(), srlContainer, rvList);
        // isRun must be true before the first request, or its callbacks would return without
        // showing anything.
        onRefreshListener.setIsRun(true);
        onRefreshListener.setUrl(url);
        onRefreshListener.setActivity(getActivity());
        onRefreshListener.setFragmentType(fragmentType);
        // The first page is requested right away, before the layout's listeners and configuration
        // are attached below.
        onRefreshListener.onRefresh();// 刷新

        // The same listener answers the pull-down gesture with onRefresh and the load gesture with
        // onLoad.
        srlContainer.setOnRefreshListener(onRefreshListener);
        srlContainer.setOnLoadListener(onRefreshListener);

        SwipeRefreshUtil.initBasisConfiguration(srlContainer);

        return rootView;
    }

    /**
     * 刷新列表
     */
    public void onEventMainThread(ShopCouponListLoadEvent shopCouponListLoadEvent) {
        // Refreshes only when the event targets the my-coupon list and this fragment shows that
        // list; both comparisons ignore case.
        if (shopCouponListLoadEvent.getFragementType().equalsIgnoreCase(FRAGMENT_TYPE_MY)
                && FRAGMENT_TYPE_MY.equalsIgnoreCase(onRefreshListener.framgnetType)) {
            onRefreshListener.onRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page statistics are started here and ended in onPause under the same page name, so the
        // two calls must stay paired.
        MobclickAgent.onPageStart("MainScreen"); // 统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MainScreen"); // 统计页面结束，"MainScreen"为页面名称
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);// 注销订阅事件
        // Cleared before unbinding so any request still in flight finds isRun false and returns
        // without touching the detached views or the click listener's adapter.
        onRefreshListener.setIsRun(false);
        ButterKnife.unbind(this);
    }

    /**
     * 刷新监听和加载监听
     */
    private static class OnRefreshListener implements SwipeRefreshAndLoadLayout.OnRefreshListener, SwipeRefreshAndLoadLayout.OnLoadListener {
        /**
         * Holds the paging state for one list: url and type set once before the first refresh, the
         * last page number requested, the latest response and the current adapter.
         */
        private Activity activity;
        private Context context;
        private boolean isRun;// 正在运行标志
        private String url;// 地址
        private String framgnetType;// fragment界面类型
        private SwipeRefreshAndLoadLayout srlContainer;// 刷新和加载布局
        private RecyclerView rvList;
        /**
         * Number of the last page requested; 0 before any request, set to 1 by each refresh and
         * raised by one per load.
         */
        private int currentPagerNumber = 0;// 当前页码
        /**
         * Latest response; onLoad reads its page info to decide whether another page exists.
         */
        private ShopCouponVo shopCouponVo;// 优惠券数据
        private CouponListAdapter couponListAdapter;
        private CouponListAdapterListener couponListAdapterListener;

        public OnRefreshListener(Context context, SwipeRefreshAndLoadLayout srlContainer, RecyclerView rvList) {
            this.srlContainer = srlContainer;
            this.rvList = rvList;
            this.context = context;
        }

        public void setActivity(Activity activity) {
            this.activity = activity;
        }

        /**
         * Also pushes the flag to the click listener if one exists; a listener built later takes
         * isRun's value at construction.
         */
        public void setIsRun(boolean isRun) {
            this.isRun = isRun;
            if (couponListAdapterListener != null) {
                couponListAdapterListener.isRun = isRun;
            }
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setFragmentType(String framgnetType) {
            this.framgnetType = framgnetType;
        }

        @Override
        public void onRefresh() {
            srlContainer.setRefreshing(true);// 设置为正在刷新状态
            // Example: after pages 1 to 3 are shown the counter is 3; refresh requests page 1 and
            // sets it to 1, and a failure restores 3.
            final int previousPagerNumber = currentPagerNumber;
            currentPagerNumber = 0;
            Map<String, Object> params = new HashMap<String, Object>();
            // Pre-increment from 0, so the request always asks for page 1.
            params.put("pageNo", ++currentPagerNumber);
            HttpEngine.getInstance(context).requestShop(url, params, ShopCouponVo.class, new Response.Listener() {
                        @Override
                        public void onResponse(Object response) {
                            // Drops the response once the fragment's view is gone.
                            if (!isRun) {
                                return;
                            }

                            shopCouponVo = ((ShopCouponVo) response);

                            srlContainer.setRefreshing(false); // 刷新完毕
                            // Empties the old adapter before it is replaced, so the old list shows
                            // no stale rows.
                            if (couponListAdapter != null && couponListAdapter.getList() != null) {
                                couponListAdapter.getList().clear();
                                couponListAdapter.notifyDataSetChanged();
                            }

                            // Only the newest-coupon mode gets a click listener; the my-coupon
                            // adapter is built without one.
                            if (framgnetType.equalsIgnoreCase(FRAGMENT_TYPE_NEW)) {
                                couponListAdapter = new CouponListAdapter(context, shopCouponVo, "adapter_tyle_new_coupon");
                                couponListAdapterListener = new CouponListAdapterListener(activity, couponListAdapter, isRun);
                                couponListAdapter.setOnItemClickListener(couponListAdapterListener);
                            } else if (framgnetType.equalsIgnoreCase(FRAGMENT_TYPE_MY)) {
                                couponListAdapter = new CouponListAdapter(context, shopCouponVo, "adapter_tyle_my_coupon");
                            }

                            // A new adapter is set on every successful refresh, dropping earlier
                            // pages.
                            rvList.setAdapter(couponListAdapter);
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            if (!isRun) {
                                return;
                            }

                            ToastUtil.getResponseErrorMsg(context, error);
                            srlContainer.setRefreshing(false); // 刷新失败
                            LogUtils.e(error);
                            // After a failed refresh the counter returns to its previous value, so
                            // the next page load continues after the pages already shown.
                            currentPagerNumber = previousPagerNumber;// 恢复页码
                        }
                    }
            );
        }

        @Override
        public void onLoad() {
            // No adapter or list means no refresh has succeeded yet, so there is nothing to append
            // to.
            if (couponListAdapter == null || couponListAdapter.getList() == null) {
                srlContainer.setLoading(false); // 还没有列表数据，当作加载失败的情况来处理
            } else {
                srlContainer.setLoading(true);
                // Relies on the page info of the most recent response, whether from a refresh or a
                // load.
                if (shopCouponVo.getPageInfo().isLastPage()) { // 如果是最后一页了，则直接让检索内容停止
                    ToastUtil.getToastMeg(context, R.string.data_not_new);
                    srlContainer.setLoading(false);
                } else { // 若还不是最后一页，则继续加载
                    Map<String, Object> params = new HashMap<String, Object>();
                    // Raised before the request; the error branch lowers it again, so with the
                    // counter at 2 a failed request for page 3 leaves it at 2.
                    params.put("pageNo", ++currentPagerNumber);
                    HttpEngine.getInstance(context).request(url, params, ShopCouponVo.class, new Response.Listener() {
                                @Override
                                public void onResponse(Object response) {
                                    if (!isRun) {
                                        return;
                                    }

                                    srlContainer.setLoading(false); // 加载完毕
                                    shopCouponVo = ((ShopCouponVo) response);
                                    // Appends the page's items to the current adapter instead of
                                    // replacing it.
                                    couponListAdapter.addVo(shopCouponVo);// 追加数据
                                }
                            }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    if (!isRun) {
                                        return;
                                    }

                                    ToastUtil.getResponseErrorMsg(context, error);
                                    currentPagerNumber--;// 发生错误，页码回退
                                    srlContainer.setLoading(false); // 加载失败
                                }
                            }
                    );
                }
            }
        }
    }

    /**
     * 获取优惠券点击监听
     */
    private static class CouponListAdapterListener implements CouponListAdapter.OnItemClickListener {
        private Activity activity;
        /**
         * The adapter whose row is updated after a successful claim.
         */
        private CouponListAdapter adapter;
        /**
         * This starts true because the adapter is only built after the guard passes, and goes
         * false when the fragment's view is destroyed.
         */
        private boolean isRun;

        public CouponListAdapterListener(Activity activity, CouponListAdapter adapter, boolean isRun) {
            this.activity = activity;
            this.isRun = isRun;
            this.adapter = adapter;
        }

        @Override
        public void usingCouponClick(ShopCouponItemVo shopCouponItemVo, final int position) {
            final AlertView dialog = DialogUtil.showLoadingDialog(activity, "正在获取中");// 弹出提示框
            Map<String, Object> params = new HashMap<>();
            // Only the coupon id is sent with the claim request.
            params.put("couponId", shopCouponItemVo.getCouponId());
            HttpEngine.getInstance(activity.getApplicationContext()).requestShop("coupon/receiveCoupon.json", params, Object.class, new Response.Listener() {
                        @Override
                        public void onResponse(Object response) {
                            if (!isRun) {
                                return;
                            }

                            adapter.updateItemGetCoupon(position);
                            // Posts the event that makes any registered my-coupon list fragment
                            // refresh and show the claimed coupon.
                            EventBus.getDefault().post(new ShopCouponListLoadEvent(FRAGMENT_TYPE_MY));
                            dialog.dismiss();
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            if (!isRun) {
                                return;
                            }

                            ToastUtil.getResponseErrorMsg(activity.getApplicationContext(), error);
                            // Closed here as on success, after the error toast.
                            dialog.dismiss();
                        }
                    }
            );
        }

    }

}
