/*
 * Shows a protocol document chosen by protocolType. The title comes from a local map, and the HTML
 * body is fetched from the server and rendered in a WebView with a progress bar. onCreate runs the
 * steps in order, so the title is set and the WebView callbacks exist before the request starts.
 * The WebView's progress and page-finished callbacks then drive the bar until the page is done.
 */
package com.evvania.job.moudle.person.activity;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evvania.job.R;
import com.evvania.job.base.activity.BaseActivity;
import com.evvania.job.constant.Constants;
import com.evvania.job.http.model.HttpData;
import com.evvania.job.moudle.person.api.ProtocolApi;
import com.evvania.job.moudle.person.bean.ProtocolBean;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import me.jingbin.progress.WebProgress;

@Route(path = "/person/activity/setting/protocol")
public class ProtocolActivity extends BaseActivity {
    @BindView(R.id.tv_nav_title)
    TextView navTitleTv;
    @BindView(R.id.wb_webview)
    WebView mWebView;
    @BindView(R.id.progress)
    WebProgress mProgress;

    /**
     * Set from the "protocolType" extra; it selects both the title and the type sent with
     * ProtocolApi.
     */
    int protocolType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protocol);
        initDatas();
        initViews();
        loadDatas();
    }

    private void initDatas() {
        String name = Constants.PROTOCOL_MAPS.get(protocolType);
        // If the map has no entry for the type, the layout's own title text stays.
        if (null!=name) {
            navTitleTv.setText(name);
        }
    }

    private void initViews() {
        mProgress.setColor("#D81B60");
        mProgress.setColor("#00D81B60", "#D81B60");
        //启用javascript
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDefaultTextEncodingName("utf-8");//设置编码格式
        // 设置WebView透明
        mWebView.setBackgroundColor(0);
        mWebView.setWebViewClient(new WebViewClient() {
            //在网页上所有的跳转都将在WebView中响应
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning the default result lets the WebView itself load any link followed
                // inside the page.
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The bar is hidden once the page finishes; until then onProgressChanged keeps
                // updating it.
                mProgress.hide();
                super.onPageFinished(view, url);
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Forwards the WebView's 0 to 100 progress value to the bar.
                mProgress.setProgress(newProgress);
            }
        });
    }

    private void loadDatas() {
        // The bar is shown with a small starting value before the request, so it is visible while
        // the network call is pending.
        mProgress.show();
        mProgress.setProgress(0.2F);
        getProtocolDatas();
    }

    private void getProtocolDatas() {
        EasyHttp.get(this)
                .api(new ProtocolApi()
                        .setType(protocolType)
                ).request(new HttpCallback<HttpData<ProtocolBean>>(null) {
            @Override
            public void onSucceed(HttpData<ProtocolBean> result) {
                ProtocolBean protocolBean = result.getData();
                // The response body is HTML text loaded into the WebView as UTF-8 rather than
                // fetched from a URL, so rendering starts only after this callback.
                mWebView.loadDataWithBaseURL("", protocolBean.getContent(), "text/html", "UTF-8", "");
            }

            @Override
            public void onFail(Exception e) {
                // Failure handling is left to the base callback, and the WebView receives no
                // content in that case.
                super.onFail(e);
            }
        });
    }
}
