/*
 * On create, it reads a token, an origin type, a target id and an optional title from the
 * launching Intent. The back button finishes the screen, and the report button calls report.
 * report requires a checked reason, then posts the token, type, id and the chosen button's label
 * to complaint/saveComplaint.json through HttpEngine. On success it shows a toast and closes. On
 * failure it shows the error, and the screen stays open so the user can try again.
 */
package com.garritia.youchi.activity.producttype;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garritia.youchi.R;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.volley.HttpEngine;

import java.util.HashMap;
import java.util.Map;

/**
 * 举报 (older screens): reports a recipe (type_originalType 2) or a foodie-home post (1) with the
 * reason the user picks.
 */
public class ReportActivity extends Activity {

    private String token;
    private int originalType;
    private long recipeId;
    private RadioGroup rgReason;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_producttype_report);
        // Is null when the extra is absent, and it goes into the request params unchanged.
        token = getIntent().getStringExtra("TYPE_TOKEN");
        // Both of these default to 0 when the extras are missing, and report still sends those
        // zeros.
        originalType = getIntent().getIntExtra("type_originalType", 0);
        recipeId = getIntent().getLongExtra("type_recipeid", 0);
        String title = getIntent().getStringExtra("type_actionbar_title");
        ((TextView) findViewById(R.id.tvActionbarTitle)).setText(title != null ? title : getString(R.string.older_report));
        rgReason = (RadioGroup) findViewById(R.id.rgReason);
        findViewById(R.id.ibBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btnReport).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                report();
            }
        });
    }

    private void report() {
        // getCheckedRadioButtonId returns -1 when no button in the group is checked. That is the
        // case caught next.
        int checkedId = rgReason.getCheckedRadioButtonId();
        if (checkedId == -1) {
            ToastUtil.getToastMeg(getApplicationContext(), "举报类型不能为空");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("originalType", originalType);
        params.put("actionId", recipeId);
        // Sends the button's visible label, not its id, so changing a label's text changes what
        // the server receives.
        params.put("description", ((RadioButton) findViewById(checkedId)).getText().toString());
        // onResponse ignores the parsed value. Only whether the request succeeds decides between
        // closing and showing the error.
        HttpEngine.getInstance(getApplicationContext()).request("complaint/saveComplaint.json", params, Object.class,
                new Response.Listener<Object>() {
                    @Override
                    public void onResponse(Object response) {
                        ToastUtil.getToastMeg(getApplicationContext(), "举报成功");
                        finish();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                    }
                });
    }
}
