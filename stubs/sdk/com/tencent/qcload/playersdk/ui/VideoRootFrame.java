// Stand-in for the Tencent qcloud player view (no registry serves it): a plain FrameLayout that plays nothing and keeps what it is given.
package com.tencent.qcload.playersdk.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.qcload.playersdk.util.VideoInfo;

import java.util.ArrayList;
import java.util.List;

public class VideoRootFrame extends FrameLayout {

    private List<TitleMenu> menu = new ArrayList<TitleMenu>();
    private List<VideoInfo> playList = new ArrayList<VideoInfo>();
    private UiChangeInterface toggleFullScreenHandler;

    public VideoRootFrame(Context context) {
        super(context);
    }

    public VideoRootFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMenu(List<TitleMenu> menu) {
        this.menu = menu;
    }

    /** For tests: the title menu last set. */
    public List<TitleMenu> getMenu() {
        return menu;
    }

    /** Keeps the list; nothing is played. */
    public void play(List<VideoInfo> playList) {
        this.playList = playList;
    }

    /** For tests: the list last passed to play(). */
    public List<VideoInfo> getPlayList() {
        return playList;
    }

    public void setToggleFullScreenHandler(UiChangeInterface handler) {
        this.toggleFullScreenHandler = handler;
    }

    public boolean isFullScreen() {
        return false;
    }

    public void release() {
    }
}
