/*
 * Shows the shop cart. onCreate binds the views, sets up a vertical list and requests the cart
 * list. When the list arrives, an adapter is built around it and the total label and choose-all
 * icon are refreshed. The inner listener handles per-item choose, quantity, delete and detail
 * clicks. Quantity and delete changes go to the server first and reach the adapter only in the
 * success callback, after which the total is recomputed. The send button collects the chosen cart
 * ids and opens order confirmation, and the screen closes on ShopCarCloseEvent or the home button.
 */
package com.garritia.youchi.activity.shop.car;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bigkoo.alertview.AlertView;
import com.garritia.youchi.R;
import com.garritia.youchi.activity.base.BaseActivity;
import com.garritia.youchi.activity.shop.details.ShopProductDetails2Activity;
import com.garritia.youchi.activity.shop.order.ConfirmOrderActivity;
import com.garritia.youchi.adapter.recyclerView.shop.car.ShopCarAdapter;
import com.garritia.youchi.utils.DialogUtil;
import com.garritia.youchi.utils.MoneyUtil;
import com.garritia.youchi.utils.RecyclerDecorationUtil;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.vo.event.ShopCarCloseEvent;
import com.garritia.youchi.vo.event.ShopCarDateChangeEvent;
import com.garritia.youchi.vo.shop.ShopCarList;
import com.garritia.youchi.vo.shop.ShopCarVo;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商城购物车页面
 */
public class ShopCarActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.rvShopCar)
    RecyclerView rvShopCar;
    @Bind(R.id.llChooseAll)
    LinearLayout llChooseAll;
    @Bind(R.id.tvAllTotal)
    TextView tvAllTotal;
    @Bind(R.id.btnSend)
    Button btnSend;
    @Bind(R.id.ivIsChooseAll)
    ImageView ivIsChooseAll;

    /**
     * Created only when the cart list response arrives. Every click handler and changeTotalMoney
     * read it; apart from the choose-all and send handlers, they assume the first load has succeeded.
     */
    private ShopCarAdapter shopCarAdapter;
    /**
     * Holds the last loaded cart list response; the listener methods below take their own
     * shopCarVo parameter, which hides this field inside them.
     */
    ShopCarVo shopCarVo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_car);
        ButterKnife.bind(this);
        // Registering here is what lets onEventMainThread receive ShopCarCloseEvent; it is paired
        // with the unregister in onDestroy, which keeps the bus from holding a destroyed activity.
        EventBus.getDefault().register(this);

        // An empty title keeps the action bar from showing a label on the toolbar.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvShopCar.setLayoutManager(layoutManager);
        rvShopCar.addItemDecoration(new RecyclerDecorationUtil(getApplicationContext()));
        rvShopCar.setHasFixedSize(true);

        // The request is asynchronous, so shopCarAdapter stays null after onCreate returns until
        // the response arrives.
        setData();
    }

    /**
     * EventBus calls methods with this name on the main thread, so finish can be called directly;
     * any poster of ShopCarCloseEvent closes this screen.
     */
    public void onEventMainThread(ShopCarCloseEvent event) {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isReturn;
        // The home item is the toolbar's up arrow; it closes the screen instead of being passed to
        // the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            isReturn = true;
        } else {
            isReturn = super.onOptionsItemSelected(item);
        }
        return isReturn;
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick(R.id.ivIsChooseAll)
    public void ivIsChooseAllOnClick() {
        // Before the cart list has loaded there is nothing to select, so the tap is ignored.
        if (shopCarAdapter == null) {
            return;
        }
        // Toggles the adapter's selection: all chosen becomes none chosen, anything else becomes
        // all chosen. The total is recomputed and the icon set to the new state.
        boolean isChooseAll = shopCarAdapter.isChooseAll();
        if (isChooseAll) {
            shopCarAdapter.noChooseAllItem();
            changeTotalMoney();
            changeChooseAllStyle(false);
        } else {
            shopCarAdapter.chooseAllItem();
            changeTotalMoney();
            changeChooseAllStyle(true);
        }
    }

    @OnClick(R.id.btnSend)
    public void btnSendOnClick() {
        // A null adapter gives a null list, which falls to the "请选择商品" toast just like an empty
        // selection.
        List<ShopCarList> chooesItemList = shopCarAdapter == null ? null : shopCarAdapter.getChooesItemList();
        if (chooesItemList != null && !chooesItemList.isEmpty()) {
            // The array is sized by the adapter's chosen count, and the loop copies only items
            // with isChoose true. The two must agree: with three items, two chosen, carIds has
            // length 2 and gets the two cart ids in list order.
            int[] carIds = new int[shopCarAdapter.getChooesItemNumber()];
            int tem = 0;
            for (int i = 0; i < chooesItemList.size(); i++) {
                ShopCarList shopCarList = chooesItemList.get(i);
                if (shopCarList.isChoose()) {
                    carIds[tem++] = shopCarList.getCartId();
                }
            }
            Intent intent = new Intent(getApplicationContext(), ConfirmOrderActivity.class);
            intent.putExtra("intent_car_ids", carIds);
            startActivity(intent);

            // 通知购物车数据已变化
            EventBus.getDefault().post(new ShopCarDateChangeEvent());
        } else {
            ToastUtil.getToastMeg(getApplicationContext(), "请选择商品");
        }
    }

    /**
     * 设置数据
     */
    private void setData() {
        // The cart list request sends no parameters.
        Map<String, Object> params = new HashMap<>();
        HttpEngine.getInstance(getApplicationContext()).requestShop(
                "cart/getMyCartList.json",
                params,
                ShopCarVo.class,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        // The engine was asked for ShopCarVo.class, so the response is cast to it.
                        // A new adapter replaces any earlier one.
                        shopCarVo = (ShopCarVo) response;
                        shopCarAdapter = new ShopCarAdapter(getApplicationContext(), shopCarVo);
                        shopCarAdapter.setOnItemClickListener(new ShopCarOnCLickListener());
                        rvShopCar.setAdapter(shopCarAdapter);

                        // The total and the choose-all icon are taken from the adapter's initial
                        // selection state, not assumed empty.
                        changeTotalMoney();
                        changeChooseAllStyle(shopCarAdapter.isChooseAll());
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On failure only a toast is shown; the adapter stays null, so the
                        // choose-all handler still does nothing.
                        ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                    }
                });
    }

    /**
     * 改变合计金额
     */
    private void changeTotalMoney() {
        // Requires shopCarAdapter to be set; the adapter supplies the sum, and MoneyUtil formats
        // it after the label.
        tvAllTotal.setText("合计 : " + MoneyUtil.rint(shopCarAdapter.getTotalMoney()));
    }

    /**
     * 改变全选样式
     *
     * @param isAllChoose 是否全选
     */
    private void changeChooseAllStyle(boolean isAllChoose) {
        if (isAllChoose) {
            ivIsChooseAll.setImageResource(R.mipmap.shop_car_choose_all);
        } else {
            ivIsChooseAll.setImageResource(R.mipmap.shop_car_choose_no);
        }
    }

    /**
     * 购物车item点击事件
     */
    class ShopCarOnCLickListener implements ShopCarAdapter.OnItemClickListener {

        @Override
        public void itemClick(boolean isAllChoose, int position) {
            // The first argument picks the direction: true calls unchooseItem and false calls
            // chooseItem. Whichever runs returns the flag used for the choose-all icon.
            if (isAllChoose) {
                isAllChoose = shopCarAdapter.unchooseItem(position);
            } else {
                isAllChoose = shopCarAdapter.chooseItem(position);
            }

            changeChooseAllStyle(isAllChoose);

            changeTotalMoney();
        }

        @Override
        public void subtractClick(int shopCarId, ShopCarVo shopCarVo, final int position) {
            // The item is read from the list the adapter passed in, at the clicked position.
            ShopCarList shopCarList = shopCarVo.getContent().get(position);

            // 数量最少为 1
            if (shopCarList.getQty() <= 1) {
                // Raises a zero or negative quantity to 1 in the local model before the new count
                // is computed.
                shopCarList.setQty(1);
            }

            // The count cannot go below 1. Quantity 3 sends 2, while quantity 1 gives 0, which
            // becomes 1, so the request is still sent with count 1.
            final int newQty = shopCarList.getQty() - 1 <= 0 ? 1 : shopCarList.getQty() - 1;

            Map<String, Object> params = new HashMap<>();
            params.put("productId", shopCarList.getShopProduct().getProductId());
            params.put("productSpecId", shopCarList.getShopSpec().getSpecId());
            // count is the absolute new quantity for the product and spec pair, not a change
            // amount.
            params.put("count", newQty);

            HttpEngine.getInstance(getApplicationContext()).requestShop(
                    "cart/updateCartItemCount.json",
                    params,
                    Object.class,
                    new Response.Listener() {
                        @Override
                        public void onResponse(Object response) {
                            // The local quantity and the total change only after the server
                            // accepts the update; on error the old quantity stays, apart from the
                            // clamp above.
                            shopCarAdapter.subNumber(position, newQty);

                            changeTotalMoney();
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                        }
                    });
        }

        @Override
        public void plusClick(int shopCarId, ShopCarVo shopCarVo, final int position) {
            ShopCarList shopCarList = shopCarVo.getContent().get(position);

            // 数量最少为 1
            if (shopCarList.getQty() <= 1) {
                shopCarList.setQty(1);
            }

            // After the clamp, quantity 5 sends 6 and quantity 0 or 1 sends 2.
            final int newQty = shopCarList.getQty() + 1;

            Map<String, Object> params = new HashMap<>();
            params.put("productId", shopCarList.getShopProduct().getProductId());
            params.put("productSpecId", shopCarList.getShopSpec().getSpecId());
            params.put("count", newQty);

            HttpEngine.getInstance(getApplicationContext()).requestShop(
                    "cart/updateCartItemCount.json",
                    params,
                    Object.class,
                    new Response.Listener() {
                        @Override
                        public void onResponse(Object response) {
                            // As with subtract, the adapter is updated only in the success
                            // callback.
                            shopCarAdapter.plusNumber(position, newQty);

                            changeTotalMoney();
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                        }
                    });
        }

        @Override
        public void deleteClick(final int shopCarId, ShopCarVo shopCarVo, final int position) {
            // Nothing is sent unless the user confirms in the dialog.
            DialogUtil.showSingleOptionDialog(ShopCarActivity.this, "是否删除此商品", new DialogUtil.OnPositiveListener() {
                @Override
                public void onPositiveClick(AlertView alertView) {
                    Map<String, Object> params = new HashMap<>();
                    // The server deletes by cart item id, while the adapter below removes by list
                    // position.
                    params.put("cartItemId", shopCarId);
                    HttpEngine.getInstance(getApplicationContext()).requestShop(
                            "cart/deleteMyCartItem.json",
                            params,
                            Object.class,
                            new Response.Listener() {
                                @Override
                                public void onResponse(Object response) {
                                    // deleteItem removes the row and returns whether the remaining
                                    // items are all chosen, which drives the icon.
                                    boolean isAllChooseAll = shopCarAdapter.deleteItem(position);
                                    changeChooseAllStyle(isAllChooseAll);
                                    changeTotalMoney();

                                    // 通知购物车数据已变化
                                    EventBus.getDefault().post(new ShopCarDateChangeEvent());
                                }
                            },
                            new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                                }
                            });
                }
            });
        }

        @Override
        public void shopDetailsClick(int shopProductId, int position) {
            // The product id is handed to the details screen as the only extra.
            Intent intent = new Intent(getApplicationContext(), ShopProductDetails2Activity.class);
            intent.putExtra("intent_product_id", shopProductId);
            startActivity(intent);
        }
    }
}
