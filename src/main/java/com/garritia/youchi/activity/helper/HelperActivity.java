/*
 * Shows the list of assistants fetched from the server endpoint assistant/getAllAssistants.json.
 * Tapping an entry opens HelperStateActivity with that assistant's id. onCreate binds the views
 * with ButterKnife and then calls initNewState, which adds one row per assistant to llState, or
 * shows vEmptyview when the list is null or empty. Request failures go to ToastUtil together with
 * the VolleyError. An older builder, initState, splits the same list between a left column and a
 * right column instead.
 */
package com.garritia.youchi.activity.helper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garritia.youchi.R;
import com.garritia.youchi.utils.ImageUtil;
import com.garritia.youchi.utils.LogUtil;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.vo.serverobj.Assistant;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;

/**
 * Description: 小助手界面
 */
public class HelperActivity extends Activity {

    /**
     * llLeftState and llRightState are the two columns that only initState fills.
     */
    @Bind(R.id.llLeftState)
    LinearLayout llLeftState;
    @Bind(R.id.llRightState)
    LinearLayout llRightState;
    /**
     * Set in onCreate and cleared in onDestroy; only initState uses it, while initNewState gets
     * its own inflater from the application context.
     */
    private LayoutInflater inflater = null;
    /**
     * Container that initNewState appends one assistant row to for each list entry.
     */
    @Bind(R.id.llState)
    LinearLayout llState;
    /**
     * Visible when the response list is null or empty, and hidden as soon as at least one
     * assistant arrives.
     */
    @Bind(R.id.vEmptyview)
    View vEmptyview;

    /**
     * ButterKnife.bind must run after setContentView, because every bound view is looked up in
     * the layout just set. initNewState also needs llState and vEmptyview bound before its
     * response can arrive.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_helper);

        ButterKnife.bind(this);
        inflater = LayoutInflater.from(this);
        initNewState();
    }

    /**
     * Umeng analytics expects MobclickAgent.onResume and MobclickAgent.onPause to be called as a
     * pair in every activity it tracks.
     */
    @Override
    public void onResume() {
        super.onResume();
        //友盟统计
        MobclickAgent.onResume(this);
    }
    @Override
    public void onPause() {
        super.onPause();
        //友盟统计
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Dropping the inflater and swapping in view_null before super.onDestroy detaches every
        // inflated row from this activity's window; after that, System.gc only asks the VM for a
        // collection.
        inflater=null;
        setContentView(R.layout.view_null);
        super.onDestroy();
        System.gc();
    }

    /**
     * 小助手旧的UI（左右两列）
     */
    @Deprecated
    private void initState(){
        // The map is empty, so the request carries no parameters.
        HashMap<String, Object> params = new HashMap<String, Object>();
        HttpEngine.getInstance(getApplicationContext()).request(getApplicationContext(), "assistant/getAllAssistants.json", Assistant.class, params, new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        // The listener casts the response to a List of Assistant, so the
                        // Assistant.class argument to HttpEngine must produce that type.
                        List<Assistant> assistantList = (List<Assistant>)response;
                        if (assistantList != null) {
                            // The index is 1-based. With 5 assistants, i=1 and i=3 go right, while
                            // i=2, i=4 and i=5 go left (5 is odd but is the last one), so the left
                            // column gets 3 rows and the right gets 2.
                            for (int i = 1; i <= assistantList.size(); i++) {
                                final Assistant assistant = assistantList.get(i - 1);
                                //奇数且不是最后一个添加在右边
                                if (assistantList.size() != i && i%2!=0) {
                                    // Inflating with a null parent means the item root's layout_
                                    // attributes are not applied when it is added to the column.
                                    final View rootView = inflater.inflate(R.layout.adapter_helper_state_right_item, null);
                                    StateViewHolder viewHolder = new StateViewHolder(rootView);
                                    // The holder is kept as the view's tag.
                                    rootView.setTag(viewHolder);
                                    ImageUtil.loadImageToSmall(getApplicationContext(), assistant.getImagePath(), viewHolder.ivHelperState);
                                    rootView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            //跳到详情
                                            Intent intent = new Intent(getApplicationContext(), HelperStateActivity.class);
                                            // The id is passed under the key Type_assistantId, and
                                            // the detail screen depends on that exact key.
                                            intent.putExtra("Type_assistantId", assistant.getId());
                                            startActivity(intent);
                                        }
                                    });
                                    llRightState.addView(rootView);
                                } else {//偶数或最后一个添加在左边
                                    final View rootView = inflater.inflate(R.layout.adapter_helper_state_left_item, null);
                                    StateViewHolder viewHolder = new StateViewHolder(rootView);
                                    rootView.setTag(viewHolder);
                                    ImageUtil.loadImageToSmall(getApplicationContext(), assistant.getImagePath(), viewHolder.ivHelperState);
                                    rootView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            //跳到详情
                                            Intent intent = new Intent(getApplicationContext(), HelperStateActivity.class);
                                            intent.putExtra("Type_assistantId",  assistant.getId());
                                            startActivity(intent);
                                        }
                                    });
                                    llLeftState.addView(rootView);
                                }
                            }
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                    }
                }
        );
    }

    @Deprecated
    static class StateViewHolder {
        @Bind(R.id.ivHelperState)
        ImageView ivHelperState;

        StateViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 小助手新的UI
     */
    public void initNewState(){
        HashMap<String, Object> params = new HashMap<String, Object>();
        HttpEngine.getInstance(getApplicationContext()).request(getApplicationContext(), "assistant/getAllAssistants.json", Assistant.class, params, new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        List<Assistant> assistantList = (List<Assistant>)response;
                        // Rows are appended to whatever llState already holds, because nothing is
                        // removed first.
                        if (assistantList != null && !assistantList.isEmpty()) {
                            vEmptyview.setVisibility(View.GONE);
                            for (final Assistant assistant : assistantList) {
                                // Rows are inflated from the application context with no parent,
                                // so this path does not need the inflater field.
                                final View rootView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.adapter_helper_state,null);
                                StateNewViewHolder viewHolder = new StateNewViewHolder(rootView);
                                ImageUtil.loadImageToMedium(getApplicationContext(), assistant.getImagePath(), viewHolder.ivPhoto);
                                viewHolder.tvTitle.setText(assistant.getName());
                                viewHolder.tvContent.setText(assistant.getDescription());
                                // The click target is the row's inner llLayout, not rootView, so
                                // taps outside llLayout do not open the detail screen.
                                viewHolder.llLayout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        //跳到详情
                                        Intent intent = new Intent(getApplicationContext(), HelperStateActivity.class);
                                        // Logs the tapped assistant's id just before the detail
                                        // screen starts.
                                        LogUtil.e("test -> item \u2014\u2014\u300b\u5c0f\u52a9\u624b","id" + assistant.getId());
                                        intent.putExtra("Type_assistantId",  assistant.getId());
                                        startActivity(intent);
                                    }
                                });
                                llState.addView(rootView);
                            }
                        }else {
                            // This branch is taken for both a null list and an empty list.
                            vEmptyview.setVisibility(View.VISIBLE);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network and server errors show no rows, and vEmptyview keeps the
                        // visibility it had before.
                        ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                    }
                }
        );
    }
    /**
     * 小助手新的UI适配器
     */
    static class StateNewViewHolder {
        @Bind(R.id.ivPhoto)
        ImageView ivPhoto;
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.tvContent)
        TextView tvContent;
        @Bind(R.id.llLayout)
        LinearLayout llLayout;
        StateNewViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * ButterKnife.bind in onCreate wires this handler to ivBack in the activity layout, and finish
     * closes the screen.
     */
    @OnClick(R.id.ivBack)
    public void ivBackOnClick(){
        finish();
    }
}
