/*
 * Shows a paged news list fetched with HttpEngine from "find/news/getLatestNewsList.json".
 * Pull-to-refresh reloads page 1 into a new adapter. Load-more requests the next page number and
 * appends it to the current adapter until the last response reports its last page.
 * currentPageNumber tracks the highest page shown, and newsVo holds the most recent response. Both
 * network error paths put the counter back. Every response callback first checks isRun, which
 * onDestroyView clears, so a late reply does nothing once the views are unbound.
 */
package com.garritia.youchi.fragment.mycollect;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garritia.youchi.R;
import com.garritia.youchi.adapter.recyclerView.FindNewsNewAdapter;
import com.garritia.youchi.ui.swiperefreshload.SwipeRefreshAndLoadLayout;
import com.garritia.youchi.utils.RecyclerDecorationUtil;
import com.garritia.youchi.utils.SwipeRefreshUtil;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.vo.NewsVo;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的资讯Fragment
 */
public class MyNewsFragment extends Fragment {
    @Bind(R.id.rvMyNews)
    RecyclerView rvMyNews;
    @Bind(R.id.srlMyNews)
    SwipeRefreshAndLoadLayout srlMyNews;

    /**
     * One object serves as both the refresh listener and the load listener.
     */
    MyNewsRefreshListener myNewsRefreshListener;
    /**
     * Created only in a successful refresh response. onLoad uses it as the sign that page 1 has
     * arrived.
     */
    FindNewsNewAdapter findNewsNewAdapter;
    /**
     * Always assigned before the adapter is created, so it is non-null whenever onLoad gets past
     * its adapter check.
     */
    NewsVo newsVo;
    private boolean isRun = true;
    private int currentPageNumber = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_news, container, false);
        ButterKnife.bind(this, view);
        isRun = true;


        rvMyNews.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        rvMyNews.addItemDecoration(new RecyclerDecorationUtil(getActivity().getApplicationContext()));
        rvMyNews.setHasFixedSize(true);
        myNewsRefreshListener = new MyNewsRefreshListener();
        // Loads page 1 as soon as the view exists, before the swipe listeners are attached.
        myNewsRefreshListener.onRefresh();
        srlMyNews.setOnRefreshListener(myNewsRefreshListener);
        srlMyNews.setOnLoadListener(myNewsRefreshListener);
        SwipeRefreshUtil.initBasisConfiguration(srlMyNews);
        return view;
    }


    class MyNewsRefreshListener implements SwipeRefreshAndLoadLayout.OnRefreshListener, SwipeRefreshAndLoadLayout.OnLoadListener {
        @Override
        public void onRefresh() {
            srlMyNews.setRefreshing(true);
            // Saved so the error callback can restore the counter. For example, with three pages
            // shown it holds 3.
            final int previousPageNumber = currentPageNumber;
            currentPageNumber = 0;
            Map<String, Object> params = new HashMap<String, Object>();
            // Pre-increment sends pageNo 1 and leaves the counter at 1. A following load then asks
            // for page 2.
            params.put("pageNo", ++currentPageNumber);
            HttpEngine.getInstance(getActivity().getApplicationContext()).request("find/news/getLatestNewsList.json", params, NewsVo.class, new Response.Listener() {
                @Override
                public void onResponse(Object response) {
                    if (isRun) {
                        newsVo = (NewsVo) response;
                        srlMyNews.setRefreshing(false);
                        // If an adapter already exists, its list is emptied and the view notified
                        // before the new adapter replaces it.
                        if (findNewsNewAdapter != null && findNewsNewAdapter.getList() != null) {//以前添加过
                            findNewsNewAdapter.getList().clear();
                            findNewsNewAdapter.notifyDataSetChanged();
                        }
                        // The new adapter starts from this page-1 response. Later pages reach it
                        // through addVo.
                        findNewsNewAdapter = new FindNewsNewAdapter(getActivity().getApplicationContext(), (NewsVo) response);
                        rvMyNews.setAdapter(findNewsNewAdapter);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (isRun) {
                        ToastUtil.getResponseErrorMsg(getActivity().getApplicationContext(), error);
                        srlMyNews.setRefreshing(false);
                        // After a failed refresh, the counter goes back to the pages still shown.
                        currentPageNumber = previousPageNumber;
                    }
                }
            });
        }

        @Override
        public void onLoad() {
            // Without an adapter, no page has been shown yet, so nothing follows on from it.
            if (findNewsNewAdapter != null && findNewsNewAdapter.getList() != null) {
                srlMyNews.setLoading(true);
                // The test reads the page info of the last response received, whether from a
                // refresh or a load.
                if (newsVo.getPageInfo().isLastPage()) {//最后一页了
                    ToastUtil.getDebugToastMeg(getActivity().getApplicationContext(), "这已经是全部数据了");
                    srlMyNews.setLoading(false);
                    return;
                }
                Map<String, Object> params = new HashMap<String, Object>();
                // If the counter was 1, this requests page 2 and moves the counter to 2 before the
                // reply arrives.
                params.put("pageNo", ++currentPageNumber);
                HttpEngine.getInstance(getActivity().getApplicationContext()).request("find/news/getLatestNewsList.json", params, NewsVo.class, new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        if (isRun) {
                            srlMyNews.setLoading(false);
                            newsVo = (NewsVo) response;
                            // Appends the page to the current adapter. newsVo now holds this page,
                            // so the next isLastPage check sees its page info.
                            findNewsNewAdapter.addVo(newsVo);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (isRun) {
                            ToastUtil.getResponseErrorMsg(getActivity().getApplicationContext(), error);
                            // Undoes the increment so a retry asks for the same page. For example,
                            // a failed request for page 3 leaves the counter at 2.
                            --currentPageNumber;
                            srlMyNews.setLoading(false);
                        }
                    }
                });
                return;
            }

            // Reached only when no refresh has created an adapter yet. The response callbacks
            // clear the loading state for a sent page request.
            srlMyNews.setLoading(false);
            return;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause, both under the same page name, so Umeng counts the
        // time this fragment is visible.
        MobclickAgent.onPageStart("MainScreen"); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MainScreen");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared before unbinding so that pending HttpEngine callbacks skip their bodies.
        isRun = false;
        ButterKnife.unbind(this);
    }
}
