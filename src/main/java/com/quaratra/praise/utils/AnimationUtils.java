/*
 * Counts a TextView's amount up or down to a target, keeping the running ValueAnimator in the
 * view's tag so a later call can cancel it first; the end listener clears that tag and writes the
 * exact target.
 */
package com.quaratra.praise.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import com.quaratra.yopro.R;

import java.text.DecimalFormat;

/**
 * Animations of the amounts shown on the order screens.
 */
public class AnimationUtils {

    /**
     * Counts the amount in textView from the number it shows (0 when it shows none) to value,
     * written with two decimals ("0.00"); it ends on exactly value.
     */
    public static void addTextViewAddAnim(final TextView textView, final double value) {
        if (textView == null) return;
        final DecimalFormat format = new DecimalFormat("0.00");
        Object running = textView.getTag(R.id.h5_amount_animator);
        // Cancelling runs the old animator's end listener, which writes its target, so the new
        // count starts from that target.
        if (running instanceof ValueAnimator) ((ValueAnimator) running).cancel();
        double from = 0;
        try {
            // Strips "," and "¥", so "¥1,234.50" parses as 1234.5; unparsable text leaves from at
            // 0.
            from = Double.parseDouble(textView.getText().toString().replace(",", "").replace("¥", "").trim());
        } catch (NumberFormatException ignored) {
        }
        if (from == value) {
            textView.setText(format.format(value));
            return;
        }
        // Frames use float values, which can lose cents on large amounts; onAnimationEnd writes
        // the double value exactly.
        ValueAnimator animator = ValueAnimator.ofFloat((float) from, (float) value);
        animator.setDuration(500);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                textView.setText(format.format((Float) animation.getAnimatedValue()));
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                textView.setTag(R.id.h5_amount_animator, null);
                textView.setText(format.format(value));
            }
        });
        textView.setTag(R.id.h5_amount_animator, animator);
        animator.start();
    }
}
