/*
 * Collects the first part of a recipe draft: a name, a difficulty, a time range, a category, a
 * list of materials with quantities, a "suitable for" text and an effect text. All of it is stored
 * in the static FruitListVo.fruitListVo, so the draft outlives this activity instance. On creation
 * the screen either starts a new draft with first-entry defaults or rebuilds its views from an
 * existing draft. Picker dialogs and the AddFoodActivity result update the draft and the matching
 * labels together. Next validates the inputs before opening MakeStepActivity, back clears the
 * draft, and a RECEIVER_ONE broadcast finishes the screen.
 */
package com.garritia.youchi.activity.share;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;
import butterknife.OnClick;

import com.garritia.youchi.R;
import com.garritia.youchi.activity.LoginActivity;
import com.garritia.youchi.activity.share.vo.FruitListVo;
import com.garritia.youchi.activity.share.vo.RecipeMaterialVo;
import com.garritia.youchi.utils.DialogUtil;
import com.garritia.youchi.utils.LogUtil;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.vo.serverobj.RecipeCategory;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发果单 - 所有款食单
 */
public class FruitListFirActivity extends Activity {
    /**
     * Result extra keys read in onActivityResult from the Intent that AddFoodActivity returns with
     * RESULT_OK; senders must use these exact strings.
     */
    public static final String EXTRAS_FOODNAME = "Extras_foodName";
    public static final String EXTRAS_WEOGHT = "Extras_weoght";
    /**
     * Used as the request code for AddFoodActivity, and onActivityResult only handles results that
     * carry it.
     */
    public static final int RESULT_FOODIE_INFO = 1;
    /**
     * Keys of the map returned by spendTime(), holding the lower and upper time bound for the
     * selected time index.
     */
    private static final String MIN = "最少耗时";
    private static final String MAX = "最大耗时";
    private LayoutInflater inflater;
    private String[] difficultyArray;
    private String[] spendTimeArray;

    private List<RecipeCategory> recipeCategoryList = new ArrayList<RecipeCategory>();
    /**
     * Parallel arrays taken from the launching Intent: categoryId[i] is the id for the label
     * categoryName[i], and the category picker relies on that pairing.
     */
    private String[] categoryId = null;
    private String[] categoryName = null;
    /**
     * Label prefixes loaded from resources; each TextView shows prefix plus the chosen value, e.g.
     * difficultyText + difficultyArray[which].
     */
    private String difficultyText;
    private String spendTimeText;
    private String foodTypeText;
    private HashMap<String, Object> params = new HashMap<String, Object>();
    @Bind(R.id.etName)
    EditText etName;
    @Bind(R.id.tvDifficulty)
    TextView tvDifficulty;
    @Bind(R.id.tvSpendTime)
    TextView tvSpendTime;
    @Bind(R.id.tvFoodType)
    TextView tvFoodType;
    @Bind(R.id.llFoodie)
    LinearLayout llFoodie;
    @Bind(R.id.edSuitableFor)
    EditText edSuitableFor;
    @Bind(R.id.edEffect)
    EditText edEffect;

    /**
     * Intent extra holding the user token; if it is absent, initDefaultInfo starts LoginActivity
     * instead of storing a token on the draft.
     */
    public static final String TYPE_USER_TOKEN = "Type_user_token";

    public static final String TYPE_FOODIE_TYPE_ID_ARRAY = "type_foodie_type_id_array";
    public static final String TYPE_FOODIE_TYPE_NAME_ARRAY = "type_foodie_type_array";

    private OneSendFruitListReceiver oneSendFruitListReceiver;

    /**
     * Broadcast action that makes OneSendFruitListReceiver finish this activity.
     */
    public static final String RECEIVER_ONE = "Receiver_One";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sendfruitlist_fir);
        ButterKnife.bind(this);

        inflater = LayoutInflater.from(getApplicationContext());
        initData();
        initDefaultInfo();

        // Registered here and unregistered in onDestroy, so the receiver only lives as long as
        // this activity instance.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(RECEIVER_ONE);
        oneSendFruitListReceiver = new OneSendFruitListReceiver();
        registerReceiver(oneSendFruitListReceiver, intentFilter);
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
        // Must undo the registration made in onCreate. The fields are cleared and an empty layout
        // is set before super.onDestroy(), and System.gc() only requests a collection.
        unregisterReceiver(oneSendFruitListReceiver);
        oneSendFruitListReceiver = null;
        inflater = null;
        recipeCategoryList = null;
        difficultyArray = null;
        spendTimeArray = null;
        categoryId = null;
        categoryName = null;
        difficultyText = null;
        spendTimeText = null;
        foodTypeText = null;
        params = null;
        setContentView(R.layout.view_null);
        super.onDestroy();
        System.gc();
    }

    /**
     * Must run before initDefaultInfo, which indexes into these arrays and prefixes. Both category
     * arrays come from the launching Intent, and the new-draft path reads index 0 of each.
     */
    private void initData() {
        difficultyArray = getResources().getStringArray(R.array.foodie_difficulty);
        spendTimeArray = getResources().getStringArray(R.array.foodie_time);
        categoryId = getIntent().getStringArrayExtra(TYPE_FOODIE_TYPE_ID_ARRAY);
        categoryName = getIntent().getStringArrayExtra(TYPE_FOODIE_TYPE_NAME_ARRAY);
        difficultyText = getResources().getString(R.string.difficulty);
        spendTimeText = getResources().getString(R.string.spendTime);
        foodTypeText = getResources().getString(R.string.foodType);
    }

    /**
     * 初始化信息
     */
    private void initDefaultInfo() {
        // A null draft means a fresh start, either a first launch or a launch after back cleared
        // it, so every picker falls to index 0. Otherwise an earlier draft is still held
        // statically and the form is refilled from it.
        if (FruitListVo.fruitListVo == null) {
            FruitListVo.fruitListVo = new FruitListVo();
            tvDifficulty.setText(difficultyText + difficultyArray[0]);
            tvSpendTime.setText(spendTimeText + spendTimeArray[0]);
            tvFoodType.setText(foodTypeText + categoryName[0]);
            // The spend time index has to be set before spendTime() is called, because that method
            // reads the index from the draft; index 0 gives a minimum of 0 and a maximum of 10.
            FruitListVo.fruitListVo.setCategoryIndex(0);
            FruitListVo.fruitListVo.setSpendTimeIndex(0);
            FruitListVo.fruitListVo.setDifficultyIndex(0);
            FruitListVo.fruitListVo.setCategoryId(categoryId[0]);
            FruitListVo.fruitListVo.setCategoryName(categoryName[0]);
            FruitListVo.fruitListVo.setMinSpendTime(spendTime().get(MIN));
            FruitListVo.fruitListVo.setMaxSpendTime(spendTime().get(MAX));
            FruitListVo.fruitListVo.setDifficulty(difficultyArray[0]);
            // Starts with an empty, non-null material list, which onActivityResult and
            // tvNextOnClick read without a null check.
            FruitListVo.fruitListVo.setRecipeMaterialVoList(new ArrayList<RecipeMaterialVo>());
        } else {
            etName.setText(FruitListVo.fruitListVo.getName());
            edSuitableFor.setText(FruitListVo.fruitListVo.getSuitableFor());
            edEffect.setText(FruitListVo.fruitListVo.getEffect());
            tvDifficulty.setText(difficultyText + FruitListVo.fruitListVo.getDifficulty());
            // The spend time label is rebuilt from the stored index, while difficulty and category
            // use the stored strings.
            tvSpendTime.setText(spendTimeText + spendTimeArray[FruitListVo.fruitListVo.getSpendTimeIndex()]);
            tvFoodType.setText(foodTypeText + FruitListVo.fruitListVo.getCategoryName());

            // Rebuilds one row per saved material. Each click listener captures its own row view
            // and list entry, so confirming the delete removes the view and the draft entry
            // together.
            final List<RecipeMaterialVo> recipeMaterialVoList = FruitListVo.fruitListVo.getRecipeMaterialVoList();
            for (int i = 0; i < recipeMaterialVoList.size(); ++i) {
                final RecipeMaterialVo recipeMaterialVo = recipeMaterialVoList.get(i);
                final View rootView = inflater.inflate(R.layout.layout_sendfruiltlist_foodie_item, null);

                TextView tvFoodName = (TextView) rootView.findViewById(R.id.tvFoodName);
                tvFoodName.setText(recipeMaterialVo.getMaterialName());
                TextView tvWeight = (TextView) rootView.findViewById(R.id.tvWeight);
                tvWeight.setText(recipeMaterialVo.getQuantity());
                llFoodie.addView(rootView);

                rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String title = getResources().getString(R.string.dialog_delete_foodie)
                                + recipeMaterialVo.getMaterialName() + "?";
                        DialogUtil.makeContentTextDialog(FruitListFirActivity.this, title, null,
                                new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                llFoodie.removeView(rootView);
                                recipeMaterialVoList.remove(recipeMaterialVo);
                            }
                        });
                    }
                });
            }
        }

        // Runs for both branches, so an existing draft also gets the token from the current launch
        // Intent.
        String userToken = getIntent().getStringExtra(TYPE_USER_TOKEN);

        if (userToken == null) {
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            startActivity(intent);
        } else {
            FruitListVo.fruitListVo.setUserToken(userToken);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result for the add-food request with extras is handled; the food name
        // and weight strings are kept as entered.
        if (requestCode == RESULT_FOODIE_INFO && resultCode == Activity.RESULT_OK) {
            Bundle extra = data.getExtras();
            if (extra != null) {
                final String foodName = extra.getString(EXTRAS_FOODNAME);
                final String weoght = extra.getString(EXTRAS_WEOGHT);
                LogUtil.d("SendFruitListFirActivity -> onActivityResult", "foodName :" + foodName + ", weoght : " + weoght);

                // The entry goes into the draft first and the row is built after it. Both the
                // draft entry and the row are captured by the delete listener so they can be
                // removed together later.
                final List<RecipeMaterialVo> recipeMaterialVoList = FruitListVo.fruitListVo.getRecipeMaterialVoList();
                final RecipeMaterialVo recipeMaterialVo = new RecipeMaterialVo();
                recipeMaterialVo.setMaterialName(foodName);
                recipeMaterialVo.setQuantity(weoght);
                recipeMaterialVoList.add(recipeMaterialVo);

                final View rootView = inflater.inflate(R.layout.layout_sendfruiltlist_foodie_item, null);

                TextView tvFoodName = (TextView) rootView.findViewById(R.id.tvFoodName);
                tvFoodName.setText(foodName);

                TextView tvWeight = (TextView) rootView.findViewById(R.id.tvWeight);
                tvWeight.setText(weoght);

                rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String title = getResources().getString(R.string.dialog_delete_foodie)
                                + foodName + "?";
                        DialogUtil.makeContentTextDialog(FruitListFirActivity.this, title, null,
                                new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                llFoodie.removeView(rootView);
                                recipeMaterialVoList.remove(recipeMaterialVo);
                            }
                        });
                    }
                });
                llFoodie.addView(rootView);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Clears the draft when the back key is pressed, and default handling still runs
        // afterwards. The next launch then takes the new-draft path in initDefaultInfo.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            FruitListVo.fruitListVo = null;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The on-screen back button also discards the draft before finishing, matching the hardware
     * back key.
     */
    @OnClick(R.id.ivBack)
    public void ivBackOnClick() {
        FruitListVo.fruitListVo = null;
        finish();
    }

    /**
     * The result comes back through onActivityResult under RESULT_FOODIE_INFO.
     */
    @OnClick(R.id.btnAddFoodie)
    public void btnAddFoodieOnClick() {
        Intent intent = new Intent(getApplicationContext(), AddFoodActivity.class);
        startActivityForResult(intent, RESULT_FOODIE_INFO);
    }

    @OnClick(R.id.tvDifficulty)
    public void tvDifficulty() {
        // The dialog preselects the stored index. The selected `which` is saved as both an index
        // and its text, so reopening the picker highlights the same entry.
        DialogUtil.showSingleChoiceDialog(this, difficultyArray, FruitListVo.fruitListVo.getDifficultyIndex(),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        FruitListVo.fruitListVo.setDifficultyIndex(which);
                        FruitListVo.fruitListVo.setDifficulty(difficultyArray[which]);
                        tvDifficulty.setText(difficultyText + difficultyArray[which]);
                        dialog.dismiss();
                    }
                }, true);
    }

    @OnClick(R.id.tvSpendTime)
    public void tvSpendTimeOnClick() {
        DialogUtil.showSingleChoiceDialog(this, spendTimeArray, FruitListVo.fruitListVo.getSpendTimeIndex(),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The index is stored before spendTime() runs because the bounds are
                        // derived from it; for example, which = 2 gives a minimum of 30 and a
                        // maximum of 60.
                        FruitListVo.fruitListVo.setSpendTimeIndex(which);

                        FruitListVo.fruitListVo.setMinSpendTime(spendTime().get(MIN));
                        FruitListVo.fruitListVo.setMaxSpendTime(spendTime().get(MAX));

                        tvSpendTime.setText(spendTimeText + spendTimeArray[which]);
                        dialog.dismiss();
                    }
                }, true);
    }

    @OnClick(R.id.tvFoodType)
    public void tvFoodTypeOnClick() {
        // Picking entry `which` stores categoryId[which] and categoryName[which] together, which
        // depends on the two Intent arrays being the same length and order.
        DialogUtil.showSingleChoiceDialog(this, categoryName, FruitListVo.fruitListVo.getCategoryIndex(),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        FruitListVo.fruitListVo.setCategoryIndex(which);

                        FruitListVo.fruitListVo.setCategoryId(categoryId[which]);
                        FruitListVo.fruitListVo.setCategoryName(categoryName[which]);
                        tvFoodType.setText(foodTypeText + categoryName[which]);
                        dialog.dismiss();
                    }
                }, true);
    }

    @OnClick(R.id.tvNext)
    public void tvNextOnClick() {

        // Inputs are trimmed, so whitespace-only text counts as empty. The checks run in order and
        // only the first failing one shows its toast.
        String foodieName = etName.getText().toString().trim();
        String suitableFor = edSuitableFor.getText().toString().trim();
        String effect = edEffect.getText().toString().trim();

        if (TextUtils.isEmpty(foodieName)) {
            ToastUtil.getToastMeg(getApplicationContext(), R.string.verify_foodName_not_null);
        } else if (FruitListVo.fruitListVo.getRecipeMaterialVoList().size() < 1) {
            ToastUtil.getToastMeg(getApplicationContext(), R.string.verify_recipematerial_not_null);
        } else if (TextUtils.isEmpty(suitableFor)) {
            ToastUtil.getToastMeg(getApplicationContext(), R.string.verify_suitablefor_not_null);
        } else if (TextUtils.isEmpty(effect)) {
            ToastUtil.getToastMeg(getApplicationContext(), R.string.verify_effect_not_null);
        } else {
            // The texts are written into the draft only after all checks pass, so a failed attempt
            // leaves the stored values unchanged.
            FruitListVo.fruitListVo.setName(foodieName);
            FruitListVo.fruitListVo.setSuitableFor(suitableFor);
            FruitListVo.fruitListVo.setEffect(effect);

            Intent intent = new Intent(getApplicationContext(), MakeStepActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Maps the draft's spend time index to MIN and MAX values: 0 gives 0 and 10, 1 gives 10 and
     * 30, 2 gives 30 and 60, and 3 gives 60 and -1. Any other index returns null instead of a map.
     * Each call builds a new HashMap, which is why callers call it once per key.
     */
    public Map<String, Long> spendTime() {
        Map<String, Long> map = new HashMap<String, Long>();
        switch (FruitListVo.fruitListVo.getSpendTimeIndex()) {
            case 0:
                map.put(MIN, 0L);
                map.put(MAX, 10L);
                break;

            case 1:
                map.put(MIN, 10L);
                map.put(MAX, 30L);
                break;

            case 2:
                map.put(MIN, 30L);
                map.put(MAX, 60L);
                break;

            case 3:
                map.put(MIN, 60L);
                map.put(MAX, -1L);
                break;
            default:
                map = null;
                break;
        }
        return map;
    }

    /**
     * Inner class, so finish() and getApplicationContext() act on the enclosing activity. Any
     * RECEIVER_ONE broadcast closes this screen and shows a debug toast, whatever the intent
     * carries.
     */
    class OneSendFruitListReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
            ToastUtil.getDebugToastMeg(getApplicationContext(), "发果单 - one - 广播接收器 - 关闭activity");
        }
    }
}
