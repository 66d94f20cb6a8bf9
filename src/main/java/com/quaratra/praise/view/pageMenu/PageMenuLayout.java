package com.quaratra.praise.view.pageMenu;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.quaratra.praise.view.pageMenu.holder.AbstractHolder;
import com.quaratra.praise.view.pageMenu.holder.PageMenuViewHolderCreator;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontally paged grid of menu cells: each page shows up to ROW_COUNT rows of SPAN_COUNT
 * cells (2 x 5, so 10 items a page), and the pages are swiped with a ViewPager. Cells are built
 * by the PageMenuViewHolderCreator given to setPageDatas.
 * <p>
 * With a wrap_content height the layout is as tall as the rows of the first page: for example
 * 12 items fill two rows, 3 items one row, each row as tall as one measured cell.
 *
 * @param <T> type of the menu items
 */
public class PageMenuLayout<T> extends FrameLayout {

    /**
     * The grid has two rows of five cells, so a page holds at most 10 items.
     */
    private static final int ROW_COUNT = 2;
    private static final int SPAN_COUNT = 5;

    private final ViewPager viewPager;
    private ViewPager.OnPageChangeListener pageListener;

    private List<T> datas = new ArrayList<>();
    private PageMenuViewHolderCreator creator;
    private int pageCount;
    /**
     * A spare cell, built from the creator, that is only measured to know the height of a row.
     */
    private View sampleCell;

    public PageMenuLayout(Context context) {
        this(context, null);
    }

    public PageMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        // A view without an id does not save or restore its state, so the pager gets a generated
        // one.
        viewPager.setId(View.generateViewId());
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Replaces the menu items and shows the first page. Can be called again, for example on every
     * bind of a list row; the page listener set by setOnPageListener is kept.
     */
    public void setPageDatas(List<T> datas, PageMenuViewHolderCreator creator) {
        // The list is copied, so later changes to the caller's list cannot shift the pages. A null
        // list is treated as empty.
        this.datas = datas == null ? new ArrayList<T>() : new ArrayList<T>(datas);
        this.creator = creator;
        int pageSize = ROW_COUNT * SPAN_COUNT;
        // Ceiling division: 12 items make (12 + 9) / 10 = 2 pages, 10 items make 1 page and 0
        // items make 0.
        pageCount = (this.datas.size() + pageSize - 1) / pageSize;
        // With no creator or no items there is no sample cell, and onMeasure leaves the height to
        // FrameLayout.
        sampleCell = null;
        if (creator != null && !this.datas.isEmpty()) {
            sampleCell = LayoutInflater.from(getContext()).inflate(creator.getLayoutId(), this, false);
            // The creator may set the cell's size in its holder's initView.
            creator.createHolder(sampleCell);
        }
        // A fresh adapter makes the pager drop the pages built from the old items.
        viewPager.setAdapter(new MenuPagerAdapter());
        // The wrap_content height depends on the item count and the sample cell, so it is measured
        // again.
        requestLayout();
    }

    /**
     * Number of pages the current items need; 0 before setPageDatas or for an empty list.
     */
    public int getPageCount() {
        return pageCount;
    }

    /**
     * Sets the one listener told about page changes; a later call replaces the earlier listener.
     */
    public void setOnPageListener(ViewPager.OnPageChangeListener listener) {
        // The old listener is removed first, so at most one listener is ever registered.
        if (pageListener != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        pageListener = listener;
        if (listener != null) {
            viewPager.addOnPageChangeListener(listener);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only a height that is not fixed is computed here. An exact height passes through
        // unchanged.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && sampleCell != null) {
            int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
            // For example, 3 items give (3 + 4) / 5 = 1 row, and 12 items give min(2, 3) = 2 rows.
            int rows = Math.min(ROW_COUNT, (datas.size() + SPAN_COUNT - 1) / SPAN_COUNT);
            // Each cell is as wide as the grid's columns. Padding wider than the spec gives width
            // 0 rather than a negative width.
            int height = rows * measureCellHeight(Math.max(0, width) / SPAN_COUNT)
                    + getPaddingTop() + getPaddingBottom();
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
            // Made EXACTLY so the match_parent ViewPager takes exactly the computed height.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private int measureCellHeight(int cellWidth) {
        ViewGroup.LayoutParams lp = sampleCell.getLayoutParams();
        int heightSpec;
        // A fixed layout height is honoured. wrap_content and match_parent are measured unbounded,
        // so the cell takes its content's height.
        if (lp != null && lp.height > 0) {
            heightSpec = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
        } else {
            heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        sampleCell.measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY), heightSpec);
        int height = sampleCell.getMeasuredHeight();
        // Margins count toward the space a row needs, so they are added to the cell's own height.
        if (lp instanceof MarginLayoutParams) {
            height += ((MarginLayoutParams) lp).topMargin + ((MarginLayoutParams) lp).bottomMargin;
        }
        return height;
    }

    /**
     * One page: a grid that does not scroll by itself, so swipes go to the ViewPager.
     */
    private RecyclerView createPage(int page) {
        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The page grid takes no nested or vertical scrolling, so every drag reaches the
        // ViewPager.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), SPAN_COUNT) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        int pageSize = ROW_COUNT * SPAN_COUNT;
        int start = page * pageSize;
        // The last page may be short: with 12 items, page 1 covers 10 to 12.
        int end = Math.min(datas.size(), start + pageSize);
        // The start offset lets bindView receive the item's index in the whole list rather than in
        // the page.
        recyclerView.setAdapter(new PageItemAdapter(new ArrayList<T>(datas.subList(start, end)), start, creator));
        return recyclerView;
    }

    private class MenuPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pageCount;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page view is its own key object, returned from instantiateItem.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            RecyclerView page = createPage(position);
            container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    private class PageItemAdapter extends RecyclerView.Adapter<AbstractHolder> {
        private final List<T> items;
        private final int offset;
        private final PageMenuViewHolderCreator holderCreator;

        PageItemAdapter(List<T> items, int offset, PageMenuViewHolderCreator holderCreator) {
            this.items = items;
            this.offset = offset;
            this.holderCreator = holderCreator;
        }

        @Override
        public AbstractHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(holderCreator.getLayoutId(), parent, false);
            return holderCreator.createHolder(itemView);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(AbstractHolder holder, int position) {
            holder.bindView(holder, items.get(position), offset + position);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
