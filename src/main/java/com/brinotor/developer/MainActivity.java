package com.brinotor.developer;

import android.os.Bundle;
import android.webkit.WebView;

/**
 * The screen that Rating's start button opens: shows AdsUtils.HOMEURL, which the config sets, in
 * a WebView.
 */
public class MainActivity extends NewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        WebView webView = findViewById(R.id.webview);
        // HOMEURL is read once, when the screen is created; a later change to it does not reload
        // the page.
        webView.loadUrl(AdsUtils.HOMEURL);
    }
}
