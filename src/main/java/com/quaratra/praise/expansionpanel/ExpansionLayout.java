/*
 * Folds or unfolds its content by scaling the measured height by a fraction between 0 and 1.
 * expand and collapse set the target state and call moveTo, which either jumps to the end value or
 * slides the fraction there over 200 ms, requesting a layout on each step. onMeasure measures the
 * content at its full height and then keeps only that fraction of it. For example, 300 px at 0.5
 * gives 150 px. Only a change from folded to expanded notifies the ExpansionLayoutCollection
 * groups. This lets a group fold its other members.
 */
package com.quaratra.praise.expansionpanel;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A panel that folds its content away (height 0) or shows it whole, at once or with a short
 * slide. It starts expanded.
 */
public class ExpansionLayout extends FrameLayout {
    /** 0 folded, 1 shown whole; in between while sliding. */
    private float fraction = 1f;
    /**
     * This is the target state; while a slide is running, fraction can still lie between 0 and 1.
     */
    private boolean expanded = true;
    private ValueAnimator animator;
    private final List<ExpansionLayoutCollection> collections = new ArrayList<>();

    public ExpansionLayout(Context context) {
        super(context);
    }

    public ExpansionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpansionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows or folds the content at once. */
    public void setExpanded(boolean expanded) {
        if (expanded) expand(false);
        else collapse(false);
    }

    /** Shows the content, sliding it open when animated. */
    public void expand(boolean animated) {
        if (!expanded) {
            expanded = true;
            // Only the change from folded to expanded notifies the groups. The groups fold the
            // others through collapse, which notifies nobody, so no loop arises.
            for (ExpansionLayoutCollection c : collections) c.onExpanded(this);
        }
        moveTo(1f, animated);
    }

    /** Folds the content away, sliding it shut when animated. */
    public void collapse(boolean animated) {
        expanded = false;
        moveTo(0f, animated);
    }

    boolean isExpanded() {
        return expanded;
    }

    void addCollection(ExpansionLayoutCollection collection) {
        // The duplicate check keeps each group notified at most once per expand.
        if (!collections.contains(collection)) collections.add(collection);
    }

    private void moveTo(float target, boolean animated) {
        // A running slide is stopped so that two animators never write fraction at once. The new
        // slide starts from the current fraction, so reversing midway continues smoothly.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (!animated || fraction == target) {
            fraction = target;
            requestLayout();
            return;
        }
        animator = ValueAnimator.ofFloat(fraction, target);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                fraction = (Float) animation.getAnimatedValue();
                requestLayout();
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
            animator = null;
            // If the view is detached mid-slide, fraction snaps to the end value, so a view that
            // is attached again is not stuck at a partial height.
            fraction = expanded ? 1f : 0f;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int unbounded = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        // Unless the height is exact, the content is measured without a height limit to get its
        // full natural height. The height is then scaled, for example round(240 × 0.25) = 60.
        super.onMeasure(widthMeasureSpec, MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY ? heightMeasureSpec : unbounded);
        int full = getMeasuredHeight();
        setMeasuredDimension(getMeasuredWidth(), Math.round(full * fraction));
    }
}
