/*
 * Builds a bottom choice sheet from a list. The constructor inflates the layout and adds one row
 * per item to the items container. A row's click dismisses the dialog and reports that item and
 * its index to the listener; cancel only dismisses. setTitleText may be called before show, which
 * opens the dialog and then places its window at the bottom at full width with its animation.
 */
package com.quaratra.yopro.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaratra.yopro.R;

import java.util.List;

/**
 * A choice sheet at the bottom of the screen: an optional question, one row per item, and a
 * cancel button. A tap on a row closes the sheet and reports the item and its position.
 *
 * @param <T> the item type; a row shows the item's text
 */
public class NormalManagerPopu<T> {

    /**
     * The item arrives as Object because the interface is not generic; position is its index in
     * the list given to the constructor.
     */
    public interface IListener {
        void onItemClicked(Object item, int position);
    }

    private final Dialog dialog;
    private final TextView tvTitle;
    private final View titleLine;

    public NormalManagerPopu(Context context, final List<T> items, final IListener listener) {
        dialog = new Dialog(context, R.style.Goods_Size_Dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.popu_normal_manager, null);
        tvTitle = view.findViewById(R.id.tv_popu_title);
        titleLine = view.findViewById(R.id.v_popu_title_line);
        LinearLayout llItems = view.findViewById(R.id.ll_popu_items);
        // A null or empty list gives a sheet with no rows, only the cancel button.
        for (int i = 0; items != null && i < items.size(); i++) {
            View row = LayoutInflater.from(context).inflate(R.layout.normal_manager_popu_item, llItems, false);
            ((TextView) row.findViewById(R.id.title_view)).setText(String.valueOf(items.get(i)));
            // The divider under the last row is hidden. With three items, rows 0 and 1 keep it and
            // row 2 does not.
            row.findViewById(R.id.bottom_line).setVisibility(i == items.size() - 1 ? View.GONE : View.VISIBLE);
            // Each row keeps its own index for its click handler.
            final int position = i;
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // The listener may be null. The item is read from the list at click time.
                    if (listener != null) listener.onItemClicked(items.get(position), position);
                }
            });
            llItems.addView(row);
        }
        view.findViewById(R.id.tv_popu_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
    }

    /** The question above the choices; empty hides it. */
    public NormalManagerPopu<T> setTitleText(String title) {
        // Null and empty both hide the title together with its divider line.
        boolean show = !TextUtils.isEmpty(title);
        tvTitle.setText(title);
        tvTitle.setVisibility(show ? View.VISIBLE : View.GONE);
        titleLine.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public void show() {
        dialog.show();
        // These window settings are applied after show(). Clearing the decor padding lets the
        // sheet reach both screen edges.
        dialog.getWindow().setWindowAnimations(R.style.dialog_anim_style);
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        dialog.getWindow().setAttributes(attributes);
    }
}
