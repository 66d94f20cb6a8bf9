package com.quaratra.praise.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewSwitcher;

/**
 * A one-line vertical ticker: every few seconds the shown view rolls up and out while the next
 * one rolls in from below.
 * <p>
 * Set the listener first, then the content layout: setContentLayout inflates the two views it
 * alternates, asks the listener to fill the first one with index 0 and starts rolling. Before each
 * roll the listener fills the incoming view with the next index (1, 2, 3, ... without bound;
 * callers wrap it with a modulo). Rolling pauses while the switcher is hidden or detached.
 */
public class UpDownViewSwitcher extends ViewSwitcher {

    private static final int ROLL_INTERVAL = 3000;
    private static final int ANIMATION_DURATION = 400;

    /**
     * Fills a view of the switcher before it is shown.
     */
    public interface SwitchNextViewListener {
        /**
         * @param nextView     the view about to be shown
         * @param currentIndex how many rolls came before it: 0 for the first view, then 1, 2, ...
         */
        void switchTONextView(View nextView, int currentIndex);
    }

    private SwitchNextViewListener listener;
    private int currentIndex;
    private boolean hasContent;
    /**
     * Which of the two children is shown, kept here rather than read back from ViewAnimator.
     */
    private int shownChild;

    /**
     * Each run rolls once and posts itself again; startRolling removes any pending copy first, so
     * only one roll is ever queued.
     */
    private final Runnable rollTask = new Runnable() {
        @Override
        public void run() {
            rollToNext();
            startRolling();
        }
    };

    public UpDownViewSwitcher(Context context) {
        this(context, null);
    }

    public UpDownViewSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The incoming view slides from one height below into place and the outgoing one from
        // place to one height above, so the text moves up.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromYDelta, float toYDelta) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromYDelta, Animation.RELATIVE_TO_SELF, toYDelta);
        animation.setDuration(ANIMATION_DURATION);
        return animation;
    }

    public void setSwitcheNextViewListener(SwitchNextViewListener listener) {
        this.listener = listener;
    }

    /**
     * Uses two views inflated from layoutId, shows the first one filled with index 0 and starts
     * rolling. Calling it again starts over with fresh views.
     */
    public void setContentLayout(int layoutId) {
        stopRolling();
        // Drops the views from a former call so exactly two children are alternated.
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Added directly rather than through setFactory, which may only be called once.
        addView(inflater.inflate(layoutId, this, false));
        addView(inflater.inflate(layoutId, this, false));
        currentIndex = 0;
        shownChild = 0;
        hasContent = true;
        setDisplayedChild(shownChild);
        if (listener != null) {
            listener.switchTONextView(getChildAt(shownChild), currentIndex);
        }
        startRolling();
    }

    private void rollToNext() {
        // Without two children there is nothing to roll to.
        if (!hasContent || getChildCount() < 2) {
            return;
        }
        // Reset only in setContentLayout.
        currentIndex++;
        int next = shownChild == 0 ? 1 : 0;
        if (listener != null) {
            // The incoming view is filled before setDisplayedChild starts the animation, so it
            // never slides in with old content.
            listener.switchTONextView(getChildAt(next), currentIndex);
        }
        shownChild = next;
        setDisplayedChild(next);
    }

    private void startRolling() {
        stopRolling();
        // Not posted while detached or hidden; onAttachedToWindow and onVisibilityChanged start it
        // again.
        if (hasContent && isAttachedToWindow() && isShown()) {
            postDelayed(rollTask, ROLL_INTERVAL);
        }
    }

    private void stopRolling() {
        // Can run from the super constructor, before rollTask is assigned.
        if (rollTask != null) {
            removeCallbacks(rollTask);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startRolling();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the pending roll so the posted task does not keep running after the view leaves
        // the window.
        stopRolling();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // changedView may be an ancestor; isShown in startRolling checks the whole chain, so this
        // view does not roll under a hidden parent.
        if (visibility == View.VISIBLE) {
            startRolling();
        } else {
            stopRolling();
        }
    }
}
