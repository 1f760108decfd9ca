package com.dravevel.android.emergency.view.webview;

import android.view.ViewGroup;
import android.webkit.WebView;

import com.dravevel.android.emergency.view.TitleActivity;

/**
 * 网页: 标题取 title, 地址取 url
 */
public class BaseWebFileActivity extends TitleActivity {
    @Override
    public void initView() {
        head.setTitle(getIntent().getStringExtra("title"));
        WebView webView = new WebView(this);
        ((ViewGroup) head.getParent()).addView(webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
