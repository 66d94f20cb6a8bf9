package com.quaratra.praise.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.quaratra.yopro.R;

/**
 * An on/off switch drawn as a rounded track with a round knob (red track when on, grey when off).
 * A click flips the state first and then calls the click listener, so a listener reading
 * isOpened() sees the new state. Layouts may set the start state with app:isOpened="true".
 */
public class SwitchView extends View {
    private boolean opened;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final int onColor = Color.parseColor("#E83C3C");
    private final int offColor = Color.parseColor("#DDDDDD");

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SwitchView);
            opened = a.getBoolean(R.styleable.SwitchView_isOpened, false);
            a.recycle();
        }
        // Clickable so a tap reaches performClick, which flips the state.
        setClickable(true);
    }

    public boolean isOpened() {
        return opened;
    }

    /** Sets the state without calling the click listener. */
    public void setOpened(boolean opened) {
        // No redraw when the state does not change.
        if (this.opened != opened) {
            this.opened = opened;
            invalidate();
        }
    }

    @Override
    public boolean performClick() {
        // Flipped before super calls the click listener, so isOpened() there already gives the new
        // state.
        setOpened(!opened);
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int w = Math.round(46 * density) + getPaddingLeft() + getPaddingRight();
        int h = Math.round(26 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft(), top = getPaddingTop();
        float right = getWidth() - getPaddingRight(), bottom = getHeight() - getPaddingBottom();
        float h = bottom - top;
        // Nothing is drawn when the padding leaves no room.
        if (h <= 0 || right <= left) return;
        rect.set(left, top, right, bottom);
        paint.setColor(opened ? onColor : offColor);
        // A corner radius of half the height makes both ends fully round.
        canvas.drawRoundRect(rect, h / 2f, h / 2f, paint);
        float inset = h * 0.08f;
        // The knob leaves 8% of the height around it: h 78 gives inset 6.24 and radius 32.76.
        float radius = h / 2f - inset;
        // The knob centre sits half a height in from the end it is on, so it fits within the
        // rounded end.
        float cx = opened ? right - h / 2f : left + h / 2f;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, top + h / 2f, radius, paint);
    }
}
