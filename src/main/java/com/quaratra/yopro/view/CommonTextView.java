package com.quaratra.yopro.view;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * Text for amounts and numbers (dividends, prices, order numbers): bold, with figures of equal
 * width so columns of numbers line up.
 */
public class CommonTextView extends AppCompatTextView {

    public CommonTextView(Context context) {
        this(context, null);
    }

    public CommonTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public CommonTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(Typeface.create(getTypeface(), Typeface.BOLD));
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            setFontFeatureSettings("tnum");
        }
    }
}
