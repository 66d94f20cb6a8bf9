package com.quaratra.praise.pinnedheader;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Keeps the header of the section being scrolled pinned to the top of a vertical RecyclerView.
 * <p>
 * A header is any item whose view type is one of the pinned types: TYPE_PINNED_HEADER for the
 * no-argument constructor, or the types given to the Builder. When the section's own header has
 * scrolled above the top, a copy of it, built and bound by the list's adapter, is drawn over the
 * top of the list; the next section's header pushes it up and out as it arrives. The copy is only
 * drawn: touches go to the items under it.
 * <p>
 * Optionally a divider drawable (Builder.setDividerId) is drawn under every header item, taking
 * its intrinsic height.
 */
public class PinnedHeaderItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * The view type an adapter returns for its section headers when the decoration is made with
     * the no-argument constructor.
     */
    public static final int TYPE_PINNED_HEADER = 1101;

    /**
     * From the Builder this is a private copy; if empty, nothing is ever pinned.
     */
    private final int[] pinnedTypes;
    private final int dividerId;
    private Drawable divider;

    /**
     * The adapter the observer is registered on. A different adapter moves the observer and drops
     * the holder.
     */
    private RecyclerView.Adapter<?> cachedAdapter;
    /**
     * One holder, made by the adapter but never added to the list. It is only drawn, so touches
     * pass to the items beneath.
     */
    private RecyclerView.ViewHolder headerHolder;
    private int headerType = RecyclerView.INVALID_TYPE;
    /**
     * The position the holder was last bound to; NO_POSITION forces a bind at the next draw.
     */
    private int headerPosition = RecyclerView.NO_POSITION;

    /**
     * Any change to the adapter's data makes the pinned copy be bound again.
     */
    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            // Positions or contents may have shifted, so the pinned copy is bound again at the
            // next draw.
            headerPosition = RecyclerView.NO_POSITION;
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            headerPosition = RecyclerView.NO_POSITION;
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            headerPosition = RecyclerView.NO_POSITION;
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            headerPosition = RecyclerView.NO_POSITION;
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            headerPosition = RecyclerView.NO_POSITION;
        }
    };

    /**
     * Pins items of view type TYPE_PINNED_HEADER, without a divider.
     */
    public PinnedHeaderItemDecoration() {
        this(new int[]{TYPE_PINNED_HEADER}, 0);
    }

    private PinnedHeaderItemDecoration(int[] pinnedTypes, int dividerId) {
        this.pinnedTypes = pinnedTypes;
        this.dividerId = dividerId;
    }

    /**
     * Builds a decoration that pins the given view types.
     */
    public static class Builder {
        private final int[] pinnedTypes;
        private int dividerId;

        public Builder(int... pinnedTypes) {
            // Null gives no pinned types. Cloning keeps later edits to the caller's array from
            // reaching the decoration.
            this.pinnedTypes = pinnedTypes == null ? new int[0] : pinnedTypes.clone();
        }

        /**
         * Drawable resource drawn under every header item; 0 for none.
         */
        public Builder setDividerId(int dividerId) {
            this.dividerId = dividerId;
            return this;
        }

        public PinnedHeaderItemDecoration create() {
            return new PinnedHeaderItemDecoration(pinnedTypes, dividerId);
        }
    }

    private boolean isPinnedType(int viewType) {
        for (int type : pinnedTypes) {
            if (type == viewType) {
                return true;
            }
        }
        return false;
    }

    private boolean isHeader(RecyclerView.Adapter<?> adapter, int position) {
        // Out-of-range positions, including NO_POSITION, never count as headers.
        return position >= 0 && position < adapter.getItemCount() && isPinnedType(adapter.getItemViewType(position));
    }

    private Drawable getDivider(RecyclerView parent) {
        if (divider == null && dividerId != 0) {
            // Loaded once, on first use, with the list's context.
            divider = ContextCompat.getDrawable(parent.getContext(), dividerId);
        }
        return divider;
    }

    private int dividerHeight(RecyclerView parent) {
        Drawable d = getDivider(parent);
        // A drawable with no intrinsic height reports -1, which counts as 0 here.
        return d == null ? 0 : Math.max(0, d.getIntrinsicHeight());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, 0);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // Without a divider, no item gets room.
        if (adapter == null || dividerId == 0) {
            return;
        }
        int position = parent.getChildAdapterPosition(view);
        if (isHeader(adapter, position)) {
            // Makes room under the header for the divider drawn in onDraw.
            outRect.bottom = dividerHeight(parent);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        Drawable d = getDivider(parent);
        if (adapter == null || d == null) {
            return;
        }
        int height = dividerHeight(parent);
        // A zero-height divider draws nothing.
        if (height == 0) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isHeader(adapter, parent.getChildAdapterPosition(child))) {
                // The divider starts below the header's bottom margin, in the room getItemOffsets
                // made.
                int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
                d.setBounds(child.getLeft(), top, child.getRight(), top + height);
                d.draw(c);
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (adapter == null || parent.getChildCount() == 0) {
            return;
        }
        // On an adapter swap, the observer moves over and the holder from the old adapter is
        // dropped.
        if (adapter != cachedAdapter) {
            if (cachedAdapter != null) {
                cachedAdapter.unregisterAdapterDataObserver(dataObserver);
            }
            cachedAdapter = adapter;
            adapter.registerAdapterDataObserver(dataObserver);
            resetHeader();
        }

        int top = parent.getPaddingTop();
        // Picks by lowest adapter position, since child index order need not follow it.
        View firstChild = findFirstVisibleChild(parent, top);
        if (firstChild == null) {
            return;
        }
        int firstPosition = parent.getChildAdapterPosition(firstChild);
        if (firstPosition == RecyclerView.NO_POSITION) {
            return;
        }

        int sectionHeader = RecyclerView.NO_POSITION;
        // Walks back from the first visible item to its section's header. Items before the first
        // header leave nothing pinned.
        for (int i = firstPosition; i >= 0; i--) {
            if (isHeader(adapter, i)) {
                sectionHeader = i;
                break;
            }
        }
        if (sectionHeader == RecyclerView.NO_POSITION) {
            return;
        }
        // The section's own header still shows in full at the top: nothing to pin.
        if (sectionHeader == firstPosition && firstChild.getTop() >= top) {
            return;
        }

        View header = bindHeader(parent, adapter, sectionHeader);
        if (header == null) {
            return;
        }
        // The pinned strip includes its divider, so the push-up starts when the next header meets
        // the divider's bottom.
        int headerHeight = header.getHeight() + dividerHeight(parent);

        // The next section's header pushes the pinned one up as it reaches it.
        int offset = 0;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position > sectionHeader && isHeader(adapter, position)) {
                int childTop = child.getTop() - ((RecyclerView.LayoutParams) child.getLayoutParams()).topMargin;
                // For example, with top 0, strip height 60 and the next header's top at 40, the
                // offset is -20, so the copy is drawn 20 px higher.
                if (childTop < top + headerHeight) {
                    offset = childTop - (top + headerHeight);
                }
                break;
            }
        }

        int save = c.save();
        // Clipping below the top padding keeps a copy that is pushed up from painting over the
        // padding.
        c.clipRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), parent.getHeight());
        // The copy was laid out at 0,0, so the canvas moves it to the list's content top.
        c.translate(parent.getPaddingLeft(), top + offset);
        header.draw(c);
        Drawable d = getDivider(parent);
        if (d != null && dividerHeight(parent) > 0) {
            // In the copy's own coordinates, the divider fills the strip just below the header.
            d.setBounds(0, header.getHeight(), header.getWidth(), headerHeight);
            d.draw(c);
        }
        c.restoreToCount(save);
    }

    /**
     * The first child whose bottom is below the list's top edge.
     */
    private View findFirstVisibleChild(RecyclerView parent, int top) {
        View first = null;
        int firstPosition = Integer.MAX_VALUE;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Children with no position, or wholly above the top edge, are skipped.
            if (position == RecyclerView.NO_POSITION || child.getBottom() <= top) {
                continue;
            }
            if (position < firstPosition) {
                firstPosition = position;
                first = child;
            }
        }
        return first;
    }

    @SuppressWarnings("unchecked")
    private View bindHeader(RecyclerView parent, RecyclerView.Adapter adapter, int position) {
        int type = adapter.getItemViewType(position);
        // A holder made for one view type cannot bind another, so a change of type makes a new
        // one.
        if (headerHolder == null || headerType != type) {
            headerHolder = adapter.createViewHolder(parent, type);
            headerType = type;
            headerPosition = RecyclerView.NO_POSITION;
        }
        if (headerPosition != position) {
            // Binds only when the position changes or the data observer has reset it.
            adapter.bindViewHolder(headerHolder, position);
            headerPosition = position;
        }
        View header = headerHolder.itemView;
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        ViewGroup.LayoutParams lp = header.getLayoutParams();
        int heightSpec;
        // A fixed height in px is kept. MATCH_PARENT and WRAP_CONTENT are measured at most as tall
        // as the list.
        if (lp != null && lp.height > 0) {
            heightSpec = View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY);
        } else {
            heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.AT_MOST);
        }
        header.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec);
        // Laid out at 0,0 because it is never attached; onDrawOver translates the canvas instead.
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        return header;
    }

    private void resetHeader() {
        headerHolder = null;
        headerType = RecyclerView.INVALID_TYPE;
        headerPosition = RecyclerView.NO_POSITION;
    }
}
