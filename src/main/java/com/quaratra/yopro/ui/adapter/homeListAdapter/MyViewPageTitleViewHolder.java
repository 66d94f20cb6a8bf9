/*
 * Runs the sort header and category pager that sit in one row of the home list. The constructor
 * binds the views, adds a single title and sends taps on the four sort rows to onClick. bindData
 * must run before any tap, because it builds the GoodListCategoryView that each tap passes a sort
 * code to through setparameter. countTag keeps the price toggle between taps, and measuredHeight,
 * read from the top bar after layout, is used by isTop.
 */
package com.quaratra.yopro.ui.adapter.homeListAdapter;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaratra.yopro.R;
import com.quaratra.yopro.ui.adapter.CategoryPagerAdapter;
import com.quaratra.yopro.ui.adapter.holder.GoodListCategoryView;
import com.quaratra.yopro.ui.mainHomeFrag.MainHomeFrag;
import com.quaratra.yopro.view.ChildRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MyViewPageTitleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private static String TAG = "MyViewPageTitleViewHolder";

    @BindView(R.id.tabs)
    LinearLayout mTabLayout;
    @BindView(R.id.goods_list_ll_composite)
    RelativeLayout llDefault;
    @BindView(R.id.goods_list_ll_price)
    RelativeLayout llCount;
    @BindView(R.id.goods_list_ll_value)
    RelativeLayout llPrice;
    @BindView(R.id.goods_list_ll_popularity)
    RelativeLayout llFilter;
    @BindView(R.id.tv_home_tablayout_composite)
    TextView tvComposite;
    @BindView(R.id.tv_home_tablayout_price)
    TextView tvPrice;
    @BindView(R.id.tv_home_tablayout_good_value)
    TextView tvValue;
    @BindView(R.id.tv_home_tablayout_good_popularity)
    TextView tvPopularity;
    @BindView(R.id.iv_home_tablayout_price)
    ImageView ivPrice;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    private MainHomeFrag mContext;

    /**
     * Pager titles, matched by index with viewList; the single entry matches the single page that
     * bindData creates.
     */
    List<String> mTitleList = new ArrayList<>();
    private ArrayList viewList = new ArrayList();

    /**
     * Price toggle state, one of "default", "high" or "low". Every sort other than price resets it
     * to "default", so the next price tap starts again at descending.
     */
    private String countTag = "default";
    private String priceTag = "default";

    /**
     * Pixel height of the top bar passed to bindData, read once after its first layout; it stays 0
     * until then.
     */
    private int measuredHeight;

    private GoodListCategoryView goodListCategoryView;

    public MyViewPageTitleViewHolder(MainHomeFrag context, View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.mContext = context;
        mTitleList.add("精选");

        bindTabs();
        Log.i(TAG, "MyViewPageTitleViewHolder: ");
    }

    private void bindTabs() {
        llDefault.setOnClickListener(this);
        llCount.setOnClickListener(this);
        llPrice.setOnClickListener(this);
        llFilter.setOnClickListener(this);
    }

    private String orderby = "";
    private String endPrice = "";
    private String startPrice = "";
    private String hospitalTypeId = "";

    private ChildRecyclerView mCurrentRecyclerView;

    /**
     * Clearing viewList first means repeated calls leave a single page instead of adding one page
     * per call.
     */
    public void bindData(final RelativeLayout llTop) {
        viewList.clear();

        llTop.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself before it reads the height, so the height is taken
                // on the first layout pass only.
                llTop.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                measuredHeight = llTop.getMeasuredHeight();
            }
        });

        goodListCategoryView = new GoodListCategoryView(itemView.getContext());
        viewList.add(goodListCategoryView);

        // Returns the header to the composite sort with the neutral price arrow, so a rebind drops
        // any sort picked earlier.
        tvComposite.setSelected(true);
        tvPrice.setSelected(false);
        tvValue.setSelected(false);
        tvPopularity.setSelected(false);
        ivPrice.setImageResource(R.mipmap.sort_by_default);

        // Takes the page at the pager's current index; with the single page built above, that is
        // the category view that getCurrentChildRecyclerView later returns.
        mCurrentRecyclerView = (ChildRecyclerView) viewList.get(mViewPager.getCurrentItem());

        mViewPager.setAdapter(new CategoryPagerAdapter(viewList, mTitleList));
        // Reapplies the current index so the pager shows that page of the newly set adapter.
        mViewPager.setCurrentItem(mViewPager.getCurrentItem());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.goods_list_ll_composite:
                countTag = "default";
                priceTag = "default";
                tvComposite.setSelected(true);
                tvValue.setSelected(false);
                tvPrice.setSelected(false);
                tvPopularity.setSelected(false);
                ivPrice.setImageResource(R.mipmap.sort_by_default);
                //默认排序
                orderby = "";


                // Composite sort sends null, not the empty orderby string.
                goodListCategoryView.setparameter( null);

                break;
            case R.id.goods_list_ll_popularity:
                countTag = "default";
                //人气排序
                orderby = "rq";

                tvComposite.setSelected(false);
                tvPrice.setSelected(false);
                tvValue.setSelected(false);
                tvPopularity.setSelected(true);
                ivPrice.setImageResource(R.mipmap.sort_by_default);


                goodListCategoryView.setparameter(orderby);

                break;
            // Price taps cycle the arrow: from default or low they go to descending ("jgd"), and
            // from high to ascending ("jgg"). For example, three taps in a row give jgd, jgg, jgd,
            // and a tap on another sort in between restarts the cycle at jgd.
            case R.id.goods_list_ll_price:
                priceTag = "default";
                tvComposite.setSelected(false);
                tvPrice.setSelected(true);
                tvValue.setSelected(false);
                tvPopularity.setSelected(false);
                ivPrice.setImageResource(R.mipmap.sort_by_default);
                switch (countTag) {
                    case "default":
                        countTag = "high";
                        ivPrice.setImageResource(R.mipmap.high_to_low);
                        //价格降序
                        orderby = "jgd";

                        break;
                    case "high":
                        countTag = "low";
                        ivPrice.setImageResource(R.mipmap.low_to_high);
                        //价格升序
                        orderby = "jgg";

                        break;
                    case "low":
                        countTag = "high";
                        ivPrice.setImageResource(R.mipmap.high_to_low);
                        //价格降序
                        orderby = "jgd";

                        break;
                }

                Log.i(TAG, "onClick: " + orderby);
                goodListCategoryView.setparameter(orderby);
                break;
            case R.id.goods_list_ll_value:
                countTag = "default";
                //超值排序
                orderby = "cz";

                tvComposite.setSelected(false);
                tvPrice.setSelected(false);
                tvValue.setSelected(true);
                tvPopularity.setSelected(false);
                ivPrice.setImageResource(R.mipmap.sort_by_default);
                goodListCategoryView.setparameter(orderby);
                break;
        }
    }

    /**
     * Null until bindData has run.
     */
    public final ChildRecyclerView getCurrentChildRecyclerView() {
        return mCurrentRecyclerView;
    }

    /**
     * Reports whether the tab strip has reached the bottom of the status bar plus the top bar. For
     * example, a status bar of 72 px and measuredHeight of 144 px give true once the strip's
     * screen y is 217 or less. Before the top bar's first layout, measuredHeight is 0, so only the
     * status bar counts.
     */
    private boolean isTop() {
        int[] location = new int[2];
        mTabLayout.getLocationOnScreen(location);
        int y = location[1];

        int height = mContext.getResources().getDimensionPixelSize(mContext.getResources().getIdentifier("status_bar_height", "dimen", "android"));
        Log.d("LYP", "状态栏--->height : " + height + " ======( height + measuredHeight) ====== " + (measuredHeight + height) + " measuredHeight : " + measuredHeight + "===  y :" + y);
        return y <= (height + measuredHeight + 1);
    }

}
