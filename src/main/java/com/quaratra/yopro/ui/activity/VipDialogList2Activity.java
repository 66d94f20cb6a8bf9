/*
 * Shows a wallet screen with balance figures above a pager that holds a single tab. initView reads
 * the page extra and styles the title bar. initData builds one VipDialogListFrag2 page, starts the
 * profile request and selects a page index from the extra. When the profile response arrives with
 * code 200, setUserInfo writes three balances, using 0.00 for any that is null or empty. Tapping
 * tv_my_info_friend opens myWithdraws2Activity with type "1" and closes this screen, and the close
 * icon just finishes.
 */
package com.quaratra.yopro.ui.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaratra.praise.common_util.tabLayoutUtils;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseActivity;
import com.quaratra.yopro.base.http.HttpBeanCallback;
import com.quaratra.yopro.base.http.HttpUtils;
import com.quaratra.yopro.entity.BaseEntity;
import com.quaratra.yopro.entity.MineData;
import com.quaratra.yopro.ui.adapter.MineOrderTabAdapter;
import com.quaratra.yopro.ui.fragment.VipDialogListFrag2;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class VipDialogList2Activity extends BaseActivity {
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.iv_viewPager)
    ViewPager mViewPager;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_dividend_pic)
    TextView tvDivPic;
    @BindView(R.id.tv_dividend_yset_pic)
    TextView tvYsetPic;
    @BindView(R.id.tv_dividend_total_pic)
    TextView tvTotalPic;
    @BindView(R.id.tv_dividend_freeze_pic)
    TextView tvFreezePic;

    /**
     * Tab titles and pages share indexes; initData adds exactly one entry to each.
     */
    private List<String> mTitle = new ArrayList<>();
    private List<Fragment> mFragment = new ArrayList<>();
    /**
     * Tab index as a decimal string from the "page" extra; initData parses it.
     */
    private String page;
    /**
     * Profile payload from the last response with code 200.
     */
    private MineData data;

    @Override
    protected int getContentView() {
        return R.layout.popup_dialog_vip_list2;
    }

    @Override
    protected void initView() {
        page = getIntent().getStringExtra("page");
        setTitleText("我的钱包");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
    }

    /**
     * @breif 获取个人信息
     */
    private void doAsyncGetMyInfo() {
        HttpUtils.doAsyncGetMyInfo(new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String entity) {
                // The body is parsed before the code is checked. Only code 200 updates the stored
                // data and the balances; other codes change nothing and show no message.
                Gson gson = new Gson();
                BaseEntity<MineData> data = gson.fromJson(entity, new TypeToken<BaseEntity<MineData>>() {
                }.getType());
                if (code == 200) {
                    VipDialogList2Activity.this.data = data.getData();
                    setUserInfo(data.getData());
                }
            }
        });
    }

    /**
     * @param data
     * @breif 个人信息赋值
     */
    private void setUserInfo(MineData data) {
        // Each balance falls back to 0.00 when the server leaves it null or empty. For example,
        // userCash "" shows 0.00, while "12.50" is shown as is.
        if (data.userCash != null && !data.userCash.equals("")) {
            tvDivPic.setText(data.userCash);
        } else {
            tvDivPic.setText("0.00");
        }
        if (data.cash != null && !data.cash.equals("")) {
            tvTotalPic.setText(data.cash);
        } else {
            tvTotalPic.setText("0.00");
        }
        if (data.expenditureMoney != null && !data.expenditureMoney.equals("")) {
            tvYsetPic.setText(data.expenditureMoney);
        } else {
            tvYsetPic.setText("0.00");
        }
    }

    @Override
    protected void initData() {
        mTitle.add("股息收益");
        mFragment.clear();
        mFragment.add(VipDialogListFrag2.instant(0));

        // The pager is set up without waiting for this request; the balances fill in later from
        // the callback.
        doAsyncGetMyInfo();
        MineOrderTabAdapter adapter = new MineOrderTabAdapter(getSupportFragmentManager(), mTitle, mFragment, false);
        mViewPager.setAdapter(adapter);
        tablayout.setupWithViewPager(mViewPager);
        tabLayoutUtils.setTabWidth(tablayout, 100);

        // ViewPager clamps the index into the adapter range, so with one page any number ends on
        // tab 0. A page extra that is not numeric makes parseInt throw NumberFormatException.
        mViewPager.setCurrentItem(Integer.parseInt(page));
    }


    @OnClick({R.id.iv_close, R.id.tv_my_info_friend,R.id.tv_dividend_yset_pic_text, R.id.tv_dividend_total_pic_text, R.id.tv_dividend_freeze_pic_text
    ,R.id.tv_dividend_yset_pic, R.id.tv_dividend_total_pic, R.id.tv_dividend_freeze_pic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_my_info_friend:
                // Passes type "1" to the withdrawals screen and finishes this one, so going back
                // from there skips this screen.
                Intent intent=new Intent(this, myWithdraws2Activity.class);
                intent.putExtra("type","1");
                startActivity(intent);
                finish();
                break;
            case R.id.tv_dividend_yset_pic_text:

                break;
            case R.id.tv_dividend_total_pic_text:

                break;
            case R.id.tv_dividend_freeze_pic_text:

                break;
            case R.id.tv_dividend_yset_pic:

                break;
            case R.id.tv_dividend_total_pic:

                break;
            case R.id.tv_dividend_freeze_pic:

                break;
        }

    }
}
