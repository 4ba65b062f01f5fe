/*
 * Shows the comments for one recipe as a paged list with pull-to-refresh and load-more.
 * initComment wires the recycler's refresh gesture to loadList, and its load-more event and the
 * footer's retry button to loadNextPageList, then triggers the first load. loadList fetches page 1
 * and replaces the adapter, while loadNextPageList appends further pages to it. Both share
 * currentPagerNumber and recipeCommentVo, which holds the most recently received page and decides
 * whether more pages exist. Tapping reply on an item opens CommentReplyActivity with that
 * comment's ids.
 */
package com.garritia.youchi.activity.comment;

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
import com.garritia.youchi.adapter.recyclerview.CommentAdapter;
import com.garritia.youchi.utils.FootNextPageCtrlViewCtrl;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.vo.RecipeCommentVo;
import com.garritia.youchi.vo.serverobj.RecipeComment;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * 评论列表页面
 */
public class CommentActivity extends Activity {

    public static final String TYPE_ACTIONBAR_TITLE = "type_actionbar_title";
    public static final String TYPE_RECIPEID = "type_recipeid";

    @Bind(R.id.tvActionbarTitle) TextView tvActionbarTitle;
    @Bind(R.id.rvCommentList) UltimateRecyclerView rvCommentList;

    /**
     * Recipe whose comments are listed, read once from the intent in onCreate and sent with every
     * page request.
     */
    private long recipeid;
    private CommentAdapter commentAdapter;
    /**
     * Last page returned by the server; its isLastPage flag stops further load-more requests.
     */
    private RecipeCommentVo recipeCommentVo;
    /**
     * Controls the footer view shown as the list's load-more row, switching it between loading,
     * finished, failed and all-loaded states.
     */
    private FootNextPageCtrlViewCtrl footNextPageCtrlViewCtrl;
    /**
     * Number of the last page requested: 0 until the first load, 1 after loadList, 2 after the
     * first next page, and so on. Failed requests roll it back.
     */
    private int currentPagerNumber = 0;
    /**
     * True while a next-page request is outstanding.
     */
    private boolean isLoadingNextPage = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_fruitlist);
        ButterKnife.bind(this);

        // An absent recipe id reads as 0.
        recipeid = getIntent().getExtras().getLong(TYPE_RECIPEID);
        tvActionbarTitle.setText(getIntent().getStringExtra(TYPE_ACTIONBAR_TITLE));
        initComment();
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
        recipeCommentVo = null;
        setContentView(R.layout.view_null);
        super.onDestroy();
        System.gc();
    }

    public void initComment() {
        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCommentList.setLayoutManager(manager);

        footNextPageCtrlViewCtrl = new FootNextPageCtrlViewCtrl(getApplicationContext());
        footNextPageCtrlViewCtrl.setReloadOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadNextPageList();
            }
        });

        // Load-more and swipe refresh must be enabled for the listeners set below to fire.
        rvCommentList.enableLoadmore();
        rvCommentList.enableDefaultSwipeRefresh(true);

        rvCommentList.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsCount, int maxLastVisiblePosition) {
                loadNextPageList();
            }
        });

        rvCommentList.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadList();
            }
        });

        //初始加载数据
        loadList();
    }

    private void loadList() {
        footNextPageCtrlViewCtrl.setLoadingState();

        // Kept so a failed refresh can restore the page count. For example, if pages 1 to 3 are
        // shown and the refresh fails, currentPagerNumber returns to 3 instead of staying at 1
        // while three pages remain on screen.
        final int previousPagerNumber = currentPagerNumber;
        currentPagerNumber = 0;
        final HashMap<String, Object> params = new HashMap<>();
        params.put("recipeId", recipeid);
        // The pre-increment after the reset sends pageNo 1.
        params.put("pageNo", ++currentPagerNumber);

        HttpEngine.getInstance(getApplicationContext()).request(
                getApplicationContext(), "recipe/getRecipeCommentByRecipeId.json",
                RecipeCommentVo.class, params, new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        footNextPageCtrlViewCtrl.setLoadingFinish();
                        recipeCommentVo = (RecipeCommentVo) response;

                        //清除列表
                        if (commentAdapter != null && commentAdapter.getList() != null) {
                            commentAdapter.getList().clear();
                            commentAdapter.notifyDataSetChanged();
                        }

                        commentAdapter = new CommentAdapter(getApplicationContext(), recipeCommentVo);
                        // Each new adapter gets the same footer view, so the load-more row stays
                        // driven by one state controller.
                        commentAdapter.setCustomLoadMoreView(footNextPageCtrlViewCtrl.getNextPageCtrlView());
                        commentAdapter.setOnItemClickListener(new CommentItemClickListener());
                        rvCommentList.setAdapter(commentAdapter);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        footNextPageCtrlViewCtrl.setLoadingFail();
                        currentPagerNumber = previousPagerNumber;
                        ToastUtil.getResponseErrorMsg(getApplicationContext(), volleyError);
                    }
                });
    }

    private void loadNextPageList() {
        // Stops a second request for the same page when load-more fires again or retry is tapped
        // while one is in flight.
        if (isLoadingNextPage) {
            return;
        }
        footNextPageCtrlViewCtrl.setLoadingState();

        // There is nothing to page from until loadList has produced an adapter with a list.
        if (commentAdapter == null || commentAdapter.getList()==null) {
            return;
        }
        footNextPageCtrlViewCtrl.setLoadingState();
        if (recipeCommentVo.isLastPage()) {
            footNextPageCtrlViewCtrl.setLoadingAll();
        } else {
            final HashMap<String, Object> params = new HashMap<>();
            params.put("recipeId", recipeid);
            // Sends the id of the first comment currently shown together with the next page
            // number. For example, after page 1 the next call sends pageNo 2 with that id.
            params.put("firstId", commentAdapter.getList().get(0).getId());
            params.put("pageNo", ++currentPagerNumber);
            isLoadingNextPage = true;

            HttpEngine.getInstance(getApplicationContext()).request(
                    getApplicationContext(), "recipe/getRecipeCommentByRecipeId.json",
                    RecipeCommentVo.class, params, new Response.Listener() {
                        @Override
                        public void onResponse(Object response) {
                            footNextPageCtrlViewCtrl.setLoadingFinish();
                            // Replacing recipeCommentVo with the newest page makes the next
                            // isLastPage check reflect how far paging has gone.
                            recipeCommentVo = (RecipeCommentVo) response;
                            commentAdapter.addRecipeCommentVo(recipeCommentVo);
                            isLoadingNextPage = false;
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                            footNextPageCtrlViewCtrl.setLoadingFail();
                            // Undoes the pre-increment so a retry asks for the same page again.
                            // For example, a failed request for page 2 leaves the count at 1, and
                            // the next attempt sends 2 again.
                            --currentPagerNumber;
                            isLoadingNextPage = false;
                            ToastUtil.getResponseErrorMsg(getApplicationContext(), volleyError);
                        }
                    });
        }
    }

    @OnClick(R.id.ibBack)
    public void ibBackOnClick() {
        finish();
    }

    /**
     * Handles taps from the comment adapter; only the reply action does anything.
     */
    class CommentItemClickListener implements CommentAdapter.OnItemClickListener {

        @Override
        public void onItemClick(RecipeComment recipeComment, int position) {

        }

        @Override
        public void onItemReplyClick(RecipeComment recipeComment, int position) {
            // Passes the recipe, the comment's replyCommentId and the comment author's user id
            // under CommentReplyActivity's own extra keys. The title is the recipe label followed
            // by the author's name.
            Intent intent = new Intent(getApplicationContext(), CommentReplyActivity.class);
            intent.putExtra(CommentReplyActivity.TYPE_ACTIONBAR_TITLE,
                    getResources().getString(R.string.recipe) + recipeComment.getUserName());
            intent.putExtra(CommentReplyActivity.TYPE_RECIPE_ID, recipeid);
            intent.putExtra(CommentReplyActivity.TYPE_REPLY_COMMENT_ID, recipeComment.getReplyCommentId());
            intent.putExtra(CommentReplyActivity.TYPE_REPLY_USER_ID, recipeComment.getUserId());
            startActivity(intent);
        }
    }
}
