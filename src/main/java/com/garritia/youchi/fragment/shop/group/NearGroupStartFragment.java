/*
 * Shows a paged list of group buys from the shop endpoint groupBuy/mySponsorGroupBuys.json, ten
 * per page, with pull-to-refresh, automatic loading when scrolling stops at the bottom, and an
 * image for an empty result. onCreateView binds the views, registers for events and starts the
 * first refresh. The inner refresh listener sends all page requests and shares currentPageNumber,
 * groupStartShopVo and the adapter with the rest of the fragment. A refresh builds a new adapter
 * from page one, while a load appends later pages to it. Network callbacks act only while isRun is
 * true, which lasts from onCreateView until onDestroyView.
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
import com.garritia.youchi.activity.LoginActivity;
import com.garritia.youchi.activity.shop.group.GroupScanActivity;
import com.garritia.youchi.activity.shop.group.ShopGroupDetailsActivity;
import com.garritia.youchi.adapter.recyclerView.shop.group.NearGroupStartAdapter;
import com.garritia.youchi.preferences.UserInfoPreference;
import com.garritia.youchi.ui.swiperefreshload.SwipeRefreshAndLoadLayout;
import com.garritia.youchi.utils.RecyclerDecorationUtil;
import com.garritia.youchi.utils.SwipeRefreshUtil;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.vo.event.ChangeGroupEvent;
import com.garritia.youchi.vo.shop.group.GroupStartShopVo;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class NearGroupStartFragment extends Fragment {
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.srlContainer)
    SwipeRefreshAndLoadLayout srlContainer;
    @Bind(R.id.NoData_start)
    ImageView noData_start;
    /**
     * Kept as a field because the scroll listener reads its last visible position and item count.
     */
    private LinearLayoutManager linearLayoutManager;
    NearGroupStartRefreshListener nearGroupStartRefreshListener;
    NearGroupStartAdapterListner nearGroupNewAdapterListner;
    private NearGroupStartAdapter nearGroupStartAdapter;
    /**
     * Latest page response; onLoad reads its page info to decide whether another page exists.
     */
    GroupStartShopVo groupStartShopVo;
    /**
     * Guards the network callbacks, which can arrive after onDestroyView has unbound and nulled
     * the view fields.
     */
    private boolean isRun = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_shop_near_group_start_item, container, false);
        ButterKnife.bind(this, rootView);
        isRun = true;
        // Registration here is paired with unregister in onDestroyView, so events reach only a
        // fragment with a live view.
        EventBus.getDefault().register(this);
        linearLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new RecyclerDecorationUtil(getActivity().getApplicationContext()));
        recyclerView.setHasFixedSize(true);
        nearGroupStartRefreshListener = new NearGroupStartRefreshListener();
        // Loads page one at once, before the listener is attached; srlContainer is already bound
        // by this point, so setRefreshing works.
        nearGroupStartRefreshListener.onRefresh();
        srlContainer.setOnRefreshListener(nearGroupStartRefreshListener);
        SwipeRefreshUtil.downBasisConfiguration(srlContainer);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 判断是否滚动到底部
                    int lastVisPos = linearLayoutManager
                            .findLastVisibleItemPosition();
                    // Fires when the last item is visible, e.g. 10 items with last visible
                    // position 9 gives 9 >= 9. With an empty list the position is -1 and the count
                    // minus one is also -1, so the guards inside onLoad decide what happens.
                    if (lastVisPos >= linearLayoutManager.getItemCount() - 1) {
                        System.out.println("====自动加载");
                        nearGroupStartRefreshListener.onLoad();
                    }
                }
            }
        });
        // Only opens the login screen on top; the first refresh has already been sent either way.
        isLogin();


        return rootView;
    }

    public void isLogin() {
        if (UserInfoPreference.getLoginUser(getActivity()) == null) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
        }
    }

    /**
     * EventBus delivers ChangeGroupEvent here on the main thread; the item with that id is removed
     * from the current adapter.
     */
    public void onEventMainThread(ChangeGroupEvent changeGroupEvent) {
        nearGroupStartAdapter.deleteItem(changeGroupEvent.getId());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MainScreen"); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MainScreen");
        if (nearGroupStartAdapter != null) {
            // Redraws the current rows with the adapter's existing data; nothing is fetched.
            nearGroupStartAdapter.notifyDataSetChanged();
        }
            Log.e("到了", "进来了");

    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
        isRun = false;
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Number of the last page requested; it is 0 before any request and is restored or decremented
     * when a request fails.
     */
    private int currentPageNumber = 0;


    class NearGroupStartRefreshListener implements SwipeRefreshAndLoadLayout.OnRefreshListener, SwipeRefreshAndLoadLayout.OnLoadListener {

        @Override
        public void onRefresh() {
            // Starts the spinner before the request; both callbacks turn it off again.
            srlContainer.setRefreshing(true);
            // Saved so that a failed refresh can put back the old paging position. For example,
            // after pages 1 to 3 have loaded, a failed refresh restores 3, so the next load asks
            // for page 4.
            final int previousPageNumber = currentPageNumber;
            // Resets to 0 and then increments, so a refresh always asks for page 1.
            currentPageNumber = 0;
            Map<String, Object> params = new HashMap<>();
            currentPageNumber += 1;
            params.put("pageNo", currentPageNumber);
            params.put("pageSize", 10);

            HttpEngine.getInstance(getActivity().getApplicationContext()).requestShop("groupBuy/mySponsorGroupBuys.json", params, GroupStartShopVo.class,
                    new Response.Listener() {
                        @Override
                        public void onResponse(Object response) {
                            if (isRun) {
                                groupStartShopVo = (GroupStartShopVo) response;
                                srlContainer.setRefreshing(false);

                                if (groupStartShopVo.getContent().size() == 0) {
                                    noData_start.setVisibility(View.VISIBLE);
                                    Log.e("到了", "进来了");

                                } else {
                                    noData_start.setVisibility(View.GONE);
                                }
                                if (nearGroupStartAdapter != null) {

                                    // Empties the old adapter and notifies it before it is
                                    // replaced, so the list briefly shows no stale rows.
                                    if (nearGroupStartAdapter.getList() != null) {
                                        (nearGroupStartAdapter.getList()).clear();
                                        nearGroupStartAdapter.notifyDataSetChanged();
                                    }
                                }
                                // A new adapter is built on every refresh, so the click listener
                                // must be attached again each time.
                                nearGroupStartAdapter = new NearGroupStartAdapter(getActivity().getApplicationContext(), groupStartShopVo);
                                nearGroupStartAdapter.setOnItemClickListener(new NearGroupStartAdapterListner());
                                recyclerView.setAdapter(nearGroupStartAdapter);
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            if (isRun) {
                                ToastUtil.getResponseErrorMsg(getActivity().getApplicationContext(), error);
                                srlContainer.setRefreshing(false);
                                LogUtils.e(error);
                                currentPageNumber = previousPageNumber;
                            }
                        }
                    });
        }

        @Override
        public void onLoad() {
            // A page request still in flight blocks the next one.
            if (srlContainer.isLoading()) {
                return;
            }
            // No load happens until a refresh has succeeded once, because the adapter and
            // groupStartShopVo are only set in the refresh response.
            if (nearGroupStartAdapter != null) {
                if (nearGroupStartAdapter.getList() != null) {
                    // The page info of the most recent response, from either a refresh or a load,
                    // decides whether another page exists; if it does not, only a toast is shown.
                    if (groupStartShopVo.getPageInfo().isLastPage()) {
                        ToastUtil.getToastMeg(getActivity().getApplicationContext(), R.string.data_not_new);
                    } else {
                        Map<String, Object> params = new HashMap<>();
                        // Incremented before the request, e.g. from 1 to 2 after a refresh; the
                        // error path takes it back to 1 so the same page is tried again.
                        currentPageNumber += 1;
                        // Setting loading here makes the isLoading check at the top of onLoad drop
                        // repeated scroll triggers until a callback clears it.
                        srlContainer.setLoading(true);
                        params.put("pageNo", currentPageNumber);
                        params.put("pageSize", 10);

                        HttpEngine.getInstance(getActivity().getApplicationContext()).requestShop("groupBuy/mySponsorGroupBuys.json", params, GroupStartShopVo.class,
                                new Response.Listener() {
                                    @Override
                                    public void onResponse(Object response) {
                                        if (isRun) {
                                            srlContainer.setLoading(false);
                                            groupStartShopVo = (GroupStartShopVo) response;
                                            // Appends the new page to the existing adapter instead
                                            // of replacing it as a refresh does.
                                            nearGroupStartAdapter.addVo(groupStartShopVo);

                                        }
                                    }
                                },
                                new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        if (isRun) {
                                            srlContainer.setLoading(false);
                                            ToastUtil.getResponseErrorMsg(getActivity().getApplicationContext(), error);
                                            currentPageNumber -= 1;
                                            LogUtils.e(error);
                                        }
                                    }
                                });
                    }
                }
            }
        }
    }

    /**
     * Maps each adapter click to a screen, passing the group id under intent_group_id. onItemClick
     * and onAcountClick send the same extras to the details screen, while onGOScanClick opens the
     * scan screen with only the id.
     */
    private class NearGroupStartAdapterListner implements NearGroupStartAdapter.OnItemClickListener {
        @Override
        public void onItemClick(int id) {
            Intent intent = new Intent(getActivity().getApplicationContext(), ShopGroupDetailsActivity.class);
            // The details screen receives its own INTENT_ISWRITEADRESS constant as this extra.
            intent.putExtra("intent_iswriteadress", ShopGroupDetailsActivity.INTENT_ISWRITEADRESS);
            intent.putExtra("intent_group_id", id);
            startActivity(intent);
        }

        @Override
        public void onGOScanClick(int id) {
            Intent intent = new Intent(getActivity().getApplicationContext(), GroupScanActivity.class);
            intent.putExtra("intent_group_id", id);
            startActivity(intent);
        }

        @Override
        public void onAcountClick(int id) {
            Intent intent = new Intent(getActivity().getApplicationContext(), ShopGroupDetailsActivity.class);
            intent.putExtra("intent_iswriteadress", ShopGroupDetailsActivity.INTENT_ISWRITEADRESS);
            intent.putExtra("intent_group_id", id);
            startActivity(intent);

        }

    }
}
