/*
 * Shows a paged list of a product's show-off entries fetched from the shop API, with
 * pull-to-refresh reloading page 1 and load-more appending the next page. onCreate requires the id
 * extra, sets up the RecyclerView and starts the first refresh itself before attaching the
 * listener to the swipe layout. One OnRefreshListenerListenter serves both gestures and shares the
 * page counter, the last response and the adapter with the activity. The list callbacks check
 * isRun before touching views. Item callbacks open product details or toggle a like, and send a
 * user who is not logged in to the login screen.
 */
package com.garritia.youchi.activity.shop.details;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.apkfuns.logutils.LogUtils;
import com.bigkoo.alertview.AlertView;
import com.garritia.youchi.R;
import com.garritia.youchi.activity.LoginActivity;
import com.garritia.youchi.activity.base.BaseActivity;
import com.garritia.youchi.activity.shop.car.ShopCarActivity;
import com.garritia.youchi.adapter.recyclerView.shop.detalis.ShopCommentDetailsAdapter;
import com.garritia.youchi.preferences.UserInfoPreference;
import com.garritia.youchi.ui.swiperefreshload.SwipeRefreshAndLoadLayout;
import com.garritia.youchi.utils.DialogUtil;
import com.garritia.youchi.utils.DimensionUtil;
import com.garritia.youchi.utils.SwipeRefreshUtil;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.vo.UserVo;
import com.garritia.youchi.vo.shop.ShopCommentDetailsList;
import com.garritia.youchi.vo.shop.ShopCommentDetailsVo;
import com.garritia.youchi.vo.shop.ShopProductDetailsItemVo;
import com.garritia.youchi.vo.shop.group.GroupStartNowVo;

import java.util.HashMap;
import java.util.Map;

public class ShopCommentDetalisActivity extends BaseActivity {
    @Bind(R.id.ivShoppingCart)
    ImageView ivShoppingCart;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.swipeRefreshAndLoadLayout)
    SwipeRefreshAndLoadLayout swipeRefreshAndLoadLayout;



    /**
     * Set false in onDestroy; the list callbacks test it so a Volley response arriving after the
     * activity is gone does not update views or fields.
     */
    private boolean isRun = true;
    public static final String INTENT_SHOP_DETALIS_ID = "intent_shop_detalis_id";

    /**
     * Sent as productId in every list request; -1 marks a missing extra.
     */
    private int shopId;
    private OnRefreshListenerListenter onRefreshListenerListenter;
    /**
     * Page number of the latest list request: 0 before any request, raised before each request is
     * sent and stepped back when one fails.
     */
    int currentPagerNumber = 0;
    ShopCommentDetailsAdapter shopCommentDetailsAdapter;
    /**
     * Passed as-is to each new adapter; it stays null when the extra is absent.
     */
    ShopProductDetailsItemVo shopProduct;
    /**
     * Latest page response; onLoad reads its PageInfo to decide whether another page exists, and
     * each successful response replaces it.
     */
    ShopCommentDetailsVo shopCommentDetailsVo;

    public static final String INTENT_SHOP_ORDER_PRODUCTS_VO = "intent_shop_order_products_vo";

    //两个界面传一个值===================
    public static final String INTENT_TYPE_VO = "intent_type_vo";
    //商城时候
    public static final int INTENT_SHOP = 1;
    //团购时候
    public static final String INTENT_GROUP_START_NOW_VO = "intent_group_start_now_vo";
    public static final int INTENT_GROUP = 2;
    public static final String INTENT_TYPE_ISWRITEADRESS = "intent_iswriteadress";

    //团购写地址
    public final static int INTENT_ISWRITEADRESS = 1;
    public final static int INTENT_ISNOTWRITEADRESS = 2;
    private GroupStartNowVo groupStartNowVo;
    private int isWriteAddreass;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_comment);
        ButterKnife.bind(this);
        // The default of -1 catches a missing id, but getExtras() must still be non-null, or this
        // line throws before the check.
        shopId = getIntent().getExtras().getInt(INTENT_SHOP_DETALIS_ID,-1);
        if (shopId==-1){
            throw new RuntimeException("没有传递id");
        }
        shopProduct = (ShopProductDetailsItemVo) getIntent().getExtras().getSerializable(INTENT_SHOP_ORDER_PRODUCTS_VO);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        recyclerView.setHasFixedSize(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        // Offsets are computed on every layout pass; the margin is converted from dp each time.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
                // Item 0 gets no offset and item 1 gets a bottom margin of 5 converted by dp2px.
                // Other positions get no offset.
                int margin = DimensionUtil.dp2px(getApplicationContext(), 5f);
                if (itemPosition == 0) {
                    outRect.set(0, 0, 0, 0);
                } else if (itemPosition == 1) {
                    outRect.set(0, 0, 0, margin);
                }
            }
        });

        // Calling onRefresh directly starts the first page load and shows the spinner before the
        // user swipes; the listener is attached afterwards only for later gestures.
        onRefreshListenerListenter = new OnRefreshListenerListenter();
        onRefreshListenerListenter.onRefresh();
        swipeRefreshAndLoadLayout.setOnRefreshListener(onRefreshListenerListenter);
        swipeRefreshAndLoadLayout.setOnLoadListener(onRefreshListenerListenter);
        // Applied after the listeners are set; it configures the swipe layout's shared appearance
        // and behaviour.
        SwipeRefreshUtil.initBasisConfiguration(swipeRefreshAndLoadLayout);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)  {  // back button
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    protected void onDestroy() {
        // Cleared before the superclass runs so any callback already queued sees the activity as
        // gone.
        isRun = false;
        super.onDestroy();
    }

    @OnClick(R.id.ivShoppingCart)
    public void ivShoppingCartOnClick(){
        // Only a null user counts as logged out here; onIsLikeClick also treats an empty token as
        // logged out.
        UserVo userVo = UserInfoPreference.getLoginUser(getApplicationContext());
        //登录
        if (userVo==null) {
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getApplicationContext(), ShopCarActivity.class);
            startActivity(intent);
        }
    }


    /**
     * Handles both pull-to-refresh and load-more, sharing the activity's page counter, last
     * response and adapter. A refresh always rebuilds the adapter from page 1, while a load
     * appends to the existing adapter.
     */
    class OnRefreshListenerListenter implements SwipeRefreshAndLoadLayout.OnRefreshListener, SwipeRefreshAndLoadLayout.OnLoadListener {
        @Override
        public void onRefresh() {
            swipeRefreshAndLoadLayout.setRefreshing(true);
            // Kept so a failed refresh leaves the counter matching the list still shown. For
            // example, with pages 1 to 3 loaded it holds 3, the request sends pageNo 1, and on
            // error the counter returns to 3.
            final int previousPagerNumber = currentPagerNumber;
            currentPagerNumber = 0;
            Map<String, Object> param = new HashMap<>();
            param.put("productId", shopId);
            // Pre-incrementing from 0 sends pageNo 1 and leaves the counter at 1 for the next
            // load.
            param.put("pageNo", ++currentPagerNumber);
            HttpEngine.getInstance(getApplicationContext()).requestShop("product/getProductShowOffByProductId.json", param, ShopCommentDetailsVo.class, new Response.Listener<ShopCommentDetailsVo>() {
                @Override
                public void onResponse(ShopCommentDetailsVo response) {
                    if (isRun) {
                        shopCommentDetailsVo = response;
                        swipeRefreshAndLoadLayout.setRefreshing(false);
                        //清空适配器里面的数据
                        if (shopCommentDetailsAdapter != null && shopCommentDetailsAdapter.getList() != null) {
                            shopCommentDetailsAdapter.getList().clear();
                            shopCommentDetailsAdapter.notifyDataSetChanged();
                        }
                        // A new adapter is built for each refresh from the fresh first page, so
                        // the item listener has to be attached to it again.
                        shopCommentDetailsAdapter = new ShopCommentDetailsAdapter(getApplicationContext(),shopProduct,shopCommentDetailsVo);
                        shopCommentDetailsAdapter.setOnItemClick(new ShopCommentDetailsOnClickListener());
                        recyclerView.setAdapter(shopCommentDetailsAdapter);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (isRun) {
                        ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                        swipeRefreshAndLoadLayout.setRefreshing(false);
                        LogUtils.e(error);
                        // Back to the page count the list held before this refresh.
                        currentPagerNumber = previousPagerNumber;
                    }
                }
            });
        }

        @Override
        public void onLoad() {
            //有数据时候
            if (shopCommentDetailsAdapter != null && shopCommentDetailsAdapter.getList() != null) {
                swipeRefreshAndLoadLayout.setLoading(true);
                // Decided from the last successful response: if it was the final page, a toast is
                // shown and loading stops without a request.
                if (shopCommentDetailsVo.getPageInfo().isLastPage()) {
                    ToastUtil.getToastMeg(getApplicationContext(), R.string.data_not_new);
                    swipeRefreshAndLoadLayout.setLoading(false);
                    return;
                }
                Map<String, Object> param = new HashMap<>();
                param.put("productId", shopId);
                // For example, a counter of 2 sends pageNo 3 and is left at 3.
                param.put("pageNo", ++currentPagerNumber);
                HttpEngine.getInstance(getApplicationContext()).requestShop("product/getProductShowOffByProductId.json", param, ShopCommentDetailsVo.class, new Response.Listener<ShopCommentDetailsVo>() {
                    @Override
                    public void onResponse(ShopCommentDetailsVo response) {
                        if (isRun) {
                            swipeRefreshAndLoadLayout.setLoading(false);
                            shopCommentDetailsVo = response;
                            // Appends the new page's entries to the adapter; the field now holds
                            // this page, so the next isLastPage check uses its PageInfo.
                            shopCommentDetailsAdapter.addVo(shopCommentDetailsVo);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (isRun) {
                            ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                            // Undoes the pre-increment so the next load asks for the same page
                            // again; for example, a failed request for page 3 sets the counter
                            // back to 2.
                            currentPagerNumber--;
                            swipeRefreshAndLoadLayout.setLoading(false);
                        }
                    }
                });
            } else {
                //没数据时直接取消加载图
                swipeRefreshAndLoadLayout.setLoading(false);
            }

        }

    }
    class ShopCommentDetailsOnClickListener implements ShopCommentDetailsAdapter.OnItemClick{

        @Override
        public void onItemClick(int position) {

        }

        @Override
        public void shopInfoClick(int productId) {
            // The product id goes under the literal key "intent_product_id", which the details
            // screen must read back.
            Intent intent = new Intent(getApplicationContext(), ShopProductDetails2Activity.class);
            intent.putExtra("intent_product_id",productId);
            startActivity(intent);
        }

        @Override
        public void lookPicture(String productShowoffItems) {

        }

        @Override
        public void onIsLikeClick(final int position,int productShowoffId, final boolean isLike, final ShopCommentDetailsVo shopCommentDetailsVo) {
            UserVo userVo = UserInfoPreference.getLoginUser(getApplicationContext());
            //登录
            if (userVo==null||TextUtils.isEmpty(userVo.getToken())) {
                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                startActivity(intent);
            } else {
                int actionType;
                // The current like state sets actionType: currently liked sends 0, not liked sends
                // 1.
                if (isLike){
                    actionType = 0;
                }else {
                    actionType = 1;
                }
                // A loading dialog stays up until one of the two callbacks dismisses it.
                final AlertView alertView = DialogUtil.showLoadingDialog(ShopCommentDetalisActivity.this,R.string.loading_data);
                Map<String,Object> map = new HashMap<String,Object>();
                map.put("productShowoffId",productShowoffId);
                map.put("actionType",actionType);
                // The response is typed Object because its body is never read; only success or
                // failure matters.
                HttpEngine.getInstance(getApplicationContext()).requestShop("product/clickLikeForProductShowoff.json", map, Object.class, new Response.Listener<Object>() {
                    @Override
                    public void onResponse(Object response) {
                        // Here shopCommentDetailsVo is the method parameter, not the activity
                        // field, and position indexes its content list. For example, isLike true
                        // makes the entry false, and the whole list is then redrawn.
                        ShopCommentDetailsList shopCommentDetailsList = shopCommentDetailsVo.getContent().get(position);
                        shopCommentDetailsList.setIsClickLike(!isLike);
                        shopCommentDetailsAdapter.notifyDataSetChanged();
                        alertView.dismiss();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On failure the entry's like state is left unchanged; the user only sees
                        // the error toast.
                        ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                        alertView.dismiss();
                    }
                });

            }
        }

        @Override
        public void addShopCar(final int productId, int productSpecId, final int count) {


        }




    }


}
