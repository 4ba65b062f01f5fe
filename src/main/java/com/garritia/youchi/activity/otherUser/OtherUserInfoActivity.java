/*
 * Shows another user's profile: a header with the user's details and a paged list that switches
 * between their photo posts (state 1) and their recipes (state 2). onCreate fetches the profile
 * once and starts the first list refresh. OtherUserInfoOnRefreshListener owns the paging, and each
 * successful refresh builds a new OtherUserInfoAdapter wired to OtherUserInfoAdapterListener. They
 * all share myOtherUserInfoVo, url and currentPagerNumber, so the tab chosen in selectDataState
 * decides which endpoint and which list later refreshes and loads use. Network callbacks check
 * isRun before touching views, and like, favorite and follow results are posted on EventBus.
 */
package com.garritia.youchi.activity.otherUser;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bigkoo.alertview.AlertView;
import com.garritia.youchi.R;
import com.garritia.youchi.activity.LoginActivity;
import com.garritia.youchi.activity.base.BaseActivity;
import com.garritia.youchi.activity.cheats.CheatsListActivity;
import com.garritia.youchi.activity.common.picture.SingleImageActivity;
import com.garritia.youchi.activity.details.CheatsDetailActivity;
import com.garritia.youchi.activity.details.RandomPhotoDetailActivity;
import com.garritia.youchi.activity.my.MyFansAndFollowActivity;
import com.garritia.youchi.adapter.recyclerView.OtherUserInfoAdapter;
import com.garritia.youchi.preferences.UserInfoPreference;
import com.garritia.youchi.ui.swiperefreshload.SwipeRefreshAndLoadLayout;
import com.garritia.youchi.utils.DialogUtil;
import com.garritia.youchi.utils.RecyclerDecorationUtil;
import com.garritia.youchi.utils.SwipeRefreshUtil;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.vo.OtherUserInfoVo;
import com.garritia.youchi.vo.OtherUserVo;
import com.garritia.youchi.vo.UserVo;
import com.garritia.youchi.vo.event.CheatsDeleteEvent;
import com.garritia.youchi.vo.event.CheatsFavoriteEvent;
import com.garritia.youchi.vo.event.CheatsLikeEvent;
import com.garritia.youchi.vo.event.FavoriteEvent;
import com.garritia.youchi.vo.event.FollowEvent;
import com.garritia.youchi.vo.event.LikeEvent;
import com.garritia.youchi.vo.event.LoginStateEvent;
import com.garritia.youchi.vo.model.CheatsList;
import com.garritia.youchi.vo.model.FoodieHome;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;
import com.garritia.youchi.constants.VoParamConstant;

/**
 * 查看指定用户的主页信息
 */
public class OtherUserInfoActivity extends BaseActivity {

    //region ############################################ View ############################################
    @Bind(R.id.tvActionbarTitle)
    TextView tvActionbarTitle;
    @Bind(R.id.rvUserInfo)
    RecyclerView rvUserInfo;
    @Bind(R.id.srlContainer)
    SwipeRefreshAndLoadLayout srlContainer;
    //endregion

    //region ############################### Member Variable ##############################################
    public static final String INTENT_USER_ID = "intent_user_id";
    /* 当前查询的用户的Id */
    private int userId;
    /* 根据 currentPagerNumber 判断 每次请求应该加载哪一页数据 */
    private int currentPagerNumber = 0;
    /* 请求的地址 */
    private String url;
    /* 当前Activity 是否还未被销毁 */
    private boolean isRun = true;
    /* 当前用户主页的Vo 信息 */
    private OtherUserInfoVo myOtherUserInfoVo;
    /* 主页面的adapter */
    private OtherUserInfoAdapter otherUserInfoAdapter;
    /**
     * Kept as a field so onCreate, login-state events and tab switches can all start the same
     * refresh that the swipe gesture does.
     */
    private OtherUserInfoOnRefreshListener otherUserInfoOnRefreshListener;
    //endregion

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_user_info);
        // Must run before any view field is used, because the refresh started below calls
        // srlContainer straight away.
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy; while registered, onEventMainThread receives
        // login-state changes.
        EventBus.getDefault().register(this);

        // Read once; getExtras() must be non-null, and getInt yields 0 when INTENT_USER_ID is
        // absent, so callers have to pass the id.
        userId = getIntent().getExtras().getInt(INTENT_USER_ID);
        // This default endpoint matches select state 1, set just below; selectDataState always
        // changes url and the state together.
        url = "common/userinfo/getYouchiListByUserId.json";

        // This one object is shared by the profile request, both paging requests and the adapter,
        // so data stored here by any request is visible to the others.
        myOtherUserInfoVo = new OtherUserInfoVo();
        myOtherUserInfoVo.setSelectDataState(1);

        rvUserInfo.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rvUserInfo.addItemDecoration(new RecyclerDecorationUtil(getApplicationContext()));

        //region ###################### 设置刷新事件 ########################
        otherUserInfoOnRefreshListener = new OtherUserInfoOnRefreshListener();
        // Called before the swipe listeners are attached: the page-1 request goes out at once, and
        // its response is what creates the adapter.
        otherUserInfoOnRefreshListener.onRefresh();

        srlContainer.setOnRefreshListener(otherUserInfoOnRefreshListener);
        srlContainer.setOnLoadListener(otherUserInfoOnRefreshListener);
        SwipeRefreshUtil.initBasisConfiguration(srlContainer);
        //endregion

        //region ###################### 用户主页Vo ########################
        Map<String, Object> param = new HashMap<String, Object>();
        // The profile request runs alongside the first list request, so either one may complete
        // first.
        param.put("userId", userId);
        HttpEngine.getInstance(getApplicationContext()).request("common/userinfo/getDetailesByUserId.json", param, OtherUserVo.class, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                // Skips all view work if onDestroy has already run while the request was pending.
                if (isRun) {
                    OtherUserVo otherUserVo = (OtherUserVo) response;
                    if (otherUserVo != null) {
                        myOtherUserInfoVo.setAppUser(otherUserVo.getAppUser());
                        // Concatenating with an empty string turns the nickname into a String; a
                        // null nickname would display as the text "null".
                        tvActionbarTitle.setText(otherUserVo.getAppUser().getNickName() + "");
                        // Until the first list response arrives there is no adapter. In that case
                        // the appUser stored above is picked up later, when onRefresh builds the
                        // adapter from the same myOtherUserInfoVo.
                        if (otherUserInfoAdapter != null) {
                            otherUserInfoAdapter.setVo(myOtherUserInfoVo);
                            otherUserInfoAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                /* 加载用户信息失败 */
                ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
            }
        });
        //endregion
    }

    @Override
    protected void onDestroy() {
        // Cleared first so that callbacks still in flight see false and skip their view work.
        isRun = false;
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 登录状态变化时，重新加载列表数据
     */
    public void onEventMainThread(LoginStateEvent loginStateEvent) {
        // Restarts from page 1 with the current url and tab, exactly like a pull-to-refresh.
        otherUserInfoOnRefreshListener.onRefresh();
    }


    @OnClick(R.id.ibBack)
    public void ibBackOnClick() {
        finish();
    }

    //region ################################################ 适配器的监听事件 ################################################
    class OtherUserInfoAdapterListener implements OtherUserInfoAdapter.OnItemClick {

        //region ############################ 美食邂逅相关事件 ###################################
        @Override
        public void randomPhotoClickLayout(int id) {
            // Opens the photo post's detail screen, keyed by its id only.
            Intent toRandomPhotoDetailActivity = new Intent(getApplicationContext(), RandomPhotoDetailActivity.class);
            toRandomPhotoDetailActivity.putExtra("intent_randomphoto_id", id);
            startActivity(toRandomPhotoDetailActivity);
        }

        /**
         * Requires a stored login user with a non-empty token; otherwise it only opens
         * LoginActivity. On success it writes actionType into the item at position in the passed
         * otherUserInfoVo and hands that vo back to the adapter. It then posts a LikeEvent with
         * the like count returned by the server.
         */
        @Override
        public void randomPhotoClicklikeAndUnLike(final int id, final int actionType, final OtherUserInfoVo otherUserInfoVo, final int position) {
            UserVo userVo = UserInfoPreference.getLoginUser(getApplicationContext());
            if (userVo != null && !TextUtils.isEmpty(userVo.getToken())) {
                // Both callbacks dismiss this dialog, but only while isRun is true.
                final AlertView alertView = DialogUtil.showLoadingDialog(OtherUserInfoActivity.this, R.string.loading_data);
                Map<String, Object> param = new HashMap<String, Object>();
                param.put("youchiId", id);
                param.put("actionType", actionType);
                HttpEngine.getInstance(getApplicationContext()).request("common/like/youchiLikeAction.json", param, Integer.class, new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        if (isRun) {
                            Integer likeNumber = (Integer) response;
                            // position is used as an index into getContent(), which assumes the
                            // list has not been refreshed or reloaded since the click.
                            FoodieHome foodieHomeRecommend = otherUserInfoVo.getContent().get(position);
                            foodieHomeRecommend.setIsLike(actionType);
                            otherUserInfoAdapter.setVo(otherUserInfoVo);
                            // Broadcasts the new state and the returned count to every EventBus
                            // subscriber, this screen included if it subscribes.
                            EventBus.getDefault().post(new LikeEvent(actionType, id, likeNumber));
                            alertView.dismiss();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (isRun) {
                            ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                            alertView.dismiss();
                        }
                    }
                });
            } else {
                Intent toLoginActivity = new Intent(getApplicationContext(), LoginActivity.class);
                startActivity(toLoginActivity);
            }
        }

        @Override
        public void randomPhotoClickComment(int id) {
            // Same target screen as a tap on the post, plus a flag asking it to open the comment
            // area.
            Intent toRandomPhotoDetailActivity = new Intent(getApplicationContext(), RandomPhotoDetailActivity.class);
            toRandomPhotoDetailActivity.putExtra("intent_randomphoto_id", id);
            toRandomPhotoDetailActivity.putExtra("intent_open_comment", true);
            startActivity(toRandomPhotoDetailActivity);
        }

        /**
         * Follows the same flow as the photo like handler, but ignores the Integer the server
         * returns. It sets only isFavorite and posts a FavoriteEvent, which carries no count.
         */
        @Override
        public void randomPhotoClickFavoriteAndUnFavorite(final int id, final int actionType, final OtherUserInfoVo otherUserInfoVo , final int position) {
            UserVo userVo = UserInfoPreference.getLoginUser(getApplicationContext());
            if (userVo != null && !TextUtils.isEmpty(userVo.getToken())) {
                final AlertView alertView = DialogUtil.showLoadingDialog(OtherUserInfoActivity.this, R.string.loading_data);
                Map<String, Object> param = new HashMap<String, Object>();
                param.put("youchiId", id);
                param.put("actionType", actionType);
                HttpEngine.getInstance(getApplicationContext()).request("common/favorite/youchiFavoriteAction.json", param, Integer.class, new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        if (isRun) {
                            FoodieHome foodieHomeRecommend = otherUserInfoVo.getContent().get(position);
                            foodieHomeRecommend.setIsFavorite(actionType);
                            otherUserInfoAdapter.setVo(otherUserInfoVo);
                            EventBus.getDefault().post(new FavoriteEvent(actionType, id));
                            alertView.dismiss();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (isRun) {
                            ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                            alertView.dismiss();
                        }
                    }
                });
            } else {
                Intent toLoginActivity = new Intent(getApplicationContext(), LoginActivity.class);
                startActivity(toLoginActivity);
            }
        }

        @Override
        public void randomPhotoClickCheatsMore(int randomPhotoId, String randomPhotoName) {
            // Lists the recipes linked to this photo post; the post's name becomes the title
            // prefix.
            Intent toCheatsListActivity = new Intent(getApplicationContext(), CheatsListActivity.class);
            toCheatsListActivity.putExtra("intent_actionbar_title_prefix", randomPhotoName);
            toCheatsListActivity.putExtra("intent_randomPhoto_id", randomPhotoId);
            startActivity(toCheatsListActivity);
        }
        //endregion

        //region ############################ 美食攻略相关事件 ###################################
        @Override
        public void randomPhotoClickCheatsDetails(int cheatsId) {
            Intent toCheatsDetailActivity = new Intent(getApplicationContext(), CheatsDetailActivity.class);
            toCheatsDetailActivity.putExtra("intent_cheats_id", cheatsId);
            startActivity(toCheatsDetailActivity);
        }
        //endregion

        //region ############################ 用户信息相关事件 ###################################
        @Override
        public void userPhoto(String appUserPhoto, String appUserNickName) {
            // Shows the avatar URL full-screen, titled with the nickname.
            Intent toSingleImageActivity = new Intent(getApplicationContext(), SingleImageActivity.class);
            toSingleImageActivity.putExtra("intent_image_url", appUserPhoto);
            toSingleImageActivity.putExtra("intent_actionbar_title", appUserNickName);
            startActivity(toSingleImageActivity);
        }

        @Override
        public void userInfoClickFollowerLayout(int userId) {
            Intent toMyFansAndFollowActivity = new Intent(getApplicationContext(), MyFansAndFollowActivity.class);
            // Follower and fans taps open the same screen; only the type constant differs.
            toMyFansAndFollowActivity.putExtra("intent_type_container", VoParamConstant.INTENT_FOLLOW_TYPE);
            toMyFansAndFollowActivity.putExtra("user_id", userId);
            startActivity(toMyFansAndFollowActivity);
        }

        @Override
        public void userInfoClickFansLayout(int userId) {
            Intent toMyFansAndFollowActivity = new Intent(getApplicationContext(), MyFansAndFollowActivity.class);
            toMyFansAndFollowActivity.putExtra("intent_type_container", VoParamConstant.INTENT_FANS_TYPE);
            toMyFansAndFollowActivity.putExtra("user_id", userId);
            startActivity(toMyFansAndFollowActivity);
        }
        //endregion

        //region ############################ 关注用户 ###################################
        @Override
        public void userInfoClickFollowUser(final int userId, final int actionType) {
            UserVo userVo = UserInfoPreference.getLoginUser(getApplicationContext());
            // Following is stricter than the photo-post handlers: it also requires getAppUser() to
            // be non-null.
            if (userVo == null || userVo.getAppUser() == null || TextUtils.isEmpty(userVo.getToken())) {
                Intent toLoginActivity = new Intent(getApplicationContext(), LoginActivity.class);
                startActivity(toLoginActivity);
            } else {
                Map<String, Object> param = new HashMap<String, Object>();
                param.put("followUserId", userId);
                param.put("actionType", actionType);
                // Object.class because the response body is not read; only success or failure
                // matters.
                HttpEngine.getInstance(getApplicationContext()).request("common/follow/userFollowAction.json", param, Object.class, new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        if (isRun) {
                            // Only the header's follow state changes; the list is not reloaded.
                            otherUserInfoAdapter.changeUserFollowState(actionType);
                            EventBus.getDefault().post(new FollowEvent(actionType, userId));
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (isRun) {
                            ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                        }
                    }
                });
            }
        }
        //endregion

        //region ############################ 美食攻略相关事件 ###################################
        @Override
        public void cheatsClickLayout(int id) {
            Intent toCheatsDetailActivity = new Intent(getApplicationContext(), CheatsDetailActivity.class);
            toCheatsDetailActivity.putExtra("intent_cheats_id", id);
            startActivity(toCheatsDetailActivity);
        }

        /**
         * Unlike the photo-post handler, this one updates the recipe list in myOtherUserInfoVo
         * instead of a passed-in vo. The server's returned count is read by neither the state
         * update nor CheatsLikeEvent.
         */
        @Override
        public void cheatsClicklikeAndUnLike(final int id, final int actionType, final int position) {
            UserVo userVo = UserInfoPreference.getLoginUser(getApplicationContext());
            if (userVo == null || TextUtils.isEmpty(userVo.getToken()) || userVo.getAppUser() == null) {
                Intent toLoginActivity = new Intent(getApplicationContext(), LoginActivity.class);
                startActivity(toLoginActivity);
            } else {
                Map<String, Object> param = new HashMap<String, Object>();
                param.put("recipeId", id);
                param.put("actionType", actionType);
                final AlertView alertView;
                // actionType 1 shows the like text; any other value, such as 0, shows the unlike
                // text.
                if (actionType == 1) {
                    alertView = DialogUtil.showLoadingDialog(OtherUserInfoActivity.this, "正在提交点赞数据");
                } else {
                    alertView = DialogUtil.showLoadingDialog(OtherUserInfoActivity.this, "正在提交取消点赞数据");
                }
                HttpEngine.getInstance(getApplicationContext()).request("common/like/recipeLikeAction.json", param, Integer.class, new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        if (isRun) {
                            // position indexes getRecipeList(), so the list must still be the one
                            // the row was drawn from.
                            CheatsList cheatsList = myOtherUserInfoVo.getRecipeList().get(position);
                            cheatsList.setIsLike(actionType);
                            otherUserInfoAdapter.setVo(myOtherUserInfoVo);
                            EventBus.getDefault().post(new CheatsLikeEvent(actionType, id));
                            alertView.dismiss();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (isRun) {
                            ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                            alertView.dismiss();
                        }
                    }
                });
            }
        }

        @Override
        public void cheatsClickComment(CheatsList cheatsList) {
            // Opening comments requires a token but, unlike liking, no getAppUser() check.
            UserVo userVo = UserInfoPreference.getLoginUser(getApplicationContext());
            if (userVo == null || TextUtils.isEmpty(userVo.getToken())) {
                Intent toLoginActivity = new Intent(getApplicationContext(), LoginActivity.class);
                startActivity(toLoginActivity);
            } else {
                Intent toCheatsDetailActivity = new Intent(getApplicationContext(), CheatsDetailActivity.class);
                toCheatsDetailActivity.putExtra("intent_cheats_id", cheatsList.getId());
                toCheatsDetailActivity.putExtra("intent_open_comment", true);
                startActivity(toCheatsDetailActivity);
            }
        }

        /**
         * Same flow as recipe liking: login check, dialog text chosen by actionType == 1, then the
         * item at position updated and a CheatsFavoriteEvent posted.
         */
        @Override
        public void cheatsClickFavoriteAndUnFavorite(final int id, final int actionType, final int position) {
            UserVo userVo = UserInfoPreference.getLoginUser(getApplicationContext());
            if (userVo == null || TextUtils.isEmpty(userVo.getToken()) || userVo.getAppUser() == null) {
                Intent toLoginActivity = new Intent(getApplicationContext(), LoginActivity.class);
                startActivity(toLoginActivity);
            } else {
                Map<String, Object> param = new HashMap<String, Object>();
                param.put("recipeId", id);
                param.put("actionType", actionType);
                final AlertView alertView;
                if (actionType == 1) {
                    alertView = DialogUtil.showLoadingDialog(OtherUserInfoActivity.this, "正在提交收藏数据");
                } else {
                    alertView = DialogUtil.showLoadingDialog(OtherUserInfoActivity.this, "正在提交取消收藏数据");
                }
                HttpEngine.getInstance(getApplicationContext()).request("common/favorite/recipeFavoriteAction.json", param, Integer.class, new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        if (isRun) {
                            CheatsList cheatsList = myOtherUserInfoVo.getRecipeList().get(position);
                            cheatsList.setIsFavorite(actionType);
                            otherUserInfoAdapter.setVo(myOtherUserInfoVo);
                            EventBus.getDefault().post(new CheatsFavoriteEvent(actionType, id));
                            alertView.dismiss();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (isRun) {
                            ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                            alertView.dismiss();
                        }
                    }
                });
            }
        }

        /**
         * Asks the server to delete the recipe and posts CheatsDeleteEvent on success. This method
         * leaves the local list and the adapter unchanged.
         */
        private void deleteClick(final int id) {
            Map<String, Object> param = new HashMap<String, Object>();
            param.put("recipeId", id);
            final AlertView alertView = DialogUtil.showLoadingDialog(OtherUserInfoActivity.this, "您确定要删除");
            HttpEngine.getInstance(getApplicationContext()).request("my/deleter/delMyRecipe.json", param, Integer.class, new Response.Listener() {
                @Override
                public void onResponse(Object response) {
                    if (isRun) {
                        EventBus.getDefault().post(new CheatsDeleteEvent(id));
                        alertView.dismiss();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (isRun) {
                        ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                        alertView.dismiss();
                    }
                }
            });
        }
        //endregion

        //region ############################ 选择展示数据 ###################################
        @Override
        public void selectDataState(int selectDataState) {
            // Tab switch: url and the select state change together, then a refresh reloads page 1
            // from the new endpoint; values other than 1 and 2 change nothing.
            if (selectDataState == 1) {
                url = "common/userinfo/getYouchiListByUserId.json";
                myOtherUserInfoVo.setSelectDataState(1);
                otherUserInfoOnRefreshListener.onRefresh();
            } else if (selectDataState == 2) {
                url = "common/userinfo/getRecipeListByUserId.json";
                myOtherUserInfoVo.setSelectDataState(2);
                otherUserInfoOnRefreshListener.onRefresh();
            }
        }
        //endregion
    }
    //endregion

    //region ################################################ 刷新、分页 ################################################
    class OtherUserInfoOnRefreshListener implements SwipeRefreshAndLoadLayout.OnRefreshListener, SwipeRefreshAndLoadLayout.OnLoadListener {

        /**
         * Resets paging to page 1 and replaces the list for the current tab, then builds a new
         * adapter. It is used for pull-to-refresh, the first load, login changes and tab switches.
         */
        @Override
        public void onRefresh() {
            // Shows the spinner even when the refresh was started from code rather than by a
            // swipe.
            srlContainer.setRefreshing(true);
            // Kept so that a failed refresh leaves the page counter matching the rows still on
            // screen.
            final int previousPagerNumber = currentPagerNumber;
            // 刷新只需要重新设置当前页码就行
            currentPagerNumber = 0;
            //region ######################################### 加载列表数据 ######################################
            Map<String, Object> param = new HashMap<String, Object>();
            param.put("userId", userId);
            // Pre-incrementing after the reset sends pageNo 1 and leaves the counter at 1; for
            // example, after pages 1 to 3 were loaded it goes 3 → 0 → 1.
            param.put("pageNo", ++currentPagerNumber);
            HttpEngine.getInstance(getApplicationContext()).request(url, param, OtherUserInfoVo.class, new Response.Listener() {
                @Override
                public void onResponse(Object response) {
                    if (isRun) {
                        srlContainer.setRefreshing(false);
                        // Empties the old adapter's list and redraws before the replacement
                        // adapter is installed below.
                        if (otherUserInfoAdapter != null && otherUserInfoAdapter.getList() != null) {
                            otherUserInfoAdapter.getList().clear();
                            otherUserInfoAdapter.notifyDataSetChanged();
                        }
                        OtherUserInfoVo resultOtherUserInfoVo = (OtherUserInfoVo) response;
                        // Only the list for the current tab and the shared pageInfo are replaced.
                        // The other tab's list keeps whatever it last held.
                        if (myOtherUserInfoVo.getSelectDataState() == 1) {
                            myOtherUserInfoVo.setContent(resultOtherUserInfoVo.getContent());
                            myOtherUserInfoVo.setPageInfo(resultOtherUserInfoVo.getPageInfo());
                        } else if (myOtherUserInfoVo.getSelectDataState() == 2) {
                            myOtherUserInfoVo.setRecipeList(resultOtherUserInfoVo.getRecipeList());
                            myOtherUserInfoVo.setPageInfo(resultOtherUserInfoVo.getPageInfo());
                        }
                        // A fresh adapter and listener are made on every successful refresh. The
                        // header data comes from the same shared vo, so a profile that arrived
                        // earlier is shown too.
                        otherUserInfoAdapter = new OtherUserInfoAdapter(getApplicationContext(), myOtherUserInfoVo);
                        otherUserInfoAdapter.setOnItemClick(new OtherUserInfoAdapterListener());
                        rvUserInfo.setAdapter(otherUserInfoAdapter);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    /* 加载列表数据失败 */
                    if (isRun) {
                        ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                        srlContainer.setRefreshing(false);
                        // Restored so that a later load-more continues after the rows still shown
                        // following a failed refresh.
                        currentPagerNumber = previousPagerNumber;
                    }
                }
            });
            //endregion
        }

        @Override
        public void onLoad() {
            // Nothing can be appended before a refresh has created an adapter, so the load
            // indicator is simply stopped.
            if (otherUserInfoAdapter == null || otherUserInfoAdapter.getList() == null) {
                srlContainer.setLoading(false);
                return;
            }
            srlContainer.setLoading(true);
            // pageInfo comes from the latest successful refresh or load, and isLastPage blocks any
            // further request.
            if (myOtherUserInfoVo.getPageInfo().isLastPage()) {
                ToastUtil.getToastMeg(getApplicationContext(), R.string.data_not_new);
                srlContainer.setLoading(false);
            } else {
                Map<String, Object> param = new HashMap<String, Object>();
                param.put("userId", userId);
                // Claims the next page before sending: with the counter at 1 it sends pageNo 2 and
                // keeps 2.
                param.put("pageNo", ++currentPagerNumber);
                HttpEngine.getInstance(getApplicationContext()).request(url, param, OtherUserInfoVo.class, new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        if (isRun) {
                            srlContainer.setLoading(false);
                            OtherUserInfoVo resultOtherUserInfoVo = (OtherUserInfoVo) response;
                            if (myOtherUserInfoVo.getSelectDataState() == 1) {
                                // Appends to the list that the last refresh set, so that list must
                                // be non-null for the current tab.
                                myOtherUserInfoVo.getContent().addAll(resultOtherUserInfoVo.getContent());
                                myOtherUserInfoVo.setPageInfo(resultOtherUserInfoVo.getPageInfo());
                            } else if (myOtherUserInfoVo.getSelectDataState() == 2) {
                                myOtherUserInfoVo.getRecipeList().addAll(resultOtherUserInfoVo.getRecipeList());
                                myOtherUserInfoVo.setPageInfo(resultOtherUserInfoVo.getPageInfo());
                            }
                            // Hands the grown vo back to the adapter; rows already shown stay, and
                            // new ones follow them.
                            otherUserInfoAdapter.setVo(myOtherUserInfoVo);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (isRun) {
                            ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                            // Returns the claimed page so the next load asks for it again: after a
                            // failed request for page 2 the counter goes 2 → 1.
                            --currentPagerNumber;
                            srlContainer.setLoading(false);
                        }
                    }
                });
            }
        }
    }
    //endregion
}
