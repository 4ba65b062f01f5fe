/*
 * Lets the user write a review, with up to six photos, for one purchased product of an order and
 * posts it to the shop server. onCreate reads the sub-order id, order id and order-product object
 * from the intent, fills the product card and sets up the photo grid. A photo is added by picking,
 * then cropping into outputFile, then appending its path to photoUrl; a long press offers a
 * filter, delete or view. A filtered copy replaces the entry at updateIndex. Sending uploads each
 * photo and then posts the text and the returned image keys, on a background thread. The response
 * handlers check isRun, which onDestroy clears.
 */
package com.garritia.youchi.activity.shop.details;

import android.app.Activity;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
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
import com.garritia.youchi.vo.shop.ShopOrderProductsVo;
import com.garritia.youchi.vo.shop.ShopProductDetailsItemVo;
import com.garritia.youchi.vo.shop.ShopSpecsVo;
import com.garritia.youchi.utils.MoneyUtil;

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

public class ShopCommentShowActivity extends BaseActivity {
    public static final String INTENT_SHOP_ORDER_PRODUCTS_VO = "intent_shop_order_products_vo";
    public static final String INTENT_ORDERPRODUCT_ID = "intent_orderproduct_id";
    public static final String INTENT_ORDER_ID = "intent_order_id";
    /**
     * Request code for the picker; onActivityResult uses it to tell pick results apart from crop
     * and edit results.
     */
    private static final int REQUEST_PICK = 0;

    /**
     * Passed to SendPhotoAdapter as its photo limit.
     */
    private static final int MAX_NUMBER = 6;

    @Bind(R.id.tvSend)
    TextView tvSend;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.ivWaresPicture)
    ImageView ivWaresPicture;
    @Bind(R.id.tvWaresName)
    TextView tvWaresName;
    @Bind(R.id.tvWaresNorms)
    TextView tvWaresNorms;
    @Bind(R.id.tvWaresPrice)
    TextView tvWaresPrice;
    @Bind(R.id.tvWaresAmount)
    TextView tvWaresAmount;
    @Bind(R.id.llShopProductInfo)
    LinearLayout llShopProductInfo;
    @Bind(R.id.etShopComment)
    EditText etShopComment;
    @Bind(R.id.gvPhoto)
    GridView gvPhoto;

    private SendPhotoAdapter sendPhotoAdapter;
    /**
     * Local file paths in grid order; the adapter is built with this same list and is told of each
     * change through setPhotoUrl.
     */
    private List<String> photoUrl = new ArrayList<>();
    private AlertView backPromptDilog;
    ShopOrderProductsVo shopOrderProductsVo;
    ShopProductDetailsItemVo shopProduct;
    int orderId;
    /**
     * Crop destination, set when a picked photo goes to crop and read when the crop returns, which
     * is why it is kept in the saved instance state.
     */
    private File outputFile;
    int orderProductId;
    private File filterOutputFile;
    /**
     * Grid position chosen for filtering, kept until the edit result comes back so that the right
     * entry is replaced.
     */
    private int updateIndex;
    /**
     * True until onDestroy; the server callbacks check it before toasting or navigating.
     */
    private boolean isRun = true;


    /**
     * Captured on send and then read by the background thread.
     */
    String etCommentContent;
    int productId;


    private AlertView pictureOperationDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_show);
        ButterKnife.bind(this);
        // Restores the crop destination if the activity was recreated while the crop screen was
        // open, so the crop result can still be appended.
        if (savedInstanceState != null && savedInstanceState.getString("state_output_file") != null) {
            outputFile = new File(savedInstanceState.getString("state_output_file"));
        }
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // A default of -1 marks a missing id, and the throw ends the activity instead of letting
        // it post a review with no sub-order.
        orderProductId = getIntent().getExtras().getInt(INTENT_ORDERPRODUCT_ID,
                -1);
        if (orderProductId == -1) {
            throw new RuntimeException("没有传递子订单id");
        }
        orderId = getIntent().getExtras().getInt(INTENT_ORDER_ID,
                -1);
        if (orderId == -1) {
            throw new RuntimeException("没有传递订单id");
        }
        shopOrderProductsVo = (ShopOrderProductsVo) getIntent().getExtras().getSerializable(INTENT_SHOP_ORDER_PRODUCTS_VO);
        shopProduct =  shopOrderProductsVo.getShopProduct();
        ShopSpecsVo shopSpec = shopOrderProductsVo.getShopSpec();
        productId = shopProduct.getProductId();
        if (shopOrderProductsVo == null) {
            throw new RuntimeException("没有传递订单id");
        }
        ShopImageUtil.loadImageToMedium(getApplicationContext(),
                shopProduct.getImagePath(),
                ivWaresPicture);
        tvWaresName.setText(shopProduct.getProductName());
        tvWaresNorms.setText("规格:" + shopSpec.getSpecName());
        // Ant-currency products show quantity times ant price, for example 2 × 150 gives "300 蚁币";
        // other products show quantity times spec money price, passed through MoneyUtil.rint after
        // a yen sign.
        if (shopProduct.getIsMoneyPay() == VoParamConstant.SHOP_MONEY_PAY_ANT) {
            tvWaresPrice.setText(shopOrderProductsVo.getQty() * shopOrderProductsVo.getShopSpec().getAntPrice() + " 蚁币");
        } else {
            tvWaresPrice.setText("￥" + MoneyUtil.rint(shopOrderProductsVo.getQty() * shopOrderProductsVo.getShopSpec().getSpecMoneyPrice()));
        }

        tvWaresAmount.setText("x " + shopOrderProductsVo.getQty());
        // Runs after the card is filled; it builds the adapter over the current photoUrl list.
        initgvPhoto();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        int id = item.getItemId();
        // The toolbar's up arrow simply finishes; any typed review is discarded.
        if (id == android.R.id.home) {
            finish();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    protected void onDestroy() {
        // Cleared before super so that server responses arriving after destruction skip toasts and
        // navigation.
        isRun = false;
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved only once a crop destination exists; onCreate reads it back under the same key.
        if (outputFile != null) {
            outState.putString("state_output_file", outputFile.getPath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The picker is asked for one photo, so only the first selected path is used. Each crop
        // writes to a new timestamped jpg in the app's files directory, and the result returns
        // here as Crop.REQUEST_CROP.
        if (requestCode == REQUEST_PICK && resultCode == Activity.RESULT_OK) {
            List<String> newSelectedPicture = (ArrayList<String>) data.getSerializableExtra(
                    "intent_selected_picture");
            outputFile = new File(getFilesDir().getPath() + File.separator + System.currentTimeMillis() + ".jpg");
            Uri inputUri = Uri.fromFile(new File(newSelectedPicture.get(0)));
            Uri outputUri = Uri.fromFile(outputFile);
            new Crop(inputUri)
                    .output(outputUri)
                    .asRectangle()
                    .start(this);
        } else if (requestCode == Crop.REQUEST_CROP && resultCode == Activity.RESULT_OK) {
            // Appends the cropped file; this depends on outputFile still holding the path set when
            // the crop started.
            photoUrl.add(outputFile.getPath());
            sendPhotoAdapter.setPhotoUrl(photoUrl);
        } else if (requestCode == 50016 && resultCode == Activity.RESULT_OK) {
            // The edited photo takes the old one's slot; removing and then inserting at the same
            // index keeps the order, for example [a, b, c] with updateIndex 1 becomes [a, b', c].
            PGEditResult editResult = PGEditSDK.instance().handleEditResult(data);
            photoUrl.remove(updateIndex);
            photoUrl.add(updateIndex, editResult.getReturnPhotoPath());
            sendPhotoAdapter.setPhotoUrl(photoUrl);
        }
    }

    /**
     * 点击屏幕，软键盘消失
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean result;
        // On touch-down the keyboard is hidden first when an EditText has focus and the touch
        // falls outside it; the event is then dispatched normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            result = super.dispatchTouchEvent(ev);
        } else {
            // For other actions the window gets the event first, and onTouchEvent runs only when
            // the window did not consume it.
            if (getWindow().superDispatchTouchEvent(ev)) {
                result = true;
            } else {
                result = onTouchEvent(ev);
            }
        }
        return result;
    }

    /**
     * 当前焦点为EditText且点击位置在其之外时返回true
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        boolean result = false;
        // Returns false when nothing has focus or the focused view is not an EditText.
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            // The view's window position and the event's coordinates share the window's space.
            // Example: a 200×50 box at (20,100) spans x 20–220 and y 100–150, so a touch at
            // (50,120) keeps the keyboard and (50,200) hides it. Edges count as outside because
            // the comparisons are strict.
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
            } else {
                result = true;
            }
        }
        return result;
    }

    private void initgvPhoto() {
        // The adapter receives the same photoUrl instance that the rest of the activity edits.
        sendPhotoAdapter = new SendPhotoAdapter(getApplicationContext(), photoUrl, MAX_NUMBER);
        gvPhoto.setAdapter(sendPhotoAdapter);
        sendPhotoAdapter.setOnItemClickListener(new SendPhotoAdapter.OnItemClickListener() {
            @Override
            public void onItemLongClick(final int position) {
                pictureOperationDialog = DialogUtil.showSingleChoiceDialog(
                        ShopCommentShowActivity.this,
                        "对图片进行操作",
                        new String[]{"滤镜", "删除", "查看"},
                        new DialogUtil.OnItemListener() {
                            @Override
                            public void onItemClick(int index) {
                                switch (index) {
                                    case 0:
                                        // The filter writes to a new timestamped file. The
                                        // position is remembered because the edit result arrives
                                        // later in onActivityResult.
                                        filterOutputFile = new File(getFilesDir().getPath() + File.separator + System.currentTimeMillis() + ".jpg");
                                        updateIndex = position;
                                        PGEditSDK.instance().startEdit(ShopCommentShowActivity.this, PGEditActivity.class, photoUrl.get(position), filterOutputFile.getPath());
                                        break;
                                    case 1:
                                        // Removing by position shifts later photos down one slot
                                        // before the grid is refreshed.
                                        photoUrl.remove(position);
                                        sendPhotoAdapter.setPhotoUrl(photoUrl);
                                        break;
                                    case 2:
                                        // The viewer gets the whole list plus the tapped index,
                                        // flagged as local files.
                                        Intent intent = new Intent(getApplicationContext(), ImageViewerActivity.class);
                                        intent.putExtra("image_url_list",
                                                (Serializable) photoUrl);
                                        intent.putExtra("image_index", position);
                                        intent.putExtra("intent_is_locality_picture", true);
                                        startActivity(intent);
                                        break;
                                }
                            }
                        }
                );
                pictureOperationDialog.setCancelable(true);
            }

            @Override
            public void onFooterItemClick(int position) {
                // Each footer tap adds at most one photo; the result returns under REQUEST_PICK.
                Intent intent = new Intent(getApplicationContext(), SelectPictureActivity.class);
                intent.putExtra("intent_max_num", 1);
                startActivityForResult(intent, REQUEST_PICK);
            }
        });
    }
    @OnClick(R.id.tvSend)
    public void tvSendOnClick() {
        etCommentContent = etShopComment.getText().toString();
        // Empty text only shows a toast; nothing is uploaded or posted.
        if (TextUtils.isEmpty(etCommentContent)) {
            ToastUtil.getToastMeg(getApplicationContext(), "请填写商品评价");
        } else {
            // The uploads wait for the server, so they and the request run off the main thread,
            // with the photos picked when send was tapped.
            final List<String> photoUrl = new ArrayList<>(this.photoUrl);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Uploads run one after another, so newImageName[i] holds the upload result
                    // for photo i, in grid order.
                    String newImageName[] = new String[photoUrl.size()];
                    for (int i = 0; i < photoUrl.size(); i++) {
                        newImageName[i] = HttpEngine.getInstance(getApplicationContext()).uploadShopPhoto(photoUrl.get(i));
                    }
                    Map<String, Object> params = new HashMap();
                    params.put("orderProductId", orderProductId);
                    params.put("productId",productId);
                    params.put("orderId", orderId);
                    params.put("content", etCommentContent);
                    // The keys are sent as one JSON array string, such as ["k1","k2"] for two
                    // photos, or [] for none.
                    params.put("imageKeys", new Gson().toJson(newImageName));
                    HttpEngine.getInstance(getApplicationContext()).requestShop("product/addShowOff.json",
                            params, Object.class,
                                    new Response.Listener(){

                                        @Override
                                        public void onResponse(Object response) {
                                            if (isRun) {
                                                ToastUtil.getToastMeg(getApplicationContext(), "评论晒单成功");
                                                // On success the app opens the product's review
                                                // details, passing the product id and the product
                                                // object, and finishes so that back does not return
                                                // to the sent form.
                                                Intent intent = new Intent(getApplicationContext(),ShopCommentDetalisActivity.class);
                                                intent.putExtra("intent_shop_detalis_id",productId);
                                                intent.putExtra(ShopCommentShowActivity.INTENT_SHOP_ORDER_PRODUCTS_VO,shopProduct);
                                                startActivity(intent);
                                                finish();
                                            }
                                        }
                                    },

                                    new Response.ErrorListener() {
                                        @Override
                                        public void onErrorResponse(VolleyError error) {

                                            // On failure only an error toast is shown; the
                                            // activity stays open with the text and photos in
                                            // place, so the user can send again.
                                            if (isRun) {
                                                ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                                            }
                                        }
                                    });
                }
            }).start();
        }
    }
}
