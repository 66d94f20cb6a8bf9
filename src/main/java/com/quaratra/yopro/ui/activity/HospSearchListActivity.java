/*
 * Shows a store search screen whose ViewPager holds one HospSearchListFrag page per title, built
 * in initData from the "hospitalId" intent extra, while initView only styles the title bar. The
 * search button does not filter anything in this class: it sends a broadcast carrying the trimmed
 * query, and whatever registers for that action runs the search. The tvProject label and the
 * page-change listener together keep the label highlighted while page 0 is shown.
 */
package com.quaratra.yopro.ui.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseActivity;
import com.quaratra.yopro.ui.adapter.MineOrderTabAdapter;
import com.quaratra.yopro.ui.fragment.HospSearchListFrag;

import java.util.ArrayList;
import java.util.List;

public class HospSearchListActivity extends BaseActivity {
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.title_view)
    View vLine;
    @BindView(R.id.tv_project)
    TextView tvProject;
    @BindView(R.id.search_modify_cancel)
    TextView searchModifyCancel;
    @BindView(R.id.search_modify_iv)
    ImageView searchModifyIv;
    @BindView(R.id.search_modify_clean)
    ImageView searchModifyClean;
    @BindView(R.id.search_modify_et)
    EditText searchModifyEt;
    @BindView(R.id.search_layout)
    RelativeLayout searchLayout;
    /**
     * Titles and fragments are parallel lists: the fragment at index i belongs to title i, and the
     * adapter receives both lists.
     */
    private List<String> mTitle = new ArrayList<>();
    private List<Fragment> mFragment = new ArrayList<>();


    @Override
    protected void initView() {
        setTitleText("店铺搜索");
        vLine.setVisibility(View.GONE);
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void initData() {
        mTitle.add("商品");
        // A missing extra yields null, which is handed to each fragment unchanged.
        String hospitalId = getIntent().getStringExtra("hospitalId");
        // mTitle holds a single entry at this point, so the loop creates exactly one fragment,
        // with index 0.
        for (int i = 0; i < mTitle.size(); i++) {
            mFragment.add(HospSearchListFrag.instant(i,hospitalId));
        }
        MineOrderTabAdapter adapter = new MineOrderTabAdapter(getSupportFragmentManager(), mTitle, mFragment, false);
        mViewpager.setAdapter(adapter);
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Only page 0 exists, so any selection lands here and colors the label with
                // R.color.CE8_3C_3C; the else branch covers pages that further titles would add.
                if (position == 0) {
                    tvProject.setTextColor(getResources().getColor(R.color.CE8_3C_3C));
                } else {
                    tvProject.setTextColor(getResources().getColor(R.color.black));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.acitivity_hosp_search_list;
    }


    @OnClick({R.id.tv_project, R.id.search_modify_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_project:
                mViewpager.setCurrentItem(0);// 设置当前页
                // The color is also set here because ViewPager does not call onPageSelected when
                // page 0 is already the current item.
                tvProject.setTextColor(getResources().getColor(R.color.CE8_3C_3C));
                break;
            case R.id.search_modify_cancel:
                //搜索
                if (TextUtils.isEmpty(searchModifyEt.getText()) || searchModifyEt.getText().toString().equals("")) {
                    ToastUtils.showToast(this, "请输入搜索内容");
                } else {
                    String contents = searchModifyEt.getText().toString().trim();
                    Intent intent = new Intent();
                    // Delivered to every receiver registered for this action, with the query in
                    // the "searchContent" extra; for example, "  implant " arrives as "implant".
                    intent.setAction("CN.YJ.ROBUST.REFRESHDATA");//给Action设置一个名称,注册广播要用。
                    intent.putExtra("searchContent",contents);
                    sendBroadcast(intent);//发送广播
                }
                break;
            default:
                break;
        }
    }
}
