/*
 * Shows a logged-in user's personal page, made of three parts. A header has the avatar, up to
 * three state images, weather, city and a background image. Below it are a horizontal strip of
 * recommended materials and a paged list of recommended recipes. Loading starts from a
 * ReloadPrivateCustomizationData event, which fetches the header through loadUserStateInfo and
 * fills the views in setUserPrivateStateView; the state ids from that header are sent with each
 * later recipe request. Switching the ScrollViewContainer downward collapses the header with
 * animations and loads recipe page one, and reaching the list's end then requests further pages,
 * tracked by currentPager and loadFinish. Views and the EventBus registration are set up in
 * onCreateView and released in onDestroyView.
 */
package com.garritia.youchi.fragment.privatecustomization;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;
import butterknife.OnClick;
import android.support.annotation.Nullable;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.joooonho.SelectableRoundedImageView;
import com.garritia.youchi.R;
import com.garritia.youchi.activity.common.BaseFragmentByShare;
import com.garritia.youchi.activity.privatecustomization.PrivateCustomizationStateAddActivity;
import com.garritia.youchi.adapter.listview.StateListAdapter;
import com.garritia.youchi.adapter.recyclerview.PrivateCustomizationRecommendAdapter;
import com.garritia.youchi.cache.UserInfoCache;
import com.garritia.youchi.utils.DialogUtil;
import com.garritia.youchi.utils.FootNextPageCtrlViewCtrl;
import com.garritia.youchi.utils.ImageUtil;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.WindowInfoUtils;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.view.scrollviewcontainer.ScrollViewContainer;
import com.garritia.youchi.vo.TestStateVo;
import com.garritia.youchi.vo.event.MainMenuCtrlEvent;
import com.garritia.youchi.vo.event.MainScanEvent;
import com.garritia.youchi.vo.event.ReloadPrivateCustomizationData;
import com.garritia.youchi.vo.serverobj.PersonalHeaderList;
import com.garritia.youchi.vo.serverobj.PersonalHeaderVo;
import com.garritia.youchi.vo.serverobj.RecipeList;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;

public class PrivateCustomizationFragment extends BaseFragmentByShare {

    @Nullable
    @Bind(R.id.btnAddState)
    Button btnAddState;

    @Bind(R.id.scrollViewContainer)
    ScrollViewContainer scrollViewContainer;
    @Nullable
    @Bind(R.id.lvStateList)
    ListView lvStateList;
    @Bind(R.id.ibShowMenu)
    ImageButton ibShowMenu;
    @Bind(R.id.ibScan)
    ImageButton ibScan;
    @Bind(R.id.tvTemp)
    TextView tvTemp;
    @Bind(R.id.tvHumidity)
    TextView tvHumidity;
    @Bind(R.id.imageView_userPic)
    SelectableRoundedImageView imageViewUserPic;
    @Bind(R.id.imageview_user_one_private_state)
    ImageView imageviewUserOnePrivateState;
    @Bind(R.id.layout_first_row_private_status)
    LinearLayout layoutFirstRowPrivateStatus;
    @Bind(R.id.imageview_user_two_private_state)
    ImageView imageviewUserTwoPrivateState;
    @Bind(R.id.imageview_user_three_private_state)
    ImageView imageviewUserThreePrivateState;
    @Bind(R.id.layout_second_row_private_status)
    LinearLayout layoutSecondRowPrivateStatus;
    @Bind(R.id.textview_city)
    TextView textviewCity;
    @Bind(R.id.textview_aqi)
    TextView textviewAqi;
    @Bind(R.id.imageview_privatecustomization_background)
    ImageView imageviewPrivatecustomizationBackground;
    @Bind(R.id.rvRecommend)
    RecyclerView rvRecommend;
    /**
     * Action bar background: it starts fully transparent in onCreateView, fades to opaque when the
     * header collapses, and fades back out when it expands.
     */
    @Bind(R.id.layout_action_bg)
    View layoutActionBg;

    List<PersonalHeaderVo> personalHeaderVoList = null; // 个人头部数据对象

    /**
     * Last header response. Besides filling the views, it supplies the state ids for recipe
     * requests, so a recipe load made before it arrives sends an empty stateIds value.
     */
    private PersonalHeaderList personalHeaderList;
    private StateListAdapter stateListAdapter;
    private PrivateCustomizationRecommendAdapter recommendAdapter;

    private FootNextPageCtrlViewCtrl footNextPageCtrlViewCtrl;

    /**
     * Set false while a recipe page request is in flight and true once one succeeds. onScroll only
     * asks for the next page when it is true, which keeps repeated scroll callbacks from firing
     * duplicate requests. A failed request leaves it false, so only the footer's reload click can
     * retry.
     */
    private boolean loadFinish = false;
    /**
     * Kept so onDestroyView can dismiss the header-loading dialog that loadUserStateInfo shows.
     */
    private ProgressDialog stateDialog;
    /**
     * Number of the last recipe page requested; 0 means no page is loaded. loadRecommendList
     * resets it to 0 and pre-increments to send pageNo 1, loadNextPageRecommendList pre-increments
     * from there, and each error handler rolls it back so a retry asks for the same page.
     */
    private int currentPager = 0;
    /**
     * Most recent recipe page received. Its isLastPage flag stops further paging and switches the
     * footer to its all-loaded state.
     */
    private RecipeList currentRecipeList;
    private List<TestStateVo> stateVoList;
    /**
     * Request code for the add-state screen; onActivityResult reacts only to results carrying it.
     */
    private int requestCode = 123;
    /**
     * True while the header is collapsed (after onGoDown), false while it is expanded. Each scroll
     * callback acts only when it flips this flag, so repeated callbacks in the same direction do
     * nothing.
     */
    private boolean isScrollTop = false;
    /**
     * These animators are created lazily on first use and reused for later switches.
     */
    private ValueAnimator goUpImageMaginAnimator;
    private ValueAnimator goUpImageSizeAnimator;
    private ValueAnimator goDownImageMaginAnimator;
    private ValueAnimator goDownImageSizeAnimator;

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result code counts, so returning from the add-state screen reloads the header even
        // if nothing was added, but only while a user is logged in.
        if (this.requestCode == requestCode) {
            if (UserInfoCache.getLoginUser(getActivity()) != null) {
                loadUserStateInfo();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View parent = inflater.inflate(R.layout.fragment_privatecustomization, container, false);
        ButterKnife.bind(this, parent);
        layoutActionBg.setAlpha(0);
        // Must follow ButterKnife.bind because it uses lvStateList.
        initListView();
        initRecommend();
        // This registration is undone in onDestroyView, tying it to the view's lifetime; events
        // arrive in onEventMainThread.
        EventBus.getDefault().register(this);
        configPlatforms();// 设置分享平台配置信息
        return parent;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The header animations run on the ScrollViewContainer's direction callbacks.
        scrollViewContainer.setOnScrollChange(new ScrollViewContainer.OnScrollChange() {
            @Override
            public void onGoUp() {

                // Expanding the header fades the action bar background out and grows the avatar's
                // top margin from 3 to 11 dp and its size from 40 to 75 dp, all over 350 ms.
                if (isScrollTop) {
                    isScrollTop = false;
                    //上头像
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) imageViewUserPic.getLayoutParams();
                    ValueAnimator animator = new ValueAnimator();
                    animator.setIntValues(layoutParams.topMargin, WindowInfoUtils.getPxFromDip(getActivity().getApplicationContext(), 10));
                    animator.setTarget(imageViewUserPic);
                    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) imageViewUserPic.getLayoutParams();
                            lp.topMargin = (Integer) animation.getAnimatedValue();
                            imageViewUserPic.setLayoutParams(lp);
                        }
                    });

                    // The grow animators are built once and restarted on each later expand.
                    if (goUpImageMaginAnimator == null || goUpImageSizeAnimator == null) {
                        // 头像增长动画
                        goUpImageMaginAnimator = changeUserPicImageViewMargin(WindowInfoUtils.getPxFromDip(getActivity().getApplicationContext(), 3), WindowInfoUtils.getPxFromDip(getActivity().getApplicationContext(), 11));
                        goUpImageSizeAnimator = changeUserPicImageViewSize(WindowInfoUtils.getPxFromDip(getActivity().getApplicationContext(), 40), WindowInfoUtils.getPxFromDip(getActivity().getApplicationContext(), 75));

                    }

                    ObjectAnimator oa = ObjectAnimator.ofFloat(layoutActionBg, "alpha", 1, 0);
                    oa.setDuration(350);
                    oa.start();

                    goUpImageMaginAnimator.setDuration(350);
                    goUpImageMaginAnimator.start();

                    goUpImageSizeAnimator.setDuration(350);
                    goUpImageSizeAnimator.start();

                }
            }

            @Override
            public void onGoDown() {
                // Collapsing the header reverses the expand animations and then reloads recipe
                // page one, so every collapse refreshes the recipe list from the start.
                if (!isScrollTop) {
                    isScrollTop = true;
                    if (goDownImageMaginAnimator == null || goUpImageSizeAnimator == null) {
                        // 头像缩小动画
                        goDownImageMaginAnimator = changeUserPicImageViewMargin(WindowInfoUtils.getPxFromDip(getActivity().getApplicationContext(), 11), WindowInfoUtils.getPxFromDip(getActivity().getApplicationContext(), 3));
                        goDownImageSizeAnimator = changeUserPicImageViewSize(WindowInfoUtils.getPxFromDip(getActivity().getApplicationContext(), 75), WindowInfoUtils.getPxFromDip(getActivity().getApplicationContext(), 40));

                    }

                    ObjectAnimator oa = ObjectAnimator.ofFloat(layoutActionBg, "alpha", 0, 1);
                    oa.setDuration(350);
                    oa.start();

                    goDownImageMaginAnimator.setDuration(350);
                    goDownImageMaginAnimator.start();

                    goDownImageSizeAnimator.setDuration(350);
                    goDownImageSizeAnimator.start();

                    loadRecommendList();
                }

            }
        });
    }

    /**
     * EventBus calls this on the main thread because of its onEventMainThread name. With firstLoad
     * set, loading happens only if recommendAdapter is still null, which means no header has been
     * shown yet; without firstLoad, the header and avatar always reload.
     */
    public void onEventMainThread(ReloadPrivateCustomizationData reloadPrivateCustomizationData) {

        if (reloadPrivateCustomizationData.firstLoad) {
            if (recommendAdapter == null) {
                loadUserStateInfo();
                reallyLoadUserInfo();
            }
        } else {
            loadUserStateInfo();
            reallyLoadUserInfo();
        }
    }

    private void initRecommend() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // A horizontal layout makes the recommended materials set by setUserPrivateStateView
        // scroll sideways.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvRecommend.setLayoutManager(layoutManager);
    }

    /**
     * Assumes a logged-in user: nothing here catches the failure if getLoginUser returns null.
     */
    private void reallyLoadUserInfo() {
        // 获取用户信息
        ImageUtil.loadImageToSmall(getActivity().getApplicationContext(), UserInfoCache.getLoginUser(getActivity().getApplicationContext()).getRegedAppUser().getImagePath(), imageViewUserPic);
    }

    // 动态变化头像布局
    private ValueAnimator changeUserPicImageViewMargin(int startMargin, int stopMargin) {
        // Builds the animator but does not start it; the caller sets the duration and starts it.
        // On each frame the animated value is written into the avatar's top margin and the layout
        // params are reassigned so the view lays out again.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) imageViewUserPic.getLayoutParams();
        ValueAnimator animator = new ValueAnimator();
        animator.setIntValues(startMargin, stopMargin);
        animator.setTarget(imageViewUserPic);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) imageViewUserPic.getLayoutParams();
                lp.topMargin = (Integer) animation.getAnimatedValue();
                imageViewUserPic.setLayoutParams(lp);
            }
        });
        return animator;
    }

    /**
     * Width and height take the same animated value on each frame, so the avatar stays square.
     * onGoUp uses this for 40 to 75 dp and onGoDown for 75 to 40 dp.
     */
    private ValueAnimator changeUserPicImageViewSize(int startSize, int stopSize) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) imageViewUserPic.getLayoutParams();
        ValueAnimator animator = new ValueAnimator();
        animator.setIntValues(startSize, stopSize);
        animator.setTarget(imageViewUserPic);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) imageViewUserPic.getLayoutParams();
                lp.width = (Integer) animation.getAnimatedValue();
                lp.height = (Integer) animation.getAnimatedValue();
                imageViewUserPic.setLayoutParams(lp);
            }
        });
        return animator;
    }

    private void loadUserStateInfo() {
        // The dialog is shown before the background wait, so the user sees progress during the
        // city lookup of up to two seconds.
        final ProgressDialog progressDialog = ProgressDialog.show(getActivity(), null, "正在为你选取食材...");
        stateDialog = progressDialog;
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                // 最多等待2秒获取城市
                Long startTime = System.currentTimeMillis();
                // Busy-polls the cached city with no sleep, leaving as soon as it is non-blank or
                // after 2000 ms. Either way onPostExecute goes on and sends whatever city is
                // cached.
                while (System.currentTimeMillis() - startTime <= 2000) {
                    if (UserInfoCache.getCity() != null && !UserInfoCache.getCity().trim().isEmpty()) {
                        break;
                    }
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                // If building the request throws, for example when getLoginUser returns null and
                // getToken is reached, the dialog is dismissed in the catch instead of staying
                // open.
                try {
                    HashMap<String, Object> params = new HashMap<String, Object>();
                    // After a timeout the city may still be null, and the key is then left out of
                    // the request.
                    if (UserInfoCache.getCity() != null) {
                        params.put("city", UserInfoCache.getCity());// 设置默认城市
                    }
                    params.put("token", UserInfoCache.getLoginUser(getActivity().getApplicationContext()).getToken());
                    HttpEngine.getInstance(getActivity()).request(getActivity().getApplicationContext(), "category/getPersonalHeader.json", PersonalHeaderList.class, params, new Response.Listener() {
                        @Override
                        public void onResponse(Object response) {
                            // 加载个人状态数据
                            if (getActivity() == null || tvTemp == null) {
                                progressDialog.dismiss();
                                return;
                            }
                            // Reached only while the fragment is attached and its views are still
                            // bound. ButterKnife.unbind clears tvTemp, so a response arriving
                            // after onDestroyView only closes the dialog above.
                            personalHeaderList = (PersonalHeaderList) response;
                            setUserPrivateStateView(personalHeaderList);
                            progressDialog.dismiss();
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            progressDialog.dismiss();
                            // The toast needs a context, so it is skipped once the fragment is
                            // detached.
                            if (getActivity() != null) {
                                ToastUtil.getResponseErrorMsg(getActivity().getApplicationContext(), error);
                            }
                        }
                    });

                } catch (Exception e) {
                    progressDialog.dismiss();
                }

            }
        }.execute();

    }

    private void setUserPrivateStateView(PersonalHeaderList personalHeaderList) {

        // 获取用户信息
        try {
            // The avatar is reloaded here too, and any failure, such as having no logged-in user,
            // is swallowed so the rest of the header still fills.
            ImageUtil.loadImageToSmall(getActivity(), UserInfoCache.getLoginUser(getActivity()).getRegedAppUser().getImagePath(), imageViewUserPic);
        } catch (Exception e) {

        }

        // The number of states picks the layout. None shows the first row with the response's
        // default state image in view one. Three show both rows and fill views one to three. Two
        // hide the first row and fill views two and three. One shows only the first row, in view
        // one. A list of any other length leaves the rows and images as they were.
        if (personalHeaderList.getUserStateList() == null || personalHeaderList.getUserStateList().size() == 0) {
            try {
                layoutFirstRowPrivateStatus.setVisibility(View.VISIBLE);
                layoutSecondRowPrivateStatus.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            ImageUtil.loadImageToSmall(getActivity().getApplicationContext(), personalHeaderList.getDefaultStateImage(), imageviewUserOnePrivateState);
        } else if (personalHeaderList.getUserStateList().size() == 3) { // 显示3个用户状态信息
            try {
                layoutFirstRowPrivateStatus.setVisibility(View.VISIBLE);
                layoutSecondRowPrivateStatus.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                ImageUtil.loadImageToMedium(getActivity().getApplicationContext(), personalHeaderList.getUserStateList().get(0).getRoundImagePath(), imageviewUserOnePrivateState);
            } catch (Exception e) {

            }
            try {
                ImageUtil.loadImageToMedium(getActivity().getApplicationContext(), personalHeaderList.getUserStateList().get(1).getRoundImagePath(), imageviewUserTwoPrivateState);
            } catch (Exception e) {

            }
            try {
                ImageUtil.loadImageToMedium(getActivity().getApplicationContext(), personalHeaderList.getUserStateList().get(2).getRoundImagePath(), imageviewUserThreePrivateState);
            } catch (Exception e) {

            }
        } else if (personalHeaderList.getUserStateList().size() == 2) { // 显示第2、3个用户个人状态信息
            try {
                layoutFirstRowPrivateStatus.setVisibility(View.GONE);
                layoutSecondRowPrivateStatus.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            ImageUtil.loadImageToMedium(getActivity().getApplicationContext(), personalHeaderList.getUserStateList().get(0).getRoundImagePath(), imageviewUserTwoPrivateState);
            ImageUtil.loadImageToMedium(getActivity().getApplicationContext(), personalHeaderList.getUserStateList().get(1).getRoundImagePath(), imageviewUserThreePrivateState);
        } else if (personalHeaderList.getUserStateList().size() == 1) { // 显示第1个用户个人状态信息
            try {
                layoutFirstRowPrivateStatus.setVisibility(View.VISIBLE);
                layoutSecondRowPrivateStatus.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            ImageUtil.loadImageToMedium(getActivity().getApplicationContext(), personalHeaderList.getUserStateList().get(0).getRoundImagePath(), imageviewUserOnePrivateState);
        }
        // 设置天气信息
        tvTemp.setText(personalHeaderList.getWeather().getTemperature());
        tvHumidity.setText(personalHeaderList.getWeather().getHumidity());
        // The city comes from the cache, not the response, so it shows what loadUserStateInfo
        // sent.
        textviewCity.setText(UserInfoCache.getCity());
        textviewAqi.setText(personalHeaderList.getWeather().getAqi());

        // 加载背景图片
        try {
            ImageUtil.loadImageToMedium(getActivity().getApplicationContext(), personalHeaderList.getPersonalHeader().getImagePath(), imageviewPrivatecustomizationBackground);
        } catch (Exception e) {

        }

        // Creating the adapter here also marks that a header has been shown, which
        // onEventMainThread checks for firstLoad events.
        recommendAdapter = new PrivateCustomizationRecommendAdapter(getActivity(), personalHeaderList.getMaterials());
        rvRecommend.setAdapter(recommendAdapter);

    }

    private void loadRecommendList() {
        // Starts over from page one: the footer shows loading, loadFinish blocks scroll-triggered
        // paging, and currentPager goes from 0 to 1 in the params below.
        footNextPageCtrlViewCtrl.setLoadingState();
        loadFinish = false;
        currentPager = 0;

        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("token", UserInfoCache.getLoginUser(getActivity().getApplicationContext()).getToken());
        params.put("city", UserInfoCache.getCity());
        params.put("pageNo", ++currentPager);
        params.put("stateIds", getUserStateIdArrayString());
        HttpEngine.getInstance(getActivity()).request(getActivity().getApplicationContext(), "recipe/getRecommendRecipeList.json", RecipeList.class, params, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                footNextPageCtrlViewCtrl.setLoadingFinish();
                loadFinish = true;
                currentRecipeList = (RecipeList) response;
                // Page one replaces the list adapter outright, which discards any pages appended
                // earlier.
                stateListAdapter = new StateListAdapter(getActivity(), currentRecipeList.getContent(), PrivateCustomizationFragment.this);
                lvStateList.setAdapter(stateListAdapter);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                footNextPageCtrlViewCtrl.setLoadingFail();
                // Resetting to 0 makes the footer's reload click call loadRecommendList again
                // instead of requesting a next page.
                currentPager = 0;
                ToastUtil.getResponseErrorMsg(getActivity().getApplicationContext(), error);
            }
        });

    }

    private void loadNextPageRecommendList() {
        footNextPageCtrlViewCtrl.setLoadingState();
        loadFinish = false;

        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("token", UserInfoCache.getLoginUser(getActivity().getApplicationContext()).getToken());
        params.put("city", UserInfoCache.getCity());
        // Example: after pages 1 and 2 have loaded, currentPager is 2 and this sends pageNo 3. On
        // failure it drops back to 2, so a reload asks for page 3 again.
        params.put("pageNo", ++currentPager);
        params.put("stateIds", getUserStateIdArrayString());
        HttpEngine.getInstance(getActivity()).request(getActivity().getApplicationContext(), "recipe/getRecommendRecipeList.json", RecipeList.class, params, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                footNextPageCtrlViewCtrl.setLoadingFinish();
                loadFinish = true;
                currentRecipeList = (RecipeList) response;
                // Appends to the adapter that loadRecommendList created; onScroll asks for this
                // only once that adapter exists.
                stateListAdapter.addRecipe(currentRecipeList.getContent());

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                footNextPageCtrlViewCtrl.setLoadingFail();
                currentPager--;
                ToastUtil.getResponseErrorMsg(getActivity().getApplicationContext(), error);
            }
        });
    }

    private void initListView() {
        // The footer view shows the loading, failed, finished and all-loaded states, and its
        // reload click resumes from where paging stopped.
        footNextPageCtrlViewCtrl = new FootNextPageCtrlViewCtrl(getActivity().getApplicationContext());
        footNextPageCtrlViewCtrl.setReloadOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A currentPager of 0 means page one never loaded or failed, so loading restarts;
                // otherwise the next page is retried.
                if (currentPager == 0) {
                    loadRecommendList();
                } else {
                    loadNextPageRecommendList();
                }

            }
        });
        lvStateList.addFooterView(footNextPageCtrlViewCtrl.getNextPageCtrlView());
        lvStateList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // 检测到最后一行
                if (firstVisibleItem + visibleItemCount == totalItemCount) {
                    // The end is reached when the last visible row is the last row, and that count
                    // includes the footer. Example: 10 recipes plus the footer give a
                    // totalItemCount of 11; with firstVisibleItem 4 and 7 rows visible, 4 + 7 = 11
                    // passes the check. Paging then also needs a loaded adapter, no request in
                    // flight, at least page one loaded, and a current page not marked last.
                    if (stateListAdapter != null && stateListAdapter.getRecipes() != null) {
                        if (loadFinish) {
                            if (currentPager > 0) {
                                if (!currentRecipeList.isLastPage()) {
                                    loadNextPageRecommendList();
                                }
                            }
                        }
                    }
                }
                // This runs on every scroll callback, so the footer switches to all-loaded once
                // the last page has arrived.
                if (currentRecipeList != null && currentRecipeList.isLastPage()) {
                    footNextPageCtrlViewCtrl.setLoadingAll();
                }
            }
        });
    }

    /**
     * 获取用户拥有的状态ID串
     */
    private String getUserStateIdArrayString() {
        // Joins the header's state ids with commas; for example, ids 3, 8 and 12 give "3,8,12".
        // With no header yet, or with a null or empty state list, the result is empty.
        if (personalHeaderList == null) {
            return "";
        } else {
            StringBuffer stringBuffer = new StringBuffer();
            if (personalHeaderList != null && personalHeaderList.getUserStateList() != null) {
                for (int i = 0; i < personalHeaderList.getUserStateList().size(); i++) {
                    stringBuffer.append(personalHeaderList.getUserStateList().get(i).getId());
                    if (personalHeaderList.getUserStateList().size() - 1 != i) {
                        stringBuffer.append(",");
                    }
                }
            }
            return stringBuffer.toString();
        }
    }

    @Override
    public void onDestroyView() {
        // The dialog goes with the window; a late response's dismiss then does nothing.
        if (stateDialog != null) {
            stateDialog.dismiss();
        }
        // Unbinding nulls the bound views, which the header response detects through tvTemp. The
        // EventBus unregister call matches the register call in onCreateView.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Nullable
    @OnClick(R.id.btnAddState)
    public void btnAddStateOnClick() {
        // 添加状态
        Intent intent = new Intent(getActivity().getApplicationContext(), PrivateCustomizationStateAddActivity.class);
        // Passing requestCode makes onActivityResult reload the header on return.
        startActivityForResult(intent, requestCode);
    }

    @OnClick(R.id.ibShowMenu)
    public void ibShowMenuOnClick() {
        // These buttons only post events; whatever subscribes to MainMenuCtrlEvent and
        // MainScanEvent handles the menu and the scan.
        EventBus.getDefault().post(new MainMenuCtrlEvent());
    }

    @OnClick(R.id.ibScan)
    public void ibScanOnClick() {
        EventBus.getDefault().post(new MainScanEvent());
    }

}
