/*
 * Gives fragments the same Umeng sharing setup and share reporting as the activity base. onCreate
 * registers handlers on mController using the host activity, setShareContent loads per-platform
 * content and opens the panel, and onActivityResult forwards SSO results to the matching handler.
 * Unlike the activity version, a completed share is reported to the common endpoint with both
 * entityId and type, whatever type is, unless type is SHARE_TYPE_NO_CALLBACK. Every context here
 * comes from getActivity(), so these methods rely on the fragment being attached when they run.
 */
package com.garritia.youchi.activity.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.apkfuns.logutils.LogUtils;
import com.garritia.youchi.preferences.UserInfoPreference;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.vo.UserVo;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.SinaShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.sso.UMSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

import java.util.Hashtable;
import java.util.Map;
import com.garritia.youchi.constants.VoParamConstant;

public class BaseShareFragmentFragment extends Fragment {
    /**
     * Controller that every method here works through: handlers, per-platform content and the
     * share panel all go through this one field.
     */
    protected final UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after the fragment is attached, so getActivity() inside initUmengShere returns the
        // host activity that the handlers are built with.
        initUmengShere();
    }

    /**
     * 友盟分享
     */
    private void initUmengShere() {
        // 设置新浪sso handler
        mController.getConfig().setSsoHandler(new SinaSsoHandler());
        // 参数1为当前Activity， 参数2为开发者在QQ互联申请的APP ID，参数3为开发者在QQ互联申请的APP kEY.
        UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(getActivity(), "YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        // addToSocialSDK registers the QQ handler with the SDK; Qzone and both WeChat handlers
        // follow the same construct-then-add pattern.
        qqSsoHandler.addToSocialSDK();
        // 设置qzone的sso handler
        QZoneSsoHandler qZoneSsoHandler = new QZoneSsoHandler(getActivity(), "YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        qZoneSsoHandler.addToSocialSDK();

        // 添加微信平台
        UMWXHandler wxHandler = new UMWXHandler(getActivity(), "YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        wxHandler.addToSocialSDK();
        // 支持微信朋友圈
        UMWXHandler wxCircleHandler = new UMWXHandler(getActivity(), "YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        // Same credentials as wxHandler; setToCircle(true) makes this second handler target WeChat
        // Circle rather than a chat.
        wxCircleHandler.setToCircle(true);
        wxCircleHandler.addToSocialSDK();

        // Panel order is Sina, QQ, WeChat, then WeChat Circle; Qzone is registered above but not
        // listed here.
        mController
                .getConfig()
                .setPlatformOrder(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE);
    }

    /**
     * Fills WeChat chat and WeChat Circle content from the same four values and hands each object
     * to mController.
     */
    private void setWXShareContent(UMImage shareImage, String shareTitle, String shareContent, String targetURL) {
        // 设置微信分享内容
        WeiXinShareContent weiXinShareContent = new WeiXinShareContent();
        // 设置分享文字
        weiXinShareContent.setShareContent(shareContent);
        // 设置title
        weiXinShareContent.setTitle(shareTitle);
        // 设置分享图片
        weiXinShareContent.setShareMedia(shareImage);
        // 设置分享内容跳转URL
        weiXinShareContent.setTargetUrl(targetURL);
        mController.setShareMedia(weiXinShareContent);

        // 设置朋友圈分享内容
        CircleShareContent circleShareContent = new CircleShareContent();
        circleShareContent.setShareContent(shareContent);
        circleShareContent.setTargetUrl(targetURL);
        circleShareContent.setShareImage(shareImage);
        circleShareContent.setTitle(shareTitle);
        mController.setShareMedia(circleShareContent);
    }

    /**
     * Fills QQ and Qzone content from the same four values and hands each to mController.
     */
    private void setQQShareContent(UMImage shareImage, String shareTitle, String shareContent, String targetURL) {
        // 设置QQ分享内容
        QQShareContent qqShareContent = new QQShareContent();
        qqShareContent.setShareContent(shareContent);
        qqShareContent.setTitle(shareTitle);
        qqShareContent.setTargetUrl(targetURL);
        qqShareContent.setShareMedia(shareImage);
        mController.setShareMedia(qqShareContent);

        // 设置QQ空间分享内容
        QZoneShareContent qZoneShareContent = new QZoneShareContent();
        // 设置分享内容
        qZoneShareContent.setShareContent(shareContent);
        qZoneShareContent.setTitle(shareTitle);
        qZoneShareContent.setTargetUrl(targetURL);
        qZoneShareContent.setShareMedia(shareImage);
        mController.setShareMedia(qZoneShareContent);
    }

    /**
     * Sina counterpart; its image is set through setShareImage rather than setShareMedia.
     */
    private void setSinaShareContent(UMImage shareImage, String shareTitle, String shareContent, String targetURL) {
        // 设置新浪分享
        SinaShareContent sinaShareContent = new SinaShareContent();
        // 设置分享文字内容
        sinaShareContent.setShareContent(shareContent);
        sinaShareContent.setTitle(shareTitle);
        // 设置分享内容跳转URL
        sinaShareContent.setTargetUrl(targetURL);
        sinaShareContent.setShareImage(shareImage);
        mController.setShareMedia(sinaShareContent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // SSO授权回调
        UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(requestCode);
        // A null handler means requestCode belongs to no registered SSO handler, so the result is
        // left alone after the superclass has seen it.
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    /**
     * Entry point for subclass fragments; entityId and type matter only once the share completes,
     * when they go into the server report.
     */
    protected void setShareContent(UMImage shareImage, String shareTitle, String shareContent, String targetURL, final int entityId, final int type) {

        // Content for every platform is loaded before openShare, so the panel has data for
        // whichever platform the user picks.
        setSinaShareContent(shareImage, shareTitle, shareContent, targetURL);
        setQQShareContent(shareImage, shareTitle, shareContent, targetURL);
        setWXShareContent(shareImage, shareTitle, shareContent, targetURL);

        // The panel opens over the host activity, since a fragment is not a context.
        mController.openShare(getActivity(), new SocializeListeners.SnsPostListener() {

            @Override
            public void onStart() {

            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int eCode, SocializeEntity entity) {
                LogUtils.i("分享的平台: " + platform + ", code: " + eCode + ", type: " + type);

                // SHARE_TYPE_NO_CALLBACK skips the report; every other type falls through to it.
                if (type != VoParamConstant.SHARE_TYPE_NO_CALLBACK) {
                    UserVo user = UserInfoPreference.getLoginUser(getActivity()
                            .getApplicationContext());
                    // Reports only with a stored user, a non-empty token and eCode 200; for
                    // example, eCode 40000 sends nothing.
                    if (null != user && !TextUtils.isEmpty(user.getToken()) && eCode == 200) {
                        Map<String, Object> params = new Hashtable<String, Object>();
                        params.put("entityId", entityId);
                        // type is always sent here, so a shop-type share also goes to the common
                        // endpoint, not the product one used by the activity base.
                        params.put("type", type);
                        // Captured once as a final local, so both listeners toast with the same
                        // context without calling getActivity() again when the response arrives.
                        final Context appContext = getActivity().getApplicationContext();
                        // The response is parsed as a plain Object and never read; only success or
                        // failure decides which toast appears.
                        HttpEngine.getInstance(appContext)
                                .request("common/share/shareSuccess.json", params, Object.class,
                                        new Response.Listener<Object>() {
                                            @Override
                                            public void onResponse(Object response) {
                                                ToastUtil.getToastMeg(appContext,
                                                        "分享成功");
                                                LogUtils.i("调用了分享接口, 分享成功");
                                            }
                                        }, new Response.ErrorListener() {
                                            @Override
                                            public void onErrorResponse(VolleyError error) {
                                                // The whole VolleyError goes to ToastUtil, which
                                                // builds the message shown.
                                                ToastUtil.getResponseErrorMsg(appContext, error);
                                            }
                                        }
                                );
                    }
                }
            }
        });

    }

}
