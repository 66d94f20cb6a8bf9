package com.quaratra.praise.bannerviewpager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.quaratra.yopro.R;

/**
 * Page indicator for BGABanner: one small point per page, the current page drawn as a wider dash.
 * Give it to a banner with BGABanner.setIndicator; the banner then keeps the count and the current
 * point up to date.
 */
public class DashPointView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float pointSize;
    private final float dashLength;
    private final float spacing;
    private final int normalColor;
    private final int selectedColor;

    /**
     * False turns the current page's dash into a plain point; BGABanner's own default indicator
     * uses that style.
     */
    private boolean dashSelected = true;
    private int count;
    private int current;

    public DashPointView(Context context) {
        this(context, null);
    }

    public DashPointView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DashPointView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        pointSize = 5 * density;
        dashLength = 14 * density;
        spacing = 5 * density;
        normalColor = ContextCompat.getColor(context, R.color.praise_banner_point_normal);
        selectedColor = ContextCompat.getColor(context, R.color.praise_banner_point_selected);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * Sets the number of points and marks the first one; a negative count is taken as 0.
     */
    public void setPointCount(int count) {
        this.count = Math.max(0, count);
        // A new count resets the mark to the first point.
        this.current = 0;
        // Width depends on the count, so layout must run again.
        requestLayout();
        invalidate();
    }

    public int getPointCount() {
        return count;
    }

    /**
     * Marks the point at position as the current page; positions outside 0..count-1 are ignored.
     */
    public void setCurrentPoint(int position) {
        // Asking for the point already marked does not redraw.
        if (position < 0 || position >= count || position == current) {
            return;
        }
        current = position;
        invalidate();
    }

    public int getCurrentPoint() {
        return current;
    }

    void setDashSelected(boolean dashSelected) {
        this.dashSelected = dashSelected;
        // The selected length changes the width, so layout must run again.
        requestLayout();
        invalidate();
    }

    private float selectedLength() {
        return dashSelected ? dashLength : pointSize;
    }

    private float contentWidth() {
        if (count == 0) {
            return 0;
        }
        // E.g. density 2 and 3 points with a dash: 2 * (10 + 10) + 28 = 68 px.
        return (count - 1) * (pointSize + spacing) + selectedLength();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) Math.ceil(contentWidth()) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(pointSize) + getPaddingTop() + getPaddingBottom();
        // resolveSize keeps the wanted size within what the parent allows.
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count == 0) {
            return;
        }
        int innerWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int innerHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // Centres the points when the view is wider than they need.
        float left = getPaddingLeft() + (innerWidth - contentWidth()) / 2f;
        float top = getPaddingTop() + (innerHeight - pointSize) / 2f;
        // Half the height as radius gives round ends.
        float corner = pointSize / 2f;
        for (int i = 0; i < count; i++) {
            float length = i == current ? selectedLength() : pointSize;
            paint.setColor(i == current ? selectedColor : normalColor);
            rect.set(left, top, left + length, top + pointSize);
            canvas.drawRoundRect(rect, corner, corner, paint);
            left += length + spacing;
        }
    }
}
