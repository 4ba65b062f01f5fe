/*
 * Shows a paged list of users fetched from "appUser/getHotUserList.json", with pull-to-refresh
 * reloading the first page and scroll-to-end appending the next one. Both loaders share the
 * adapter, the latest response in appUserVo, the page counter and the token, and drive the footer
 * controller through loading, finished, failed and all-loaded states. Tapping a row opens the
 * user's profile or the login screen. Tapping follow calls "appUser/followAction" and, on success,
 * posts a FindFoodieFollowEvent that this activity receives to mark that user followed in the
 * adapter's list. The footer controller must exist before either loader runs, which
 * initFindFoodieList ensures.
 */
package com.garritia.youchi.activity.findfoodie;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.garritia.youchi.R;
import com.garritia.youchi.activity.LoginActivity;
import com.garritia.youchi.activity.userinfo.UserSimpleInfoActivity;
import com.garritia.youchi.adapter.recyclerview.FindFoodieAdapter;
import com.garritia.youchi.cache.UserInfoCache;
import com.garritia.youchi.utils.FootNextPageCtrlViewCtrl;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.vo.AppUserVo;
import com.garritia.youchi.vo.UserVo;
import com.garritia.youchi.vo.event.FindFoodieFollowEvent;
import com.garritia.youchi.vo.serverobj.AppUser;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发现吃货
 * 
 */
public class FindFoodieActivity extends Activity {

    /**
     * Set by ButterKnife.bind in onCreate, so it is non-null only after that call.
     */
    @Bind(R.id.rvFindFoodie)
    UltimateRecyclerView rvFindFoodie;

    /**
     * Null until the first successful refresh; each refresh replaces it with a new instance, while
     * load-more appends to the current one.
     */
    private FindFoodieAdapter adapter;
    private FootNextPageCtrlViewCtrl footNextPageCtrlViewCtrl;
    /**
     * Holds whichever response arrived last, from a refresh or a load-more, and its isLastPage
     * decides whether another page is requested.
     */
    private AppUserVo appUserVo;
    /**
     * Stays null when no user was logged in at creation, and is still sent as the token parameter.
     */
    private String token;
    /**
     * Number of the last page requested; 0 before the first load, 1 after any refresh.
     */
    private int currentPagerNumber = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_findfoodie);
        ButterKnife.bind(this);

        UserVo userVo = UserInfoCache.getLoginUser(getApplicationContext());

        // Without a login user the login screen is started, but this activity keeps going and
        // loads the list with a null token.
        if (null != userVo) {
            token = userVo.getToken();
        } else {
            // 登录操作
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            startActivity(intent);
        }

        // Must run after ButterKnife.bind because it configures rvFindFoodie.
        initFindFoodieList();

        // Registration lets onEventMainThread receive follow events; it is undone in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Paired with the register call in onCreate so the bus no longer delivers events to this
        // activity.
        EventBus.getDefault().unregister(this);

        appUserVo = null;
        token = null;
        setContentView(R.layout.view_null);
        super.onDestroy();
        System.gc();
    }

    /**
     * 处理FindFoodieFollowEvent事件
     * 
     * @param findFoodieFollowEvent
     */
    public void onEventMainThread(FindFoodieFollowEvent findFoodieFollowEvent) {
        List<AppUser> list = adapter.getList();

        // Scans the whole list and marks every entry whose id matches as followed, pushing the
        // list back into the adapter after each match; with no match the list is left untouched.
        for (int i = 0; i < list.size(); i++) {
            AppUser appUser = list.get(i);
            if (appUser.getId() == findFoodieFollowEvent.getId()) {
                appUser.setIsFollow("1");
                adapter.setList(list);
            }
        }
    }

    private void initFindFoodieList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvFindFoodie.setLayoutManager(linearLayoutManager);
        rvFindFoodie.setHasFixedSize(true);

        footNextPageCtrlViewCtrl = new FootNextPageCtrlViewCtrl(getApplicationContext());
        // Tapping the footer after a failure retries the same next-page load as scrolling to the
        // end.
        footNextPageCtrlViewCtrl.setReloadOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadNextPageFoodieHomeList();
            }
        });
        rvFindFoodie.enableLoadmore();
        rvFindFoodie.enableDefaultSwipeRefresh(true);

        rvFindFoodie.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsCount, int maxLastVisiblePosition) {
                loadNextPageFoodieHomeList();
            }
        });

        rvFindFoodie.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadFoodieHomeList();
            }
        });

        // First load, so the list fills without the user pulling to refresh.
        loadFoodieHomeList();
    }

    private void loadFoodieHomeList() {
        footNextPageCtrlViewCtrl.setLoadingState();
        // Saved so the error handler can restore the counter after a failed refresh.
        final int previousPagerNumber = currentPagerNumber;
        currentPagerNumber = 0;

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("token", token);
        // Resetting to 0 and then pre-incrementing means a refresh always requests pageNo 1 and
        // leaves the counter at 1; for example with pages 1 to 3 loaded the counter goes from 3 to
        // 1.
        params.put("pageNo", ++currentPagerNumber);

        HttpEngine.getInstance(getApplicationContext()).request(
                getApplicationContext(),
                "appUser/getHotUserList.json",
                AppUserVo.class,
                params,
                new Response.Listener<AppUserVo>() {
                    @Override
                    public void onResponse(AppUserVo response) {
                        ToastUtil.getDebugToastMeg(getApplicationContext(), "刷新");

                        appUserVo = response;

                        // The old list is emptied and the old adapter notified before a new
                        // adapter takes its place.
                        if (adapter != null && adapter.getList() != null) {
                            adapter.getList().clear();
                            adapter.notifyDataSetChanged();
                        }

                        // The new adapter gets the footer view as its load-more view, so the
                        // footer states set by the loaders appear at the list's end.
                        adapter = new FindFoodieAdapter(getApplicationContext(), appUserVo
                                .getContent());
                        adapter.setCustomLoadMoreView(footNextPageCtrlViewCtrl.getNextPageCtrlView());
                        adapter.setOnItemClickListener(new FindFoodieAdapterOnclickListener());
                        rvFindFoodie.setAdapter(adapter);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        footNextPageCtrlViewCtrl.setLoadingFail();
                        // After a failed refresh the counter goes back to its value before the
                        // refresh, so an older adapter still showing keeps its page.
                        currentPagerNumber = previousPagerNumber;
                        ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                    }
                });
    }

    private void loadNextPageFoodieHomeList() {
        footNextPageCtrlViewCtrl.setLoadingState();
        // Before the first successful refresh there is no adapter, so only the loading state is
        // set and no request goes out.
        if (adapter != null && adapter.getList() != null) {

            footNextPageCtrlViewCtrl.setLoadingState();
            // When the last response was the final page the footer shows all-loaded and the
            // counter is not advanced.
            if (appUserVo.isLastPage()) {
                footNextPageCtrlViewCtrl.setLoadingAll();
            } else {
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("token", token);
                // Pre-increment requests the page after the last one; with the counter at 2 this
                // sends pageNo 3 and leaves it at 3.
                params.put("pageNo", ++currentPagerNumber);

                HttpEngine.getInstance(getApplicationContext()).request(
                        getApplicationContext(),
                        "appUser/getHotUserList.json",
                        AppUserVo.class,
                        params,
                        new Response.Listener<AppUserVo>() {
                            @Override
                            public void onResponse(AppUserVo response) {
                                ToastUtil.getDebugToastMeg(getApplicationContext(), "下拉刷新");
                                footNextPageCtrlViewCtrl.setLoadingFinish();

                                appUserVo = response;

                                // Appends to the current adapter instead of replacing it, keeping
                                // the pages already shown.
                                adapter.addAppUserListList(appUserVo.getContent());
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                footNextPageCtrlViewCtrl.setLoadingFail();
                                // Undoes the pre-increment so a retry asks for the same page; a
                                // failed pageNo 3 sets the counter back to 2, and the next try
                                // sends 3 again.
                                --currentPagerNumber;
                                ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                            }
                        });
            }
        }
    }

    @OnClick(R.id.ibBack)
    public void ibBackkOnClick() {
        // Closes the screen; onDestroy then unregisters from the event bus.
        finish();
    }

    /**
     * 
     * FindFoodieAdapter button,cell点击事件
     * 
     */
    private class FindFoodieAdapterOnclickListener implements FindFoodieAdapter.OnItemClickListener {

        /**
         * item点击事件
         * 
         * @param appUser
         * @param position
         */
        @Override
        public void onItemClick(AppUser appUser, int position) {

            // Login is checked at click time, and a profile opens only when the cached user has a
            // non-null token.
            UserVo userVo = UserInfoCache.getLoginUser(getApplicationContext());

            if (null != userVo && userVo.getToken() != null) {
                Intent intent = new Intent(getApplicationContext(), UserSimpleInfoActivity.class);
                intent.putExtra("type_user_id", appUser.getId());
                intent.putExtra("type_my_token", userVo.getToken());
                startActivity(intent);
            } else {
                // 登录操作
                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                startActivity(intent);
            }

        }

        /**
         * 关注点击事件
         * 
         * @param appUser
         * @param viewHolder
         * @param position
         */
        @Override
        public void OnFollowerItemClick(final AppUser appUser,
                final FindFoodieAdapter.ViewHolder viewHolder, int position) {
            Map<String, Object> params = new HashMap<String, Object>();
            // Reads the login user at click time, like the item click.
            UserVo userVo = UserInfoCache.getLoginUser(getApplicationContext());
            // Falls back to the token captured in onCreate when no login user is cached at click
            // time.
            params.put("token", null != userVo ? userVo.getToken() : token);
            params.put("followUserId", appUser.getId());
            params.put("actionType", "1");

            HttpEngine.getInstance(getApplicationContext()).request(
                    getApplicationContext(),
                    "appUser/followAction",
                    AppUserVo.class,
                    params,
                    new Response.Listener<AppUserVo>() {

                        @Override
                        public void onResponse(AppUserVo response) {
                            // Swaps the follow button for the followed label only on success.
                            // On error the button stays and the error is shown.
                            viewHolder.ibFollower.setVisibility(View.GONE);
                            viewHolder.tvFollower.setVisibility(View.VISIBLE);

                            // post FindFoodieFollowEvent event
                            FindFoodieFollowEvent findFoodieFollowEvent = new FindFoodieFollowEvent();
                            findFoodieFollowEvent.setId(appUser.getId());
                            // This activity is registered on the default bus, so its
                            // onEventMainThread gets this event and sets the user's follow flag in
                            // the list data to match the changed buttons.
                            EventBus.getDefault().post(findFoodieFollowEvent);
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // The follow button and the list's follow flag are left unchanged, so
                            // the user can tap follow again.
                            ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                        }
                    });
        }
    }
}
