/*
 * Loads one recipe by id and shows it in a RecyclerView inside a SwipeRefreshLayout. The id
 * arrives as the TYPE_RECIPEID intent extra. onCreate first builds the list with a null recipe,
 * then initDate requests the details and hands the result to the adapter. The pull-to-refresh
 * gesture only shows toasts and stops the spinner.
 */
package com.garritia.youchi.activity.find;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garritia.youchi.R;
import com.garritia.youchi.adapter.recyclerview.FindFoodieHomeDetailsAdapter;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.vo.serverobj.Recipe;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 *  查看菜谱的详情
 */
public class FindFoodieHomeDetailsActivity extends Activity{
    @Bind(R.id.rvComment)
    RecyclerView rvComment;
    @Bind(R.id.srlRefresh)
    SwipeRefreshLayout srlRefresh;

    /**
     * Intent extra key under which callers pass the recipe id as a String.
     */
    public static final String TYPE_RECIPEID = "type_recipeId";
    private RecyclerView.LayoutManager layoutManager;
    private FindFoodieHomeDetailsAdapter adapter;
    /**
     * Null until the details request succeeds; the adapter is constructed with this null value.
     */
    private Recipe recipe = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_foodiehome_details);
        ButterKnife.bind(this);
        // initComment must run before initDate, because the success callback calls setRecipe on
        // the adapter that initComment creates.
        initComment();
        initRefresh();
        // Any exception thrown while reading the extra or building the request is caught and
        // ignored, which leaves the list showing no recipe.
        try {
            initDate(getIntent().getStringExtra(TYPE_RECIPEID));
        } catch (Exception e) {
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
        layoutManager = null;
        recipe = null;
        // Swaps in the view_null layout before the activity is destroyed, and a garbage collection
        // is requested after super.onDestroy.
        setContentView(R.layout.view_null);
        super.onDestroy();
        System.gc();
    }

    private void initDate(String recipeId) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // The id is sent as given; if the extra is missing, getStringExtra returns null and
        // recipeId maps to null.
        params.put("recipeId", recipeId);
        HttpEngine.getInstance(getApplicationContext()).
                request(getApplicationContext(), "recipe/details.json", Recipe.class,
                    params, new Response.Listener<Recipe>() {
                @Override
                public void onResponse(Recipe response) {
                    recipe = response;
                    // The adapter gets the fetched recipe after it was built, replacing the null
                    // it started with.
                    adapter.setRecipe(recipe);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                }
            });
    }

    private void initComment() {
        layoutManager = new LinearLayoutManager(this);
        rvComment.setLayoutManager(layoutManager);
        adapter = new FindFoodieHomeDetailsAdapter(FindFoodieHomeDetailsActivity.this, recipe);
        rvComment.setAdapter(adapter);
    }

    private void initRefresh(){
        srlRefresh.setColorSchemeResources(R.color.refresh_1, R.color.refresh_2, R.color.refresh_3, R.color.refresh_4);
        // Each pull shows the loading toast, stops the spinner at once and then shows the success
        // toast; no request is made, so the recipe is not reloaded.
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener(){
            @Override
            public void onRefresh() {
                ToastUtil.getToastMeg(getApplicationContext(), R.string.refresh_load);
                srlRefresh.setRefreshing(false);
                ToastUtil.getToastMeg(getApplicationContext(), R.string.refresh_success);
            }
        });

    }
}
