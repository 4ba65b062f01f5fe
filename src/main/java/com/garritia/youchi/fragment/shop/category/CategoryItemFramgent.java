/*
 * Shows a paged, vertical list of shop products whose source endpoint is chosen by a type string
 * in the fragment arguments. onCreateView reads the arguments, sets up the RecyclerView and swipe
 * container, and hands the endpoint and filters to the nested OnRefreshListener, which owns the
 * page counter, the latest response and the adapter. View creation, pull-to-refresh and every
 * ShopCollectEvent call onRefresh to reload from page one, while scrolling to the last item calls
 * onLoad to append the next page. Two static listener classes handle item clicks: opening product
 * details, adding to the cart and, for favorites, unmarking. Every network callback checks an
 * isRun flag before touching views; onDestroyView clears the OnRefreshListener's flag.
 */
package com.garritia.youchi.fragment.shop.category;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.apkfuns.logutils.LogUtils;
import com.garritia.youchi.R;
import com.garritia.youchi.activity.LoginActivity;
import com.garritia.youchi.activity.shop.details.ShopProductDetails2Activity;
import com.garritia.youchi.adapter.recyclerView.shop.product.ShopProductAdapter;
import com.garritia.youchi.adapter.recyclerView.shop.product.ShopProductCollectAdapter;
import com.garritia.youchi.preferences.UserInfoPreference;
import com.garritia.youchi.ui.swiperefreshload.SwipeRefreshAndLoadLayout;
import com.garritia.youchi.utils.DimensionUtil;
import com.garritia.youchi.utils.SwipeRefreshUtil;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.vo.UserVo;
import com.garritia.youchi.vo.event.ShopCollectEvent;
import com.garritia.youchi.vo.shop.ShopMyCollectVo;
import com.garritia.youchi.vo.shop.ShopProductItemVo;
import com.garritia.youchi.vo.shop.ShopProductVo;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 商品列表fragment
 */
public class CategoryItemFramgent extends Fragment {
    /**
     * Bundle keys read in onCreateView: the type is required, while the category id, order type
     * and search text are read only as the type needs them.
     */
    public static final String ARGUMENT_CATEGORY_ID = "argument_category_id";
    public static final String ARGUMENT_FRAGMENT_TYPE = "argument_fragment_type";
    public static final String ARGUMENT_ORDER_TYPE = "fragment_order_type";
    public static final String ARGUMENT_SEARCH_INFO = "fragment_search_info";

    /**Fragment类型 ***********************************************************************************/
    public static final String FRAGMENT_TYPE_CATEGORY_SUB_LIST = "fragment_type_category_sub_list";  //商品分类的子分类→列表类型
    /**
     * Type values are compared with equalsIgnoreCase in onCreateView and OnRefreshListener, so an
     * argument matches regardless of letter case.
     */
    public static final String FRAGMENT_TYPE_CATEGORY_LIST = "MY_fragment_type_category_list";        //商品父分类→列表类型
    /**
     * For the all-products type, onRefresh and onLoad send only paging and order parameters, with
     * no category or name filter.
     */
    public static final String FRAGMENT_TYPE_CATEGORY_All_LIST="my_fragment_type_category_all_list";
    public static final String FRAGMENT_TYPE_CATEGORY_COLLECT_LIST = "my_fragment_type_category_collect_list";//我的收藏→列表类型
    public static final String FRAGMENT_TYPE_SEARCH = "fragment_type_search";                        //商品分类搜索→列表类型


    /**Fragment排序规则 ********************************************************************************/
    public static final int FRAGMENT_ORDER_TYPE_SALES = 0;  //按销量排序
    /**
     * Order values go unchanged into the orderType request parameter; an absent argument reads as
     * 0 from Bundle.getInt, i.e. sales order.
     */
    public static final int FRAGMENT_ORDER_TYPE_PRICE = 1; //按价格排序
    public static final int FRAGMENT_ORDER_TYPE_ADDED = 2;   //按上新排序


    /**
     * Filled by ButterKnife.bind in onCreateView and set to null in onDestroyView, so these views
     * are usable only between the two.
     */
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.srlContainer)
    SwipeRefreshAndLoadLayout srlContainer;

    /**
     * Rebuilt on each onCreateView and shared by the swipe container, the scroll listener and
     * onEventMainThread; it holds all paging state for the current view.
     */
    private OnRefreshListener onRefreshListener;//刷新监听类

    private String fragmentType;//Fragment类型，由参数传入

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to
        // container itself.
        View view = inflater.inflate(R.layout.fragment_shop_category_item, container, false);
        ButterKnife.bind(this, view);

        // Registered here and unregistered in onDestroyView, so ShopCollectEvent reloads only
        // happen while this view exists.
        EventBus.getDefault().register(this);

        // The fragment must be created with an arguments Bundle; a missing type stops creation
        // with a RuntimeException before any request is made.
        fragmentType = getArguments().getString(ARGUMENT_FRAGMENT_TYPE);
        if (fragmentType == null) throw new RuntimeException("没有指定fragment类型");

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Each item gets itemMargin above it and no bottom offset, so neighbouring items are
        // separated by exactly one margin, and the first item also gets one at the top.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                int itemMargin = getActivity().getApplicationContext().getResources().getDimensionPixelSize(R.dimen.public_item_margin);//item间隔
                // The value 13 is converted by DimensionUtil.dp2px and applied to both the left
                // and right sides.
                int itemPadding = DimensionUtil.dp2px(getActivity().getApplicationContext(), 13);//item留白
                outRect.set(itemPadding, itemMargin, itemPadding, 0);
            }
        });

        // isRun is set before any request so callbacks apply their results; type and order are set
        // here and url and filters below, all before the final onRefresh that reads them.
        onRefreshListener = new OnRefreshListener(getActivity(), srlContainer, recyclerView);
        onRefreshListener.setIsRun(true);
        onRefreshListener.setFragmentType(fragmentType);
        onRefreshListener.setOrderType(getArguments().getInt(ARGUMENT_ORDER_TYPE));
        srlContainer.setOnRefreshListener(onRefreshListener);
        SwipeRefreshUtil.downBasisConfiguration(srlContainer);

        //滚动到最底部时，自动加载
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Checked only when scrolling stops. With 10 items the last index is 9 and 9 >= 10
                // - 1 calls onLoad. With no items findLastVisibleItemPosition gives -1 and -1 >=
                // -1 also calls onLoad, whose own checks then decide.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {//这个值==0
                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    if (lastVisibleItem >= layoutManager.getItemCount() - 1) {//=getItemCount（）得到的是当前adapter中的记录数，0为第一条记录
                        System.out.println("====自动加载");
                        onRefreshListener.onLoad();
                    }
                }
            }
        });

        //加载商品列表
        if (fragmentType.equalsIgnoreCase(FRAGMENT_TYPE_SEARCH)) {
            // Each type picks its endpoint, and search and the two category types also store the
            // filter that onRefresh and onLoad send; a type matching none of these branches leaves
            // url unset.
            onRefreshListener.setUrl("product/searchProductByName.json");
            onRefreshListener.setSearchInfo(getArguments().getString(ARGUMENT_SEARCH_INFO));
        } else if (fragmentType.equalsIgnoreCase(FRAGMENT_TYPE_CATEGORY_LIST)) {
            onRefreshListener.setUrl("product/getProductListByCategoryParId.json");
            // Parent and sub types read the same ARGUMENT_CATEGORY_ID; OnRefreshListener sends it
            // as categoryId or categorySubId depending on the type.
            onRefreshListener.setCategoryId(getArguments().getInt(ARGUMENT_CATEGORY_ID));
        } else if (fragmentType.equalsIgnoreCase(FRAGMENT_TYPE_CATEGORY_SUB_LIST)) {
            onRefreshListener.setUrl("product/getProductListByCategorySubId.json");
            onRefreshListener.setCategoryId(getArguments().getInt(ARGUMENT_CATEGORY_ID));
        }
        //全部商品列表
        else if (fragmentType.equalsIgnoreCase(FRAGMENT_TYPE_CATEGORY_All_LIST)){
            onRefreshListener.setUrl("product/getAllShopProductListByMoneyPay.json");
        }
        //获取我的收藏
        else if (fragmentType.equalsIgnoreCase(FRAGMENT_TYPE_CATEGORY_COLLECT_LIST)){
            onRefreshListener.setUrl("product/getMyFavoriteProduct.json");
        }

        // Runs last so the first request carries the url, filters and order chosen above.
        onRefreshListener.onRefresh();
        return view;
    }

    //收藏或取消收藏商品后，更新数据
    public void onEventMainThread(ShopCollectEvent event) {
        // EventBus delivers each posted ShopCollectEvent here on the main thread, including the
        // one ShopProductCollectAdapterListener posts after unmarking a favorite, so the list
        // restarts from page one.
        onRefreshListener.onRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPageStart here and onPageEnd in onPause use the same page name, so each period the
        // fragment is resumed is recorded as one pair.
        MobclickAgent.onPageStart("MainScreen"); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MainScreen");
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls the view fields, and clearing isRun makes the OnRefreshListener's
        // pending callbacks skip those views. The adapter listeners hold their own copy of the
        // flag, taken when they were built, which this call does not change.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        onRefreshListener.setIsRun(false);
        super.onDestroyView();
    }

    /**
     * Item handler for the favorites adapter. context is the application context, so activities
     * started from it need FLAG_ACTIVITY_NEW_TASK; isRun is fixed at construction.
     */
    private static class ShopProductCollectAdapterListener implements ShopProductCollectAdapter.ShopItemClientEventListener {
        private Context context;
        private boolean isRun;
        private Activity activity;
        public ShopProductCollectAdapterListener(Activity activity, boolean isRun) {
            this.activity = activity;
            this.isRun = isRun;
            this.context = activity.getApplicationContext();
        }

    @Override
    public void onItemClick(RelativeLayout view) {
        // The adapter must tag the row with its ShopProductItemVo; its product id is passed as the
        // intent_product_id extra.
        ShopProductItemVo shopProductItemVo = (ShopProductItemVo) view.getTag();

        //shop product details
        Intent intent = new Intent(context, ShopProductDetails2Activity.class);
        intent.putExtra("intent_product_id", shopProductItemVo.getProductId());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
        @Override
        public void onItemIsCollectClick(final LinearLayout linearLayout) {

            // Sends markStatus 0 for the tagged product; on success the posted ShopCollectEvent
            // makes the fragment reload the favorites from page one.
            final ShopProductItemVo shopProductItemVo = (ShopProductItemVo)linearLayout.getTag();
            Map<String, Object> params = new HashMap();
            params.put("productId",shopProductItemVo.getProductId());
            params.put("markStatus",0);
            HttpEngine.getInstance(context).requestShop("product/markFavoriteProduct.json", params, Object.class, new Response.Listener() {
                @Override
                public void onResponse(Object response) {
                    if(isRun){
                        linearLayout.setClickable(true);
                        ToastUtil.getDebugToastMeg(context, "取消收藏成功");
                        //取消收藏成功后，更新收藏列表
                        EventBus.getDefault().post(new ShopCollectEvent());
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (isRun) {
                        linearLayout.setClickable(true);
                        ToastUtil.getResponseErrorMsg(context, error);
                    }
                }
            });
        }

//添加到购物车
    @Override
    public void onItemAddCartButtonClick(final ImageButton imageButton) {
        // Without a stored login user the handler opens LoginActivity and sends no request.
        UserVo userVo = UserInfoPreference.getLoginUser(activity.getApplicationContext());
        if (userVo == null) {//还没登陆
            Intent intent = new Intent(activity, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } else {//已经登陆
            final ShopProductItemVo shopProductItemVo = (ShopProductItemVo) imageButton.getTag();
            //添加购物车
            imageButton.setClickable(false);
            // The button stays disabled from before the request until success or error re-enables
            // it, blocking repeated taps meanwhile; each request adds a count of 1 with
            // productSpecId 0.
            Map<String, Object> params = new HashMap();
            params.put("productId", shopProductItemVo.getProductId());
            params.put("productSpecId", 0);
            params.put("count", 1);
            HttpEngine.getInstance(context).requestShop("cart/addCartItem.json", params, Object.class, new Response.Listener() {
                @Override
                public void onResponse(Object response) {
                    if (isRun) {
                        imageButton.setClickable(true);
                        ToastUtil.getDebugToastMeg(context, "加入购物成功");
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (isRun) {
                        imageButton.setClickable(true);
                        ToastUtil.getResponseErrorMsg(context, error);
                    }
                }
            });
        }
    }
}

    /**
     * Same detail-opening and add-to-cart handling as the favorites handler, for the ordinary
     * product adapter, which has no unmark action.
     */
    private static class ShopProductAdapterListener implements ShopProductAdapter.ShopItemClientEventListener {
        private Context context;
        private boolean isRun;

        private Activity activity;

        public ShopProductAdapterListener(Activity activity, boolean isRun) {
            this.activity = activity;
            this.isRun = isRun;
            this.context = activity.getApplicationContext();
        }

        @Override
        public void onItemClick(RelativeLayout view) {
            ShopProductItemVo shopProductItemVo = (ShopProductItemVo) view.getTag();
            //shop product details
            Intent intent = new Intent(context, ShopProductDetails2Activity.class);
            intent.putExtra("intent_product_id", shopProductItemVo.getProductId());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }

        @Override
        public void onItemAddCartButtonClick(final ImageButton imageButton) {
            UserVo userVo = UserInfoPreference.getLoginUser(activity.getApplicationContext());
            if (userVo == null) {//还没登陆
                Intent intent = new Intent(activity, LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            } else {//已经登陆
                final ShopProductItemVo shopProductItemVo = (ShopProductItemVo) imageButton.getTag();
                //添加购物车
                imageButton.setClickable(false);
                Map<String, Object> params = new HashMap();
                params.put("productId", shopProductItemVo.getProductId());
                params.put("productSpecId", 0);
                params.put("count", 1);
                HttpEngine.getInstance(context).requestShop("cart/addCartItem.json", params, Object.class, new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        if (isRun) {
                            imageButton.setClickable(true);
                            ToastUtil.getDebugToastMeg(context, "加入购物成功");
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (isRun) {
                            imageButton.setClickable(true);
                            ToastUtil.getResponseErrorMsg(context, error);
                        }
                    }
                });
            }
        }
    }


    /**
     * One instance serves one fragment view. Which adapter and response pair is used is chosen by
     * framgnetType: the favorites pair for the collect type and the product pair for every other
     * type. The stored response's page info decides whether onLoad may fetch more.
     */
    private static class OnRefreshListener implements SwipeRefreshAndLoadLayout.OnRefreshListener, SwipeRefreshAndLoadLayout.OnLoadListener {

        private Context context;
        private boolean isRun;
        private Activity activity;

        private SwipeRefreshAndLoadLayout srlContainer;
        private RecyclerView recyclerView;
        private ShopProductAdapter shopProductAdapter;
        private ShopProductVo shopProductVo;
        //我的收藏列表
        private ShopProductCollectAdapter shopProductCollectAdapter;
        private ShopMyCollectVo shopMyCollectVo;

        private String framgnetType;
        private String url;
        /**
         * Last page number requested, 0 before any request; onRefresh resets it, onLoad advances
         * it before sending and steps it back on error.
         */
        private int currentPagerNumber = 0;
        private int orderType;

        private String searchInfo;
        private int categoryId;

        public OnRefreshListener(Activity activity, SwipeRefreshAndLoadLayout srlContainer, RecyclerView recyclerView) {
            this.srlContainer = srlContainer;
            this.recyclerView = recyclerView;
            this.activity = activity;
            this.context = activity.getApplicationContext();
        }

        /**
         * All setters must run before onRefresh, since each request reads these fields directly.
         */
        public void setIsRun(boolean isRun) {
            this.isRun = isRun;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setFragmentType(String fragmentType) {
            this.framgnetType = fragmentType;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public void setSearchInfo(String searchInfo) {
            this.searchInfo = searchInfo;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }


        @Override
        public void onRefresh() {
            srlContainer.setRefreshing(true);

            // Example: after pages 1 to 3 the counter is 3. A refresh sends pageNo 1 and keeps 1
            // on success, but a failed refresh restores 3, so the next onLoad asks for page 4 of
            // the list still shown.
            final int previousPagerNumber = currentPagerNumber;
            currentPagerNumber = 0;
            Map<String, Object> params = new HashMap();
            // The favorites request sends an empty parameter map, with no page, size, order or
            // filter.
            if (framgnetType.equalsIgnoreCase(FRAGMENT_TYPE_CATEGORY_COLLECT_LIST)) {//收藏
                // With no page sent the server returns the first page.
                currentPagerNumber = 1;
                HttpEngine.getInstance(context).requestShop(url, params, ShopMyCollectVo.class, new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        if (isRun) {
                            shopMyCollectVo = (ShopMyCollectVo) response;

                            srlContainer.setRefreshing(false);
                            // The old adapter's list is emptied and notified, then a new adapter
                            // built from the response replaces it, so a refresh discards every
                            // appended page.
                            if (shopProductCollectAdapter != null && shopProductCollectAdapter.getList() != null) {
                                shopProductCollectAdapter.getList().clear();
                                shopProductCollectAdapter.notifyDataSetChanged();
                            }

                            shopProductCollectAdapter = new ShopProductCollectAdapter(context, shopMyCollectVo);
                            // isRun is passed by value, so the new item listener keeps the flag's
                            // current value.
                            shopProductCollectAdapter.setEventListener(new ShopProductCollectAdapterListener(activity, isRun));
                            recyclerView.setAdapter(shopProductCollectAdapter);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (isRun) {
                            ToastUtil.getResponseErrorMsg(context, error);
                            srlContainer.setRefreshing(false);
                            LogUtils.e(error);
                            currentPagerNumber = previousPagerNumber;
                        }
                    }
                });
            } else {
                // Pre-increment from the reset value 0 sends pageNo 1, with pages of 10 items.
                params.put("pageNo", ++currentPagerNumber);
                params.put("pageSize", 10);
                params.put("orderType", orderType);

                // Adds the filter matching the type; the all-products type adds none.
                if (framgnetType.equalsIgnoreCase(FRAGMENT_TYPE_SEARCH)) {
                    params.put("productName", searchInfo);
                } else if (framgnetType.equalsIgnoreCase(FRAGMENT_TYPE_CATEGORY_LIST)) {
                    params.put("categoryId", categoryId);
                } else if (framgnetType.equalsIgnoreCase(FRAGMENT_TYPE_CATEGORY_SUB_LIST)) {
                    params.put("categorySubId", categoryId);
                }
                HttpEngine.getInstance(context).requestShop(url, params, ShopProductVo.class, new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        if (isRun) {
                            shopProductVo = (ShopProductVo) response;

                            srlContainer.setRefreshing(false);
                            if (shopProductAdapter != null && shopProductAdapter.getList() != null) {
                                shopProductAdapter.getList().clear();
                                shopProductAdapter.notifyDataSetChanged();
                            }

                            shopProductAdapter = new ShopProductAdapter(context, shopProductVo);
                            shopProductAdapter.setEventListener(new ShopProductAdapterListener(activity, isRun));
                            recyclerView.setAdapter(shopProductAdapter);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (isRun) {
                            ToastUtil.getResponseErrorMsg(context, error);
                            srlContainer.setRefreshing(false);
                            LogUtils.e(error);
                            currentPagerNumber = previousPagerNumber;
                        }
                    }
                });
            }
        }

        @Override
        public void onLoad() {
            // Returns at once while the container reports loading; setLoading(true) is set before
            // each request below and cleared in both of its callbacks.
            if (srlContainer.isLoading()) {
                return;
            }
            //收藏上拉加载
            if (framgnetType.equalsIgnoreCase(FRAGMENT_TYPE_CATEGORY_COLLECT_LIST)) {
                // Does nothing until a refresh has built the adapter. isLastPage of the most
                // recent response then decides between a toast and a request for the next page.
                if (shopProductCollectAdapter != null && shopProductCollectAdapter.getList() != null) {
                    if (shopMyCollectVo.getPageInfo().isLastPage()) {//已经是最后一页
                        ToastUtil.getToastMeg(context, R.string.data_not_new);
                    } else {
                            Map<String, Object> params = new HashMap();
                            // Example: with page 2 loaded, pageNo 3 is sent; on error the counter
                            // drops back to 2, so the next attempt asks for page 3 again.
                            params.put("pageNo", ++currentPagerNumber);
                            srlContainer.setLoading(true);
                            HttpEngine.getInstance(context).requestShop(url, params, ShopMyCollectVo.class,
                                    new Response.Listener() {
                                        @Override
                                        public void onResponse(Object obj) {
                                            if (isRun) {
                                                srlContainer.setLoading(false);
                                                shopMyCollectVo = (ShopMyCollectVo) obj;
                                                // The response replaces the stored one, so the next
                                                // isLastPage check uses this page's info, and addVo
                                                // receives the new page on the existing adapter.
                                                shopProductCollectAdapter.addVo(shopMyCollectVo);
                                            }
                                        }
                                    }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    if (isRun) {
                                        srlContainer.setLoading(false);
                                        ToastUtil.getResponseErrorMsg(context, error);
                                        currentPagerNumber--;
                                    }
                                }
                            });
                    }
                }
            }else {
                if (shopProductAdapter != null && shopProductAdapter.getList() != null) {
                    if (shopProductVo.getPageInfo().isLastPage()) {//已经是最后一页
                        ToastUtil.getToastMeg(context, R.string.data_not_new);
                    } else {

                            // Builds the same parameters as onRefresh, except pageNo is the next
                            // page rather than 1.
                            Map<String, Object> params = new HashMap();
                            params.put("pageNo", ++currentPagerNumber);
                            srlContainer.setLoading(true);
                            params.put("pageSize", 10);
                            params.put("orderType", orderType);

                            if (framgnetType.equalsIgnoreCase(FRAGMENT_TYPE_SEARCH)) {
                                params.put("productName", searchInfo);
                            } else if (framgnetType.equalsIgnoreCase(FRAGMENT_TYPE_CATEGORY_LIST)) {
                                params.put("categoryId", categoryId);
                            } else if (framgnetType.equalsIgnoreCase(FRAGMENT_TYPE_CATEGORY_SUB_LIST)) {
                                params.put("categorySubId", categoryId);
                            }
                            HttpEngine.getInstance(context).requestShop(url, params, ShopProductVo.class, new Response.Listener() {
                                @Override
                                public void onResponse(Object obj) {
                                    if (isRun) {
                                        srlContainer.setLoading(false);
                                        shopProductVo = (ShopProductVo) obj;
                                        // As with favorites, the stored response is replaced and
                                        // the new page is handed to addVo on the current adapter.
                                        shopProductAdapter.addVo(shopProductVo);
                                    }
                                }
                            }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    if (isRun) {
                                        srlContainer.setLoading(false);
                                        ToastUtil.getResponseErrorMsg(context, error);
                                        currentPagerNumber--;
                                    }
                                }
                            });
                    }
                }
            }
        }
    }
}
