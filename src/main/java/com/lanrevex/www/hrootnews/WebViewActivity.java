/*
 * Shows an ad page from the intent extras in a WebView under a title bar with back and share
 * buttons. onCreate reads the url, title, image and "from" into fields. onClick and onBackPressed
 * then read those fields: the share button sends the same url, title and image, and back uses
 * "from" to decide whether to start MainActivity before finishing.
 */
package com.lanrevex.www.hrootnews;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.lanrevex.www.hrootnews.uilts.AppConfig;

/**
 * 广告详情页: shows AppADTitle and loads AppADUrl. "from"=1 means the splash opened it and has
 * already finished, so going back opens the main screen.
 */
public class WebViewActivity extends BaseActivity implements View.OnClickListener {
    private String url;
    private String title;
    private String imgUrl;
    private int from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppConfig.setTranslucentStatus(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        Intent intent = getIntent();
        url = intent.getStringExtra("AppADUrl");
        title = intent.getStringExtra("AppADTitle");
        imgUrl = intent.getStringExtra("AppADImg");
        // A missing "from" extra reads as 0, so back then only finishes.
        from = intent.getIntExtra("from", 0);
        ((TextView) findViewById(R.id.bar_title_tv)).setText(title);
        findViewById(R.id.back_iv).setOnClickListener(this);
        findViewById(R.id.share_iv).setOnClickListener(this);
        WebView webView = (WebView) findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // Returning true after loadUrl keeps each link tapped inside the page in this WebView
        // instead of handing it to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The parameter url shadows the field, so this loads the tapped link, not the ad
                // url.
                view.loadUrl(url);
                return true;
            }
        });
        webView.loadUrl(url);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                onBackPressed();
                break;
            case R.id.share_iv:
                AppConfig.showShare(url, title, title, imgUrl, this);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (from == 1) {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }
}
