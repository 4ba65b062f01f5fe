/*
 * Builds a popup with three action buttons whose clicks all go to one listener supplied by the
 * caller, plus a cancel button that only closes the popup. The popup spans the full screen width
 * and height over a translucent background, and a touch released above the button panel dismisses
 * it. Showing the popup is left to the caller.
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

public class ChangePhotoPopupWindow extends PopupWindow {

    private View view;
    private Button btPhoto;
    private Button btPicture;
    private Button btShowPicture;
    private Button btCancel;

    public ChangePhotoPopupWindow(Context context, View.OnClickListener itemsOnClick) {
        super(context);

        // Inflated without a parent, so the popup's size comes from the setWidth and setHeight
        // calls below.
        view = LayoutInflater.from(context).inflate(R.layout.popupwindow_photo, null);
        btCancel = (Button) view.findViewById(R.id.btCancel);
        btPhoto = (Button) view.findViewById(R.id.btPhoto);
        btPhoto.setText("滤镜");
        btPicture = (Button) view.findViewById(R.id.btPicture);
        btPicture.setText("删除");
        btShowPicture = (Button) view.findViewById(R.id.btShowPicture);
        btShowPicture.setText("查看图片");

        //取消按钮
        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        //设置按钮监听
        btPhoto.setOnClickListener(itemsOnClick);
        btPicture.setOnClickListener(itemsOnClick);
        btShowPicture.setOnClickListener(itemsOnClick);

        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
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

                // The panel's top edge, in the root's coordinates, is the boundary. With the panel
                // top at 800, a release at y 500 dismisses the popup, while one at y 900 does not.
                int height = view.findViewById(R.id.llPop).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Returning true consumes every touch that reaches the root, including presses and
                // moves.
                return true;
            }
        });

    }


}
