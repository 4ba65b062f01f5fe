/*
 * Shows a screen-high sheet with three buttons. Cancel closes it, and the other two pass their
 * clicks to the caller's listener. The window has a translucent dark background and its own
 * animation style. A touch released anywhere above the llPop block also closes it.
 */
package com.garritia.youchi.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.garritia.youchi.R;
import com.garritia.youchi.utils.ScreenUtil;

public class SendPhotoPopupWindow extends PopupWindow {
    private Button btPhoto,btPicture,btCancel;
    private View view;


    /**
     * itemsOnClick gets clicks from btPhoto and btPicture only, so it has to tell them apart by
     * view and close the window itself if it needs to.
     */
    public SendPhotoPopupWindow(Context context, final View.OnClickListener itemsOnClick) {
        super(context);

        view = LayoutInflater.from(context).inflate(R.layout.popupwindow_photo, null);

        btCancel = (Button) view.findViewById(R.id.btCancel);
        btPhoto = (Button) view.findViewById(R.id.btPhoto);
        btPicture = (Button) view.findViewById(R.id.btPicture);


        // 取消按钮
        btCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //销毁弹出框
                dismiss();
            }
        });
        //设置按钮监听
        btPhoto.setOnClickListener(itemsOnClick);


        btPicture.setOnClickListener(itemsOnClick);


        this.setContentView(view);
        //设置弹出窗口特征
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The full screen height, not wrap content, makes the area above the buttons part of the
        // window, where a touch can close it.
        this.setHeight(ScreenUtil.getScreenHeight(context));
        //设置可点击
        this.setFocusable(true);
        //设置弹出窗口动画
        this.setAnimationStyle(R.style.mypopwindow_anim_style);
        //实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xB0000000);
        //设置弹出窗口的背景
        this.setBackgroundDrawable(dw);


        // 点击弹出区域上方时关闭
        view.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {

                // Example: if llPop's top is 1500 and the finger lifts at y 800, the window
                // closes. Lifting at y 1600 does nothing.
                int height = view.findViewById(R.id.llPop).getTop();
                int y=(int) event.getY();
                if(event.getAction()==MotionEvent.ACTION_UP){
                    if(y<height){
                        dismiss();
                    }
                }
                // Returning true consumes every touch on the root view, including down and move
                // events.
                return true;
            }
        });

    }
}
