/*
 * Lists exchangeable products page by page in a RecyclerView and keeps the stored ant coin count
 * of the signed-in user current. A refresh, started in onCreate, by pull-down or by a posted
 * CreditExchangeLoadEvent, sends two requests at once: the first page of products and the user
 * info. CreditExchangeOnRefreshListener redraws the list only after both succeed. Scrolling to the
 * last row while idle calls onLoad, which fetches the next page and appends it. The
 * currentPagerNumber field is shared by refresh and load and is rolled back on failure, and isRun
 * stops callbacks that arrive after onDestroy.
 */
package com.garritia.youchi.activity.shop.credit;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garritia.youchi.R;
import com.garritia.youchi.activity.base.BaseActivity;
import com.garritia.youchi.activity.common.web.CommonWebActivity;
import com.garritia.youchi.activity.shop.details.ShopProductDetails2Activity;
import com.garritia.youchi.activity.shop.order.ConfirmAntOrderActivity;
import com.garritia.youchi.adapter.recyclerView.shop.credie.CreditExchangeAdapter;
import com.garritia.youchi.preferences.UserInfoPreference;
import com.garritia.youchi.ui.swiperefreshload.SwipeRefreshAndLoadLayout;
import com.garritia.youchi.utils.DimensionUtil;
import com.garritia.youchi.utils.SwipeRefreshUtil;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.vo.ShopCreditExchangeVo;
import com.garritia.youchi.vo.UserVo;
import com.garritia.youchi.vo.event.CreditExchangeLoadEvent;
import com.garritia.youchi.vo.model.AppUser;
import com.garritia.youchi.vo.model.ShopCreditExchangeList;
import com.garritia.youchi.vo.shop.ShopUserInfoVo;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 优米兑换页面
 */
public class CreditExchangeActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.rvShopCreditExchange)
    RecyclerView rvShopCreditExchange;
    @Bind(R.id.srlShopCreditExchange)
    SwipeRefreshAndLoadLayout srlShopCreditExchange;

    private CreditExchangeOnRefreshListener creditExchangeOnRefreshListener;
    private CreditExchangeAdapter creditExchangeAdapter;
    private ShopCreditExchangeVo shopCreditExchangeVo;
    /**
     * Cleared in onDestroy. Every network callback checks it first, so responses arriving after
     * the activity is destroyed do nothing.
     */
    private boolean isRun = true;
    /**
     * Number of the last page requested, 0 before any request. Each request pre-increments it to
     * get its pageNo, so a refresh asks for page 1 and each later load asks for the next page.
     */
    private int currentPagerNumber = 0;//当前页码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youmi_exchange);
        ButterKnife.bind(this);
        // Matched by the unregister in onDestroy; the registration lets onEventMainThread receive
        // CreditExchangeLoadEvent posts.
        EventBus.getDefault().register(this);

        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        rvShopCreditExchange.setHasFixedSize(true);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        rvShopCreditExchange.setLayoutManager(linearLayoutManager);
        //设置分割线
        rvShopCreditExchange.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
                // Row 0 gets no offset. Every other row gets an 8dp gap on the left, top and right
                // and none below, so the first row sits flush while later rows are spaced apart.
                int margin = DimensionUtil.dp2px(getApplicationContext(), 8.0F);
                if (itemPosition == 0) {
                    outRect.set(0, 0, 0, 0);
                } else {
                    outRect.set(margin, margin, margin, 0);
                }
            }
        });
        creditExchangeOnRefreshListener = new CreditExchangeOnRefreshListener();
        // The first refresh is started by hand before the listener is attached to the layout, so
        // the list loads without a pull gesture. It only needs the views that ButterKnife.bind set
        // above.
        creditExchangeOnRefreshListener.onRefresh();

        srlShopCreditExchange.setOnRefreshListener(creditExchangeOnRefreshListener);
        SwipeRefreshUtil.downBasisConfiguration(srlShopCreditExchange);

        //自己实现滑动到底部
        rvShopCreditExchange.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {  //如果列表睡眠状态下
                    //获取最后一个可见的itemPosition
                    int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    // With 10 rows, a last visible position of 9 passes 9 >= 9 and triggers a
                    // load. With an empty list, -1 >= -1 also passes, and onLoad then returns
                    // early because no adapter exists yet.
                    int totalItemCount = linearLayoutManager.getItemCount();
                    // 判断是否滚动到底部
                    if (lastVisibleItem >= totalItemCount - 1) {
                        System.out.println("====自动加载");
                        creditExchangeOnRefreshListener.onLoad();
                    }
                }
            }
        });
    }

    /**
     * EventBus finds this method by its name and runs it on the main thread for each posted
     * CreditExchangeLoadEvent, which starts a full refresh.
     */
    public void onEventMainThread(CreditExchangeLoadEvent event) {
        creditExchangeOnRefreshListener.onRefresh();
    }

    /**
     * Row click handlers. bindRefresh sets a new instance on each adapter it builds.
     */
    class CreditExchangeListener implements CreditExchangeAdapter.OnItemListener {

        @Override
        public void onItemClick(ShopCreditExchangeList item) {
            Intent creditExchangeIntent = new Intent(getApplicationContext(), ShopProductDetails2Activity.class);
            creditExchangeIntent.putExtra("intent_product_id", item.getProductId());
            creditExchangeIntent.putExtra("intent_shop_credit_exchange_list_vo", item);
            startActivity(creditExchangeIntent);
        }

        @Override
        public void onExchangeClick(ShopCreditExchangeList item) {
            // The coin count comes from the stored user that loadUserInfo updates on each refresh,
            // and only the first spec's price is compared. For example, a price of 120.0 against
            // 100 coins shows the toast, while 100.0 against 100 opens the order screen.
            int myAntCoinNumber = UserInfoPreference.getLoginUser(getApplicationContext()).getAppUser().getAntCoin();
            double shopAntPrice = item.getShopSpecs().get(0).getAntPrice();
            if (shopAntPrice > myAntCoinNumber) {
                ToastUtil.getToastMeg(getApplicationContext(), "你的蚁币不够,不能购买");
            } else {
                Intent intent = new Intent(getApplicationContext(), ConfirmAntOrderActivity.class);
                intent.putExtra("intent_Shop_Credit_Exchange_List_vo", item);
                startActivity(intent);
            }
        }

        @Override
        public void onHowToGetClick() {
            Intent intent = new Intent(getApplicationContext(), CommonWebActivity.class);
            intent.putExtra("intent_key_url", "http://api1-2.shop-host.example/shop/kuaiyi/rule/index.html");
            startActivity(intent);
        }
    }

    /**
     * Holds the state of one refresh: the two success flags that must both be set before
     * bindRefresh draws, and the page number to restore if the refresh fails.
     */
    class CreditExchangeOnRefreshListener implements SwipeRefreshAndLoadLayout.OnRefreshListener, SwipeRefreshAndLoadLayout.OnLoadListener {
        private boolean load_userinfo_success = false;
        private boolean load_exchange_success = false;
        private int previousPagerNumber = 0;

        @Override
        public void onRefresh() {
            srlShopCreditExchange.setRefreshing(true);
            // Saving the old page lets either error handler roll the counter back, so after a
            // failed refresh onLoad carries on from the page already shown. With page 3 loaded, a
            // refresh sets 0 and asks for page 1; on failure the counter returns to 3.
            previousPagerNumber = currentPagerNumber;
            currentPagerNumber = 0;
            // Both flags start false on each refresh, so a success left over from an earlier
            // attempt can't combine with a new one.
            load_userinfo_success = false;
            load_exchange_success = false;
            loadExchangeInfo();
            loadUserInfo();
        }

        /**
         * 兑换列表
         */
        private void loadExchangeInfo() {
            Map<String, Object> params = new HashMap<>();
            // onRefresh has just set the counter to 0 and is the only caller, so this always
            // requests page 1.
            params.put("pageNo", ++currentPagerNumber);
            params.put("pageSize", 10);
            HttpEngine.getInstance(getApplicationContext()).requestShop("product/getYoumiProductList.json", params, ShopCreditExchangeVo.class, new Response.Listener<ShopCreditExchangeVo>() {
                @Override
                public void onResponse(ShopCreditExchangeVo response) {
                    if (isRun) {
                        // Kept in the field so that bindRefresh can build the adapter from it and
                        // onLoad can read its page info.
                        shopCreditExchangeVo = response;
                        load_exchange_success = true;
                        bindRefresh();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (isRun) {
                        ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                        srlShopCreditExchange.setRefreshing(false);
                        // The page counter goes back to the page shown before the refresh and
                        // this request's success flag is cleared.
                        currentPagerNumber = previousPagerNumber;
                        load_exchange_success = false;
                    }
                }
            });
        }

        private void loadUserInfo() {
            Map<String, Object> params = new HashMap<>();
            HttpEngine.getInstance(getApplicationContext()).requestShop("user/getUserInfo.json", params, ShopUserInfoVo.class, new Response.Listener<ShopUserInfoVo>() {
                @Override
                public void onResponse(ShopUserInfoVo response) {
                    if (isRun) {
                        /*蚁币变化了 保存到user里*/
                        ShopUserInfoVo shopUserInfoVo = response;
                        UserVo loginUser = UserInfoPreference.getLoginUser(getApplicationContext());
                        AppUser appUser = loginUser.getAppUser();
                        // Only the ant coin value is copied into the stored user, which is then
                        // saved back, so onExchangeClick checks prices against the latest count.
                        appUser.setAntCoin(shopUserInfoVo.getContent().getAntCoin());
                        UserInfoPreference.saveUser(getApplicationContext(), loginUser);
                        load_userinfo_success = true;
                        bindRefresh();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (isRun) {
                        load_userinfo_success = false;
                        // A user-info failure also rolls back the page counter and stops the
                        // spinner, even when the product list succeeded. Its flag stays false, so
                        // bindRefresh won't draw that product response.
                        currentPagerNumber = previousPagerNumber;
                        srlShopCreditExchange.setRefreshing(false);
                        ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                    }
                }
            });
        }

        /**
         * 界面绑定
         */
        private void bindRefresh() {
            // Both success handlers call this. Whichever finishes second passes the check, so the
            // order in which the two responses arrive doesn't matter.
            if (load_userinfo_success && load_exchange_success) {
                srlShopCreditExchange.setRefreshing(false);
                // The old adapter's rows are emptied and the change is announced before the new
                // adapter replaces it.
                if (creditExchangeAdapter != null && creditExchangeAdapter.getList() != null) {
                    creditExchangeAdapter.getList().clear();
                    creditExchangeAdapter.notifyDataSetChanged();
                }
                // The new adapter holds only the first page, so rows appended by earlier loads are
                // dropped.
                creditExchangeAdapter = new CreditExchangeAdapter(getApplicationContext(), shopCreditExchangeVo);
                creditExchangeAdapter.setOnItemClick(new CreditExchangeListener());
                rvShopCreditExchange.setAdapter(creditExchangeAdapter);

                //reset
                load_userinfo_success = false;
                // With both flags cleared, a lone later success callback can't redraw; the next
                // redraw needs a new onRefresh.
                load_exchange_success = false;
            }
        }

        @Override
        public void onLoad() {
            // Returns while a load is in flight, so repeated idle scroll events at the bottom
            // can't request the same page twice.
            if (srlShopCreditExchange.isLoading()) {
                return;
            }
            // A null adapter means the first refresh hasn't drawn yet, so there is no list to
            // append to.
            if (creditExchangeAdapter == null || creditExchangeAdapter.getList() == null) {
                return;
            }
            //是否是最后一页
            if (shopCreditExchangeVo.getPageInfo().isLastPage()) {
                // The page info comes from the last response received, whether from a refresh or a
                // load. On the last page only a toast is shown and the counter stays unchanged.
                ToastUtil.getToastMeg(getApplicationContext(), R.string.data_not_new);
            } else {
                Map<String, Object> params = new HashMap<>();
                params.put("pageNo", ++currentPagerNumber);
                // Setting loading before the request is sent is what the isLoading check above
                // relies on.
                srlShopCreditExchange.setLoading(true);
                params.put("pageSize", 10);
                HttpEngine.getInstance(getApplicationContext()).requestShop("product/getYoumiProductList.json", params, ShopCreditExchangeVo.class, new Response.Listener<ShopCreditExchangeVo>() {
                    @Override
                    public void onResponse(ShopCreditExchangeVo response) {
                        if (isRun) {
                            srlShopCreditExchange.setLoading(false);
                            shopCreditExchangeVo = response;
                            // addVo appends the new page to the adapter's existing rows instead of
                            // replacing them.
                            creditExchangeAdapter.addVo(shopCreditExchangeVo);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (isRun) {
                            srlShopCreditExchange.setLoading(false);
                            ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                            // Undoes the pre-increment so the next load retries the same page. For
                            // example, with page 2 loaded, a failed request for page 3 sets the
                            // counter back to 2.
                            currentPagerNumber--;
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Set before unregistering, so any response still in flight after this point is ignored.
        isRun = false;
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
