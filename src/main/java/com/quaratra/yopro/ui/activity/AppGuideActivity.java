/*
 * Shows a swipeable pager with one page per entry of PAGES, each page built in code as the logo
 * above a line of text, and reveals tvGoMain only while the last page is on screen. The page
 * listener toggles the button as pages are selected, and initView sets its first state itself.
 * onViewClicked starts MainActivity and finishes this screen, so Back does not return to the
 * guide.
 */
package com.quaratra.yopro.ui.activity;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaratra.yopro.MainActivity;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseActivity;

/**
 * First-run guide: a few pages to swipe through; the last one shows the button that goes on to
 * the main screen (bound by AppGuideActivity_ViewBinding).
 */
public class AppGuideActivity extends BaseActivity {
    /**
     * One page per entry, in order; adding or removing an entry changes both the page count and
     * which index counts as the last page.
     */
    private static final String[] PAGES = {"精选好物 品质保障", "拼团免单 邀友同享", "幸运好礼 天天有惊喜"};

    /**
     * Neither view is looked up in this class, so both must already be assigned when initView uses
     * them.
     */
    ViewPager mViewPager;
    TextView tvGoMain;

    @Override
    protected int getContentView() {
        return R.layout.activity_app_guide;
    }

    @Override
    protected void initView() {
        hideTitle();
        mViewPager.setAdapter(new GuidePagerAdapter());
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // With three entries the button shows only at position 2 and is hidden again on a
                // swipe back.
                tvGoMain.setVisibility(position == PAGES.length - 1 ? View.VISIBLE : View.GONE);
            }
        });
        // onPageSelected is not called for the page shown at start, so the first state is set
        // here: the button is visible only when the single page is also the last.
        tvGoMain.setVisibility(PAGES.length == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initData() {
    }

    public void onViewClicked() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    private class GuidePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return PAGES.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            LinearLayout page = new LinearLayout(container.getContext());
            page.setOrientation(LinearLayout.VERTICAL);
            page.setGravity(Gravity.CENTER);
            ImageView logo = new ImageView(container.getContext());
            logo.setImageResource(R.mipmap.icon_logo);
            // 96 dp converted to pixels and rounded, e.g. 192 px at density 2.0; the text below
            // gets a third of it, 64 px, as top padding.
            int size = Math.round(96 * getResources().getDisplayMetrics().density);
            page.addView(logo, new LinearLayout.LayoutParams(size, size));
            TextView text = new TextView(container.getContext());
            text.setText(PAGES[position]);
            text.setTextSize(20);
            text.setTextColor(getResources().getColor(R.color.black_333333));
            text.setGravity(Gravity.CENTER);
            text.setPadding(0, size / 3, 0, 0);
            page.addView(text);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // instantiateItem returns the page view itself as the key, which is why
            // isViewFromObject compares by identity and this cast holds.
            container.removeView((View) object);
        }
    }
}
