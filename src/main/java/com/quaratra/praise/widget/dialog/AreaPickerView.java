package com.quaratra.praise.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaratra.praise.view.AddressSelector;
import com.quaratra.yopro.R;

/**
 * Bottom sheet around an {@link AddressSelector}: a title ("所在地区" unless the caller sets
 * another) and a close button whose click the caller handles. The views exist from the
 * constructor on.
 */
public class AreaPickerView extends Dialog {
    private final TextView tvTitle;
    private final ImageView ivClose;
    private final AddressSelector addressSelector;

    public AreaPickerView(Context context, int themeResId) {
        super(context, themeResId);
        // This has to come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated without a parent, so the root's layout params are dropped. The window size
        // below sets the sheet's size.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_area_picker, null);
        tvTitle = (TextView) view.findViewById(R.id.area_picker_title);
        ivClose = (ImageView) view.findViewById(R.id.area_picker_close);
        addressSelector = (AddressSelector) view.findViewById(R.id.area_picker_selector);
        setContentView(view);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.picker_view_slide_anim);
            // Clearing the decor padding lets the sheet reach both screen edges and the bottom.
            window.getDecorView().setPadding(0, 0, 0, 0);
            // The sheet is full width and as tall as its content.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public AddressSelector getAddressSelector() {
        return addressSelector;
    }

    /** The close button; the caller sets what a click does (usually dismiss). */
    public ImageView getIvBtn() {
        return ivClose;
    }

    public TextView getTitle() {
        return tvTitle;
    }
}
