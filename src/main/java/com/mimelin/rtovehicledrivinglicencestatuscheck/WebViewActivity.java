/*
 * Loads the url of OnlineLicenceActivity's static selectedService, not anything from the launching
 * intent, so that field must be set before this screen starts. JavaScript is enabled, and the
 * plain WebViewClient keeps followed links inside this view.
 */
package com.mimelin.rtovehicledrivinglicencestatuscheck;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the site of the service last tapped in OnlineLicenceActivity; links open in place.
 */
public class WebViewActivity extends AppCompatActivity {
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(OnlineLicenceActivity.selectedService.url);
    }
}
