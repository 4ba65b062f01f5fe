/*
 * Lists the users who liked one video in a paged list with pull-to-refresh and load-more, and
 * opens a user's profile when a row is tapped. LikeMoreOnRefreshListener requests pages from the
 * like list endpoint. It keeps the page number in currentPagerNumber and the latest response in
 * likeUserVo, which load-more reads to know whether more pages exist. isRun is cleared in
 * onDestroy and makes late network callbacks return before they touch views.
 */
package com.garritia.youchi.activity.more;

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
import com.garritia.youchi.activity.base.BaseActivity;
import com.garritia.youchi.activity.otherUser.OtherUserInfoActivity;
import com.garritia.youchi.adapter.recyclerView.LikeVideoMoreAdapter;
import com.garritia.youchi.ui.swiperefreshload.SwipeRefreshAndLoadLayout;
import com.garritia.youchi.utils.RecyclerDecorationUtil;
import com.garritia.youchi.utils.SwipeRefreshUtil;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.vo.LikeUserVo;

import java.util.HashMap;
import java.util.Map;

/**
 * 视频的跟多点赞
 */
public class VideoLikeMoreActivity extends BaseActivity {

    @Bind(R.id.tvActionbarTitle)
    TextView tvActionbarTitle;
    @Bind(R.id.srlContainer)
    SwipeRefreshAndLoadLayout srlContainer;
    @Bind(R.id.rvLike)
    RecyclerView rvLike;

    /**
     * Set to false in onDestroy. The success callbacks and the load error callback check it, so a
     * reply that arrives after destruction changes nothing.
     */
    private boolean isRun = true;
    private LikeVideoMoreAdapter likeMoreAdapter;
    /**
     * Last requested page. Refresh sets it to 1, and load-more raises it before each request and
     * lowers it again on failure.
     */
    private int currentPagerNumber = 0;
    private LikeMoreOnRefreshListener likeMoreOnRefreshListener;
    /**
     * Replaced by every successful response so that onLoad reads the newest page info.
     */
    private LikeUserVo likeUserVo;
    private int videoId;
    public static final String INTENT_VIDEO_ID = "intent_video_id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_like_more);
        ButterKnife.bind(this);
        // The launching intent must carry extras, and a missing INTENT_VIDEO_ID key gives 0.
        videoId = getIntent().getExtras().getInt(INTENT_VIDEO_ID);
        rvLike.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rvLike.addItemDecoration(new RecyclerDecorationUtil(getApplicationContext()));
        rvLike.setHasFixedSize(true);
        //第一次请求数据
        likeMoreOnRefreshListener = new LikeMoreOnRefreshListener();
        // Called directly so page 1 loads when the screen opens, before the swipe listeners are
        // attached.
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

    class LikeMoreOnRefreshListener implements SwipeRefreshAndLoadLayout.OnRefreshListener
            , SwipeRefreshAndLoadLayout.OnLoadListener {
        @Override
        public void onRefresh() {
            srlContainer.setRefreshing(true);
            // For example, after three pages the counter is 3 and the refresh sends pageNo 1. On
            // failure the counter goes back to 3 while the old rows stay on screen.
            final int previousPagerNumber = currentPagerNumber;
            currentPagerNumber = 0;
            Map<String, Object> params = new HashMap<>();
            params.put("videoId", videoId);
            params.put("pageNo", ++currentPagerNumber);
            HttpEngine.getInstance(getApplicationContext()).request("common/like/videoMoreLikeList.json"
                    , params, LikeUserVo.class, new Response.Listener() {
                        @Override
                        public void onResponse(Object response) {
                            if (!isRun) return;
                            likeUserVo = (LikeUserVo) response;
                            srlContainer.setRefreshing(false);
                            // The title shows the server's total like count from the page info,
                            // not only the rows loaded. With 57 likes it reads 57 followed by the
                            // text, even when only the first page is shown.
                            tvActionbarTitle.setText(likeUserVo.getPageInfo().getTotalElements() + "个觉得很赞");
                            // Empties the old adapter before replacing it, so the list restarts
                            // from page 1 instead of keeping earlier pages.
                            if (likeMoreAdapter != null && likeMoreAdapter.getList() != null) {
                                likeMoreAdapter.getList().clear();
                                likeMoreAdapter.notifyDataSetChanged();
                            }
                            likeMoreAdapter = new LikeVideoMoreAdapter(getApplicationContext()
                                    , likeUserVo);
                            likeMoreAdapter.setOnItemClick(new LikeMoreAdapterListener());
                            rvLike.setAdapter(likeMoreAdapter);
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                            srlContainer.setRefreshing(false);
                            // A failed refresh restores the counter to the pages still shown.
                            currentPagerNumber = previousPagerNumber;
                        }
                    }
            );
        }

        @Override
        public void onLoad() {
            // Until a refresh has produced an adapter there is nothing to extend, so only the
            // loading state is cleared.
            if (likeMoreAdapter != null && likeMoreAdapter.getList() != null) {
                srlContainer.setLoading(true);
                // Checks the page info of whichever response arrived last.
                if (likeUserVo.getPageInfo().isLastPage()) {
                    ToastUtil.getToastMeg(getApplicationContext(), R.string.data_not_new);
                    srlContainer.setLoading(false);
                } else {
                    Map<String, Object> params = new HashMap<>();
                    params.put("videoId", videoId);
                    // With the counter at 2 this sends pageNo 3. On error the counter drops back
                    // to 2, so the next pull retries page 3.
                    params.put("pageNo", ++currentPagerNumber);
                    HttpEngine.getInstance(getApplicationContext()).request("common/like/videoMoreLikeList.json"
                            , params, LikeUserVo.class, new Response.Listener() {
                                @Override
                                public void onResponse(Object response) {
                                    if (!isRun) return;
                                    srlContainer.setLoading(false);
                                    likeUserVo = (LikeUserVo) response;
                                    // Appends the page to the rows already shown instead of
                                    // rebuilding the adapter.
                                    likeMoreAdapter.addVo(likeUserVo);
                                }
                            }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    if (!isRun) return;
                                    ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                                    currentPagerNumber--;
                                    srlContainer.setLoading(false);
                                }
                            }
                    );
                }
            } else {
                srlContainer.setLoading(false);
            }

        }
    }

    /**
     * Row taps open OtherUserInfoActivity for the tapped user and pass the user's id under the
     * intent_user_id extra.
     */
    class LikeMoreAdapterListener implements LikeVideoMoreAdapter.OnItemClick {
        @Override
        public void onItemClick(int position, int userId) {
            Intent intent = new Intent(getApplicationContext(), OtherUserInfoActivity.class);
            intent.putExtra("intent_user_id", userId);
            startActivity(intent);
        }
    }
}
