/*
 * Shows one tab of shop orders as a paged list with pull-to-refresh and load-more, and carries out
 * the order actions that list rows trigger. onCreateView reads the tab type from the arguments,
 * wires the list to one listener, registers with EventBus and loads page one. OnRefreshListener
 * owns the adapter, the page counter and the last response, while OrderItemAdapterListener turns
 * row clicks into confirm dialogs, server requests or new activities. Actions that change an order
 * post MainShopOrderListLoadEvent, which this fragment and any other registered instance of it
 * answer by reloading from page one. The isRun flag keeps late network callbacks away from views
 * released in onDestroyView.
 */
package com.garritia.youchi.fragment.shop.order;

import android.content.Context;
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

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.apkfuns.logutils.LogUtils;
import com.bigkoo.alertview.AlertView;
import com.garritia.youchi.R;
import com.garritia.youchi.activity.shop.details.ShopOrderActivity;
import com.garritia.youchi.activity.shop.order.CancelOrderActivity;
import com.garritia.youchi.activity.shop.order.CancelOrderReturnMoneyActivity;
import com.garritia.youchi.adapter.recyclerView.shop.order.OrderItemAdapter;
import com.garritia.youchi.ui.swiperefreshload.SwipeRefreshAndLoadLayout;
import com.garritia.youchi.utils.DialogUtil;
import com.garritia.youchi.utils.SwipeRefreshUtil;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.pay.AlipayUtil;
import com.garritia.youchi.utils.pay.WXpayUtil;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.vo.enumModel.PayStateEnum;
import com.garritia.youchi.vo.event.MainShopOrderListLoadEvent;
import com.garritia.youchi.vo.event.ShopCancelOrderEvent;
import com.garritia.youchi.vo.shop.ShopMyOrderItemVo;
import com.garritia.youchi.vo.shop.ShopMyOrderVo;
import com.garritia.youchi.vo.shop.ShopNowItPayVo;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * Must be created with an arguments Bundle whose ARGUMENT_ORDER_TYPE entry is one of the three
 * FRAGMENT_ORDER_TYPE_ constants, or onCreateView throws.
 */
public class OrderListFragment extends Fragment {
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.srlContainer)
    SwipeRefreshAndLoadLayout srlContainer;


    public static final String ARGUMENT_ORDER_TYPE = "fragment_order_type";

    // 全部
    public static final String FRAGMENT_ORDER_TYPE_ALL = "fragment_order_type_all";

    // 待支付
    public static final String FRAGMENT_ORDER_TYPE_AWAIT = "fragment_order_type_await";

    // 待评论
    public static final String FRAGMENT_ORDER_TYPE_COMMENT = "fragment_order_type_comment";

    // 请求url
    private String url;

    // 定位 fragment 用
    private String fragmentType;

    // 刷新 list 用
    private OnRefreshListener onRefreshListener;

    // 全部:0, 待支付:1, 待评论:2
    private int actionType;

    // 视图销毁后设为false, 请求回调中不再更新界面
    private boolean isRun = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets the two onEventMainThread handlers receive reload events.
        // onCreateView registers it and onDestroyView unregisters it.
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_category_item, container, false);
        // Fills recyclerView and srlContainer, so it must run before the setup below touches them.
        ButterKnife.bind(this, view);
        // Set back to true because a fragment kept by its manager can get a new view after
        // onDestroyView cleared the flag.
        isRun = true;

        fragmentType = getArguments().getString(ARGUMENT_ORDER_TYPE);

        // Matching ignores case, so "fragment_order_type_AWAIT" still gives 1. A missing or
        // unknown type stops with a RuntimeException instead of falling back to the all-orders
        // tab.
        if (fragmentType == null) {
            throw new RuntimeException("没有指定fragment类型");
        } else if (fragmentType.equalsIgnoreCase(FRAGMENT_ORDER_TYPE_ALL)) {
            actionType = 0;
        } else if (fragmentType.equalsIgnoreCase(FRAGMENT_ORDER_TYPE_AWAIT)) {
            actionType = 1;
        } else if (fragmentType.equalsIgnoreCase(FRAGMENT_ORDER_TYPE_COMMENT)) {
            actionType = 2;
        } else {
            throw new RuntimeException("没有找到fragment类型");
        }

        // 设置请求url
        url = "order/getMyOrderList.json";

        // 初始化组件
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        // All three tabs share the same url; only the actionType sent with each request tells the
        // server which orders to return.
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Gives every row a bottom gap of public_item_margin pixels and no other offset, so rows
        // are spaced below one another.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int space = getActivity().getApplicationContext().getResources().getDimensionPixelSize(R.dimen.public_item_margin);
                outRect.set(0, 0, 0, space);
            }
        });
        // One listener serves both pull-to-refresh and load-more, so both gestures share its page
        // counter, adapter and last response.
        onRefreshListener = new OnRefreshListener();
        srlContainer.setOnRefreshListener(onRefreshListener);
        srlContainer.setOnLoadListener(onRefreshListener);
        SwipeRefreshUtil.initBasisConfiguration(srlContainer);
        // Registered only after onRefreshListener exists, because both event handlers call it
        // directly.
        EventBus.getDefault().register(this);
        // First load: fetches page one and builds the adapter when it arrives.
        onRefreshListener.onRefresh();

        return view;
    }

    /**
     * EventBus dispatches by this method name on the main thread, so the view calls inside
     * onRefresh run on the UI thread.
     */
    public void onEventMainThread(MainShopOrderListLoadEvent mainShopOrderListLoadEvent) {
        onRefreshListener.onRefresh();
    }

    /**
     * A cancellation finished elsewhere also reloads the list from page one.
     */
    public void onEventMainThread(ShopCancelOrderEvent shopCancelOrderEvent) {
        onRefreshListener.onRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng matches this with onPageEnd in onPause by the same page name, so the two strings
        // must stay equal.
        MobclickAgent.onPageStart("MainScreen"); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MainScreen");
    }

    @Override
    public void onDestroyView() {
        // isRun is cleared and the fragment unregistered before ButterKnife.unbind nulls the
        // views, so pending responses and reload events no longer reach them.
        isRun = false;
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
        super.onDestroyView();
    }

    /**
     * Loads the list: onRefresh replaces everything with page one, onLoad appends the next page.
     * Pages hold 10 orders and are numbered from 1.
     */
    private class OnRefreshListener implements SwipeRefreshAndLoadLayout.OnRefreshListener,
            SwipeRefreshAndLoadLayout.OnLoadListener {

        /**
         * Stays null until the first refresh succeeds; onLoad does nothing while it is null.
         */
        private OrderItemAdapter orderItemAdapter;
        /**
         * Number of the last page asked for; it is rolled back when a request fails so the next
         * load asks for the same page again.
         */
        private int currentPagerNumber;
        /**
         * Latest page response; its pageInfo decides whether onLoad may ask for another page.
         */
        private ShopMyOrderVo shopMyOrderVo;

        /**
         * Taken once when onCreateView builds the listener, while the activity is attached; the
         * application context outlives the fragment.
         */
        private Context context = getActivity().getApplicationContext();

        @Override
        public void onRefresh() {
            srlContainer.setRefreshing(true);
            // Kept so a failed refresh can roll back. Example: after pages 1 to 3 are shown, the
            // counter is 3; the refresh asks for page 1, and on failure the counter returns to 3,
            // so the next load asks for page 4, matching the old list still on screen.
            final int previousPagerNumber = currentPagerNumber;
            currentPagerNumber = 0;
            Map<String, Object> params = new HashMap<>();
            // Reset to 0 and pre-incremented, so a refresh always requests page 1 and leaves the
            // counter at 1.
            params.put("pageNo", ++currentPagerNumber);
            params.put("pageSize", 10);
            params.put("actionType", actionType);

            HttpEngine.getInstance(context).requestShop(url, params, ShopMyOrderVo.class, new Response.Listener<ShopMyOrderVo>() {
                @Override
                public void onResponse(ShopMyOrderVo response) {
                    if (isRun) {
                        shopMyOrderVo = response;
                        srlContainer.setRefreshing(false);
                        // The old adapter is emptied and notified before a new one takes its
                        // place.
                        if (orderItemAdapter != null && orderItemAdapter.getList() != null) {
                            orderItemAdapter.getList().clear();
                            orderItemAdapter.notifyDataSetChanged();
                        }
                        // A new adapter and click listener are built on each successful refresh,
                        // seeded with page one.
                        orderItemAdapter = new OrderItemAdapter(context, shopMyOrderVo);
                        orderItemAdapter.setOnItemClickListener(new OrderItemAdapterListener());
                        recyclerView.setAdapter(orderItemAdapter);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (isRun) {
                        ToastUtil.getResponseErrorMsg(context, error);
                        srlContainer.setRefreshing(false);
                        LogUtils.e(error);
                        currentPagerNumber = previousPagerNumber;
                    }
                }
            });
        }

        @Override
        public void onLoad() {
            if (orderItemAdapter != null && orderItemAdapter.getList() != null) {
                srlContainer.setLoading(true);
                // Decided by the most recent response, whether it came from a refresh or an
                // earlier load.
                if (shopMyOrderVo.getPageInfo().isLastPage()) {
                    ToastUtil.getToastMeg(context, R.string.data_not_new);
                    srlContainer.setLoading(false);
                } else {
                    Map<String, Object> params = new HashMap<>();
                    // Example: with pages 1 and 2 shown the counter is 2, so this asks for page 3
                    // and leaves the counter at 3.
                    params.put("pageNo", ++currentPagerNumber);
                    params.put("pageSize", 10);
                    params.put("actionType", actionType);

                    HttpEngine.getInstance(context).requestShop(url, params, ShopMyOrderVo.class, new Response.Listener<ShopMyOrderVo>() {
                        @Override
                        public void onResponse(ShopMyOrderVo response) {
                            if (isRun) {
                                shopMyOrderVo = response;
                                srlContainer.setLoading(false);
                                // Appends the page to the current adapter instead of replacing it.
                                orderItemAdapter.addVo(shopMyOrderVo);
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            if (isRun) {
                                ToastUtil.getResponseErrorMsg(context, error);
                                // Undoes the increment above, so with page 3 failing the counter
                                // returns to 2 and the next load retries page 3.
                                currentPagerNumber--;
                                srlContainer.setLoading(false);
                            }
                        }
                    });
                }
            } else {
                // Nothing has loaded yet, so the load spinner is stopped without a request.
                srlContainer.setLoading(false);
            }
        }
    }

    /**
     * Handles the buttons on each order row. Actions that change an order ask for confirmation
     * first, and their success reloads the list through MainShopOrderListLoadEvent.
     */
    private class OrderItemAdapterListener implements OrderItemAdapter.OnItemClickListener {

        @Override
        public void orderItemClick(int orderId) {
            Intent intent = new Intent(getActivity().getApplicationContext(), ShopOrderActivity.class);
            // ShopOrderActivity receives the order under the "intent_order_id" extra.
            intent.putExtra("intent_order_id", orderId);
            startActivity(intent);
        }

        @Override
        public void cancelOrderItemClick(int orderId, ShopMyOrderItemVo orderItemVo) {

            DialogUtil.showSingleOptionDialog(getActivity(), "是否取消订单操作?", new DialogUtil.OnPositiveListener() {
                @Override
                public void onPositiveClick(AlertView v) {

                    // Unpaid orders are cancelled here with a request; paid orders go to
                    // CancelOrderActivity; any other pay status does nothing after the dialog.
                    if (orderItemVo.getPayStatus() == PayStateEnum.未付款.getNumber()) {
                        Map<String, Object> params = new HashMap<>();
                        params.put("orderId", orderId);

                        HttpEngine.getInstance(getActivity().getApplicationContext()).requestShop("order/cancelOrder.json", params, Object.class, new Response.Listener<Object>() {
                            @Override
                            public void onResponse(Object response) {
                                if (isRun) {
                                    // Posting the reload event makes every registered list, this
                                    // one included, fetch page one again.
                                    EventBus.getDefault().post(new MainShopOrderListLoadEvent());
                                    ToastUtil.getToastMeg(getActivity().getApplicationContext(), "取消成功");
                                }
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                if (isRun) {
                                    // The list is reloaded on failure too, so rows match the
                                    // server's current state.
                                    EventBus.getDefault().post(new MainShopOrderListLoadEvent());
                                    ToastUtil.getResponseErrorMsg(getActivity().getApplicationContext(), error);
                                }
                            }
                        });
                    } else if (orderItemVo.getPayStatus() == PayStateEnum.已付款.getNumber()) {
                        // No request is made here; CancelOrderActivity receives the order item and
                        // its id.
                        startActivity(CancelOrderActivity.getDefultIntent(getActivity().getApplicationContext(), orderItemVo, orderItemVo.getOrderId()));
                    }
                }
            });
        }

        @Override
        public void goPayItemClick(ShopMyOrderItemVo orderItemVo) {
            Map<String, Object> params = new HashMap<>();
            params.put("orderId", orderItemVo.getOrderId());

            // Asks the server for fresh payment data for the order before starting any payment.
            HttpEngine.getInstance(getActivity()).requestShop("order/payItNow.json", params, ShopNowItPayVo.class, new Response.Listener<ShopNowItPayVo>() {
                @Override
                public void onResponse(ShopNowItPayVo response) {
                    if (isRun) {
                        ShopMyOrderItemVo vo = response.getContent();
                        // 1 starts Alipay with the returned alipayVo, 2 starts WeChat Pay with the
                        // prepay id; a missing payment block or any other value starts nothing.
                        switch (vo.getPayType()) {
                            case 1:
                                // 支付宝
                                if (vo.getAlipayVo() != null) {
                                    new AlipayUtil(getActivity(), true).sendAlipay(vo.getAlipayVo());

                                } else {
                                    ToastUtil.getToastMeg(getActivity().getApplicationContext(), "服务器数据有问题,请联系客服");
                                }

                                break;
                            case 2:
                                // 微信
                                if (vo.getWeixinMap() != null) {
                                    new WXpayUtil(getActivity()).sendWXPay(vo.getWeixinMap().getPrepayid());
                                } else {
                                    ToastUtil.getToastMeg(getActivity().getApplicationContext(), "服务器数据有问题,请联系客服");
                                }
                                break;

                            default:
                                break;
                        }
                        // Shown after the switch in every case, including the branches that
                        // started no payment.
                        ToastUtil.getToastMeg(getActivity().getApplicationContext(), "开始支付");
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (isRun) {
                        // A failed payment request reloads the list, unlike a failed receipt or
                        // delete confirmation.
                        EventBus.getDefault().post(new MainShopOrderListLoadEvent());
                        ToastUtil.getResponseErrorMsg(getActivity().getApplicationContext(), error);
                    }
                }
            });
        }

        @Override
        public void receiptGoodItemClick(int orderId) {
            DialogUtil.showSingleOptionDialog(getActivity(), "是否确认收货?", new DialogUtil.OnPositiveListener() {
                @Override
                public void onPositiveClick(AlertView v) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("orderId", orderId);

                    HttpEngine.getInstance(getActivity().getApplicationContext()).requestShop("order/confirmGotGoods.json", params, Object.class, new Response.Listener<Object>() {
                        @Override
                        public void onResponse(Object response) {
                            if (isRun) {
                                // Reload only on success; on failure the error toast is all that
                                // happens.
                                EventBus.getDefault().post(new MainShopOrderListLoadEvent());
                                ToastUtil.getToastMeg(getActivity().getApplicationContext(), "收货成功");
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            if (isRun) {
                                ToastUtil.getResponseErrorMsg(getActivity().getApplicationContext(), error);
                            }
                        }
                    });
                }
            });

        }

        @Override
        public void deleteOrderItemClick(int orderId, ShopMyOrderItemVo orderItemVo) {
            DialogUtil.showSingleOptionDialog(getActivity(), "是否删除订单?", new DialogUtil.OnPositiveListener() {
                @Override
                public void onPositiveClick(AlertView v) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("orderId", orderId);

                    // Removes a finished order on the server; a successful removal reloads the
                    // list so the row disappears.
                    HttpEngine.getInstance(getActivity().getApplicationContext()).requestShop("order/deleteOrderAfterComplete.json", params, Object.class, new Response.Listener<Object>() {
                        @Override
                        public void onResponse(Object response) {
                            if (isRun) {
                                EventBus.getDefault().post(new MainShopOrderListLoadEvent());
                                ToastUtil.getToastMeg(getActivity().getApplicationContext(), "删除成功");
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            if (isRun) {
                                ToastUtil.getResponseErrorMsg(getActivity().getApplicationContext(), error);
                            }
                        }
                    });
                }
            });
        }

        @Override
        public void returnMoneyItemClick(int orderId, ShopMyOrderItemVo orderItemVo) {

            DialogUtil.showSingleOptionDialog(getActivity(), "是否申请退款?", new DialogUtil.OnPositiveListener() {
                @Override
                public void onPositiveClick(AlertView v) {
                    // Only opens CancelOrderReturnMoneyActivity with the order item and id; no
                    // request is made from this fragment.
                    startActivity(CancelOrderReturnMoneyActivity.getDefultIntent(getActivity().getApplicationContext(), orderItemVo, orderItemVo.getOrderId()));
                }
            });
        }
    }
}
