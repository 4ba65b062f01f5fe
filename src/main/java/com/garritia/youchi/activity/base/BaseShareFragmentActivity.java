/*
 * Configures Umeng social sharing for activities that extend this class and reports finished
 * shares to the app's server. onCreate registers the SSO and platform handlers on mController. A
 * subclass then calls setShareContent, which loads the same title, text, image and link into one
 * content object per platform and opens the share panel. onActivityResult hands SSO login results
 * back to the matching handler. When a share completes with code 200 and a logged-in user has a
 * token, an HTTP request chosen by type records the share, and a toast shows the outcome.
 */
package com.garritia.youchi.activity.base;

import android.content.Intent;
import android.os.Bundle;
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

public class BaseShareFragmentActivity extends BaseActivity {
    /**
     * Controller that every method here works through: onCreate registers handlers on it, the
     * set*ShareContent helpers load content into it, and setShareContent opens its panel.
     */
    protected final UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Handlers are registered here, so they are in place before any subclass calls
        // setShareContent.
        initUmengShere();
    }

    /**
     * 友盟分享
     */
    private void initUmengShere() {
        // 设置新浪sso handler
        mController.getConfig().setSsoHandler(new SinaSsoHandler());
        // 参数1为当前Activity， 参数2为开发者在QQ互联申请的APP ID，参数3为开发者在QQ互联申请的APP kEY.
        UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(this, "YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        // addToSocialSDK registers the QQ handler with the SDK; Qzone and both WeChat handlers
        // below follow the same construct-then-add pattern.
        qqSsoHandler.addToSocialSDK();
        // 设置qzone的sso handler
        QZoneSsoHandler qZoneSsoHandler = new QZoneSsoHandler(this, "YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        qZoneSsoHandler.addToSocialSDK();

        // 添加微信平台
        UMWXHandler wxHandler = new UMWXHandler(this, "YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        wxHandler.addToSocialSDK();
        // 支持微信朋友圈
        UMWXHandler wxCircleHandler = new UMWXHandler(this, "YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        // Uses the same WeChat credentials as wxHandler; setToCircle(true) makes this second
        // handler target WeChat Circle instead of a chat.
        wxCircleHandler.setToCircle(true);
        wxCircleHandler.addToSocialSDK();

        // Panel order is Sina, QQ, WeChat, then WeChat Circle; Qzone has a handler registered
        // above but is not in this list.
        mController
                .getConfig()
                .setPlatformOrder(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE);
    }

    /**
     * Builds the WeChat chat and WeChat Circle content from the same four values and hands both
     * objects to mController.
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
     * Builds the QQ and Qzone content from the same four values and hands both to mController.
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
     * Sina counterpart; the image goes in through setShareImage rather than setShareMedia.
     */
    private void setSinaShareContent(UMImage shareImage, String shareTitle, String shareContent, String targetURL) {
        // 设置新浪分享
        SinaShareContent sinaShareContent = new SinaShareContent();
        // 设置分享文字内容
        sinaShareContent.setShareContent(shareContent);
        // 设置分享内容跳转URL
        sinaShareContent.setTargetUrl(targetURL);
        sinaShareContent.setTitle(shareTitle);
        sinaShareContent.setShareImage(shareImage);
        mController.setShareMedia(sinaShareContent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // SSO授权回调
        UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(requestCode);
        // getSsoHandler returns null when requestCode matches no registered handler, so only SSO
        // results reach authorizeCallBack and other results are left to the superclass.
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    /**
     * Entry point for subclasses. entityId and type are used only after the share finishes, to
     * tell the server what was shared; a type equal to SHARE_TYPE_NO_CALLBACK turns that report
     * off.
     */
    protected void setShareContent(UMImage shareImage, String shareTitle, String shareContent, String targetURL, final int entityId, final int type) {

        // All platforms get their content before openShare runs, so whichever one the user picks
        // already has its title, text, image and URL.
        setSinaShareContent(shareImage, shareTitle, shareContent, targetURL);
        setQQShareContent(shareImage, shareTitle, shareContent, targetURL);
        setWXShareContent(shareImage, shareTitle, shareContent, targetURL);

        mController.openShare(this, new SocializeListeners.SnsPostListener() {

            @Override
            public void onStart() {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int eCode, SocializeEntity entity) {
                LogUtils.i("分享的平台: " + platform + ", code: " + eCode + ", type: " + type);

                // For SHARE_TYPE_NO_CALLBACK nothing is sent, though the log line above still
                // records the result.
                if (type != VoParamConstant.SHARE_TYPE_NO_CALLBACK) {
                    UserVo user = UserInfoPreference.getLoginUser(getApplicationContext());
                    // Reports only when all three hold: a stored login user, a non-empty token,
                    // and eCode 200; any other eCode sends nothing.
                    if (null != user && !TextUtils.isEmpty(user.getToken()) && eCode == 200) {
                        // Hashtable rejects null values; entityId and type are boxed ints, so
                        // neither can be null here.
                        Map<String, Object> params = new Hashtable<String, Object>();
                        params.put("entityId", entityId);
                        String url;
                        // Example: with type SHARE_TYPE_SHOP, only entityId goes to the product
                        // endpoint; with any other type, say 3, entityId and type 3 both go to the
                        // common endpoint.
                        if (type == VoParamConstant.SHARE_TYPE_SHOP) {
                            // 商品分享接口
                            url = "product/shareProductSuccess.json";
                        } else {
                            params.put("type", type);
                            // 其他类型用通用分享接口
                            url = "common/share/shareSuccess.json";
                        }
                        // The response body is parsed as a plain Object and never read; only
                        // success or failure changes what the user sees.
                        HttpEngine.getInstance(getApplicationContext())
                                .request(url, params, Object.class,
                                        new Response.Listener<Object>() {
                                            @Override
                                            public void onResponse(Object response) {
                                                ToastUtil.getToastMeg(BaseShareFragmentActivity.this
                                                                .getApplicationContext(),
                                                        "分享成功");
                                                LogUtils.i("调用了分享接口, 分享成功");
                                            }
                                        }, new Response.ErrorListener() {
                                            @Override
                                            public void onErrorResponse(VolleyError error) {
                                                // The whole VolleyError is passed on, and ToastUtil
                                                // builds the message shown from it.
                                                ToastUtil.getResponseErrorMsg(BaseShareFragmentActivity.this.getApplicationContext(), error);
                                            }
                                        }
                                );
                    }
                }
            }
        });

    }

}
