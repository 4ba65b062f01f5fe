/*
 * Shows a paged list of videos, either the user's favourites or search results, chosen by a
 * fragment argument that also picks the endpoint. onCreateView starts the first page load and
 * gives one listener object both pull-to-refresh and load-more. Refresh replaces the adapter with
 * a new one, while load-more appends to it. The page counter, the last response and the adapter
 * are shared between those callbacks, and isRun keeps late network callbacks away from views after
 * onDestroyView. A favourite toggle posts an event that this fragment also receives, so in
 * favourites mode the row is removed.
 */
package com.garritia.youchi.fragment.video;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garritia.youchi.R;
import com.garritia.youchi.activity.LoginActivity;
import com.garritia.youchi.activity.details.VideoDetailsActivity;
import com.garritia.youchi.adapter.recyclerView.MyCollectVideoAdapter;
import com.garritia.youchi.preferences.UserInfoPreference;
import com.garritia.youchi.ui.swiperefreshload.SwipeRefreshAndLoadLayout;
import com.garritia.youchi.utils.RecyclerDecorationUtil;
import com.garritia.youchi.utils.SwipeRefreshUtil;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.vo.UserVo;
import com.garritia.youchi.vo.event.VideoFavoriteEvent;
import com.garritia.youchi.vo.model.VideoList;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class VideoFragment extends Fragment {
    @Bind(R.id.rvMyVideo)
    RecyclerView rvMyVideo;
    @Bind(R.id.srlContainer)
    SwipeRefreshAndLoadLayout srlContainer;

    public static final String ARGUMENT_FRAGMENT_TYPE = "argument_fragment_type";
    public static final String FRAGMENT_TYPE_COLLECT = "fragment_type_collect";
    public static final String FRAGMENT_TYPE_SEARCH_MORE = "fragment_type_search_more";
    public static final String INTENT_SEARCH_CONTENT = "Intent_search_content";

    /**
     * Relative endpoint path, set once in onCreateView from fragmentType; both refresh and
     * load-more request it.
     */
    private String url;
    /**
     * Cleared in onDestroyView; response and error callbacks check it before touching views or the
     * context, since a request can finish after the view is gone.
     */
    private boolean isRun = true;
    /**
     * Number of the last page requested. Refresh sets it to 1, and load-more increments it before
     * requesting and decrements it on failure. Example: after a refresh it is 1, the next load
     * asks for page 2, and an error returns it to 1.
     */
    private int currentPagerNumber = 0;
    private String searchContent;
    private String fragmentType;

    private MyCollectVideoAdapter myCollectVideoAdapter;
    private MyCollectVideoOnRefreshListener myCollectVideoOnRefreshListener;
    /**
     * Latest page response; onLoad reads its page info to decide whether another page exists.
     */
    private VideoList videoList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_my_video, container, false);
        ButterKnife.bind(this, view);
        isRun = true;

        // Registered here and unregistered in onDestroyView, so events arrive only while the view
        // exists.
        EventBus.getDefault().register(this);

        // The arguments must carry ARGUMENT_FRAGMENT_TYPE; the equalsIgnoreCase call below is made
        // on this value.
        fragmentType = getArguments().getString(ARGUMENT_FRAGMENT_TYPE);
        searchContent = getArguments().getString(INTENT_SEARCH_CONTENT);

        // Any type other than the two constants aborts view creation, so callers must pass one of
        // them.
        if (fragmentType.equalsIgnoreCase(FRAGMENT_TYPE_COLLECT)) {
            url = "my/favorite/getMyVideoFavoriteList.json";
        } else if (fragmentType.equalsIgnoreCase(FRAGMENT_TYPE_SEARCH_MORE)) {
            url = "search/video/getVideoListBySearchParam.json";
        } else {
            throw new UnsupportedOperationException("没有获取到fragmentType");
        }

        rvMyVideo.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        rvMyVideo.addItemDecoration(new RecyclerDecorationUtil(getActivity().getApplicationContext()));
        rvMyVideo.setHasFixedSize(true);

        myCollectVideoOnRefreshListener = new MyCollectVideoOnRefreshListener();
        // Called directly so the first page starts loading as the view is created, before any pull
        // gesture; this happens before the layout gets its listeners and base configuration below.
        myCollectVideoOnRefreshListener.onRefresh();
        srlContainer.setOnRefreshListener(myCollectVideoOnRefreshListener);
        srlContainer.setOnLoadListener(myCollectVideoOnRefreshListener);
        SwipeRefreshUtil.initBasisConfiguration(srlContainer);//基本配置

        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MainScreen");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MainScreen");
    }

    /**
     * EventBus delivers this on the main thread, including events posted by this fragment's own
     * clickFollow. Rows are removed only in favourites mode and only once the first page has
     * loaded, because the adapter is created only in the refresh response.
     */
    public void onEventMainThread(VideoFavoriteEvent videoFavoriteEvent) {
        if (myCollectVideoAdapter != null && FRAGMENT_TYPE_COLLECT.equalsIgnoreCase(fragmentType)) {
            myCollectVideoAdapter.deleteItem(videoFavoriteEvent.getId());
        }
    }

    @Override
    public void onDestroyView() {
        // Set first so any callback arriving during teardown skips its view work.
        isRun = false;
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Receives row taps and favourite toggles from the adapter; the adapter gets a new instance of
     * this listener on each successful refresh.
     */
    class MyCollectVideoAdapterListener implements MyCollectVideoAdapter.OnItemClick {

        @Override
        public void clickItem(int videoId) {
            Intent intent = new Intent(getActivity().getApplicationContext(), VideoDetailsActivity.class);
            intent.putExtra("intent_video_id", videoId);
            getActivity().startActivity(intent);
        }

        @Override
        public void clickFollow(final int position, final int videoId, final int actionType) {
            // A missing user, an empty token or a missing app user opens the login screen, and no
            // request is sent.
            UserVo loginUser = UserInfoPreference.getLoginUser(getActivity().getApplicationContext());

            if (loginUser == null || TextUtils.isEmpty(loginUser.getToken()) || loginUser.getAppUser() == null) {
                Intent intent = new Intent(getActivity().getApplicationContext(), LoginActivity.class);
                getActivity().startActivity(intent);
                return;
            }

            String url = "common/favorite/videoFavoriteAction.json";
            Map<String, Object> params = new HashMap<>();
            params.put("videoId", videoId);
            params.put("actionType", actionType);
            // The response is parsed as a plain Object, because only success matters here.
            HttpEngine.getInstance(getActivity().getApplicationContext()).request(url, params, Object.class, new Response.Listener() {
                @Override
                public void onResponse(Object response) {
                    // Updates the tapped row's state in place before the event is broadcast.
                    myCollectVideoAdapter.changeFollowState(position, actionType);
                    // This fragment also receives the event, and in favourites mode
                    // onEventMainThread passes its id to the adapter's deleteItem.
                    EventBus.getDefault().post(new VideoFavoriteEvent(actionType,videoId));
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (isRun) {
                        ToastUtil.getResponseErrorMsg(getActivity().getApplicationContext(), error);
                    }
                }
            });
        }
    }

    /**
     * One object serves both gestures, so they share currentPagerNumber, videoList and the
     * adapter.
     */
    class MyCollectVideoOnRefreshListener implements SwipeRefreshAndLoadLayout.OnRefreshListener,
            SwipeRefreshAndLoadLayout.OnLoadListener {

        @Override
        public void onRefresh() {
            srlContainer.setRefreshing(true);
            // Saved so a failed refresh can restore the counter instead of leaving it at 1.
            final int previousPagerNumber = currentPagerNumber;
            currentPagerNumber = 0;
            Map<String, Object> params = new HashMap<>();
            // Pre-incrementing from 0 always requests page 1 and leaves the counter at 1.
            params.put("pageNo", ++currentPagerNumber);
            // Search mode sends the query with every page; favourites mode sends no extra
            // parameter on refresh.
            if (fragmentType.equalsIgnoreCase(FRAGMENT_TYPE_SEARCH_MORE)) {
                params.put("searchParam", searchContent);
            }
            HttpEngine.getInstance(getActivity().getApplicationContext()).request(url, params, VideoList.class, new Response.Listener() {
                @Override
                public void onResponse(Object response) {
                    if (isRun) {
                        videoList = (VideoList) response;
                        srlContainer.setRefreshing(false);
                        // The old adapter's list is cleared and notified before a new adapter
                        // built from the fresh page replaces it. This response is the only place
                        // an adapter is created.
                        if (myCollectVideoAdapter != null && myCollectVideoAdapter.getList() != null) {
                            myCollectVideoAdapter.getList().clear();
                            myCollectVideoAdapter.notifyDataSetChanged();
                        }
                        myCollectVideoAdapter = new MyCollectVideoAdapter(getActivity().getApplicationContext(), videoList);
                        myCollectVideoAdapter.setOnItemClick(new MyCollectVideoAdapterListener());
                        rvMyVideo.setAdapter(myCollectVideoAdapter);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (isRun) {
                        ToastUtil.getResponseErrorMsg(getActivity().getApplicationContext(), error);
                        srlContainer.setRefreshing(false);
                        currentPagerNumber = previousPagerNumber;
                    }
                }
            });
        }

        @Override
        public void onLoad() {
            // Load-more is ignored until a refresh has created the adapter; in that case the else
            // branch only hides the loading indicator.
            if (myCollectVideoAdapter != null && myCollectVideoAdapter.getList() != null) {
                srlContainer.setLoading(true);
                // The page info of the most recent response decides the end; on the last page a
                // toast is shown and no request is sent.
                if (videoList.getPageInfo().isLastPage()) {
                    ToastUtil.getToastMeg(getActivity().getApplicationContext(), R.string.data_not_new);
                    srlContainer.setLoading(false);
                } else {
                    Map<String, Object> params = new HashMap<>();
                    params.put("pageNo", ++currentPagerNumber);

                    if (fragmentType.equalsIgnoreCase(FRAGMENT_TYPE_COLLECT)) {
                        // Favourites mode anchors paging on the id of the first row currently in
                        // the adapter's list, so that list needs at least one item here.
                        params.put("firstId", myCollectVideoAdapter.getList().get(0).getId());
                    } else if (fragmentType.equalsIgnoreCase(FRAGMENT_TYPE_SEARCH_MORE)) {
                        params.put("searchParam", searchContent);
                    }
                    HttpEngine.getInstance(getActivity().getApplicationContext()).request(url, params, VideoList.class, new Response.Listener() {
                        @Override
                        public void onResponse(Object response) {
                            if (isRun) {
                                srlContainer.setLoading(false);
                                videoList = (VideoList) response;
                                // The page is appended rather than replacing the list, and
                                // videoList now holds only this page, so the next onLoad checks
                                // this page's last-page flag.
                                myCollectVideoAdapter.addVo(videoList);
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            if (isRun) {
                                ToastUtil.getResponseErrorMsg(getActivity().getApplicationContext(), error);
                                // Undoes the increment so a retry asks for the same page again.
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
}
