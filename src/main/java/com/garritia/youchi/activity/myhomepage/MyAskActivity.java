/*
 * Shows the logged-in user's own questions and answers as two lists, each with pull-to-refresh and
 * load-more, with one list visible at a time. onCreate requires a cached login user. Each list's
 * init method then wires its scroll, refresh and footer-retry events to a pair of loaders. A full
 * reload replaces the adapter with page 1, and a next-page loader appends rows using a page
 * counter and the last response's last-page flag. Questions come from recipe/getMyQaByToken.json
 * into rvMyYouchi, answers from recipe/getMyAnswersByToken.json into rvMyFoodie. Two tabs switch
 * which list is shown, and row taps open recipe or reply screens.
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
import com.garritia.youchi.activity.producttype.ProductFruitActivity;
import com.garritia.youchi.adapter.listview.MyAnswerAdapter;
import com.garritia.youchi.adapter.listview.MyAskAdapter;
import com.garritia.youchi.cache.UserInfoCache;
import com.garritia.youchi.utils.FootNextPageCtrlViewCtrl;
import com.garritia.youchi.utils.LogUtil;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.vo.UserMessageVo;
import com.garritia.youchi.vo.UserVo;
import com.garritia.youchi.vo.serverobj.UserMessage;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class MyAskActivity extends Activity {

    @Bind(R.id.rvMyFoodie)
    UltimateRecyclerView rvMyFoodie;
    @Bind(R.id.rvMyYouchi)
    UltimateRecyclerView rvMyYouchi;

    @Bind(R.id.tvFruitList)
    TextView tvFruitList;
    @Bind(R.id.tvFoodieHome)
    TextView tvFoodieHome;

    /**
     * Footer controllers used as each list's load-more row; they move between loading, finished,
     * failed and all-loaded states, and tapping one retries the next page.
     */
    private FootNextPageCtrlViewCtrl footFoodieNextPageCtrlViewCtrl;
    private FootNextPageCtrlViewCtrl footFruitlistNextPageCtrlViewCtrl;

    /**
     * Number of the last page requested for each list: 0 before the first load, set to 1 by a
     * refresh and pre-incremented before each next-page request.
     */
    private int currentFoodieHomePagerNumber = 0;
    private int currentFruitlistPagerNumber = 0;
    private MyAskAdapter myAskAdapter;
    private MyAnswerAdapter myAnswerAdapter;

    /**
     * Most recent response for each list; the next-page loaders read its isLastPage flag to decide
     * whether to stop.
     */
    private UserMessageVo userMessageFoodieHomeVo;
    private UserMessageVo userMessageFruitlistVo;

    UserVo loginUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_ask);
        ButterKnife.bind(this);

        // Without a cached user there is no token for the requests, so the screen hands off to
        // login; the return keeps the init calls below from reading the null user.
        loginUser = UserInfoCache.getLoginUser(getApplicationContext());
        if (loginUser == null) {
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            this.startActivity(intent);
            this.finish();
            return;
        }

        // Both lists start loading at creation, and each footer is created before its first
        // request uses it; showFoodie then starts on the questions list.
        initFoodieHomeView();
        initFruitlistView();

        showFoodie();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics page-session tracking; each onResume call here is paired with the onPause call
        // below.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Drops the stored responses and user, and replaces the content view with an empty layout
        // before the framework teardown, so the bound list views are detached; System.gc()
        // afterwards is only a request to the runtime.
        loginUser = null;
        userMessageFoodieHomeVo = null;
        userMessageFruitlistVo = null;
        setContentView(R.layout.view_null);
        super.onDestroy();
        System.gc();
    }

    /**
     * Sets up the questions list: footer taps and reaching the end both call the next-page loader,
     * pull-to-refresh calls the full reload, and a first full load starts at the end.
     */
    private void initFoodieHomeView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvMyYouchi.setLayoutManager(layoutManager);

        footFoodieNextPageCtrlViewCtrl = new FootNextPageCtrlViewCtrl(getApplicationContext());
        footFoodieNextPageCtrlViewCtrl.setReloadOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadNextPageFoodieHomeList();
            }
        });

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

    private void loadFoodieHomeList() {
        LogUtil.i("hugo", "刷新--->请教");
        footFoodieNextPageCtrlViewCtrl.setLoadingState();
        // The old counter is kept so a failed refresh can restore it; e.g. after pages 1 to 3 have
        // loaded, a failed refresh puts the counter back to 3, so the next load-more asks for page
        // 4.
        final int previousFoodieHomePagerNumber = currentFoodieHomePagerNumber;
        currentFoodieHomePagerNumber = 0;

        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("token", loginUser.getToken());
        // The pre-increment sends pageNo 1 and leaves the counter at 1.
        params.put("pageNo", ++currentFoodieHomePagerNumber);
        HttpEngine.getInstance(getApplicationContext()).request(getApplicationContext(), "recipe/getMyQaByToken.json", UserMessageVo.class, params,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object object) {
                        userMessageFoodieHomeVo = (UserMessageVo) object;

                        footFoodieNextPageCtrlViewCtrl.setLoadingFinish();
                        // Success replaces the whole list: the old adapter's rows are cleared and
                        // announced, then a new adapter built from page 1 is attached, so any
                        // next-page reply still pending for the old adapter gets dropped.
                        if (null != myAskAdapter && null != myAskAdapter.getList()) {
                            myAskAdapter.getList().clear();
                            myAskAdapter.notifyDataSetChanged();
                        }
                        myAskAdapter = new MyAskAdapter(getApplicationContext(), userMessageFoodieHomeVo);
                        // Each new adapter is given the same footer view as its load-more row.
                        myAskAdapter.setCustomLoadMoreView(footFoodieNextPageCtrlViewCtrl.getNextPageCtrlView());
                        rvMyYouchi.setAdapter(myAskAdapter);
                        myAskAdapter.setOnItemClickListener(new MyAskAdapterListener());
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError responseError) {
                        // A failed refresh stops the spinner and leaves the previous rows and
                        // adapter in place.
                        rvMyYouchi.setRefreshing(false);
                        footFoodieNextPageCtrlViewCtrl.setLoadingFail();
                        currentFoodieHomePagerNumber = previousFoodieHomePagerNumber;
                        ToastUtil.getResponseErrorMsg(getApplicationContext(), responseError);
                    }
                });
    }

    private void loadNextPageFoodieHomeList() {
        LogUtil.i("hugo", "加载更多--->请教");

        footFoodieNextPageCtrlViewCtrl.setLoadingState();

        // Until a first full load has built an adapter there is nothing to append to, so no
        // request is sent; the footer is left in its loading state.
        if (null == myAskAdapter || null == myAskAdapter.getList()) {
            return;
        }

        footFoodieNextPageCtrlViewCtrl.setLoadingState();

        // The flag comes from the last stored response, either the first page or the last appended
        // one.
        if (userMessageFoodieHomeVo.isLastPage()) {// 没有更多数据
            footFoodieNextPageCtrlViewCtrl.setLoadingAll();
            return;
        }

        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("token", loginUser.getToken());
        // The first row's id is sent along with the page number; reading row 0 relies on the list
        // holding at least one row whenever the last page has not been reached.
        params.put("firstId", myAskAdapter.getList().get(0).getId());
        params.put("pageNo", ++currentFoodieHomePagerNumber);
        // Compared by identity in the reply to tell whether a refresh has swapped in a new adapter
        // meanwhile.
        final MyAskAdapter requestFoodieHomeAdapter = myAskAdapter;
        HttpEngine.getInstance(getApplicationContext()).request(getApplicationContext(), "recipe/getMyQaByToken.json", UserMessageVo.class, params,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object object) {
                        // A reply for rows that a refresh has since replaced is dropped.
                        if (requestFoodieHomeAdapter != myAskAdapter) {
                            return;
                        }
                        footFoodieNextPageCtrlViewCtrl.setLoadingFinish();
                        userMessageFoodieHomeVo = (UserMessageVo) object;

                        // addList puts the new page's rows into the current adapter; the stored
                        // response was replaced just above, so the next isLastPage check sees this
                        // page.
                        myAskAdapter.addList(userMessageFoodieHomeVo);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError responseError) {
                        footFoodieNextPageCtrlViewCtrl.setLoadingFail();
                        // Undoing the pre-increment makes a footer retry ask for the same page;
                        // e.g. with the counter at 2, a request for page 3 fails, the counter
                        // returns to 2, and the retry asks for 3 again.
                        --currentFoodieHomePagerNumber;
                        ToastUtil.getResponseErrorMsg(getApplicationContext(), responseError);
                    }
                });
    }

    /**
     * Same wiring as the questions list, applied to the answers list in rvMyFoodie.
     */
    private void initFruitlistView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getApplicationContext());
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

        rvMyFoodie.setDefaultOnRefreshListener(new android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadFruitlistList();
            }
        });

        loadFruitlistList();
    }

    /**
     * Full reload of the answers list, with the same counter save-and-restore and adapter
     * replacement as loadFoodieHomeList.
     */
    private void loadFruitlistList() {
        LogUtil.i("hugo", "刷新--->解答");
        footFruitlistNextPageCtrlViewCtrl.setLoadingState();
        final int previousFruitlistPagerNumber = currentFruitlistPagerNumber;
        currentFruitlistPagerNumber = 0;

        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("token", loginUser.getToken());
        params.put("pageNo", ++currentFruitlistPagerNumber);
        HttpEngine.getInstance(getApplicationContext()).request(getApplicationContext(), "recipe/getMyAnswersByToken.json", UserMessageVo.class, params,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object object) {
                        userMessageFruitlistVo = (UserMessageVo) object;

                        footFruitlistNextPageCtrlViewCtrl.setLoadingFinish();
                        if (null != myAnswerAdapter && null != myAnswerAdapter.getList()) {
                            myAnswerAdapter.getList().clear();
                            myAnswerAdapter.notifyDataSetChanged();
                        }
                        myAnswerAdapter = new MyAnswerAdapter(getApplicationContext(), userMessageFruitlistVo);
                        myAnswerAdapter.setCustomLoadMoreView(footFruitlistNextPageCtrlViewCtrl.getNextPageCtrlView());
                        rvMyFoodie.setAdapter(myAnswerAdapter);
                        myAnswerAdapter.setOnItemClickListener(new MyAnswerAdapterListener());
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError responseError) {
                        rvMyFoodie.setRefreshing(false);
                        footFruitlistNextPageCtrlViewCtrl.setLoadingFail();
                        currentFruitlistPagerNumber = previousFruitlistPagerNumber;
                        ToastUtil.getResponseErrorMsg(getApplicationContext(), responseError);
                    }
                });
    }

    /**
     * Next-page loader for answers; it mirrors loadNextPageFoodieHomeList, including the first-row
     * id, the last-page stop and the page-counter rollback on failure.
     */
    private void loadNextPageFruitlistList() {
        LogUtil.i("hugo", "加载更多--->解答");
        footFruitlistNextPageCtrlViewCtrl.setLoadingState();

        if (null == myAnswerAdapter || null == myAnswerAdapter.getList()) {
            return;
        }

        footFruitlistNextPageCtrlViewCtrl.setLoadingState();

        if (userMessageFruitlistVo.isLastPage()) { // 没有更多数据
            footFruitlistNextPageCtrlViewCtrl.setLoadingAll();
            return;
        }

        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("token", loginUser.getToken());
        params.put("firstId", myAnswerAdapter.getList().get(0).getId());
        params.put("pageNo", ++currentFruitlistPagerNumber);
        final MyAnswerAdapter requestFruitlistAdapter = myAnswerAdapter;
        HttpEngine.getInstance(getApplicationContext()).request(getApplicationContext(), "recipe/getMyAnswersByToken.json", UserMessageVo.class, params,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object object) {
                        // A reply for rows that a refresh has since replaced is dropped.
                        if (requestFruitlistAdapter != myAnswerAdapter) {
                            return;
                        }
                        userMessageFruitlistVo = (UserMessageVo) object;
                        footFruitlistNextPageCtrlViewCtrl.setLoadingFinish();

                        myAnswerAdapter.addList(userMessageFruitlistVo);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError responseError) {
                        footFruitlistNextPageCtrlViewCtrl.setLoadingFail();
                        --currentFruitlistPagerNumber;
                        ToastUtil.getResponseErrorMsg(getApplicationContext(), responseError);
                    }
                });
    }

    /**
     * 关闭
     */
    @OnClick(R.id.ibBack)
    public void ibBackOnClick() {
        this.finish();
    }

    /**
     * Runs showFoodie, which shows rvMyYouchi and hides rvMyFoodie, then attaches the answers
     * adapter to rvMyFoodie again.
     */
    @OnClick(R.id.tvFruitList)
    public void tvFruitListOnClick() {
        showFoodie();
        rvMyFoodie.setAdapter(myAnswerAdapter);
    }

    /**
     * Runs showYouChi, which shows rvMyFoodie and hides rvMyYouchi, then attaches the questions
     * adapter to rvMyYouchi again.
     */
    @OnClick(R.id.tvFoodieHome)
    public void tvFoodieHomeOnClick() {
        showYouChi();
        rvMyYouchi.setAdapter(myAskAdapter);
    }

    /**
     * Turns tvFoodieHome yellow and tvFruitList white, and shows the answers list in rvMyFoodie in
     * place of the questions list.
     */
    public void showYouChi() {
        tvFruitList.setTextColor(getResources().getColor(R.color.white));  // frutlist
        tvFoodieHome.setTextColor(getResources().getColor(R.color.yellow));  // foodiehome

        rvMyFoodie.setVisibility(View.VISIBLE);
        rvMyYouchi.setVisibility(View.GONE);
    }

    /**
     * Turns tvFruitList yellow and tvFoodieHome white, and shows the questions list in rvMyYouchi;
     * onCreate calls this, so questions are the first view.
     */
    public void showFoodie() {
        tvFruitList.setTextColor(getResources().getColor(R.color.yellow));  // frutlist
        tvFoodieHome.setTextColor(getResources().getColor(R.color.white));  // foodiehome

        rvMyFoodie.setVisibility(View.GONE);
        rvMyYouchi.setVisibility(View.VISIBLE);
    }

    static class ViewHolder {
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Row actions for questions. A recipe tap opens ProductFruitActivity with the recipe id and
     * the recipe name followed by 详情 as its title. A reply tap opens AskActivity titled 解答 plus
     * the user name, passing the recipe id, the message id as the item replied to and the poster's
     * id. Plain item taps do nothing.
     */
    class MyAskAdapterListener implements MyAskAdapter.OnItemClickListener {
        @Override
        public void onItemClick(UserMessage userMessage) {

        }

        @Override
        public void onItemRecipeClick(long recipeId, String recipeName) {
            Intent intent = new Intent(getApplicationContext(), ProductFruitActivity.class);
            intent.putExtra("Type_recipeId", recipeId);
            intent.putExtra("key_actionbar_title", recipeName + "详情");
            MyAskActivity.this.startActivity(intent);
        }

        @Override
        public void onReplyItemClick(String userName, long recipeId, long messageId, long pushUserId) {
            Intent intent = new Intent(getApplicationContext(), AskActivity.class);
            intent.putExtra("type_actionBar_title", "解答" + userName);
            intent.putExtra("type_recipeId", recipeId);
            intent.putExtra("type_replyQaId", messageId);
            intent.putExtra("type_replyUserId", pushUserId);
            MyAskActivity.this.startActivity(intent);
        }
    }

    /**
     * Same row actions for answers, except that the reply screen's title starts with 请教.
     */
    class MyAnswerAdapterListener implements MyAnswerAdapter.OnItemClickListener {
        @Override
        public void onItemClick(UserMessage userMessage) {

        }

        @Override
        public void onItemRecipeClick(long recipeId, String recipeName) {
            Intent intent = new Intent(getApplicationContext(), ProductFruitActivity.class);
            intent.putExtra("Type_recipeId", recipeId);
            intent.putExtra("key_actionbar_title", recipeName + "详情");
            MyAskActivity.this.startActivity(intent);
        }

        @Override
        public void onReplyItemClick(String userName, long recipeId, long messageId, long pushUserId) {
            Intent intent = new Intent(getApplicationContext(), AskActivity.class);
            intent.putExtra("type_actionBar_title", "请教" + userName);
            intent.putExtra("type_recipeId", recipeId);
            intent.putExtra("type_replyQaId", messageId);
            intent.putExtra("type_replyUserId", pushUserId);
            MyAskActivity.this.startActivity(intent);
        }
    }
}
