/*
 * Shows a paged list of news items fetched over HTTP, with the fragment-type argument choosing one
 * of four endpoints: recommended, latest, the user's favorites, or search results. Pull-to-refresh
 * reloads page 1 and builds a fresh adapter, while scrolling to the bottom appends the next page.
 * Both go through FindNewsOnRefreshListener, which keeps currentPagerNumber and newsVo in step
 * with what is shown. Tapping an item opens its web page, and tapping follow sends a favorite
 * action whose result is posted as a NewsFavoriteEvent that each registered instance applies to
 * its adapter. The isRun flag stops network callbacks from touching views after onDestroyView.
 */
package com.garritia.youchi.fragment.find;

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
import com.garritia.youchi.activity.common.web.CommonWebActivity;
import com.garritia.youchi.adapter.recyclerView.FindNewsNewAdapter;
import com.garritia.youchi.constants.HttpConstant;
import com.garritia.youchi.preferences.UserInfoPreference;
import com.garritia.youchi.ui.swiperefreshload.SwipeRefreshAndLoadLayout;
import com.garritia.youchi.utils.RecyclerDecorationUtil;
import com.garritia.youchi.utils.SwipeRefreshUtil;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.vo.NewsVo;
import com.garritia.youchi.vo.UserVo;
import com.garritia.youchi.vo.event.NewsFavoriteEvent;
import com.garritia.youchi.vo.model.NewsList;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class NewsFragment extends Fragment {

    /**
     * Arguments key whose value should be one of the four FRAGMENT_TYPE constants below; it is
     * compared ignoring case.
     */
    public static final String ARGUMENT_FRAGMENT_TYPE = "argument_fragment_type";
    public static final String INTENT_SEARCH_CONTENT = "Intent_search_content";
    public static final String FRAGMENT_TYPE_NEWS = "fragment_type_news";
    public static final String FRAGMENT_TYPE_SEARCH_MORE = "fragment_type_search_more";
    public static final String FRAGMENT_TYPE_COLLECT = "fragment_type_collect";
    public static final String FRAGMENT_TYPE_RECOMMENDED = "fragment_type_recommended";

    /**
     * Cleared in onDestroyView; the network callbacks check it before touching views, which are
     * null after unbind.
     */
    private boolean isRun = true;

    private String fragmentType;
    private int followId;
    private String searchContent;
    private String url;

    @Bind(R.id.rvFindNewsNew)
    RecyclerView rvFindNewsNew;
    @Bind(R.id.srlNewsContainer)
    SwipeRefreshAndLoadLayout srlNewsContainer;

    private NewsVo newsVo;
    /**
     * The last page number requested: onRefresh sets it to 1, each onLoad adds one, and a failed
     * request rolls it back.
     */
    private int currentPagerNumber = 0;
    private LinearLayoutManager linearLayoutManager;
    private FindNewsNewAdapter findNewsNewAdapter;
    private FindNewsOnRefreshListener findNewsOnRefreshListener;
    /**
     * True only for the recommended and latest types, and passed to every new adapter built on
     * refresh.
     */
    private boolean isAddNullFooter = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news, container, false);
        ButterKnife.bind(this, view);
        isRun = true;

        EventBus.getDefault().register(this);

        // The arguments must carry ARGUMENT_FRAGMENT_TYPE, since fragmentType is dereferenced
        // below and again on every request and event.
        fragmentType = getArguments().getString(ARGUMENT_FRAGMENT_TYPE);
        searchContent = getArguments().getString(INTENT_SEARCH_CONTENT);

        if (fragmentType.equalsIgnoreCase(FRAGMENT_TYPE_RECOMMENDED)) {
            isAddNullFooter = true;
            // For the two home-feed types the progress bar distance is set to minus the
            // nav_bottom_height dimension.
            srlNewsContainer.setProgressBarBottomDistance(-(int)getResources().getDimension(R.dimen.nav_bottom_height));
            url = "find/news/getRecommendNewsList.json";
        } else if (fragmentType.equalsIgnoreCase(FRAGMENT_TYPE_NEWS)) {
            isAddNullFooter = true;
            srlNewsContainer.setProgressBarBottomDistance(-(int)getResources().getDimension(R.dimen.nav_bottom_height));
            url = "find/news/getLatestNewsList.json";
        } else if (fragmentType.equalsIgnoreCase(FRAGMENT_TYPE_COLLECT)) {
            url = "my/favorite/getMyNewsFavoriteList.json";
        } else if (fragmentType.equalsIgnoreCase(FRAGMENT_TYPE_SEARCH_MORE)) {
            url = "search/news/getNewsListBySearchParam.json";
        }

        linearLayoutManager =  new LinearLayoutManager(getActivity().getApplicationContext());
        rvFindNewsNew.setLayoutManager(linearLayoutManager);
        rvFindNewsNew.addItemDecoration(new RecyclerDecorationUtil(getActivity()));


        findNewsOnRefreshListener = new FindNewsOnRefreshListener();
        // The first page is requested before the listener is attached, so loading starts as soon
        // as the view exists, and onRefresh shows the spinner itself.
        findNewsOnRefreshListener.onRefresh();
        srlNewsContainer.setOnRefreshListener(findNewsOnRefreshListener);
        SwipeRefreshUtil.downBasisConfiguration(srlNewsContainer);

        // 滑动到底时自动加载下一页
        rvFindNewsNew.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
                    // Loads when the final row is visible: with 10 items, last index 9 is at least
                    // 10 - 1. With no adapter the count is 0 and the check passes, but onLoad then
                    // does nothing. The isLoading test keeps a second page request from starting
                    // while one is pending.
                    if (lastVisiblePosition >= linearLayoutManager.getItemCount() - 1 && !srlNewsContainer.isLoading()) {
                        System.out.println("====自动加载");
                        findNewsOnRefreshListener.onLoad();
                    }
                }
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        /**
         * 页面统计  开始位置
         */
        MobclickAgent.onPageStart("MainScreen");
    }

    @Override
    public void onPause() {
        super.onPause();
        /**
         * 页面统计  结束位置
         */
        MobclickAgent.onPageEnd("MainScreen");
    }

    /**
     * A null adapter means the first page has not arrived, so there is nothing to update. The
     * favorites list removes the item with the event's id whatever its new state, while the other
     * lists keep it and update its favorite flag and like count.
     */
    public void onEventMainThread(NewsFavoriteEvent newsFavoriteEvent) {
        if (findNewsNewAdapter == null) {
            return;
        }
        if (fragmentType.equalsIgnoreCase(FRAGMENT_TYPE_COLLECT)) {
            findNewsNewAdapter.deleteItem(newsFavoriteEvent.getNewsId());
        } else {
            findNewsNewAdapter.changeFavoriteStateById(newsFavoriteEvent.getNewsId(), newsFavoriteEvent.getIsFavorite(),newsFavoriteEvent.getLikeCount());
        }
    }

    @Override
    public void onDestroyView() {
        // Unsubscribing here stops events from reaching views that unbind is about to clear, and
        // isRun then turns away any response that arrives later.
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
        isRun = false;
        super.onDestroyView();
    }

    class FindNewsOnRefreshListener implements
            SwipeRefreshAndLoadLayout.OnRefreshListener,
            SwipeRefreshAndLoadLayout.OnLoadListener {

        @Override
        public void onRefresh() {
            srlNewsContainer.setRefreshing(true);
            // Example: with pages 1 to 3 shown, currentPagerNumber is 3. It drops to 0, the
            // increment makes it 1 and page 1 is requested, while 3 is kept in previousPagerNumber
            // for the error path.
            final int previousPagerNumber = currentPagerNumber;
            currentPagerNumber = 0;
            Map<String, Object> params = new HashMap<>();
            int finalPageNum = ++currentPagerNumber;
            params.put("pageNo", finalPageNum);
            // Only the search type sends searchParam on refresh; the others send just pageNo.
            if (fragmentType.equalsIgnoreCase(FRAGMENT_TYPE_SEARCH_MORE)) {
                params.put("searchParam", searchContent);
            }

            HttpEngine.getInstance(getActivity().getApplicationContext()).request(
                    url,
                    params,
                    NewsVo.class,
                    new Response.Listener<NewsVo>() {
                        @Override
                        public void onResponse(NewsVo response) {
                            if (isRun) {
                                newsVo = response;
                                srlNewsContainer.setRefreshing(false);

                                // The old adapter's rows are cleared and notified before the swap,
                                // and the new adapter is built from this first page alone.
                                if (findNewsNewAdapter != null && findNewsNewAdapter.getList() != null) {
                                    findNewsNewAdapter.getList().clear();
                                    findNewsNewAdapter.notifyDataSetChanged();
                                }
                                findNewsNewAdapter = new FindNewsNewAdapter(getActivity().getApplicationContext(), newsVo, isAddNullFooter);
                                findNewsNewAdapter.setOnItemClick(new FindNewsNewOnClickListener());
                                rvFindNewsNew.setAdapter(findNewsNewAdapter);
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            if (isRun) {
                                ToastUtil.getResponseErrorMsg(getActivity().getApplicationContext(), error);
                                srlNewsContainer.setRefreshing(false);
                                // On failure the counter goes back to its value before the refresh,
                                // matching the pages still shown.
                                currentPagerNumber = previousPagerNumber;
                            }
                        }
                    }
            );
        }

        @Override
        public void onLoad() {

            // Nothing loads until the first page has built an adapter; newsVo then holds the
            // latest page, whose page info decides whether more pages exist.
            if (findNewsNewAdapter != null && findNewsNewAdapter.getList() != null) {
                if (newsVo.getPageInfo().isLastPage()) {
                    ToastUtil.getToastMeg(getActivity().getApplicationContext(), R.string.data_not_new);
                } else if (fragmentType.equalsIgnoreCase(FRAGMENT_TYPE_COLLECT) && findNewsNewAdapter.getList().isEmpty()) {
                    onRefresh();
                } else {

                    Map<String, Object> params = new HashMap<>();
                    srlNewsContainer.setLoading(true);
                    // Example: after pages 1 and 2, currentPagerNumber becomes 3 and pageNo 3 is
                    // requested, and on error it falls back to 2.
                    int finalPageNum = ++currentPagerNumber;
                    params.put("pageNo", finalPageNum);

                    if (fragmentType.equalsIgnoreCase(FRAGMENT_TYPE_COLLECT)) {
                        // For favorites the id of the top item goes with every page request; the
                        // list is non-empty here because the branch above handles the empty case.
                        params.put("firstId", findNewsNewAdapter.getList().get(0).getId());
                    } else if(fragmentType.equalsIgnoreCase(FRAGMENT_TYPE_SEARCH_MORE)) {
                        params.put("searchParam", searchContent);
                    }

                    HttpEngine.getInstance(getActivity().getApplicationContext()).request(
                            url,
                            params,
                            NewsVo.class,
                            new Response.Listener<NewsVo>() {
                                @Override
                                public void onResponse(NewsVo response) {
                                    if (isRun) {
                                        srlNewsContainer.setLoading(false);
                                        newsVo = response;
                                        // newsVo is replaced by this page so the next onLoad
                                        // checks this page's last-page flag, while the adapter
                                        // appends the new items below those shown.
                                        findNewsNewAdapter.addVo(newsVo);
                                    }
                                }
                            }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    if (isRun) {
                                        srlNewsContainer.setLoading(false);
                                        ToastUtil.getResponseErrorMsg(getActivity().getApplicationContext(), error);
                                        // Undoes the increment so the same page is requested on
                                        // the next load.
                                        currentPagerNumber--;
                                    }
                                }
                            }
                    );
                }
            }
        }
    }

    class FindNewsNewOnClickListener implements FindNewsNewAdapter.OnItemClick{

        @Override
        public void clickItem(int newsId, NewsList newsList) {
            Intent intent = new Intent(getActivity().getApplicationContext(), CommonWebActivity.class);
            // The web page is chosen by appending the item id to HttpConstant.NEWS_WEB, and
            // sharing is turned off for it.
            intent.putExtra("intent_key_url", HttpConstant.NEWS_WEB + newsId);
            intent.putExtra("intent_key_is_Share", false);
            startActivity(intent);
        }

        @Override
        public void clickFollow(final int position, final int isFavorite, final NewsVo newsVo, final int favoriteId) {
            UserVo loginUser = UserInfoPreference.getLoginUser(getActivity().getApplicationContext());
            // A favorite action needs a stored user with an app user and a non-empty token;
            // otherwise the login screen opens and nothing is sent.
            if (loginUser != null && loginUser.getAppUser() != null && !TextUtils.isEmpty(loginUser.getToken())) {
                Map<String,Object> urlParams = new HashMap<>();
                // The favoriteId argument is sent as newsId and isFavorite as actionType, and the
                // same two values go into the posted event.
                urlParams.put("newsId",favoriteId);
                urlParams.put("actionType",isFavorite);
                HttpEngine.getInstance(getActivity().getApplicationContext())
                        .request(
                                "common/favorite/newsFavoriteAction.json",
                                urlParams,
                                Integer.class,
                                new Response.Listener<Integer>() {
                                    @Override
                                    public void onResponse(Integer response) {
                                        Integer likeCount = response;
                                        // The server's returned like count goes into the event.
                                        // Posting reaches this and every other registered
                                        // NewsFragment, so one list's tap updates or removes the
                                        // item in all of them, including the favorites list.
                                        EventBus.getDefault().post(new NewsFavoriteEvent(isFavorite, favoriteId,likeCount));
                                    }
                                },
                                new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        if (isRun) {
                                            ToastUtil.getResponseErrorMsg(getActivity().getApplicationContext(), error);
                                        }
                                    }
                                }
                        );
            } else {
                Intent intent = new Intent(getActivity().getApplicationContext(), LoginActivity.class);
                startActivity(intent);
            }
        }

    }
}
