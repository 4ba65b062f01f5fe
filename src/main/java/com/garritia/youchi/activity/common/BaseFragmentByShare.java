package com.garritia.youchi.activity.common;

import com.garritia.youchi.activity.base.BaseShareFragmentFragment;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.UMImage;

/**
 * The older fragments' share base: BaseShareFragmentFragment's panel, content without a success report.
 */
public class BaseFragmentByShare extends BaseShareFragmentFragment {

    /**
     * The base's share service, open to the older adapters that open the panel themselves.
     */
    public final UMSocialService mController = super.mController;

    /**
     * The platforms are set up in onCreate; nothing is left to do here.
     */
    public void configPlatforms() {
    }

    /**
     * Opens the share panel; type 404 sends no success report.
     */
    public void setShareContent(UMImage shareImage, String shareTitle, String targetURL, String shareContent) {
        setShareContent(shareImage, shareTitle, shareContent, targetURL, 0, 404);
    }
}
