/*
 * Shows a web page from an intent URL in a WebView inside a pull-to-refresh layout, with a title
 * bar and an optional share button. onCreate binds the views, registers on EventBus, configures
 * the WebView and attaches a WebInterface under the JavaScript name "Interface". Calls from that
 * interface come back here as share requests, or as close and login events handled by the
 * onEventMainThread methods. Load progress drives the refresh spinner, and pulling down reloads
 * the page. Back steps through the WebView history first and finishes the activity only when none
 * is left.
 */
package com.garritia.youchi.activity.common.web;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.garritia.youchi.R;
import com.garritia.youchi.activity.base.BaseShareFragmentActivity;
import com.garritia.youchi.activity.common.web.webinterface.WebInterface;
import com.garritia.youchi.ui.swiperefreshload.SwipeRefreshAndLoadLayout;
import com.garritia.youchi.utils.ImageUtil;
import com.garritia.youchi.utils.SwipeRefreshUtil;
import com.garritia.youchi.vo.event.CloseWebActivityEvent;
import com.garritia.youchi.vo.event.LoginStateEvent;
import com.garritia.youchi.vo.event.ShowOrHideTabbar;
import com.umeng.socialize.media.UMImage;

import de.greenrobot.event.EventBus;

public class CommonWebActivity extends BaseShareFragmentActivity {

    /**
     * Intent extra keys: the URL and the share flag are read in onCreate, and the share fields
     * only when the share button is tapped.
     */
    public static final String INTENT_KEY_URL = "intent_key_url";
    public static final String INTENT_KEY_IS_SHARE = "intent_key_is_Share";
    public static final String INTENT_KEY_SHARE_SHAREIMAGE_URL= "INTENT_key_share_SHAREIMAGE_URL";
    public static final String INTENT_KEY_SHARE_SHARETITLE= "INTENT_key_share_SHARETITLE";
    public static final String INTENT_KEY_SHARE_SHARECONTENT= "INTENT_key_share_SHARECONTENT";
    public static final String INTENT_KEY_SHARE_TARGETURL= "INTENT_key_share_TARGETURL";
    public static final String INTENT_KEY_SHARE_ENTITY_ID= "INTENT_key_share_ENTITY_ID";
    public static final String INTENT_KEY_SHARE_ENTITY_TYPE= "INTENT_key_share_ENTITY_TYPE";

    @Bind(R.id.tvActionbarTitle) TextView tvActionbarTitle;

    @Bind(R.id.ibSearch) ImageButton ibSearch;

    @Bind(R.id.webView) WebView webView;
    @Bind(R.id.srlWebContainer) SwipeRefreshAndLoadLayout srlWebContainer;

    private WebInterface webInterface;
    /**
     * Start URL from the intent; a login change reloads this one, not the page currently shown.
     */
    private String url;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_web);
        ButterKnife.bind(this);
        // Registering lets the onEventMainThread handlers run, and onDestroy undoes it.
        EventBus.getDefault().register(this);

        // A missing flag reads as false, so the share button stays hidden unless the caller asks
        // for it.
        if(getIntent().getExtras().getBoolean(INTENT_KEY_IS_SHARE,false)){
            ibSearch.setVisibility(View.VISIBLE);
        }else{
            ibSearch.setVisibility(View.GONE);
        }
        srlWebContainer.setOnRefreshListener(new WebOnRefreshListener());
        srlWebContainer.setLoading(false);
        SwipeRefreshUtil.initBasisConfiguration(srlWebContainer);

        url = getIntent().getStringExtra(INTENT_KEY_URL);
        LogUtils.i(url);
        // HIDE_NAV_BAR is the value getToken reports to the page as headerNavBar.
        webInterface = new WebInterface(getApplicationContext(),
                WebInterface.HIDE_NAV_BAR);
        webInterface.setShareListener(new WebInterface.ShareListener() {
            @Override public void share(final String shareImageUrl, final String shareTitle, final String shareContent, final String targetURL, final int entityId, final int type) {
                // The bridge calls share on a WebView background thread, so the share panel is set
                // up on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override public void run() {
                        setShareContent(new UMImage(getApplicationContext(),
                                        ImageUtil.imageUrl(shareImageUrl)), shareTitle, shareContent,targetURL,entityId,type);
                    }
                });
            }
        });

        if(Build.VERSION.SDK_INT< Build.VERSION_CODES.KITKAT){
            webView.getSettings().getUserAgentString();
        }
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.requestFocus();
        webView.loadUrl(url);
        webView.setWebViewClient(new MyWebViewClient());
        // Pages reach the bridge as window.Interface, which they can only call once JavaScript is
        // enabled two lines below.
        webView.addJavascriptInterface(webInterface,"Interface");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Every load goes to the network, so a reload or a login refresh does not show a cached
        // copy.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        webView.setWebChromeClient(new WebChromeClient(){
            @Override public void onProgressChanged(WebView view, int newProgress) {
                // Below 100 the spinner is switched on once and swiping is disabled, so no second
                // refresh starts mid-load; at 100 both are reset. For example, progress 30 then 70
                // turns the spinner on at 30 only, and 100 hides it and enables swiping.
                if(newProgress == 100){
                    srlWebContainer.setRefreshing(false);
                    srlWebContainer.setEnabled(true);
                }else{
                    if(!srlWebContainer.isRefreshing()){
                        srlWebContainer.setRefreshing(true);
                        srlWebContainer.setEnabled(false);
                    }
                }
                super.onProgressChanged(view,newProgress);
            }
        });

        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override public boolean onKey(View v, int keyCode, KeyEvent event) {
                // With focus on the WebView, a back press pops its history; returning false when
                // there is none lets onKeyDown finish the activity.
                if(event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()){
                    webView.goBack();
                    return true;
                }
                return false;
            }
        });
    }


    /**
     * Posted by the bridge's closeSelf; every registered web activity finishes.
     */
    public void onEventMainThread(CloseWebActivityEvent event){
        finish();
    }

    public void onEventMainThread(LoginStateEvent event){
        webView.loadUrl(url);
    }


    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here and routed through the same logic as the title-bar back
        // button.
        if(keyCode==KeyEvent.KEYCODE_BACK){
            ibBackOnClick();
            return true;
        }
        return super.onKeyDown(keyCode,event);
    }

    @Override protected void onDestroy() {
        // Posting here also covers finishes that skip ibBackOnClick, such as
        // CloseWebActivityEvent.
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().post(new ShowOrHideTabbar(true));
        super.onDestroy();
    }

    @OnClick(R.id.ibBack)
    public void ibBackOnClick(){
        if(webView.canGoBack()){
            webView.goBack();
        }else{
            EventBus.getDefault().post(new ShowOrHideTabbar(true));
            finish();
        }
    }

    @OnClick(R.id.ibSearch)
    public void ibSearchOnClick(){
        // Share data comes from the intent, not the page: missing strings become empty, and a
        // missing entity id or type becomes 0.
        String shareImage = ImageUtil.imageUrl(getIntent().getExtras().getString(INTENT_KEY_SHARE_SHAREIMAGE_URL, ""));
        String shareTitle = getIntent().getExtras().getString(INTENT_KEY_SHARE_SHARETITLE, "");
        String shareContent = getIntent().getExtras().getString(INTENT_KEY_SHARE_SHARECONTENT, "");
        String targetURL = getIntent().getExtras().getString(INTENT_KEY_SHARE_TARGETURL, "");
        int entityId = getIntent().getExtras().getInt(INTENT_KEY_SHARE_ENTITY_ID);
        int type = getIntent().getExtras().getInt(INTENT_KEY_SHARE_ENTITY_TYPE);
        setShareContent(new UMImage(getApplication(),
                shareImage), shareTitle, shareContent,targetURL,entityId,type);
    }


    class MyWebViewClient extends WebViewClient {
        /**
         * Returning true stops the WebView from loading the link itself; openLink loads same-host
         * links in this view and hands others to another app.
         */
        @Override public boolean shouldOverrideUrlLoading(final WebView view, String url) {
            WebInterface.openLink(view, url);
            return true;
        }

        @Override public void onPageFinished(WebView view, String url) {
            // The action bar shows the page title, and keeps its previous text when the page has
            // none.
            if(webView.getTitle()!=null){
                tvActionbarTitle.setText(webView.getTitle());
            }
        }

        @Override public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        }

        @Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }
    }



    class WebOnRefreshListener implements SwipeRefreshAndLoadLayout.OnRefreshListener {

        @Override public void onRefresh() {
            // Reloads the page currently shown, which after navigation may differ from url.
            webView.reload();
        }
    }
}
