/*
 * Shows the logged-in user's follow-along recipe tasks as a paged list, filtered by the status
 * string in the starting intent. onCreate reads the status and token extras, then initFoodie wires
 * pull-to-refresh to loadFoodieHomeList, and both load-more and the footer's retry click to
 * loadNextPageFoodieHomeList. A first-page load resets currentPagerNumber and builds a new adapter
 * from the response. A later page sends the id of the first listed task plus the next page number,
 * and its result is appended through the adapter. recipeTaskVo holds the latest response, and its
 * last-page flag decides whether another page is requested. Tapping a card opens the follow-do
 * steps if a user is cached as logged in, otherwise the login screen.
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
import com.garritia.youchi.activity.followdo.FollowDoStepActivity;
import com.garritia.youchi.adapter.recyclerview.my.MyTaskCardAdapter;
import com.garritia.youchi.cache.UserInfoCache;
import com.garritia.youchi.utils.FootNextPageCtrlViewCtrl;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.vo.RecipeTaskVo;
import com.garritia.youchi.vo.UserVo;
import com.garritia.youchi.vo.serverobj.RecipeTask;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * 描述：我的跟做任务卡
 */
public class MyTaskCardActivity extends Activity {
    /**
     * Intent extra keys read in onCreate; the task type value is sent as the "status" parameter of
     * every request.
     */
    public static final String TYPE_TASK = "type_task"; //任务类型
    public static final String TYPE_TOKEN = "Type_token"; //登录用户的token

    @Bind(R.id.rvTaskCard)
    UltimateRecyclerView rvTaskCard;
    @Bind(R.id.vEmptyview)
    View vEmptyview;
    @Bind(R.id.tvActionbarTitle)
    TextView tvActionbarTitle; //跟进任务标题

    private String taskType; //跟进任务的类型：已完成/未完成
    private String token;  //登录用户的token
    private MyTaskCardAdapter myTaskCardAdapter; //跟踪任务数据适配器
    private FootNextPageCtrlViewCtrl footNextPageCtrlViewCtrl;
    /**
     * Holds only the most recent page response, not the whole list; the next-page loader reads its
     * last-page flag, so it is replaced on each successful load.
     */
    private RecipeTaskVo recipeTaskVo = new RecipeTaskVo(); //任务数据
    /**
     * Pre-incremented into each request's pageNo and stepped back when a request fails, so it
     * always names the last page actually loaded.
     */
    int currentPagerNumber = 0; //数据的页码数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_task_card);
        ButterKnife.bind(this);

        taskType = getIntent().getStringExtra(TYPE_TASK);
        token = getIntent().getStringExtra(TYPE_TOKEN);

        // Only "2" and "1" set a title; any other status keeps the layout's default title text.
        if (taskType.equalsIgnoreCase("2")) {
            tvActionbarTitle.setText(getResources().getString(R.string.task_actionbar_title_finished)); //已完成
        } else if (taskType.equalsIgnoreCase("1")) {
            tvActionbarTitle.setText(getResources().getString(R.string.task_actionbar_title_unfinished));//未完成
        }

        initFoodie(); //初始化任务数据
    }

    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        recipeTaskVo = null;
        taskType = null;
        token = null;

        setContentView(R.layout.view_null);
        super.onDestroy();
        System.gc();
    }

    //初始化MyTaskCardActivity中的相关控件
    private void initFoodie() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvTaskCard.setLayoutManager(layoutManager); //使用线性布局设置任务卡列表样式

        // bind listeners 1-控制页面数据的载入看 2-下拉刷新监听 3-加载那些更多的工作
        footNextPageCtrlViewCtrl = new FootNextPageCtrlViewCtrl(getApplicationContext());
        // The footer's reload click retries the next-page load, the same path the scroll load-more
        // listener takes.
        footNextPageCtrlViewCtrl.setReloadOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadNextPageFoodieHomeList();
            }
        });
        rvTaskCard.enableLoadmore(); //设置任务卡是否需要从底部加载数据
        rvTaskCard.enableDefaultSwipeRefresh(true);
        rvTaskCard.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsCount, int maxLastVisiblePosition) {
                loadNextPageFoodieHomeList();
            }
        });
        rvTaskCard.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadFoodieHomeList();
            }
        });
        // Runs after all listeners are attached, so the footer view exists before the first
        // response builds the adapter.
        loadFoodieHomeList();
    }

    //加载第一页的任务卡
    private void loadFoodieHomeList() {
        footNextPageCtrlViewCtrl.setLoadingState();
        final int previousPagerNumber = currentPagerNumber;
        // Because the counter is reset here and pre-incremented in the params, a refresh always
        // requests pageNo 1, whatever page was reached before.
        currentPagerNumber = 0;
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", token); //用户token
        params.put("status", taskType); //任务状态类型
        params.put("pageNo", ++currentPagerNumber); //页码数
        HttpEngine.getInstance(getApplicationContext()).request(getApplicationContext(), "appUser/getTaskListByUserId.json", RecipeTaskVo.class, params, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                footNextPageCtrlViewCtrl.setLoadingFinish();
                recipeTaskVo = (RecipeTaskVo) response; //数据的上下封装

                // A null response and a response with no content both show the empty view. A new
                // adapter is still built below either way.
                if (recipeTaskVo == null) {//判断是否有任务卡
                    vEmptyview.setVisibility(View.VISIBLE); //没有的话，则显示空view
                } else if (recipeTaskVo.getContent() == null || recipeTaskVo.getContent().isEmpty()) {
                    vEmptyview.setVisibility(View.VISIBLE); //没有的话，则显示空view
                } else {
                    vEmptyview.setVisibility(View.GONE); //如果有跟踪任务的话，则不显示view控件提示
                }
                //初始化跟进任务数据
                if (myTaskCardAdapter != null && myTaskCardAdapter.getList() != null) {
                    myTaskCardAdapter.getList().clear();
                    myTaskCardAdapter.notifyDataSetChanged();
                }
                myTaskCardAdapter = new MyTaskCardAdapter(getApplicationContext(), recipeTaskVo);
                //底部加载更多的视图
                myTaskCardAdapter.setCustomLoadMoreView(footNextPageCtrlViewCtrl.getNextPageCtrlView());
                //监听点击任务卡的item
                myTaskCardAdapter.setOnItemClickListener(new MyTaskCardAdapterListener());
                // Setting the adapter here, after the footer view and click listener are attached,
                // is what makes those take effect for the new data.
                rvTaskCard.setAdapter(myTaskCardAdapter); //重新初始化任务卡数据

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                footNextPageCtrlViewCtrl.setLoadingFail();
                // A failed first page keeps the list already shown, so paging continues from the
                // last page that was loaded.
                currentPagerNumber = previousPagerNumber;
                ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                vEmptyview.setVisibility(View.VISIBLE); //没有的话，则显示空view
            }
        });
    }

    //加载下一页的任务数据
    private void loadNextPageFoodieHomeList() {
        footNextPageCtrlViewCtrl.setLoadingState();
        // Before any first-page response has produced an adapter, this method only puts the footer
        // into its loading state and requests nothing.
        if (myTaskCardAdapter != null && myTaskCardAdapter.getList() != null) {

            footNextPageCtrlViewCtrl.setLoadingState();
            // The flag comes from the latest response, so once the final page has arrived, further
            // load-more calls only mark the footer as fully loaded.
            if (recipeTaskVo.isLastPage()) { //是否是最后一页
                footNextPageCtrlViewCtrl.setLoadingAll();
            } else {
                HashMap<String, Object> params = new HashMap<>();
                params.put("token", token);
                params.put("status", taskType);
                // Sends the id of the task currently at the top of the list along with the page
                // number.
                params.put("firstId", myTaskCardAdapter.getList().get(0).getId()); //第一条任务的id
                params.put("pageNo", ++currentPagerNumber);
                HttpEngine.getInstance(getApplicationContext()).request(getApplicationContext(), "appUser/getTaskListByUserId.json", RecipeTaskVo.class, params, new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        footNextPageCtrlViewCtrl.setLoadingFinish();
                        recipeTaskVo = (RecipeTaskVo) response; //重新封装下一页数据
                        // The new page is appended to the existing rows; recipeTaskVo now
                        // describes this page, so the next call checks its last-page flag.
                        myTaskCardAdapter.addRecipeTaskVo(recipeTaskVo);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        footNextPageCtrlViewCtrl.setLoadingFail();
                        // Undoes the pre-increment so a retry asks for the same page. For example,
                        // failing while requesting page 3 leaves the counter at 2, and the next
                        // attempt sends 3 again.
                        currentPagerNumber--;
                        ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                    }
                });
            }

        }
    }


    @OnClick(R.id.ibBack) //返回
    public void ibBackOnClick() {
        finish();
    }

    //MyTaskCardActivity中录取任务点击跟做任务的监听
    class MyTaskCardAdapterListener implements MyTaskCardAdapter.OnItemClickListener {

        @Override
        public void onItemFoodiePhotoClick(RecipeTask recipeTask, int position) {
            // Login is checked at tap time through UserInfoCache, not through the token this
            // screen received. The token forwarded is the cached user's.
            UserVo loginUser = UserInfoCache.getLoginUser(getApplicationContext());
            if (loginUser != null) {
                //如果用户已登录
                Intent intent = new Intent(getApplicationContext(), FollowDoStepActivity.class);
                // Extra keys for the follow-do screen; they differ in case from this activity's
                // own TYPE_TOKEN key.
                intent.putExtra("Type_recipeId", recipeTask.getRecipeId());
                intent.putExtra("type_token", loginUser.getToken());
                startActivity(intent);
            } else {
                //用户未登陆
                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                startActivity(intent);
            }
        }

        /**
         * Share taps on a card do nothing on this screen.
         */
        @Override
        public void OnItemShareClick(RecipeTask recipeTask, int position) {
        }
    }
}
