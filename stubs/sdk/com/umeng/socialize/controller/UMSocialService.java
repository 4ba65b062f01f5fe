// Stand-in for the Umeng social service (no registry serves it): login and share refuse, so the app's failure paths run.
package com.umeng.socialize.controller;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;
import com.umeng.socialize.media.BaseShareContent;

import java.util.ArrayList;
import java.util.List;

/**
 * No share panel and no platform client exist here. Every call answers at once, on the calling
 * thread: openShare gives onStart then onComplete with status {@link #STATUS_REFUSED} (never 200);
 * doOauthVerify gives onStart then onError; getPlatformInfo gives onStart then
 * onComplete(STATUS_REFUSED, null).
 */
public class UMSocialService {

    /** Status every refused call reports (Umeng's generic failure code). */
    public static final int STATUS_REFUSED = 40000;

    private final String descriptor;
    private final List<BaseShareContent> shareMedia = new ArrayList<BaseShareContent>();

    UMSocialService(String descriptor) {
        this.descriptor = descriptor;
    }

    public SocializeConfig getConfig() {
        return SocializeConfig.getSocializeConfig();
    }

    /** Keeps the content (one per platform type); nothing is sent. */
    public void setShareMedia(BaseShareContent content) {
        if (content == null) {
            return;
        }
        for (int i = 0; i < shareMedia.size(); i++) {
            if (shareMedia.get(i).getClass() == content.getClass()) {
                shareMedia.set(i, content);
                return;
            }
        }
        shareMedia.add(content);
    }

    /** For tests: the share contents set so far. */
    public List<BaseShareContent> getShareMedia() {
        return new ArrayList<BaseShareContent>(shareMedia);
    }

    /** Reports the first platform of the configured order (SINA if none) as failed. */
    public void openShare(Activity activity, SocializeListeners.SnsPostListener listener) {
        if (listener == null) {
            return;
        }
        List<SHARE_MEDIA> order = getConfig().getPlatformOrder();
        SHARE_MEDIA platform = order.isEmpty() ? SHARE_MEDIA.SINA : order.get(0);
        listener.onStart();
        listener.onComplete(platform, STATUS_REFUSED, new SocializeEntity(descriptor));
    }

    public void doOauthVerify(Context context, SHARE_MEDIA platform, SocializeListeners.UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        listener.onError(new SocializeException(STATUS_REFUSED, "authorization is not available"), platform);
    }

    public void getPlatformInfo(Context context, SHARE_MEDIA platform, SocializeListeners.UMDataListener listener) {
        if (listener == null) {
            return;
        }
        listener.onStart();
        listener.onComplete(STATUS_REFUSED, null);
    }
}
