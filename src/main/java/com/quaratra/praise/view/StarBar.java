/*
 * Draws each star in grey, then again in gold clipped to its filled share, and turns touch
 * positions into half-star marks. Its size comes from the star count, size and spacing. Every path
 * that sets the mark goes through clamp, so the stored mark stays within 0..starCount. shownMark
 * rounds it only at draw time, when integerMark is set.
 */
package com.quaratra.praise.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.quaratra.yopro.R;

/**
 * A row of stars showing a mark, e.g. 3.5 of 5: whole stars filled, the last one filled in part.
 * Layout attributes (all optional): app:starCount, app:starMark, app:starSize, app:starDistance.
 * When touchable, a touch or drag sets the mark from where the finger is.
 */
public class StarBar extends View {
    private int starCount = 5;
    private float starMark;
    private float starSize;
    private float starDistance;
    private boolean touchable = true;
    private boolean integerMark;

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();

    public StarBar(Context context) {
        this(context, null);
    }

    public StarBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        starSize = 14 * density;
        starDistance = 3 * density;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StarBar);
            // A count below one is raised to 1, so the measured width and the clamp range never
            // shrink to nothing.
            starCount = Math.max(1, a.getInt(R.styleable.StarBar_starCount, starCount));
            starMark = a.getFloat(R.styleable.StarBar_starMark, 0f);
            starSize = a.getDimension(R.styleable.StarBar_starSize, starSize);
            starDistance = a.getDimension(R.styleable.StarBar_starDistance, starDistance);
            a.recycle();
        }
        fillPaint.setColor(Color.parseColor("#FFB400"));
        emptyPaint.setColor(Color.parseColor("#DDDDDD"));
        // Clamped after the attributes are read, because XML may give a mark below zero or above
        // the count.
        starMark = clamp(starMark);
    }

    /** Number of stars drawn (at least 1); the mark is kept within it. */
    public void setStarCount(int count) {
        starCount = Math.max(1, count);
        starMark = clamp(starMark);
        requestLayout();
        invalidate();
    }

    /** The mark, from 0 to the star count; a fraction fills the last star in part. */
    public void setStarMark(float mark) {
        starMark = clamp(mark);
        invalidate();
    }

    /** true shows the mark rounded to whole stars. */
    public void setIntegerMark(boolean integerMark) {
        this.integerMark = integerMark;
        invalidate();
    }

    /** false makes the bar display only: touches no longer change the mark. */
    public void setStartTouchable(boolean touchable) {
        this.touchable = touchable;
    }

    /**
     * NaN and negatives become 0, and values above the count are cut to it: 7.2 with 5 stars gives
     * 5.
     */
    private float clamp(float mark) {
        if (Float.isNaN(mark) || mark < 0) return 0;
        return Math.min(mark, starCount);
    }

    private float shownMark() {
        // Math.round rounds halves up, so 3.5 shows as 4 and 3.4 as 3.
        return integerMark ? Math.round(starMark) : starMark;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is the stars plus the gaps between them. For example, 5 stars of 14 px with 3
        // px gaps give 5*14 + 4*3 = 82 px, before padding is added.
        int w = Math.round(starCount * starSize + (starCount - 1) * starDistance) + getPaddingLeft() + getPaddingRight();
        int h = Math.round(starSize) + getPaddingTop() + getPaddingBottom();
        // resolveSize keeps this size unless the parent's spec is exact or smaller.
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float mark = shownMark();
        float top = getPaddingTop();
        for (int i = 0; i < starCount; i++) {
            float left = getPaddingLeft() + i * (starSize + starDistance);
            buildStar(left, top);
            canvas.drawPath(star, emptyPaint);
            // The fraction of star i to fill. With mark 3.5, stars 0 to 2 get 1, star 3 gets 0.5
            // and star 4 gets 0.
            float part = Math.max(0f, Math.min(1f, mark - i));
            if (part > 0) {
                canvas.save();
                // The clip keeps the gold only in the left part of the square, as wide as the
                // fraction.
                canvas.clipRect(left, top, left + starSize * part, top + starSize);
                canvas.drawPath(star, fillPaint);
                canvas.restore();
            }
        }
    }

    /** A five-pointed star inside the square at (left, top) with side starSize. */
    private void buildStar(float left, float top) {
        star.reset();
        float cx = left + starSize / 2f, cy = top + starSize / 2f;
        // The inner points sit at 0.4 of the outer radius, which sets how sharp the points are.
        float outer = starSize / 2f, inner = outer * 0.4f;
        for (int k = 0; k < 10; k++) {
            // Points alternate between the outer and inner radius every 36 degrees, starting
            // straight up at 90 degrees. y is subtracted because screen y grows downward.
            double angle = Math.PI / 2 + k * Math.PI / 5;
            float r = (k % 2 == 0) ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy - (float) (r * Math.sin(angle));
            if (k == 0) star.moveTo(x, y);
            else star.lineTo(x, y);
        }
        star.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchable || !isEnabled()) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float x = event.getX() - getPaddingLeft();
                // x is divided by one star's slot (size plus gap), doubled, rounded up and halved.
                // With a 17 px slot, x = 20 gives ceil(2.35) = 3, so the mark is 1.5. Touches left
                // of the padding come out negative and are clamped to 0.
                float mark = (float) Math.ceil(x / (starSize + starDistance) * 2) / 2f; // half-star steps
                setStarMark(mark);
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
                    // Keeps scrolling parents from taking over a drag that starts on the bar.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // Reporting a click on up lets click listeners and accessibility see the new mark.
                if (event.getActionMasked() == MotionEvent.ACTION_UP) performClick();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
