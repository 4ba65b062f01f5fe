/*
 * Lets the user enter a recipe material name and quantity and returns both to the calling
 * activity. onCreate fills the title and fields from optional intent extras and can lock the name
 * field. The confirm button checks both fields and finishes with RESULT_OK and the two values. The
 * back button and back key both go through ibBackOnClick, which may post a close event before
 * finishing.
 */
package com.garritia.youchi.activity.send.cheats;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garritia.youchi.R;
import com.garritia.youchi.activity.base.BaseActivity;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.vo.event.CloseSendCheatsOne;

import de.greenrobot.event.EventBus;

public class AddRecipeActivity extends BaseActivity {
    /**
     * Callers use these keys to prefill the screen; each extra is optional.
     */
    public static final String INENT_ACTIONBAR_TITLE = "Inent_actionbar_title";
    public static final String INTENT_NAME = "intent_name";
    public static final String INTENT_QUANTITY = "INTENT_Quantity";
    public static final String INTENT_NAME_NO_EDIT = "intent_name_no_edit";
    @Bind(R.id.tvActionbarTitle)
    TextView tvActionbarTitle;
    @Bind(R.id.etMaterialName)
    EditText etMaterialName;
    @Bind(R.id.etQuantity)
    EditText etQuantity;
    @Bind(R.id.llMaterial)
    LinearLayout llMaterial;

    private String actionbarTitle;
    private String name;
    private String quantity;
    private boolean isNoEditName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_recipe_material);
        ButterKnife.bind(this);

        // With no extras every field keeps its default: isNoEditName false and the strings null,
        // so the default title shows and both inputs start empty.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isNoEditName = bundle.getBoolean(INTENT_NAME_NO_EDIT, false);
            name = bundle.getString(INTENT_NAME);
            quantity = bundle.getString(INTENT_QUANTITY);
            actionbarTitle = bundle.getString(INENT_ACTIONBAR_TITLE);
        }
        if (!TextUtils.isEmpty(actionbarTitle)) {
            tvActionbarTitle.setText(actionbarTitle);
        } else {
            tvActionbarTitle.setText("添加材料");
        }

        // When the name is locked, the prefilled name is still written into the disabled field
        // below.
        if (isNoEditName) {
            etMaterialName.setEnabled(false);
        }

        if (!TextUtils.isEmpty(name)) {
            etMaterialName.setText(name);
        }

        if (!TextUtils.isEmpty(quantity)) {
            etQuantity.setText(quantity);
        }

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        // Only the first back-key event is consumed and routed to ibBackOnClick; held-key repeats
        // and every other key return false.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            result = true;
            ibBackOnClick();
        }
        return result;
    }

    @OnClick(R.id.ibBack)
    public void ibBackOnClick() {
        // The close event is posted only when the name was locked; finishing without setResult
        // leaves the caller with RESULT_CANCELED.
        if (isNoEditName) {
            EventBus.getDefault().post(new CloseSendCheatsOne(true));
        }
        finish();
    }

    @OnClick(R.id.btnOk)
    public void btnOkOnClick() {
        // The texts are not trimmed, so a value of only spaces passes the emptiness checks below.
        String sName = etMaterialName.getText().toString();
        String sQuantity = etQuantity.getText().toString();

        // The name is checked first, so with both fields empty only the name message shows.
        if (TextUtils.isEmpty(sName)) {
            ToastUtil.getToastMeg(getApplicationContext(), "食材名称不能为空");
        } else if (TextUtils.isEmpty(sQuantity)) {
            ToastUtil.getToastMeg(getApplicationContext(), "数量不能为空");
        } else {
            // The caller reads the entered values back under these two result keys.
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("result_material_name", sName);
            bundle.putString("result_material_quantity", sQuantity);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

}
