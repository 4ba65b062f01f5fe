/*
 * Shows the shop home page as a paged vertical list with pull-to-refresh and load-at-end, a
 * message badge, and floating shortcut buttons. onCreateView binds views, registers with EventBus,
 * sets up the list and starts the first fetch through the inner OnRefreshListener. That listener
 * requests page 1 of the home list and rebuilds the adapter, or appends the next page when
 * scrolling stops on the last item. Resume, refresh, pay-list and push-change events all reload
 * page 1, and resume and push changes also recompute the badge from stored push records.
 * ShopMainListAdapterListenter turns list clicks into screen launches, and isRun stops late
 * network callbacks from acting after the view is destroyed.
 */
package com.garritia.youchi.fragment.shop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Scroller;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.apkfuns.logutils.LogUtils;
import com.google.gson.Gson;
import com.garritia.youchi.R;
import com.garritia.youchi.activity.LoginActivity;
import com.garritia.youchi.activity.base.BaseShareFragmentFragment;
import com.garritia.youchi.activity.common.web.CommonWebActivity;
import com.garritia.youchi.activity.message.MessageActivity;
import com.garritia.youchi.activity.my.AboutOutActivity;
import com.garritia.youchi.activity.shop.balance.BalanceActivity;
import com.garritia.youchi.activity.shop.car.ShopCarActivity;
import com.garritia.youchi.activity.shop.category.ShopCategoryByIdActivity;
import com.garritia.youchi.activity.shop.category.ShopClass2Activity;
import com.garritia.youchi.activity.shop.coupon.CouponListActivity;
import com.garritia.youchi.activity.shop.credit.CreditExchangeActivity;
import com.garritia.youchi.activity.shop.details.ShopProductDetails2Activity;
import com.garritia.youchi.activity.shop.group.NearGroupActivity;
import com.garritia.youchi.activity.shop.group.ShopGroupDetailsActivity;
import com.garritia.youchi.activity.shop.product.AllShopProductActivity;
import com.garritia.youchi.activity.shop.search.SearchProductRequestActivity;
import com.garritia.youchi.activity.zxing.activity.CaptureActivity;
import com.garritia.youchi.adapter.recyclerView.shop.main.ShopMainListAdapter;
import com.garritia.youchi.db.dao.PushDao;
import com.garritia.youchi.db.model.PushModel;
import com.garritia.youchi.preferences.UserInfoPreference;
import com.garritia.youchi.ui.swiperefreshload.SwipeRefreshAndLoadLayout;
import com.garritia.youchi.utils.DimensionUtil;
import com.garritia.youchi.utils.ScreenUtil;
import com.garritia.youchi.utils.SwipeRefreshUtil;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.vo.UserVo;
import com.garritia.youchi.vo.event.PushDataChangeEvent;
import com.garritia.youchi.vo.event.RefreshEvent;
import com.garritia.youchi.vo.event.ShowMyPayListEvent;
import com.garritia.youchi.vo.shop.ShopMainItemMoreOperateVo;
import com.garritia.youchi.vo.shop.ShopMainItemVo;
import com.garritia.youchi.vo.shop.ShopMainListVo;
import com.garritia.youchi.vo.shop.group.GroupBuyQRCode;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.utils.Log;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.garritia.youchi.constants.VoParamConstant;

public class Shop2Fragment extends BaseShareFragmentFragment {
    @Bind(R.id.rvList)
    RecyclerView rvList;
    @Bind(R.id.srlContainer)
    SwipeRefreshAndLoadLayout srlContainer;
    @Bind(R.id.llFloatButton)
    LinearLayout llFloatButton;
    /**
     * Shown when either the notice or the comment push list has records, and hidden only when both
     * are null or empty.
     */
    @Bind(R.id.messagered)
    ImageView messagered;

    private GestureDetector detector;
    private ShopMainListAdapter shopMainListAdapter;
    /**
     * A single instance is created in onCreateView, and it holds the page counter. onResume and
     * the event handlers call into it, so they rely on onCreateView having run first.
     */
    private OnRefreshListener onRefreshListener;
    private PushDao pushDao;
    /**
     * Holds the most recent response. After a refresh it is the list the adapter shows, with a
     * search row added at the front. After a load it holds only the newest page, and onLoad reads
     * its page info to decide whether more pages exist.
     */
    private ShopMainListVo shopMainListVo;
    /**
     * Set to false in onDestroyView. Every network callback checks it before touching views, the
     * adapter or getActivity().
     */
    private boolean isRun=true;
    private static final int SCROLLED_Y=20;
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's view is attached by the fragment manager
        // from the returned value.
        View view = inflater.inflate(R.layout.fragment_main_shop_container2, container, false);
        ButterKnife.bind(this, view);
        // Registration is paired with the unregister call in onDestroyView. Without that call,
        // events would keep reaching a fragment whose views have been unbound.
        EventBus.getDefault().register(this);
        pushDao = new PushDao(getActivity());
        // Must run after ButterKnife.bind, because it sets the visibility of the bound badge.
        changePintShowOrHide();
        // Declared final because the scroll listener below captures it to find the last visible
        // position.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(layoutManager);
        rvList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every item gets a bottom gap of 5 units, converted by DimensionUtil.dp2px. The
                // top and sides get nothing.
                int marginPx = DimensionUtil.dp2px(getActivity(), 5);
                outRect.set(0, 0, 0, marginPx);
            }
        });
        int dip = DimensionUtil.dp2px(getActivity().getApplicationContext(), 90);
        int width = ScreenUtil.getScreenWidth(getActivity().getApplicationContext());
        try {
            final int goDistance = width - dip;
            int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
            int firstTop = layoutManager.findViewByPosition(firstVisiblePosition).getTop();
            if (firstTop == 0 && firstVisiblePosition == 0) {
            }
            Scroller scroller = new Scroller(getActivity().getApplicationContext());
            int currY = scroller.getCurrY();
            //第一个可见条目的距离
            View childAt = rvList.getChildAt(0);
            int firstItemPosition = layoutManager.findFirstVisibleItemPosition();
            int itemHeight = childAt.getHeight();
            int bottom = layoutManager.getDecoratedBottom(childAt);
            int ydistance = (firstItemPosition + 1) * itemHeight - bottom;
            int i1 = layoutManager.findFirstCompletelyVisibleItemPosition();

        } catch (Exception e) {

        }
        Animation animation = new TranslateAnimation(0, 0, 0, 100);
        animation.setDuration(2000);
//表示循环
        animation.setInterpolator(getActivity().getApplicationContext(), android.R.anim.cycle_interpolator);
        animation.setFillAfter(true);
        // Receives the application context, which it later passes to each new adapter it creates.
        onRefreshListener = new
                OnRefreshListener(getActivity().getApplicationContext(),
                srlContainer, rvList);
        //手动执行刷新
        onRefreshListener.onRefresh();

        srlContainer.setProgressBarBottomDistance(-(int) getResources().getDimension(R.dimen.nav_bottom_height));
        srlContainer.setOnRefreshListener(onRefreshListener);
        SwipeRefreshUtil.downBasisConfiguration(srlContainer);
        // Auto-loading runs only when a scroll settles. For example, with 12 items the condition
        // needs the last visible position to be 11. With no items, -1 >= -1 also passes, and
        // onLoad's own checks then do nothing because there is no adapter yet.
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                    if (lastVisiblePosition >= layoutManager.getItemCount() - 1) {
                        System.out.println("====自动加载");
                        // onLoad ignores the call while a load is running, so repeated idle states
                        // cannot start duplicate page requests.
                        onRefreshListener.onLoad();
                    }
                }
            }
        });
        return view;
    }


    private int getScrolledDistance() {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) rvList.getLayoutManager();
        //第一个可见条目的距离
        View childAt = rvList.getChildAt(0);
        int firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
        int itemHeight = childAt.getHeight();
        int bottom = linearLayoutManager.getDecoratedBottom(childAt);
        int ydistance = (firstItemPosition + 1) * itemHeight - bottom;
        return ydistance;
    }

    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event);
    }

    /**
     * Each of these handlers reloads from page 1. EventBus calls methods named onEventMainThread
     * on the main thread, so they may update views directly.
     */
    public void onEventMainThread(ShowMyPayListEvent showMyPayListEvent) {
        onRefreshListener.onRefresh();
    }

    public void onEventMainThread(RefreshEvent refreshEvent) {
        onRefreshListener.onRefresh();
    }

    /**
     * Reloads the list and then recomputes the badge from the notice and comment records held by
     * PushDao.
     */
    public void onEventMainThread(PushDataChangeEvent pushDataChangeEvent) {
        onRefreshListener.onRefresh();
        Log.d("PushDataChangeEvent", "收到了");
        PushDao pushDao = new PushDao(getActivity().getApplicationContext());
        // Each list is fetched by its module constant. Either list may come back null, and the
        // checks below treat null the same as empty.
        List<PushModel> noticeList = pushDao.findList(VoParamConstant.PUSH_MOUDLE_NOTICE);
        List<PushModel> commentList = pushDao.findList(VoParamConstant.PUSH_MOUDLE_COMMENT);
        // The first check decides visibility from notices alone, and the second check may then
        // override that result.
        if (noticeList != null && !noticeList.isEmpty()) {

            messagered.setVisibility(View.VISIBLE);
        } else {
            messagered.setVisibility(View.GONE);
        }
        // The else-if keeps the badge visible when the notice list has items. It is hidden only
        // when both lists are null or empty.
        if (commentList != null && !commentList.isEmpty()) {

            messagered.setVisibility(View.VISIBLE);
        } else if (noticeList == null || noticeList.isEmpty()) {

            messagered.setVisibility(View.GONE);
        }
    }

    /**
     * The page-start call is paired with onPageEnd in onPause. Every resume reloads page 1 and
     * refreshes the badge, because pushes may have arrived while the fragment was away.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("Shop2Fragment"); //统计页面
        onRefreshListener.onRefresh();
        changePintShowOrHide();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("Shop2Fragment");
    }

    /**
     * Unbinding nulls the bound views, and clearing isRun makes any response still on its way skip
     * its work instead of touching those views or a detached activity.
     */
    @Override
    public void onDestroyView() {
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        isRun=false;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Requires both a stored user and its app user before opening messages. The floating buttons
     * below check only that the user is non-null.
     */
    @OnClick(R.id.ibMessage)
    public void ibMessageOnClick() {
        UserVo userVo = UserInfoPreference.getLoginUser(getActivity().getApplicationContext());
        if (null != userVo && null != userVo.getAppUser()) {
            Intent intent = new Intent(getActivity().getApplicationContext(), MessageActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity().getApplicationContext(), LoginActivity.class);
            startActivity(intent);

        }
    }

    /**
     * Uses the same two-list rule as the push-change handler. For example, with no notices and one
     * comment, the first check hides the badge and the second shows it again.
     */
    private void changePintShowOrHide() {
        PushDao pushDao = new PushDao(getActivity().getApplicationContext());
        List<PushModel> noticeList = pushDao.findList(VoParamConstant.PUSH_MOUDLE_NOTICE);
        List<PushModel> commentList = pushDao.findList(VoParamConstant.PUSH_MOUDLE_COMMENT);
        if (noticeList != null && !noticeList.isEmpty()) {

            messagered.setVisibility(View.VISIBLE);
        } else {
            messagered.setVisibility(View.GONE);
        }
        if (commentList != null && !commentList.isEmpty()) {

            messagered.setVisibility(View.VISIBLE);
        } else if (noticeList == null || noticeList.isEmpty()) {

            messagered.setVisibility(View.GONE);
        }
    }

    /**
     * Passed to startActivityForResult and matched in onActivityResult to recognise the scanner's
     * result.
     */
    private static final int REQUEST_CODE_FOR_SCANNER = 2332;

    /**
     * Opens the scanner for logged-in users and sends anyone else to the login screen.
     */
    @OnClick(R.id.ivShoppingCart)
    public void ivShoppingCartOnClick() {

        //进入团扫码团购的二维码
        //开启扫码活动
        if (UserInfoPreference.getLoginUser(getActivity()) == null) {
            //未登录
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
        } else {

            Intent intent = new Intent(getActivity().getBaseContext(),
                    CaptureActivity.class);
            // Started from the fragment, so the result comes back to this fragment's
            // onActivityResult with the same request code.
            startActivityForResult(intent, REQUEST_CODE_FOR_SCANNER);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that are cancelled or otherwise not OK are ignored for every request code.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case REQUEST_CODE_FOR_SCANNER:
                    Bundle extras = data.getExtras();
                    // The scanned text arrives in the extra named intent_key_scaner_result.
                    String scanResult = extras.getString("intent_key_scaner_result");
                    try {
                        // Gson returns null for null or empty text, which leads to the not-a-group
                        // toast. Malformed JSON throws, and the catch below shows the same toast.
                        GroupBuyQRCode groupBuyQRCode = new Gson().fromJson(scanResult, GroupBuyQRCode.class);
                        if (groupBuyQRCode == null) {
                            Toast.makeText(getActivity().getApplicationContext(), "此二维码并非团拼二维码", Toast.LENGTH_SHORT).show();
                        } else {
                            // Only type 9 opens anything. Its action value is passed to the group
                            // details screen as the group id, and any other type is silently
                            // ignored.
                            switch (groupBuyQRCode.getType()) {
                                case 9://团拼二维码
                                    //动作是团拼id
                                    int groupBuyId = groupBuyQRCode.getAction();
                                    Intent intent = new Intent(getActivity().getApplicationContext(), ShopGroupDetailsActivity.class);
                                    //intent传入group的Id
                                    intent.putExtra("intent_group_id", groupBuyId);
                                    // Passes the details screen's own INTENT_ISWRITEADRESS
                                    // constant back to it as an extra.
                                    intent.putExtra("intent_iswriteadress", ShopGroupDetailsActivity.INTENT_ISWRITEADRESS);
                                    startActivity(intent);
                                    break;
                            }
                        }
                    } catch (Exception e) {
                        Toast.makeText(getActivity().getApplicationContext(), "此二维码并非团拼二维码", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    }

    /**
     * Logged-out users go to login instead of the target screen. The same gate applies to
     * ivFloatCarOnClick.
     */
    @OnClick(R.id.ivFloatPhoto)
    public void ivFloatPhotoOnClick() {
        if (UserInfoPreference.getLoginUser(getActivity()) == null) {
            //未登录
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity().getApplicationContext(), AboutOutActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.ivFloatCar)
    public void ivFloatCarOnClick() {
        if (UserInfoPreference.getLoginUser(getActivity()) == null) {
            //未登录
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity().getApplicationContext(), ShopCarActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Category and search open without any login check.
     */
    @OnClick(R.id.ivFloatClass)
    public void ivFloatClassOnClick() {
        Intent intent = new Intent(getActivity().getApplicationContext(), ShopClass2Activity.class);
        startActivity(intent);
    }

    @OnClick(R.id.ivFloatSearch)
    public void ivFloatSearchOnClick() {
        Intent intent = new Intent(getActivity().getApplicationContext(), SearchProductRequestActivity.class);
        startActivity(intent);
    }


    /**
     * Serves both the pull-down refresh and the load-more callback. currentPagerNumber is the last
     * page requested: a refresh resets it to 1, each load adds one, and each failure puts it back.
     */
    private class OnRefreshListener implements
            SwipeRefreshAndLoadLayout.OnLoadListener,
            SwipeRefreshAndLoadLayout.OnRefreshListener {
        private SwipeRefreshAndLoadLayout srlContainer;
        private RecyclerView rvList;
        /**
         * Starts at 0, so the first refresh requests page 1. For example: refresh gives 1, a load
         * gives 2, and a failed load returns it to 1.
         */
        private int currentPagerNumber = 0;
        private Context context;


        public OnRefreshListener(Context context, SwipeRefreshAndLoadLayout srlContainer, RecyclerView
                rvList) {
            this.srlContainer = srlContainer;
            this.rvList = rvList;
            this.context = context;

        }

        @Override
        public void onRefresh() {
            // The spinner is turned on before the request and turned off again in both the success
            // and error callbacks.
            srlContainer.setRefreshing(true);
            // Saved so that a failed refresh keeps paging where it was. For example, if the
            // counter is 3 and the refresh fails, it returns to 3 and the next load asks for page
            // 4.
            final int previousPagerNumber = currentPagerNumber;
            currentPagerNumber = 0;
            Map<String, Object> params = new HashMap<>();
            // Pre-increment after the reset, so the request always asks for page 1.
            params.put("pageNo", ++currentPagerNumber);
            params.put("version", "和尚是傻逼居然和王小明搞基 ");
            HttpEngine.getInstance(getActivity().getApplicationContext())
                    .requestShop("home/getHomeList.json", params, ShopMainListVo.class, new Response.Listener<ShopMainListVo>() {

                        @Override
                        public void onResponse(ShopMainListVo shopMainListVo) {
                             if(isRun) {
                                 Shop2Fragment.this.shopMainListVo = shopMainListVo;


                                 // Adds a search-row item at index 0 so the adapter draws the
                                 // search entry first. This is skipped when the response or its
                                 // content is null.
                                 if (shopMainListVo != null && shopMainListVo.getContent() != null) {
                                     ShopMainItemVo shopMainItemVo = new ShopMainItemVo();
                                     shopMainItemVo.setStyleType(VoParamConstant.SHOP_TYPE_SEACHER);
                                     Shop2Fragment.this.shopMainListVo.getContent().add(0, shopMainItemVo);
                                 }
                                 srlContainer.setRefreshing(false);
                                 // The old adapter's list is emptied and redrawn before it is
                                 // replaced. Each refresh then builds a new adapter and click
                                 // listener from the new response.
                                 if (shopMainListAdapter != null && shopMainListAdapter.getList() != null) {
                                     shopMainListAdapter.getList().clear();

                                     shopMainListAdapter.notifyDataSetChanged();
                                 }
                                 shopMainListAdapter = new ShopMainListAdapter(context, Shop2Fragment.this.shopMainListVo);
                                 shopMainListAdapter.setOnItemClickListener(new ShopMainListAdapterListenter());
                                 rvList.setAdapter(shopMainListAdapter);
                             }
                        }
                    }, new Response.ErrorListener() {

                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                            if(isRun) {
                                ToastUtil.getResponseErrorMsg(getActivity().getApplicationContext(), volleyError);
                                srlContainer.setRefreshing(false);
                                LogUtils.e(volleyError);
                                // Restores the counter saved before the reset.
                                currentPagerNumber = previousPagerNumber;
                            }
                        }
                    });
        }


        @Override
        public void onLoad() {
            // Returns while a load is in progress, so only one next-page request runs at a time.
            if (srlContainer.isLoading()) {
                return;
            }
            // Nothing is loaded until a successful refresh has created the adapter.
            if (shopMainListAdapter != null && shopMainListAdapter.getList() != null) {
                // Reads the last-page flag from the most recent response, which is either the
                // refresh result or the newest loaded page.
                if (shopMainListVo.getPageInfo().isLastPage()) {
                    ToastUtil.getToastMeg(getActivity().getApplicationContext(), R.string.data_not_new);
                } else {
                    Map<String, Object> params = new HashMap<>();
                    // The counter advances before the request, and the error callback undoes it.
                    params.put("pageNo", ++currentPagerNumber);
                    srlContainer.setLoading(true);
                    HttpEngine.getInstance(getActivity().getApplicationContext())
                            .requestShop("home/getHomeList.json", params, ShopMainListVo.class, new Response.Listener<ShopMainListVo>() {

                                @Override
                                public void onResponse(ShopMainListVo nextPageVo) {
                                    if(isRun) {
                                        srlContainer.setLoading(false);
                                        // Replaced by the new page so that the next onLoad checks
                                        // this page's last-page flag. The page is then passed to
                                        // the adapter through addVo.
                                        shopMainListVo = nextPageVo;
                                        shopMainListAdapter.addVo(shopMainListVo);
                                    }
                                }
                            }, new Response.ErrorListener() {

                                @Override
                                public void onErrorResponse(VolleyError volleyError) {
                                    if(isRun) {
                                        ToastUtil.getResponseErrorMsg(getActivity().getApplicationContext(),
                                                volleyError);
                                        // Undoes the increment, so the next attempt asks for the
                                        // same page again.
                                        currentPagerNumber--;
                                        srlContainer.setLoading(false);
                                    }
                                }
                            });
                }
            }
        }


    }


    /**
     * 点击监听器
     */
    private class ShopMainListAdapterListenter implements ShopMainListAdapter.OnItemClickListener {
        /**
         * Taken when the listener is built during a refresh response, which is guarded by isRun.
         * Only moreOperateItemClick uses it.
         */
        private Context context = getActivity().getApplicationContext();


        /**
         * Chooses the target screen from originalType. An unmatched type leaves the intent without
         * a target, and the startActivity below sits in a catch that discards any exception.
         */
        @Override
        public void image1ItemClick(final int originalType, final String originalAction) {
            Intent intent = new Intent();
            Context applicationContext = getActivity().getApplicationContext();
            switch (originalType) {
                case VoParamConstant.SHOP_ORIGINA_TYPE_URL://网址跳转
                    intent.setClass(applicationContext, CommonWebActivity.class);
                    intent.putExtra("intent_key_url", originalAction);
                    break;
                case VoParamConstant.SHOP_ORIGINA_TYPE_SHOP://商品详情


                    try {
                        intent.setClass(applicationContext, ShopProductDetails2Activity.class);

                        // Product ids must be numeric. For example, "12a" throws
                        // NumberFormatException, which shows the feedback toast and returns
                        // without opening anything.
                        intent.putExtra("intent_product_id", Integer.valueOf(originalAction));
                    } catch (NumberFormatException e) {
                        ToastUtil.getToastMeg(getActivity(), "服务器数据问题,"
                                + " 请反馈给客服");
                        return;
                    }
                    break;
                case VoParamConstant.SHOP_ORIGINA_TYPE_SEARCH://搜索界面

                    intent.setClass(applicationContext, SearchProductRequestActivity.class);
                    break;
                case VoParamConstant.SHOP_ORIGINA_TYPE_CLASS://二级分类

                    intent.setClass(applicationContext, ShopCategoryByIdActivity.class);

                    intent.putExtra("intent_type", "key_intent_type_sub_category");
                    // This call is not wrapped like the product id parse, so a non-numeric
                    // category action throws NumberFormatException out of this method.
                    intent.putExtra("intent_category_id", Integer.valueOf(originalAction));
                    break;

            }
            try {
                startActivity(intent);
            } catch (Exception e) {

            }
        }

        /**
         * Banner点击事件
         */
        @Override
        public void bannerItemClick(int id, int originalType, String originalAction) {
            // The banner id is not used. Banners follow the same type-to-screen mapping as image
            // items.
            image1ItemClick(originalType, originalAction);
        }

        /**
         * 分类点击事件
         */
        @Override
        public void moreOperateItemClick(ShopMainItemMoreOperateVo vo) {
            // Maps channel ids 1 to 6 to screens. Channel 2 opens without a login check, and the
            // other five send logged-out users to login.
            Intent intent = new Intent();
            UserVo loginUser = UserInfoPreference.getLoginUser(getActivity().getApplicationContext());
            switch (vo.getChannelId()) {
                case 5://全部商品
                    if (loginUser != null) {
                        intent.setClass(context, AllShopProductActivity.class);
                    } else {
                        intent.setClass(context, LoginActivity.class);
                    }
                    break;
                case 6://附近团购
                    if (loginUser != null) {
                        intent.setClass(context, NearGroupActivity.class);
                    } else {
                        intent.setClass(context, LoginActivity.class);
                    }
                    break;
                case 1://优惠券
                    if (loginUser != null) {
                        intent.setClass(context, CouponListActivity.class);
                    } else {
                        intent.setClass(context, LoginActivity.class);
                    }
                    break;
                case 2://分类专区
                    intent.setClass(context, ShopClass2Activity.class);
                    break;
                case 3://积分兑换
                    if (loginUser != null) {
                        intent.setClass(context, CreditExchangeActivity.class);
                    } else {
                        intent.setClass(context, LoginActivity.class);
                    }
                    break;
                case 4://余额
                    if (loginUser != null) {
                        intent.setClass(context, BalanceActivity.class);
                    } else {
                        intent.setClass(context, LoginActivity.class);
                    }
                    break;


            }
            startActivity(intent);
        }

        @Override
        public void searchItemClick() {
            Intent intent = new Intent(getActivity().getApplicationContext(), SearchProductRequestActivity.class);
            startActivity(intent);
        }


    }
}
