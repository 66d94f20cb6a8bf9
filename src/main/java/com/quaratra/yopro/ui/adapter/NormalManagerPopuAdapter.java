/*
 * Renders each item of a generic list as one title row of a popup list, reusing rows through a
 * ViewHolder kept in the row's tag. The text color comes from a color resource id given to
 * setTextColor, or else from a state-aware color list, and the divider line is hidden under the
 * last row only.
 */
package com.quaratra.yopro.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaratra.yopro.R;

public class NormalManagerPopuAdapter<T> extends BaseAdapter<T> {

    /**
     * Color resource id; the default 0 means none was set, so getView falls back to the color
     * state list.
     */
    private int textColor;

    public NormalManagerPopuAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.normal_manager_popu_item, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.title_view);
            holder.bottomLine =  convertView.findViewById(R.id.bottom_line);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Any positive value is used as a resource id; zero or a negative value takes the state
        // list path.
        if(textColor > 0) {
            holder.titleView.setTextColor(mContext.getResources().getColor(textColor));
        }else {
            ColorStateList tvColor = mContext.getResources().getColorStateList(R.color.normal_manager_popu_item_text_bg);
            if(tvColor != null) {
                holder.titleView.setTextColor(tvColor);
            }else {
                holder.titleView.setTextColor(mContext.getResources().getColor(R.color.normal_manager_popu_item_text_bg));
            }
        }

        // Only String items get their text set; a recycled row holding any other type keeps the
        // title it showed before.
        if(getItem(position) instanceof String) {
            holder.titleView.setText(getItem(position)+"");
        }

        // With 4 items, position 3 hides the line and positions 0 to 2 show it; both branches are
        // needed because recycled rows keep their old visibility.
        if(position == getCount()-1) {
            holder.bottomLine.setVisibility(View.GONE);
        }else {
            holder.bottomLine.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    class ViewHolder {
        View bottomLine;
        TextView titleView;
    }

    public int getTextColor() {
        return textColor;
    }

    /**
     * @param textColor 文字颜色的资源 id
     */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }
}
