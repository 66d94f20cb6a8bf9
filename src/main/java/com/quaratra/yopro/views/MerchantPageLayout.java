/*
 * A vertical-or-horizontal LinearLayout whose attribute-set constructor inflates
 * merchant_page_layout into itself. The other two constructors leave it empty.
 */
package com.quaratra.yopro.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.quaratra.yopro.R;

public class MerchantPageLayout extends LinearLayout {
    public MerchantPageLayout(Context context) {
        super(context);
    }

    public MerchantPageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.merchant_page_layout, this);

    }

    public MerchantPageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
