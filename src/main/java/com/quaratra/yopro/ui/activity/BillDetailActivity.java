/*
 * Bill detail screen: initView styles the title bar with black text on a white bar, and initData
 * reads the bill passed in the "detail" extra. BillDetailActivity_ViewBinding fills in the view
 * fields.
 */
package com.quaratra.yopro.ui.activity;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseActivity;
import com.quaratra.yopro.entity.myBillListBean;

public class BillDetailActivity extends BaseActivity {

    TextView tvBillTitle;
    TextView tvPic;
    TextView tvDesc;
    TextView tvAccount;
    TextView tvTime;
    TextView tvNum;
    RelativeLayout rlZhanghu;
    /**
     * Holds the bill from the "detail" extra.
     */
    private myBillListBean.UserBillsBean detail;

    @Override
    protected void initView() {
        setTitleText("账单详情");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void initData() {
        // This is null when the starting Intent carries no "detail" extra.
        detail = getIntent().getParcelableExtra("detail");
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_bill_detail;
    }
}
