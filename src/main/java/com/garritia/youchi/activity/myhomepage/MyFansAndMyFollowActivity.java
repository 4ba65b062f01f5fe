/*
 * Shows one paged list of users fetched from one of two server endpoints, chosen by an intent
 * extra, with pull-to-refresh, load-more and a per-row delete action. onCreate reads the title,
 * type and token, picks the endpoint and calls initFoodie, which wires the list and loads the
 * first page. The first-page loader builds a fresh adapter from each response, and the next-page
 * loader appends to it. Both loaders share currentPagerNumber, userFollowtVo and fansAdapter. Row
 * clicks open UserSimpleInfoActivity; delete clicks confirm in a dialog, call followAction, then
 * remove the row and post UnUserFollowEvent on the default EventBus.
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
import com.garritia.youchi.activity.userinfo.UserSimpleInfoActivity;
import com.garritia.youchi.adapter.recyclerview.my.MyFansAdapter;
import com.garritia.youchi.cache.UserInfoCache;
import com.garritia.youchi.utils.DialogUtil;
import com.garritia.youchi.utils.FootNextPageCtrlViewCtrl;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.vo.UserFollowtVo;
import com.garritia.youchi.vo.event.UnUserFollowEvent;
import com.garritia.youchi.vo.serverobj.UserFollow;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;

public class MyFansAndMyFollowActivity extends Activity {

    /**
     * Intent extra keys. The type extra is compared case-insensitively against FIELD_FANS, and the
     * token extra is sent with every request this screen makes.
     */
    public static final String TYPE_ACTIONBAR_TITLE = "type_actionbar_title";
    public static final String TYPE_FANS_OR_FOLLOW = "type_fans_or_follow";
    public static final String TYPE_TOKEN = "TYPE_TOKEN";
    public static final String FIELD_FANS = "field_FANS";
    public static final String FIELD_FOLLOW = "field_FOLLOW";

    private String actionTitle, typeInfo, token;
    /**
     * Set once in onCreate and shared by both page loaders, so refresh and load-more always hit
     * the same endpoint.
     */
    private String url;

    /**
     * Number of the last page requested. It is pre-incremented before each request, so the first
     * load sends pageNo 1, and it is rolled back when a request fails.
     */
    private int currentPagerNumber = 0;
    private FootNextPageCtrlViewCtrl footNextPageCtrlViewCtrl;

    private MyFansAdapter fansAdapter;
    /**
     * Most recent page response; its isLastPage decides whether load-more sends another request.
     */
    private UserFollowtVo userFollowtVo;

    @Bind(R.id.ibBack)
    ImageButton ibBack;
    @Bind(R.id.tvActionbarTitle)
    TextView tvActionbarTitle;
    @Bind(R.id.rvContent)
    UltimateRecyclerView rvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_fans);
        ButterKnife.bind(this);

        // 获取actionbar标题和参数
        actionTitle = getIntent().getStringExtra(TYPE_ACTIONBAR_TITLE);
        typeInfo = getIntent().getStringExtra(TYPE_FANS_OR_FOLLOW);
        token = getIntent().getStringExtra(TYPE_TOKEN);
        // The loading text stays until a first-page response succeeds and replaces it with
        // actionTitle; a failed load leaves it in place.
        tvActionbarTitle.setText("正在加载数据...");

        // 加载数据
        if (typeInfo.equalsIgnoreCase(FIELD_FANS)) {
            url = "appUser/getFansUserList";
        } else {
            url = "appUser/getFollowUserList";
        }
        initFoodie();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the onPause call below so the analytics agent sees each foreground period.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        actionTitle = null;
        typeInfo = null;
        token = null;
        url = null;
        userFollowtVo = null;
        // The content view is swapped for view_null before super.onDestroy, replacing the bound
        // views.
        setContentView(R.layout.view_null);
        super.onDestroy();
        System.gc();
    }

    /**
     * Order matters: the footer controller must exist before loadFoodieHomeList runs, because both
     * loaders call setLoadingState on it first.
     */
    private void initFoodie() {
        //list样式
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvContent.setLayoutManager(layoutManager);

        //初始化Load脚部加载Item
        footNextPageCtrlViewCtrl = new FootNextPageCtrlViewCtrl(getApplicationContext());
        // The footer retry click and the list's load-more both go to the next-page loader, while
        // pull-to-refresh goes to the first-page loader.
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
            public void loadMore(int currentPage, int pageSize) {
                loadNextPageFoodieHomeList();
            }
        });
        rvContent.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadFoodieHomeList();
            }
        });

        //加载数据
        loadFoodieHomeList();
    }

    /**
     * Always restarts from page 1 and, on success, throws away the old adapter. For example, with
     * pages 1 to 3 shown, a refresh sends pageNo 1; if it fails, the counter returns to 3 and the
     * next load-more asks for page 4.
     */
    private void loadFoodieHomeList() {
        footNextPageCtrlViewCtrl.setLoadingState();
        final int previousPagerNumber = currentPagerNumber;
        currentPagerNumber = 0;
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("pageNo", ++currentPagerNumber);
        HttpEngine.getInstance(getApplicationContext()).request(getApplicationContext(),
                url,
                UserFollowtVo.class,
                params,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        tvActionbarTitle.setText(actionTitle);
                        footNextPageCtrlViewCtrl.setLoadingFinish();
                        userFollowtVo = (UserFollowtVo) response;
                        // The old adapter's list is emptied and notified before it is replaced.
                        if (fansAdapter != null && fansAdapter.getList() != null) {
                            fansAdapter.getList().clear();
                            fansAdapter.notifyDataSetChanged();
                        }
                        fansAdapter = new MyFansAdapter(getApplicationContext(), userFollowtVo, typeInfo);
                        // Each refresh creates a new adapter, so the footer view and the click
                        // listener below must be attached again every time.
                        fansAdapter.setCustomLoadMoreView(footNextPageCtrlViewCtrl.getNextPageCtrlView());
                        rvContent.setAdapter(fansAdapter);
                        fansAdapter.setOnItemClickListener(new MyFansAdapterListener());
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        footNextPageCtrlViewCtrl.setLoadingFail();
                        // A failed load restores the counter to the pages still shown, so a first
                        // load that fails leaves no page counted and the next attempt asks for page 1.
                        currentPagerNumber = previousPagerNumber;
                        ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                    }
                });
    }

    /**
     * Does nothing until a first page has built the adapter. After that it either marks the list
     * fully loaded without a request or fetches the next page.
     */
    private void loadNextPageFoodieHomeList() {
        footNextPageCtrlViewCtrl.setLoadingState();
        if (fansAdapter != null && fansAdapter.getList() != null) {
            footNextPageCtrlViewCtrl.setLoadingState();
            // isLastPage comes from whichever response arrived last, first page or later page.
            if (userFollowtVo.isLastPage()) {
                footNextPageCtrlViewCtrl.setLoadingAll();
            } else {
                HashMap<String, Object> params = new HashMap<>();
                params.put("token", token);
                params.put("pageNo", ++currentPagerNumber);
                HttpEngine.getInstance(getApplicationContext()).request(getApplicationContext(),
                        url,
                        UserFollowtVo.class,
                        params,
                        new Response.Listener() {
                            @Override
                            public void onResponse(Object response) {
                                footNextPageCtrlViewCtrl.setLoadingFinish();
                                userFollowtVo = (UserFollowtVo) response;
                                // Replacing userFollowtVo before appending means the next call
                                // checks isLastPage against this page.
                                fansAdapter.addList(userFollowtVo);
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                footNextPageCtrlViewCtrl.setLoadingFail();
                                // Undoes the pre-increment so a retry asks for the same page; for
                                // example, a failed page 3 leaves the counter at 2, and the retry
                                // sends 3 again.
                                --currentPagerNumber;
                                ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                            }
                        });
            }
        }
    }

    /**
     * The back button just finishes the activity.
     */
    @OnClick(R.id.ibBack)
    public void ibBack() {
        finish();
    }

    /**
     * Handles the adapter's two row callbacks: opening a user's detail screen and removing a row
     * after confirmation.
     */
    class MyFansAdapterListener implements MyFansAdapter.OnItemClickListener {

        @Override
        public void onItemClick(long userId) {
            Intent intent = new Intent(getApplicationContext(), UserSimpleInfoActivity.class);
            // The id goes in as a Long extra, and the token comes from the cached login user
            // rather than the token extra this screen received.
            intent.putExtra("type_user_id", Long.valueOf(userId));
            intent.putExtra("type_my_token", UserInfoCache.getLoginUser(getApplicationContext()).getToken());
            startActivity(intent);
        }

        @Override
        public void OnItemDeleteClick(final long userId, String userNickName, final int position) {
            // Looked up by position at click time, so the later removal does not depend on the
            // position still being valid when the response arrives.
            final UserFollow item = fansAdapter.getList().get(position);
            DialogUtil.makeContentTextDialog(MyFansAndMyFollowActivity.this, "是否取消关注[" + userNickName + "]用户?", null, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HashMap<String, Object> params = new HashMap<String, Object>();
                    params.put("token", token);
                    // followAction is sent actionType "0" with the row's userId; the response is
                    // parsed as a plain Object and never read.
                    params.put("actionType", "0");
                    params.put("followUserId", userId);
                    HttpEngine.getInstance(getApplicationContext()).request(getApplicationContext(),
                            "appUser/followAction",
                            Object.class,
                            params,
                            new Response.Listener() {
                                @Override
                                public void onResponse(Object response) {
                                    // The row captured when the dialog opened is removed, and only
                                    // after the server accepts the request.
                                    List<UserFollow> list = fansAdapter.getList();
                                    list.remove(item);
                                    // setList is handed the same list instance after the removal,
                                    // so the adapter shows the shorter list.
                                    fansAdapter.setList(list);
                                    UnUserFollowEvent unUserFollowEvent = new UnUserFollowEvent();
                                    unUserFollowEvent.setId(userId);
                                    // Subscribers on the default bus receive the removed user's
                                    // id.
                                    EventBus.getDefault().post(unUserFollowEvent);
                                }
                            },
                            new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    // On failure the row stays in the list and only a toast shows
                                    // the error.
                                    ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                                }
                            });
                }
            });
        }
    }
}
