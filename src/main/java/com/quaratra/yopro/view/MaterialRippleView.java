package com.quaratra.yopro.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A frame around a list row that draws a spreading grey circle from where the row was touched,
 * so a tap shows before the next screen opens. Clicks set on the frame work as on the row.
 */
public class MaterialRippleView extends FrameLayout {
    private static final int DURATION = 350;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float centerX, centerY, radius;
    private ValueAnimator animator;

    public MaterialRippleView(Context context) {
        super(context);
        // Black at alpha 40 of 255, a light grey over the row.
        paint.setColor(Color.argb(40, 0, 0, 0));
        setWillNotDraw(false);
        // Clickable so the frame takes the gesture and its click listener fires even when the row
        // is not clickable.
        setClickable(true);
    }

    /**
     * Wraps a row: the frame takes the row's layout params (so it sits in the list as the row
     * did) and returns itself, to be used as the holder's item view.
     */
    public static MaterialRippleView create(View view) {
        MaterialRippleView ripple = new MaterialRippleView(view.getContext());
        ViewGroup.LayoutParams params = view.getLayoutParams();
        ViewGroup parent = (ViewGroup) view.getParent();
        // Keeps the row's place so the frame goes back into the parent at the same index.
        int index = -1;
        if (parent != null) {
            index = parent.indexOfChild(view);
            parent.removeView(view);
        }
        // The row fills the frame's height only when it filled its parent before; otherwise it
        // wraps its content.
        ripple.addView(view, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                params != null && params.height == LayoutParams.MATCH_PARENT ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT));
        if (params != null) {
            // The frame takes over the row's old params, so it sits in the list as the row did.
            ripple.setLayoutParams(params);
        }
        if (parent != null) {
            parent.addView(ripple, index);
        }
        return ripple;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Intercept sees the down before any clickable child takes it; super's result still
            // lets the child have the touch.
            startRipple(ev.getX(), ev.getY());
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The down may already have started a ripple in onInterceptTouchEvent; the running check
        // keeps it from restarting.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && (animator == null || !animator.isRunning())) {
            startRipple(event.getX(), event.getY());
        }
        return super.onTouchEvent(event);
    }

    private void startRipple(float x, float y) {
        centerX = x;
        centerY = y;
        // Radius to the farthest corner, so the circle covers the frame. Example: 300 by 100,
        // touch at (50, 20) gives hypot(250, 80) ≈ 262.5.
        float max = (float) Math.hypot(Math.max(x, getWidth() - x), Math.max(y, getHeight() - y));
        // A new touch cancels the running ripple.
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(0f, max);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                radius = (float) animation.getAnimatedValue();
                // At the end the radius drops to 0, so the circle disappears.
                if (animation.getAnimatedFraction() >= 1f) radius = 0;
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (radius > 0) {
            canvas.drawCircle(centerX, centerY, radius, paint);
        }
    }
}
