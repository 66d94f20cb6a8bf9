package com.quaratra.yopro.base.webview;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.just.agentweb.AgentWeb;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseActivity;
import com.quaratra.yopro.base.URLBuilder;
import com.quaratra.yopro.base.http.NetWork;
import com.quaratra.yopro.shre.ShareUtils;
import com.quaratra.yopro.view.client.MiddlewareChromeClient;

import okhttp3.HttpUrl;

/**
 * The app's web page screen, opened through IntentUtils.IntentToCommonWebView. Extras:
 * "URL" (absolute, or a path on URLBuilder.URLBaseHeader), "ISSHOWFINISH" (a 关闭 button that
 * closes the screen at once, whatever the page history), "ISSHOWCONCEL" (a 取消 button on the
 * right that closes the screen), "BGTYPE" (title bar colour: 1 white, another small number the
 * app's red, otherwise a colour resource), "ISJSINTERACTION" (the page may call AndroidInterface
 * as window.android) and "ISSHARE" (a 分享 button that shares the page). The title is the page's
 * own title. Back goes back in the page history first.
 */
public class CommonWebViewActivity extends BaseActivity {
    /** The name under which the page's JavaScript reaches AndroidInterface (window.android). */
    public static final String JS_NAME = "android";

    private AgentWeb mAgentWeb;
    private TextView tvTitle;
    private String pageUrl;

    @Override
    protected int getContentView() {
        return R.layout.activity_common_webview;
    }

    @Override
    protected void initView() {
        hideTitle();
        Intent intent = getIntent();
        tvTitle = findViewById(R.id.web_tv_title);
        ImageView ivBack = findViewById(R.id.web_iv_back);
        TextView tvClose = findViewById(R.id.web_tv_close);
        TextView tvRight = findViewById(R.id.web_tv_right);

        // Without the extra the bar is white.
        int barColor = barColor(intent.getIntExtra("BGTYPE", 1));
        // The text and the back arrow follow the bar: dark on a light bar, white on a dark one.
        boolean light = isLight(barColor);
        int textColor = light ? getResources().getColor(R.color.black_333333) : Color.WHITE;
        findViewById(R.id.web_title_bar).setBackgroundColor(barColor);
        ivBack.setImageResource(light ? R.drawable.ic_back_black : R.drawable.ic_back_white);
        tvTitle.setTextColor(textColor);
        tvClose.setTextColor(textColor);
        tvRight.setTextColor(textColor);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Unlike back, this closes the screen without going through the page history.
        tvClose.setVisibility(intent.getBooleanExtra("ISSHOWFINISH", false) ? View.VISIBLE : View.GONE);
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Share wins over cancel: when both extras are set, only 分享 shows.
        if (intent.getBooleanExtra("ISSHARE", false)) {
            tvRight.setText("分享");
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the title on screen at tap time, and pageUrl likewise, which initData
                    // sets after this listener is made.
                    String title = tvTitle.getText().toString();
                    ShareUtils.getInstance().setContext(CommonWebViewActivity.this)
                            .setContent(null, title, title, pageUrl).getSherDialog();
                }
            });
        } else if (intent.getBooleanExtra("ISSHOWCONCEL", false)) {
            tvRight.setText("取消");
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    @Override
    protected void initData() {
        pageUrl = pageUrl(getIntent().getStringExtra("URL"));
        // A blank url closes the screen before any web view is made; mAgentWeb stays null, which
        // the back and lifecycle methods check.
        if (pageUrl == null) {
            ToastUtils.showToast(this, "页面地址为空");
            finish();
            return;
        }
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent((FrameLayout) findViewById(R.id.web_container),
                        new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .useMiddlewareWebChrome(new MiddlewareChromeClient())
                .setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        showPageTitle(title);
                    }
                })
                .setWebViewClient(new PageClient())
                .createAgentWeb()
                .ready()
                .go(pageUrl);
        // Only with this extra does the page get window.android.
        if (getIntent().getBooleanExtra("ISJSINTERACTION", false)) {
            mAgentWeb.getJsInterfaceHolder().addJavaObject(JS_NAME, new AndroidInterface(mAgentWeb, this));
        }
    }

    /** The address the screen loads, or null when there is none. */
    public String getPageUrl() {
        return pageUrl;
    }

    private void showPageTitle(String title) {
        // A page without a <title> reports its address, which is no title to show.
        if (!TextUtils.isEmpty(title) && !title.startsWith("http") && !title.contains("://")) {
            tvTitle.setText(title);
        }
    }

    @Override
    public void onBackPressed() {
        // back() is true when the page went back in its own history; only then does the screen
        // stay open.
        if (mAgentWeb != null && mAgentWeb.back()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
            // Dropped so that nothing later touches a destroyed web view.
            mAgentWeb = null;
        }
        super.onDestroy();
    }

    /**
     * The absolute address of a page: a path is put on URLBuilder.URLBaseHeader. When the
     * backend setting (NetWork.BACKEND_PROPERTY) is on, the page comes from that backend like
     * every other request: scheme, host and port change, path and query stay. Null for no url.
     */
    public static String pageUrl(String url) {
        // Null, empty or all whitespace gives null.
        if (url == null || url.trim().isEmpty()) {
            return null;
        }
        String full = url.trim();
        // Only text with no "http" in it is taken as a path and put on the base.
        if (!full.contains("http")) {
            full = URLBuilder.getUrl(URLBuilder.getURLs(full));
        }
        String backend = System.getProperty(NetWork.BACKEND_PROPERTY);
        HttpUrl target = backend == null ? null : HttpUrl.parse(backend);
        HttpUrl page = HttpUrl.parse(full);
        if (target != null && page != null) {
            full = page.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build().toString();
        }
        return full;
    }

    /** 1: white; another small number: the app's red; else the colour resource it names. */
    private int barColor(int bgType) {
        Resources res = getResources();
        if (bgType == 1) {
            return Color.WHITE;
        }
        // Resource ids carry their package in the top byte, which is never zero, so any value
        // below 0x01000000 (for example 0 or 2) is taken as a type and not an id.
        if ((bgType >>> 24) == 0) {
            return res.getColor(R.color.colorPrimary);
        }
        try {
            // An id that names no colour throws NotFoundException and the bar falls back to white.
            return res.getColor(bgType);
        } catch (Resources.NotFoundException e) {
            return Color.WHITE;
        }
    }

    private static boolean isLight(int color) {
        // Weighted brightness from 0 to 255; above 160 counts as light. White gives 255, light;
        // pure red (255, 0, 0) gives 76.2, dark, so its text is white.
        double lum = 0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color);
        return lum > 160;
    }

    /** Pages load in the screen; other schemes (tel:, weixin:, ...) go to the app that has them. */
    private class PageClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // False lets the web view load http and https itself.
            if (url.startsWith("http://") || url.startsWith("https://")) {
                return false;
            }
            try {
                // With no app for the scheme, startActivity throws, and the user gets a toast
                // instead.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (Exception e) {
                ToastUtils.showToast(CommonWebViewActivity.this, "无法打开该链接");
            }
            // True in both cases, so the web view never tries to load an unknown scheme itself.
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The title is read again when the load ends, through the same filter as
            // onReceivedTitle.
            showPageTitle(view.getTitle());
        }
    }
}
