package com.quaratra.praise.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.quaratra.yopro.R;

/**
 * Centred card showing the store's QR code; the caller loads the image into getBack and may add
 * a long press to save it. Touching outside closes it.
 */
public class StoreQRCodeDialog extends Dialog {
    private final ImageView ivCode;

    public StoreQRCodeDialog(Context context) {
        super(context, R.style.UpdateDialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_store_qrcode, null);
        ivCode = (ImageView) view.findViewById(R.id.store_qrcode_image);
        setContentView(view);
        // Unlike the other centred dialogs, a touch outside closes it.
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            // 80% of the screen width, rounded: 1080 px gives 864 px.
            window.setLayout(Math.round(context.getResources().getDisplayMetrics().widthPixels * 0.8f), ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
        }
    }

    /** The image view of the QR code. */
    public ImageView getBack() {
        return ivCode;
    }
}
