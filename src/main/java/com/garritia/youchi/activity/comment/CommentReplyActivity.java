/*
 * Lets a logged-in user post a reply to a recipe comment. onCreate reads the cached login token
 * and the recipe, comment and user ids from the intent into fields; if nobody is logged in, it
 * sends the user to LoginActivity and closes. The send button validates the text, locks the input
 * and shows a progress dialog, then posts the reply with those stored values. Success closes the
 * screen, while failure dismisses the dialog and unlocks the input for another try.
 */
package com.garritia.youchi.activity.comment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.ColorStateList;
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
import com.garritia.youchi.utils.DialogUtil;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.vo.UserVo;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * 回复评论Activity
 */
public class CommentReplyActivity extends Activity {

    /**
     * Intent extra keys; CommentActivity fills them when a user taps reply on a comment.
     */
    public static final String TYPE_ACTIONBAR_TITLE = "type_actionbar_title";
    public static final String TYPE_RECIPE_ID = "type_recipeid";
    public static final String TYPE_REPLY_COMMENT_ID = "TYPE_replyComment_Id";
    public static final String TYPE_REPLY_USER_ID = "TYPE_reply_User_Id";

    @Bind(R.id.tvActionbarTitle) TextView tvActionbarTitle;
    @Bind(R.id.etComment) EditText etComment;

    /**
     * Token of the cached login user, captured once in onCreate and sent with the reply.
     */
    private String tokent;
    private String actionBarTitle;
    private long recipeId;
    private long commentId;
    private long replyUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_reply);
        ButterKnife.bind(this);
        UserVo loginUser = UserInfoCache.getLoginUser(getApplicationContext());
        if (loginUser != null) {
            tokent = loginUser.getToken();
            actionBarTitle = getIntent().getStringExtra(TYPE_ACTIONBAR_TITLE);
            // Missing id extras read as 0, and that 0 is sent unchanged in the request.
            recipeId = getIntent().getExtras().getLong(TYPE_RECIPE_ID);
            commentId = getIntent().getExtras().getLong(TYPE_REPLY_COMMENT_ID);
            replyUserId = getIntent().getExtras().getLong(TYPE_REPLY_USER_ID);
            // Falls back to a fixed title when the caller gives none.
            if (TextUtils.isEmpty(actionBarTitle)) {
                tvActionbarTitle.setText("回复评论");
            } else {
                tvActionbarTitle.setText(actionBarTitle);
            }
        } else {
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            startActivity(intent);
            CommentReplyActivity.this.finish();
        }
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
        // Drops the string references and swaps in an empty layout before the base teardown, then
        // asks the VM for a collection.
        tokent=null;
        actionBarTitle=null;
        setContentView(R.layout.view_null);
        super.onDestroy();
        System.gc();
    }

    @OnClick(R.id.ibBack)
    public void ibBackOnClick() {
        CommentReplyActivity.this.finish();
    }

    @OnClick(R.id.btnSend)
    public void btnSendOnClick() {
        String comment = etComment.getText().toString().trim();
        if (TextUtils.isEmpty(comment)) {
            ToastUtil.getToastMeg(getApplicationContext(), R.string.verify_content_not_null);
        } else {
            // The original colours are saved so the error path can restore them exactly after the
            // text is greyed out during sending.
            final ColorStateList commentTextColors = etComment.getTextColors();
            etComment.setClickable(false);
            etComment.setTextColor(getResources().getColor(R.color.btn_unable_text_color));
            // The dialog is bound to this activity rather than the application context because a
            // dialog needs an activity window.
            final ProgressDialog loadingDialog = ProgressDialog.show(CommentReplyActivity.this, null, "正在发送信息");

            final HashMap<String, Object> params = new HashMap<>();
            params.put("token", tokent);
            params.put("recipeId", recipeId);
            params.put("comment", comment);
            // Both reply targets are always sent, even when they are zero.
            params.put("replyCommentId", commentId);
            params.put("replyUserId", replyUserId);
            HttpEngine.getInstance(getApplicationContext()).request(
                    getApplicationContext(), "recipe/saveComment.json",
                    Object.class, params, new Response.Listener() {
                        @Override
                        public void onResponse(Object o) {
                            ToastUtil.getToastMeg(getApplicationContext(), "发送成功!");
                            assert loadingDialog != null;
                            // The dialog is dismissed before finishing so it is not left attached
                            // to a closing activity.
                            loadingDialog.dismiss();
                            CommentReplyActivity.this.finish();
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                            // Re-enables and recolours the input so the user can edit and resend
                            // the text that was kept.
                            etComment.setClickable(true);
                            etComment.setTextColor(commentTextColors);
                            ToastUtil.getResponseErrorMsg(getApplicationContext(), volleyError);
                        }
                    });
        }
    }
}
