package com.quaratra.praise.RoundedImageView;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The library's image view with rounded corners or an oval outline. The callers use it as a plain
 * ImageView (images set in code or by Glide, click listeners), so it is the served
 * com.makeramen.roundedimageview view under this library's name; layouts set the shape with its
 * attributes, e.g. app:riv_corner_radius="6dp" or app:riv_oval="true".
 */
public class RoundedImageView extends com.makeramen.roundedimageview.RoundedImageView {

    /**
     * Used when a view is created in code; the shape then comes only from the setters it inherits.
     */
    public RoundedImageView(Context context) {
        super(context);
    }

    /**
     * Used when inflating from a layout; attrs carry the riv_ shape attributes.
     */
    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
