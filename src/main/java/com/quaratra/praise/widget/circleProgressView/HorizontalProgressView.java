/*
 * Draws a rounded track with a red fill whose length follows a value kept between 0 and 100, and
 * writes that value, rounded, as a percentage at the right. Every setter clamps its input, and a
 * value change redraws the view. startProgressAnimation moves the shown value from where it is to
 * the end value over 800 ms, slowing near the end and redrawing on each frame. The animator is the
 * one piece of state shared by the setters and onDetachedFromWindow, and each of them cancels it
 * before changing the value.
 */
package com.quaratra.praise.widget.circleProgressView;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.Locale;

/**
 * A flat progress bar with its percentage written at the right, for values from 0 to 100.
 * setProgress shows a value at once, setEndProgress sets the value that startProgressAnimation
 * runs to from the one shown.
 */
public class HorizontalProgressView extends View {
    private float progress;
    private float endProgress;
    private ValueAnimator animator;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public HorizontalProgressView(Context context) {
        this(context, null);
    }

    public HorizontalProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        trackPaint.setColor(Color.parseColor("#F1F1F1"));
        barPaint.setColor(Color.parseColor("#E83C3C"));
        textPaint.setColor(Color.parseColor("#666666"));
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
    }

    /** Shows the value at once (0 to 100). */
    public void setProgress(float progress) {
        // Cancelling first keeps a running animation from overwriting this value on its next
        // frame.
        if (animator != null) animator.cancel();
        this.progress = clamp(progress);
        invalidate();
    }

    /** The value startProgressAnimation runs to (0 to 100). */
    public void setEndProgress(float endProgress) {
        this.endProgress = clamp(endProgress);
    }

    /** Runs the bar from the value shown to the end value. */
    public void startProgressAnimation() {
        if (animator != null) animator.cancel();
        // Equal values leave nothing to animate, so the view only redraws.
        if (progress == endProgress) {
            invalidate();
            return;
        }
        animator = ValueAnimator.ofFloat(progress, endProgress);
        animator.setDuration(800);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame stores the animated value where onDraw reads it, and the last frame
                // leaves it at endProgress.
                progress = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    private static float clamp(float value) {
        // NaN fails every comparison and needs its own test; for example -3 gives 0 and 150 gives
        // 100.
        if (Float.isNaN(value) || value < 0) return 0;
        return Math.min(100f, value);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Once an animator has been made, detaching stops it and shows the end value, so the bar
        // is complete if the view is attached again.
        if (animator != null) {
            animator.cancel();
            progress = endProgress;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The height is the larger of 12 dp and 1.3 times the text size, plus padding; at density
        // 2 with 22 px text this is max(24, 28.6), rounded to 29 px, and resolveSize lets the
        // parent's spec override it.
        int h = Math.round(Math.max(12 * density, textPaint.getTextSize() * 1.3f)) + getPaddingTop() + getPaddingBottom();
        int w = Math.round(120 * density) + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String text = String.format(Locale.US, "%.0f%%", progress);
        // The text space is sized for "100%", the widest value, so the bar keeps one length as the
        // number grows.
        float textWidth = textPaint.measureText("100%");
        float gap = 6 * getResources().getDisplayMetrics().density;
        float left = getPaddingLeft();
        // The bar ends 6 dp before the text space; in a view too narrow for both, right is not
        // past left and only the text is drawn.
        float right = getWidth() - getPaddingRight() - textWidth - gap;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float barHeight = 6 * getResources().getDisplayMetrics().density;
        if (right > left) {
            rect.set(left, centerY - barHeight / 2f, right, centerY + barHeight / 2f);
            canvas.drawRoundRect(rect, barHeight / 2f, barHeight / 2f, trackPaint);
            // The fill scales with the value: a track from 0 to 200 px at 25 ends at 50 px, and at
            // 0 the fill is skipped entirely.
            rect.right = left + (right - left) * progress / 100f;
            if (rect.right > rect.left) canvas.drawRoundRect(rect, barHeight / 2f, barHeight / 2f, barPaint);
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // The text starts at the left edge of the reserved space, and subtracting half of ascent
        // plus descent centres the glyphs on the bar's middle.
        canvas.drawText(text, getWidth() - getPaddingRight() - textWidth, centerY - (fm.ascent + fm.descent) / 2f, textPaint);
    }
}
