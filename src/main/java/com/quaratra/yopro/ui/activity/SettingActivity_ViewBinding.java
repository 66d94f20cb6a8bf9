/*
 * Connects SettingActivity to its layout by looking up each required view under a given root view.
 * It assigns the activity's six view fields and gives each of the eleven clickable views a
 * listener that forwards to SettingActivity.onClicked. Each clickable view is kept in its own
 * field so that unbind can later detach its listener. The one-argument constructor uses the
 * window's decor view as the root. unbind clears the activity's fields and all listeners, and a
 * second call throws.
 */
package com.quaratra.yopro.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.yopro.R;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; unbind sets it to null to mark the bindings as
     * cleared.
     */
    private SettingActivity target;

    /**
     * Each view field from here on holds one clickable view so that unbind can remove its
     * listener.
     */
    private View view2131232304;

    private View view2131232208;

    private View view2131231878;

    private View view2131231877;

    private View view2131231876;

    private View view2131231880;

    private View view2131231879;

    private View view2131231875;

    private View view2131231115;

    private View view2131231882;

    private View view2131231881;

    public SettingActivity_ViewBinding(SettingActivity target) {
        // Uses the whole window as the root, so the activity's content view must already be set
        // before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing under source; the description string names
        // the field and method in that error.
        view = Utils.findRequiredView(source, R.id.rl_user_info, "field 'userInfo' and method 'onClicked'");
        target.userInfo = Utils.castView(view, R.id.rl_user_info, "field 'userInfo'", RelativeLayout.class);
        view2131232304 = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been
        // dispatched, so a fast double tap does not open two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_clear_cache, "field 'clearCache' and method 'onClicked'");
        target.clearCache = Utils.castView(view, R.id.rl_clear_cache, "field 'clearCache'", RelativeLayout.class);
        view2131232208 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        // Views with no click handling are looked up and cast in one step; a view of the wrong
        // type fails here.
        target.settingImg = Utils.findRequiredViewAsType(source, R.id.setting_img, "field 'settingImg'", ImageView.class);
        target.tvUserNick = Utils.findRequiredViewAsType(source, R.id.tv_user_nick, "field 'tvUserNick'", TextView.class);
        target.tvPromptContent = Utils.findRequiredViewAsType(source, R.id.tv_prompt_content, "field 'tvPromptContent'", TextView.class);
        target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
        // Views that are only listed in @OnClick are not stored on the activity; only the listener
        // field here keeps them.
        view = Utils.findRequiredView(source, R.id.mine_setting_help, "method 'onClicked'");
        view2131231878 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_setting_change_phone, "method 'onClicked'");
        view2131231877 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_setting_change_password, "method 'onClicked'");
        view2131231876 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_setting_real_name, "method 'onClicked'");
        view2131231880 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_setting_privacy, "method 'onClicked'");
        view2131231879 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_setting_about, "method 'onClicked'");
        view2131231875 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.exit_app, "method 'onClicked'");
        view2131231115 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_setting_zc, "method 'onClicked'");
        view2131231882 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_setting_xy, "method 'onClicked'");
        view2131231881 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        // A second call throws because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity's view fields are null, so any later asynchronous callback that
        // uses them would find null views.
        target.userInfo = null;
        target.clearCache = null;
        target.settingImg = null;
        target.tvUserNick = null;
        target.tvPromptContent = null;
        target.tvUserPhone = null;

        // Removing each listener drops the anonymous listener's reference to target.
        view2131232304.setOnClickListener(null);
        view2131232304 = null;
        view2131232208.setOnClickListener(null);
        view2131232208 = null;
        view2131231878.setOnClickListener(null);
        view2131231878 = null;
        view2131231877.setOnClickListener(null);
        view2131231877 = null;
        view2131231876.setOnClickListener(null);
        view2131231876 = null;
        view2131231880.setOnClickListener(null);
        view2131231880 = null;
        view2131231879.setOnClickListener(null);
        view2131231879 = null;
        view2131231875.setOnClickListener(null);
        view2131231875 = null;
        view2131231115.setOnClickListener(null);
        view2131231115 = null;
        view2131231882.setOnClickListener(null);
        view2131231882 = null;
        view2131231881.setOnClickListener(null);
        view2131231881 = null;
    }
}
