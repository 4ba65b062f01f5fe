/*
 * Runs the main screen: a pager of four fragments (shop, find, foodie home, my) under a bottom tab
 * bar, plus a camera tab that opens another activity instead of a page. Tab clicks and pager
 * swipes both end in the same tab handlers, which move the pager, post that page's load event over
 * EventBus and highlight the tab through changeBottomTagState. onCreate binds the views first,
 * then sets up Umeng update, analytics and push, builds the pager, selects the shop tab and starts
 * a coupon request. Events posted elsewhere switch tabs, hide the tab bar or toggle the
 * ivMainMyPoint indicator. A static flag with a delayed message makes back exit only on a second
 * press within two seconds.
 */
package com.garritia.youchi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.apkfuns.logutils.LogUtils;
import com.garritia.youchi.R;
import com.garritia.youchi.activity.base.BaseActivity;
import com.garritia.youchi.activity.send.randomphoto.SendPhotoActivity;
import com.garritia.youchi.adapter.viewpager.BaseFragmentAdapter;
import com.garritia.youchi.constants.AppConstant;
import com.garritia.youchi.fragment.FoodieHome.MainFoodieHomeFragment;
import com.garritia.youchi.fragment.find.MainFindFragment;
import com.garritia.youchi.fragment.my.MainMyContainerFragment;
import com.garritia.youchi.fragment.shop.Shop2Fragment;
import com.garritia.youchi.preferences.UserInfoPreference;
import com.garritia.youchi.push.UMengPushiSever;
import com.garritia.youchi.ui.viewpager.MainViewPager;
import com.garritia.youchi.utils.SharedPreferencesUtil;
import com.garritia.youchi.utils.ShopVoUtil;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.vo.UserVo;
import com.garritia.youchi.vo.event.LoginStateEvent;
import com.garritia.youchi.vo.event.MainFindLoadEvent;
import com.garritia.youchi.vo.event.MainFoodieHomeLoadEvent;
import com.garritia.youchi.vo.event.MainMyLoadEvent;
import com.garritia.youchi.vo.event.MainShopLoadEvent;
import com.garritia.youchi.vo.event.OrderDataChangeEvent;
import com.garritia.youchi.vo.event.ShowOrHideTabbar;
import com.garritia.youchi.vo.event.ShowShopEvent;
import com.garritia.youchi.vo.shop.ShopCouponVo;
import com.garritia.youchi.vo.shop.ShopMyOrderItemVo;
import com.garritia.youchi.vo.shop.ShopMyOrderVo;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.common.message.Log;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengRegistrar;
import com.umeng.update.UmengUpdateAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("deprecation")
public class MainActivity extends BaseActivity {

    @Bind(R.id.vpContent)
    MainViewPager vpContent;
    @Bind(R.id.llTagLayout)
    LinearLayout llTagLayout;
    @Bind(R.id.llShopTag)
    LinearLayout llShopTag;
    @Bind(R.id.llFindTag)
    LinearLayout llFindTag;
    @Bind(R.id.llCameraTag)
    LinearLayout llCameraTag;
    @Bind(R.id.llFoodieHomeTag)
    LinearLayout llFoodieHomeTag;
    @Bind(R.id.llMyTag)
    LinearLayout llMyTag;
    @Bind(R.id.ivMainMyPoint)
    ImageView ivMainMyPoint;
    // 是否平滑滑动
    private boolean smoothScroll = false;
    /**
     * The list order fixes the page positions (0 shop, 1 find, 2 foodie home, 3 my), and the
     * setCurrentItem indices and the onPageSelected cases depend on it.
     */
    private List<Fragment> contenFragmentList;
    private BaseFragmentAdapter baseFragmentAdapter;
    /**
     * Page counter shared by getCouponData and getOrderData; each request pre-increments it before
     * sending it as pageNo.
     */
    private int currentPagerNumber = 0;
    private int currentPagerIndex;
    // 优惠劵与订单
    private ShopCouponVo shopCouponVo;
    private ShopMyOrderVo shopMyOrderVo;
    private ShopMyOrderItemVo shopMyOrderItemVo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must run after setContentView and before any @Bind field is touched, because the fields
        // are null until then.
        ButterKnife.bind(this);
        // Registering enables the onEventMainThread handlers below; onDestroy undoes it.
        EventBus.getDefault().register(this);

        // 友盟
        UmengUpdateAgent.update(this);
        MobclickAgent.updateOnlineConfig(this);
        AnalyticsConfig.enableEncrypt(true);
        // 推送
        PushAgent mPushAgent = PushAgent.getInstance(getApplicationContext());
        mPushAgent.setDebugMode(true);
        // The callback only logs the registration id once the SDK reports it; setDebugMode(true)
        // turns on the push SDK's debug logging.
        mPushAgent.enable(new IUmengRegisterCallback() {
            @Override
            public void onRegistered(final String registrationId) {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        // 输出注册码，便于测试
                        Log.d("device_token", registrationId);
                    }
                });
            }
        });
        String device_token = UmengRegistrar.getRegistrationId(getApplicationContext());
        Log.d("device_token", device_token);
        boolean enabled = mPushAgent.isEnabled();
        Log.d("enabled", enabled + "");
        // 设置推送消息处理服务
        mPushAgent.setPushIntentServiceClass(UMengPushiSever.class);

        // viewpage and tag
        contenFragmentList = new ArrayList<>();
        contenFragmentList.add(new Shop2Fragment());
        contenFragmentList.add(new MainFindFragment());
        contenFragmentList.add(new MainFoodieHomeFragment());
        contenFragmentList.add(new MainMyContainerFragment());

        // A limit of four covers the other three pages from any position, so every fragment stays
        // alive while switching tabs.
        vpContent.setOffscreenPageLimit(4);
        baseFragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), contenFragmentList);
        vpContent.setAdapter(baseFragmentAdapter);

        // Selects the shop tab before the page listener is attached, so this first selection runs
        // directly and not through onPageSelected.
        llShopTagOnClick();
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes go through the same handlers as clicks. The handler's setCurrentItem
                // targets the page already shown, which ViewPager skips, so this does not call
                // back into the listener.
                switch (position) {
                    case 0:
                        llShopTagOnClick();
                        break;
                    case 1:
                        llFindTagOnClick();
                        break;
                    case 2:
                        llFoodieHomeTagOnClick();
                        break;
                    case 3:
                        llMyTagOnClick();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The request is asynchronous, so shopCouponVo is set only when its response arrives.
        getCouponData();

        // The indicator is visible when the saved key_new_order flag is true or ShopVoUtil.isNull
        // reports the coupon data as present. The else branch is the exact complement, so for
        // example flag false with no coupon data gives GONE.
        boolean isNew = (boolean) SharedPreferencesUtil.get(getApplicationContext(), "key_new_order", false);
        if (isNew || !ShopVoUtil.isNull(shopCouponVo)) {
            ivMainMyPoint.setVisibility(View.VISIBLE);
        } else if (!isNew && ShopVoUtil.isNull(shopCouponVo)) {
            ivMainMyPoint.setVisibility(View.GONE);
        }

    }

    /**
     * EventBus calls this on the main thread. Unlike onCreate, only the key_new_order flag decides
     * visibility here; the coupon data is not consulted.
     */
    public void onEventMainThread(OrderDataChangeEvent orderDataChangeEvent) {
        boolean isNew = (boolean) SharedPreferencesUtil.get(getApplicationContext(), "key_new_order", false);
        if (isNew) {
            ivMainMyPoint.setVisibility(View.VISIBLE);
        } else {
            ivMainMyPoint.setVisibility(View.GONE);
        }

    }

    /**
     * Only a logout returns to the shop tab; a login event leaves the current tab as it is.
     */
    public void onEventMainThread(LoginStateEvent loginStateEvent) {
        if (!loginStateEvent.isLogin()) {
            llShopTagOnClick();
        }
    }

    public void onEventMainThread(ShowOrHideTabbar showOrHideTabbar) {
        if (showOrHideTabbar.isShowOrHide()) {
            llTagLayout.setVisibility(View.VISIBLE);
        } else {
            llTagLayout.setVisibility(View.GONE);
        }
    }


    public void onEventMainThread(ShowShopEvent showShopEvent) {
        llShopTagOnClick();
    }

    // 监听手机中的按钮
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        // Back is always consumed and never reaches super, so the activity finishes only through
        // exit(). onKillProcess is reported on every back press, including the first one that only
        // shows the toast.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            MobclickAgent.onKillProcess(this);
            exit();
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super stops EventBus from delivering events to, or holding on to,
        // the destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    /**
     * Shows page 0 without animation, posts MainShopLoadEvent so the shop page loads, and
     * highlights the tab. It is also called from onCreate, onPageSelected, and the login and
     * show-shop events.
     */
    @OnClick(R.id.llShopTag)
    public void llShopTagOnClick() {
        currentPagerIndex = 0;
        vpContent.setCurrentItem(0, smoothScroll);
        EventBus.getDefault().post(new MainShopLoadEvent());
        changeBottomTagState(R.id.llShopTag);
    }

    @OnClick(R.id.llFindTag)
    public void llFindTagOnClick() {
        currentPagerIndex = 1;
        vpContent.setCurrentItem(1, smoothScroll);
        EventBus.getDefault().post(new MainFindLoadEvent());
        changeBottomTagState(R.id.llFindTag);
    }

    /**
     * Changes neither page nor highlight: it opens LoginActivity when no user is saved, otherwise
     * SendPhotoActivity.
     */
    @OnClick(R.id.llCameraTag)
    public void llCameraTagOnClick() {
        if (UserInfoPreference.getLoginUser(getApplicationContext()) == null) {
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getApplicationContext(), SendPhotoActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Shows page 2, the foodie home fragment, and posts MainFoodieHomeLoadEvent.
     */
    @OnClick(R.id.llFoodieHomeTag)
    public void llFoodieHomeTagOnClick() {
        currentPagerIndex = 3;
        vpContent.setCurrentItem(2, smoothScroll);
        EventBus.getDefault().post(new MainFoodieHomeLoadEvent());
        changeBottomTagState(R.id.llFoodieHomeTag);
    }

    /**
     * When AppConstant.IS_TEST_LOCAL is true, the login check is skipped. Otherwise, with no saved
     * user it opens MyUnLoginActivity and leaves the pager and tab highlight as they were; with a
     * user it shows page 3 and posts MainMyLoadEvent.
     */
    @OnClick(R.id.llMyTag)
    public void llMyTagOnClick() {
        boolean isTestLocal = AppConstant.IS_TEST_LOCAL;
        if (!isTestLocal && UserInfoPreference.getLoginUser(getApplicationContext()) == null) {
            Intent intent = new Intent(getApplicationContext(), MyUnLoginActivity.class);
            startActivity(intent);
        } else {
            currentPagerIndex = 4;
            vpContent.setCurrentItem(3, smoothScroll);
            EventBus.getDefault().post(new MainMyLoadEvent());
            changeBottomTagState(R.id.llMyTag);
        }
    }


    /**
     * Sends a request only when a saved user with an app user exists; otherwise nothing is sent
     * and shopCouponVo keeps its value. On error it shows a toast and logs, and shopCouponVo is
     * again left unchanged.
     */
    private void getCouponData() {
        UserVo userVo = UserInfoPreference.getLoginUser(getApplicationContext());
        if (userVo != null && userVo.getAppUser() != null) {
            // 初始化页号
            currentPagerNumber = 0;
            Map<String, Object> params = new HashMap<>();
            // 页号
            params.put("pageNo", ++currentPagerNumber);
            HttpEngine.getInstance(getApplicationContext()).requestShop("coupon/getCouponList.json", params, ShopCouponVo.class,
                    new Response.Listener<ShopCouponVo>() {
                        @Override
                        public void onResponse(ShopCouponVo response) {
                            shopCouponVo = response;
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                            LogUtils.e(error);
                        }
                    });
        }
    }

    /**
     * Uses the same login guard as getCouponData but does not reset the shared counter. After
     * getCouponData has set it to 1, the first call here sends pageNo 2, the next sends 3, and so
     * on.
     */
    private void getOrderData() {
        UserVo userVo = UserInfoPreference.getLoginUser(getApplicationContext());
        if (userVo != null && userVo.getAppUser() != null) {

            Map<String, Object> params = new HashMap<>();
            // 页号
            params.put("pageNo", ++currentPagerNumber);
            // 每页记录数
            params.put("pageSize", 10);
            // 订单类型
            params.put("actionType", 0);
            HttpEngine.getInstance(getApplicationContext()).requestShop("order/getMyOrderList.json", params, ShopMyOrderVo.class,
                    new Response.Listener<ShopMyOrderVo>() {
                        @Override
                        public void onResponse(ShopMyOrderVo response) {
                            shopMyOrderVo = response;
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                            LogUtils.e(error);
                        }
                    });
        }
    }


    /**
     * Clears the selected state on the first two children of each of the four page tabs, then sets
     * it on the given tab's two, so at most one tab is highlighted. Each tab layout needs at least
     * two children. An id outside the four cases, such as llCameraTag, leaves every tab cleared.
     */
    private void changeBottomTagState(int id) {
        llShopTag.getChildAt(0).setSelected(false);
        llShopTag.getChildAt(1).setSelected(false);
        llFindTag.getChildAt(0).setSelected(false);
        llFindTag.getChildAt(1).setSelected(false);
        llFoodieHomeTag.getChildAt(0).setSelected(false);
        llFoodieHomeTag.getChildAt(1).setSelected(false);
        llMyTag.getChildAt(0).setSelected(false);
        llMyTag.getChildAt(1).setSelected(false);

        switch (id) {
            case R.id.llShopTag:
                llShopTag.getChildAt(0).setSelected(true);
                llShopTag.getChildAt(1).setSelected(true);
                break;
            case R.id.llFindTag:
                llFindTag.getChildAt(0).setSelected(true);
                llFindTag.getChildAt(1).setSelected(true);
                break;
            case R.id.llFoodieHomeTag:
                llFoodieHomeTag.getChildAt(0).setSelected(true);
                llFoodieHomeTag.getChildAt(1).setSelected(true);
                break;
            case R.id.llMyTag:
                llMyTag.getChildAt(0).setSelected(true);
                llMyTag.getChildAt(1).setSelected(true);
                break;
            default:
                break;
        }
    }


    /**
     * Handler and flag are static, so the two-press state is shared across instances; the delayed
     * message only resets isExit.
     */
    private static Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }

    };
    private static boolean isExit = false;

    /**
     * Example: the first back press sets isExit, shows the toast and schedules the reset 2000 ms
     * later. A second press inside that window finds isExit true and calls finish. After the
     * reset, the next press starts over.
     */
    private void exit() {
        if (!isExit) {
            isExit = true;
            ToastUtil.getToastMeg(getApplicationContext(), "再按一次后退键退出程序");
            mHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            finish();
        }
    }

}
