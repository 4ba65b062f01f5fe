/*
 * Shows the shop page in a WebView inside a pull-to-refresh layout, with a JavaScript bridge that
 * can start sharing. onCreateView binds the views, registers on the EventBus and sets up the page.
 * Pulling down reloads the page, load progress drives the refresh spinner, and a
 * ShowMyPayListEvent sends the view to the order list. onDestroyView stops and destroys the
 * WebView, then unbinds the views and unregisters from the EventBus.
 */
package com.garritia.youchi.fragment.shop;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garritia.youchi.R;
import com.garritia.youchi.activity.base.BaseShareFragmentFragment;
import com.garritia.youchi.activity.common.web.webinterface.WebInterface;
import com.garritia.youchi.constants.HttpConstant;
import com.garritia.youchi.ui.swiperefreshload.SwipeRefreshAndLoadLayout;
import com.garritia.youchi.utils.ImageUtil;
import com.garritia.youchi.utils.SwipeRefreshUtil;
import com.garritia.youchi.vo.event.ShowMyPayListEvent;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.media.UMImage;

import de.greenrobot.event.EventBus;

@Deprecated
public class ShopFragment extends BaseShareFragmentFragment {

    @Bind(R.id.wvShop)
    WebView wvShop;

    @Bind(R.id.srlShopContainer)
    SwipeRefreshAndLoadLayout srlShopContainer;

    private WebInterface webInterface;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_main_shop_container, container, false);

        // Binding has to come before every use of wvShop and srlShopContainer below, because both
        // fields are null until it runs.
        ButterKnife.bind(this, v);

        // Registering lets onEventMainThread receive ShowMyPayListEvent. It is paired with the
        // unregister call in onDestroyView.
        EventBus.getDefault().register(this);

        srlShopContainer.setOnRefreshListener(new WebOnRefreshListener());

        srlShopContainer.setLoading(false);

        SwipeRefreshUtil.initBasisConfiguration(srlShopContainer);

        // The bridge is given the application context rather than the activity.
        webInterface = new WebInterface(getActivity().getApplicationContext(), WebInterface.SHOW_NAV_BAR);

        webInterface.setShareListener(new WebInterface.ShareListener() {
            @Override
            public void share(String shareImage, String shareTitle, String shareContent, String targetUrl, int targetId,int TYPE) {
                // The raw image value goes through ImageUtil.imageUrl before it is wrapped as a
                // share image. The other fields are passed straight to setShareContent.
                UMImage shareImageUrl = new UMImage(getActivity(), ImageUtil.imageUrl(shareImage));
                setShareContent(shareImageUrl, shareTitle, shareContent, targetUrl, targetId,TYPE);
            }
        });

        wvShop.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        wvShop.requestFocus();
        wvShop.loadUrl(HttpConstant.SHOP);
        wvShop.setWebViewClient(new MyWebViewClient());
        // Page scripts reach the bridge through the global name Interface.
        wvShop.addJavascriptInterface(webInterface, "Interface");

        wvShop.getSettings().setJavaScriptEnabled(true);
        wvShop.getSettings().setDomStorageEnabled(true);
        // LOAD_NO_CACHE makes requests go to the network instead of the HTTP cache, so a reload
        // fetches the page again.
        wvShop.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        wvShop.getSettings().setAppCacheEnabled(true);

        wvShop.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The null check covers progress callbacks that arrive after unbinding has cleared
                // the field.
                if (srlShopContainer != null) {
                    // At 100 the spinner stops and pulling is enabled again. At any lower value
                    // the spinner starts once and pulling is disabled, so no second refresh can
                    // begin during a load. For example, 30 turns the spinner on, 60 leaves it as
                    // it is, and 100 turns it off.
                    if (newProgress == 100) {
                        srlShopContainer.setRefreshing(false);
                        srlShopContainer.setEnabled(true);
                    } else if (!srlShopContainer.isRefreshing()) {
                        srlShopContainer.setRefreshing(true);
                        srlShopContainer.setEnabled(false);
                    }
                    super.onProgressChanged(view, newProgress);
                }
            }
        });

        wvShop.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                boolean isFinish = false;
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    // A back press first steps through the WebView history. When there is no
                    // history, false lets the key pass through to the host.
                    if (keyCode == KeyEvent.KEYCODE_BACK && wvShop.canGoBack()) {
                        wvShop.goBack();
                        return true;
                    }
                }

                return isFinish;
            }
        });

        return v;
    }

    /**
     * EventBus calls this on the main thread for each posted ShowMyPayListEvent, and it replaces
     * the current page with the order list.
     */
    public void onEventMainThread(ShowMyPayListEvent showMyPayListEvent) {
        wvShop.loadUrl("http://api1-2.storefront.example/shop/youmi/orderList.html");
    }

    class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Every navigation is passed to WebInterface.openLink, and returning true stops the
            // WebView from loading the URL itself.
            WebInterface.openLink(view, url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

        }

        @Override
        public void onPageFinished(WebView view, String url) {

        }

        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {

        }

    }

    class WebOnRefreshListener implements SwipeRefreshAndLoadLayout.OnRefreshListener {

        @Override
        public void onRefresh() {

            // Reloading re-requests the current page, and the progress callback hides the spinner
            // when it reaches 100.
            wvShop.reload();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPageStart here is paired with onPageEnd in onPause, so the analytics page time covers
        // only the span between resume and pause.
        MobclickAgent.onPageStart("MainScreen");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MainScreen");
    }

    @Override
    public void onDestroyView() {

        // Loading is stopped and the WebView destroyed while the field still refers to it, before
        // unbinding sets it to null.
        wvShop.stopLoading();
        wvShop.destroy();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
