/*
 * Lets the user ask to return one sub-order item. onCreate reads the sub-order id and serialized
 * sub-order from the intent, then shows the product, spec, total price and quantity and sets up a
 * photo grid. photoUrl holds the photo paths in display order and is shared by the grid adapter,
 * the long-press menu and onActivityResult. A photo is added by picking one image and cropping it
 * into the app's files directory; the long-press menu can then filter, delete or view it. Apply
 * checks the cause and phone fields, uploads each photo on a background thread, then posts the
 * return request with the names the uploads returned.
 */
package com.garritia.youchi.activity.shop.details;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.apkfuns.logutils.LogUtils;
import com.bigkoo.alertview.AlertView;
import com.google.gson.Gson;
import com.garritia.youchi.R;
import com.garritia.youchi.activity.SelectPictureActivity;
import com.garritia.youchi.activity.base.BaseActivity;
import com.garritia.youchi.activity.common.picture.ImageViewerActivity;
import com.garritia.youchi.activity.common.widget.Crop;
import com.garritia.youchi.adapter.gridview.SendPhotoAdapter;
import com.garritia.youchi.utils.DialogUtil;
import com.garritia.youchi.utils.ShopImageUtil;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.vo.event.MainShopOrderDeilaLoadEvent;
import com.garritia.youchi.vo.event.MainShopOrderListLoadEvent;
import com.garritia.youchi.vo.shop.ShopOrderProductsVo;
import com.garritia.youchi.vo.shop.ShopProductDetailsItemVo;
import com.garritia.youchi.vo.shop.ShopSpecsVo;
import com.garritia.youchi.utils.MoneyUtil;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import us.pinguo.edit.sdk.PGEditActivity;
import us.pinguo.edit.sdk.base.PGEditResult;
import us.pinguo.edit.sdk.base.PGEditSDK;
import com.garritia.youchi.constants.VoParamConstant;

/**
 * 正在申请退货页面
 */

public class ShopApplyRefundActivity extends BaseActivity {

    /**
     * Required int extra; onCreate reads it with a default of -1 and throws when that default
     * comes back.
     */
    public static final String INTENT_ORDERPRODUCT_ID = "intent_orderproduct_id";  // 子订单id

    /**
     * Serializable extra supplying the product, spec and quantity shown here; on success it is
     * forwarded unchanged to the refund details screen.
     */
    public static final String INTENT_SHOP_ORDER_PRODUCTS_VO = "intent_shop_order_products_vo";  // 子订单对象

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.ivWaresPicture)
    ImageView ivWaresPicture;   // 商品图片

    @Bind(R.id.tvWaresName)
    TextView tvWaresName;       // 商品名称

    @Bind(R.id.tvWaresNorms)
    TextView tvWaresNorms;      // 商品的规格
    @Bind(R.id.tvWaresPrice)
    TextView tvWaresPrice;      // 商品的价格

    @Bind(R.id.tvWaresAmount)
    TextView tvWaresAmount;     // 商品的数量

    @Bind(R.id.etRefundCause)
    EditText etRefundCause;     // 退款原因

    @Bind(R.id.etPhone)
    EditText etPhone;           // 电话號碼

    @Bind(R.id.gvPhoto)
    GridView gvPhoto;

    @Bind(R.id.ivCarSubtract)
    ImageView ivCarSubtract;    // 纸篓

    @Bind(R.id.tvShopNumber)
    TextView tvShopNumber;      // 购物车中的数字

    @Bind(R.id.ivCarPlus)
    ImageView ivCarPlus;        // 加号

    /**
     * Set false in onDestroy; both response callbacks check it, so a reply arriving after the
     * screen is gone shows no toast and starts nothing.
     */
    private boolean isRun = true;

    /**
     * Must differ from the Crop.REQUEST_CROP and 50016 request codes handled in onActivityResult.
     */
    private static final int REQUEST_PICK = 0;

    /**
     * Passed to SendPhotoAdapter as the photo limit.
     */
    private static final int MAX_NUMBER = 6;   // 最多发6张图片

    /**
     * Set just before the filter editor starts; onActivityResult replaces the entry at this index
     * with the edited photo.
     */
    private int updateIndex;              // 修改图片的位置

    /**
     * Crop destination, kept across recreation through onSaveInstanceState and onCreate so the
     * crop-result branch can still read its path.
     */
    private File outputFile;              // 裁剪图片的file对象

    private File filterOutputFile;             // 滤镜图片的file对象

    private SendPhotoAdapter sendPhotoAdapter;

    private AlertView pictureOperationDialog;     // 对图片进行操作 的DIALOG

    private AlertView backPromptDilog;    // 返回上一个页面的弹窗

    /**
     * The adapter receives this same list; each branch that changes it calls setPhotoUrl again to
     * refresh the grid.
     */
    private List<String> photoUrl = new ArrayList<>();

    /**
     * This and the two strings below are captured when apply is tapped and read by the upload
     * thread.
     */
    String tvNumber;                // 商品数量

    int shopNumber = 1;

    String etRefundCauseContent;  // 退货原因

    String etPhoneContent;        // 电话号碼

    ShopOrderProductsVo shopOrderProductsVo; // 子订单实体类

    int orderProductId;                      // 子订单的id

    int productId;                           // 商品id


    /**
     * Bind views before any field use; outputFile is restored before the intent extras are
     * checked.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_apply_refund);
        ButterKnife.bind(this);
        if (savedInstanceState != null && savedInstanceState.getString("state_output_file") != null) {
            outputFile = new File(savedInstanceState.getString("state_output_file"));
        }
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        // getExtras() is used directly, so the intent must carry extras; a missing id then fails
        // through the -1 check below.
        orderProductId = getIntent().getExtras().getInt(INTENT_ORDERPRODUCT_ID, -1);

        if (orderProductId == -1) {
            throw new RuntimeException("没有传递子订单id");
        }

        shopOrderProductsVo = (ShopOrderProductsVo) getIntent().getSerializableExtra(INTENT_SHOP_ORDER_PRODUCTS_VO);   // 获取子订单实体类

        ShopProductDetailsItemVo shopProduct = shopOrderProductsVo.getShopProduct();   // 获取商品的信息

        ShopSpecsVo shopSpec = shopOrderProductsVo.getShopSpec();

        // 跳转商品详情需要用到
        productId = shopProduct.getProductId();

        // 加载商品图片
        ShopImageUtil.loadImageToMedium(getApplicationContext(), shopProduct.getImagePath(), ivWaresPicture);

        // shopProduct and shopSpec come from the serialized sub-order; a sub-order missing either
        // would fail on these reads.
        tvWaresName.setText(shopProduct.getProductName());             // 设置商品名字

        tvWaresNorms.setText("规格:" + shopSpec.getSpecName());        // 规格

        // The price shown is the line total, quantity times unit price: ant-coin pricing
        // multiplies by the spec's ant price and appends the coin label. Money pricing multiplies
        // by the spec's money price, passes the result through MoneyUtil.rint and prefixes the
        // yuan sign.
        if (shopProduct.getIsMoneyPay() == VoParamConstant.SHOP_MONEY_PAY_ANT) {
            tvWaresPrice.setText((shopOrderProductsVo.getQty() *
                    shopOrderProductsVo.getShopSpec().getAntPrice() + " 蚁币"));        // 设置商品的价格
        } else {
            tvWaresPrice.setText("￥" + MoneyUtil.rint(shopOrderProductsVo.getQty() *
                    shopOrderProductsVo.getShopSpec().getSpecMoneyPrice()));        // 设置商品的价格

        }

        tvWaresAmount.setText("x " + shopOrderProductsVo.getQty());     // 数量

        // Creates sendPhotoAdapter, which every onActivityResult branch and the long-press menu
        // rely on.
        initgvPhoto();

        // Starts at the sub-order quantity; apply sends this label's text as qty.
        tvShopNumber.setText(String.valueOf(String.valueOf(shopOrderProductsVo.getQty()))); // 设置购物车的数字
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow closes the screen directly, discarding anything typed or picked.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        isRun = false;
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved only after a pick has created a crop file, which is the only case onCreate
        // restores.
        if (outputFile != null) {
            outState.putString("state_output_file", outputFile.getPath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The picker is opened with a limit of one, so only the first returned path is used. The
        // crop output gets a fresh file under getFilesDir named from currentTimeMillis, and the
        // crop result comes back as Crop.REQUEST_CROP.
        if (requestCode == REQUEST_PICK && resultCode == RESULT_OK) {
            List<String> newSelectedPicture = (ArrayList<String>) data.getSerializableExtra("intent_selected_picture");

            outputFile = new File(getFilesDir().getPath() + File.separator + System.currentTimeMillis() + ".jpg");

            Uri inputUri = Uri.fromFile(new File(newSelectedPicture.get(0)));

            Uri outputUri = Uri.fromFile(outputFile);

            new Crop(inputUri).output(outputUri).asRectangle().start(this);
        } else if (requestCode == Crop.REQUEST_CROP && resultCode == RESULT_OK) {              // 裁剪返回的值
            // Crop writes to outputFile, so its path is appended as the newest photo.
            photoUrl.add(outputFile.getPath());
            sendPhotoAdapter.setPhotoUrl(photoUrl);
        } else if (requestCode == 50016 && resultCode == RESULT_OK) {        // 滤镜返回的值
            //获取滤镜处理以后的资源图片路径,这个路径可以直接使用,也可以根据自己的需要进行拷贝pathOut.
            PGEditResult pgEditResult = PGEditSDK.instance().handleEditResult(data);

            // The request-code 50016 branch handles the filter editor's result. Removing and
            // re-adding at updateIndex replaces the photo in place: filtering index 1 of three
            // photos leaves three, with the edited path still second.
            photoUrl.remove(updateIndex);

            photoUrl.add(updateIndex, pgEditResult.getReturnPhotoPath());       // 添加一个新的图片

            sendPhotoAdapter.setPhotoUrl(photoUrl);                                   // 数据改变

        }
    }

    /**
     * 点击当前获得焦点的EditText以外的区域时隐藏软键盘
     *
     * @param ev
     * @return
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a press, hide the keyboard if the touch falls outside the focused EditText, then
        // dispatch normally; other actions go to the window first and fall back to onTouchEvent.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // isShouldHideInput returns false for a null focus, so getWindowToken is reached only
            // for a focused EditText.
            if (isShouldHideInput(v, ev)) {

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Returns true only when v is an EditText and the touch lies outside its window bounds; any
     * other view gives false.
     */
    public  boolean isShouldHideInput(View v, MotionEvent event) {

        boolean shouldHide = false;                // 是否需要隐藏软键盘

        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            // getLocationInWindow gives the top-left corner in window coordinates, the same space
            // as the activity's touch coordinates.
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The comparisons are strict, so the edges count as outside. Example: a field at (40,
            // 300) sized 600x80 spans x 40–640 and y 300–380; a touch at (100, 350) keeps the
            // keyboard open, while one at (100, 500) hides it.
            shouldHide = !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);             // 点击的不是EditText的区域

        }
        return shouldHide;
    }

    // 初始化图片
    private void initgvPhoto() {

        // The adapter draws from photoUrl and caps it at MAX_NUMBER.
        sendPhotoAdapter = new SendPhotoAdapter(getApplicationContext(), photoUrl, MAX_NUMBER);

        gvPhoto.setAdapter(sendPhotoAdapter);

        sendPhotoAdapter.setOnItemClickListener(new SendPhotoAdapter.OnItemClickListener() {
            @Override
            public void onItemLongClick(final int position) {          // 长按图片会出现操作方式对话框

                pictureOperationDialog = DialogUtil.showSingleChoiceDialog(ShopApplyRefundActivity.this, "对图片进行操作",
                        new String[]{"滤镜", "删除", "查看"}, new DialogUtil.OnItemListener() {
                            @Override
                            public void onItemClick(int index) {
                                // Menu indexes follow the option array: 0 filter, 1 delete, 2
                                // view.
                                switch (index) {
                                    case 0:                             // 滤镜

                                        // updateIndex is stored before the editor starts because
                                        // its result arrives later in onActivityResult.
                                        filterOutputFile = new File(getFilesDir().getPath() + File.separator + System.currentTimeMillis() + ".jpg");
                                        updateIndex = position;
                                        PGEditSDK.instance().startEdit(ShopApplyRefundActivity.this, PGEditActivity.class,
                                                photoUrl.get(position), filterOutputFile.getPath());
                                        break;
                                    case 1:                            // 删除
                                        // Removing shifts later photos down one position; the
                                        // refresh keeps the grid in step.
                                        photoUrl.remove(position);     // 删除图片
                                        sendPhotoAdapter.setPhotoUrl(photoUrl);
                                        break;
                                    case 2:               // 查看大图
                                        Intent intent = new Intent(getApplicationContext(), ImageViewerActivity.class);
                                        // The viewer gets the whole list plus the tapped position,
                                        // with a flag marking the paths as local files.
                                        intent.putExtra("image_url_list", (Serializable) photoUrl);        // 传递图片的集合
                                        intent.putExtra("image_index", position);
                                        intent.putExtra("intent_is_locality_picture", true);
                                        startActivity(intent);
                                }
                            }
                        });
                // Lets the menu be dismissed without picking an option.
                pictureOperationDialog.setCancelable(true);
            }

            @Override
            public void onFooterItemClick(int position) {
                // The footer picker asks for a single image and returns under REQUEST_PICK.
                Intent intent = new Intent(getApplicationContext(), SelectPictureActivity.class);
                intent.putExtra("intent_max_num", 1);
                startActivityForResult(intent, REQUEST_PICK);
            }
        });
    }

    /**
     * 跳转商品详情
     */
    @OnClick(R.id.llShopProductInfo)
    public void llShopProductInfoOnClick() {
        // productId was taken from the sub-order in onCreate.
        Intent intent = new Intent(getApplicationContext(), ShopProductDetails2Activity.class);
        intent.putExtra("intent_product_id", productId);
        startActivity(intent);
    }

    /**
     * 点击申请退货
     */
    @OnClick(R.id.btnApplyRefund)
    public void btnApplyRefundOnClick() {
        // 获取退货原因
        etRefundCauseContent = etRefundCause.getText().toString();
        LogUtils.i(etRefundCauseContent);

        // 获取电话号碼
        etPhoneContent = etPhone.getText().toString();
        LogUtils.i(etPhoneContent);

        // 获取商品数量
        tvNumber = tvShopNumber.getText().toString();
        LogUtils.i(tvNumber);

        // Checks run cause first, then phone, so only one prompt shows. Photos are optional: with
        // none, newPictureName is empty and imageKeysJson is "[]".
        if (TextUtils.isEmpty(etRefundCauseContent)) {
            ToastUtil.getToastMeg(getApplicationContext(), "请填写商品问题");
        } else if (TextUtils.isEmpty(etPhoneContent)) {
            ToastUtil.getToastMeg(getApplicationContext(), "请输入电话号码");
        } else {
            // The uploads wait for the server, so they and the request run off the main thread,
            // with the photos picked when apply was tapped.
            final List<String> photoUrl = new ArrayList<>(this.photoUrl);
            // The copy isolates the thread from later grid edits. Each upload blocks until done,
            // so upload time grows with the photo count.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Names keep the position of their photo, so the JSON order matches the grid
                    // order.
                    String[] newPictureName = new String[photoUrl.size()];

                    for (int i = 0; i < photoUrl.size(); i++) {
                        // Uploads run one by one, before the refund request is built.
                        newPictureName[i] = HttpEngine.getInstance(getApplicationContext()).uploadShopPhoto(photoUrl.get(i));
                    }

                    Map<String, Object> params = new HashMap<String, Object>();
                    params.put("OrderProductId", orderProductId);                    // 子订单ID
                    // Gson writes the names as a JSON string array; two uploads returning n1 and
                    // n2 give ["n1","n2"].
                    params.put("imageKeysJson", new Gson().toJson(newPictureName));  // 根据图片名创建json
                    params.put("phoneNumber", etPhoneContent);                       // 电话号码
                    params.put("desc", etRefundCauseContent);                        // 提交原因
                    // Sent as the label text, a String, not an int.
                    params.put("qty", tvNumber);                                    // 提交数量

                    // The request starts only after every upload loop iteration has returned.
                    HttpEngine.getInstance(getApplicationContext()).requestShop("order/returnGoodsByOrderProductId.json", params, Object.class, new Response.Listener<Object>() {
                        @Override
                        public void onResponse(Object response) {
                            if (isRun) {
                                ToastUtil.getToastMeg(getApplicationContext(), "申请退货成功");

                                Intent intent = new Intent(getApplicationContext(), ShopRefundDetailsActivity.class);
                                intent.putExtra(INTENT_ORDERPRODUCT_ID, orderProductId);                     // 传递子订单id
                                intent.putExtra(INTENT_SHOP_ORDER_PRODUCTS_VO, shopOrderProductsVo);   // 传递子订单实体类

                                startActivity(intent);
                                // Finishing after the details screen starts keeps Back from
                                // returning to this form.
                                finish();

                                // evenbus 发送两个消息  下载订单的列表
                                EventBus.getDefault().post(new MainShopOrderListLoadEvent());

                                // The two events ask screens listening on EventBus to reload the
                                // order list and order details.
                                EventBus.getDefault().post(new MainShopOrderDeilaLoadEvent());
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            if (isRun) {
                                // On failure the screen stays open with its input, so the user can
                                // tap apply again.
                                ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                            }
                        }
                    });
                }
            }).start();

        }
    }

}
