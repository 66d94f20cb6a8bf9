package com.quaratra.yopro.widget.controller;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

import com.quaratra.yopro.R;

/**
 * Input field whose look comes from the theme's textFieldStyle (Calligraphy sets its font).
 */
public class TextField extends AppCompatEditText {

    public TextField(Context context) {
        this(context, null);
    }

    public TextField(Context context, AttributeSet attrs) {
        // The theme's textFieldStyle is the default style, so fields inflated from XML without a
        // style, or made in code, take the theme's look.
        this(context, attrs, R.attr.textFieldStyle);
    }

    public TextField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
