/*
 * Lets a user choose a delivery address, a product spec and a quantity, and then start a group buy
 * for one product. onCreate reads the product id and the price tiers from the intent, then
 * requests the product details; when they arrive, bindInfo fills the header, the image pager, the
 * address block, the price tiers and the spec rows. Choosing an address goes through
 * SelectAddressListActivity, and the result comes back in onActivityResult, which rebinds the
 * screen. Tapping a spec row asks the server for new price tiers. The submit button sends the
 * product, spec, quantity and address id, opens the group details screen, posts a ChangeGroupEvent
 * and closes this screen. The isRun flag makes the load callbacks and the spec-price callbacks do
 * nothing once onDestroy has run.
 */
package com.garritia.youchi.activity.shop.group;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.apkfuns.logutils.LogUtils;
import com.bigkoo.alertview.AlertView;
import com.garritia.youchi.R;
import com.garritia.youchi.activity.base.BaseActivity;
import com.garritia.youchi.activity.shop.address.SelectAddressListActivity;
import com.garritia.youchi.adapter.viewpager.shop.ShopDetailPictureAdapter;
import com.garritia.youchi.utils.DialogUtil;
import com.garritia.youchi.utils.DimensionUtil;
import com.garritia.youchi.utils.ScreenUtil;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.vo.event.ChangeGroupEvent;
import com.garritia.youchi.vo.model.group.ShopProductNow;
import com.garritia.youchi.vo.model.group.ShopProductStrategy;
import com.garritia.youchi.vo.shop.ShopAddressList;
import com.garritia.youchi.vo.shop.ShopProductImage;
import com.garritia.youchi.vo.shop.ShopSpecsVo;
import com.garritia.youchi.vo.shop.group.GroupConfirmAddressVo;
import com.garritia.youchi.vo.shop.group.GroupStartNowContentVo;
import com.garritia.youchi.vo.shop.group.GroupStartNowVo;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我要开团-确认收货地址
 */
public class GroupConfirmAddressActivity extends BaseActivity {

    /**
     * Extra key for the int product id. onCreate reads it with a default of -1 and throws when it
     * is absent.
     */
    public static final String INTENT_PRODUCT_ID = "intent_product_id";
    /**
     * Extra key for a Serializable List of ShopProductStrategy. The list supplies the price tiers
     * shown before any spec row is tapped.
     */
    public static final String INTENT_SHOPPRODUCTSTRATEGY = "INTENT_SHOPPRODUCTSTRATEGY";

    /**
     * Request code for the address picker. onActivityResult checks it before it reads the returned
     * address.
     */
    public static final int RESULT_ADDRESS = 1;

    @Bind(R.id.vpPicturePager)
    ViewPager vpPicturePager;
    @Bind(R.id.llPointLayout)
    LinearLayout llPointLayout;
    @Bind(R.id.toolbarTitle)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.appBarLayout)
    AppBarLayout appBarLayout;

    @Bind(R.id.tvStartQty)
    TextView tvStartQty;
    @Bind(R.id.tvInvolveQty)
    TextView tvInvolveQty;
    @Bind(R.id.tvReceiverName)
    TextView tvReceiverName;
    @Bind(R.id.tvReceiverPhone)
    TextView tvReceiverPhone;
    @Bind(R.id.tvReceiverAddress)
    TextView tvReceiverAddress;
    @Bind(R.id.llAddressLayout)
    LinearLayout llAddressLayout;
    @Bind(R.id.llNoAddressLayout)
    LinearLayout llNoAddressLayout;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvDescription)
    TextView tvDescription;
    @Bind(R.id.tvMoney1)
    TextView tvMoney1;
    @Bind(R.id.tvPeopleNumber1)
    TextView tvPeopleNumber1;
    @Bind(R.id.ivNumberSUB1)
    ImageView ivNumberSUB1;
    @Bind(R.id.tvNumber1)
    TextView tvNumber1;
    @Bind(R.id.ivNumberADD1)
    ImageView ivNumberADD1;
    @Bind(R.id.tvMoney2)
    TextView tvMoney2;
    @Bind(R.id.tvPeopleNumber2)
    TextView tvPeopleNumber2;
    @Bind(R.id.tvMoney3)
    TextView tvMoney3;
    @Bind(R.id.tvPeopleNumber3)
    TextView tvPeopleNumber3;
    @Bind(R.id.llShopSpecsLayout)
    LinearLayout llShopSpecsLayout;
    @Bind(R.id.btnNowGroup)
    Button btnNowGroup;

    /**
     * Sent as "productId" in the load, spec-pricing and confirm requests.
     */
    private int productId;//产品id
    /**
     * First read from the "productSpecId" extra. It is then overwritten with the first spec's id
     * when the details load, and with a row's spec id when that row is tapped. The confirm request
     * sends its latest value.
     */
    private int productSpecId;//产品规格id
    private int groupBuyId;//开团返回的id
    private GroupConfirmAddressVo groupConfirmAddressVo;
    private List<ShopProductStrategy>  shopProductStrategys;//价格策略
    /**
     * Holds the raw load response; groupStartNowVo holds its content. While groupStartNowVo is
     * null, bindInfo and bindShopSpecsData return without touching any view.
     */
    private GroupStartNowContentVo vo;
    private GroupStartNowVo groupStartNowVo;
    /**
     * Cleared in onDestroy. Callbacks check it before they touch the views.
     */
    private boolean isRun = true;
    /**
     * Order quantity, sent as "qty". The minus handler never takes it below 1.
     */
    private int shopNumber = 1;
    /**
     * Index of the selected spec row. It starts at 0, which matches productSpecId being taken from
     * spec 0 when the details load.
     */
    private int shopSpecsIndex = 0;
    /**
     * Index of the page dot that is currently enabled. The pager listener uses it to disable that
     * dot before it enables the new one.
     */
    private int correntPointPosition = 0;

    /**
     * Stays null until the picker returns an address. A null value shows the empty-address row and
     * makes submit show a toast instead of sending.
     */
    private ShopAddressList address; // 当前选中的收货地址
    private int specsNumber; // 库存

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_confirm_address);
        ButterKnife.bind(this);

        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        productId = getIntent().getExtras().getInt(INTENT_PRODUCT_ID, -1);
        shopProductStrategys = (List<ShopProductStrategy>) getIntent().getExtras().getSerializable(INTENT_SHOPPRODUCTSTRATEGY);
        productSpecId = getIntent().getExtras().getInt("productSpecId");
        if (productId == -1) {
            throw new RuntimeException("没有传递商品id");
        }
        // Sets the header height to three quarters of the screen width. Division happens first, in
        // integers: a width of 1080 gives 1080 / 4 = 270, then 270 * 3 = 810.
        CoordinatorLayout.LayoutParams appBarLayoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        appBarLayoutParams.height = ScreenUtil.getScreenWidth(getApplicationContext()) / 4 * 3;
        Map<String, Object> params = new HashMap<>();
        params.put("productId", productId);
        LogUtils.i("商品id = " + productId);

        // The dialog is dismissed once the request completes.
        final AlertView dialog = DialogUtil.showLoadingDialog(this,"正在加载数据,请等待...");
        // Volley runs the request in the background and delivers both callbacks on the main
        // thread, so the callbacks can update views directly.
        HttpEngine.getInstance(getApplicationContext()).
                requestShop("groupBuy/getOneGroupBuyProductDetails.json",
                        params,
                        GroupStartNowContentVo.class,
                        new Response.Listener() {
                            @Override
                            public void onResponse(Object response) {
                                if (!isRun) {
                                    return;
                                }

                                vo = (GroupStartNowContentVo) response;
                                // An empty or missing body closes the dialog and shows a toast.
                                // groupStartNowVo stays null, so the rest of the screen stays
                                // unfilled.
                                if (vo == null || vo.getContent() == null) {
                                    dialog.dismiss();
                                    ToastUtil.getToastMeg(getApplicationContext(), "没有相关数据");
                                    return;
                                }
                                groupStartNowVo = vo.getContent();
                                // Spec 0 becomes the selected spec, which matches the initial
                                // shopSpecsIndex of 0.
                                productSpecId = groupStartNowVo.getShopSpecs().get(0).getSpecId();
                                bindInfo();
                                dialog.dismiss();

                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (!isRun) {
                            return;
                        }

                        dialog.dismiss();
                        ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                        LogUtils.e(error);
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's home/up button closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // The flag is cleared before super.onDestroy, so any response that arrives afterwards
        // returns early.
        isRun = false;
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or any other request code, leaves the current address unchanged.
        if (requestCode == RESULT_ADDRESS && resultCode == RESULT_OK) {
            // If the result has no extras, or the object is not a ShopAddressList, the address is
            // reset to null and the empty-address row is shown again.
            try {
                address = (ShopAddressList) data.getExtras().getSerializable("result_address_object");
            } catch (Exception e) {
                address = null;
            }

            // If the product details have not loaded yet, bindInfo returns early, but the address
            // is kept and appears on the next bind.
            bindInfo();
        }
    }

    /**
     * 打开选择地址的界面
     */
    @OnClick({R.id.llAddressLayout ,R.id.llNoAddressLayout})
    public void openSelectedAddressOnClick() {
        Intent intent = new Intent(getApplicationContext(), SelectAddressListActivity.class);
        // Sends 0 when no address is chosen, otherwise the current address id, under
        // "INTENT_select_address_id".
        if (address == null) {
            intent.putExtra("INTENT_select_address_id", 0);
        } else {
            intent.putExtra("INTENT_select_address_id", address.getUserAddressId());
        }
        startActivityForResult(intent, RESULT_ADDRESS);
    }

    //我要马上开团
    @OnClick(R.id.btnNowGroup)
    public void btnNowGroupOnClick(){
     if(address == null){
         ToastUtil.getToastMeg(getApplicationContext(),"请填写地址");
     }else {
         // The dialog is closed on both paths below. On success the screen finishes first and the
         // dialog is closed afterwards.
         final AlertView dialog = DialogUtil.showLoadingDialog(this, "正在提交数据,请等待...");
         Map<String, Object> params = new HashMap<>();
         params.put("productId", productId);
         params.put("productSpecId", productSpecId);
         params.put("qty", shopNumber);
         // The address id comes from the chosen address, and the spec comes from the most recent
         // spec selection.
         params.put("userAddressId", address.getUserAddressId());
         HttpEngine.getInstance(getApplicationContext()).
                 requestShop("groupBuy/confirmGroupBuy.json",
                         params,
                         GroupConfirmAddressVo.class,
                         new Response.Listener() {
                             @Override
                             public void onResponse(Object response) {
                                 groupConfirmAddressVo = (GroupConfirmAddressVo) response;
                                 if (groupConfirmAddressVo == null || groupConfirmAddressVo.getContent() == null) {
                                     dialog.dismiss();
                                     ToastUtil.getToastMeg(getApplicationContext(), "没有相关数据");
                                     return;
                                 }
                                 groupBuyId = groupConfirmAddressVo.getContent().getGroupBuyId();
                                 // Opens the group details screen with the write-address flag and
                                 // the new group id. The event carries the same id to any EventBus
                                 // subscriber, and then this screen closes.
                                 Intent intent = new Intent(getApplicationContext(), ShopGroupDetailsActivity.class);
                                 intent.putExtra("intent_iswriteadress", ShopGroupDetailsActivity.INTENT_ISWRITEADRESS);
                                 intent.putExtra("intent_group_id", groupBuyId);
                                 startActivity(intent);
                                 EventBus.getDefault().post(new ChangeGroupEvent(groupBuyId));
                                 GroupConfirmAddressActivity.this.finish();
                                 dialog.dismiss();
                            }
                         }, new Response.ErrorListener() {
                     @Override
                     public void onErrorResponse(VolleyError error) {
                         dialog.dismiss();
                         ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                         LogUtils.e(error);
                     }
                 });
     }
    }

    //商品减一
    @OnClick(R.id.ivNumberSUB1)
    public void ivNumberSUBOnClick(){
        // Keeps the quantity at 1 or more: 3 becomes 2, and 1 stays 1.
        if(shopNumber <= 1){
            shopNumber = 1;
        }else{
            shopNumber--;
        }
        changeShopNumberData();
    }

    //商品加一
    @OnClick(R.id.ivNumberADD1)
    public void ivNumberADDOnClick(){
            // Each tap adds one and then redraws the count and the spec rows.
            shopNumber++;
            changeShopNumberData();
    }

    /**
     * Fills the whole screen from groupStartNowVo and the current address. It runs after the load
     * and after every address pick, so each call rebuilds the pager dots and the spec rows.
     */
    private void bindInfo() {
        if (groupStartNowVo == null) {
            return;
        }
        toolbarTitle.setText(groupStartNowVo.getProductName()+"详情");
        showPictureListPager();
        tvStartQty.setText(""+groupStartNowVo.getSponsorCount());
        tvInvolveQty.setText(""+groupStartNowVo.getJoinCount());
        // Exactly one of the two address rows is visible at a time.
        if(address == null){
            llAddressLayout.setVisibility(View.GONE);
            llNoAddressLayout.setVisibility(View.VISIBLE);
        }else{
            llNoAddressLayout.setVisibility(View.GONE);
            llAddressLayout.setVisibility(View.VISIBLE);
            tvReceiverName.setText("收件人:"+address.getReceiverName());
            tvReceiverPhone.setText(address.getReceiverPhone());
            // Province, city, town and street are joined with no separators between them.
            tvReceiverAddress.setText("收货地址: " +address.getProvinceName()+address.getCityName()+address.getTownName()+address.getReceiverAddress() );
        }
        tvName.setText(groupStartNowVo.getProductName());
        tvDescription.setText(groupStartNowVo.getDesc());
        tvNumber1.setText(String.valueOf(shopNumber));
        groupStrategy();
        bindShopSpecsData();
    }

    /**
     * Writes the first three price tiers into tvMoney1 to tvMoney3 by index. With two tiers,
     * tvMoney3 keeps whatever text it had before, and any tiers after the third are ignored. A
     * null list changes nothing.
     */
    private void groupStrategy() {
        if(shopProductStrategys != null){
            for(int i = 0 ;i < shopProductStrategys.size() ;i++){
            ShopProductStrategy shopProductStrategy = shopProductStrategys.get(i);
                Log.e("getDisPrice",""+shopProductStrategy);
                if(i == 0){
                    // Shows the discounted price followed by the minimum group size, in the form
                    // "￥price(count人以上)".
                    tvMoney1.setText("￥"+shopProductStrategy.getDisPrice() + "("+shopProductStrategy.getGteCount()+"人以上)");
                }else if(i == 1){
                    tvMoney2.setText("￥"+shopProductStrategy.getDisPrice() + "("+shopProductStrategy.getGteCount()+"人以上)");
                }else if(i == 2){
                    tvMoney3.setText("￥"+shopProductStrategy.getDisPrice() + "("+shopProductStrategy.getGteCount()+"人以上)");
                }
            }
        }
    }

    /**
     * 统一改变商品数量， 则对应修改的数据
     */
    private void changeShopNumberData() {
        tvNumber1.setText(String.valueOf(shopNumber));
        bindShopSpecsData();
    }

    /**
     * Rebuilds one row per spec from the current groupStartNowVo and shopSpecsIndex. It is called
     * after a load, after a quantity change and after a spec-price response.
     */
    private void bindShopSpecsData() {
        if (groupStartNowVo == null) {
            return;
        }
        // Clears the old rows so that repeated calls do not stack duplicate rows.
        llShopSpecsLayout.removeAllViews();
        for (int i = 0; i < groupStartNowVo.getShopSpecs().size(); i++) {
            ShopSpecsVo shopSpecsVo = groupStartNowVo.getShopSpecs().get(i);

            // Passing the parent with attachToRoot false gives the row the LinearLayout's layout
            // params. The row is attached later, with addView.
            View rootView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_shop_product_details_spec, llShopSpecsLayout, false);
            final ShopSpecsViewHolder viewHolder = new ShopSpecsViewHolder(rootView);
            viewHolder.textView.setText(shopSpecsVo.getSpecName());
            viewHolder.vLines.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            //软件层：即会生成一个bitmap，然后使用软件的方式绘制到这个bitmap上，然后再显示如果长时间的使用这个bitmap，那么就会很费内存。

            //硬件层：使用硬件的方式，绘制图形。当然不需要创建那么多的bitmap了，当然省内存。如果你的自定义view不支持硬件加速，就会自动转为软件层
            if (groupStartNowVo.getShopSpecs().size() <= 1) {
                viewHolder.vLines.setVisibility(View.GONE);
            }

            // Only the selected row shows the check image. The other rows use INVISIBLE instead of
            // GONE, so they keep the same layout space.
            if (i == shopSpecsIndex) {
                // specsNumber is set to the selected spec's stock quantity.
                specsNumber = shopSpecsVo.getSpecQty();
                viewHolder.ivNike.setVisibility(View.VISIBLE);
            } else {
                viewHolder.ivNike.setVisibility(View.INVISIBLE);
            }
            // The anonymous listener cannot capture the changing loop variable, so the index is
            // copied into a final local.
            final int finalI = i;
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                        // The selection and productSpecId change right away, before the request.
                        // The check mark moves only when the rows are rebuilt, which happens on a
                        // successful response or on the next quantity change.
                        shopSpecsIndex = finalI;
                    productSpecId =  groupStartNowVo.getShopSpecs().get(shopSpecsIndex).getSpecId();
                    Map<String, Object> params = new HashMap<>();
                    params.put("productId", productId);
                    params.put("productSpecId", productSpecId);
                    params.put("qty", shopNumber);
                    // Asks for price tiers for this spec and the current quantity. On success the
                    // strategies are replaced, and both the rows and the tier texts are redrawn.
                    // On error, a toast is shown and the error is logged.
                    HttpEngine.getInstance(getApplicationContext()).
                            requestShop("groupBuy/computingGroupBuyPriceBySpec.json",
                                    params,
                                    ShopProductNow.class,
                                    new Response.Listener() {
                                        @Override
                                        public void onResponse(Object response) {
                                            if (!isRun) {
                                                return;
                                            }

                                            ShopProductNow shopProduct = (ShopProductNow) response;
                                            if (shopProduct == null || shopProduct.getContent() == null) {
                                                ToastUtil.getToastMeg(getApplicationContext(), "没有相关数据");
                                                return;
                                            }

                                            shopProductStrategys = shopProduct.getContent();
                                            bindShopSpecsData();
                                            groupStrategy();
                                        }
                                    }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                                    LogUtils.e(error);
                                }
                            });

                }
            });
            Log.e("productSpecId",""+productSpecId);
            llShopSpecsLayout.addView(rootView);
        }
    }

    //图片广播
    private void showPictureListPager() {
        // A null or empty image list returns before anything is set, so the pager and the dots
        // keep their previous state.
        List<ShopProductImage> adList = groupStartNowVo.getShopProductCoverImages();
        if (adList == null || adList.isEmpty()) {
            return;
        }
        ShopDetailPictureAdapter pictureAdapter = new ShopDetailPictureAdapter(getApplicationContext(), adList);
        vpPicturePager.setAdapter(pictureAdapter);

        // Clears the old dots so the dot count matches the new image list.
        llPointLayout.removeAllViews();

        for (int i = 0; i < adList.size(); i++) {
            final ImageView imageView = new ImageView(getApplicationContext());

            int width = ViewGroup.LayoutParams.WRAP_CONTENT;
            int heihgt = ViewGroup.LayoutParams.WRAP_CONTENT;
            // Each dot gets a 5dp right margin, converted to pixels for the current screen.
            int rightMargin = DimensionUtil.dp2px(getApplicationContext(), 5.0F);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, heihgt);
            layoutParams.rightMargin = rightMargin;
            imageView.setLayoutParams(layoutParams);

            imageView.setImageResource(R.drawable.banner_point);

            // The enabled state marks the current page. Only the first dot starts enabled, and
            // correntPointPosition starts at 0.
            if (i == 0) {
                //默认初始化
                correntPointPosition = i;
                imageView.setEnabled(true);
            } else {
                //默认初始化
                imageView.setEnabled(false);
            }

            llPointLayout.addView(imageView);
        }

        vpPicturePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // In onPageScrolled, position is the page at the left edge of the view. The dots
                // therefore switch while the user drags: the old dot is disabled, the dot at
                // position is enabled, and that index is stored for the next call.
                ImageView oldImageView = (ImageView) llPointLayout.getChildAt(correntPointPosition);
                oldImageView.setEnabled(false);

                ImageView newImageView = (ImageView) llPointLayout.getChildAt(position);
                newImageView.setEnabled(true);

                correntPointPosition = position;
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Holds the views of one inflated spec row. Its constructor fills them through ButterKnife.
     */
    static class ShopSpecsViewHolder {
        @Bind(R.id.textView)
        TextView textView;
        @Bind(R.id.ivNike)
        ImageView ivNike;
        @Bind(R.id.vLines)
        View vLines;
        @Bind(R.id.itemView)
        LinearLayout itemView;

        ShopSpecsViewHolder(View view) {
            // Looks up the four fields inside the given row view rather than in the activity's
            // layout.
            ButterKnife.bind(this, view);
        }
    }
}
