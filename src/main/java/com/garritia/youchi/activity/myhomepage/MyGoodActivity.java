/*
 * Shows two paged lists for the signed-in user as tabs: rvMyYouchi is filled from
 * appUser/getYouchiLikeByToken.json and rvMyFoodie from appUser/getRecipeLikeByToken, each with
 * swipe-to-refresh and scroll-triggered load-more. Each list keeps its own set of fields: the last
 * response, a page counter, a footer controller and the adapter. The stored response's isLastPage
 * flag decides whether more is fetched. A refresh requests page 1 and replaces the adapter, while
 * a load-more sends the next page number plus the first shown item's id and appends to the
 * existing adapter. Both lists start loading in onCreate, and the tab handlers switch which
 * recycler is visible and reattach its adapter.
 */
package com.garritia.youchi.activity.myhomepage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.garritia.youchi.R;
import com.garritia.youchi.activity.LoginActivity;
import com.garritia.youchi.adapter.listview.MyGoodFoodieHomeAdapter;
import com.garritia.youchi.adapter.listview.MyGoodFruitlistAdapter;
import com.garritia.youchi.cache.UserInfoCache;
import com.garritia.youchi.utils.FootNextPageCtrlViewCtrl;
import com.garritia.youchi.utils.LogUtil;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.vo.UserMessageVo;
import com.garritia.youchi.vo.UserVo;
import com.garritia.youchi.vo.serverobj.Recipe;
import com.garritia.youchi.vo.serverobj.UserMessage;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class MyGoodActivity extends Activity {
    @Bind(R.id.ibBack)
    ImageButton ibBack;
    @Bind(R.id.rvMyFoodie)
    UltimateRecyclerView rvMyFoodie;
    @Bind(R.id.rvMyYouchi)
    UltimateRecyclerView rvMyYouchi;
    @Bind(R.id.tvFruitList)
    TextView tvFruitList;
    @Bind(R.id.tvFoodieHome)
    TextView tvFoodieHome;
    /**
     * Set in onCreate; every request reads its token from it, and the lists are only set up once
     * it is non-null.
     */
    UserVo loginUser;

    private UserMessageVo userMessageFoodieHomeVo;// 吃货营的分页数据，备“加载更多”用
    /**
     * Footer at the end of rvMyYouchi, shared with the adapter; requests move it through loading,
     * finish, fail and all-loaded states, and clicking it runs load-more again.
     */
    private FootNextPageCtrlViewCtrl footFoodieNextPageCtrlViewCtrl;
    private MyGoodFoodieHomeAdapter myGoodFoodieHomeAdapter;
    /**
     * Last page number requested for rvMyYouchi: 0 before any load, 1 after a refresh, then one
     * higher per load-more, with failures rolling it back.
     */
    private int currentFoodieHomePagerNumber = 0;

    private UserMessageVo userMessageFruitlistVo;// 果单的分页数据，备“加载更多”用
    /**
     * Same roles as the three foodie-home fields above, for rvMyFoodie.
     */
    private FootNextPageCtrlViewCtrl footFruitlistNextPageCtrlViewCtrl;
    private MyGoodFruitlistAdapter myGoodFruitlistAdapter;
    private int currentFruitlistPagerNumber = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_good);
        ButterKnife.bind(this);

        // Without a cached login user there is no token to send, so the screen hands off to
        // LoginActivity and closes itself instead of building the lists.
        loginUser = UserInfoCache.getLoginUser(getApplicationContext());

        if (loginUser == null) {
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            startActivity(intent);
            finish();
        } else {
            // Both lists start loading at once, so the hidden tab's data is already fetched or in
            // flight when the user switches to it.
            initFoodieHomeView();// 吃货营
            initFruitlistView();// 果单
            // The rvMyFoodie tab is the one shown first; showFoodie also sets both tab text
            // colours.
            showFoodie();

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng analytics pairs this call with the one in onPause to track the page.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Dropping the cached user and responses, and swapping in an empty layout before
        // super.onDestroy, releases the list data and bound view tree; System.gc() only requests a
        // collection.
        loginUser = null;
        userMessageFoodieHomeVo = null;
        userMessageFruitlistVo = null;
        setContentView(R.layout.view_null);
        super.onDestroy();
        System.gc();
    }

    /**
     * 吃货营start
     */
    private void initFoodieHomeView() {
        // Vertical list for rvMyYouchi; initFruitlistView does the same setup for rvMyFoodie.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvMyYouchi.setLayoutManager(layoutManager);

        // The footer controller must exist before loadFoodieHomeList runs below, since that method
        // sets its state first and hands it to the new adapter.
        footFoodieNextPageCtrlViewCtrl = new FootNextPageCtrlViewCtrl(getApplicationContext());
        footFoodieNextPageCtrlViewCtrl.setReloadOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadNextPageFoodieHomeList();
            }
        });
        // Scrolling to the end triggers loadNextPageFoodieHomeList, and swipe-refresh restarts
        // from page 1 through loadFoodieHomeList.
        rvMyYouchi.enableLoadmore();
        rvMyYouchi.enableDefaultSwipeRefresh(true);
        rvMyYouchi.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsCount, int maxLastVisiblePosition) {
                loadNextPageFoodieHomeList();
            }
        });
        rvMyYouchi.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadFoodieHomeList();
            }
        });

        loadFoodieHomeList();
    }

    /**
     * Reloads the list from page 1. The counter is saved, reset to 0 and pre-incremented, so the
     * request carries pageNo 1. For example, with 3 pages loaded, previousPagerNumber is 3 and the
     * request sends 1. Success leaves the counter at 1, and failure puts it back to 3.
     */
    private void loadFoodieHomeList() {
        LogUtil.i("alder", "刷新--->吃货营");
        footFoodieNextPageCtrlViewCtrl.setLoadingState();
        final int previousPagerNumber = currentFoodieHomePagerNumber;
        currentFoodieHomePagerNumber = 0;

        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("token", loginUser.getToken());
        params.put("pageNo", ++currentFoodieHomePagerNumber);

        HttpEngine.getInstance(getApplicationContext()).request(
                getApplicationContext(),
                "appUser/getYouchiLikeByToken.json",
                UserMessageVo.class,
                params,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        // This page-1 response replaces any earlier one, so the next load-more
                        // checks isLastPage against it.
                        userMessageFoodieHomeVo = (UserMessageVo) response;
                        footFoodieNextPageCtrlViewCtrl.setLoadingFinish();

                        // The old adapter's list is emptied and notified before a new adapter
                        // takes its place, so the old rows are cleared even though that adapter
                        // object is then discarded.
                        if (myGoodFoodieHomeAdapter != null && myGoodFoodieHomeAdapter.getList() != null) {
                            myGoodFoodieHomeAdapter.getList().clear();
                            myGoodFoodieHomeAdapter.notifyDataSetChanged();
                        }

                        // The adapter gets the same footer controller, and the footer's view
                        // becomes its load-more view, so state changes made in this class show at
                        // the list end.
                        myGoodFoodieHomeAdapter = new MyGoodFoodieHomeAdapter(
                                getApplicationContext(),
                                userMessageFoodieHomeVo,
                                footFoodieNextPageCtrlViewCtrl);
                        myGoodFoodieHomeAdapter.setCustomLoadMoreView(footFoodieNextPageCtrlViewCtrl.getNextPageCtrlView());
                        rvMyYouchi.setAdapter(myGoodFoodieHomeAdapter);
                        // The click listener is attached again on every refresh because each
                        // refresh builds a new adapter.
                        myGoodFoodieHomeAdapter.setOnItemClickListener(new MyGoodFoodieHomeAdapterListener());
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        footFoodieNextPageCtrlViewCtrl.setLoadingFail();
                        // After a failed refresh the counter returns to its earlier value, so
                        // load-more continues after the pages still shown.
                        currentFoodieHomePagerNumber = previousPagerNumber;
                        ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                    }
                }
        );
    }


    /**
     * Appends the next page. Nothing is requested until a refresh has produced an adapter with a
     * list. If the stored response was the last page, the footer only shows that everything is
     * loaded. Otherwise the request carries the first shown item's id and the next page number;
     * for example, a counter of 1 sends pageNo 2.
     */
    private void loadNextPageFoodieHomeList() {
        LogUtil.i("alder", "加载更多--->吃货营");
        footFoodieNextPageCtrlViewCtrl.setLoadingState();
        if (myGoodFoodieHomeAdapter != null && myGoodFoodieHomeAdapter.getList() != null) {
            footFoodieNextPageCtrlViewCtrl.setLoadingState();

            // userMessageFoodieHomeVo is stored in the same callback that creates the adapter,
            // before the adapter is built.
            if (userMessageFoodieHomeVo.isLastPage()) {
                footFoodieNextPageCtrlViewCtrl.setLoadingAll();
            } else {
                HashMap<String, Object> params = new HashMap<String, Object>();
                params.put("token", loginUser.getToken());
                params.put("firstId", myGoodFoodieHomeAdapter.getList().get(0).getId());
                params.put("pageNo", ++currentFoodieHomePagerNumber);

                HttpEngine.getInstance(getApplicationContext()).request(
                        getApplicationContext(),
                        "appUser/getYouchiLikeByToken.json",
                        UserMessageVo.class,
                        params,
                        new Response.Listener() {
                            @Override
                            public void onResponse(Object response) {
                                footFoodieNextPageCtrlViewCtrl.setLoadingFinish();
                                // Each page's response overwrites the stored one, so isLastPage is
                                // read from the newest page on the next call.
                                userMessageFoodieHomeVo = (UserMessageVo) response;

                                // addList appends to the adapter built by the last refresh rather
                                // than replacing it.
                                myGoodFoodieHomeAdapter.addList(userMessageFoodieHomeVo);
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                footFoodieNextPageCtrlViewCtrl.setLoadingFail();
                                // Undoes the pre-increment so the next attempt, by footer click or
                                // scroll, asks for the same page. For example, the counter becomes
                                // 2 when page 2 is sent, falls back to 1 on failure, and the retry
                                // sends 2 again.
                                --currentFoodieHomePagerNumber;
                                ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                            }
                        }
                );
            }
        }
    }

    class MyGoodFoodieHomeAdapterListener implements MyGoodFoodieHomeAdapter.OnItemClickListener {
        @Override
        public void onTodoItemClick(long youchiId) {

        }

        @Override
        public void onShareRecipeItemClick(long youchiId) {

        }

        @Override
        public void onReadilyBeatItemClick(long youchiId) {

        }

        @Override
        public void onTodoPhotoItemClick(String photoUrl) {

        }

        @Override
        public void onRecipePhotoItemClick(String photoUrl) {

        }
    }

    /**
     * 吃货营end
     */

    /**
     * 果单start
     */
    private void initFruitlistView() {
        // Same setup as initFoodieHomeView, for rvMyFoodie: footer retry, load-more and
        // swipe-refresh are wired to the fruit-list loaders before the first load.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvMyFoodie.setLayoutManager(layoutManager);

        footFruitlistNextPageCtrlViewCtrl = new FootNextPageCtrlViewCtrl(getApplicationContext());
        footFruitlistNextPageCtrlViewCtrl.setReloadOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadNextPageFruitlistList();
            }
        });
        rvMyFoodie.enableLoadmore();
        rvMyFoodie.enableDefaultSwipeRefresh(true);
        rvMyFoodie.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsCount, int maxLastVisiblePosition) {
                loadNextPageFruitlistList();
            }
        });
        rvMyFoodie.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadFruitlistList();
            }
        });

        loadFruitlistList();
    }

    /**
     * Same page-1 reload as loadFoodieHomeList, against appUser/getRecipeLikeByToken; the counter
     * returns to previousPagerNumber on failure.
     */
    private void loadFruitlistList() {
        LogUtil.i("alder", "刷新--->果单");
        footFruitlistNextPageCtrlViewCtrl.setLoadingState();
        final int previousPagerNumber = currentFruitlistPagerNumber;
        currentFruitlistPagerNumber = 0;

        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("token", loginUser.getToken());
        params.put("pageNo", ++currentFruitlistPagerNumber);

        HttpEngine.getInstance(getApplicationContext()).request(
                getApplicationContext(),
                "appUser/getRecipeLikeByToken",
                UserMessageVo.class,
                params,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        userMessageFruitlistVo = (UserMessageVo) response;
                        footFruitlistNextPageCtrlViewCtrl.setLoadingFinish();

                        if (myGoodFruitlistAdapter != null && myGoodFruitlistAdapter.getList() != null) {
                            myGoodFruitlistAdapter.getList().clear();
                            myGoodFruitlistAdapter.notifyDataSetChanged();
                        }

                        myGoodFruitlistAdapter = new MyGoodFruitlistAdapter(
                                getApplicationContext(),
                                userMessageFruitlistVo,
                                footFruitlistNextPageCtrlViewCtrl);
                        myGoodFruitlistAdapter.setCustomLoadMoreView(footFruitlistNextPageCtrlViewCtrl.getNextPageCtrlView());
                        rvMyFoodie.setAdapter(myGoodFruitlistAdapter);
                        myGoodFruitlistAdapter.setOnItemClickListener(new MyGoodFruitlistAdapterListener());
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        footFruitlistNextPageCtrlViewCtrl.setLoadingFail();
                        currentFruitlistPagerNumber = previousPagerNumber;
                        ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                    }
                }
        );
    }

    /**
     * Same gating and paging as loadNextPageFoodieHomeList, for the fruit list; on failure the
     * counter is decremented so the same page is requested again.
     */
    private void loadNextPageFruitlistList() {
        LogUtil.i("alder", "加载更多--->果单");
        footFruitlistNextPageCtrlViewCtrl.setLoadingState();
        if (myGoodFruitlistAdapter != null && myGoodFruitlistAdapter.getList() != null) {
            footFruitlistNextPageCtrlViewCtrl.setLoadingState();

            if (userMessageFruitlistVo.isLastPage()) {
                footFruitlistNextPageCtrlViewCtrl.setLoadingAll();
            } else {
                HashMap<String, Object> params = new HashMap<String, Object>();
                params.put("token", loginUser.getToken());
                params.put("firstId", myGoodFruitlistAdapter.getList().get(0).getId());
                params.put("pageNo", ++currentFruitlistPagerNumber);

                HttpEngine.getInstance(getApplicationContext()).request(
                        getApplicationContext(),
                        "appUser/getRecipeLikeByToken",
                        UserMessageVo.class,
                        params,
                        new Response.Listener() {
                            @Override
                            public void onResponse(Object response) {
                                userMessageFruitlistVo = (UserMessageVo) response;
                                footFruitlistNextPageCtrlViewCtrl.setLoadingFinish();
                                myGoodFruitlistAdapter.addList(userMessageFruitlistVo);
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                footFruitlistNextPageCtrlViewCtrl.setLoadingFail();
                                --currentFruitlistPagerNumber;
                                ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                            }
                        }
                );
            }
        }
    }

    class MyGoodFruitlistAdapterListener implements MyGoodFruitlistAdapter.OnItemClickListener {
        @Override
        public void onItemClick(long recipeId) {
        }

        @Override
        public void onItemShare(Recipe itemVo) {

        }
    }

    /**
     * 果单end
     */
    @OnClick(R.id.ibBack)
    public void ibBackOnClick() {
        finish();
    }

    /**
     * Shows rvMyFoodie through showFoodie and reattaches its current adapter, which is still null
     * if the first fruit-list load has not succeeded.
     */
    @OnClick(R.id.tvFruitList)
    public void tvFruitListOnClick() {
        showFoodie();
        rvMyFoodie.setAdapter(myGoodFruitlistAdapter);
    }

    /**
     * Shows rvMyYouchi through showYouChi and reattaches its adapter, which is null until the
     * first foodie-home load succeeds.
     */
    @OnClick(R.id.tvFoodieHome)
    public void tvFoodieHomeOnClick() {
        showYouChi();
        rvMyYouchi.setAdapter(myGoodFoodieHomeAdapter);
    }

    /**
     * Marks the foodie-home tab yellow and the other white; after either show method exactly one
     * of the two recyclers is visible.
     */
    public void showYouChi() {
        tvFruitList.setTextColor(getResources().getColor(R.color.white));
        tvFoodieHome.setTextColor(getResources().getColor(R.color.yellow));
        rvMyFoodie.setVisibility(View.GONE);
        rvMyYouchi.setVisibility(View.VISIBLE);
    }

    public void showFoodie() {
        tvFruitList.setTextColor(getResources().getColor(R.color.yellow));
        tvFoodieHome.setTextColor(getResources().getColor(R.color.white));
        rvMyFoodie.setVisibility(View.VISIBLE);
        rvMyYouchi.setVisibility(View.GONE);
    }


    static class ViewHolder {
        ViewHolder(View parent) {
            ButterKnife.bind(this, parent);
        }

    }
}
