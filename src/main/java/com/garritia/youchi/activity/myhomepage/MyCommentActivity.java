/*
 * Shows the logged-in user's comments in two paged lists, each in its own UltimateRecyclerView,
 * and the two header labels switch which list is visible. onCreate checks for a cached login user
 * and either hands off to LoginActivity or builds both lists and shows the rvMyFoodie one first.
 * Both lists follow the same cycle: an init method links swipe-refresh to a full reload, and links
 * the load-more trigger and the footer's reload click to a next-page request. A full reload resets
 * the page counter to 1 and replaces the adapter, while a next-page request sends firstId and the
 * next page number and appends to the adapter. The two lists share only the login token; each
 * keeps its own adapter, last response, footer controller and page counter.
 */
package com.garritia.youchi.activity.myhomepage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.garritia.youchi.R;
import com.garritia.youchi.activity.LoginActivity;
import com.garritia.youchi.activity.comment.AskActivity;
import com.garritia.youchi.adapter.listview.MyCommentFoodieHomeAdapter;
import com.garritia.youchi.adapter.listview.MyCommentFruitListAdapter;
import com.garritia.youchi.cache.UserInfoCache;
import com.garritia.youchi.utils.FootNextPageCtrlViewCtrl;
import com.garritia.youchi.utils.LogUtil;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.vo.UserMessageVo;
import com.garritia.youchi.vo.UserVo;
import com.garritia.youchi.vo.serverobj.AppUser;
import com.garritia.youchi.vo.serverobj.Recipe;
import com.garritia.youchi.vo.serverobj.UserMessage;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class MyCommentActivity extends Activity {

    @Bind(R.id.rvMyFoodie)
    UltimateRecyclerView rvMyFoodie;
    @Bind(R.id.rvMyYouchi)
    UltimateRecyclerView rvMyYouchi;
    @Bind(R.id.tvFruitList)
    TextView tvFruitList;
    @Bind(R.id.tvFoodieHome)
    TextView tvFoodieHome;


    /**
     * rvMyFoodie displays myGoodFruitlistAdapter and rvMyYouchi displays myGoodFoodieHomeAdapter.
     * Both stay null until the first successful full reload of their list, and a new instance
     * replaces them on each later reload.
     */
    private MyCommentFruitListAdapter myGoodFruitlistAdapter;
    private MyCommentFoodieHomeAdapter myGoodFoodieHomeAdapter;
    /**
     * The most recent page response of each list. Its isLastPage() decides whether the next
     * load-more call sends a request at all.
     */
    private UserMessageVo userMessageFruitlistVo, userMessageFoodieHomeVo;


    /**
     * Each footer controller is also handed to its adapter as the custom load-more view, and shows
     * the loading, finished, failed and all-loaded states.
     */
    private FootNextPageCtrlViewCtrl footFoodieNextPageCtrlViewCtrl, footFruitlistNextPageCtrlViewCtrl;
    /**
     * The page last requested for each list. It is 0 before any load and set to 1 by a full
     * reload. A next-page request increments it before sending, and a failure steps it back, so a
     * retry asks for the same page again.
     */
    private int currentFoodieHomePagerNumber = 0, currentFruitlistPagerNumber = 0;

    /**
     * Set once in onCreate; its token goes with every request of both lists.
     */
    UserVo loginUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_comment);
        ButterKnife.bind(this);
        loginUser = UserInfoCache.getLoginUser(getApplicationContext());
        // Without a cached user there is no token to send, so no list is built; the Activity opens
        // LoginActivity and closes itself.
        if (loginUser == null) {
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            startActivity(intent);
            finish();
        } else {
            // Each init method starts its first request at once, so both lists load in parallel
            // even though only the rvMyFoodie list is shown.
            initFoodieHomeView();
            initFruitlistView();
            showFoodie();

        }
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
        // References to the user and the page responses are dropped and an empty layout is swapped
        // in before super.onDestroy, and then a garbage collection is requested.
        loginUser = null;
        userMessageFoodieHomeVo = null;
        userMessageFruitlistVo = null;
        setContentView(R.layout.view_null);
        super.onDestroy();
        System.gc();
    }

    class MyGoodFoodieHomeAdapterListener implements MyCommentFoodieHomeAdapter.OnItemClickListener{


        @Override
        public void onTodoItemClick(long recipeId) {

        }

        @Override
        public void onShareRecipeItemClick(long recipeId) {

        }

        @Override
        public void onReadilyBeatItemClick(long recipeId) {

        }

        @Override
        public void onTodoPhotoItemClick(String photo) {

        }

        @Override
        public void onRecipePhotoItemClick(String photo) {

        }
    }


// ---------- 吃货营 ---------- option start  ---------------
    /**
     * 初始化吃货营View<br>
     */
    private void initFoodieHomeView() {
        // rvMyYouchi holds the 吃货营 list, which is fed by appUser/getYouchiCommentByToken.json.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvMyYouchi.setLayoutManager(layoutManager);

        footFoodieNextPageCtrlViewCtrl = new FootNextPageCtrlViewCtrl(getApplicationContext());
        // The footer's reload click and the load-more callback both call
        // loadNextPageFoodieHomeList, so a page that failed can be retried from the footer.
        footFoodieNextPageCtrlViewCtrl.setReloadOnClick(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                loadNextPageFoodieHomeList();
            }
        });
        // 底部加载更多监听
        rvMyYouchi.enableLoadmore();
        // Swipe-refresh is turned on here, and the listener below makes it run a full reload from
        // page 1.
        rvMyYouchi.enableDefaultSwipeRefresh(true);
        rvMyYouchi.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsCount, int maxLastVisiblePosition) {
                loadNextPageFoodieHomeList();
            }
        });
        // 下拉刷新监听
        rvMyYouchi.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadFoodieHomeList();
            }
        });
        // This is the first load; until its response arrives, myGoodFoodieHomeAdapter is null and
        // load-more requests are not sent.
        loadFoodieHomeList();
    }

    /**
     * 加载更多吃货营<br>
     */
    private void loadNextPageFoodieHomeList() {
        LogUtil.i("hugo","加载更多--->吃货营");
        // loadingmore ui
        footFoodieNextPageCtrlViewCtrl.setLoadingState();


        // before check has adapter
        if (myGoodFoodieHomeAdapter!=null && myGoodFoodieHomeAdapter.getList()!=null) {
            // before set ui is loading
            footFoodieNextPageCtrlViewCtrl.setLoadingState();
            //end is last page

            if (userMessageFoodieHomeVo.isLastPage()) {
                // When the last response was the final page, the footer shows the all-loaded state
                // and no request is made.
                footFoodieNextPageCtrlViewCtrl.setLoadingAll();

            } else {
                // This branch runs only after a full reload has created the adapter; with no
                // adapter the method stops after setting the loading state.
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("token", loginUser.getToken());
                // firstId is the id of the first item now shown and is sent together with the page
                // number.
                params.put("firstId", myGoodFoodieHomeAdapter.getList().get(0).getId());
                // The counter is incremented before it is sent. Right after a reload it is 1, so
                // this call asks for pageNo 2.
                params.put("pageNo", ++currentFoodieHomePagerNumber);
                HttpEngine.getInstance(getApplicationContext()).request(
                        getApplicationContext(), "appUser/getYouchiCommentByToken.json",
                        UserMessageVo.class, params, new Response.Listener() {
                            @Override
                            public void onResponse(Object response) {
                                footFoodieNextPageCtrlViewCtrl.setLoadingFinish();
                                // The new response replaces the stored one, so its isLastPage()
                                // governs the next call; addList appends its items to the current
                                // adapter.
                                userMessageFoodieHomeVo = (UserMessageVo) response;
                                myGoodFoodieHomeAdapter.addList(userMessageFoodieHomeVo);
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                footFoodieNextPageCtrlViewCtrl.setLoadingFail();
                                // This undoes the increment: a failed request for page 3 puts the
                                // counter back to 2, so a retry asks for page 3 again.
                                --currentFoodieHomePagerNumber;
                                ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                            }
                        });
            }
        }
    }

    /**
     * 加载吃货营<br>
     */
    private void loadFoodieHomeList() {
        LogUtil.i("hugo","刷新--->吃货营");
        footFoodieNextPageCtrlViewCtrl.setLoadingState();
        // clear count
        final int previousFoodieHomePagerNumber = currentFoodieHomePagerNumber;
        currentFoodieHomePagerNumber = 0;
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("token", loginUser.getToken());
        // A full reload always asks for page 1 and sends no firstId.
        params.put("pageNo", ++currentFoodieHomePagerNumber);
        HttpEngine.getInstance(getApplicationContext()).request(
                getApplicationContext(), "appUser/getYouchiCommentByToken.json",
                UserMessageVo.class, params, new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        // The response is stored before the adapter is built, because the new
                        // adapter is created from it and later load-more calls test its
                        // isLastPage().
                        userMessageFoodieHomeVo = (UserMessageVo) response;
                        footFoodieNextPageCtrlViewCtrl.setLoadingFinish();
                        // has adapter
                        if (myGoodFoodieHomeAdapter!=null && myGoodFoodieHomeAdapter.getList()!=null) {
                            //clear old data
                            myGoodFoodieHomeAdapter.getList().clear();
                            // The old adapter is cleared and notified before the new one is
                            // attached, so the list does not keep showing stale rows from the old
                            // adapter.
                            myGoodFoodieHomeAdapter.notifyDataSetChanged();
                        }
                        // init adapter
                        myGoodFoodieHomeAdapter = new MyCommentFoodieHomeAdapter(getApplicationContext(), userMessageFoodieHomeVo, footFoodieNextPageCtrlViewCtrl);
                        // set custom loadmore view before setAdapter
                        myGoodFoodieHomeAdapter.setCustomLoadMoreView(footFoodieNextPageCtrlViewCtrl.getNextPageCtrlView());
                        // set master adapter
                        rvMyYouchi.setAdapter(myGoodFoodieHomeAdapter);
                        // The item listener is set on the new adapter, so each reload gives the
                        // new adapter its own MyGoodFoodieHomeAdapterListener.
                        myGoodFoodieHomeAdapter.setOnItemClickListener(new MyGoodFoodieHomeAdapterListener());
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        footFoodieNextPageCtrlViewCtrl.setLoadingFail();
                        // On failure the old adapter and page data stay in place, and the counter
                        // goes back to its value before the refresh.
                        currentFoodieHomePagerNumber = previousFoodieHomePagerNumber;
                        ToastUtil.getResponseErrorMsg(
                                getApplicationContext(), error);
                    }
                });
    }

// ---------- 吃货营 ---------- option end  ---------------

    class MyGoodFruitlistAdapterListener implements MyCommentFruitListAdapter.OnItemClickListener{

        @Override
        public void onItemClick(UserMessage userMessage, AppUser appUser, Recipe recipe) {

        }

        @Override
        public void onItemRecipeClick(long id) {

        }

        /**
         * A reply tap opens AskActivity to answer the given user about the given recipe.
         */
        @Override
        public void onItemReplyClick(String appUserName,long recipeId, long replyQaId, long replyUserId) {
            // 回复对话
            Intent intent = new Intent(getApplicationContext(), AskActivity.class);
            // The action bar title is "回复" followed by the user's name.
            intent.putExtra(
                    "type_actionBar_title",
                    "回复" + appUserName);
            // The recipe id, the id of the QA being replied to and the id of its author are passed
            // as long extras.
            intent.putExtra("type_recipeId",
                    recipeId);
            intent.putExtra("type_replyQaId",
                    replyQaId);
            intent.putExtra(
                    "type_replyUserId",
                    replyUserId);
            startActivity(intent);
        }
    }

   // ---------- 果单 ---------- option start  ---------------

    /**
     * 初始化果单View<br>
     */
    private void initFruitlistView() {
        // rvMyFoodie holds the 果单 list, which is fed by appUser/getRecipeCommentByToken.json.
        // Apart from the endpoint, the adapter type and the listener, it follows the same cycle as
        // the 吃货营 list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvMyFoodie.setLayoutManager(layoutManager);

        footFruitlistNextPageCtrlViewCtrl = new FootNextPageCtrlViewCtrl(getApplicationContext());
        // As in the 吃货营 list, the footer reload click and the load-more callback share one
        // next-page method.
        footFruitlistNextPageCtrlViewCtrl.setReloadOnClick(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                loadNextPageFruitlistList();
            }
        });
        // 底部加载更多监听
        rvMyFoodie.enableLoadmore();
        rvMyFoodie.enableDefaultSwipeRefresh(true);
        rvMyFoodie.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsCount, int maxLastVisiblePosition) {
                loadNextPageFruitlistList();
            }
        });
        // 下拉刷新监听
        rvMyFoodie.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadFruitlistList();
            }
        });
        // The first 果单 load runs right after the 吃货营 load starts, and the two requests are
        // independent of each other.
        loadFruitlistList();
    }

    /**
     * 加载更多果单<br>
     */
    private void loadNextPageFruitlistList() {
        LogUtil.i("hugo","加载更多--->果单");
        // loadingmore ui
        footFruitlistNextPageCtrlViewCtrl.setLoadingState();


        // before check has adapter
        if (myGoodFruitlistAdapter!=null && myGoodFruitlistAdapter.getList()!=null) {
            // before set ui is loading
            footFruitlistNextPageCtrlViewCtrl.setLoadingState();
            //end is last page

            if (userMessageFruitlistVo.isLastPage()) {
                // No further request is sent once the stored response reports its last page.
                footFruitlistNextPageCtrlViewCtrl.setLoadingAll();

            } else {
                // This branch runs only after loadFruitlistList has succeeded once and created the
                // adapter.
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("token", loginUser.getToken());
                params.put("firstId", myGoodFruitlistAdapter.getList().get(0).getId());
                // Pre-increment: after a reload the counter is 1, so page 2 is requested.
                params.put("pageNo", ++currentFruitlistPagerNumber);
                HttpEngine.getInstance(getApplicationContext()).request(
                        getApplicationContext(), "appUser/getRecipeCommentByToken.json",
                        UserMessageVo.class, params, new Response.Listener() {
                            @Override
                            public void onResponse(Object response) {
                                footFruitlistNextPageCtrlViewCtrl.setLoadingFinish();
                                userMessageFruitlistVo = (UserMessageVo) response;
                                // The stored response is replaced first, so the next isLastPage()
                                // check uses this page's answer.
                                myGoodFruitlistAdapter.addList(userMessageFruitlistVo);
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                footFruitlistNextPageCtrlViewCtrl.setLoadingFail();
                                // The counter steps back after a failure so that the footer's
                                // retry requests the same page number.
                                --currentFruitlistPagerNumber;
                                ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                            }
                        });
            }
        }
    }

    /**
     * 加载果单<br>
     */
    private void loadFruitlistList() {
        LogUtil.i("hugo","刷新--->果单");
        footFruitlistNextPageCtrlViewCtrl.setLoadingState();
        // clear count
        final int previousFruitlistPagerNumber = currentFruitlistPagerNumber;
        currentFruitlistPagerNumber = 0;
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("token", loginUser.getToken());
        params.put("pageNo", ++currentFruitlistPagerNumber);
        HttpEngine.getInstance(getApplicationContext()).request(
                getApplicationContext(), "appUser/getRecipeCommentByToken.json",
                UserMessageVo.class, params, new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        userMessageFruitlistVo = (UserMessageVo) response;
                        footFruitlistNextPageCtrlViewCtrl.setLoadingFinish();
                        // has adapter
                        if (myGoodFruitlistAdapter!=null && myGoodFruitlistAdapter.getList()!=null) {
                            //clear old data
                            myGoodFruitlistAdapter.getList().clear();
                            // The old adapter is emptied and notified before it is replaced by the
                            // new one below.
                            myGoodFruitlistAdapter.notifyDataSetChanged();
                        }
                        // init adapter
                        myGoodFruitlistAdapter = new MyCommentFruitListAdapter(getApplicationContext(), userMessageFruitlistVo, footFruitlistNextPageCtrlViewCtrl);
                        // set custom loadmore view before setAdapter
                        myGoodFruitlistAdapter.setCustomLoadMoreView(footFruitlistNextPageCtrlViewCtrl.getNextPageCtrlView());
                        // set master adapter
                        rvMyFoodie.setAdapter(myGoodFruitlistAdapter);
                        // The reply-capable listener is attached after setAdapter on each new
                        // adapter.
                        myGoodFruitlistAdapter.setonItemClickListener(new MyGoodFruitlistAdapterListener());
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        footFruitlistNextPageCtrlViewCtrl.setLoadingFail();
                        // The existing 果单 adapter and data are kept, and the counter goes back
                        // to its value before the refresh.
                        currentFruitlistPagerNumber = previousFruitlistPagerNumber;
                        ToastUtil.getResponseErrorMsg(
                                getApplicationContext(), error);
                    }
                });
    }

// ---------- 果单 ---------- option end  ---------------


    @OnClick(R.id.ibBack)
    public void ibBackOnClick(){
        // This closes the Activity; no other state is saved.
        finish();
    }

    @OnClick(R.id.tvFruitList)
    public void tvFruitListOnClick(){
        // This shows rvMyFoodie and re-attaches the current 果单 adapter, which is still null if the
        // first 果单 response has not arrived yet.
        showFoodie();
        rvMyFoodie.setAdapter(myGoodFruitlistAdapter);
    }

    @OnClick(R.id.tvFoodieHome)
    public void tvFoodieHomeOnClick(){
        showYouChi();
        // This shows rvMyYouchi and re-attaches the current 吃货营 adapter, which is null until its
        // first load succeeds.
        rvMyYouchi.setAdapter(myGoodFoodieHomeAdapter);
    }

    public void showYouChi(){
        // The active tab label turns yellow and the other turns white; exactly one list is visible
        // and the other is GONE, and showFoodie below does the reverse.
        tvFruitList.setTextColor(getResources().getColor(R.color.white));
        tvFoodieHome.setTextColor(getResources().getColor(R.color.yellow));
        rvMyFoodie.setVisibility(View.GONE);
        rvMyYouchi.setVisibility(View.VISIBLE);
    }

    public void showFoodie(){
        tvFruitList.setTextColor(getResources().getColor(R.color.yellow));
        tvFoodieHome.setTextColor(getResources().getColor(R.color.white));
        rvMyFoodie.setVisibility(View.VISIBLE);
        rvMyYouchi.setVisibility(View.GONE);
    }

    static class ViewHolder {
        /**
         * 初始化方法
         *
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
