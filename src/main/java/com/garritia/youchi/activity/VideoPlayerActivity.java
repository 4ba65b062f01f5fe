/*
 * Plays one MP4 video in a player frame with a title bar above it. onCreate reads the title and
 * video URL from the launching intent, gives the player a single back menu entry and starts
 * playback of a one-item list. The player's full-screen toggle callback switches the screen
 * orientation and shows or hides the title bar. The back menu entry, the hardware back key and the
 * ibBack button all end in finish followed by releasing the player.
 */
package com.garritia.youchi.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garritia.youchi.R;
import com.garritia.youchi.activity.base.BaseActivity;
import com.tencent.qcload.playersdk.ui.PlayerActionInterface;
import com.tencent.qcload.playersdk.ui.TitleMenu;
import com.tencent.qcload.playersdk.ui.UiChangeInterface;
import com.tencent.qcload.playersdk.ui.VideoRootFrame;
import com.tencent.qcload.playersdk.util.VideoInfo;

import java.util.ArrayList;
import java.util.List;

public class VideoPlayerActivity extends BaseActivity {

    public static final String INTENT_VIDEO_PATH = "INTENT_VIDEO_PATH";
    public static final String INTENT_ACTIONBAR_TITLE = "intent_actionbar_title";

    @Bind(R.id.actionbarTitle)
    TextView actionbarTitle;
    @Bind(R.id.rlActionbarLayout)
    RelativeLayout rlActionbarLayout;
    @Bind(R.id.vrfPlay)
    VideoRootFrame vrfPlay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        ButterKnife.bind(this);

        actionbarTitle.setText(getIntent().getExtras().getString(INTENT_ACTIONBAR_TITLE));

        // The menu list holds one entry whose action mirrors ibBackOnClick, so leaving from inside
        // the player also releases it.
        List<TitleMenu> videoTitleMenus = new ArrayList<>();
        TitleMenu menu = new TitleMenu();
        menu.iconId = R.mipmap.video_back;
        menu.action = new PlayerActionInterface() {
            @Override
            public void action() {
                finish();
                vrfPlay.release();
            }
        };
        videoTitleMenus.add(menu);
        vrfPlay.setMenu(videoTitleMenus);
        // Only one quality entry is offered, using the intent's path as its URL. A missing
        // INTENT_VIDEO_PATH extra gives a null URL, because Bundle.getString returns null for an
        // absent key.
        List<VideoInfo> videoList = new ArrayList<VideoInfo>();
        VideoInfo info = new VideoInfo();
        info.description = "标清";
        info.type = VideoInfo.VideoType.MP4;
        info.url = getIntent().getExtras().getString(INTENT_VIDEO_PATH);
        videoList.add(info);
        vrfPlay.play(videoList);
        vrfPlay.setToggleFullScreenHandler(new UiChangeInterface() {
            @Override
            public void OnChange() {
                // Orientation and title-bar visibility always change together: portrait goes with
                // the bar shown, landscape with the bar gone.
                if (vrfPlay.isFullScreen()) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    rlActionbarLayout.setVisibility(View.VISIBLE);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    rlActionbarLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret;
        // Back is consumed here and routed through ibBackOnClick so the player is released. Other
        // keys keep the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ibBackOnClick();
            ret = true;
        } else {
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }

    @OnClick(R.id.ibBack)
    public void ibBackOnClick() {
        finish();
        vrfPlay.release();
    }

    /**
     * Sets or clears FLAG_FULLSCREEN on the window attributes and adds or removes
     * FLAG_LAYOUT_NO_LIMITS with it, so the two flags always change as a pair.
     */
    @Deprecated  //设置状态栏是否显示
    private void isHideStateMenu(boolean isHide) {
        if (isHide) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(lp);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            WindowManager.LayoutParams attr = getWindow().getAttributes();
            attr.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(attr);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }
}
