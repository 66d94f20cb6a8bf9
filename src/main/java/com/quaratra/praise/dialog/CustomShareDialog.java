/*
 * Builds a bottom sheet whose two share targets come from two parallel arrays handed to
 * GridAdapter: the name and icon at index i make up grid item i. The caller's tap listener is
 * passed straight to the grid, so it receives the tapped position. The window is pinned to the
 * bottom edge, full width and as tall as its content. ProjectShareDialog reuses GridAdapter with
 * its own arrays.
 */
package com.quaratra.praise.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaratra.yopro.R;

/**
 * Bottom sheet of share targets: position 0 微信 (WeChat friends), 1 朋友圈 (Moments). The caller
 * handles a tap through setOnGridItemClickListener (which may be set before show); 取消 closes the
 * sheet.
 */
public class CustomShareDialog extends Dialog {
    private final GridView gridView;

    public CustomShareDialog(Context context) {
        super(context, R.style.Goods_Size_Dialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_custom_share, null);
        gridView = (GridView) view.findViewById(R.id.share_grid);
        // Both arrays must have the same order: position 0 is the WeChat entry and 1 is Moments,
        // matching the positions the caller's listener receives.
        gridView.setAdapter(new GridAdapter(
                new String[]{"微信", "朋友圈"},
                new int[]{R.drawable.h5_share_wechat, R.drawable.h5_share_moments}));
        view.findViewById(R.id.share_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
        // A tap on the dimmed area above the sheet cancels it.
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.dialog_anim_style);
            // Clearing the decor view's padding lets the MATCH_PARENT width below reach the screen
            // edges.
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** Called with the position of the target tapped. */
    public void setOnGridItemClickListener(AdapterView.OnItemClickListener listener) {
        gridView.setOnItemClickListener(listener);
    }

    /** The targets of a share grid: a name and an icon each, in grid order. */
    static class GridAdapter extends BaseAdapter {
        private final String[] names;
        private final int[] icons;

        GridAdapter(String[] names, int[] icons) {
            this.names = names;
            this.icons = icons;
        }

        @Override
        public int getCount() {
            // The count comes from names alone, so icons must be at least as long, or getView
            // fails on the missing index.
            return names.length;
        }

        @Override
        public Object getItem(int position) {
            return names[position];
        }

        @Override
        public long getItemId(int position) {
            // The id is simply the position.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled convertView is reused, and both the icon and the text are set again every
            // time, so no stale item shows.
            View view = convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_share_grid, parent, false);
            ((ImageView) view.findViewById(R.id.share_item_icon)).setImageResource(icons[position]);
            ((TextView) view.findViewById(R.id.share_item_name)).setText(names[position]);
            return view;
        }
    }
}
