/*
 * Shows the logged-in user's profile tab: header text and icons from an AppUser, menu rows that
 * open other screens, and a sign-in request. onCreateView binds the views and registers for bus
 * events. When a stored login exists, it draws the cached AppUser at once and then fetches a fresh
 * one. The fetch response redraws the header through setContainerData and writes the user back
 * into preferences. Each redraw also sets the order dot from a preference and starts a coupon
 * request that toggles the coupon dot. The isRun flag, true between onCreateView and
 * onDestroyView, keeps late network callbacks away from unbound views.
 */
package com.garritia.youchi.fragment.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.apkfuns.logutils.LogUtils;
import com.bigkoo.alertview.AlertView;
import com.joooonho.SelectableRoundedImageView;
import com.garritia.youchi.R;
import com.garritia.youchi.activity.common.picture.SingleImageActivity;
import com.garritia.youchi.activity.common.web.CommonWebActivity;
import com.garritia.youchi.activity.my.AboutOutActivity;
import com.garritia.youchi.activity.my.MyCollectActivity;
import com.garritia.youchi.activity.my.MyFansAndFollowActivity;
import com.garritia.youchi.activity.my.MyPrivateMessageActivity;
import com.garritia.youchi.activity.my.MyShareActivity;
import com.garritia.youchi.activity.my.SendSuggestActivity;
import com.garritia.youchi.activity.shop.car.ShopCarActivity;
import com.garritia.youchi.activity.shop.coupon.CouponListActivity;
import com.garritia.youchi.activity.shop.order.MyOrderActivity;
import com.garritia.youchi.activity.zxing.activity.CaptureActivity;
import com.garritia.youchi.constants.HttpConstant;
import com.garritia.youchi.db.dao.OrderDao;
import com.garritia.youchi.db.model.OrderModel;
import com.garritia.youchi.preferences.UserInfoPreference;
import com.garritia.youchi.utils.DialogUtil;
import com.garritia.youchi.utils.ImageUtil;
import com.garritia.youchi.utils.SharedPreferencesUtil;
import com.garritia.youchi.utils.ShopVoUtil;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.vo.UserVo;
import com.garritia.youchi.vo.event.MainMyLoadEvent;
import com.garritia.youchi.vo.event.OrderDataChangeEvent;
import com.garritia.youchi.vo.event.RefreshEvent;
import com.garritia.youchi.vo.model.AppUser;
import com.garritia.youchi.vo.shop.ShopCouponItemVo;
import com.garritia.youchi.vo.shop.ShopCouponVo;
import com.garritia.youchi.vo.shop.ShopMyOrderItemVo;
import com.garritia.youchi.vo.shop.ShopMyOrderVo;
import com.umeng.analytics.MobclickAgent;
import com.umeng.common.message.Log;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.garritia.youchi.constants.VoParamConstant;

public class MainMyContainerFragment extends Fragment {

    @Bind(R.id.ivUserPhoto)
    SelectableRoundedImageView ivUserPhoto;

    @Bind(R.id.tvUserName)
    TextView tvUserName;

    @Bind(R.id.ivUserSex)
    ImageView ivUserSex;

    @Bind(R.id.tvUserSign)
    TextView tvUserSign;

    @Bind(R.id.tvLevel)
    TextView tvLevel;

    @Bind(R.id.tvFollowerCount)
    TextView tvFollowerCount;

    @Bind(R.id.tvFansCount)
    TextView tvFansCount;

    @Bind(R.id.tvShareCount)
    TextView tvShareCount;

    @Bind(R.id.tvAntCoin)
    TextView tvAntCoin;

    @Bind(R.id.ivOrderPoint)
    ImageView ivOrderPoint;

    /**
     * Profile last drawn. It is set only from the stored login in onCreateView or from a profile
     * response, and read by the photo click.
     */
    private AppUser appUser;
    /**
     * mContext and context both hold the application context, so requests and preferences do not
     * keep the activity alive.
     */
    private Context mContext;

    private int userId;
    /**
     * Set true in onCreateView and false in onDestroyView. Callbacks test it before touching views
     * that unbind has nulled.
     */
    private boolean isRun = true;
    /**
     * Looked up by hand rather than bound, so unbind does not clear it.
     */
    private ImageView imgview;

    private ShopCouponVo shopCouponVo;

    private Context context;
    private List<ShopCouponItemVo> shopcouponItem;
    /**
     * Page counter shared by the coupon and order requests. Each request pre-increments it.
     */
    private int currentPagerNumber = 0;
    private ShopMyOrderVo shopMyOrderVo;
    private ShopMyOrderItemVo shopMyOrderItemVo;

    private OrderDao orderDao;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound before anything else runs, because setContainerData writes to the bound
        // fields.
        View view = inflater.inflate(R.layout.fragment_main_my_container, container, false);
        ButterKnife.bind(this, view);
        // Must be true before setContainerData below, which returns without drawing when it is
        // false.
        isRun = true;
        // Paired with the unregister in onDestroyView, so each view lifetime registers exactly
        // once for the event handlers below.
        EventBus.getDefault().register(this);
        mContext = getActivity().getApplicationContext();
        // A null result means no stored login, and no profile is drawn or fetched.
        UserVo loginUser = UserInfoPreference.getLoginUser(mContext);
        imgview = (ImageView) view.findViewById(R.id.youhuiPointone);
        orderDao = new OrderDao(getActivity().getApplicationContext());
        context = getActivity().getApplicationContext();
        // MainActivity builds this tab for a guest too; the profile then loads on MainMyLoadEvent.
        if (loginUser != null) {
            appUser = loginUser.getAppUser();
            // The cached copy is drawn first so the header is filled at once. loadingNewsInfo then
            // replaces it when the server answers.
            setContainerData(appUser);
            loadingNewsInfo();
        }
        return view;
    }

    public void onResume() {
        super.onResume();
        // Page tracking starts here and ends in onPause under the same page name.
        MobclickAgent.onPageStart("MainScreen");
    }

    /**
     * 产生友盟统计的pageEnd函数同onResume()一起出现
     */
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MainScreen");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, and unregistering stops further events. isRun then
        // turns false so any request still in flight skips its UI work.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        isRun = false;
    }

    /**
     * Posted when the My tab opens for a logged-in user and after a profile edit: the profile is
     * fetched again.
     */
    public void onEventMainThread(MainMyLoadEvent mainMyLoadEvent) {
        loadingNewsInfo();
    }

    public void onEventMainThread(OrderDataChangeEvent orderDataChangeEvent) {
        boolean isNew = (boolean) SharedPreferencesUtil.get(getActivity().getApplicationContext(), "key_new_order", false);
    }

    @OnClick(R.id.ivUserPhoto)
    public void ivUserPhotoOnClick() {
        // Opens a single-image viewer using the current profile's image path, with the nickname as
        // its title.
        Intent intent = new Intent(getActivity().getApplicationContext(), SingleImageActivity.class);
        intent.putExtra("intent_image_url", appUser.getImagePath());
        intent.putExtra("intent_actionbar_title", appUser.getNickName());
        startActivity(intent);
    }

    @OnClick(R.id.llFollowed)
    public void setllFollowedOnClick() {
        // The id is read fresh from the stored login rather than from appUser, so a stored login
        // is required here.
        userId = UserInfoPreference.getLoginUser(getActivity().getApplicationContext()).getAppUser().getId();
        Intent intent = new Intent(getActivity().getApplicationContext(), MyFansAndFollowActivity.class);
        intent.putExtra("user_id", userId);
        // The follow and fans rows open the same activity; this type extra chooses which list it
        // shows.
        intent.putExtra("intent_type_container", VoParamConstant.INTENT_FOLLOW_TYPE);
        startActivity(intent);
    }

    @OnClick(R.id.llFans)
    public void setllFansOnClick() {
        userId = UserInfoPreference.getLoginUser(getActivity().getApplicationContext()).getAppUser().getId();
        Intent intent = new Intent(getActivity().getApplicationContext(), MyFansAndFollowActivity.class);
        intent.putExtra("user_id", userId);
        intent.putExtra("intent_type_container", VoParamConstant.INTENT_FANS_TYPE);
        startActivity(intent);
    }

    @OnClick(R.id.llShare)
    public void llShareOnClick() {
    }

    @OnClick(R.id.tvEditInfo)
    public void setTvEditInfoOnClick() {
        Intent intent = new Intent(getActivity().getApplicationContext(), MyPrivateMessageActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.llShopCarLayout)
    public void llShopCarLayoutOnClick() {
        Intent intent = new Intent(getActivity().getApplicationContext(), ShopCarActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.llOrderLayout)
    public void llOrderLayoutOnClick() {
        // The new-order flag is cleared before the event is posted, so subscribers reading the
        // preference already see false.
        SharedPreferencesUtil.save(getActivity().getApplicationContext(), "key_new_order", false);
        EventBus.getDefault().post(new OrderDataChangeEvent());
        Intent intent = new Intent(getActivity().getApplicationContext(), MyOrderActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.llCouponLayout)
    public void llCouponLayoutOnClick() {
        // Opens the coupon list; the true argument is passed through as its selection tag.
        startActivity(CouponListActivity.getIntentBySelectTag(getActivity().getApplicationContext(),true));
    }

    @OnClick(R.id.llSignInLayout)
    public void llSignInLayoutOnClick() {
        // The loading dialog is dismissed in both callbacks, even after the view is gone, because
        // it belongs to the activity rather than to this fragment's views.
        final AlertView alertView = DialogUtil.showLoadingDialog(getActivity(), "正在签到...");
        Map<String, Object> params = new HashMap<String, Object>();
        HttpEngine.getInstance(getActivity().getApplicationContext()).request("my/info/signup.json", params, String.class, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                // The server returns plain text that is appended to the toast. A response of "5"
                // shows "签到＋5". The profile is then fetched again so the header reflects the
                // change.
                String msg = (String) response;
                if (isRun) {
                    ToastUtil.getSignToastMeg(getActivity().getApplicationContext(), "签到＋"+msg);
                    loadingNewsInfo();
                }
                alertView.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (isRun) {
                    ToastUtil.getResponseErrorMsg(getActivity().getApplicationContext(), error);
                }
                alertView.dismiss();
            }
        });
    }

    @OnClick(R.id.llEatSomethingLayout)
    public void setLlEatSomethingLayoutOnClick() {
        // This row is a placeholder and only shows a coming-soon toast.
        ToastUtil.getToastMeg(getActivity().getApplicationContext(), "敬请期待");
    }

    @OnClick(R.id.llMyShareLayout)
    public void setLlMyShareLayoutOnClick() {
        Intent intent = new Intent(getActivity().getApplicationContext(), MyShareActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.llMyCollection)
    public void setLlMyCollectionOnClick() {
        Intent intent = new Intent(getActivity().getApplicationContext(), MyCollectActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.llScanLayout)
    public void setLlScanLayoutOnClick() {
        Intent intent = new Intent(getActivity().getApplicationContext(), CaptureActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.llZhifuCheatsLayout)
    public void setLlZhifuCheatsLayoutOnClick() {
        Intent intent = new Intent(getActivity().getApplicationContext(), CommonWebActivity.class);
        intent.putExtra("intent_key_url", "http://app-host.example/shop/rules/index.html");
        startActivity(intent);
    }

    @OnClick(R.id.llFeedbackLayout)
    public void setLlFeedbackLayoutOnClick() {
        Intent intent = new Intent(getActivity().getApplicationContext(), SendSuggestActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.llInviteFriendLayout)
    public void setLlInviteFriendLayoutOnClick() {
        Intent intent = new Intent(getActivity().getApplicationContext(), CommonWebActivity.class);
        intent.putExtra("intent_key_url", HttpConstant.INVITE_FRIEND);
        startActivity(intent);
    }

    @OnClick(R.id.llAboutOutLayout)
    public void setLlAboutOutLayoutOnClick() {
        Intent intent = new Intent(getActivity().getApplicationContext(), AboutOutActivity.class);
        startActivity(intent);
    }

    /**
     * Fetches the current user with no parameters and parses the response as an AppUser. On
     * success it redraws the header, then copies the new AppUser into the stored login so the next
     * onCreateView draws this version. That write-back expects a stored login to exist.
     */
    private void loadingNewsInfo() {
        Map<String, Object> params = new HashMap<String, Object>();
        HttpEngine.getInstance(getActivity().getApplicationContext()).request("my/info/getCurrentUserInfo.json", params, AppUser.class, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                if (isRun) {
                    appUser = (AppUser) response;
                    setContainerData(appUser);
                    UserVo loginUser = UserInfoPreference.getLoginUser(mContext);
                    loginUser.setAppUser(appUser);
                    UserInfoPreference.saveUser(mContext, loginUser);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors are shown only while the view lives. The header keeps whatever was drawn
                // before.
                if (isRun) {
                    ToastUtil.getResponseErrorMsg(getActivity().getApplicationContext(), error);
                }
            }
        });
    }

    /**
     * Fills every header field from the given user. The isRun guard skips all of it once the view
     * is destroyed.
     */
    private void setContainerData(AppUser appUser) {
        if (isRun) {
            ImageUtil.loadImageToSmall(mContext, appUser.getImagePath(), ivUserPhoto);
            tvUserName.setText(appUser.getNickName());
            // Only a sex value of "1" (any case) shows the male icon; every other non-null value
            // shows the female icon.
            if (appUser.getSex().equalsIgnoreCase("1")) {
                ivUserSex.setImageResource(R.mipmap.icon_my_sex_man);
            } else {
                ivUserSex.setImageResource(R.mipmap.icon_my_sex_woman);
            }
            tvUserSign.setText(appUser.getSignature());
            // The level line is the localized prefix, one space, then the level name.
            tvLevel.setText(mContext.getResources().getString(R.string.my_user_level_prefix) + " " + appUser.getLevelName());
            tvFollowerCount.setText(String.valueOf(appUser.getFollowerCount()));
            tvFansCount.setText(String.valueOf(appUser.getFansCount()));
            tvShareCount.setText(String.valueOf(appUser.getShareCount()));
            tvAntCoin.setText(String.valueOf(appUser.getAntCoin()));
            // The order dot follows the "key_new_order" preference, which defaults to false and so
            // hides the dot. Tapping the order row sets it back to false.
            boolean isNew = (boolean) SharedPreferencesUtil.get(getActivity().getApplicationContext(), "key_new_order", false);
            if(isNew){
                ivOrderPoint.setVisibility(View.VISIBLE);
            }else{
                ivOrderPoint.setVisibility(View.GONE);
            }
            // Every header redraw ends by refreshing the coupon state, so the coupon dot is
            // recomputed as often as the profile loads.
            getCouponData();
        }
    }

    //优惠券的获取数据
    private void getCouponData() {
        // The counter is reset and then pre-incremented, so this request always asks for page 1.
        currentPagerNumber = 0;
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("pageNo", ++currentPagerNumber);
        HttpEngine.getInstance(getActivity().getApplicationContext()).requestShop("coupon/getCouponList.json", params, ShopCouponVo.class, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                shopCouponVo = (ShopCouponVo) response;
                shopcouponItem = shopCouponVo.getContent();
                Log.e("shopcouponItem", "" + shopcouponItem.size());
                // Each item overwrites the dot and the "key_red" preference, so only the last item
                // decides the result. Items [received, not received] leave the dot visible and
                // key_red true. An empty list changes neither. A RefreshEvent is posted once per
                // item.
                for (int i = 0; i < shopcouponItem.size(); i++) {
                    if (shopcouponItem.get(i).isReceived() == true) {
                        imgview.setVisibility(View.GONE);
                        SharedPreferencesUtil.save(context, "key_red", false);
                        EventBus.getDefault().post(new RefreshEvent());
                    } else {
                        imgview.setVisibility(View.VISIBLE);
                        SharedPreferencesUtil.save(context, "key_red", true);
                        EventBus.getDefault().post(new RefreshEvent());
                    }

                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (isRun) {
                    ToastUtil.getResponseErrorMsg(getActivity().getApplicationContext(), error);
                }
                LogUtils.e(error);
            }
        });
    }

    /**
     * Requests the next order page: the shared counter plus one, 10 per page, action type 0. The
     * loop leaves only the last order of the page in shopMyOrderItemVo.
     */
    private void getOrderData() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("pageNo", ++currentPagerNumber);
        params.put("pageSize", 10);
        params.put("actionType", 0);
        HttpEngine.getInstance(getActivity().getApplicationContext()).requestShop("order/getMyOrderList.json", params, ShopMyOrderVo.class, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                ShopMyOrderVo shopMyOrderVo = (ShopMyOrderVo) response;
                if (!ShopVoUtil.isNull(shopMyOrderVo)) {
                    for (int i = 0; i < shopMyOrderVo.getContent().size(); i++) {
                        shopMyOrderItemVo = shopMyOrderVo.getContent().get(i);
                    }
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (isRun) {
                    ToastUtil.getResponseErrorMsg(getActivity().getApplicationContext(), error);
                }
                // A failed request resets the counter, so the next call starts again from page 1.
                currentPagerNumber = 0;
                LogUtils.e(error);
            }
        });
    }

    /**
     * Shows the order dot when the local order table returns at least one row. A null or empty
     * result hides it.
     */
    private void changePintShowOrHide() {
        List<OrderModel> orderModelList = orderDao.findAllList();
        LogUtils.i(orderModelList);
        if (orderModelList != null && !orderModelList.isEmpty() && orderModelList.size() != 0) {
            ivOrderPoint.setVisibility(View.VISIBLE);
        } else {
            ivOrderPoint.setVisibility(View.GONE);
        }
    }
}
