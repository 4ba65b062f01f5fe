/*
 * Shows the paged list of users who liked one shared item, whose id comes in through the Intent,
 * by fetching pages of common/like/youchiMoreLikeList.json via HttpEngine. A single listener
 * handles both pull-to-refresh and load-more. Refresh recreates the adapter from page 1 and titles
 * the screen with the total like count. Load-more appends the next page until the stored response
 * reports the last page. Both share currentPagerNumber and randomLikeUserVo, and tapping a row
 * opens OtherUserInfoActivity for that user.
 */
package com.garritia.youchi.activity.more;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garritia.youchi.R;
import com.garritia.youchi.activity.otherUser.OtherUserInfoActivity;
import com.garritia.youchi.adapter.recyclerView.LikeRandomPhotoMoreAdapter;
import com.garritia.youchi.ui.swiperefreshload.SwipeRefreshAndLoadLayout;
import com.garritia.youchi.utils.RecyclerDecorationUtil;
import com.garritia.youchi.utils.SwipeRefreshUtil;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.vo.RandomLikeUserVo;

import java.util.HashMap;
import java.util.Map;

/**
 * 随想点赞列表moreActivity
 */
public class RandomLikeMoreActivity extends Activity {
    /**
     * Intent extra key for the liked item's id, read once in onCreate.
     */
    public static final String INTENT_RANDOMPHOTO_ID = "intent_randomphoto_id";

    @Bind(R.id.rvLike)
    RecyclerView rvLike;
    @Bind(R.id.tvActionbarTitle)
    TextView tvActionbarTitle;
    @Bind(R.id.srlContainer)
    SwipeRefreshAndLoadLayout srlContainer;

    //当前随想id
    private int randomPhotoId;
    //页码
    private int currentPagerNumber = 0;
    /**
     * Cleared in onDestroy. The success callbacks and the load error callback check it before
     * touching views.
     */
    private boolean isRun = true;
    //下拉刷新
    private LikeMoreOnRefreshListener likeMoreOnRefreshListener;
    //随想Adapter
    private LikeRandomPhotoMoreAdapter likeMoreAdapter;
    /**
     * Latest page response. It is set whenever the adapter exists, which lets onLoad read its page
     * info without a null check.
     */
    private RandomLikeUserVo randomLikeUserVo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_like_more);
        ButterKnife.bind(this);

        // The starting Intent must carry extras. If the key is absent, getInt returns 0 and
        // requests use id 0.
        randomPhotoId = getIntent().getExtras().getInt(INTENT_RANDOMPHOTO_ID);

        rvLike.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rvLike.addItemDecoration(new RecyclerDecorationUtil(getApplicationContext()));
        rvLike.setHasFixedSize(true);
        // The first onRefresh runs before the listeners are registered, but after
        // ButterKnife.bind, so srlContainer is already set.
        likeMoreOnRefreshListener = new LikeMoreOnRefreshListener();
        //第一次进入先刷新一次
        likeMoreOnRefreshListener.onRefresh();
        srlContainer.setOnRefreshListener(likeMoreOnRefreshListener);
        srlContainer.setOnLoadListener(likeMoreOnRefreshListener);

        SwipeRefreshUtil.initBasisConfiguration(srlContainer);

    }

    @Override
    protected void onDestroy() {
        isRun = false;
        super.onDestroy();
    }

    @OnClick(R.id.ibBack)
    public void ibBackOnClick() {
        finish();
    }

    /**
     * 点赞列表moreActivity下拉刷新监听器
     */
    class LikeMoreOnRefreshListener implements SwipeRefreshAndLoadLayout.OnRefreshListener,
            SwipeRefreshAndLoadLayout.OnLoadListener {

        @Override
        public void onRefresh() {
            srlContainer.setRefreshing(true);
            final int previousPagerNumber = currentPagerNumber;
            // Reset and then pre-increment. Whatever page was reached, the request sends pageNo 1
            // and the counter ends at 1, so the next load asks for page 2.
            currentPagerNumber = 0;
            Map<String, Object> params = new HashMap<>();
            params.put("youchiId", randomPhotoId);
            params.put("pageNo", ++currentPagerNumber);
            HttpEngine.getInstance(getApplicationContext()).request("common/like/youchiMoreLikeList.json",
                    params, RandomLikeUserVo.class, new Response.Listener() {
                        @Override
                        public void onResponse(Object response) {
                            if (isRun) {
                                randomLikeUserVo = (RandomLikeUserVo) response;
                                srlContainer.setRefreshing(false);
                                // The title comes from the total element count, so a total of 12
                                // gives "12" followed by the fixed suffix.
                                tvActionbarTitle.setText(randomLikeUserVo.getPageInfo().getTotalElements() + "个觉得很赞");
                                //如果的adapter不为空的话，就把他以前的清空
                                if (likeMoreAdapter != null && likeMoreAdapter.getList() != null) {
                                    likeMoreAdapter.getList().clear();
                                    //重新设置他的数据源
                                    likeMoreAdapter.notifyDataSetChanged();
                                }
                                // A new adapter replaces the old one, and the row-click listener
                                // is attached again because it is held per adapter.
                                likeMoreAdapter = new LikeRandomPhotoMoreAdapter(getApplicationContext(), randomLikeUserVo);
                                likeMoreAdapter.setOnItemClick(new LikeMoreAdapterListener());
                                rvLike.setAdapter(likeMoreAdapter);
                            }
                        }
                    }, new Response.ErrorListener() {

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                            srlContainer.setRefreshing(false);
                            // The counter goes back to its value from before the refresh after a failed refresh.
                            currentPagerNumber = previousPagerNumber;
                        }
                    });
        }

        @Override
        public void onLoad() {
            // Before the first successful refresh there is no adapter, so the load gesture only
            // stops the indicator.
            if (likeMoreAdapter == null || likeMoreAdapter.getList() == null) {
                //如果adapter为空，刷新状态结束。
                srlContainer.setLoading(false);
                return;
            }
            //打开刷新动画
            srlContainer.setLoading(true);

            // The stored response's page info decides whether a request is sent. On the last page,
            // only a toast appears.
            if (randomLikeUserVo.getPageInfo().isLastPage()) {
                ToastUtil.getToastMeg(getApplicationContext(), R.string.data_not_new);
                srlContainer.setLoading(false);
            } else {
                Map<String, Object> params = new HashMap<>();
                params.put("youchiId", randomPhotoId);
                // Starting from 1 after a refresh, this sends pageNo 2 and leaves the counter at
                // 2.
                params.put("pageNo", ++currentPagerNumber);
                HttpEngine.getInstance(getApplicationContext()).request("common/like/youchiMoreLikeList.json",
                        params, RandomLikeUserVo.class, new Response.Listener() {
                            @Override
                            public void onResponse(Object response) {
                                if (isRun) {
                                    srlContainer.setLoading(false);
                                    randomLikeUserVo = (RandomLikeUserVo) response;
                                    // Appends the page to the current adapter. Storing the
                                    // response first makes the next isLastPage check use this
                                    // page.
                                    likeMoreAdapter.addVo(randomLikeUserVo);
                                }
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                if (isRun) {
                                    ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                                    // Restores the counter so a retry requests the same page. A
                                    // failed page 2 puts it back to 1.
                                    currentPagerNumber--;
                                    srlContainer.setLoading(false);
                                }
                            }
                        });
            }
        }
    }

    /**
     * adapter列表控件点击事件监听器
     */
    class LikeMoreAdapterListener implements LikeRandomPhotoMoreAdapter.OnItemClick {

        @Override
        public void onItemClick(int position, int userId) {
            Intent intent = new Intent(getApplicationContext(), OtherUserInfoActivity.class);
            intent.putExtra("intent_user_id", userId);
            startActivity(intent);
        }
    }
}
