/*
 * Shows one paged feed of posts in a RecyclerView, and picks the server path from a type string in
 * the fragment arguments: recommend, follow, my shares, favorites or search. A
 * FoodieHomeOnRefreshListener puts page 1 into a fresh adapter when the view is created and on
 * pull-to-refresh. It appends the next page once the list is scrolled to its last row, and it
 * shares the page counter, the latest response and the adapter with the rest of the class. Row
 * actions go through FoodieHomeItemClickListener, which opens screens or sends like, favorite,
 * follow and delete requests, and sends the user to login first when no token is stored. Like,
 * favorite and delete results are posted on EventBus and come back through the onEventMainThread
 * handlers, so any subscribed list patches its own rows. Callbacks guard on isRun, which
 * onDestroyView clears.
 */
package com.garritia.youchi.fragment.FoodieHome;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.apkfuns.logutils.LogUtils;
import com.bigkoo.alertview.AlertView;
import com.garritia.youchi.R;
import com.garritia.youchi.activity.LoginActivity;
import com.garritia.youchi.activity.cheats.CheatsListActivity;
import com.garritia.youchi.activity.common.web.CommonWebActivity;
import com.garritia.youchi.activity.details.CheatsDetailActivity;
import com.garritia.youchi.activity.details.RandomPhotoDetailActivity;
import com.garritia.youchi.activity.otherUser.OtherUserInfoActivity;
import com.garritia.youchi.activity.search.SearchActivity;
import com.garritia.youchi.adapter.recyclerView.FoodieHomeRecommendAdapter;
import com.garritia.youchi.preferences.UserInfoPreference;
import com.garritia.youchi.ui.swiperefreshload.SwipeRefreshAndLoadLayout;
import com.garritia.youchi.utils.DialogUtil;
import com.garritia.youchi.utils.RecyclerDecorationUtil;
import com.garritia.youchi.utils.SwipeRefreshUtil;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.vo.FoodieHomeRecommendVo;
import com.garritia.youchi.vo.UserVo;
import com.garritia.youchi.vo.event.FavoriteEvent;
import com.garritia.youchi.vo.event.FollowEvent;
import com.garritia.youchi.vo.event.LikeEvent;
import com.garritia.youchi.vo.event.RandomPhotoDelete;
import com.garritia.youchi.vo.model.FoodieHome;
import com.garritia.youchi.vo.model.RecommendUser;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.garritia.youchi.db.dao.HistorySearchDao;

public class FoodieHomeListFragment extends Fragment {
    /**
     * These three fields are filled by the generated ViewBinder in onCreateView and set back to
     * null by ButterKnife.unbind in onDestroyView.
     */
    @Bind(R.id.srlContainer)
    SwipeRefreshAndLoadLayout srlContainer;
    @Bind(R.id.rvFoodieHome)
    RecyclerView rvFoodieHome;
    @Bind(R.id.llLayout)
    LinearLayout llLayout;
    /**
     * fragmentType is compared case-insensitively against the type values below, and any other
     * value makes onCreateView throw.
     */
    public static final String ARGUMENT_FRAGMENT_TYPE = "argument_fragment_type";
    public static final String INTENT_SEARCH_CONTENT = "Intent_search_content";
    public static final String FRAGMENT_TYPE_RECOMMEND = "Fragment_type_recommend";
    public static final String FRAGMENT_TYPE_FOLLOW = "Fragment_type_follow";
    public static final String FRAGMENT_TYPE_MY_SHARE = "fragment_type_my_share";
    public static final String FRAGMENT_TYPE_COLLECT = "fragment_type_collect";
    public static final String FRAGMENT_TYPE_SEARCH_MORE = "fragment_type_search_more";
    /**
     * Network responses can arrive after the view is gone, so callbacks check this flag before
     * they touch views or the context.
     */
    private boolean isRun = true;
    /**
     * Relative request path, chosen once in onCreateView from fragmentType and reused by both
     * refresh and load-more.
     */
    private String url;
    private int userId;
    /**
     * Null until the first refresh succeeds, then replaced by a new instance on each successful
     * refresh; this is why every event handler returns early on null.
     */
    private FoodieHomeRecommendAdapter foodieHomeRecommendAdapter;
    private FoodieHomeOnRefreshListener foodieHomeOnRefreshListener;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Response from the most recent successful request; onLoad reads its page info to decide
     * whether another page exists, so after a load it describes the last appended page, not the
     * whole list.
     */
    private FoodieHomeRecommendVo foodieHomeRecommendVo;
    private String fragmentType;
    private String searchContent;
    /**
     * Last page number requested, 0 before any request. Refresh resets it and pre-increments to
     * send 1, and load pre-increments, so after pages 1 and 2 the next load sends 3.
     */
    private int currentPagerNumber = 0;
    /**
     * Only the recommend and follow feeds set this, and only they shift the progress bar by the
     * bottom navigation height.
     */
    private boolean isAddNullFooter = false;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views must be bound before srlContainer and rvFoodieHome are used below.
        View view = inflater.inflate(R.layout.fragment_main_foodiehome_recommend_list, container, false);
        ButterKnife.bind(this, view);
        // Set again because the view can be recreated after onDestroyView has cleared it.
        isRun = true;
        // The arguments must carry ARGUMENT_FRAGMENT_TYPE; INTENT_SEARCH_CONTENT is only sent in
        // requests for the search type.
        fragmentType = getArguments().getString(ARGUMENT_FRAGMENT_TYPE);
        searchContent = getArguments().getString(INTENT_SEARCH_CONTENT);
        if (fragmentType.equalsIgnoreCase(FRAGMENT_TYPE_RECOMMEND)) {
            isAddNullFooter = true;
            srlContainer.setProgressBarBottomDistance(-(int) getResources().getDimension(R.dimen.nav_bottom_height));
            url = "eater/recommend/getRecommendPageList.json";
        } else if (fragmentType.equalsIgnoreCase(FRAGMENT_TYPE_FOLLOW)) {
            //关注的人的列表
            isAddNullFooter = true;
            srlContainer.setProgressBarBottomDistance(-(int) getResources().getDimension(R.dimen.nav_bottom_height));
            url = "eater/follow/getFollowUserYouchi.json";
        } else if (fragmentType.equalsIgnoreCase(FRAGMENT_TYPE_MY_SHARE)) {
            //我的分享
            url = "my/share/getMyYouchiShareList.json";
        } else if (fragmentType.equalsIgnoreCase(FRAGMENT_TYPE_COLLECT)) {
            //我的收藏
            url = "my/favorite/getMyYouchiFavoriteList.json";
        } else if (fragmentType.equalsIgnoreCase(FRAGMENT_TYPE_SEARCH_MORE)) {
            //搜索更多
            url = "search/youchi/getYouchiListBySearchParam.json";
        } else {
            throw new UnsupportedOperationException("没有获取到fragmentType");
        }
        // Registered here and unregistered in onDestroyView, so the event handlers only run while
        // the view exists.
        EventBus.getDefault().register(this);
        // Kept in a field because the scroll listener asks it for the last visible position and
        // the item count.
        linearLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        rvFoodieHome.setLayoutManager(linearLayoutManager);
        RecyclerDecorationUtil recyclerDecorationUtil = new RecyclerDecorationUtil(getActivity().getApplicationContext());
        rvFoodieHome.addItemDecoration(recyclerDecorationUtil);

        foodieHomeOnRefreshListener = new FoodieHomeOnRefreshListener();
        // Starts the first page-1 request at once, before the listener is attached to the
        // container; the adapter is only created when that response arrives.
        foodieHomeOnRefreshListener.onRefresh();
        srlContainer.setOnRefreshListener(foodieHomeOnRefreshListener);
        SwipeRefreshUtil.downBasisConfiguration(srlContainer);


        //添加滚动监听
        rvFoodieHome.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Reacts only when scrolling comes to rest, not on every scroll frame.
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                    // Loads more when the last row is visible. For example, with 10 items, a last
                    // visible position of 9 meets 9 >= 9 and triggers onLoad, which itself returns
                    // early if a load is running or no adapter exists yet.
                    if (lastVisibleItemPosition >= linearLayoutManager.getItemCount() - 1) {
                        System.out.println("====自动加载");
                        foodieHomeOnRefreshListener.onLoad();
                    }
                }
            }
        });


        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page timing is reported under the same name for every fragment type; onPause ends it.
        MobclickAgent.onPageStart("MainScreen");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MainScreen");
    }

    /*喜欢   事件处理*/
    public void onEventMainThread(LikeEvent likeEvent) {
        // EventBus calls this on the main thread for each LikeEvent, including those this fragment
        // posts; only the first row with a matching id changes.
        if (foodieHomeRecommendAdapter == null) {
            return;
        }
        List<FoodieHome> list = foodieHomeRecommendAdapter.getList();
        for (FoodieHome item : list) {
            if (item.getId() == likeEvent.getCheatsId()) {
                item.setIsLike(likeEvent.getActionType());
                item.setLikeCount(likeEvent.getLikeCount());
                foodieHomeRecommendAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /*收藏   事件处理*/
    public void onEventMainThread(FavoriteEvent favoriteEvent) {
        if (foodieHomeRecommendAdapter == null) {
            return;
        }
        // Outside the favorites list the row's favorite flag is updated. Inside it, the row is
        // removed by id whatever the action type.
        if (!fragmentType.equalsIgnoreCase(FRAGMENT_TYPE_COLLECT)) {
            List<FoodieHome> list = foodieHomeRecommendAdapter.getList();
            for (FoodieHome item : list) {
                if (item.getId() == favoriteEvent.getCheatsId()) {
                    item.setIsFavorite(favoriteEvent.getActionType());
                    foodieHomeRecommendAdapter.notifyDataSetChanged();
                    break;
                }
            }
        } else {
            // Removing here keeps the favorites list in step with an unfavorite made on another
            // screen or row.
            foodieHomeRecommendAdapter.deleteItem(favoriteEvent.getCheatsId());
        }
    }

    /*删除   事件处理*/
    public void onEventMainThread(RandomPhotoDelete randomPhotoDelete) {
        if (foodieHomeRecommendAdapter == null) {
            return;
        }
        // The event is posted by randomPhotoClickDelete after the server confirms, so every
        // subscribed list drops the post.
        foodieHomeRecommendAdapter.deleteRandomPhotoItem(randomPhotoDelete.getId());
    }

    /*关注 取关  事件处理*/
    public void onEventMainThread(FollowEvent followEvent) {
        if (foodieHomeRecommendAdapter == null) {
            return;
        }
        // The adapter applies the new state by user id rather than by row.
        foodieHomeRecommendAdapter.setFollowState(followEvent.getUserId(), followEvent.getFollowState());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The views are unbound, then the subscription is dropped and isRun is cleared, so pending
        // callbacks that check isRun skip the now-null views.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        isRun = false;
    }

    /**
     * One object serves both pull-to-refresh and load-more; it is also called directly from
     * onCreateView and from the scroll listener.
     */
    class FoodieHomeOnRefreshListener implements SwipeRefreshAndLoadLayout.OnRefreshListener, SwipeRefreshAndLoadLayout.OnLoadListener {
        @Override
        public void onRefresh() {
            srlContainer.setRefreshing(true);
            // Kept so a failed refresh restores the counter and load-more carries on where it was;
            // for example, at page 3 a failed refresh sets the counter back to 3.
            final int previousPagerNumber = currentPagerNumber;
            currentPagerNumber = 0;
            Map<String, Object> params = new HashMap<>();
            // Resetting to 0 and then pre-incrementing sends pageNo 1 and leaves the counter at 1.
            params.put("pageNo", ++currentPagerNumber);
            if (fragmentType.equalsIgnoreCase(FRAGMENT_TYPE_SEARCH_MORE)) {
                // Only the search feed sends the query; the other feeds send the page number
                // alone.
                params.put("searchParam", searchContent);
            }
            HttpEngine.getInstance(getActivity().getApplicationContext()).request(url, params, FoodieHomeRecommendVo.class, new Response.Listener<Object>() {
                @Override
                public void onResponse(Object response) {
                    // If the view was destroyed in the meantime, the response is dropped and no
                    // adapter is built.
                    if (isRun) {
                        foodieHomeRecommendVo = (FoodieHomeRecommendVo) response;
                        srlContainer.setRefreshing(false);
                        // Old rows are cleared and the change is notified before the adapter is
                        // replaced.
                        if (null != foodieHomeRecommendAdapter && null != foodieHomeRecommendAdapter.getList()) {
                            foodieHomeRecommendAdapter.getList().clear();
                            foodieHomeRecommendAdapter.notifyDataSetChanged();
                        }
                        // My-share uses the three-argument constructor; every other type passes
                        // isAddNullFooter.
                        if (fragmentType.equalsIgnoreCase(FRAGMENT_TYPE_MY_SHARE)) {
                            //我分享的列表
                            foodieHomeRecommendAdapter = new FoodieHomeRecommendAdapter(getActivity().getApplicationContext(), foodieHomeRecommendVo, true);
                        } else {
                            foodieHomeRecommendAdapter = new FoodieHomeRecommendAdapter(getActivity().getApplicationContext(), foodieHomeRecommendVo, false, isAddNullFooter);
                        }
                        // A new adapter is built on each refresh, so the click listener must be
                        // set again each time.
                        foodieHomeRecommendAdapter.setOnItemClick(new FoodieHomeItemClickListener());
                        rvFoodieHome.setAdapter(foodieHomeRecommendAdapter);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (isRun) {
                        ToastUtil.getResponseErrorMsg(getActivity().getApplicationContext(), error);
                        srlContainer.setRefreshing(false);
                        // Without this rollback the counter would stay at 1 after a failed
                        // refresh.
                        currentPagerNumber = previousPagerNumber;
                    }
                }
            });
        }


        @Override
        public void onLoad() {
            // Skips while a load is in flight; setLoading(true) below marks one as started.
            if (srlContainer.isLoading()) {
                return;
            }
//获取数据请求
            if (foodieHomeRecommendAdapter != null && foodieHomeRecommendAdapter.getList() != null) {
                // Reads the page info of the latest response, whether that came from a refresh or
                // a load.
                if (foodieHomeRecommendVo.getPageInfo().isLastPage()) {
                    //没有新数据了
                    ToastUtil.getToastMeg(getActivity().getApplicationContext(), R.string.data_not_new);
                } else if (fragmentType.equalsIgnoreCase(FRAGMENT_TYPE_MY_SHARE) && foodieHomeRecommendAdapter.getList().isEmpty()) {
                    // No row is left to take a first id from, so the list restarts from page 1.
                    onRefresh();
                } else {
                    Map<String, Object> params = new HashMap<>();
                    // Pre-incremented before the request, so right after a refresh the counter
                    // goes from 1 and sends 2.
                    params.put("pageNo", ++currentPagerNumber);
                    srlContainer.setLoading(true);
                    if (fragmentType.equalsIgnoreCase(FRAGMENT_TYPE_MY_SHARE)) {
                        // My-share also sends the id of the current top row; the branch above
                        // makes sure the list is not empty here.
                        params.put("firstId", foodieHomeRecommendAdapter.getList().get(0).getId());
                    } else if (fragmentType.equalsIgnoreCase(FRAGMENT_TYPE_SEARCH_MORE)) {
                        params.put("searchParam", searchContent);
                    }
                    HttpEngine.getInstance(getActivity().getApplicationContext()).request(url, params, FoodieHomeRecommendVo.class, new Response.Listener<Object>() {
                        @Override
                        public void onResponse(Object response) {
                            if (isRun) {
                                srlContainer.setLoading(false);
                                foodieHomeRecommendVo = (FoodieHomeRecommendVo) response;
                                // Appends to the existing adapter instead of replacing it, so rows
                                // already loaded stay.
                                foodieHomeRecommendAdapter.addVo(foodieHomeRecommendVo);
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            if (isRun) {
                                ToastUtil.getResponseErrorMsg(getActivity().getApplicationContext(), error);
                                // Rolls back so the next load asks for the same page; for example,
                                // a failed page 3 leaves 2, and the next load sends 3 again.
                                currentPagerNumber = currentPagerNumber - 1;
                                srlContainer.setLoading(false);
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Receives row actions from the adapter. Network actions send the row's id and an action type,
     * and update the UI only after the server answers.
     */
    class FoodieHomeItemClickListener implements FoodieHomeRecommendAdapter.OnItemClick {

        @Override
        public void userFollowClicFollowAndCancelFollow(int id, int type) {
            // With no stored user or an empty token, the user goes to login and no request is
            // sent.
            UserVo loginUser = UserInfoPreference.getLoginUser(getActivity().getApplicationContext());
            if (loginUser == null || TextUtils.isEmpty(loginUser.getToken())) {
                //没有登录
                Intent intent = new Intent(getActivity().getApplicationContext(), LoginActivity.class);
                startActivity(intent);
                return;
            }
            Map<String, Object> params = new HashMap<>();
            params.put("followUserId", id);
            params.put("actionType", type);
            HttpEngine.getInstance(getActivity().getApplicationContext()).request("common/follow/userFollowAction.json", params, Object.class, new Response.Listener<Object>() {
                @Override
                public void onResponse(Object response) {
                    // Updates only this adapter directly instead of posting a FollowEvent, and it
                    // uses the clicked id and type.
                    foodieHomeRecommendAdapter.setFollowState(id, type);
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

        @Override
        public void userPhoto(int userId) {
            Intent intent = new Intent(getActivity().getApplicationContext(), OtherUserInfoActivity.class);
            intent.putExtra("intent_user_id", userId);
            startActivity(intent);
        }


        @Override
        public void randomPhotoClickDelete(int materialId, String materialName, final int position) {
            //创建警示框
            UserVo loginUser = UserInfoPreference.getLoginUser(getActivity().getApplicationContext());
            // Deleting needs a logged-in user with a token; otherwise the user goes to login.
            if (loginUser != null && !TextUtils.isEmpty(loginUser.getToken())) {
                DialogUtil.showSingleOptionDialog(getActivity(), "是否删除" + materialName + "？", new DialogUtil.OnPositiveListener() {
                    @Override
                    public void onPositiveClick(AlertView alertView) {
                        // The loading dialog appears after the user confirms, and it is dismissed
                        // on both success and error.
                        final AlertView dialog = DialogUtil.showLoadingDialog(getActivity(), "您确定要删除");
                        Map<String, Object> entryCollect = new HashMap<String, Object>();
                        entryCollect.put("youchiId", materialId);
                        HttpEngine.getInstance(getActivity().getApplicationContext()).request("my/deleter/delMyYouchi.json", entryCollect, Object.class, new Response.Listener<Object>() {
                            @Override
                            public void onResponse(Object response) {
                                // Removal happens through the event, so this list and any other
                                // subscribed list drop the row with deleteRandomPhotoItem.
                                EventBus.getDefault().post(new RandomPhotoDelete(materialId));
                                dialog.dismiss();
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                if (isRun) {
                                    ToastUtil.getResponseErrorMsg(getActivity().getApplicationContext(), error);
                                }
                                // Dismissed even when isRun is false, so the dialog does not stay
                                // open.
                                dialog.dismiss();
                            }
                        });
                    }
                });
            } else {
                //没有登录
                Intent intent = new Intent(getActivity().getApplicationContext(), LoginActivity.class);
                startActivity(intent);
            }
        }

        @Override
        public void randomPhotoClickCheatsMore(int cheatsId, String cheatsname) {
            Intent intent = new Intent(getActivity().getApplicationContext(), CheatsListActivity.class);
            intent.putExtra("intent_actionbar_title_prefix", cheatsname);
            intent.putExtra("intent_randomPhoto_id", cheatsId);
            startActivity(intent);
        }

        @Override
        public void bannerClickLayout(String originalAction) {
            Intent intent = new Intent(getActivity().getApplicationContext(), CommonWebActivity.class);
            // originalAction is passed on unchanged as the URL the web screen opens.
            intent.putExtra("intent_key_url", originalAction);
            startActivity(intent);
        }

        @Override
        public void randomPhotoClickCheatsDetails(int materialId) {
            //查看Cheats 的 Details
            Intent intent = new Intent(getActivity().getApplicationContext(), CheatsDetailActivity.class);
            intent.putExtra("intent_cheats_id", materialId);
            startActivity(intent);
        }

        @Override
        public void randomPhotoClickLayout(int id) {
            Intent intent = new Intent(getActivity().getApplicationContext(), RandomPhotoDetailActivity.class);
            intent.putExtra("intent_randomphoto_id", id);
            startActivity(intent);
        }

        @Override
        public void randomPhotoClickComment(int id) {
            Intent intent = new Intent(getActivity().getApplicationContext(), RandomPhotoDetailActivity.class);
            intent.putExtra("intent_randomphoto_id", id);
            // Opens the same detail screen as randomPhotoClickLayout, with a flag asking it to
            // open the comments.
            intent.putExtra("intent_open_comment", true);
            startActivity(intent);
        }

        @Override
        public void randomPhotoClicklikeAndUnLike(final int id, final int actionType, FoodieHomeRecommendVo list, int position) {
            UserVo loginUser = UserInfoPreference.getLoginUser(getActivity().getApplicationContext());
            if (loginUser != null && !TextUtils.isEmpty(loginUser.getToken())) {
                final AlertView dialog = DialogUtil.showLoadingDialog(getActivity(), R.string.loading_data);
                Map<String, Object> params = new HashMap<>();
                params.put("youchiId", id);
                params.put("actionType", actionType);
                // The server answers with an Integer, read below as the new like count.
                HttpEngine.getInstance(getActivity().getApplicationContext()).request("common/like/youchiLikeAction.json", params, Integer.class, new Response.Listener<Object>() {
                    @Override
                    public void onResponse(Object response) {
                        int likeCount = (Integer) response;
                        // The posted event reaches onEventMainThread(LikeEvent), which sets the
                        // row's like flag and count in every subscribed list.
                        EventBus.getDefault().post(new LikeEvent(actionType, id, likeCount));
                        foodieHomeRecommendAdapter.notifyDataSetChanged();
                        dialog.dismiss();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (isRun) {
                            ToastUtil.getResponseErrorMsg(getActivity().getApplicationContext(), error);
                        }
                        dialog.dismiss();
                    }
                });
            } else {
                //没有登录
                Intent intent = new Intent(getActivity().getApplicationContext(), LoginActivity.class);
                startActivity(intent);
            }
        }


        @Override
        public void randomPhotoClickFavoriteAndUnFavorite(final int id, final int situation, FoodieHomeRecommendVo list, int position) {
            UserVo loginUser = UserInfoPreference.getLoginUser(getActivity().getApplicationContext());
            if (loginUser != null && !TextUtils.isEmpty(loginUser.getToken())) {
                final AlertView dialog = DialogUtil.showLoadingDialog(getActivity(), R.string.loading_data);
                Map<String, Object> params = new HashMap<>();
                params.put("youchiId", id);
                params.put("actionType", situation);
                // The server's Integer answer is not read; situation is sent as actionType and
                // repeated in the FavoriteEvent.
                HttpEngine.getInstance(getActivity().getApplicationContext()).request("common/favorite/youchiFavoriteAction.json", params, Integer.class, new Response.Listener<Object>() {
                    @Override
                    public void onResponse(Object response) {
                        FavoriteEvent favoriteEvent = new FavoriteEvent(situation, id);
                        // In the favorites list this event removes the row; in the other lists it
                        // only updates the flag.
                        EventBus.getDefault().post(favoriteEvent);
                        dialog.dismiss();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (isRun) {
                            ToastUtil.getResponseErrorMsg(getActivity().getApplicationContext(), error);
                        }
                        dialog.dismiss();
                    }
                });
            } else {
                //没有登录
                Intent intent = new Intent(getActivity().getApplicationContext(), LoginActivity.class);
                startActivity(intent);
            }
        }


        @Override
        public void userFollowClickfindfoodie() {
            //点击搜索
            //搜索  Activity
            Intent intent = new Intent(getActivity().getApplicationContext(), SearchActivity.class);
            // Opens search set to the user module taken from HistorySearchDao.
            intent.putExtra("intent_type_data", HistorySearchDao.MOUDLE_USER);
            startActivity(intent);
        }

        @Override
        public void userFollowClickfindfoodieUserLoad(final FoodieHomeRecommendAdapter.UserfollowViewHolder userfVH, final FoodieHome vo) {
            Map<String, Object> params = new HashMap<>();
            // Sent with no parameters; the result fills the recommended-users row whose holder and
            // item were passed in.
            HttpEngine.getInstance(getActivity().getApplicationContext()).request("eater/recommend/getRandomUserList.json", params, RecommendUser.class, new Response.Listener<Object>() {
                @Override
                public void onResponse(Object response) {
                    // Cast to a list of RecommendUser.
                    List<RecommendUser> recommendUserlist = (List<RecommendUser>) response;
                    try {
                        // A failure while logging is swallowed so that it cannot stop the row from
                        // updating.
                        LogUtils.w(recommendUserlist);
                    } catch (Exception e) {

                    }
                    // A null or empty result leaves the row as it was.
                    if (recommendUserlist != null && !recommendUserlist.isEmpty()) {
                        vo.setUserList(recommendUserlist);
                        // The holder is filled first, then the whole list is notified.
                        foodieHomeRecommendAdapter.setForUserFollowData(userfVH, vo);
                        foodieHomeRecommendAdapter.notifyDataSetChanged();
                    }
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

}
