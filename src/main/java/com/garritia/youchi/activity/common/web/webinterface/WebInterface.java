/*
 * Exposes app functions to JavaScript running in a WebView. The @JavascriptInterface methods show
 * toasts, open app screens and hand out login data. They also forward share requests to a
 * ShareListener, post EventBus events for other screens and send a WeChat payment request. Screens
 * are started from the stored context with FLAG_ACTIVITY_NEW_TASK, so a non-activity context
 * works. The static openLink decides for a web view client whether a link stays in the view or
 * leaves the app.
 */
package com.garritia.youchi.activity.common.web.webinterface;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.apkfuns.logutils.LogUtils;
import com.google.gson.Gson;
import com.garritia.youchi.activity.LoginActivity;
import com.garritia.youchi.activity.otherUser.OtherUserInfoActivity;
import com.garritia.youchi.activity.shop.details.ShopProductDetails2Activity;
import com.garritia.youchi.preferences.UserInfoPreference;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.WXPayUtil;
import com.garritia.youchi.vo.UserVo;
import com.garritia.youchi.vo.event.CloseWebActivityEvent;
import com.garritia.youchi.vo.event.NewsFavoriteEvent;
import com.garritia.youchi.vo.event.ShowMyPayListEvent;
import com.garritia.youchi.vo.event.ShowOrHideTabbar;
import com.garritia.youchi.vo.event.ShowShopEvent;
import com.garritia.youchi.vo.webmodel.UserInfoForWeb;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class WebInterface {
    public static final int SHOW_NAV_BAR = 0;
    public static final int HIDE_NAV_BAR = 1;
    /**
     * Sent to the page by getToken; the one-argument constructor keeps HIDE_NAV_BAR.
     */
    private int headerNavBar = HIDE_NAV_BAR;

    private Context context;

    public WebInterface(Context c) {
        context = c;
    }

    public WebInterface(Context c, int headerNavBar) {
        context = c;
        this.headerNavBar = headerNavBar;
    }

    /**
     * Opens a link tapped in a web view that carries this interface: in the view only on the host
     * of the page shown, so that no outside page can call the interface; other links open in the
     * browser.
     */
    public static void openLink(WebView view, String link) {
        // Before any page has loaded getUrl is null, so every link opens outside. A link with no
        // host, such as mailto:, also opens outside because equalsIgnoreCase receives null. The
        // host test ignores case, so hosts that differ only in letter case count as the same.
        String host = view.getUrl() == null ? null : Uri.parse(view.getUrl()).getHost();
        if (host != null && host.equalsIgnoreCase(Uri.parse(link).getHost())) {
            view.loadUrl(link);
        } else {
            // A chooser with a null title lets the user pick the app, started from the view's own
            // context.
            view.getContext().startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse(link)), null));
        }
    }

    /**
     * Set by the owning screen; share does nothing while this is null.
     */
    private ShareListener shareListener;

    public void setShareListener(ShareListener shareListener){
        this.shareListener = shareListener;
    }

    @JavascriptInterface
    public void showToast(String msg) {
        ToastUtil.getToastMeg(context, msg);
    }

    @JavascriptInterface
    public void openLogin() {
        Intent i = new Intent(context, LoginActivity.class);
        // The context need not be an activity, and starting a screen from a non-activity context
        // requires the new-task flag.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }

    @JavascriptInterface
    public String getToken() {
        String jsonForWeb = null;
        UserVo userVo = UserInfoPreference.getLoginUser(context);
        if (userVo != null && !TextUtils.isEmpty(userVo.getToken()) && userVo.getAppUser() != null) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String DEVICE_ID = tm.getDeviceId();
            UserInfoForWeb userInfoForWeb = new UserInfoForWeb();
            userInfoForWeb.setToken(userVo.getToken());
            userInfoForWeb.setLoginId(userVo.getAppUser().getLoginId());
            userInfoForWeb.setClientId(DEVICE_ID);
            userInfoForWeb.setHeaderNavBar(headerNavBar);
            Gson gson = new Gson();
            jsonForWeb = gson.toJson(userInfoForWeb);
        }
        // Reached whenever the login check fails, so the page always gets a JSON object back.
        if(jsonForWeb == null){
            UserInfoForWeb userInfoForWeb = new UserInfoForWeb();
            userInfoForWeb.setHeaderNavBar(headerNavBar);
            Gson gson = new Gson();
            jsonForWeb = gson.toJson(userInfoForWeb);

        }
        return jsonForWeb;
    }

    @JavascriptInterface
    public void share(String shareImageUrl,String shareTitle,
                      String shareContent,String targetURL,int entityId,int type){
        // The listener runs on the WebView background thread that delivered this call, so it must
        // move UI work to the main thread itself.
        if(shareListener!=null){
            shareListener.share(shareImageUrl,shareTitle,shareContent,targetURL,entityId,type);
        }
    }


    @JavascriptInterface
    public void openOtherUserActivty(int userId){
        Intent i = new Intent(context, OtherUserInfoActivity.class);
        i.putExtra("intent_user_id", userId);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }


    @JavascriptInterface
    public void newsFavoriteState(int favorite,int newsId,int likeCount) {
        LogUtils.i("favorite = " + favorite + "\t newsId = " + newsId);
        EventBus.getDefault().post(new NewsFavoriteEvent(favorite,newsId,likeCount));
    }


    @JavascriptInterface
    public void showOrHideTabbar(boolean showOrHide) {
        // Posted to EventBus so that whichever screen owns the tab bar can react.
        EventBus.getDefault().post(new ShowOrHideTabbar(showOrHide));
    }

    @JavascriptInterface
    public void closeSelf() {
        // The bridge holds no activity reference, so closing goes through an event that registered
        // web activities answer by finishing.
        EventBus.getDefault().post(new CloseWebActivityEvent());
    }


    @JavascriptInterface
    public void toMainShopMyPayList() {
        // Two events are posted in this order: the shop is shown first, then its pay list.
        EventBus.getDefault().post(new ShowShopEvent());
        EventBus.getDefault().post(new ShowMyPayListEvent());
    }


    @JavascriptInterface public void sendWXPay(String prepayId) {
        // All fields are filled before the signature below, because it is computed from them.
        PayReq req = new PayReq();
        req.appId = "YOUR_WECHAT_APP_ID";
        req.partnerId = "YOUR_WECHAT_PARTNER_ID";
        req.prepayId = prepayId;
        req.packageValue = "Sign=WXPay";
        req.nonceStr = WXPayUtil.genNonceStr();
        req.timeStamp = String.valueOf(WXPayUtil.genTimeStamp());

        // Keys are listed in ascending ASCII order, the order in which WeChat Pay signs its
        // parameters.
        List<NameValuePair> signParams = new LinkedList<NameValuePair>();
        signParams.add(new BasicNameValuePair("appid", req.appId));
        signParams.add(new BasicNameValuePair("noncestr", req.nonceStr));
        signParams.add(new BasicNameValuePair("package", req.packageValue));
        signParams.add(new BasicNameValuePair("partnerid", req.partnerId));
        signParams.add(new BasicNameValuePair("prepayid", req.prepayId));
        signParams.add(new BasicNameValuePair("timestamp", req.timeStamp));

        req.sign = WXPayUtil.genAppSign(signParams);
        //将该app注册到微信
        IWXAPI msgApi = WXAPIFactory.createWXAPI(context, null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        msgApi.sendReq(req);

    }


    @JavascriptInterface public void openShopProduct(int id) {
        // Debug toast with the id; the product screen reads the id from the intent_product_id
        // extra.
        ToastUtil.getDebugToastMeg(context,"id="+id);
        Intent intent = new Intent(context,ShopProductDetails2Activity.class);
        intent.putExtra("intent_product_id",id);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Callback through which share hands page-supplied share data to the owning screen;
     * CommonWebActivity implements it to fill its share panel.
     */
    public interface ShareListener{
        void share(String shareImageUrl,String shareTitle,
                   String shareContent,String targetURL,int entityId,int type);

    }
}
