package com.quaratra.praise.view.pageMenu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.quaratra.yopro.R;

/**
 * A row of dots, one per page, with the current page's dot in the highlight colour. Used under a
 * PageMenuLayout: setIndicatorCount after the data is set, setCurrentIndicator from the page
 * listener.
 */
public class IndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float spacing;
    private final int normalColor;
    private final int selectedColor;

    private int count;
    private int current;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        radius = 3 * density;
        spacing = 6 * density;
        normalColor = ContextCompat.getColor(context, R.color.praise_indicator_normal);
        selectedColor = ContextCompat.getColor(context, R.color.praise_indicator_selected);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * Sets how many dots to draw and marks the first one, matching a pager that was just reset to
     * its first page. A negative count is taken as 0.
     */
    public void setIndicatorCount(int count) {
        this.count = Math.max(0, count);
        // Reset to 0 so the highlight never points past a smaller new count.
        this.current = 0;
        requestLayout();
        invalidate();
    }

    /**
     * Highlights the dot at position; positions outside 0..count-1 are ignored.
     */
    public void setCurrentIndicator(int position) {
        // The same position skips the redraw.
        if (position < 0 || position >= count || position == current) {
            return;
        }
        current = position;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example at density 1: 4 dots of radius 3 with spacing 6 is 4*6 + 3*6 = 42 px, plus
        // padding; with no dots only the padding is left.
        int contentWidth = count == 0 ? 0 : (int) Math.ceil(count * 2 * radius + (count - 1) * spacing);
        int width = contentWidth + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count == 0) {
            return;
        }
        float contentWidth = count * 2 * radius + (count - 1) * spacing;
        int innerWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int innerHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // Centres the row within the padding; x is the first dot's centre, hence the added radius.
        // In a narrower view the row spills over both sides evenly.
        float x = getPaddingLeft() + (innerWidth - contentWidth) / 2f + radius;
        float y = getPaddingTop() + innerHeight / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? selectedColor : normalColor);
            canvas.drawCircle(x, y, radius, paint);
            x += 2 * radius + spacing;
        }
    }
}
