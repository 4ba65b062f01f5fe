/*
 * Shows the users who liked one recipe, using the same paging scheme as the comment screen:
 * refresh reloads page 1 into a new adapter, and load-more appends the next page until the last
 * response's page info reports the last page. The title shows the total like count from the
 * refresh response. Tapping a user opens OtherUserInfoActivity with that user's id. The activity
 * extends Activity directly, and success callbacks do nothing once onDestroy has cleared isRun.
 */
package com.garritia.youchi.activity.more;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garritia.youchi.R;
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

public class CheatsLikeMoreActivity extends Activity{

    @Bind(R.id.ibBack)
    ImageButton ibBack;
    @Bind(R.id.tvActionbarTitle)
    TextView tvActionbarTitle;
    @Bind(R.id.rvLike)
    RecyclerView rvLike;
    @Bind(R.id.srlContainer)
    SwipeRefreshAndLoadLayout srlContainer;

    /**
     * Sent as recipeId in every like-list request.
     */
    private int cheatsId;// 食谱id
    public static final String INTENT_CHEATS_ID = "intent_cheats_id";
    //控制Activity运行
    private boolean isRun = true;
    //页码
    private int currentPagerNumber = 0;
    private LikeVideoMoreAdapter likeMoreAdapter;
    /**
     * Last response only; onLoad checks its page info before asking for more.
     */
    private LikeUserVo likeUserVo;
    private LikeMoreOnRefreshListener likeMoreOnRefreshListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_like_more);
        ButterKnife.bind(this);
        // A missing extra reads as recipe id 0 through Bundle.getInt's default, while an Intent
        // with no extras at all fails here.
        cheatsId = getIntent().getExtras().getInt(INTENT_CHEATS_ID);
        rvLike.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rvLike.addItemDecoration(new RecyclerDecorationUtil(getApplicationContext()));
        rvLike.setHasFixedSize(true);

        likeMoreOnRefreshListener = new LikeMoreOnRefreshListener();
        // Calling onRefresh directly starts the first load and the spinner before the listeners
        // are attached.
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

    //下拉刷新事件监听器
    class LikeMoreOnRefreshListener implements SwipeRefreshAndLoadLayout.OnRefreshListener, SwipeRefreshAndLoadLayout.OnLoadListener {
        /**
         * Reloads from page 1 and replaces the adapter on success; on failure it restores the page
         * counter saved beforehand.
         */
        @Override
        public void onRefresh() {
            srlContainer.setRefreshing(true);
            final int previousPagerNumber = currentPagerNumber;
            currentPagerNumber = 0;
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("recipeId", cheatsId);
            // The pre-increment sends pageNo 1 and leaves the counter at 1.
            params.put("pageNo", ++currentPagerNumber);
            HttpEngine.getInstance(getApplicationContext()).request("common/like/recipeMoreLikeList.json", params, LikeUserVo.class, new Response.Listener() {
                @Override
                public void onResponse(Object response) {
                    if (isRun) {
                        likeUserVo = (LikeUserVo) response;
                        srlContainer.setRefreshing(false);
                        // The count is the total from the page info, not the number of rows
                        // loaded: with 25 likes and only page 1 shown, the title still starts with
                        // 25.
                        tvActionbarTitle.setText(likeUserVo.getPageInfo().getTotalElements() + "个觉得很赞");

                        // No adapter exists on the first load; later, the old list is emptied and
                        // the view told before the replacement is set.
                        if (likeMoreAdapter != null && likeMoreAdapter.getList() != null) {
                            likeMoreAdapter.getList().clear();
                            likeMoreAdapter.notifyDataSetChanged();
                        }
                        likeMoreAdapter = new LikeVideoMoreAdapter(getApplicationContext(), likeUserVo);
                        likeMoreAdapter.setOnItemClick(new LikeMoreAdapterListener());
                        rvLike.setAdapter(likeMoreAdapter);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                    srlContainer.setRefreshing(false);
                    // The counter goes back to the page already shown, so load-more continues
                    // after the kept list.
                    currentPagerNumber = previousPagerNumber;
                }
            });
        }

        /**
         * Appends the next page once an adapter exists; without one it only hides the loading
         * indicator.
         */
        @Override
        public void onLoad() {
            if (likeMoreAdapter != null && likeMoreAdapter.getList() != null) {
                srlContainer.setLoading(true);
                // Reads the page info of the last page fetched, so reaching the last page ends
                // loading with a toast.
                if (likeUserVo.getPageInfo().isLastPage()) {
                    ToastUtil.getToastMeg(getApplicationContext(), R.string.data_not_new);
                    srlContainer.setLoading(false);
                } else {
                    Map<String, Object> params = new HashMap<String, Object>();
                    params.put("recipeId", cheatsId);
                    // The counter advances before the request; after page 2 this sends 3.
                    params.put("pageNo", ++currentPagerNumber);
                    HttpEngine.getInstance(getApplicationContext()).request("common/like/recipeMoreLikeList.json", params, LikeUserVo.class, new Response.Listener() {
                        @Override
                        public void onResponse(Object response) {
                            if (isRun) {
                                srlContainer.setLoading(false);
                                likeUserVo = (LikeUserVo) response;
                                // addVo appends this page to the existing adapter.
                                likeMoreAdapter.addVo(likeUserVo);
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            if (isRun) {
                                ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                                // Rolls back the early increment so that the failed page is asked
                                // for again on the next load.
                                currentPagerNumber--;
                                srlContainer.setLoading(false);
                            }
                        }
                    });
                }
            } else {
                srlContainer.setLoading(false);
            }
        }
    }

    //适配器监听类
    class LikeMoreAdapterListener implements LikeVideoMoreAdapter.OnItemClick {
        /**
         * Only the user id is used; it is passed on under the key intent_user_id.
         */
        @Override
        public void onItemClick(int position, int userId) {
            Intent intent = new Intent(getApplicationContext(), OtherUserInfoActivity.class);
            intent.putExtra("intent_user_id", userId);
            startActivity(intent);
        }
    }
}
