/*
 * Lets a logged-in user type a question about a recipe and post it to the server. onCreate checks
 * the cached login user first; if there is none, it sends the user to LoginActivity and closes,
 * and otherwise it shows an optional title from the intent. The send button builds the request
 * from the typed text, the cached token and the recipe and reply ids passed as extras. It closes
 * the screen on success and shows the error on failure. The send handler reads its token from the
 * user cached in onCreate.
 */
package com.garritia.youchi.activity.comment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garritia.youchi.R;
import com.garritia.youchi.activity.LoginActivity;
import com.garritia.youchi.cache.UserInfoCache;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.vo.UserVo;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * 提问Activity
 */
public class AskActivity extends Activity {

    /**
     * Intent extra keys the caller uses to pass the title, the recipe id and the optional question
     * and user being replied to.
     */
    public static final String TYPE_ACTIONBAR_TITLE = "type_actionBar_title";
    public static final String TYPE_RECIPEID = "type_recipeId";
    public static final String TYPE_REPLYQAID = "type_replyQaId";
    public static final String TYPE_REPLYUSERID = "type_replyUserId";

    @Bind(R.id.tvActionbarTitle) TextView tvActionbarTitle;
    @Bind(R.id.etAsk) EditText etAsk;
    UserVo loginUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ask);
        ButterKnife.bind(this);

        //验证是否登录
        loginUser = UserInfoCache.getLoginUser(getApplicationContext());
        // Without a cached login the screen cannot send anything, so it hands over to the login
        // screen and finishes instead of showing the form.
        if (loginUser==null) {
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            startActivity(intent);
            finish();
        } else {
            String actionTitle = getIntent().getStringExtra(TYPE_ACTIONBAR_TITLE);
            // An empty or missing title extra leaves the layout's default title in place.
            if (!TextUtils.isEmpty(actionTitle)) {
                tvActionbarTitle.setText(actionTitle);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the onPause call so Umeng analytics can measure time spent on this screen.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        loginUser = null;

        // Swaps in an empty layout before the base teardown so the bound views are no longer
        // attached to this window, then asks the VM for a collection.
        setContentView(R.layout.view_null);
        super.onDestroy();
        System.gc();
    }

    @OnClick(R.id.ibBack)
    public void ibBackOnClick() {
        AskActivity.this.finish();
    }

    @OnClick(R.id.ibComment)
    public void ibCommentOnClick() {
        String ask = etAsk.getText().toString().trim();
        if (TextUtils.isEmpty(ask)) {
            ToastUtil.getToastMeg(getApplicationContext(), R.string.verify_content_not_null);
        } else {
            // Missing reply extras read as -1, so the checks below add qaId and replyUserId only
            // for positive ids. For example, a qaId extra of 42 adds qaId=42, while no extra adds
            // nothing and the post goes out as a new question.
            Long replyQaId = getIntent().getExtras().getLong(TYPE_REPLYQAID, -1);
            Long replyuserid = getIntent().getExtras().getLong(TYPE_REPLYUSERID,-1);

            final HashMap<String, Object> params = new HashMap<>();
            params.put("token", loginUser.getToken());
            // An absent recipe id reads as 0 here, since no default is given.
            params.put("recipeId", getIntent().getExtras().getLong(TYPE_RECIPEID));
            params.put("description", ask);
            if (replyQaId>0) {
                ToastUtil.getToastMeg(getApplicationContext(), "qaId : " + replyQaId);
                params.put("qaId", replyQaId);
            }
            if (replyuserid>0) {
                ToastUtil.getToastMeg(getApplicationContext(), "replyUserId : " + replyuserid);
                params.put("replyUserId", replyuserid);
            }

            HttpEngine.getInstance(getApplicationContext()).request(
                    getApplicationContext(), "recipe/saveQa.json",
                    Object.class, params, new Response.Listener() {
                        @Override
                        public void onResponse(Object o) {
                            // The activity closes only after the server accepts the post; on error
                            // it stays open, so the typed text is kept for another try.
                            ToastUtil.getToastMeg(getApplicationContext(), R.string.send_success);
                            AskActivity.this.finish();
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                            ToastUtil.getResponseErrorMsg(getApplicationContext(), volleyError);
                        }
                    });
        }

    }

}
