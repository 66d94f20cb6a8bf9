package com.quaratra.yopro.base;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.yopro.R;
import com.quaratra.yopro.utils.UserUtils;

import java.util.ArrayList;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Every screen's base: its own title bar above the screen's layout (getContentView), ButterKnife
 * binding, and the place of the screen in MyApplication.atyStack from create to destroy.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected UserUtils mUtils;
    private RelativeLayout rlTitleBar;
    private TextView tvBaseTitle;
    private TextView tvBaseNext;
    private ImageView ivBackWhite;
    private ImageView ivBackBlack;
    private View vBaseLine;
    private Unbinder unbinder;

    protected abstract int getContentView();

    protected abstract void initView();

    protected abstract void initData();

    /**
     * Sets the screen's listeners, after initData.
     */
    public void initListener() {
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Calligraphy needs the wrapped context for its fonts to reach the inflated views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each screen is in MyApplication.atyStack from here until onDestroy pops it.
        MyApplication.push(this);
        mUtils = UserUtils.getInstance();
        setContentView(R.layout.activity_base);
        rlTitleBar = findViewById(R.id.mine_order_title);
        tvBaseTitle = findViewById(R.id.title_tv);
        tvBaseNext = findViewById(R.id.title_tv_next);
        ivBackWhite = findViewById(R.id.title_ll_white_iv);
        ivBackBlack = findViewById(R.id.title_ll_black_iv);
        vBaseLine = findViewById(R.id.title_view);
        findViewById(R.id.title_ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        FrameLayout content = findViewById(R.id.base_content);
        // The screen's layout becomes the child of base_content, below the title bar.
        LayoutInflater.from(this).inflate(getContentView(), content, true);
        // A screen whose layout has its own title views keeps them: the bar's views of the same
        // id give way, so binding finds the screen's.
        for (View barView : new View[]{rlTitleBar, tvBaseTitle, tvBaseNext, ivBackWhite, ivBackBlack, vBaseLine,
                findViewById(R.id.title_ll_back), findViewById(R.id.title_rl_next), findViewById(R.id.title_top_right_iv)}) {
            // Only the screen's layout is searched, so a bar view never finds itself.
            if (content.findViewById(barView.getId()) != null) {
                barView.setId(View.NO_ID);
            }
        }
        // Binding comes after the ids are cleared, so the screen's views of those ids are the ones
        // bound.
        unbinder = ButterKnife.bind(this);
        // Subclasses rely on this order: views, then data, then listeners.
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onDestroy() {
        MyApplication.pop(this);
        if (unbinder != null) {
            unbinder.unbind();
            // Cleared so a second onDestroy path cannot unbind twice.
            unbinder = null;
        }
        super.onDestroy();
    }

    /**
     * These setters act on the bar's views, even where the screen's layout has title views of the
     * same id.
     */
    public void setTitleText(String title) {
        tvBaseTitle.setText(title);
    }

    public void setTitleColor(int color) {
        tvBaseTitle.setTextColor(color);
    }

    public void setNextText(String text) {
        tvBaseNext.setText(text);
    }

    public void setNextTextColor(int color) {
        tvBaseNext.setTextColor(color);
    }

    /**
     * Background colour of the title bar.
     */
    public void setTablayoutColor(int color) {
        rlTitleBar.setBackgroundColor(color);
    }

    /**
     * Shows the dark back arrow, for light title bars, instead of the white one.
     */
    public void setBlackVisibility() {
        ivBackBlack.setVisibility(View.VISIBLE);
        ivBackWhite.setVisibility(View.GONE);
    }

    public void hideTitle() {
        rlTitleBar.setVisibility(View.GONE);
    }

    public void setTabLineGone() {
        vBaseLine.setVisibility(View.GONE);
    }

    /**
     * The screen draws under the status bar; the given view takes the status bar's height so the
     * content starts below it.
     */
    public void transTitle(View statusBarSpace) {
        // Before Lollipop the window stays below the status bar, but the space still takes the
        // status bar's height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
        }
        // statusBarSpace must already have layout params, that is, be inflated inside a parent.
        ViewGroup.LayoutParams params = statusBarSpace.getLayoutParams();
        params.height = getStatusBarHeight(this);
        statusBarSpace.setLayoutParams(params);
    }

    /**
     * A shadow under the given bar.
     */
    public void showShadow(View bar) {
        // The shadow is 2 dp: at density 3 that is 6 px.
        ViewCompat.setElevation(bar, getResources().getDisplayMetrics().density * 2);
    }

    /**
     * Dark status bar icons for light screens (dark == true), light icons otherwise.
     */
    public static void setToolBarColor(Activity activity, boolean dark) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        // The current flags are read and changed, so flags set elsewhere, such as by transTitle,
        // are kept.
        int flags = decor.getSystemUiVisibility();
        flags = dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Gives 0 when the system has no such dimension.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public void showToast(String msg) {
        ToastUtils.showToast(this, msg);
    }

    /**
     * Finishes every screen of the app.
     */
    public void finishAll() {
        // This iterates over a copy, because finishing screens can change the stack.
        for (Activity activity : new ArrayList<>(MyApplication.atyStack)) {
            activity.finish();
        }
    }
}
