/*
 * Drives a list footer that shows paging status: a spinner with loading text, a retry button after
 * a failure, or an end-of-list message. Whoever holds the view from getNextPageCtrlView switches
 * between these states with the set methods as page loads start, finish, fail or run out. The
 * footer starts hidden, and setLoadingState is the only method that makes it visible again.
 */
package com.garritia.youchi.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.garritia.youchi.R;

public class FootNextPageCtrlViewCtrl {
    private View footNextPageCtrlView;
    private ViewHolder viewHolder;
    private Context context;

    public FootNextPageCtrlViewCtrl(Context context) {
        WindowManager windowManager = (WindowManager)context.getSystemService(context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        // Screen width in pixels, later forced onto the outer layout so the footer spans the full
        // display.
        int windowWidth = outMetrics.widthPixels;

        footNextPageCtrlView = LayoutInflater.from(context).inflate(R.layout.layout_listview_pager_ctrl, null);
        // Stays hidden until setLoadingState runs.
        footNextPageCtrlView.setVisibility(View.GONE);
        viewHolder = new ViewHolder(footNextPageCtrlView);
        ViewGroup.LayoutParams lp = viewHolder.layoutMainOutside.getLayoutParams();
        lp.width =  windowWidth;
        viewHolder.layoutMainOutside.setLayoutParams(lp);
    }

    public View getNextPageCtrlView() {
        return footNextPageCtrlView;
    }

    public ViewHolder getViewHolder() {return viewHolder;}

    public void setLoadingState() {
        viewHolder.layoutLoadInfoOutside.setVisibility(View.VISIBLE);
        viewHolder.progressBar.setVisibility(View.VISIBLE);
        viewHolder.btnClickContinue.setVisibility(View.GONE);
        viewHolder.textviewTip.setText("加载中...");
        footNextPageCtrlView.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the whole footer but leaves the inner widgets as they are; the next setLoadingState
     * resets them.
     */
    public void setLoadingFinish(){
        footNextPageCtrlView.setVisibility(View.GONE);
    }


    /**
     * Swaps the spinner and text block for the retry button without touching footer visibility, so
     * it only shows if setLoadingState made the footer visible earlier.
     */
    public void setLoadingFail() {
        viewHolder.btnClickContinue.setVisibility(View.VISIBLE);
        viewHolder.layoutLoadInfoOutside.setVisibility(View.GONE);
    }

    /**
     * The listener stays attached across state changes but can only be clicked while
     * setLoadingFail has the button showing.
     */
    public void setReloadOnClick(View.OnClickListener onClick){
        viewHolder.btnClickContinue.setOnClickListener(onClick);
    }

    /**
     * End-of-list state: text with no spinner and no retry button; like setLoadingFail, it leaves
     * footer visibility unchanged.
     */
    public void setLoadingAll() {
        viewHolder.layoutLoadInfoOutside.setVisibility(View.VISIBLE);
        viewHolder.textviewTip.setText("这里已经是全部了");
        viewHolder.progressBar.setVisibility(View.GONE);
        viewHolder.btnClickContinue.setVisibility(View.GONE);
    }

    /**
     * ButterKnife fills these fields from the inflated layout; all five ids must exist there or
     * binding fails.
     */
    static class ViewHolder {
        @Bind(R.id.textview_tip)
        TextView textviewTip;
        @Bind(R.id.progress_bar)
        ProgressBar progressBar;
        @Bind(R.id.layout_load_info_outside)
        LinearLayout layoutLoadInfoOutside;
        @Bind(R.id.btn_click_continue)
        Button btnClickContinue;
        @Bind(R.id.layout_main_outside)
        RelativeLayout layoutMainOutside;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
