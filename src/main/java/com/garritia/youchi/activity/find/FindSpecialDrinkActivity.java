/*
 * Shows the recipes of one category as a paged vertical list with pull-to-refresh and load-more,
 * and lets the user open a recipe, like it or favorite it. The category comes from the launching
 * intent. onCreate reads it, then initFoodie wires the list and its footer control and fetches
 * page 1 through loadFoodieHomeList. Reaching the end of the list, or tapping the footer's reload,
 * calls loadNextPageFoodieHomeList. Both loaders share currentPagerNumber, recipeVo and the
 * adapter: the first-page load replaces the adapter and the next-page load appends to it. The
 * inner listener sends like and favorite actions, or opens the login screen when no cached user is
 * found.
 */
package com.garritia.youchi.activity.find;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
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
import com.garritia.youchi.activity.producttype.ProductFruitActivity;
import com.garritia.youchi.adapter.recyclerview.FindSpecialDrinkAllAdapter;
import com.garritia.youchi.cache.UserInfoCache;
import com.garritia.youchi.utils.FootNextPageCtrlViewCtrl;
import com.garritia.youchi.utils.LogUtil;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.vo.RecipeVo;
import com.garritia.youchi.vo.UserVo;
import com.garritia.youchi.vo.serverobj.Recipe;
import com.garritia.youchi.vo.serverobj.RecipeCategory;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import com.garritia.youchi.constants.VoParamConstant;

/**
 * 发现－特制饮品
 */
public class FindSpecialDrinkActivity extends FragmentActivity {

    /**
     * Intent extra key for the action bar title; it is read on each first-page response and also
     * passed to the detail screen, filled with the recipe name plus a suffix.
     */
    public static final String KEY_ACTIONBAR_TITLE = "key_actionbar_title";

    /**
     * Intent extra key for the RecipeCategory whose id is sent with every list request; onCreate
     * casts the extra directly, so the launching intent must carry extras holding this key.
     */
    public static final String KEY_FOODIE_OBJECT = "key_foodie_object";

    @Bind(R.id.rvFoodie)
    UltimateRecyclerView rvFoodie;
    @Bind(R.id.tvActionbarTitle)
    TextView tvActionbarTitle;
    /**
     * Null until the first page arrives and replaced by a new instance on each first-page
     * response, so the callbacks read whichever instance is current when they run.
     */
    private FindSpecialDrinkAllAdapter findSpecialDrinkAllAdapter = null;
    /**
     * Footer controller whose view is used as the list's load-more view; both loaders set its
     * loading, finished, failed and all-loaded states.
     */
    private FootNextPageCtrlViewCtrl footNextPageCtrlViewCtrl;
    /**
     * Number of pages loaded so far. It is pre-incremented before each request, so the value sent
     * is the page being asked for: 0 becomes 1 for the first page, and the next load sends 2.
     */
    private int currentPagerNumber = 0;
    /**
     * Latest page response from either loader; loadNextPageFoodieHomeList checks its isLastPage
     * flag before asking for more.
     */
    private RecipeVo recipeVo;
    private RecipeCategory recipeCategory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_findspecialdrink);
        // Must come after setContentView, because the bound views rvFoodie and tvActionbarTitle
        // are looked up in that layout.
        ButterKnife.bind(this);

        recipeCategory = (RecipeCategory) getIntent().getExtras().get(
                KEY_FOODIE_OBJECT);

        // Must follow ButterKnife.bind, since it uses rvFoodie immediately.
        initFoodie();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng analytics session tracking, paired with the call in onPause.
        MobclickAgent.onResume(FindSpecialDrinkActivity.this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(FindSpecialDrinkActivity.this);
    }

    @Override
    protected void onDestroy() {
        // Drops the response and category references and swaps in an empty layout before
        // super.onDestroy, so the inflated list is detached from the window.
        recipeVo = null;
        recipeCategory = null;

        setContentView(R.layout.view_null);
        super.onDestroy();
        System.gc();
    }

    /**
     * The footer controller is created before the first load, because loadFoodieHomeList calls
     * setLoadingState on it as its first step.
     */
    private void initFoodie() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        rvFoodie.setLayoutManager(linearLayoutManager);


        footNextPageCtrlViewCtrl = new FootNextPageCtrlViewCtrl(getApplicationContext());
        // The footer's reload button retries only the next page; it does not reload the whole
        // list.
        footNextPageCtrlViewCtrl.setReloadOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadNextPageFoodieHomeList();
            }
        });

        // Load-more continues after the pages already shown, while pull-to-refresh starts over at
        // page 1.
        rvFoodie.enableLoadmore();
        rvFoodie.enableDefaultSwipeRefresh(true);
        rvFoodie.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsCount, int maxLastVisiblePosition) {
                loadNextPageFoodieHomeList();
            }
        });
        rvFoodie.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadFoodieHomeList();
            }
        });

        loadFoodieHomeList();

    }

    /**
     * Fetches page 1 for the category and rebuilds the adapter from it. The old page count is kept
     * so that a failure can restore it. Example: with 3 pages shown, a refresh sets the counter to
     * 0 and sends pageNo 1. On success the counter stays 1; on failure it returns to 3.
     */
    private void loadFoodieHomeList() {
        footNextPageCtrlViewCtrl.setLoadingState();
        final int previousPagerNumber = currentPagerNumber;
        currentPagerNumber = 0;

        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("categoryId", recipeCategory.getId());
        params.put("pageNo", ++currentPagerNumber);

        HttpEngine.getInstance(getApplicationContext()).request(
                getApplicationContext(), "category/getRecipeListByCategoryId.json",
                RecipeVo.class, params, new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        // The title is set only once a response arrives, so it stays unset while
                        // the first request is pending or if it fails.
                        tvActionbarTitle.setText(getIntent().getStringExtra(KEY_ACTIONBAR_TITLE));
                        footNextPageCtrlViewCtrl.setLoadingFinish();
                        recipeVo = (RecipeVo) response;
                        // Empties the old adapter's list and notifies it before the new adapter is
                        // built, so the old instance shows no rows in between.
                        if (findSpecialDrinkAllAdapter != null && findSpecialDrinkAllAdapter.getList() != null) {
                            findSpecialDrinkAllAdapter.getList().clear();
                            findSpecialDrinkAllAdapter.notifyDataSetChanged();
                        }

                        // The new adapter is built from the whole response. The footer view is
                        // attached as its load-more view before setAdapter, and a fresh item-click
                        // listener is set each time.
                        findSpecialDrinkAllAdapter = new FindSpecialDrinkAllAdapter(getApplicationContext(), recipeVo);
                        findSpecialDrinkAllAdapter.setCustomLoadMoreView(footNextPageCtrlViewCtrl.getNextPageCtrlView());
                        rvFoodie.setAdapter(findSpecialDrinkAllAdapter);

                        findSpecialDrinkAllAdapter.setOnItemClickListener(new FindSpecialDrinkAllAdapterListener());
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        footNextPageCtrlViewCtrl.setLoadingFail();
                        // Restores the count of pages still shown, so loading more continues
                        // after them; a refresh resets it to page 1 anyway.
                        currentPagerNumber = previousPagerNumber;
                        ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                    }
                });

    }

    /**
     * Appends the next page. If no first page has loaded yet, because the adapter or its list is
     * null, only the footer's loading state changes. If the last response was the final page, the
     * footer shows all loaded and no request is made.
     */
    private void loadNextPageFoodieHomeList() {
        footNextPageCtrlViewCtrl.setLoadingState();

        if (findSpecialDrinkAllAdapter != null && findSpecialDrinkAllAdapter.getList() != null) {
            footNextPageCtrlViewCtrl.setLoadingState();
            if (recipeVo.isLastPage()) {
                footNextPageCtrlViewCtrl.setLoadingAll();
            } else {
                HashMap<String, Object> params = new HashMap<String, Object>();
                params.put("categoryId", recipeCategory.getId());
                // Sends the id of the first recipe in the shown list as firstId, alongside the
                // category and page number.
                params.put("firstId", findSpecialDrinkAllAdapter.getList().get(0).getId());
                // Example: with 1 page shown, the counter goes to 2 and pageNo 2 is sent. On
                // failure the decrement below returns it to 1, so a retry asks for page 2 again.
                params.put("pageNo", ++currentPagerNumber);

                HttpEngine.getInstance(getApplicationContext()).request(
                        getApplicationContext(), "category/getRecipeListByCategoryId.json",
                        RecipeVo.class, params, new Response.Listener() {
                            @Override
                            public void onResponse(Object response) {
                                footNextPageCtrlViewCtrl.setLoadingFinish();
                                recipeVo = (RecipeVo) response;
                                // Appends to the current adapter; recipeVo is replaced first, so
                                // the next isLastPage check reflects this page.
                                findSpecialDrinkAllAdapter.addRecipeList(recipeVo);
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                footNextPageCtrlViewCtrl.setLoadingFail();
                                --currentPagerNumber;
                                ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                            }
                        });
            }
        }
    }

    @OnClick(R.id.ivBack)
    public void ivBack() {
        finish();
    }

    /**
     * Handles taps coming from the adapter. Each action method follows the same pattern: look up
     * the cached login user, and if there is none, open LoginActivity without sending a request.
     * Otherwise send the token and recipeId with actionType "1" to set, or "0" to clear.
     */
    private class FindSpecialDrinkAllAdapterListener implements FindSpecialDrinkAllAdapter.OnItemClickListener {

        @Override
        public void onItemClick(Recipe recipe, int pos) {
            // Opens the detail screen with the recipe id under "Type_recipeId" and a title made of
            // the recipe name plus a fixed suffix.
            Intent intent = new Intent(getApplicationContext(), ProductFruitActivity.class);
            intent.putExtra("Type_recipeId", recipe.getId());
            intent.putExtra(KEY_ACTIONBAR_TITLE, recipe.getName() + "详情");
            startActivity(intent);
        }

        @Override
        public void onItemGoodClick(final Recipe recipe, final int position) {
            UserVo uv = UserInfoCache.getLoginUser(getApplicationContext());

            if (uv == null) {
                Intent goLong = new Intent(getApplicationContext(), LoginActivity.class);
                startActivity(goLong);
            } else {
                HashMap<String, Object> params = new HashMap<String, Object>();
                params.put("token", uv.getToken());
                params.put("recipeId", recipe.getId());
                params.put("actionType", "1");

                HttpEngine.getInstance(getApplicationContext()).request(
                        getApplicationContext(), "recipe/likeAction.json",
                        String.class, params, new Response.Listener() {
                            @Override
                            public void onResponse(Object response) {
                                // The like endpoint's response is requested as a String holding
                                // the new like count; Long.valueOf throws NumberFormatException if
                                // that text is not a number.
                                String likeCount = (String) response;
                                LogUtil.debug(likeCount);
                                List<Recipe> recipeList = findSpecialDrinkAllAdapter.getList();
                                // Updates the tapped recipe itself, whichever list the adapter
                                // holds when the response arrives.
                                recipe.setClickLike(VoParamConstant.LIKE_TYPE_LIKE);
                                recipe.setLikeCount(Long.valueOf(likeCount));
                                // The list handed back to setList is the same one just read from
                                // the adapter; only the tapped recipe's fields have changed.
                                findSpecialDrinkAllAdapter.setList(recipeList);

                                ToastUtil.getToastMeg(getApplicationContext(), "点赞成功");
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                            }
                        });
            }
        }

        @Override
        public void onItemCancelGoodClick(final Recipe recipe, final int position) {
            UserVo uv = UserInfoCache.getLoginUser(getApplicationContext());

            if (uv == null) {
                Intent goLong = new Intent(getApplicationContext(), LoginActivity.class);
                startActivity(goLong);
            } else {
                HashMap<String, Object> params = new HashMap<String, Object>();
                params.put("token", uv.getToken());
                params.put("recipeId", recipe.getId());
                params.put("actionType", "0");

                HttpEngine.getInstance(getApplicationContext()).request(
                        getApplicationContext(), "recipe/likeAction.json",
                        String.class, params, new Response.Listener() {
                            @Override
                            public void onResponse(Object response) {
                                String likeCount = (String) response;
                                LogUtil.debug(likeCount);
                                List<Recipe> recipeList = findSpecialDrinkAllAdapter.getList();
                                recipe.setClickLike(VoParamConstant.LIKE_TYPE_UNLIKE);
                                recipe.setLikeCount(Long.valueOf(likeCount));
                                findSpecialDrinkAllAdapter.setList(recipeList);

                                ToastUtil.getToastMeg(getApplicationContext(), "取消点赞");
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                            }
                        });
            }
        }

        @Override
        public void onItemCollectClick(final Recipe recipe, final int position) {
            UserVo uv = UserInfoCache.getLoginUser(getApplicationContext());

            if (uv == null) {
                Intent goLong = new Intent(getApplicationContext(), LoginActivity.class);
                startActivity(goLong);
            } else {
                HashMap<String, Object> params = new HashMap<String, Object>();
                params.put("token", uv.getToken());
                params.put("recipeId", recipe.getId());
                params.put("actionType", "1");

                HttpEngine.getInstance(getApplicationContext()).request(
                        getApplicationContext(), "appUser/favoriteAction.json",
                        Object.class, params, new Response.Listener() {
                            @Override
                            public void onResponse(Object response) {
                                List<Recipe> recipeList = findSpecialDrinkAllAdapter.getList();
                                recipe.setIsFavorite(VoParamConstant.FAVORITE_TYPE_FAVORITE);
                                findSpecialDrinkAllAdapter.setList(recipeList);
                                ToastUtil.getToastMeg(getApplicationContext(), "收藏成功");
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                            }
                        });
            }
        }


        @Override
        public void onItemCancelCollectClick(final Recipe recipe, final int position) {
            UserVo uv = UserInfoCache.getLoginUser(getApplicationContext());

            if (uv == null) {
                Intent goLong = new Intent(getApplicationContext(), LoginActivity.class);
                startActivity(goLong);
            } else {
                HashMap<String, Object> params = new HashMap<String, Object>();
                params.put("token", uv.getToken());
                params.put("recipeId", recipe.getId());
                params.put("actionType", "0");

                HttpEngine.getInstance(getApplicationContext()).request(
                        getApplicationContext(), "appUser/favoriteAction.json",
                        Object.class, params, new Response.Listener() {
                            @Override
                            public void onResponse(Object response) {
                                List<Recipe> recipeList = findSpecialDrinkAllAdapter.getList();
                                recipe.setIsFavorite(VoParamConstant.FAVORITE_TYPE_UNFAVORITE);
                                findSpecialDrinkAllAdapter.setList(recipeList);
                                ToastUtil.getToastMeg(getApplicationContext(), "取消收藏");
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                            }
                        });
            }
        }
    }

}
