/*
 * Shows a two-tile cash-voucher summary whose content depends on which Intent extras the caller
 * supplied, and sends taps on the tiles to list screens. initView reads the extras once into
 * fields, and onViewClicked reads those same fields again to decide whether a tap opens anything.
 * The values fixed at launch therefore control both what is shown and where taps lead. When both
 * sumCoupon and sumCash are present, the tiles show the two formatted amounts with a smaller
 * trailing 元; otherwise they show two amounts prefixed with a smaller ¥.
 */
package com.quaratra.yopro.ui.activity;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaratra.praise.utils.PicSeparaUtils;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseActivity;
import com.quaratra.yopro.utils.IntentUtils;

public class MineCashVoucherActivity extends BaseActivity {
    @BindView(R.id.title_tv_next)
    TextView tvNext;
    @BindView(R.id.title_tv)
    TextView tvTitle;
    @BindView(R.id.tv_title_2)
    TextView tvTitle2;
    @BindView(R.id.tv_title_4)
    TextView tvTitle4;
    /**
     * The extras are kept as raw strings, and the click handler parses them again on every tap
     * instead of caching numbers.
     */
    private String sumCoupons;
    private String sumCashs;
    private String sumCouponAlreadyUsed;
    private String cashCouponAlreadyUsedNumber;
    private String cashCouponNotUsedNumber;
    private String sumCouponConsumption;
    private String userCoupon;
    private String sumCash;
    private String sumCoupon;
    private String userCouponFrozen;
    private String sumCouponNotUsed;
    /**
     * This size is in dp, because every span passes dip=true. It applies only to the single
     * currency or unit character, which is drawn smaller than the digits.
     */
    private int spanSize = 10;  //设置大小
    @BindView(R.id.tv_income)
    TextView tvIncome; //收入
    @BindView(R.id.tv_expenses)
    TextView tvExpenses;  //支出
    @BindView(R.id.tv_collet_good_title)
    TextView tvColletGoodTitle;
    @BindView(R.id.rl_collet_good_num)
    RelativeLayout rlColletGoodNum;
    @BindView(R.id.tv_collet_video_title)
    TextView tvColletVideoTitle;
    @BindView(R.id.rl_collet_video_num)
    RelativeLayout rlColletVideoNum;

    @Override
    protected void initView() {
        hideTitle();
        // The title comes from the caller's "title" extra; if that extra is missing, setText(null)
        // leaves the TextView empty.
        tvTitle.setText(getIntent().getStringExtra("title"));
        sumCoupons = getIntent().getStringExtra("sumCoupon");
        sumCashs = getIntent().getStringExtra("sumCash");
        sumCouponAlreadyUsed = getIntent().getStringExtra("sumCouponAlreadyUsed");
        sumCouponConsumption = getIntent().getStringExtra("sumCouponConsumption");
        userCoupon = getIntent().getStringExtra("userCoupon");
        userCouponFrozen = getIntent().getStringExtra("userCouponFrozen");
        sumCouponNotUsed = getIntent().getStringExtra("sumCouponNotUsed");

        // If either extra is missing, the tiles switch to unused/used mode.
        if (sumCoupons == null || sumCashs == null) {
            tvColletGoodTitle.setText("未使用");
            tvColletVideoTitle.setText("已使用");
            // In this mode tvExpenses receives sumCouponAlreadyUsed and tvIncome receives
            // sumCouponNotUsed. For example, "12.50" becomes "¥12.50", and the span over index 0
            // to 1 shrinks only the ¥.
            cashCouponNotUsedNumber = "¥" + sumCouponAlreadyUsed;
            SpannableStringBuilder ssb = new SpannableStringBuilder(cashCouponNotUsedNumber);
            //改变 ¥ 的大小
            ssb.setSpan(new AbsoluteSizeSpan(spanSize, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            cashCouponAlreadyUsedNumber = "¥" + sumCouponNotUsed;
            SpannableStringBuilder ss = new SpannableStringBuilder(cashCouponAlreadyUsedNumber);
            //改变 ¥ 的大小
            ss.setSpan(new AbsoluteSizeSpan(spanSize, true), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            tvExpenses.setText(ssb);
            tvIncome.setText(ss);
            // Each branch sets the text colour of tvExpenses and both tile backgrounds itself, so
            // any new branch must set all three as well.
            tvExpenses.setTextColor(getResources().getColor(R.color.CA8_A8_A8));    //支出
            rlColletGoodNum.setBackgroundResource(R.mipmap.icon_cashs_);        //背景图
            rlColletVideoNum.setBackgroundResource(R.mipmap.icon_cashs_no);
        } else {
            tvColletGoodTitle.setText("现金补贴");
            // formatToSepara's result gets 元 appended, and the span from length-1 to length covers
            // only that last character, whatever the formatter returns. For example, if it
            // returned "1,200.00", the text is "1,200.00元" and only 元 is drawn at spanSize.
            sumCash = PicSeparaUtils.formatToSepara(sumCashs) + "元";
            SpannableStringBuilder tt = new SpannableStringBuilder(sumCash);
            //改变大小
            tt.setSpan(new AbsoluteSizeSpan(spanSize, true), sumCash.length() - 1, sumCash.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            tvColletVideoTitle.setText("积分补贴");
            tvIncome.setText(tt);   //收入
            // The coupon total goes into tvExpenses with the same trailing-元 span, while the cash
            // total above went into tvIncome.
            sumCoupon = PicSeparaUtils.formatToSepara(sumCoupons) + "元";
            SpannableStringBuilder gg = new SpannableStringBuilder(sumCoupon);
            //改变大小
            gg.setSpan(new AbsoluteSizeSpan(spanSize,true), sumCoupon.length() - 1, sumCoupon.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            tvExpenses.setText(gg);  //支出
            tvExpenses.setTextColor(getResources().getColor(R.color.FFF56B5A));
            rlColletGoodNum.setBackgroundResource(R.mipmap.icon_cash_);        //背景图
            rlColletVideoNum.setBackgroundResource(R.mipmap.icon_cashs_);   //背景图
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_cash_voucher_list;
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.cardView, R.id.rl_collet_good_num, R.id.rl_collet_video_num})
    public void onViewClicked(View view) {
        // Every branch checks its raw extra before acting, so a tile whose extra is null does
        // nothing when tapped.
        switch (view.getId()) {
            case R.id.cardView:
                IntentUtils.IntentToConverList(this);  //兑换券
                break;
            case R.id.rl_collet_good_num:
                // This cash check and the 未使用 check below are separate ifs. One tap can therefore
                // start both MySubsidyListActivity and the voucher list when both fields hold
                // positive amounts.
                if (sumCashs != null && Float.parseFloat(sumCashs) > 0) {   //现金
                    Intent intentCash = new Intent(this, MySubsidyListActivity.class);
                    intentCash.putExtra("page", 0);
                    startActivity(intentCash);
                }
                // A value containing 万 counts as non-zero without being parsed, since
                // Float.parseFloat cannot read that unit. A plain number opens the list only when
                // it is above zero, so "0.00" opens nothing.
                if (sumCouponAlreadyUsed != null && sumCouponAlreadyUsed.contains("万")) {
                    toCashVoucher(0, "未使用积分");
                } else if (sumCouponAlreadyUsed != null && Float.parseFloat(sumCouponAlreadyUsed) > 0)
                    toCashVoucher(0, "未使用积分");
                break;
            case R.id.rl_collet_video_num:
                if (sumCoupons != null && Float.parseFloat(sumCoupons) > 0) {
                    Intent intentCouponSCoupon = new Intent(this, MySubsidyListActivity.class);   //积分
                    intentCouponSCoupon.putExtra("page", 1);
                    startActivity(intentCouponSCoupon);
                }
                // The second tile follows the same rule and opens list page 1 with the 已使用积分
                // title.
                if (sumCouponNotUsed != null && sumCouponNotUsed.contains("万")) {
                    toCashVoucher(1, "已使用积分");
                } else if (sumCouponNotUsed != null && Float.parseFloat(sumCouponNotUsed) > 0)
                    toCashVoucher(1, "已使用积分");
                break;
        }
    }

    /**
     * Opens MineCashVoucherListActivity with the page index and title as extras; the first tile
     * passes page 0 and the second passes page 1.
     */
    private void toCashVoucher(int page, String title) {
        Intent intent = new Intent(this, MineCashVoucherListActivity.class);
        intent.putExtra("page", page);
        intent.putExtra("title", title);
        startActivity(intent);
    }
}
