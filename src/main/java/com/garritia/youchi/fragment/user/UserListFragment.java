/*
 * Shows a paged list of users in one of three modes chosen by the type argument: the users a given
 * user follows, that user's fans, or a search by keyword. onCreateView maps the mode to a request
 * path and its parameter, then loads the first page through the same listener that later handles
 * pull-to-refresh and load-more. Refresh rebuilds the adapter from page 1, load-more appends the
 * next page unless the latest response was the last page, and both roll the page counter back on
 * error. The isRun flag, cleared in onDestroyView, stops late responses from touching the views.
 * Follow taps send a follow request and broadcast the change over EventBus, or open login when
 * nobody is signed in.
 */
package com.garritia.youchi.fragment.user;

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
import com.bigkoo.alertview.AlertView;
import com.garritia.youchi.R;
import com.garritia.youchi.activity.LoginActivity;
import com.garritia.youchi.activity.otherUser.OtherUserInfoActivity;
import com.garritia.youchi.adapter.recyclerView.UserAdapter;
import com.garritia.youchi.preferences.UserInfoPreference;
import com.garritia.youchi.ui.swiperefreshload.SwipeRefreshAndLoadLayout;
import com.garritia.youchi.utils.DialogUtil;
import com.garritia.youchi.utils.RecyclerDecorationUtil;
import com.garritia.youchi.utils.SwipeRefreshUtil;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.vo.UserListVo;
import com.garritia.youchi.vo.UserVo;
import com.garritia.youchi.vo.event.FollowEvent;
import com.garritia.youchi.vo.event.MainMyLoadEvent;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class UserListFragment extends Fragment {

    /**
     * Argument key holding one of the three FRAGMENT_TYPE values; the values are compared
     * case-insensitively.
     */
    public final static String ARGUMENT_FRAGMENT_TYPE = "argument_fragment_type";

    public final static String FRAGMENT_TYPE_FOLLOW = "fragment_type_follow";// 关注
    public final static String FRAGMENT_TYPE_FANS = "fragment_type_fans";// 粉丝
    public final static String FRAGMENT_TYPE_SHARE = "fragment_type_share";// 搜索

    /**
     * Int argument read only in the follow and fans modes; it names the user whose list is
     * fetched.
     */
    public final static String ARGUMENT_FRAGMENT_USER_ID = "ARGUMENT_FRAGMENT_USER_ID";
    public final static String ARGUMENT_FRAGMENT_SEARCH_TITLE = "argument_fragment_search_title";

    private String fragmentType;
    private String shareTitle;// 搜索关键字

    @Bind(R.id.rvUserList)
    RecyclerView rvUserList;

    @Bind(R.id.srlContainer)
    SwipeRefreshAndLoadLayout srlContainer;

    /**
     * Set true each time a view is created and false in onDestroyView; request callbacks check it
     * before touching views, because a request can finish after the view is gone.
     */
    private boolean isRun = true;
    private String url;
    private int userId;

    /**
     * Number of the last page requested: 0 before any request, 1 after a refresh, plus one for
     * each load-more.
     */
    private int currentPageNumber = 0;
    private UserAdapter userAdapter;
    /**
     * Latest response, kept so onLoad can check whether that page was the last one.
     */
    private UserListVo userListVo;
    private UserListOnRefreshListener userListOnRefreshListener;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_user_list, container, false);

        ButterKnife.bind(this, rootView);
        isRun = true;

        // A missing type argument makes the next line throw a NullPointerException, and an unknown
        // value reaches the UnsupportedOperationException below.
        fragmentType = getArguments().getString(ARGUMENT_FRAGMENT_TYPE);

        if (fragmentType.equalsIgnoreCase(FRAGMENT_TYPE_FOLLOW)) {// 关注
            url = "my/follow/getMyFollowUserList.json";
            userId = getArguments().getInt(ARGUMENT_FRAGMENT_USER_ID);
        } else if (fragmentType.equalsIgnoreCase(FRAGMENT_TYPE_FANS)) {// 粉丝
            url = "my/follow/getMyFansUserList.json";
            userId = getArguments().getInt(ARGUMENT_FRAGMENT_USER_ID);
        } else if (fragmentType.equalsIgnoreCase(FRAGMENT_TYPE_SHARE)) {// 搜索
            url = "search/user/getUserListBySearchParam.json";
            shareTitle = getArguments().getString(ARGUMENT_FRAGMENT_SEARCH_TITLE);
        } else {
            throw new UnsupportedOperationException("没有获取到fragmentType");
        }

        rvUserList.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        rvUserList.addItemDecoration(new RecyclerDecorationUtil(getActivity().getApplicationContext()));
        rvUserList.setHasFixedSize(true);
        userListOnRefreshListener = new UserListOnRefreshListener();
        // 第一次加载数据
        userListOnRefreshListener.onRefresh();
        // The first page was already requested by calling onRefresh directly; refresh and
        // load-more share one listener, so both use the same page counter, url and parameters.
        srlContainer.setOnRefreshListener(userListOnRefreshListener);
        srlContainer.setOnLoadListener(userListOnRefreshListener);
        SwipeRefreshUtil.initBasisConfiguration(srlContainer);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause so the analytics page time covers only the period the
        // fragment is visible.
        MobclickAgent.onPageStart("MainScreen");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MainScreen");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 视图销毁后忽略尚未返回的请求结果
        isRun = false;
        ButterKnife.unbind(this);
    }

    // 列表项的点击事件
    class UserAdapterListener implements UserAdapter.OnItemClick {
        @Override
        public void onItemClick(int id) {
            Intent intent = new Intent(getActivity().getApplicationContext(), OtherUserInfoActivity.class);
            intent.putExtra("intent_user_id", id);
            startActivity(intent);
        }

        @Override
        public void onItemFollowClick(final int id, final int actionType, final int position) {
            UserVo userVo = UserInfoPreference.getLoginUser(getActivity().getApplicationContext());
            if (userVo != null && userVo.getAppUser() != null && !TextUtils.isEmpty(userVo.getToken())) {


                Map<String, Object> params = new HashMap<>();
                params.put("followUserId", id);// 被关注人id
                params.put("actionType", actionType);// 1=关注，其他=取消

                final AlertView view;
                // Only the dialog text depends on actionType; the value itself is passed unchanged
                // to the server and to the adapter and event.
                if (actionType == 1) {
                    view = DialogUtil.showLoadingDialog(getActivity(), "正在提交关注信息..");
                } else {
                    view = DialogUtil.showLoadingDialog(getActivity(), "正在提交取消关注信息..");
                }

                HttpEngine.getInstance(getActivity().getApplicationContext())
                        .request("common/follow/userFollowAction.json", params, Object.class,
                                new Response.Listener<Object>() {
                                    @Override
                                    public void onResponse(Object response) {
                                        // On success the adapter's row for this user takes the new
                                        // follow state, and two events are posted on the default
                                        // EventBus for any subscribers elsewhere in the app.
                                        userAdapter.setFollowState(id, actionType);
                                        EventBus.getDefault().post(new FollowEvent(actionType, id));
                                        EventBus.getDefault().post(new MainMyLoadEvent());
                                        // Each callback dismisses the loading dialog, so it closes
                                        // whichever way the request ends.
                                        view.dismiss();
                                    }
                                }, new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        if (isRun) {
                                            ToastUtil.getResponseErrorMsg(getActivity().getApplicationContext(), error);
                                        }
                                        view.dismiss();
                                    }
                                });
            } else {
                Intent intent = new Intent(getActivity().getApplicationContext(), LoginActivity.class);
                startActivity(intent);
            }
        }
    }


    class UserListOnRefreshListener implements SwipeRefreshAndLoadLayout.OnRefreshListener, SwipeRefreshAndLoadLayout.OnLoadListener {
        @Override
        public void onRefresh() {
            srlContainer.setRefreshing(true);
            // The old counter is saved so a failed refresh can restore it; for example, after
            // pages 1 to 3 the counter is 3, the refresh asks for page 1, and on error it goes
            // back to 3, so the next load-more asks for page 4.
            final int previousPageNumber = currentPageNumber;
            currentPageNumber = 0;
            Map<String, Object> params = new HashMap<String, Object>();
            // The counter is reset and then pre-incremented, so a refresh always sends pageNo 1.
            params.put("pageNo", ++currentPageNumber);
            // Follow and fans send the target user id, while search sends the keyword instead.
            if (fragmentType.equalsIgnoreCase(FRAGMENT_TYPE_FOLLOW)) {
                params.put("targetUserId", userId);// 用户id
            } else if (fragmentType.equalsIgnoreCase(FRAGMENT_TYPE_FANS)) {
                params.put("targetUserId", userId);// 用户id
            } else if (fragmentType.equalsIgnoreCase(FRAGMENT_TYPE_SHARE)) {
                params.put("searchParam", shareTitle);
            }


            HttpEngine.getInstance(getActivity().getApplicationContext())
                    .request(url, params, UserListVo.class,
                            new Response.Listener<UserListVo>() {
                                @Override
                                public void onResponse(UserListVo response) {

                                    if (isRun) {
                                        userListVo = response;
                                        srlContainer.setRefreshing(false);
                                        // Before the new adapter replaces it, the previous
                                        // adapter's list is emptied and it is notified of the
                                        // change.
                                        if (userAdapter != null && userAdapter.getList() != null) {
                                            userAdapter.getList().clear();
                                            userAdapter.notifyDataSetChanged();
                                        }
                                        userAdapter = new UserAdapter(getActivity().getApplicationContext(), userListVo, fragmentType);
                                        // Each refresh builds a fresh adapter, so the click
                                        // listener must be attached again each time.
                                        userAdapter.setOnItemClick(new UserAdapterListener());
                                        rvUserList.setAdapter(userAdapter);
                                    }
                                }
                            }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    if (isRun) {
                                        ToastUtil.getResponseErrorMsg(getActivity().getApplicationContext(), error);
                                        srlContainer.setRefreshing(false);
                                        currentPageNumber = previousPageNumber;
                                    }
                                }
                            }

                    );
        }

        @Override
        public void onLoad() {// 加载

            // Load-more only works after a refresh has succeeded and created an adapter; before
            // that it just clears the loading indicator.
            if (userAdapter != null && userAdapter.getList() != null) {
                srlContainer.setLoading(true);

                // Checks the page info of the most recent response, whether it came from a refresh
                // or a load-more, so the last-page test always applies to the newest page.
                if (userListVo.getPageInfo().isLastPage()) {
                    ToastUtil.getToastMeg(getActivity().getApplicationContext(), R.string.data_not_new);
                    srlContainer.setLoading(false);
                } else {
                    Map<String, Object> params = new HashMap<String, Object>();
                    // The counter moves forward before the request; for example, with pages 1 and
                    // 2 shown this asks for page 3.
                    params.put("pageNo", ++currentPageNumber);
                    if (fragmentType.equalsIgnoreCase(FRAGMENT_TYPE_FOLLOW)) {
                        params.put("targetUserId", userId);
                    } else if (fragmentType.equalsIgnoreCase(FRAGMENT_TYPE_FANS)) {
                        params.put("targetUserId", userId);
                    } else if (fragmentType.equalsIgnoreCase(FRAGMENT_TYPE_SHARE)) {
                        params.put("searchParam", shareTitle);
                    }

                    HttpEngine.getInstance(getActivity().getApplicationContext())
                            .request(url, params, UserListVo.class,
                                    new Response.Listener<UserListVo>() {
                                        @Override
                                        public void onResponse(UserListVo response) {

                                            if (isRun) {
                                                srlContainer.setLoading(false);
                                                userListVo = response;

                                                // Appends the new page to the existing adapter
                                                // instead of replacing it; userListVo now holds only
                                                // this page, and the next onLoad uses it for its
                                                // last-page check.
                                                userAdapter.addVo(userListVo);
                                            }
                                        }
                                    }, new Response.ErrorListener() {
                                        @Override
                                        public void onErrorResponse(VolleyError error) {
                                            if (isRun) {
                                                ToastUtil.getResponseErrorMsg(getActivity().getApplicationContext(), error);
                                                // Undoes the earlier increment, so the next
                                                // load-more asks for the same page again.
                                                currentPageNumber--;
                                                srlContainer.setLoading(false);
                                            }
                                        }
                                    }

                            );
                }
            } else {
                srlContainer.setLoading(false);
            }
        }
    }
}
