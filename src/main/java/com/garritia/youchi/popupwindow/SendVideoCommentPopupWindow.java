/*
 * Shows a comment box at the bottom of the screen for a video and posts the typed text. The
 * constructor inflates the shared comment layout, keeps a ViewHolder in a field, opens the
 * keyboard and wires the send button. On send, jointParams builds the request map and HttpEngine
 * posts it to the video comment endpoint. A success is stored in commentItem and given to any
 * listener set with setSenCommentListener before the window closes. A failure shows an error toast
 * and leaves the window open.
 */
package com.garritia.youchi.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garritia.youchi.R;
import com.garritia.youchi.utils.KeyBoardUtil;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.vo.model.CommentItem;

import java.util.HashMap;
import java.util.Map;

/**
 * 视频评论
 */
public class SendVideoCommentPopupWindow extends PopupWindow {
    private SenCommentListener senCommentListener;
    private CommentItem commentItem;
    private ViewHolder viewHolder;

    /**
     * Starts a top-level comment. jointParams drops the two zero reply ids from the request.
     */
    public SendVideoCommentPopupWindow(final Context context, String inputHint, final int videoId) {
        this(context, inputHint, videoId, 0, 0);
    }

    /**
     * The ids are final so the click handler and callbacks can capture them. A value of 0 means
     * absent.
     */
    public SendVideoCommentPopupWindow(final Context context, String inputHint, final int videoId, final int replyCommentId, final int replyUserId) {
        // 设置弹出窗体的View
        View rootView = LayoutInflater.from(context).inflate(R.layout.popupwindow_send_comment, null);
        viewHolder = new ViewHolder(rootView);

        this.setContentView(rootView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体背景、可获取焦点及外部可点击
        this.setBackgroundDrawable(new ColorDrawable());
        // Focus lets the input receive keyboard typing. With the background set above, a touch
        // outside dismisses the window.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        //设置 SOFT_INPUT_ADJUST_RESIZE 这个值表示form需要resized,以便软键盘显示空间.
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        viewHolder.etInput.setFocusable(true);
        viewHolder.etInput.setHint(inputHint);
        // The keyboard is requested during construction, before showPopupWindow displays the
        // window.
        KeyBoardUtil.openKeybord(viewHolder.etInput, context);

        viewHolder.btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String commentValue = viewHolder.etInput.getText().toString();
                // Only an empty string is refused. Text made only of spaces is still sent.
                if (TextUtils.isEmpty(commentValue)) {
                    ToastUtil.getToastMeg(context, "不能为空");
                } else {
                    // A new map is built per click, so no parameters carry over between sends.
                    Map<String, Object> params = new HashMap<>();
                    jointParams(params, commentValue, videoId, replyCommentId, replyUserId);
                    HttpEngine.getInstance(context).request("common/comment/saveVideoComment.json", params, CommentItem.class, new Response.Listener() {
                        @Override
                        public void onResponse(Object response) {
                            // The reply is stored before the listener runs. No getter exposes it
                            // in this class.
                            commentItem = (CommentItem) response;
                            ToastUtil.getToastMeg(context, "评论成功");
                            // The listener is told while the window is still showing, and the
                            // dismiss follows.
                            if (senCommentListener != null) {
                                senCommentListener.sendSuccess(commentItem);
                            }
                            dismiss();
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // On failure the window stays open with the typed text, so the user
                            // can retry.
                            ToastUtil.getResponseErrorMsg(context, error);
                        }
                    });
                }
            }
        });
    }

    public void setSenCommentListener(SenCommentListener senCommentListener) {
        this.senCommentListener = senCommentListener;
    }

    /**
     * The video id arrives as cheatsId. Each id is added only when nonzero, and the text always
     * goes under comment. Example: ids 44, 0, 0 give {videoId=44, comment=text}. Ids 44, 2, 5 give
     * four entries.
     */
    private void jointParams(Map<String, Object> params, String commentValue, int cheatsId, int replyCommentId, int replyUserId) {
        if (cheatsId != 0)
            params.put("videoId", cheatsId);
        if (replyCommentId != 0)
            params.put("replyCommentId", replyCommentId);
        if (replyUserId != 0)
            params.put("replyUserId", replyUserId);
        params.put("comment", commentValue);
    }

    /**
     * Works as a toggle. It shows the window at the bottom of parent's window when hidden and
     * dismisses it when showing.
     */
    public void showPopupWindow(View parent) {
        if (!this.isShowing()) {
            this.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        } else {
            this.dismiss();
        }
    }

    /**
     * Holds the input and send button that ButterKnife binds from the inflated layout in the
     * constructor.
     */
    public static class ViewHolder {
        @Bind(R.id.etInput)
        EditText etInput;
        @Bind(R.id.btnSend)
        Button btnSend;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Called after a successful post with the CommentItem the server returned.
     */
    public interface SenCommentListener {
        void sendSuccess(CommentItem commentItem);
    }
}
