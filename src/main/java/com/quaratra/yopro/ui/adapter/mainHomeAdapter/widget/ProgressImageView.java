/*
 * Shows a white circular progress spinner that runs only while the view is attached to a window.
 * The constructor builds the drawable with a round-capped 2 dp stroke and an arrow, then sets it
 * as the image. Attaching starts the drawable and detaching stops it.
 */
package com.quaratra.yopro.ui.adapter.mainHomeAdapter.widget;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.widget.CircularProgressDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.quaratra.yopro.extensions.ContextExtensions;

public class ProgressImageView extends ImageView {
    private CircularProgressDrawable drawable;

    @Override
    public CircularProgressDrawable getDrawable() {
        return drawable;
    }

    /**
     * This only replaces the field that getDrawable, attach and detach use; the new drawable is
     * not set as the image. It must be non-null before the next attach or detach.
     */
    public void setDrawable(CircularProgressDrawable drawable) {
        this.drawable = drawable;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        drawable.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        drawable.stop();
    }

    public ProgressImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        drawable = new CircularProgressDrawable(context);
        drawable.setStrokeWidth(ContextExtensions.dp2px(context, 2f));
        drawable.setStrokeCap(Paint.Cap.ROUND);
        drawable.setArrowEnabled(true);
        drawable.setColorSchemeColors(0xFFFFFFFF);

        setImageDrawable(drawable);
    }
}
