/*
 * Lets the user enter one ingredient name and an amount, suggesting completions for each field in
 * a shared RecyclerView, and returns both strings to the caller as a result. Typing in the name
 * field sends a search request whose response fills the suggestions; typing in the amount field
 * builds suggestions locally by appending each configured unit to the typed text. Both text
 * watchers record in currentIndex which field was edited last, and the item click listener reads
 * it to decide which field a tapped suggestion fills. initDate must run before the amount watcher
 * is attached, since that watcher matches against patternStr.
 */
package com.garritia.youchi.activity.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garritia.youchi.R;
import com.garritia.youchi.adapter.recyclerview.AddFoodAdapter;
import com.garritia.youchi.utils.DialogUtil;
import com.garritia.youchi.utils.LogUtil;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.vo.FoodVo;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

public class AddFoodActivity extends Activity {

    @Bind(R.id.actvFoodName)
    EditText actvFoodName;//食材
    @Bind(R.id.tvWeight)
    EditText tvWeight;//重量
    @Bind(R.id.rlContent)
    RecyclerView rlContent;
    private AddFoodAdapter addFoodAdapter;
    /**
     * Holds the latest search response; it is null when handed to the adapter in onCreate and is
     * replaced wholesale by each accepted response.
     */
    private List<FoodVo> list = null;//搜索后的数据返回集
    //公式
    private String[] units;//单位
    private String patternStr;//表达式

    /**
     * Which field was edited last (EDIT_FOOD or EDIT_UNIT); it stays 0 until the first edit, and
     * suggestion taps do nothing while it is 0.
     */
    private int currentIndex = 0;
    private static final int EDIT_FOOD = 1;
    private static final int EDIT_UNIT = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addfood);
        ButterKnife.bind(this);
        initDate();
        tvWeight.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_CLASS_PHONE);//仅能输入数字或手机号
        rlContent.setHasFixedSize(true);
        rlContent.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        addFoodAdapter = new AddFoodAdapter(getApplicationContext(), list);
        addFoodAdapter.setItemClickListener(new AddFoodItemClickListener());
        rlContent.setAdapter(addFoodAdapter);
        //设置监听
        actvFoodName.addTextChangedListener(new FoodieTextChangeListener());
        tvWeight.addTextChangedListener(new UnitTextChangeListener());

    }


    /**
     * 初始化数据
     */
    private void initDate() {
        // Builds a regex that accepts an amount which already ends in one unit; with units g and
        // ml it becomes ^[0-9]*(g|ml)$. Unit strings go into the pattern as regex text, and an
        // empty units array would make substring throw.
        units = getResources().getStringArray(R.array.add_foodie_unit);
        String data = "";
        for (String unit : units) {
            data += unit + "|";
        }
        patternStr = "^[0-9]*(" + data.substring(0, data.length() - 1) + ")$";
        LogUtil.i("表达式",patternStr);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Nulls the fields and swaps the content to a placeholder layout before the superclass
        // teardown, then asks for a garbage collection.
        list = null;
        units = null;
        patternStr = null;
        setContentView(R.layout.view_null);
        super.onDestroy();
        System.gc();
    }

    /**
     * 监听器
     */
    class FoodieTextChangeListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            currentIndex = EDIT_FOOD;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, final int count) {
            final String value = s.toString().trim();
            if (TextUtils.isEmpty(value)) {
                List<FoodVo> foodVoList = addFoodAdapter.getList();
                if (foodVoList != null && !foodVoList.isEmpty()) {
                    foodVoList.clear();
                    addFoodAdapter.notifyDataSetChanged();
                }
            } else {
                HashMap<String, Object> params = new HashMap<>();
                params.put("name", value);
                // Every keystroke sends its own request. A response is used only if the food field
                // is still being edited and still holds the text it was sent for.
                HttpEngine.getInstance(getApplicationContext()).request(getApplicationContext(), "material/getMaterialByName", FoodVo.class, params, new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        // setText from a suggestion tap also fires this watcher, so choosing a
                        // food starts another search for the chosen name.
                        if (currentIndex != EDIT_FOOD || !value.equals(actvFoodName.getText().toString().trim())) {
                            return;
                        }
                        list = (List<FoodVo>) response;
                        if (list != null && !list.isEmpty()) {
                            // Drops results whose name equals the typed text ignoring case, so the
                            // exact entry is not offered back. i-- re-checks the index after a
                            // removal; for [Egg, egg, Eggplant] and "egg", both Egg and egg go and
                            // Eggplant stays.
                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i).getName().equalsIgnoreCase(value)) {
                                    list.remove(i--);
                                }
                            }
                        }
                        addFoodAdapter.setList(list);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                    }
                });
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * 数量单位
     */
    class UnitTextChangeListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            currentIndex = EDIT_UNIT;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String value = s.toString().trim();
            // Clears any shown suggestions on every change, including food results, before
            // deciding whether to offer units.
            List<FoodVo> foodVoList = addFoodAdapter.getList();
            if (foodVoList != null && !foodVoList.isEmpty()) {
                LogUtil.i("测试","value=" + value);
                foodVoList.clear();
                addFoodAdapter.notifyDataSetChanged();
            }
            if (!TextUtils.isEmpty(value)) {
                // Unit suggestions appear only while the text does not yet end in a unit: typing
                // 200 offers 200g, 200ml and so on, while 200g matches the pattern and leaves the
                // list empty. This also keeps a tapped unit suggestion, which re-fires this
                // watcher through setText, from producing new suggestions.
                boolean flag = Pattern.matches(patternStr, value);
                if (!flag) {
                    LogUtil.d("通过判断","value=" + value);
                    List<FoodVo> list = new ArrayList<>();
                    for (int i = 0; i < units.length; i++) {
                        FoodVo foodVo = new FoodVo();
                        foodVo.setName(value + units[i]);
                        list.add(foodVo);
                    }
                    addFoodAdapter.setList(list);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * With both fields filled, the back button asks for confirmation in a dialog and finishes only
     * from its click handler; otherwise it finishes at once.
     */
    @OnClick(R.id.ivBack)
    public void ivBackOnClick() {
        String foodName = actvFoodName.getText().toString().trim();
        String weoght = tvWeight.getText().toString().trim();
        if (!TextUtils.isEmpty(foodName) && !TextUtils.isEmpty(weoght)) {
            DialogUtil.makeContentTextDialog(this, R.string.dialog_operation, null, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        } else {
            finish();
        }
    }

    /**
     * Returns the trimmed name and amount under the keys Extras_foodName and Extras_weoght with
     * RESULT_OK; if either is empty it shows a toast and stays open.
     */
    @OnClick(R.id.tvFinish)
    public void tvFinishOnClick() {
        String foodName = actvFoodName.getText().toString().trim();
        String weoght = tvWeight.getText().toString().trim();
        if (!TextUtils.isEmpty(foodName) && !TextUtils.isEmpty(weoght)) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("Extras_foodName", foodName);
            bundle.putString("Extras_weoght", weoght);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            ToastUtil.getToastMeg(getApplicationContext(), R.string.dialog_null_operation);
        }

    }

    /**
     * Writes the tapped name into the field that was edited last, then empties the adapter's own
     * list in place so the suggestions disappear.
     */
    private class AddFoodItemClickListener implements AddFoodAdapter.ItemClickListener {
        @Override
        public void onItemClick(FoodVo foodVo, int position) {
            if (currentIndex == EDIT_FOOD) {
                actvFoodName.setText(foodVo.getName());
                addFoodAdapter.getList().clear();
                addFoodAdapter.notifyDataSetChanged();
            } else if (currentIndex == EDIT_UNIT) {
                tvWeight.setText(foodVo.getName());
                addFoodAdapter.getList().clear();
                addFoodAdapter.notifyDataSetChanged();
            }
        }
    }


}
