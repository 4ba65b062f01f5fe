/*
 * Shows the quick-photo posts that the server returns for the token passed in the launching
 * Intent, as a paged, pull-to-refresh list where each post can be opened or deleted. onCreate
 * sends the user to login when no cached user exists; otherwise initFoodie wires up the list and
 * starts the first load. loadFoodieHomeList restarts at page 1 and replaces the adapter, while
 * loadNextPageFoodieHomeList appends the following page to the existing adapter. Both loaders
 * share currentPagerNumber and youchiVo, and their callbacks roll the counter back on failure. The
 * FootNextPageCtrlViewCtrl footer shows each request's progress.
 */
package com.garritia.youchi.activity.myhomepage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.View;
import android.widget.ImageButton;

import butterknife.ButterKnife;
import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.garritia.youchi.R;
import com.garritia.youchi.activity.LoginActivity;
import com.garritia.youchi.activity.foodiehome.FoodieHomeDetailsActivity;
import com.garritia.youchi.adapter.listview.MyRandomPhotoAdapter;
import com.garritia.youchi.cache.UserInfoCache;
import com.garritia.youchi.utils.DialogUtil;
import com.garritia.youchi.utils.FootNextPageCtrlViewCtrl;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.vo.UserVo;
import com.garritia.youchi.vo.YouchiVo;
import com.garritia.youchi.vo.serverobj.Youchi;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * 我的 --> 随手拍
 */
public class MyRandomPhotoActivity extends Activity {

    /**
     * ButterKnife.bind in onCreate fills these injected fields, so they stay null until it has
     * run.
     */
    @Bind(R.id.ibBack)
    ImageButton ibBack;
    @Bind(R.id.rvContent)
    UltimateRecyclerView rvContent;
    @Bind(R.id.vEmptyview)
    View vEmptyview;

    /**
     * Intent extra key for the token sent with every list and delete request; if the extra is
     * missing, token stays null and is sent as null.
     */
    public static final String TYPE_TOKEN = "Type_token";
    private MyRandomPhotoAdapter myRandomPhotoAdapter;
    /**
     * Number of the last page requested, 0 before any load; a refresh sets it to 1, and each
     * load-more raises it before sending and lowers it again on failure.
     */
    private int currentPagerNumber = 0;
    /**
     * Latest page response; its isLastPage flag decides whether load-more sends another request,
     * so it must describe the most recently added page.
     */
    private YouchiVo youchiVo;
    private FootNextPageCtrlViewCtrl footNextPageCtrlViewCtrl;

    private String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_randomphoto);
        ButterKnife.bind(this);

        token = getIntent().getStringExtra(TYPE_TOKEN);

        // 获取用户资料
        UserVo uservo = UserInfoCache.getLoginUser(getApplicationContext());
        // Without a cached user the activity finishes at once and initFoodie never runs, so the
        // footer controller, listeners and first load are never set up.
        if (uservo == null) {// 用户未登录
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            startActivity(intent);
            finish();
        } else {
            initFoodie();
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
        token = null;
        youchiVo = null;

        setContentView(R.layout.view_null);
        super.onDestroy();
        System.gc();
    }

    /**
     * 初始化列表
     */
    private void initFoodie() {
        // 创建一个线性布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        // 设置布局管理器
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        rvContent.setLayoutManager(layoutManager);

        // The footer controller is created before the first load because both loaders call
        // setLoadingState on it first; its reload button retries the next-page load, not a full
        // refresh.
        footNextPageCtrlViewCtrl = new FootNextPageCtrlViewCtrl(getApplicationContext());
        footNextPageCtrlViewCtrl.setReloadOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadNextPageFoodieHomeList();
            }
        });

        rvContent.enableLoadmore();
        rvContent.enableDefaultSwipeRefresh(true);

        rvContent.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsCount, final int maxLastVisiblePosition) {
                loadNextPageFoodieHomeList();
            }
        });

        rvContent.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadFoodieHomeList();
            }
        });

        // The first page is fetched right after the listeners are attached, with no swipe by the
        // user.
        loadFoodieHomeList();
    }

    private void loadFoodieHomeList() {
        footNextPageCtrlViewCtrl.setLoadingState();

        // Saved so the error callback can restore it; for example, after pages 1 to 3 have loaded
        // the counter is 3, a refresh sets it to 1, and a failed refresh puts 3 back.
        final int previousPagerNumber = currentPagerNumber;
        currentPagerNumber = 0;

        // 1 创建请求参数
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("token", token);
        // The counter is 0 just before this, so the pre-increment always requests page 1.
        paramsMap.put("pageNo", ++currentPagerNumber);

        // 2 创建请求
        HttpEngine.getInstance(getApplicationContext()).request(
                getApplicationContext(), "appUser/getReadilyBeatByUserId.json",
                YouchiVo.class, paramsMap, new Response.Listener<YouchiVo>() {
                    @Override
                    public void onResponse(YouchiVo response) {
                        footNextPageCtrlViewCtrl.setLoadingFinish();
                        MyRandomPhotoActivity.this.youchiVo = response;

                        // A null response and an empty content list both show the empty view; only
                        // a non-empty content list hides it.
                        if (MyRandomPhotoActivity.this.youchiVo == null) {// 没有数据显示空白页
                            vEmptyview.setVisibility(View.VISIBLE);
                        } else {
                            if (MyRandomPhotoActivity.this.youchiVo.getContent() != null && (
                                    !MyRandomPhotoActivity.this.youchiVo.getContent().isEmpty())) {
                                vEmptyview.setVisibility(View.GONE);
                            } else {// 没有数据显示空白页
                                vEmptyview.setVisibility(View.VISIBLE);
                            }
                        }

                        // 数据从新初始化
                        if (myRandomPhotoAdapter != null && myRandomPhotoAdapter.getList() != null) {
                            myRandomPhotoAdapter.getList().clear();
                            myRandomPhotoAdapter.notifyDataSetChanged();
                        }
                        // 添加新数据
                        myRandomPhotoAdapter = new MyRandomPhotoAdapter(getApplicationContext(),
                                MyRandomPhotoActivity.this.youchiVo);
                        myRandomPhotoAdapter.setCustomLoadMoreView(footNextPageCtrlViewCtrl.getNextPageCtrlView());

                        rvContent.setAdapter(myRandomPhotoAdapter);
                        myRandomPhotoAdapter.setOnItemClickListener(new MyAdapterListener());
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        footNextPageCtrlViewCtrl.setLoadingFail();
                        // After a failed refresh the counter goes back to its earlier value and no
                        // new adapter is set. If there was no adapter yet, load-more does nothing
                        // until a refresh succeeds.
                        currentPagerNumber = previousPagerNumber;
                        ToastUtil.getResponseErrorMsg(getApplicationContext(), error);

                        // 数据为空显示提示页面
                        vEmptyview.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Sends a request only when a refresh has already produced an adapter with a list; otherwise
     * it only sets the footer to the loading state.
     */
    private void loadNextPageFoodieHomeList() {
        footNextPageCtrlViewCtrl.setLoadingState();

        if (myRandomPhotoAdapter != null && myRandomPhotoAdapter.getList() != null) {
            footNextPageCtrlViewCtrl.setLoadingState();

            // This flag comes from the most recent response, whether that came from a refresh or
            // an earlier load-more.
            if (youchiVo.isLastPage()) {// 已加载全部
                footNextPageCtrlViewCtrl.setLoadingAll();
            } else {// 未加载全部
                // 1 创建请求参数
                HashMap<String, Object> paramsMap = new HashMap<>();
                paramsMap.put("token", token);
                // With the counter at 1 after a refresh this sends pageNo 2; every failure path
                // lowers it back to 1, so a retry asks for page 2 again.
                paramsMap.put("pageNo", ++currentPagerNumber);

                // 2 创建请求
                HttpEngine.getInstance(getApplicationContext()).request(
                        getApplicationContext(), "appUser/getReadilyBeatByUserId.json",
                        YouchiVo.class, paramsMap, new Response.Listener<YouchiVo>() {
                            @Override
                            public void onResponse(YouchiVo response) {
                                // A null body counts as a failure, so the page number is rolled
                                // back and the list is left unchanged.
                                if (response == null) {
                                    footNextPageCtrlViewCtrl.setLoadingFail();
                                    --currentPagerNumber;
                                    return;
                                }
                                footNextPageCtrlViewCtrl.setLoadingFinish();

                                // Replaced before addList so the next isLastPage check reflects
                                // this page, while the adapter keeps every earlier row and appends
                                // the new ones.
                                youchiVo = response;

                                myRandomPhotoAdapter.addList(youchiVo);
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                footNextPageCtrlViewCtrl.setLoadingFail();
                                currentPagerNumber--;
                                ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                            }
                        });
            }
        }
    }

    @OnClick(R.id.ibBack)
    public void ibBackOnClick() {
        finish();
    }

    /**
     * Gets the adapter's row callbacks: a tap opens the details screen, and a delete asks for
     * confirmation before calling the server.
     */
    class MyAdapterListener implements MyRandomPhotoAdapter.OnItemClickListener {
        @Override
        public void onItemClick(long foodieHomeId) {
            Intent intent = new Intent(getApplicationContext(), FoodieHomeDetailsActivity.class);
            // The details screen receives the id of the post under the extra key foodie_home_id.
            intent.putExtra("foodie_home_id", foodieHomeId);
            startActivity(intent);
        }

        @Override
        public void onItemDelete(final long id, final int position) {
            // The row object is taken by position now, before the dialog opens, and later removed
            // by identity, so rows that shift while the request is pending do not change which one
            // goes.
            final Youchi item = myRandomPhotoAdapter.getList().get(position);
            DialogUtil.makeContentTextDialog(MyRandomPhotoActivity.this, "是否要删除此随手拍信息？", null,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 1 创建请求参数
                            HashMap<String, Object> paramsMap = new HashMap<>();
                            paramsMap.put("token", MyRandomPhotoActivity.this.token);
                            // The server is sent the id given by the adapter callback, not a value
                            // read from the captured item.
                            paramsMap.put("youchiId", id);

                            // 2 创建请求
                            HttpEngine.getInstance(getApplicationContext()).request(
                                    getApplicationContext(), "youchi/delReadilyBeat.json",
                                    Object.class, paramsMap, new Response.Listener<Object>() {
                                        @Override
                                        public void onResponse(Object response) {
                                            // The row is removed locally only after the server
                                            // accepts the delete; the tapped item itself goes.
                                            myRandomPhotoAdapter.getList().remove(item);
                                            myRandomPhotoAdapter.notifyDataSetChanged();
                                        }
                                    }, new Response.ErrorListener() {
                                        @Override
                                        public void onErrorResponse(VolleyError error) {
                                            // When the delete fails the row stays in the list and
                                            // only an error toast is shown.
                                            ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                                        }
                                    });
                        }
                    });
        }
    }
}
