/*
 * Shows a string one character per row. The row count is the string's length, and each row's text
 * is the character at that position; for example, "A7K" gives three rows reading A, 7 and K.
 */
package com.quaratra.yopro.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaratra.yopro.R;

public class TextViewAdapter extends RecyclerView.Adapter<TextViewAdapter.ViewHoler> {

    private  static  final  String TAG="TextViewAdapter";
    private Context mContext = null;
    /**
     * Must be non-null, since getItemCount calls length() on it.
     */
    private final String invitation_num;

    public TextViewAdapter(Context context, String num) {
        this.mContext = context;
        this.invitation_num = num;
    }

    @Override
    public ViewHoler onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType plays no part.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_text_, parent, false);
        return new ViewHoler(view);
    }

    @Override
    public void onBindViewHolder(ViewHoler holder, int position) {
        Log.i(TAG, "onBindViewHolder: "+invitation_num.charAt(position));
        if (!(String.valueOf(invitation_num.charAt(position))).equals("")) {
            // String.valueOf turns the char into a one-character string for setText.
            holder.textNum.setText(String.valueOf(invitation_num.charAt(position)));
        }
    }

    class ViewHoler extends RecyclerView.ViewHolder {
        @BindView(R.id.text_num)
        TextView textNum;

        public ViewHoler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        return invitation_num.length();
    }
}
