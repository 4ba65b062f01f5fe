/*
 * Shows a paged list fetched from the "category/getGoodMaterialList" endpoint in a recycler view
 * that supports pull-to-refresh and load-more. A refresh requests page 1 and replaces the whole
 * adapter. Load-more asks for the next page and appends it to the existing adapter. Both loaders
 * share the page counter, the latest response and the footer controller, which shows the loading,
 * finished, failed or all-loaded state for each request. Tapping the footer after a failure
 * retries the next-page load.
 */
package com.garritia.youchi.activity.goodmaterial;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.garritia.youchi.R;
import com.garritia.youchi.adapter.recyclerview.GoodMaterialAdapter;
import com.garritia.youchi.utils.FootNextPageCtrlViewCtrl;
import com.garritia.youchi.utils.LogUtil;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.vo.GoodMaterialVo;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class GoodMaterialActivity extends Activity {
    /**
     * Bound by ButterKnife in onCreate, so it can only be used after the bind call has run.
     */
    @Bind(R.id.rvHealthWiki) UltimateRecyclerView rvHealthWiki;

    /**
     * Null until the first refresh succeeds, and load-more does nothing while it is null.
     */
    private GoodMaterialAdapter adapter;
    /**
     * Holds the most recent page response, whose isLastPage flag decides whether load-more sends
     * another request.
     */
    private GoodMaterialVo goodMaterialVo = null;
    /**
     * Number of the last page requested; a refresh resets it so that its request sends 1.
     */
    private int currentHealthWikiPagerNumber = 0;
    private FootNextPageCtrlViewCtrl footAdapterNextPageCtrlViewCtrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goodmaterial);
        // Must come after setContentView, because binding looks up views in the layout that was
        // just set.
        ButterKnife.bind(this);
        initHealthWiki();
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
        // Drops the cached response and swaps in an empty layout before the activity is torn down.
        goodMaterialVo = null;
        setContentView(R.layout.view_null);
        super.onDestroy();
        System.gc();
    }

    private void initHealthWiki() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvHealthWiki.setLayoutManager(layoutManager);
        // Created before any request so that the listeners and both loaders can update the footer
        // state.
        footAdapterNextPageCtrlViewCtrl = new FootNextPageCtrlViewCtrl(getApplicationContext());
        //设置点击重新加载的事件
        footAdapterNextPageCtrlViewCtrl.setReloadOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadNextPageHealthWikiList();
            }
        });

        rvHealthWiki.enableLoadmore();
        rvHealthWiki.enableDefaultSwipeRefresh(true);
        rvHealthWiki.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsCount, final int maxLastVisiblePosition) {
                loadNextPageHealthWikiList();
            }
        });
        rvHealthWiki.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadHealthWikiList();
            }
        });
        // Runs the first load after every listener is attached, so the first load and
        // pull-to-refresh share one path.
        loadHealthWikiList();
    }

    private void loadHealthWikiList() {
        footAdapterNextPageCtrlViewCtrl.setLoadingState();
        // Saved so a failed refresh can restore the counter; if the counter is at 3 and the
        // refresh fails, it returns to 3 instead of staying at 1.
        final int previousPagerNumber = currentHealthWikiPagerNumber;
        currentHealthWikiPagerNumber = 0;
        HashMap<String, Object> params = new HashMap<String, Object>();
        // The counter is reset to 0 and then pre-incremented, so every refresh sends pageNo 1.
        params.put("pageNo", ++currentHealthWikiPagerNumber);
        HttpEngine.getInstance(getApplicationContext()).request(getApplicationContext(), "category/getGoodMaterialList", GoodMaterialVo.class, params, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                footAdapterNextPageCtrlViewCtrl.setLoadingFinish();
                goodMaterialVo = (GoodMaterialVo)response;
                // The old adapter is emptied and notified before it is replaced, so its rows are
                // cleared before the new adapter is set.
                if(adapter != null && adapter.getList() != null){
                    adapter.getList().clear();
                    adapter.notifyDataSetChanged();
                }
                // Each refresh builds a fresh adapter from the new response instead of reusing the
                // old one.
                adapter = new GoodMaterialAdapter(GoodMaterialActivity.this, goodMaterialVo, footAdapterNextPageCtrlViewCtrl);
                adapter.setCustomLoadMoreView(footAdapterNextPageCtrlViewCtrl.getNextPageCtrlView());
                rvHealthWiki.setAdapter(adapter);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                footAdapterNextPageCtrlViewCtrl.setLoadingFail();
                // After a failed refresh the counter goes back to its earlier value and the old adapter stays.
                currentHealthWikiPagerNumber = previousPagerNumber;
                ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
            }
        });
    }

    private void loadNextPageHealthWikiList() {
        footAdapterNextPageCtrlViewCtrl.setLoadingState();
        // No request is sent until a first page has loaded.
        if(adapter == null || adapter.getList() == null) return;
        footAdapterNextPageCtrlViewCtrl.setLoadingState();
        // If the last response was the final page, the footer switches to all-loaded and no
        // request is sent.
        if(goodMaterialVo.isLastPage()) {
            LogUtil.d("hugo'", "isLastPage : " + goodMaterialVo.isLastPage());
            footAdapterNextPageCtrlViewCtrl.setLoadingAll();
            return;
        }
        HashMap<String, Object> params = new HashMap<String, Object>();
        // Each next-page request sends the id of the first item in the current list along with the
        // page number.
        params.put("firstId", adapter.getList().get(0).getId());
        // The pre-increment moves the counter to the page being requested, so after page 1 this
        // sends 2.
        params.put("pageNo", ++currentHealthWikiPagerNumber);
        HttpEngine.getInstance(getApplicationContext()).request(GoodMaterialActivity.this, "category/getGoodMaterialList", GoodMaterialVo.class, params, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                footAdapterNextPageCtrlViewCtrl.setLoadingFinish();
                goodMaterialVo = (GoodMaterialVo)response;
                // The new page is appended to the existing rows instead of replacing them.
                adapter.addList(goodMaterialVo);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                footAdapterNextPageCtrlViewCtrl.setLoadingFail();
                // Rolls the counter back so a retry asks for the same page again: a failed request
                // for page 3 leaves the counter at 2, and the footer's reload sends 3 again.
                currentHealthWikiPagerNumber--;
                ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
            }
        });
    }

    /**
     * Bound to the back icon and closes the screen.
     */
    @OnClick(R.id.ivBack)
    public void ivBack() {
        finish();
    }
}
