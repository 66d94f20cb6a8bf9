package com.quaratra.praise.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.quaratra.yopro.R;

/**
 * Goods share: the goods poster (getSharePictorial, loaded by the caller) above a sheet of
 * targets: position 0 保存图片 (save the poster), 1 微信, 2 朋友圈. The caller handles a tap through
 * setOnGridItemClickListener; 取消 or a tap beside the poster closes it.
 */
public class ProjectShareDialog extends Dialog {
    private final GridView gridView;
    private final ImageView ivPictorial;

    public ProjectShareDialog(Context context) {
        super(context, R.style.Goods_Size_Dialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_project_share, null);
        gridView = (GridView) view.findViewById(R.id.share_grid);
        ivPictorial = (ImageView) view.findViewById(R.id.project_share_pictorial);
        // The order fixes the positions the caller receives: 0 save, 1 WeChat, 2 Moments.
        gridView.setAdapter(new CustomShareDialog.GridAdapter(
                new String[]{"保存图片", "微信", "朋友圈"},
                new int[]{R.drawable.h5_share_save, R.drawable.h5_share_wechat, R.drawable.h5_share_moments}));
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        view.findViewById(R.id.share_cancel).setOnClickListener(close);
        // The area around the poster and the sheet closes the dialog like 取消.
        view.findViewById(R.id.project_share_outside).setOnClickListener(close);
        ivPictorial.setClickable(true); // a tap on the poster itself does not close
        setContentView(view);
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.dialog_anim_style);
            window.getDecorView().setPadding(0, 0, 0, 0);
            // The window fills the screen, so no touch lands outside it. Closing by a tap beside
            // the poster rests only on the outside view's listener.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /** Called with the position of the target tapped. */
    public void setOnGridItemClickListener(AdapterView.OnItemClickListener listener) {
        gridView.setOnItemClickListener(listener);
    }

    /** The poster image view. */
    public ImageView getSharePictorial() {
        return ivPictorial;
    }
}
