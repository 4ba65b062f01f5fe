/*
 * Shows a report screen for one piece of content, lets the user pick a reason from a radio group,
 * and posts the complaint to the server. onCreate reads the content's type, id, owner name and
 * text from the launching intent and fills the header views. The checked-change listener copies
 * the chosen button's label into content. btnReportOnClick then sends type, id and that label, or
 * shows a toast if no reason has been picked yet. A successful reply closes the screen; an error
 * reply is shown as a toast and the screen stays open.
 */
package com.garritia.youchi.activity;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.apkfuns.logutils.LogUtils;
import com.garritia.youchi.R;
import com.garritia.youchi.activity.base.BaseActivity;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.volley.HttpEngine;

import java.util.HashMap;
import java.util.Map;

public class ReportActivity extends BaseActivity {
    /**
     * These are the extra keys the caller puts in the intent: type and id are read as ints, name
     * and description as strings.
     */
    public final static String INTENT_DESCRIPTION = "intent_description";//文本信息
    public final static String INTENT_NAME = "intent_name";//用户名
    public final static String INTENT_TYPE = "intent_type";//类型
    public final static String INTENT_ID = "intent_id";

    @Bind(R.id.tvTitleName)
    TextView tvTitleName;
    @Bind(R.id.tvUserName) TextView tvUserName;
    @Bind(R.id.tvType) TextView tvType;
    @Bind(R.id.tvDescription) TextView tvDescription;
    @Bind(R.id.rbWaste) RadioButton rbWaste;
    @Bind(R.id.rbFilth) RadioButton rbFilth;
    @Bind(R.id.rbHollowness) RadioButton rbHollowness;
    @Bind(R.id.rbSensitive) RadioButton rbSensitive;
    @Bind(R.id.rbCopy) RadioButton rbCopy;
    @Bind(R.id.rbHarass) RadioButton rbHarass;
    @Bind(R.id.rbFalse) RadioButton rbFalse;
    @Bind(R.id.rbOther) RadioButton rbOther;
    @Bind(R.id.radioGroup1)
    RadioGroup radioGroup1;

    /**
     * content stays null until a radio button is checked, and btnReportOnClick relies on that null
     * to refuse sending.
     */
    private String description,name,content;//信息 名字 举报内容
    private int type,id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        ButterKnife.bind(this);
        // 获取传递参数
        type = getIntent().getExtras().getInt(INTENT_TYPE);
        id = getIntent().getExtras().getInt(INTENT_ID);
        name = getIntent().getExtras().getString(INTENT_NAME);
        description = getIntent().getExtras().getString(INTENT_DESCRIPTION);
        // Only type 2 picks the first label. Any other value, including 0 from a missing extra,
        // picks the second.
        if (type == 2){
            tvType.setText("的秘籍:");
        } else {
            tvType.setText("的随手拍:");
        }
        tvUserName.setText(name);
        tvDescription.setText(description);
        // The listener reads the bound button fields when it fires, so it is attached only after
        // ButterKnife.bind has filled them.
        radioGroup1.setOnCheckedChangeListener(reasonChangeListener);
    }

    @OnClick(R.id.ibBack)
    public void ibBackOnClick() {
        finish();
    }

    //选择radio判断内容 用radiobutton来标识
    private RadioGroup.OnCheckedChangeListener reasonChangeListener = new RadioGroup.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Each branch stores the checked button's visible text, so the server receives the
            // label as displayed rather than an id. A checked id that matches none of the eight
            // buttons leaves content unchanged.
            if (checkedId == rbWaste.getId()) {
                content = rbWaste.getText().toString();
                LogUtils.i("举报内容" + content);
            } else if (checkedId == rbFilth.getId()) {
                content = rbFilth.getText().toString();
                LogUtils.i("举报内容" + content);
            } else if (checkedId == rbHollowness.getId()) {
                content = rbHollowness.getText().toString();
                LogUtils.i("举报内容" + content);
            } else if (checkedId == rbSensitive.getId()) {
                content = rbSensitive.getText().toString();
                LogUtils.i("举报内容" + content);
            } else if (checkedId == rbCopy.getId()) {
                content = rbCopy.getText().toString();
                LogUtils.i("举报内容" + content);
            } else if (checkedId == rbHarass.getId()) {
                content=rbHarass.getText().toString();
                LogUtils.i("举报内容" + content);
            } else if (checkedId == rbFalse.getId()) {
                content=rbFalse.getText().toString();
                LogUtils.i("举报内容" + content);
            } else if (checkedId == rbOther.getId()) {
                content=rbOther.getText().toString();
                LogUtils.i("举报内容" + content);
            }
        }
    };

    @OnClick(R.id.btnReport)
    public void btnReportOnClick() {
        if (content == null){
            ToastUtil.getToastMeg(getApplicationContext(), "举报类型不能为空");
        } else {
            //举报
            Map<String, Object> params = new HashMap<>();
            // The reported item's own description text is not sent; the description parameter
            // carries the chosen reason label instead.
            params.put("originalType", type);
            params.put("actionId", id);//原id
            params.put("description", content);

            // The response is requested as a plain Object and never inspected, so any successful
            // reply counts as a successful report.
            HttpEngine.getInstance(getApplicationContext()).request("complaint/saveComplaint.json", params, Object.class, new Response.Listener<Object>() {
                @Override
                public void onResponse(Object response) {
                    ToastUtil.getToastMeg(getApplicationContext(), "举报成功");
                    finish();//关闭举报页面
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                }
            });
        }
    }
}
