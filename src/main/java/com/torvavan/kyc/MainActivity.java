/*
 * Shows one web page in a WebView with JavaScript and DOM storage turned on, a progress bar and
 * pull-to-refresh. onCreate takes the three views from the layout and links them through
 * callbacks. The chrome client sends load progress to the bar, a pull calls reload, and the
 * page-finished callback stops the refresh spinner.
 */
package com.torvavan.kyc;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class MainActivity extends Activity {

    // The KYC page; change the app's address here.
    static final String URL = "https://example.com/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        WebView web = findViewById(R.id.webview);
        SwipeRefreshLayout swipe = findViewById(R.id.swipe);
        ProgressBar progress = findViewById(R.id.progress);

        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setDomStorageEnabled(true);
        // A client of its own keeps links in this WebView.
        web.setWebViewClient(new WebViewClient() {
            @Override public void onPageFinished(WebView view, String url) {
                swipe.setRefreshing(false);
            }
        });
        web.setWebChromeClient(new WebChromeClient() {
            // newProgress runs from 0 to 100, and the bar takes the same range.
            @Override public void onProgressChanged(WebView view, int newProgress) {
                progress.setProgress(newProgress);
                // The bar is hidden only when progress reaches 100. For example, 40 shows it at
                // 40%.
                progress.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        // The spinner keeps turning until onPageFinished clears it.
        swipe.setOnRefreshListener(web::reload);
        web.loadUrl(URL);
    }
}
