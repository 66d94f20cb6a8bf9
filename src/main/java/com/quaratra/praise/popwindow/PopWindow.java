package com.quaratra.praise.popwindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * A panel that drops down under an anchor view over a dimmed rest of the screen (a tap on the dim
 * part closes it). Built with {@link Builder}:
 * <pre>
 * PopWindow w = new PopWindow.Builder(activity).setStyle(PopWindow.PopWindowStyle.PopDown)
 *         .setView(content).setControlViewAnim(arrow, R.anim.open, R.anim.close, true).show(anchor);
 * </pre>
 * The control view (e.g. an arrow) plays the first animation on show and the second on dismiss.
 */
public class PopWindow {

    /** How the panel shows: PopDown drops it down from under the anchor. */
    public enum PopWindowStyle {
        PopDown
    }

    private final PopupWindow popupWindow;
    private final View controlView;
    private final int dismissAnim;
    private final boolean keepAfter;

    private PopWindow(Builder builder) {
        Activity activity = builder.activity;
        FrameLayout root = new FrameLayout(activity);
        // Black at alpha 0x66 (about 40%) dims everything below the anchor. A tap on it closes the
        // panel.
        root.setBackgroundColor(Color.parseColor("#66000000"));
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        if (builder.view != null) {
            // A view can have only one parent, and addView throws if it already has one. Detaching
            // it first lets the same content view be shown in a new panel.
            if (builder.view.getParent() instanceof ViewGroup) {
                ((ViewGroup) builder.view.getParent()).removeView(builder.view);
            }
            builder.view.setClickable(true); // taps on the panel itself do not close it
            root.addView(builder.view, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // The full-size root is what makes the dim area and catches taps around the panel. Being
        // focusable lets the back key close the window.
        popupWindow = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // Without a background drawable, older Android releases do not close the window on an
        // outside touch or the back key.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        controlView = builder.controlView;
        dismissAnim = builder.dismissAnim;
        keepAfter = builder.keepAfter;
        // This runs however the window closes (dim tap, back key, outside touch, dismiss()), so
        // the closing animation always plays.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                playControlAnim(dismissAnim);
            }
        });
    }

    private void playControlAnim(int animRes) {
        // With no control view, or an animation id of 0 (not set), nothing plays.
        if (controlView == null || animRes == 0) return;
        Animation anim = AnimationUtils.loadAnimation(controlView.getContext(), animRes);
        // With keepAfter, for example, an arrow stays turned after the show animation until the
        // dismiss animation turns it back.
        anim.setFillAfter(keepAfter);
        controlView.startAnimation(anim);
    }

    private PopWindow showUnder(View anchor, int showAnim) {
        popupWindow.showAsDropDown(anchor);
        playControlAnim(showAnim);
        return this;
    }

    public void dismiss() {
        // The isShowing check makes a second call a no-op, so the closing animation plays only
        // once.
        if (popupWindow.isShowing()) popupWindow.dismiss();
    }

    public static class Builder {
        private final Activity activity;
        private PopWindowStyle style = PopWindowStyle.PopDown;
        private View view;
        private View controlView;
        private int showAnim;
        private int dismissAnim;
        private boolean keepAfter;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setStyle(PopWindowStyle style) {
            this.style = style;
            return this;
        }

        /** The panel's content. */
        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        /**
         * @param controlView the view that animates with the panel (e.g. an arrow)
         * @param showAnim    animation played when the panel shows
         * @param dismissAnim animation played when it closes
         * @param keepAfter   whether the control view keeps each animation's end state
         */
        public Builder setControlViewAnim(View controlView, int showAnim, int dismissAnim, boolean keepAfter) {
            this.controlView = controlView;
            this.showAnim = showAnim;
            this.dismissAnim = dismissAnim;
            this.keepAfter = keepAfter;
            return this;
        }

        /** Builds the panel and shows it under the anchor. */
        public PopWindow show(View anchor) {
            return new PopWindow(this).showUnder(anchor, showAnim);
        }
    }
}
