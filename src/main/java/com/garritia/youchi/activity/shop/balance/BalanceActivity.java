/*
 * Shows the shop balance: the user's shop info plus a paged balance log in a RecyclerView, with
 * pull-to-refresh and load-more. A static OnRefreshListener owns all loading state. A refresh
 * sends two requests at once, user info and the first log page, and only when both succeed does
 * bindRefresh build a new ShopBalanceAdapter; load-more appends later pages to that adapter. The
 * activity reloads when a ShopRechargeRefreshEvent arrives, and onDestroy clears the listener's
 * run flag so late responses are dropped.
 */
package com.garritia.youchi.activity.shop.balance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.apkfuns.logutils.LogUtils;
import com.garritia.youchi.R;
import com.garritia.youchi.activity.base.BaseActivity;
import com.garritia.youchi.activity.common.web.CommonWebActivity;
import com.garritia.youchi.adapter.recyclerView.shop.balance.ShopBalanceAdapter;
import com.garritia.youchi.ui.swiperefreshload.SwipeRefreshAndLoadLayout;
import com.garritia.youchi.utils.SwipeRefreshUtil;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.vo.event.ShopRechargeRefreshEvent;
import com.garritia.youchi.vo.shop.ShopBalanceVo;
import com.garritia.youchi.vo.shop.ShopUserInfoVo;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class BalanceActivity extends BaseActivity {

    @Bind(R.id.srlContainer)
    SwipeRefreshAndLoadLayout srlContainer;
    @Bind(R.id.rvList)
    RecyclerView rvList;

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    private OnRefreshListener onRefreshListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance);
        // Views must be bound before the toolbar and list are set up below.
        ButterKnife.bind(this);
        // Registration lets onEventMainThread receive recharge events; onDestroy undoes it.
        EventBus.getDefault().register(this);

        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(layoutManager);

        // The run flag starts true, and onRefresh is called directly here for the first load,
        // before the container's listeners are attached.
        onRefreshListener = new OnRefreshListener(getApplicationContext(), srlContainer, rvList, true);
        onRefreshListener.onRefresh();

        srlContainer.setOnRefreshListener(onRefreshListener);
        srlContainer.setOnLoadListener(onRefreshListener);

        SwipeRefreshUtil.initBasisConfiguration(srlContainer);
    }

    /**
     * RechargeActivity posts this after a successful recharge; it reloads user info and the first
     * log page so the new balance shows.
     */
    public void onEventMainThread(ShopRechargeRefreshEvent event) {
        onRefreshListener.onRefresh();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;

        // The toolbar's home button closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    @Override
    protected void onDestroy() {
        // Pending request callbacks check this flag and stop before touching views of the
        // destroyed activity.
        onRefreshListener.setRun(false);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick(R.id.tvBalanceWeb)
    public void tvBalanceWebOnClick(){
        // Opens CommonWebActivity with a rules page address under the intent_key_url extra.
        Intent faqIntent = new Intent(getApplicationContext(), CommonWebActivity.class);
        faqIntent.putExtra("intent_key_url", "http://api.shop.example/shop/youmi/sumRule.html");
        startActivity(faqIntent);
    }

    /**
     * Serves as both the refresh and the load listener for the container. currentPagerNumber is
     * the last log page requested, and a refresh keeps the old value in previousPagerNumber so a
     * failed refresh can restore it. The two success flags gate bindRefresh.
     */
    private static class OnRefreshListener implements SwipeRefreshAndLoadLayout.OnLoadListener,
            SwipeRefreshAndLoadLayout.OnRefreshListener {

        private ShopUserInfoVo shopUserInfoVo;
        private ShopBalanceVo shopBalanceVo;

        private ShopBalanceAdapter shopBalanceAdapter;

        private SwipeRefreshAndLoadLayout srlContainer;
        private RecyclerView rvList;

        private int currentPagerNumber = 0;
        private int previousPagerNumber = 0;
        private Context context;
        private boolean isRun;

        private boolean isSuccessLoadUserInfo = false;
        private boolean isSuccessLoadBalance = false;

        public OnRefreshListener(Context context,
                                 SwipeRefreshAndLoadLayout srlContainer,
                                 RecyclerView rvList, boolean isRun) {
            this.srlContainer = srlContainer;
            this.rvList = rvList;
            this.context = context;
            this.isRun = isRun;
        }

        public void setRun(boolean run) {
            isRun = run;
        }

        @Override
        public void onRefresh() {
            // Example: after pages 1 to 3 were shown, current is 3; this sets previous to 3 and
            // current to 0, and loadBalance raises it to 1. If either request fails, current goes
            // back to 3.
            srlContainer.setRefreshing(true);
            previousPagerNumber = currentPagerNumber;
            currentPagerNumber = 0;
            isSuccessLoadUserInfo = false;
            isSuccessLoadBalance = false;

            // Both requests run at once, and whichever succeeds second triggers the rebuild in
            // bindRefresh.
            loadUserInfo();
            loadBalance();
        }

        @Override
        public void onLoad() {
            // No list has been bound yet, so there is nothing to page from, and the loading
            // indicator is turned off at once.
            if (shopBalanceAdapter == null || shopBalanceAdapter.getList() == null) {
                srlContainer.setLoading(false);
                return;
            }

            srlContainer.setLoading(true);

            // shopBalanceVo holds the most recently received page, so its page info decides
            // whether another page exists.
            if (shopBalanceVo.getPageInfo().isLastPage()) {
                ToastUtil.getToastMeg(context, R.string.data_not_new);
                srlContainer.setLoading(false);
                return;
            }

            Map<String, Object> params = new HashMap<>();
            // The counter is raised before sending; with pages 1 and 2 shown it becomes 3 and page
            // 3 is asked for.
            params.put("pageNo", ++currentPagerNumber);
            HttpEngine.getInstance(context).requestShop("balance/getUserBalanceLog.json", params, ShopBalanceVo.class,
                    new Response.Listener() {
                        @Override
                        public void onResponse(Object response) {
                            if (!isRun)
                                return;

                            srlContainer.setLoading(false);

                            // Replacing shopBalanceVo keeps the last-page check above tied to the
                            // newest page.
                            shopBalanceVo = (ShopBalanceVo) response;
                            shopBalanceAdapter.addVo(shopBalanceVo);

                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            if (!isRun)
                                return;

                            ToastUtil.getResponseErrorMsg(context, error);

                            // Undoes the increment so the next load asks for the same page again;
                            // for example, 3 goes back to 2.
                            currentPagerNumber--;
                            srlContainer.setLoading(false);
                        }
                    });

        }

        private void loadUserInfo() {
            Map<String, Object> params = new HashMap<>();
            // User info is requested with pageNo 1 every time; only the balance log is paged.
            params.put("pageNo", 1);
            HttpEngine.getInstance(context.getApplicationContext()).requestShop("user/getUserInfo.json",
                    params, ShopUserInfoVo.class, new Response.Listener() {
                @Override
                public void onResponse(Object response) {
                    if (!isRun)
                        return;

                    shopUserInfoVo = (ShopUserInfoVo) response;
                    isSuccessLoadUserInfo = true;
                    bindRefresh();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (!isRun)
                        return;

                    ToastUtil.getResponseErrorMsg(context, error);
                    // A failure here ends the refresh. The balance flag may still be true from its
                    // own response until the next refresh or bind resets both.
                    srlContainer.setRefreshing(false);
                    LogUtils.e(error);
                    isSuccessLoadUserInfo = false;
                    currentPagerNumber = previousPagerNumber;
                }
            });
        }

        private void loadBalance() {

            Map<String, Object> params = new HashMap<>();
            // onRefresh resets the counter to 0 before this runs, so page 1 is asked for.
            params.put("pageNo", ++currentPagerNumber);
            HttpEngine.getInstance(context.getApplicationContext()).requestShop("balance/getUserBalanceLog.json",
                    params, ShopBalanceVo.class, new Response.Listener() {
                @Override
                public void onResponse(Object response) {
                    if (!isRun)
                        return;

                    shopBalanceVo = (ShopBalanceVo) response;
                    isSuccessLoadBalance = true;
                    bindRefresh();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (!isRun)
                        return;

                    ToastUtil.getResponseErrorMsg(context, error);
                    srlContainer.setRefreshing(false);
                    LogUtils.e(error);
                    // The counter goes back to the pages still shown, so it does not point at a
                    // page that was never received.
                    currentPagerNumber = previousPagerNumber;
                    isSuccessLoadBalance = false;
                }
            });
        }

        // Rebuilds the list only once both user info and balance log have arrived
        private void bindRefresh() {
            // Returns while either response is still missing, which leaves the indicator spinning
            // until the other arrives or fails.
            if (!isSuccessLoadUserInfo || !isSuccessLoadBalance)
                return;

            srlContainer.setRefreshing(false);

            // The old adapter's list is emptied and notified before the new adapter replaces it.
            if (shopBalanceAdapter != null && shopBalanceAdapter.getList() != null) {
                shopBalanceAdapter.getList().clear();
                shopBalanceAdapter.notifyDataSetChanged();
            }

            // The fresh adapter starts from the first page, dropping any pages that onLoad
            // appended earlier.
            shopBalanceAdapter = new ShopBalanceAdapter(context, shopUserInfoVo, shopBalanceVo);
            shopBalanceAdapter.setOnItemClick(new ShopBalanceAdapterListener(context));
            rvList.setAdapter(shopBalanceAdapter);

            // Clearing both flags means the next rebuild again needs two new responses.
            isSuccessLoadUserInfo = false;
            isSuccessLoadBalance = false;
        }
    }

    /**
     * Handles the recharge entry in the list by opening RechargeActivity.
     */
    private static class ShopBalanceAdapterListener implements ShopBalanceAdapter.OnItemClickListener {

        private Context context;

        public ShopBalanceAdapterListener(Context context) {
            this.context = context;
        }

        @Override
        public void rechargeClick() {
            Intent intent = new Intent(context, RechargeActivity.class);
            // The context is the application context passed in onCreate, and starting an activity
            // from outside an activity needs a new-task flag.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
