/*
 * Shows a web page whose address comes from the loadurl extra of the launching intent. initView
 * reads the address, and onCreate enables JavaScript and loads it.
 */
package com.pririvel.pinche.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.pririvel.pinche.BaseActivity;
import com.pririvel.pinche.R;

public class WebActivity extends BaseActivity {
    private WebView webView;
    private String url;

    @Override
    protected final void initView() {
        webView = (WebView) findViewById(R.id.plain_web_view);
        Intent intent = getIntent();
        // Without an intent, url stays null.
        if(intent != null) {
            url = intent.getStringExtra("loadurl");
        }
    }

    @Override
    protected final void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plain_web_layout);
        // JavaScript is turned on before loadUrl so that scripts run from the first load.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);
    }
}
