package com.quaratra.yopro.ui.adapter.mainHomeAdapter.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A line under each row of a vertical list (HomeGoodListFragment's shop list): the rows keep a
 * left and right offset from the list's edges, and the line of dividerHeight px, in dividerColor,
 * is drawn under each row, inset by dividerLeftRight px on both sides.
 */
public class RecyclerViewDivider extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int dividerHeight;
    private int offsetLeft, offsetRight;
    private int dividerLeftRight;

    public RecyclerViewDivider(Context context) {
        // 1dp light grey until the caller sets its own
        dividerHeight = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
        paint.setColor(Color.parseColor("#EEEEEE"));
        paint.setStyle(Paint.Style.FILL);
    }

    /** The space kept left and right of each row, in px. */
    public void setHorizontaloffset(int left, int right) {
        this.offsetLeft = left;
        this.offsetRight = right;
    }

    public void setDividerColor(int color) {
        paint.setColor(color);
    }

    public void setDividerHeight(int height) {
        this.dividerHeight = height;
    }

    /** How far the line stays from the list's left and right edges, in px. */
    public void setDividerLeftRight(int leftRight) {
        this.dividerLeftRight = leftRight;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The bottom offset leaves room for the line under every row, the last one included.
        outRect.set(offsetLeft, 0, offsetRight, dividerHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The line spans the content width less dividerLeftRight each side: width 1080, no
        // padding, inset 30 gives x 30 to 1050.
        int left = parent.getPaddingLeft() + dividerLeftRight;
        int right = parent.getWidth() - parent.getPaddingRight() - dividerLeftRight;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Children of a RecyclerView carry RecyclerView.LayoutParams, so the cast holds.
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Drawn right under the bottom margin and shifted with the row's translation, so it
            // follows animated rows.
            int top = child.getBottom() + lp.bottomMargin + Math.round(child.getTranslationY());
            c.drawRect(left, top, right, top + dividerHeight, paint);
        }
    }
}
