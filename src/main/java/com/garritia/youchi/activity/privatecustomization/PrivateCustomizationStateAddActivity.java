/*
 * Lets the user pick up to three states from a cover-flow carousel and save that choice to the
 * server. On creation it starts two independent requests: one for every available state, which
 * builds the adapter and sets up the carousel, and one for the user's current states, which are
 * copied into tmpUserStateList and shown in three fixed slots. Adding and deleting only edit
 * tmpUserStateList and redraw the slots. Nothing is sent until the close button posts the
 * comma-joined ids and finishes the activity. The two responses can arrive in either order, so the
 * add and close handlers each check that the data they need has loaded.
 */
package com.garritia.youchi.activity.privatecustomization;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garritia.youchi.R;
import com.garritia.youchi.adapter.fancycoverflow.StateAdapter;
import com.garritia.youchi.cache.UserInfoCache;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.view.fancycoverflow.FancyCoverFlow;
import com.garritia.youchi.vo.serverobj.State;
import com.garritia.youchi.vo.serverobj.StateListAndHeader;
import com.garritia.youchi.vo.serverobj.UserState;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 设置状态
 */
public class PrivateCustomizationStateAddActivity extends Activity {
    @Bind(R.id.fcfState)
    FancyCoverFlow fcfState;
    @Bind(R.id.btnAdd)
    Button btnAdd;
    @Bind(R.id.ibClose)
    ImageButton ibClose;
    @Bind(R.id.textview_one_status_name)
    TextView textviewOneStatusName;
    @Bind(R.id.imagebutton_one_status_delete)
    ImageButton imagebuttonOneStatusDelete;
    @Bind(R.id.layout_one_status_outside)
    RelativeLayout layoutOneStatusOutside;
    @Bind(R.id.textview_two_status_name)
    TextView textviewTwoStatusName;
    @Bind(R.id.imagebutton_two_status_delete)
    ImageButton imagebuttonTwoStatusDelete;
    @Bind(R.id.layout_two_status_outside)
    RelativeLayout layoutTwoStatusOutside;
    @Bind(R.id.textview_three_status_name)
    TextView textviewThreeStatusName;
    @Bind(R.id.imagebutton_three_status_delete)
    ImageButton imagebuttonThreeStatusDelete;
    @Bind(R.id.layout_three_status_outside)
    RelativeLayout layoutThreeStatusOutside;
    @Bind(R.id.llStateBar)
    LinearLayout llStateBar;
    /**
     * Null until the getAllState response arrives; btnAddOnClick ignores clicks while it is null.
     */
    private StateListAndHeader stateListAndHeader;
    private StateAdapter stateAdapter;
    /**
     * Server copy of the user's states; it stays null until getUserState succeeds, and
     * ibCloseOnClick treats null as nothing to save.
     */
    private List<UserState> userStateList;
    /**
     * Working selection edited by add and delete and replaced wholesale by setTempUserState;
     * btnAddOnClick refuses further adds once it holds three entries.
     */
    private List<TmpUserState> tmpUserStateList = new ArrayList<TmpUserState>();

    /**
     * Static, so it is shared by every instance of this activity; it counts failed save attempts
     * and is reset to 0 on success and after giving up.
     */
    private static int failRetryCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        System.gc();

        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife binds the annotated fields, because binding
        // looks views up by id in this content view.
        setContentView(R.layout.activity_privatecustomization_state_add);

        // 使用butterknife
        ButterKnife.bind(this);

        // 设置界面
        initStateList();

        // 设置用户拥有的state
        getUserStateList();

        // 删除状态
        userStateDeleteButtonOnClickListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);  // 统计时长
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 初始化fcfState
     */
    public void initFcfState() {
        // Called only from the getAllState success callback, after stateAdapter has been built
        // from the same allState list that btnAddOnClick indexes.
        fcfState.setAdapter(stateAdapter);

        float viewPagerAlpha = 1.0F;
        fcfState.setUnselectedAlpha(viewPagerAlpha);

        float viewPagerFadeFactor = 1.0F;
        fcfState.setUnselectedSaturation(viewPagerFadeFactor);

        float viewPagerScaleFactor = 0.9F;
        fcfState.setUnselectedScale(viewPagerScaleFactor);

        // getSpacingWidth returns a negative value, so neighbouring items overlap instead of
        // sitting apart.
        fcfState.setSpacing(getSpacingWidth());

        int viewPagerMaxRotation = 50;
        fcfState.setMaxRotation(viewPagerMaxRotation);

        float viewPagerReflectionFactor = 0.5F;
        fcfState.setScaleDownGravity(viewPagerReflectionFactor);
    }

    /**
     * 获取两个图片的间距
     *
     * @return
     */
    public int getSpacingWidth() {
        int viewPagerImageConstant = 227;
        // Converts 227dp to pixels with the screen density; at density 2.0 this gives 454 px.
        int viewPagerImageWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, viewPagerImageConstant, getResources().getDisplayMetrics());

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int widthPixels = metrics.widthPixels;

        // Continuing the example, on a 1080 px wide screen the distance is 626, so the method
        // returns -626; abs keeps the result non-positive even when the image is wider than the
        // screen.
        int distance = Math.abs(widthPixels - viewPagerImageWidth);

        return distance * -1;
    }

    /**
     * 关闭设置用户状态
     */
    @OnClick(R.id.ibClose)
    public void ibCloseOnClick() {
        // 用户状态尚未加载时直接关闭，不保存
        if (userStateList == null) {
            finish();
            return;
        }
        // Finishing happens in the save callbacks, not here, so the activity stays open while the
        // request is in flight.
        updateUserState(tmpUserStateList);
    }

    /**
     * 添加状态
     */
    @OnClick(R.id.btnAdd)
    public void btnAddOnClick() {
        // Without the state list there is no adapter and the carousel position would not map to a
        // state.
        if (stateListAndHeader == null) {
            return;
        }
        // The carousel position is used directly as an index into allState because the adapter was
        // built from that list.
        int currentIndex = fcfState.getSelectedItemPosition();

        // 如果状态存在，弹出提示不能选择
        if (existsStats(stateListAndHeader.allState.get(currentIndex))) {
            // The duplicate check runs before the size check, so picking an already chosen state
            // when three are selected shows this message rather than the limit one.
            Toast.makeText(getApplicationContext(), "这个状态你已经躺枪了", Toast.LENGTH_SHORT).show();
        }

        // 如果已经有3个状态，则不能再选择了
        else if (tmpUserStateList.size() >= 3) {
            Toast.makeText(getApplicationContext(), "最多只能选择三个状态喔", Toast.LENGTH_SHORT).show();
        }

        // 本地存储改好的状态
        else {
            // Only the local list changes here; the server sees the new selection only when the
            // close button saves it.
            tmpUserStateList.add(new TmpUserState(stateListAndHeader.allState.get(currentIndex).getId(), stateListAndHeader.allState.get(currentIndex).getName()));
            displayUserState(tmpUserStateList);
        }
    }

    /**
     * Local id and name pair for one selected state. It does not override equals, so List.remove
     * finds an entry only by being handed the same object, which the delete buttons do through
     * their tags.
     */
    private static class TmpUserState {
        private Long id;
        private String name;

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        private TmpUserState(Long id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    /**
     * 保存用户状态到本地
     *
     * @param userStateList
     */
    private void setTempUserState(List<UserState> userStateList) {
        // A new list replaces the old one, so any adds or deletes made before the user-state
        // response arrived are discarded.
        tmpUserStateList = new ArrayList<TmpUserState>();
        for (int i = 0; i < userStateList.size(); i++) {
            tmpUserStateList.add(new TmpUserState(userStateList.get(i).getStateId(), userStateList.get(i).getStateName()));
        }
    }

    /**
     * 保存用户state到服务器
     *
     * @param temUserStateList
     */
    private void updateUserState(final List<TmpUserState> temUserStateList) {
        // 显示进度条
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在保存数据");
        progressDialog.show();

        HashMap<String, Object> params = new HashMap<String, Object>();

        // Ids are joined with commas and no trailing comma; for ids 3, 7 and 12 the string is
        // "3,7,12".
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < temUserStateList.size(); i++) {
            stringBuffer.append(temUserStateList.get(i).getId());
            if (i != temUserStateList.size() - 1) {
                stringBuffer.append(",");
            }
        }

        params.put("stateIdArrayStr", stringBuffer.toString());
        // Reads the token from the cached login user, so a logged-in user is expected here.
        params.put("token", UserInfoCache.getLoginUser(getApplicationContext())
                .getToken());

        // 发送请求
        HttpEngine.getInstance(getApplicationContext()).request(
                this.getApplication(),

                "state/saveUserState.json",

                Object.class,

                params,

                // 响应成功
                new Response.Listener<Object>() {
                    @Override
                    public void onResponse(Object response) {
                        // Resetting here keeps a later save from starting with retries already
                        // used up.
                        failRetryCount = 0; // 重置重试请求次数
                        // 关闭进度条
                        progressDialog.dismiss();

                        PrivateCustomizationStateAddActivity.this.finish();
                    }
                },

                // 响应失败
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The check runs before the increment, so one save makes at most three
                        // requests. Tracing it: the first failure sees 0, retries and sets 1; the
                        // second sees 1, retries and sets 2; the third sees 2 and gives up.
                        if (failRetryCount < 2) {
                            // 重试时会显示新的进度条
                            progressDialog.dismiss();
                            // The recursive call shows a new progress dialog and only queues the
                            // request, so the counter is incremented before that request's
                            // callback can run.
                            updateUserState(temUserStateList);
                            failRetryCount++;
                        } else {
                            // 关闭进度条
                            progressDialog.dismiss();

                            Toast.makeText(getApplicationContext(), "保存状态失败,请稍后重试。",
                                    Toast.LENGTH_SHORT).show();

                            // 刷新已选择的state列表
                            getUserStateList();

                            // 重置重试次数
                            failRetryCount = 0;
                            // The activity closes even though the save failed, so the local edits
                            // are lost.
                            PrivateCustomizationStateAddActivity.this.finish();
                        }
                    }
                }
        );
    }

    /**
     * 判断状态是否已被选择
     *
     * @param state
     */
    private boolean existsStats(State state) {
        // Ids are compared with Long.equals, so boxed values match by value rather than by
        // reference.
        Long statStateId = state.getId();

        if (tmpUserStateList != null) {
            for (int i = 0; i < tmpUserStateList.size(); i++) {
                Long userStatStateId = tmpUserStateList.get(i).getId();
                if (userStatStateId.equals(statStateId)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * 初始化状态列表
     */
    private void initStateList() {
        // HTTP请求初始化状态
        HashMap<String, Object> param = new HashMap<String, Object>();

        // 发送请求
        HttpEngine.getInstance(getApplicationContext()).request(
                // 上下文信息
                getApplicationContext(),

                // URL
                "state/getAllState.json",

                // 数据类
                StateListAndHeader.class,

                // 请求的参数
                param,

                // 响应成功
                new Response.Listener<Object>() {
                    @Override
                    public void onResponse(Object response) {
                        // Cast to the data class passed as the third argument of the request.
                        stateListAndHeader = (StateListAndHeader) response;
                        // The adapter and btnAddOnClick share this allState list, which keeps
                        // carousel positions and list indexes aligned.
                        stateAdapter = new StateAdapter(
                                getApplicationContext(), stateListAndHeader.allState);

                        // 初始化fcfState
                        initFcfState();
                    }
                },

                // 响应失败
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        ToastUtil.getResponseErrorMsg(getApplicationContext(),
                                error);
                    }
                });
    }

    /**
     * 获取用户状态列表
     */
    private void getUserStateList() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("token", UserInfoCache.getLoginUser(getApplicationContext())
                .getToken());

        // 发送请求
        HttpEngine.getInstance(getApplicationContext()).request(
                // 上下文信息
                getApplicationContext(),

                // URL
                "state/getUserState.json",

                // 数据类
                UserState.class,

                // 请求参数
                params,

                // 响应成功
                new Response.Listener<Object>() {
                    @Override
                    public void onResponse(Object response) {
                        // The response is cast to a list of UserState; a null response becomes an
                        // empty list, so closing still saves instead of just finishing.
                        userStateList = (List<UserState>) response;
                        if (userStateList == null)
                            userStateList = new ArrayList<UserState>();

                        // 把用户选择的状态暂时放入内存中
                        setTempUserState(userStateList);

                        // 显示用户状态
                        displayUserState(tmpUserStateList);
                    }
                },

                // 错误响应
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        ToastUtil.getResponseErrorMsg(getApplicationContext(),
                                error);
                    }
                });
    }

    /**
     * 显示用户state
     *
     * @param stateList
     */
    private void displayUserState(List<TmpUserState> stateList) {
        // All three slots are hidden first and then shown by count. With two entries, slots one
        // and two are visible and slot three is hidden, so a slot emptied by a delete disappears.
        layoutOneStatusOutside.setVisibility(View.GONE);
        layoutTwoStatusOutside.setVisibility(View.GONE);
        layoutThreeStatusOutside.setVisibility(View.GONE);

        // 显示第一个state
        if (stateList != null && stateList.size() >= 1) {
            layoutOneStatusOutside.setVisibility(View.VISIBLE);
            textviewOneStatusName.setText(stateList.get(0).getName());
            // The tag holds the exact TmpUserState object, which the delete listener passes back
            // to List.remove.
            imagebuttonOneStatusDelete.setTag(stateList.get(0));
        }

        // 显示第二个state
        if (stateList != null && stateList.size() >= 2) {
            layoutTwoStatusOutside.setVisibility(View.VISIBLE);
            textviewTwoStatusName.setText(stateList.get(1).getName());
            imagebuttonTwoStatusDelete.setTag(stateList.get(1));
        }

        // 显示第三个state
        if (stateList != null && stateList.size() >= 3) {
            layoutThreeStatusOutside.setVisibility(View.VISIBLE);
            textviewThreeStatusName.setText(stateList.get(2).getName());
            imagebuttonThreeStatusDelete.setTag(stateList.get(2));
        }
    }

    /**
     * 删除已选择的状态
     */
    private void userStateDeleteButtonOnClickListener() {
        // Each slot's delete removes the object tagged on its button and redraws. Deleting slot
        // one of A, B, C leaves B and C, which the redraw moves into slots one and two and
        // re-tags.
        imagebuttonOneStatusDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The removal uses the tagged object itself; with no equals override on
                // TmpUserState, it matches that exact entry.
                tmpUserStateList.remove(v.getTag());
                displayUserState(tmpUserStateList);
            }
        });

        imagebuttonTwoStatusDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tmpUserStateList.remove(v.getTag());
                displayUserState(tmpUserStateList);
            }
        });

        imagebuttonThreeStatusDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tmpUserStateList.remove(v.getTag());
                displayUserState(tmpUserStateList);
            }
        });
    }
}
