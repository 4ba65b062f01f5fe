/*
 * Shows a paged list of system notices. It follows the same refresh and load-more flow as the
 * comment list but calls the notice endpoint and sets no item click handling. onCreateView starts
 * the page-1 request and attaches one listener for pull-to-refresh. A scroll that stops on the
 * last item asks that listener for the next page. Refresh replaces the adapter, load appends to
 * it, and both share the page counter, the latest response and the isRun flag that onDestroyView
 * clears.
 */
package com.garritia.youchi.fragment.message;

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
import com.garritia.youchi.adapter.recyclerView.MessageNotificationAdapter;
import com.garritia.youchi.ui.swiperefreshload.SwipeRefreshAndLoadLayout;
import com.garritia.youchi.utils.SwipeRefreshUtil;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.vo.NoticeVo;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 消息-通知—公有类
 */
public class MessageNotificationFragment extends Fragment {


    @Bind(R.id.rvNotification)
    RecyclerView rvNotification;
    @Bind(R.id.srlContainer)
    SwipeRefreshAndLoadLayout srlContainer;
    /**
     * Stays true while the view is bound. Callbacks that arrive after onDestroyView see false and
     * leave the views alone.
     */
    private boolean isRun = true;
    private LinearLayoutManager linearLayoutManager;
    private MessageNotificationOnRefreshListener messageNotificationOnRefreshListener;
    /**
     * Remains null until a refresh succeeds, and onLoad skips loading until then.
     */
    private MessageNotificationAdapter messageNotificationAdapter;
    /**
     * The last page number requested. Refresh resets it and sends 1, each load pre-increments it,
     * and a failure puts it back so the same page can be requested again.
     */
    private int currentPagerNumber = 0;
    /**
     * The latest response from either path. Only its page info is read later, to stop loading
     * after the last page.
     */
    private NoticeVo noticeVo;

    public MessageNotificationFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message_notification, container, false);
        ButterKnife.bind(this, view);
        isRun = true;

        /* 设置布局管理器 */
        linearLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        rvNotification.setLayoutManager(linearLayoutManager);
        rvNotification.setHasFixedSize(true);


        /* 初始化刷新监听器 */
        messageNotificationOnRefreshListener = new MessageNotificationOnRefreshListener();
        // This page-1 request is started directly, before the layout gets the listener, and it
        // shows the spinner itself.
        messageNotificationOnRefreshListener.onRefresh();
        srlContainer.setOnRefreshListener(messageNotificationOnRefreshListener);

        /* 上拉下拉刷新操作 */
        SwipeRefreshUtil.downBasisConfiguration(srlContainer);

        /* 添加滑动监听事件 */
        rvNotification.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //拿到屏幕最后一个child的位置
                    int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                    // With 10 items, stopping with position 9 visible triggers a load. Overlapping
                    // calls are filtered out by onLoad's checks for refreshing and loading.
                    if (lastVisibleItemPosition >= linearLayoutManager.getItemCount() - 1) {
                        System.out.println("====自动加载");
                        messageNotificationOnRefreshListener.onLoad();
                    }

                }
            }
        });




        return view;
    }

    /**
     * 下拉刷新监听器
     */
    class MessageNotificationOnRefreshListener implements SwipeRefreshAndLoadLayout.OnRefreshListener,
            SwipeRefreshAndLoadLayout.OnLoadListener {

        @Override
        public void onRefresh() {
            /* 设置进度条可见 */
            srlContainer.setRefreshing(true);
            /* 初始化页数 */
            final int previousPagerNumber = currentPagerNumber;
            // The previous counter is saved first, so an error can restore the pages the current
            // adapter still shows.
            currentPagerNumber = 0;
            /* 开始请求数据 */
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("pageNo", ++currentPagerNumber);
            HttpEngine.getInstance(getActivity().getApplicationContext()).request("message/notice/getNoticeList.json", params, NoticeVo.class,
                    new Response.Listener<NoticeVo>() {
                        @Override
                        public void onResponse(NoticeVo response) {
                            if (isRun) {
                                noticeVo = response;
                                srlContainer.setRefreshing(false);
                                // Clears and notifies the outgoing adapter before the new page-1
                                // adapter is attached.
                                if (messageNotificationAdapter != null && messageNotificationAdapter.getList() != null) {
                                    messageNotificationAdapter.getList().clear();
                                    messageNotificationAdapter.notifyDataSetChanged();
                                }
                                messageNotificationAdapter = new MessageNotificationAdapter(getActivity().getApplicationContext(), noticeVo);
                                rvNotification.setAdapter(messageNotificationAdapter);
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (isRun) {
                        ToastUtil.getResponseErrorMsg(getActivity().getApplicationContext(), error);
                        // Refreshing must end on failure too, or onLoad would keep returning
                        // early.
                        srlContainer.setRefreshing(false);
                        currentPagerNumber = previousPagerNumber;
                    }
                }
            });

        }

        @Override
        public void onLoad() {
            // Returns early while either request is running, so at most one load is in flight.
            if (srlContainer.isLoading() || srlContainer.isRefreshing()) {
                return;
            }
            if (messageNotificationAdapter != null && messageNotificationAdapter.getList() != null) {
                // isLastPage comes from the last response received, so a refresh that returned
                // page 1 resets this check.
                if (noticeVo.getPageInfo().isLastPage()) {
                    ToastUtil.getToastMeg(getActivity().getApplicationContext(), R.string.data_not_new);
                } else {
                    Map<String, Object> param = new HashMap<String, Object>();
                    // For example, after page 1 arrived, this sends 2. A refresh while it is on its
                    // way starts the counter again, and the page is then dropped.
                    final int pageNo = ++currentPagerNumber;
                    param.put("pageNo", pageNo);
                    // Turned on before the request is sent, so scroll events during the request
                    // are ignored.
                    srlContainer.setLoading(true);
                    HttpEngine.getInstance(getActivity().getApplicationContext()).request("message/notice/getNoticeList.json", param, NoticeVo.class,
                            new Response.Listener<NoticeVo>() {
                                @Override
                                public void onResponse(NoticeVo response) {
                                    if (isRun) {
                                        // Clears loading even when the page is dropped as stale,
                                        // so later loads are not blocked.
                                        srlContainer.setLoading(false);
                                        if (currentPagerNumber != pageNo) {
                                            return;
                                        }
                                        noticeVo = response;
                                        // Adds the new page to the current adapter's data.
                                        messageNotificationAdapter.addVo(noticeVo);
                                    }
                                }
                            }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            if (isRun) {
                                srlContainer.setLoading(false);
                                ToastUtil.getResponseErrorMsg(getActivity().getApplicationContext(), error);
                                // The counter moves back only if it still holds this request's
                                // page, so a refresh that arrived in the meantime keeps its value.
                                if (currentPagerNumber == pageNo) {
                                    currentPagerNumber--;
                                }
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * 友盟接口
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MainScreen"); //统计页面("MainScreen"为页面名称，可自定义)
    }

    /**
     * 友盟接口
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MainScreen");
    }

    /**
     * Unbinds the views and then clears isRun, so responses still pending skip their view updates.
     */
    @Override
    public void onDestroyView() {
        ButterKnife.unbind(this);
        isRun = false;
        super.onDestroyView();
    }

}
