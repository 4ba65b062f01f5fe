/*
 * Runs the first step of composing or editing a recipe draft kept in the static
 * StaticCheatsVo.cheatsVo, which survives this screen and is left in place when moving on to
 * SendCheatsTwoActivity. onCreate either loads an existing recipe from the server, starts a fresh
 * draft and immediately asks AddRecipeActivity for a first material, or redisplays a draft already
 * present. Picker dialogs and material results write straight into the draft, while name and
 * description are copied in only when Next passes validation. Closing goes through a
 * CloseSendCheatsOne event, so the instance stays registered on EventBus from onCreate until
 * onDestroy.
 */
package com.garritia.youchi.activity.send.cheats;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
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
import com.garritia.youchi.activity.send.cheats.vo.StaticCheatsVo;
import com.garritia.youchi.activity.send.cheats.vo.StaticRecipeMaterialVo;
import com.garritia.youchi.utils.BeanUtil;
import com.garritia.youchi.utils.DialogUtil;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.vo.event.CloseSendCheatsOne;
import com.garritia.youchi.vo.model.Cheats;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SendCheatsOneActivity extends BaseActivity {

    public static final String INTENT_RANDOMPHOTO_ID = "Intent_randomphoto_id";
    public static final String INTENT_RANDOMPHOTO_NAME = "Intent_randomphoto_Name";
    public static final String INTENT_IS_UPDATA_CHEATS = "intent_is_updata_cheats";
    public static final String INTENT_UPDATE_CHEATS_ID = "intent_update_cheats_id";

    /**
     * Keys the material screen must use in its result Intent; onActivityResult reads both as
     * strings.
     */
    public static final String RESULT_MATERIAL_NAME = "result_material_name";
    public static final String RESULT_MATERIAL_QUANTITY = "result_material_quantity";

    /**
     * Shared by both launches of AddRecipeActivity, so every returned material is handled the same
     * way.
     */
    private static final int REQUEST_CODE_MATERIAL = 1;

    @Bind(R.id.etName)
    EditText etName;
    @Bind(R.id.tvDifficulty)
    TextView tvDifficulty;
    @Bind(R.id.tvSpendTime)
    TextView tvSpendTime;
    @Bind(R.id.llRecipeMaterial)
    LinearLayout llRecipeMaterial;
    @Bind(R.id.llNewMaterial)
    LinearLayout llNewMaterial;
    @Bind(R.id.llAddMaterial)
    LinearLayout llAddMaterial;
    @Bind(R.id.etDescription)
    EditText etDescription;

    private String randomPhotoName;
    private int randomPhotoId;

    private boolean isUpdataCheats;
    private int cheatsId;

    /**
     * Loaded from resources in onCreate; the difficulty and spend-time indices stored in the draft
     * index into these arrays, so an index must stay within their bounds.
     */
    private String[] spendTimeArray;
    private String[] difficultyArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_cheats_one);
        // Must run before any bound field is touched below, or the views would still be null.
        ButterKnife.bind(this);

        EventBus.getDefault().register(this);

        // getExtras() is called without a null check, so the starting Intent must carry extras.
        randomPhotoId = getIntent().getExtras().getInt(INTENT_RANDOMPHOTO_ID);
        randomPhotoName = getIntent().getExtras().getString(INTENT_RANDOMPHOTO_NAME);

        isUpdataCheats = getIntent().getExtras().getBoolean(INTENT_IS_UPDATA_CHEATS, false);
        // If the id extra is absent, getInt yields 0.
        cheatsId = getIntent().getExtras().getInt(INTENT_UPDATE_CHEATS_ID);

        spendTimeArray = getResources().getStringArray(R.array.cheats_time);
        difficultyArray = getResources().getStringArray(R.array.cheats_difficulty);

        // Update mode rebuilds the draft from the server's details. The views are filled only when
        // the response arrives. On error the dialog closes and this screen closes too.
        if (isUpdataCheats) {

            final AlertView dialog = DialogUtil.showLoadingDialog(this, R.string.loading_data);

            Map<String, Object> params = new HashMap<String, Object>();
            params.put("recipeId", cheatsId);

            HttpEngine.getInstance(getApplicationContext()).request("eater/details/getRecipeDetails.json",
                    params, Cheats.class, new Response.Listener() {
                        @Override
                        public void onResponse(Object response) {
                            Cheats cheats = (Cheats) response;

                            // Any previous draft is replaced outright, and the update flag marks
                            // it as an edit of an existing recipe.
                            StaticCheatsVo.cheatsVo = new StaticCheatsVo();
                            StaticCheatsVo.cheatsVo.setIsUpadateState(true);

                            BeanUtil.transform(getApplicationContext(), cheats,
                                    StaticCheatsVo.cheatsVo);

                            // The views are filled only after the draft has been populated from
                            // the response, because setData reads everything from the draft.
                            setData();

                            dialog.dismiss();
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            ToastUtil.getResponseErrorMsg(getApplicationContext(), error);

                            dialog.dismiss();
                            finish();
                        }
                    });
        } else if (StaticCheatsVo.cheatsVo == null) {
            // Reached only when not editing and no draft exists; otherwise the leftover draft is
            // shown again by setData.
            StaticCheatsVo.cheatsVo = new StaticCheatsVo();
            StaticCheatsVo.cheatsVo.setYouchiId(randomPhotoId);

            //设置难度默认值
            StaticCheatsVo.cheatsVo.setDifficultyIndex(0);
            StaticCheatsVo.cheatsVo.setDifficulty(difficultyArray[StaticCheatsVo.cheatsVo
                    .getDifficultyIndex()]);

            //设置制作时间默认值
            StaticCheatsVo.cheatsVo.setSpendTimeIndex(0);

            // Index 0 sets the draft's range to 0 to 10 minutes.
            setSpendTimeArray(StaticCheatsVo.cheatsVo.getSpendTimeIndex());

            tvDifficulty.setText(difficultyArray[StaticCheatsVo.cheatsVo.getDifficultyIndex()]);
            tvSpendTime.setText(spendTimeArray[StaticCheatsVo.cheatsVo.getSpendTimeIndex()]);

            // The first material is requested straight away, with the recipe name taken from the
            // random photo and passed as not editable.
            Intent intent = new Intent(getApplicationContext(), AddRecipeActivity.class);
            intent.putExtra("intent_name_no_edit", true);
            intent.putExtra("intent_name", randomPhotoName);
            startActivityForResult(intent, REQUEST_CODE_MATERIAL);
        } else {
            setData();
        }
    }

    /**
     * Delivered on the main thread to every registered instance; with the clean flag the shared
     * draft is discarded before closing, otherwise it is kept for a later visit.
     */
    public void onEventMainThread(CloseSendCheatsOne event) {
        if (event.isCleanVo()) {
            StaticCheatsVo.cheatsVo = null;
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //先拦截back，再进行finsh()
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            ibBackOnClick();
            return true;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Canceled or unrelated results are ignored, so no empty material is added.
        if (requestCode == REQUEST_CODE_MATERIAL && resultCode == RESULT_OK) {
            String materialName = data.getExtras().getString(RESULT_MATERIAL_NAME);
            String quantity = data.getExtras().getString(RESULT_MATERIAL_QUANTITY);

            StaticRecipeMaterialVo recipeMaterialVo = new StaticRecipeMaterialVo();
            recipeMaterialVo.setMaterialName(materialName);
            recipeMaterialVo.setQuantity(quantity);

            List<StaticRecipeMaterialVo> recipeMaterialVoList = StaticCheatsVo.cheatsVo
                    .getRecipeMaterialVoList();

            // A null or empty list is swapped for a fresh ArrayList stored on the draft, so the
            // code below always appends to the draft's own list.
            if (recipeMaterialVoList == null || recipeMaterialVoList.isEmpty()) {
                recipeMaterialVoList = new ArrayList<>();
                StaticCheatsVo.cheatsVo.setRecipeMaterialVoList(recipeMaterialVoList);
            }

            // The index is one above the last entry's index, so it never repeats after deletions.
            // Deletion later finds the entry by this index, not by its position.
            recipeMaterialVo.setIndex(recipeMaterialVoList.isEmpty() ? 0 : recipeMaterialVoList
                    .get(recipeMaterialVoList.size() - 1).getIndex() + 1);
            recipeMaterialVoList.add(recipeMaterialVo);

            // Only the new row is inflated and appended; rows already shown stay as they are.
            setRecipeMaterial(recipeMaterialVo);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick(R.id.ibBack)
    public void ibBackOnClick() {
        // Back posts the close event with the clean flag, so the draft is dropped and every
        // registered receiver finishes.
        EventBus.getDefault().post(new CloseSendCheatsOne(true));
    }

    @OnClick(R.id.btnNext)
    public void btnNextOnClick() {
        String cheatsName = etName.getText().toString();
        List<StaticRecipeMaterialVo> recipeMaterialVoList = StaticCheatsVo.cheatsVo
                .getRecipeMaterialVoList();
        String description = etDescription.getText().toString();

        if (TextUtils.isEmpty(cheatsName.trim())) {
            ToastUtil.getToastMeg(getApplicationContext(), "秘籍名字不能为空");
        } else if (recipeMaterialVoList == null || recipeMaterialVoList.isEmpty()) {
            ToastUtil.getToastMeg(getApplicationContext(), "材料不能为空");
        } else if (TextUtils.isEmpty(description.trim())) {
            ToastUtil.getToastMeg(getApplicationContext(), "描述不能为空");
        } else {
            StaticCheatsVo.cheatsVo.setName(cheatsName);
            StaticCheatsVo.cheatsVo.setDescription(description);

            LogUtils.i(StaticCheatsVo.cheatsVo);

            // The name is also passed as an extra; the rest of the draft stays reachable through
            // the static field.
            Intent intent = new Intent(getApplicationContext(), SendCheatsTwoActivity.class);
            intent.putExtra("intent_cheats_name", cheatsName);
            startActivity(intent);
        }
    }

    @OnClick(R.id.tvDifficulty)
    public void tvDifficultyOnClick() {
        DialogUtil.showSingleChoiceDialog(SendCheatsOneActivity.this, "难度",
                difficultyArray, new DialogUtil.OnItemListener() {
                    // The picked position updates both the stored index and the difficulty text,
                    // so the label shown is read back from the draft.
                    @Override
                    public void onItemClick(int position) {
                        StaticCheatsVo.cheatsVo.setDifficultyIndex(position);
                        StaticCheatsVo.cheatsVo.setDifficulty(difficultyArray[position]);
                        tvDifficulty.setText(StaticCheatsVo.cheatsVo.getDifficulty());
                    }
                });
    }

    @OnClick(R.id.tvSpendTime)
    public void tvSpendTimeOnClick() {
        DialogUtil.showSingleChoiceDialog(SendCheatsOneActivity.this, "时间",
                spendTimeArray, new DialogUtil.OnItemListener() {
                    @Override
                    public void onItemClick(int position) {
                        // Besides the index and label, the minute range is rewritten from the same
                        // position.
                        StaticCheatsVo.cheatsVo.setSpendTimeIndex(position);
                        tvSpendTime.setText(spendTimeArray[position]);

                        setSpendTimeArray(position);
                    }
                });
    }

    @OnClick(R.id.llAddMaterial)
    public void llAddMaterialOnClick() {
        // Unlike the first launch in onCreate, no name extras are passed here.
        Intent intent = new Intent(getApplicationContext(), AddRecipeActivity.class);
        startActivityForResult(intent, REQUEST_CODE_MATERIAL);
    }

    /**
     * Rebuilds the views from the draft; the material list is iterated directly, so it must be set
     * before this runs, and each entry appends a new row to llRecipeMaterial.
     */
    private void setData() {
        etName.setText(StaticCheatsVo.cheatsVo.getName());
        tvDifficulty.setText(difficultyArray[StaticCheatsVo.cheatsVo.getDifficultyIndex()]);
        tvSpendTime.setText(spendTimeArray[StaticCheatsVo.cheatsVo.getSpendTimeIndex()]);
        List<StaticRecipeMaterialVo> recipeMaterialVoList = StaticCheatsVo.cheatsVo
                .getRecipeMaterialVoList();
        for (final StaticRecipeMaterialVo recipeMaterialVo : recipeMaterialVoList) {
            setRecipeMaterial(recipeMaterialVo);
        }
        etDescription.setText(StaticCheatsVo.cheatsVo.getDescription());
    }


    /**
     * Inflates one material row, fills it from the given entry and appends it to the container;
     * tapping the row offers a single delete option bound to this row and this entry.
     */
    private void setRecipeMaterial(final StaticRecipeMaterialVo recipeMaterialVo) {
        final View addMaterialView = LayoutInflater.from(getApplicationContext()).inflate(
                R.layout.layout_send_cheats_one_add_material, null);
        RecipeMaterialViwHolder viwHolder = new RecipeMaterialViwHolder(addMaterialView);

        viwHolder.tvMaterialName.setText(recipeMaterialVo.getMaterialName());
        viwHolder.tvQuantity.setText(recipeMaterialVo.getQuantity());

        llRecipeMaterial.addView(addMaterialView);
        viwHolder.llMaterial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String[] messageArray = {"删除"};

                DialogUtil.showSingleChoiceDialog(SendCheatsOneActivity.this,
                        "操作" + recipeMaterialVo.getMaterialName() + "材料", messageArray,
                        new DialogUtil.OnItemListener() {
                            @Override
                            public void onItemClick(int position) {
                                switch (position) {
                                    case 0:
                                        // The row view comes off first, then the list entry whose
                                        // stored index equals this entry's index is removed;
                                        // matching by index and not by list position still finds
                                        // it after earlier deletions.
                                        llRecipeMaterial.removeView(addMaterialView);

                                        for (int i = 0; i < StaticCheatsVo.cheatsVo
                                                .getRecipeMaterialVoList().size(); i++) {

                                            StaticRecipeMaterialVo recipeMaterialVo1 = StaticCheatsVo.cheatsVo
                                                    .getRecipeMaterialVoList().get(i);
                                            if (recipeMaterialVo1.getIndex() == recipeMaterialVo
                                                    .getIndex()) {
                                                StaticCheatsVo.cheatsVo
                                                        .getRecipeMaterialVoList()
                                                        .remove(i);
                                                // Indices never repeat, so at most one entry matches
                                                // and the search stops there.
                                                break;
                                            }
                                        }
                                        break;
                                }
                            }
                        });
            }
        });
    }

    // Maps the chosen spend-time option to a minute range; -1 means no upper bound
    private void setSpendTimeArray(int position) {
        // Example: position 2 stores 30 to 60 minutes, and position 3 stores 60 with an upper
        // bound of -1; positions outside 0 to 3 leave the previous range unchanged.
        switch (position) {
            case 0:
                StaticCheatsVo.cheatsVo.setMinSpendTime(0);
                StaticCheatsVo.cheatsVo.setMaxSpendTime(10);
                break;
            case 1:
                StaticCheatsVo.cheatsVo.setMinSpendTime(10);
                StaticCheatsVo.cheatsVo.setMaxSpendTime(30);
                break;
            case 2:
                StaticCheatsVo.cheatsVo.setMinSpendTime(30);
                StaticCheatsVo.cheatsVo.setMaxSpendTime(60);
                break;
            case 3:
                StaticCheatsVo.cheatsVo.setMinSpendTime(60);
                StaticCheatsVo.cheatsVo.setMaxSpendTime(-1);
                break;
        }
    }

    /**
     * Holds the views of one inflated material row; the constructor binds them from that row's
     * view.
     */
    static class RecipeMaterialViwHolder {
        @Bind(R.id.tvMaterialName)
        TextView tvMaterialName;
        @Bind(R.id.tvQuantity)
        TextView tvQuantity;
        @Bind(R.id.llMaterial)
        LinearLayout llMaterial;

        RecipeMaterialViwHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
