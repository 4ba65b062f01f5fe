/*
 * Form for adding or editing a shop delivery address. The intent_type extra picks the mode: the
 * update value fills the fields from a passed ShopAddressList and posts to the update endpoint,
 * and any other value, including none, posts to the add endpoint. Choosing the region is handed to
 * the picker started from the address row, and its result comes back as a
 * GetSelectedProvinceDataEvent on the EventBus, so registering in onCreate and unregistering in
 * onDestroy bracket when the result can arrive. Saving checks the fields in order, builds the
 * request parameters, and on success posts ShopLoadAddressEvent and closes the screen.
 */
package com.garritia.youchi.activity.shop.address.update;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garritia.youchi.R;
import com.garritia.youchi.activity.base.BaseActivity;
import com.garritia.youchi.activity.shop.address.selected.SelectedProvince1Activity;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.vo.event.GetSelectedProvinceDataEvent;
import com.garritia.youchi.vo.event.ShopLoadAddressEvent;
import com.garritia.youchi.vo.shop.SelectProvinceItemVo;
import com.garritia.youchi.vo.shop.ShopAddressList;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class UpdateAddressActivity extends BaseActivity {

    /**
     * Key for the ShopAddressList extra, read only in update mode.
     */
    public static final String INTENT_ADDRESS_OBJECT = "intent_address_object";

    /**
     * Mode values for the intent_type extra, compared with equalsIgnoreCase, so
     * "intent_type_update" also counts as update.
     */
    public static final String INTENT_TYPE_UPDATE = "INTENT_TYPE_update";
    public static final String INTENT_TYPE = "intent_type";
    public static final String INTENT_TYPE_ADD = "INTENT_TYPE_add";

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tvUserName)
    EditText tvUserName;
    @Bind(R.id.tvUserPhone)
    EditText tvUserPhone;
    @Bind(R.id.tvUserPostCode)
    EditText tvUserPostCode;
    @Bind(R.id.tvUserProvince)
    TextView tvUserProvince;
    @Bind(R.id.tvUserCity)
    TextView tvUserCity;
    @Bind(R.id.tvUserDistrict)
    TextView tvUserDistrict;
    @Bind(R.id.tvUserAddress)
    EditText tvUserAddress;
    @Bind(R.id.btnAddressManager)
    Button btnAddressManager;

    private String intentType;
    private ShopAddressList shopAddressList;
    private String url;
    /**
     * Set only by onEventMainThread; they stay null until the picker returns a choice.
     */
    private SelectProvinceItemVo provinceVo;
    private SelectProvinceItemVo cityVo;
    private SelectProvinceItemVo townVo;
    /**
     * Fallback ids copied from the existing address in btnAddressManagerOnClick when no picker
     * choice is held.
     */
    int provinceId;
    int cityId;
    int townId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_address);
        ButterKnife.bind(this);
        // Registers before any picker can be opened, so the picker's result event has a
        // subscriber.
        EventBus.getDefault().register(this);

        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        // 判断是哪个地址运营过来的更改或者添加
        intentType = getIntent().getExtras().getString(INTENT_TYPE);
        // For example, intent_type set to INTENT_TYPE_update selects the update url and prefills
        // every field, while INTENT_TYPE_add or null selects the add url and leaves the form
        // empty.
        if (intentType != null && intentType.equalsIgnoreCase(INTENT_TYPE_UPDATE)) {
            url = "address/updateUserAddress.json";
            // 获取传递过来的对象
            shopAddressList = (ShopAddressList) getIntent().getExtras().getSerializable(INTENT_ADDRESS_OBJECT);
            if (shopAddressList == null) throw new RuntimeException("未传递对象");
            tvUserName.setText(shopAddressList.getReceiverName());
            tvUserPhone.setText(shopAddressList.getReceiverPhone());
            tvUserPostCode.setText(shopAddressList.getReceiverZip());
            tvUserAddress.setText(shopAddressList.getReceiverAddress());
            tvUserProvince.setText(shopAddressList.getProvinceName());
            tvUserCity.setText(shopAddressList.getCityName());
            tvUserDistrict.setText(shopAddressList.getTownName());
        } else {
            url = "address/addUserAddress.json";
        }

    }

    /**
     * 省份，城市，和区的id信息
     */
    public void onEventMainThread(GetSelectedProvinceDataEvent getSelectedProvinceDataEvent) {
        provinceVo = getSelectedProvinceDataEvent.getProvinceVo();
        cityVo = getSelectedProvinceDataEvent.getCityVo();
        townVo = getSelectedProvinceDataEvent.getTownVo();
        tvUserProvince.setText(getSelectedProvinceDataEvent.getProvinceVo().getName());
        tvUserCity.setText(getSelectedProvinceDataEvent.getCityVo().getName());
        tvUserDistrict.setText(getSelectedProvinceDataEvent.getTownVo().getName());
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Requests the province list with no parameters and writes the numeric province id from the
     * result into the province field as text, replacing any name shown there.
     */
    public void getProvinceId() {
        Map<String, Object> params = new HashMap<>();
        HttpEngine.getInstance(getApplicationContext())
                .requestShop("address/getProvinceList.json", params, ShopAddressList.class, new Response.Listener() {
                            @Override
                            public void onResponse(Object response) {
                                ShopAddressList result = (ShopAddressList) response;
                                tvUserProvince.setText(String.valueOf(result.getProvinceId()));
                            }
                        },

                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                            }
                        });
    }

    /**
     * Reads provinceId from shopAddressList, so it needs the update-mode object; the returned city
     * id is shown as text in the city field.
     */
    public void getCityId() {
        Map<String, Object> params = new HashMap<>();
        params.put("provinceId", shopAddressList.getProvinceId());
        HttpEngine.getInstance(getApplicationContext())
                .requestShop("address/getCityListByProvinceId.json", params, ShopAddressList.class, new Response.Listener() {
                            @Override
                            public void onResponse(Object response) {
                                ShopAddressList result = (ShopAddressList) response;
                                tvUserCity.setText(String.valueOf(result.getCityId()));
                            }
                        },

                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                            }
                        });
    }

    /**
     * Same pattern one level down: sends the address's cityId and shows the returned town id as
     * text in the district field.
     */
    public void getTownId() {
        Map<String, Object> params = new HashMap<>();
        params.put("cityId", shopAddressList.getCityId());
        HttpEngine.getInstance(getApplicationContext())
                .requestShop("address/getTownListByCityId.json", params, ShopAddressList.class, new Response.Listener() {
                            @Override
                            public void onResponse(Object response) {
                                ShopAddressList result = (ShopAddressList) response;
                                tvUserDistrict.setText(String.valueOf(result.getTownId()));
                            }
                        },

                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                            }
                        });
    }

    /**
     * Checks run in a fixed order and the first failure shows a toast and returns, so nothing is
     * sent until every check passes.
     */
    @OnClick(R.id.btnAddressManager)
    public void btnAddressManagerOnClick() {
        String userName = tvUserName.getText().toString();
        String userPhone = tvUserPhone.getText().toString();
        String userPostCode = tvUserPostCode.getText().toString();
        String userAddress = tvUserAddress.getText().toString();

        if (TextUtils.isEmpty(userName)) {
            ToastUtil.getToastMeg(getApplicationContext(), "请输入收货人");
            return;
        }

        if (TextUtils.isEmpty(userPhone)) {
            ToastUtil.getToastMeg(getApplicationContext(), "请输入手机号码");
            return;
        }

        if (TextUtils.isEmpty(userPostCode)) {
            ToastUtil.getToastMeg(getApplicationContext(), "请输入邮政编码");
            return;
        }

        // In add mode a missing pick blocks the save; in the other mode the existing address's id
        // is used instead, so an edit can keep its old region untouched.
        if (provinceVo == null) {
            if (intentType != null && intentType.equalsIgnoreCase(INTENT_TYPE_ADD)) {
                ToastUtil.getToastMeg(getApplicationContext(), "请选择省");
                return;
            } else {
                provinceId = shopAddressList.getProvinceId();
            }
        }

        if (cityVo == null) {
            if (intentType != null && intentType.equalsIgnoreCase(INTENT_TYPE_ADD)) {
                ToastUtil.getToastMeg(getApplicationContext(), "请选择市");
                return;
            } else {
                cityId = shopAddressList.getCityId();
            }
        }

        if (townVo == null) {
            if (intentType != null && intentType.equalsIgnoreCase(INTENT_TYPE_ADD)) {
                ToastUtil.getToastMeg(getApplicationContext(), "请选择区");
                return;
            } else {
                townId = shopAddressList.getTownId();
            }
        }

        if (TextUtils.isEmpty(userAddress)) {
            ToastUtil.getToastMeg(getApplicationContext(), "请输入详细地址");
            return;
        }

        Map<String, Object> updateParams = new HashMap<>();
        // The event handler sets all three items together, so they are either all held or all
        // null. For example, editing without opening the picker sends the three ids copied from
        // shopAddressList, while after a pick all three come from the chosen items.
        if (provinceVo != null && cityVo != null && townVo != null) {
            updateParams.put("provinceId", provinceVo.getProvinceId());
            updateParams.put("cityId", cityVo.getCityId());
            updateParams.put("townId", townVo.getTownId());
        } else {
            updateParams.put("provinceId", provinceId);
            updateParams.put("cityId", cityId);
            updateParams.put("townId", townId);
        }

        updateParams.put("receiverAddress", userAddress);
        updateParams.put("receiverPhone", userPhone);
        updateParams.put("receiverName", userName);
        updateParams.put("receiverZip", userPostCode);

        // Only an update names the address being changed; an add lets the server create a new one.
        if (intentType != null && intentType.equalsIgnoreCase(INTENT_TYPE_UPDATE)) {
            updateParams.put("addressId", shopAddressList.getUserAddressId());
        }

        // The body is parsed as a plain Object and never read; any success response counts as
        // done.
        HttpEngine.getInstance(getApplicationContext())
                .requestShop(url, updateParams, Object.class, new Response.Listener() {
                            @Override
                            public void onResponse(Object response) {
                                // Both branches post ShopLoadAddressEvent so the address list
                                // reloads; only the toast text depends on the mode.
                                if (intentType != null && intentType.equalsIgnoreCase(INTENT_TYPE_UPDATE)) {
                                    ToastUtil.getToastMeg(getApplicationContext(), "修改成功");
                                    EventBus.getDefault().post(new ShopLoadAddressEvent());
                                } else {
                                    ToastUtil.getToastMeg(getApplicationContext(), "添加成功");
                                    EventBus.getDefault().post(new ShopLoadAddressEvent());
                                }
                                // Closes only on success; on an error the toast shows and the form
                                // keeps its input for another try.
                                finish();
                            }
                        },

                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                            }
                        });
    }

    @OnClick(R.id.llSelectedAddressLayout)
    public void llSelectedAddressLayoutOnClick() {
        // Starts the first picker screen; its result comes back through
        // GetSelectedProvinceDataEvent, not through an activity result.
        Intent intent = new Intent(getApplicationContext(), SelectedProvince1Activity.class);
        startActivity(intent);
    }

}
