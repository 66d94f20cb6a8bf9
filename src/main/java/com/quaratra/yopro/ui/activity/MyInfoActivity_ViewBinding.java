/*
 * Connects MyInfoActivity to its layout: it looks up seven views into the activity's fields and
 * sends clicks on five other views to onViewClicked. unbind reverses this by clearing the fields
 * and removing the listeners.
 */
package com.quaratra.yopro.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.yopro.R;

public class MyInfoActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; set to null by unbind, which then refuses to run a second time.
     */
    private MyInfoActivity target;

    /**
     * Clickable views kept so unbind can remove their listeners.
     */
    private View view2131232304;
    private View view2131231878;
    private View view2131231877;
    private View view2131231876;
    private View view2131231880;

    /**
     * Uses the window's decor view as the root, so every id is searched across the whole activity
     * layout.
     */
    public MyInfoActivity_ViewBinding(MyInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * findRequiredViewAsType throws if an id is missing from the layout or has the wrong view
     * type; the quoted text names the field in that error.
     */
    public MyInfoActivity_ViewBinding(final MyInfoActivity target, View source) {
        this.target = target;

        target.ivArrowRight = Utils.findRequiredViewAsType(source, R.id.iv_arrow_right, "field 'ivArrowRight'", ImageView.class);
        target.settingImg = Utils.findRequiredViewAsType(source, R.id.setting_img, "field 'settingImg'", RoundedImageView.class);
        target.tvUserNick = Utils.findRequiredViewAsType(source, R.id.tv_user_nick, "field 'tvUserNick'", TextView.class);
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
        target.tvMyinfoSex = Utils.findRequiredViewAsType(source, R.id.tv_myinfo_sex, "field 'tvMyinfoSex'", TextView.class);
        target.tvMyifoTel = Utils.findRequiredViewAsType(source, R.id.tv_myifo_tel, "field 'tvMyifoTel'", TextView.class);
        target.tvMyinfoBorn = Utils.findRequiredViewAsType(source, R.id.tv_myinfo_born, "field 'tvMyinfoBorn'", TextView.class);
        // Each DebouncingOnClickListener passes only the first of several rapid clicks to
        // onViewClicked.
        view2131232304 = Utils.findRequiredView(source, R.id.rl_user_info, "method 'onViewClicked'");
        view2131232304.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view2131231878 = Utils.findRequiredView(source, R.id.mine_setting_help, "method 'onViewClicked'");
        view2131231878.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view2131231877 = Utils.findRequiredView(source, R.id.mine_setting_change_phone, "method 'onViewClicked'");
        view2131231877.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // MyInfoActivity.onViewClicked has no case for this id or for mine_setting_real_name, so
        // clicks on them pass through its switch unhandled.
        view2131231876 = Utils.findRequiredView(source, R.id.mine_setting_change_password, "method 'onViewClicked'");
        view2131231876.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view2131231880 = Utils.findRequiredView(source, R.id.mine_setting_real_name, "method 'onViewClicked'");
        view2131231880.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        MyInfoActivity target = this.target;
        // Calling unbind twice fails here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivArrowRight = null;
        target.settingImg = null;
        target.tvUserNick = null;
        target.tvNickName = null;
        target.tvMyinfoSex = null;
        target.tvMyifoTel = null;
        target.tvMyinfoBorn = null;

        // Removing the listeners drops their references to the activity along with the view
        // fields.
        view2131232304.setOnClickListener(null);
        view2131232304 = null;
        view2131231878.setOnClickListener(null);
        view2131231878 = null;
        view2131231877.setOnClickListener(null);
        view2131231877 = null;
        view2131231876.setOnClickListener(null);
        view2131231876 = null;
        view2131231880.setOnClickListener(null);
        view2131231880 = null;
    }
}
