/*
 * Loads one address into an AgentWeb view placed in normal_web_container, and passes the
 * activity's pause, resume and destroy on to it. The title comes from the "title" extra. When that
 * extra is empty or "no", the title comes from each one the page reports instead. A missing
 * address closes the screen before any web view exists, so every later override checks mAgentWeb
 * for null.
 */
package com.quaratra.yopro.ui.activity;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.just.agentweb.AgentWeb;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseActivity;
import com.quaratra.yopro.base.webview.CommonWebViewActivity;

/**
 * A plain web page (a category banner's link, from GoodTypeRightAdapter): extras "url" and
 * "title"; a title of "no" (or none) means the page's own title is shown. No JavaScript bridge.
 * Back goes back in the page history first.
 */
public class NormalWebViewActivity extends BaseActivity {
    /**
     * Null until initData builds it, and again after onDestroy.
     */
    private AgentWeb mAgentWeb;

    @Override
    protected int getContentView() {
        return R.layout.activity_normal_webview;
    }

    @Override
    protected void initView() {
        setTitleColor(getResources().getColor(R.color.black_333333));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title) && !"no".equals(title)) {
            setTitleText(title);
        }
    }

    @Override
    protected void initData() {
        // Only a null result stops the screen here; any other value is loaded as given.
        String url = CommonWebViewActivity.pageUrl(getIntent().getStringExtra("url"));
        if (url == null) {
            ToastUtils.showToast(this, "页面地址为空");
            finish();
            return;
        }
        // The same test as initView's, inverted: true when initView set no title, so the page's
        // titles may fill it.
        final boolean pageTitle = TextUtils.isEmpty(getIntent().getStringExtra("title"))
                || "no".equals(getIntent().getStringExtra("title"));
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent((FrameLayout) findViewById(R.id.normal_web_container),
                        new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        // Titles holding "://", such as a bare address reported before the page's
                        // own title, are skipped.
                        if (pageTitle && !TextUtils.isEmpty(title) && !title.contains("://")) {
                            setTitleText(title);
                        }
                    }
                })
                .createAgentWeb()
                .ready()
                .go(url);
    }

    @Override
    public void onBackPressed() {
        // back() reports whether the web view used the press; only when it did not does the
        // activity handle it.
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
        // The web view is destroyed before super.onDestroy, and the field is cleared so no later
        // call reaches it.
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
            mAgentWeb = null;
        }
        super.onDestroy();
    }
}
