/*
 * Search screen over the user's free-order orders, filtered by a product keyword across several
 * tabs. initData builds one MineConvertOrderFrag per tab title, keeps them in mFragment and gives
 * them to the ViewPager. Typing only shows or hides the clear icon. A search from the keyboard, or
 * a tap on the clear button, stores the keyword in keyWord and passes it to every fragment through
 * doFragRefresh. A search that comes before initData has filled mFragment reloads nothing, because
 * the loop has no fragments to visit.
 */
package com.quaratra.yopro.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaratra.praise.common_util.KeyBoardUtils;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseActivity;
import com.quaratra.yopro.ui.adapter.MineOrderTabAdapter;
import com.quaratra.yopro.ui.fragment.MineConvertOrderFrag;

import java.util.ArrayList;
import java.util.List;

/**
 * Search in the user's free-order (convert) orders: the "tag" extra picks the kind of order as in
 * MyConvertOrderActivity ("0" card head, "1" group buying, "2" lucky buy; "0" when missing), with
 * the same tabs; the search key of the keyboard reloads every tab for the product name typed.
 */
public class MineConvertOrderSearchActivity extends BaseActivity {
    TabLayout tabLayout;
    ViewPager mViewpager;
    RelativeLayout rlTitle;
    View vLine2;
    DrawerLayout drawer;
    ImageView ivClean;
    EditText etContent;

    /**
     * Filled only in initData, in title order, so the fragment at index i is the page for tab i
     * and was created with that same index.
     */
    private final List<Fragment> mFragment = new ArrayList<>();
    /**
     * Holds the last submitted keyword, not the live text in the box; it starts empty, so the
     * first load has no filter.
     */
    private String keyWord = "";

    @Override
    protected int getContentView() {
        return R.layout.activity_mine_convert_order_search;
    }

    @Override
    protected void initView() {
        hideTitle();
        vLine2.setVisibility(View.GONE);
        // The clear icon starts hidden because the box starts empty; onTextChanged shows it again
        // once text exists.
        ivClean.setVisibility(View.GONE);
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ivClean.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Both the IME search action and a hardware Enter count; only the Enter key-down
                // is taken, so one press reloads once, and event can be null for IME actions,
                // hence the null check.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    KeyBoardUtils.hintKb(MineConvertOrderSearchActivity.this);
                    // Trimmed, so "  shoe " searches "shoe" and an all-space entry becomes the
                    // empty keyword.
                    keyWord = etContent.getText().toString().trim();
                    doFragRefresh();
                    // Returning true consumes the action; other actions return false and keep
                    // their default handling.
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        String tag = getIntent().getStringExtra("tag");
        if (tag == null) {
            tag = "0";
        }
        List<String> titles = new ArrayList<>();
        titles.add("拼团中");
        // Tag "2" gets only the first tab; any other tag gets three, e.g. tag "1" creates
        // fragments with indexes 0, 1 and 2.
        if (!"2".equals(tag)) {
            titles.add("免单成功");
            titles.add("免单失败");
        }
        for (int i = 0; i < titles.size(); i++) {
            mFragment.add(MineConvertOrderFrag.instant(i, tag));
        }
        MineOrderTabAdapter adapter = new MineOrderTabAdapter(getSupportFragmentManager(), titles, mFragment, true);
        mViewpager.setAdapter(adapter);
        tabLayout.setupWithViewPager(mViewpager);
    }

    /** Every tab reloads for the keyword. */
    private void doFragRefresh() {
        // The cast holds because initData adds only MineConvertOrderFrag instances to mFragment.
        for (Fragment f : mFragment) {
            ((MineConvertOrderFrag) f).doRefresh(keyWord);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_modify_clean:
                // setText("") fires onTextChanged, which hides the clear icon; keyWord is then
                // reset so the reload shows unfiltered orders.
                etContent.setText("");
                keyWord = "";
                doFragRefresh();
                break;
            case R.id.search_rl_back:
                onBackPressed();
                break;
        }
    }
}
