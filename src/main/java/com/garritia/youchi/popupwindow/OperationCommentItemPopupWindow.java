/*
 * Shows a full-screen popup for one comment offering reply and delete. Each choice goes to a
 * listener along with this popup, so the listener can dismiss it. The constructor inflates the
 * layout, binds its views through a ViewHolder, labels the reply button with the comment author's
 * name and wires up the buttons. showPopupWindow then toggles the popup at the bottom of a parent
 * view. Cancel closes it, and so does a touch released above the button panel.
 */
package com.garritia.youchi.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garritia.youchi.R;
import com.garritia.youchi.utils.ScreenUtil;
import com.garritia.youchi.vo.model.CommentItem;

public class OperationCommentItemPopupWindow extends PopupWindow {
    private View view;
    /**
     * Can be replaced after construction through setOnClickListener; while it is null, the reply
     * and delete buttons do nothing.
     */
    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void clickReplyDelete(OperationCommentItemPopupWindow operationCommentItemPopupWindow);

        void clickReplyUser(OperationCommentItemPopupWindow operationCommentItemPopupWindow);

    }

    public OperationCommentItemPopupWindow(Context context, CommentItem commentItem, OnClickListener onClickListener) {
        super(context);
        this.onClickListener = onClickListener;

        view = LayoutInflater.from(context).inflate(R.layout.popupwindow_operation_comment, null);
        // The holder is local; the click handlers below only use the references it fills during
        // construction.
        ViewHolder viewHolder = new ViewHolder(view);

        viewHolder.btnReplyUser.setText("回复 " + commentItem.getUserName());
        viewHolder.btnReplyUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the field through the outer instance rather than the constructor parameter
                // of the same name, so later setOnClickListener calls take effect.
                if (OperationCommentItemPopupWindow.this.onClickListener != null) {
                    OperationCommentItemPopupWindow.this.onClickListener.clickReplyUser(OperationCommentItemPopupWindow.this);
                }
            }
        });
        viewHolder.btnRemoveInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (OperationCommentItemPopupWindow.this.onClickListener != null) {
                    OperationCommentItemPopupWindow.this.onClickListener.clickReplyDelete(OperationCommentItemPopupWindow.this);
                }
            }
        });
        viewHolder.btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The height equals the screen height, so the translucent background covers the whole
        // screen behind the panel.
        this.setHeight(ScreenUtil.getScreenHeight(context));
        this.setFocusable(true);
        this.setAnimationStyle(R.style.mypopwindow_anim_style);
        //实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(dw);

        //view添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // A release above the panel's top closes the popup. With the panel top at 600, a
                // release at y 300 dismisses it and one at y 700 does not.
                int height = view.findViewById(R.id.llPop).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Returning true consumes every touch that reaches the root view.
                return true;
            }
        });
    }

    /**
     * 显示popupWindow，已显示时则关闭
     */
    public void showPopupWindow(View parent) {
        if (!this.isShowing()) {
            // Gravity.BOTTOM with zero offsets places the window at the bottom of the parent's
            // window.
            this.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        } else {
            this.dismiss();
        }
    }

    /**
     * Holds the four bound views; the matching view binder fills and clears its fields.
     */
    static class ViewHolder {
        @Bind(R.id.btnReplyUser)
        Button btnReplyUser;
        @Bind(R.id.btnRemoveInfo)
        Button btnRemoveInfo;
        @Bind(R.id.btCancel)
        Button btCancel;
        @Bind(R.id.llPop)
        LinearLayout llPop;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
