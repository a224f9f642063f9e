package cn.ralvovex.daaay.activitys.base;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralvovex.daaay.R;

/**
 * A titled screen that shows one web page or one HTML text (activity_web).
 */
public class BaseWebViewActivity extends SimpleActivity {

    protected WebView webView;
    protected WebSettings settings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        webView = findViewById(R.id.webview);
        webView.setWebViewClient(new WebViewClient());
        settings = webView.getSettings();
        settings.setDefaultTextEncodingName("utf-8");
    }

    protected void loadUrl(String url) {
        webView.loadUrl(url);
    }

    /** Safe from any thread: the page is set on the UI thread. */
    protected void loadHtml(String html) {
        runOnUiThread(() -> webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null));
    }
}
