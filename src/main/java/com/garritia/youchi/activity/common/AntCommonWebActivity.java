/*
 * Shows a web page in a WebView and lets the user share it. The intent extras give the page
 * address and the share title, text and image, and the title also heads the screen. The share
 * button passes these to the share base class. The back key steps back through the page history
 * before it closes the screen.
 */
package com.garritia.youchi.activity.common;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.garritia.youchi.R;
import com.garritia.youchi.utils.ImageUtil;
import com.umeng.socialize.media.UMImage;

/**
 * Web page of the older screens (extras "url", "share_title", "share_content", "share_img"), with
 * a share button.
 */
public class AntCommonWebActivity extends BaseFragmentActivityByShare {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ant_common_web);
        final String url = getIntent().getStringExtra("url");
        final String shareTitle = getIntent().getStringExtra("share_title");
        final String shareContent = getIntent().getStringExtra("share_content");
        final String shareImg = getIntent().getStringExtra("share_img");
        ((TextView) findViewById(R.id.tvActionbarTitle)).setText(shareTitle);
        webView = (WebView) findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        webView.setWebViewClient(new WebViewClient());
        // Without a url extra the page stays blank, but the screen still opens.
        if (url != null) {
            webView.loadUrl(url);
        }
        findViewById(R.id.ibBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.ibShare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                configPlatforms();
                setShareContent(new UMImage(getApplicationContext(), ImageUtil.imageUrl(shareImg)), shareTitle, url, shareContent);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // canGoBack is false on the first page, so back then closes the screen as usual.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
