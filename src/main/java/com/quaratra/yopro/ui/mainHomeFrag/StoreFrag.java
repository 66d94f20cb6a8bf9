/*
 * Shows a two-page ViewPager of message lists, one MineMsgFrag per title, under a row of tab
 * headers whose underline marks the current page. Swiping reports the new page through the
 * page-change listener, and tapping a header sets the page directly. Both paths call
 * selectCurrentText so the underline follows the page.
 */
package com.quaratra.yopro.ui.mainHomeFrag;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseFragment;
import com.quaratra.yopro.ui.adapter.MineMsgAdapter;
import com.quaratra.yopro.ui.fragment.MineMsgFrag;

import java.util.ArrayList;
import java.util.List;

public class StoreFrag extends BaseFragment {
    ImageView ivPriLetter;
    ViewPager mViewpager;
    TextView tvPriLetter;
    ImageView ivNotice;
    TextView tvNotice;
    ImageView ivQueAnswers;
    TextView tvQueAnswers;
    View viewLine1;
    View viewLine2;
    View viewLine3;
    /**
     * Pages and titles are kept at matching indexes: title i goes with MineMsgFrag.instant(i).
     */
    private List<Fragment> mFragment = new ArrayList<>();
    private List<String> mTitle = new ArrayList<>();

    @Override
    public void initView() {
        super.initView();
        //给数据源添加数据
        mTitle.add("私信");
        mTitle.add("通知");
        for (int i = 0; i < mTitle.size(); i++) {
            mFragment.add(MineMsgFrag.instant(i));
        }


        // The adapter is built with the activity's fragment manager, not this fragment's child
        // manager.
        MineMsgAdapter mineMsgAdapter = new MineMsgAdapter(getActivity().getSupportFragmentManager(), mTitle, mFragment);
        mViewpager.setAdapter(mineMsgAdapter);

        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                selectCurrentText(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * 切换到第 number 页并只显示对应的下划线
     *
     * @param number
     */
    private void selectCurrentText(int number) {
        // Only pages 0 and 1 are handled; any other number leaves both the page and the underlines
        // as they are. The third underline is hidden in both handled cases.
        switch (number) {
            case 0:
                mViewpager.setCurrentItem(0);
                viewLine1.setVisibility(View.VISIBLE);
                viewLine2.setVisibility(View.GONE);
                viewLine3.setVisibility(View.GONE);
                break;
            case 1:
                mViewpager.setCurrentItem(1);
                viewLine1.setVisibility(View.GONE);
                viewLine2.setVisibility(View.VISIBLE);
                viewLine3.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Clicks on the two header rows arrive here from the view binding.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_pri_letter:
                mViewpager.setCurrentItem(0);
                selectCurrentText(0);
                break;
            case R.id.rl_notice:
                mViewpager.setCurrentItem(1);
                selectCurrentText(1);
                break;
        }
    }

    @Override
    public int initLayoutId() {
        return R.layout.fragment_store;
    }
}
