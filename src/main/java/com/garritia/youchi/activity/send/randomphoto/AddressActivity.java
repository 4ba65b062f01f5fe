/*
 * Lets the user pick a city and hands it back to the caller as an activity result. onCreate shows
 * the caller's location as a default choice, sends a city-list request using the search box's
 * initial text, and registers keyboard searches that query the same endpoint. Both kinds of
 * response share cityVo and searchCityAdapter, and whichever succeeds first builds the list.
 * Tapping the default city or a list row puts the chosen name in the result with RESULT_OK and
 * finishes, with longitude and latitude added for rows. The back button finishes without setting a
 * result.
 */
package com.garritia.youchi.activity.send.randomphoto;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garritia.youchi.R;
import com.garritia.youchi.activity.base.BaseActivity;
import com.garritia.youchi.adapter.recyclerView.SearchCityAdapter;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.vo.CityVo;
import com.garritia.youchi.vo.model.CityList;

import java.util.HashMap;
import java.util.Map;

public class AddressActivity extends BaseActivity {
    /**
     * Caller-supplied location. It is shown on the default row and returned unchanged when that
     * row is tapped.
     */
    private String address;
    /**
     * The same keys are used to read the incoming location and to write the result, so the caller
     * reads its answer back under them.
     */
    public static final String INTENT_SELECTED_LOCATION = "intent_selected_location";
    public static final String INTENT_SELECTED_LONGITUDE = "intent_selected_longitude";
    public static final String INTENT_SELECTED_LATITUDE = "intent_selected_latitude";
    private int currentPageNumber = 0;
    @Bind(R.id.evSearchContent)
    EditText evSearchContent;
    private String searchName;
    @Bind(R.id.llAddress)
    LinearLayout llAddress;
    @Bind(R.id.tvDefaultCity)
    TextView tvDefaultCity;
    @Bind(R.id.ivAddressClickYes)
    ImageView ivAddressClickYes;
    @Bind(R.id.ibBack)
    ImageButton ibBack;
    private Double geoLng;
    private Double geoLat;
    @Bind(R.id.rvAddress)
    RecyclerView rvAddress;
    /**
     * Null until either request first succeeds. Whether it is null decides if a response builds
     * the list or only swaps the data.
     */
    SearchCityAdapter searchCityAdapter;
    /**
     * Holds the latest successful response from either request, and each one overwrites it.
     * initCity reads it.
     */
    CityVo cityVo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        ButterKnife.bind(this);
        // If the caller sent no location, this is null, and TextView.setText(null) shows empty
        // text.
        address = getIntent().getStringExtra(INTENT_SELECTED_LOCATION);
        tvDefaultCity.setText(address);
        tvDefaultCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The default choice returns only the name, without the longitude and latitude
                // extras that list choices carry.
                ivAddressClickYes.setVisibility(View.VISIBLE);
                Intent data = new Intent();
                data.putExtra(INTENT_SELECTED_LOCATION, address);
                setResult(RESULT_OK, data);
                finish();
            }
        });

        // The box is read once here, so this first query uses the text present at creation, not
        // later typing.
        searchName = evSearchContent.getText().toString();
        //查询条件
        Map<String, Object> params = new HashMap<>();
        params.put("searchName", searchName);
        // Up to 500 cities come back in one page, and no page number is sent.
        params.put("pageSize", 500);
        // The response is parsed as CityVo. The raw Listener type delivers it as Object, so it is
        // cast below.
        HttpEngine.getInstance(getApplicationContext()).request("upload/youchi/getCityList.json", params, CityVo.class,
                new com.android.volley.Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        // A keyboard search answered first: its results stay.
                        if (searchCityAdapter != null) {
                            return;
                        }
                        cityVo = (CityVo) response;
                        // The list's layout manager and adapter are created here, or by a keyboard
                        // search whose result arrives before this request succeeds.
                        rvAddress.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                        // The list's size does not depend on its contents, which lets RecyclerView
                        // skip relayouts when items change.
                        rvAddress.setHasFixedSize(true);

                        // The adapter gets the whole CityVo. Item taps go to
                        // AddressLocationListener, which returns the tapped name.
                        searchCityAdapter = new SearchCityAdapter(getApplicationContext(), cityVo);

                        searchCityAdapter.setOnItemClick(new AddressLocationListener());
                        //为RecyclerView添加适配器
                        rvAddress.setAdapter(searchCityAdapter);
                    }

                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On failure only a toast appears. The adapter stays null, so the next
                        // successful keyboard search builds the list.
                        ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                    }
                });
        // Searches issued from the keyboard update searchCityAdapter, creating it if the request
        // above has not yet succeeded.
        searchData();
    }

    /**
     * On the keyboard's search action, hides the keyboard, re-queries with the typed text and
     * swaps the result into the adapter, creating it if needed. Returns true only for that action, so other
     * editor actions keep their default handling.
     */
    private void searchData() {
        evSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) evSearchContent.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus()
                                    .getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);

                    // This local shadows the field, so the field keeps the text read in onCreate.
                    String searchName = evSearchContent.getText().toString();
                    //查询条件
                    Map<String, Object> params = new HashMap<>();
                    params.put("searchName", searchName);
                    params.put("pageSize", 500);
                    HttpEngine.getInstance(getApplicationContext()).request("upload/youchi/getCityList.json", params, CityVo.class,
                            new com.android.volley.Response.Listener() {
                                @Override
                                public void onResponse(Object response) {

                                    // When several searches overlap, the response that arrives
                                    // last overwrites cityVo and the adapter, whatever order they
                                    // were sent in.
                                    cityVo = (CityVo) response;
                                    if (searchCityAdapter == null) {
                                        rvAddress.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                                        rvAddress.setHasFixedSize(true);
                                        searchCityAdapter = new SearchCityAdapter(getApplicationContext(), cityVo);
                                        searchCityAdapter.setOnItemClick(new AddressLocationListener());
                                        rvAddress.setAdapter(searchCityAdapter);
                                    } else {
                                        // Only the data is replaced. The layout manager and click
                                        // listener set up by the first response stay in place.
                                        searchCityAdapter.setCityVo(cityVo);
                                    }
                                }

                            },
                            new com.android.volley.Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                                }
                            });
                    handled = true;
                }
                return handled;
            }
        });
    }

    /**
     * Holds one inflated address row's views. The constructor binds them at once, so the fields
     * are ready when it returns.
     */
    static class ViewHolder {
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @Bind(R.id.tvAddress)
        TextView tvAddress;
        @Bind(R.id.ivAddressClickYes)
        ImageView ivAddressClickYes;
    }

    /**
     * Rebuilds llAddress as plain rows, one per city in cityVo, each returning its name and
     * coordinates when tapped. A null or empty city list returns early and leaves the current rows
     * alone.
     */
    private void initCity() {
        if (null == cityVo || null == cityVo.getCityList() || cityVo.getCityList().isEmpty()) {
            return;
        }

        // Clearing first keeps a repeat call from appending a second copy of every row.
        llAddress.removeAllViews();
        for (int i = 0; i < cityVo.getCityList().size(); i++) {
            View view = LayoutInflater.from(getApplicationContext())
                    .inflate(R.layout.layout_address_item, null);
            ViewHolder viewHolder = new ViewHolder(view);

            CityList cityList = cityVo.getCityList().get(i);
            viewHolder.tvAddress.setText(cityList.getName());

            llAddress.addView(view);

            viewHolder.tvAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each listener captures its own viewHolder, so a tap shows that row's check
                    // mark and returns that row's text.
                    viewHolder.ivAddressClickYes.setVisibility(View.VISIBLE);
                    // The text is read when the row is tapped and converted from CharSequence to
                    // String. For example, a row built for a city named "A" returns "A".
                    String location = String.valueOf(viewHolder.tvAddress.getText());
                    Intent data = new Intent();
                    data.putExtra(INTENT_SELECTED_LOCATION, location);
                    data.putExtra(INTENT_SELECTED_LONGITUDE, geoLng);
                    data.putExtra(INTENT_SELECTED_LATITUDE, geoLat);
                    setResult(RESULT_OK, data);
                    finish();
                }
            });

        }
    }

    /**
     * This runs through the binder's debouncing listener. Finishing without setResult gives the
     * caller RESULT_CANCELED and no data.
     */
    @OnClick(R.id.ibBack)
    public void setIbBackOnClick() {
        finish();
    }

    /**
     * Adapter row callback. It returns the tapped name with the current geoLng and geoLat, the
     * same result shape as initCity's rows, and closes the screen.
     */
    class AddressLocationListener implements SearchCityAdapter.OnItemClick {
        @Override
        public void onItemLayoutClick(String name) {
            String location = name;
            Intent data = new Intent();
            data.putExtra(INTENT_SELECTED_LOCATION, location);
            data.putExtra(INTENT_SELECTED_LONGITUDE, geoLng);
            data.putExtra(INTENT_SELECTED_LATITUDE, geoLat);
            setResult(RESULT_OK, data);
            finish();
        }

    }
}
