/*
 * Shows a pull-to-refresh, load-more list fetched from "youchi/getYouchiList.json", plus buttons
 * that open the main menu and start a photo post. loadFoodieHomeList requests page 1 and replaces
 * the adapter. loadNextPageFoodieHomeList asks for the following page, sends the first shown
 * item's id as firstId, and appends the results. currentPagerNumber and currentFooditHomeList
 * carry paging state between the two methods. EventBus events trigger reloads or flip follow flags
 * in the adapter's user list. The fragment registers for events in onCreateView and unregisters in
 * onDestroyView.
 */
package com.garritia.youchi.fragment.foodiehome;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import butterknife.ButterKnife;
import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.garritia.youchi.R;
import com.garritia.youchi.activity.LoginActivity;
import com.garritia.youchi.activity.common.BaseFragmentByShare;
import com.garritia.youchi.activity.foodiehome.FoodieHomeDetailsActivity;
import com.garritia.youchi.activity.share.PhotoSecActivity;
import com.garritia.youchi.adapter.recyclerview.FoodHomeRecommendAdapter;
import com.garritia.youchi.cache.UserInfoCache;
import com.garritia.youchi.utils.FootNextPageCtrlViewCtrl;
import com.garritia.youchi.utils.LogUtil;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.vo.UserVo;
import com.garritia.youchi.vo.event.FindFoodieFollowEvent;
import com.garritia.youchi.vo.event.FoodieHomeEvent;
import com.garritia.youchi.vo.event.LoginStateEvent;
import com.garritia.youchi.vo.event.MainMenuCtrlEvent;
import com.garritia.youchi.vo.event.ReloadFoodieHomeData;
import com.garritia.youchi.vo.event.UnUserFollowEvent;
import com.garritia.youchi.vo.serverobj.AppUser;
import com.garritia.youchi.vo.serverobj.FooditHomeList;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;

public class FoodieHomeFragment extends BaseFragmentByShare {

    @Bind(R.id.ibShowMenu)
    ImageButton ibShowMenu;
    @Bind(R.id.rvRecommend)
    UltimateRecyclerView rvRecommend;

    /**
     * Holds the latest response from either load. Paging reads its isLastPage flag. It is always
     * set before the adapter becomes non-null, so the paging guard keeps it from being read while
     * null.
     */
    private FooditHomeList currentFooditHomeList = null;

    /**
     * Number of the last page requested. It is 0 before any load, and a refresh resets it so page
     * 1 is requested.
     */
    private int currentPagerNumber = 0;
    private FoodHomeRecommendAdapter foodHomeRecommendAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_foodiehome, container, false);
        ButterKnife.bind(this, rootView);

        initView();

        // Registration comes after binding, so event handlers find rvRecommend bound.
        EventBus.getDefault().register(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvRecommend.setLayoutManager(layoutManager);

        configPlatforms();

        return rootView;
    }

    private FootNextPageCtrlViewCtrl footNextPageCtrlViewCtrl;

    public void onEventMainThread(ReloadFoodieHomeData event) {
        // A first-load event fetches only while no adapter exists, so repeated first-load events
        // do not refetch a list that is already shown.
        if (event.firstLoad) {
            if (foodHomeRecommendAdapter == null) {
                loadFoodieHomeList();
                loadNextPageFoodieHomeList();
            }
        } else {
            loadFoodieHomeList();
        }
    }

    public void onEventMainThread(LoginStateEvent event) {
        // Dropping the adapter on login lets the next first-load event refetch with the new token.
        // Until then, paging and follow updates are skipped.
        if (event.isLogin()) {
            foodHomeRecommendAdapter = null;
        }
    }

    public void onEventMainThread(FoodieHomeEvent event) {
        loadFoodieHomeList();
    }
    /**
     * 关注
     *
     * @param event
     */
    public void onEventMainThread(FindFoodieFollowEvent event) {

        // Nothing to update until a page has been loaded into an adapter.
        if (foodHomeRecommendAdapter == null || foodHomeRecommendAdapter.getUserList() == null) {
            return;
        }
        List<AppUser> userList = foodHomeRecommendAdapter.getUserList();
        for (int i = 0; i < userList.size(); i++) {
            AppUser appUser = userList.get(i);
            // Matches the followed user by id, marks them "1", hands the same list back to the
            // adapter, and stops at the first match.
            if (appUser.getId().longValue() == event.getId()) {
                appUser.setIsFollow("1");
                foodHomeRecommendAdapter.setUserList(userList);
                break;
            }
        }
    }

    /**
     * 取消关注
     *
     * @param event
     */
    public void onEventMainThread(UnUserFollowEvent event) {

        LogUtil.d("吃货营 -> eventBug -> 取消关注", "开始执行");

        if (foodHomeRecommendAdapter == null || foodHomeRecommendAdapter.getUserList() == null) {
            return;
        }
        List<AppUser> userList = foodHomeRecommendAdapter.getUserList();
        for (int i = 0; i < userList.size(); i++) {
            AppUser appUser = userList.get(i);

            LogUtil.d("吃货营 -> eventBug -> 取消关注", appUser.toString());

            // Same lookup as the follow handler, but marks the user "0".
            if (appUser.getId().longValue() == event.getId()) {
                appUser.setIsFollow("0");
                foodHomeRecommendAdapter.setUserList(userList);
                break;
            }
        }
    }

    private void initView() {
        // This controller supplies the footer view that each new adapter uses as its load-more
        // view. Clicking reload in it retries the next page.
        footNextPageCtrlViewCtrl = new FootNextPageCtrlViewCtrl(getActivity().getApplicationContext());
        footNextPageCtrlViewCtrl.setReloadOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadNextPageFoodieHomeList();
            }
        });

        rvRecommend.enableLoadmore();
        rvRecommend.enableDefaultSwipeRefresh(true);

        rvRecommend.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsCount, final int maxLastVisiblePosition) {
                loadNextPageFoodieHomeList();
            }
        });

        rvRecommend.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadFoodieHomeList();
            }
        });
    }

    @OnClick(R.id.ibShowMenu)
    public void ibShowMenuOnClick() {
        EventBus.getDefault().post(new MainMenuCtrlEvent());
    }

    @OnClick(R.id.llTakePhoto)
    public void llTakePhotoOnClick() {
        UserVo loginUser = UserInfoCache.getLoginUser(getActivity().getApplicationContext());
        // A missing cached user or an empty token sends the user to login. Otherwise the token
        // goes to PhotoSecActivity as the "Type_token" extra.
        if (loginUser == null || TextUtils.isEmpty(loginUser.getToken())) {
            Intent intent = new Intent(getActivity().getApplicationContext(), LoginActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity().getApplicationContext(), PhotoSecActivity.class);
            intent.putExtra("Type_token", loginUser.getToken());
            startActivity(intent);
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering here stops event handlers from running against views that ButterKnife is
        // about to unbind.
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
        super.onDestroyView();
    }

    private void loadFoodieHomeList() {
        rvRecommend.setRefreshing(true);

        // Puts the footer into its finished state before page 1 is fetched again.
        footNextPageCtrlViewCtrl.setLoadingFinish();
        // Kept so a failed refresh can restore paging. For example, if pages up to 3 are loaded
        // and the refresh fails, the counter returns from 1 to 3, so the next load-more asks for
        // page 4.
        final int previousPagerNumber = currentPagerNumber;
        currentPagerNumber = 0;
        HashMap<String, Object> request = new HashMap<>();
        // The list is shown to a visitor too, without a token.
        UserVo loginUser = UserInfoCache.getLoginUser(getActivity().getApplicationContext());
        if (loginUser != null) {
            request.put("token", loginUser.getToken());
        }
        request.put("pageNo", ++currentPagerNumber);
        HttpEngine.getInstance(getActivity().getApplicationContext()).request(
                getActivity().getApplicationContext(), "youchi/getYouchiList.json",
                FooditHomeList.class, request, new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        // The reply can arrive after the view is destroyed, when unbinding has
                        // cleared rvRecommend or the fragment is detached; it is ignored then.
                        if (rvRecommend == null || getActivity() == null) {
                            return;
                        }
                        rvRecommend.setRefreshing(false);
                        currentFooditHomeList = ((FooditHomeList) response);
                        LogUtil.e("[FooditHomeList]", "response >>>>>>>>>>>>>>>>>> " + currentFooditHomeList.toString());

                        // Empties and redraws the old adapter before a new adapter replaces it.
                        if (foodHomeRecommendAdapter != null) {
                            foodHomeRecommendAdapter.getYouchiList().clear();
                            foodHomeRecommendAdapter.notifyDataSetChanged();
                        }

                        // Each refresh builds a new adapter from page 1's content, the shared
                        // footer controller and this fragment.
                        foodHomeRecommendAdapter = new FoodHomeRecommendAdapter(getActivity(),
                                currentFooditHomeList.getContent(),
                                footNextPageCtrlViewCtrl, FoodieHomeFragment.this);
                        foodHomeRecommendAdapter.setCustomLoadMoreView(footNextPageCtrlViewCtrl.getNextPageCtrlView());
                        rvRecommend.setAdapter(foodHomeRecommendAdapter);

                        // The click handler must be set again because the adapter is new.
                        foodHomeRecommendAdapter.setOnItemClick(new foodHomeRecommendOnItemClick());
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (rvRecommend == null || getActivity() == null) {
                            return;
                        }
                        rvRecommend.setRefreshing(false);
                        currentPagerNumber = previousPagerNumber;
                        ToastUtil.getResponseErrorMsg(getActivity().getApplicationContext(), error);
                    }
                }
        );
    }

    // 加载分页数据
    private void loadNextPageFoodieHomeList() {
        // Paging only starts once a first page has produced an adapter and its list.
        if (foodHomeRecommendAdapter != null && foodHomeRecommendAdapter.getYouchiList() != null) {
            footNextPageCtrlViewCtrl.setLoadingState();
            // When the last response was the final page, the footer shows that everything is
            // loaded and no request is sent.
            if (currentFooditHomeList.isLastPage()) {
                footNextPageCtrlViewCtrl.setLoadingAll();
            } else {
                HashMap<String, Object> request = new HashMap<>();
                UserVo loginUser = UserInfoCache.getLoginUser(getActivity().getApplicationContext());
                if (loginUser != null) {
                    request.put("token", loginUser.getToken());
                }
                // The counter is advanced before sending. firstId is the id of the first item
                // currently shown, sent along with the page number.
                request.put("pageNo", ++currentPagerNumber);
                request.put("firstId", foodHomeRecommendAdapter.getYouchiList().get(0).getId());
                HttpEngine.getInstance(getActivity().getApplicationContext()).request(
                        getActivity().getApplicationContext(), "youchi/getYouchiList.json",
                        FooditHomeList.class, request, new Response.Listener() {
                            @Override
                            public void onResponse(Object response) {
                                // A reply that arrives after login has cleared the adapter is
                                // discarded.
                                if (foodHomeRecommendAdapter == null) {
                                    return;
                                }
                                footNextPageCtrlViewCtrl.setLoadingFinish();
                                currentFooditHomeList = ((FooditHomeList) response);
                                foodHomeRecommendAdapter.addYouchiList(currentFooditHomeList.getContent());
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                footNextPageCtrlViewCtrl.setLoadingFail();
                                // Rolls the counter back so a retry from the footer asks for the
                                // same page again.
                                --currentPagerNumber;
                                if (getActivity() != null) {
                                    ToastUtil.getResponseErrorMsg(getActivity().getApplicationContext(), error);
                                }
                            }
                        }
                );
            }
        }
    }

    /**
     * All three item types open FoodieHomeDetailsActivity with the clicked id in the
     * "foodie_home_id" extra.
     */
    private class foodHomeRecommendOnItemClick implements FoodHomeRecommendAdapter.OnItemClick {

        @Override
        public void onTypePhotoHolderClick(long id) {
            Intent intent = new Intent(getActivity().getApplicationContext(), FoodieHomeDetailsActivity.class);
            intent.putExtra("foodie_home_id", id);
            startActivity(intent);
        }

        @Override
        public void onFollowdoViewHolder(long id) {
            Intent intent = new Intent(getActivity().getApplicationContext(), FoodieHomeDetailsActivity.class);
            intent.putExtra("foodie_home_id", id);
            startActivity(intent);
        }

        @Override
        public void onFruitmenuViewHolder(long id) {
            Intent intent = new Intent(getActivity().getApplicationContext(), FoodieHomeDetailsActivity.class);
            intent.putExtra("foodie_home_id", id);
            startActivity(intent);
        }
    }

}
