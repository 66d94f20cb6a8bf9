/*
 * Shows payment amount options from a PayMentEntity plus one trailing custom-amount cell. The
 * entity's news list is shared mutable state: getCount and getView read it on every call, and the
 * click listeners write check flags into it. A tap on an option clears every flag through
 * setIsCheck, checks the tapped entry and calls notifyDataSetChanged, so getView repaints that
 * option as selected with white text. Every tap also shows a toast with the tapped position.
 */
package com.quaratra.yopro.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.yopro.R;
import com.quaratra.yopro.entity.PayMentEntity;

public class PayMentAdapter extends android.widget.BaseAdapter {
    /**
     * The option list is read through getNews(); getCount dereferences it at once, so the entity
     * and its list must be non-null.
     */
    private PayMentEntity mData = null;

    private Context context = null;
    /**
     * 布局加载器
     */
    private final LayoutInflater layoutInflater;

    /**
     * 构造
     *
     * @param context
     */
    public PayMentAdapter(Context context, PayMentEntity data) {
        this.context = context;
        this.mData = data;
        layoutInflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        // One row more than there are options: with 3 options the count is 4, and position 3 is
        // the custom cell.
        return mData.getNews().size()+1;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder viewHolder = null;

        if (view == null) {
            view = layoutInflater.inflate(R.layout.layout_pay_ment_item, null);

            /**
             * 必须设置setTag方法／因为Getview 被回调多次
             */
            viewHolder = new ViewHolder();
            viewHolder.rlAll = view.findViewById(R.id.rl_all_backgroud);
            viewHolder.tvMoneySign = view.findViewById(R.id.tv_money_sign);
            viewHolder.tvPaymoney = view.findViewById(R.id.tv_pay_money);
            viewHolder.tvPayIntegral = view.findViewById(R.id.tv_pay_integral);
            viewHolder.llContent = view.findViewById(R.id.ll_ment_content);
            viewHolder.tvCustom = view.findViewById(R.id.tv_custom_payment);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Only real option positions read from the list; the custom position equals the list size
        // and would be out of range.
        if (position < mData.getNews().size()) {
            if (mData.getNews().get(position).isCheck()) {
                viewHolder.rlAll.setBackgroundResource(R.drawable.shape_corner_c0_stroke1_white_radius55);
                viewHolder.tvMoneySign.setTextColor(context.getResources().getColor(R.color.white));
                viewHolder.tvPayIntegral.setTextColor(context.getResources().getColor(R.color.white));
                viewHolder.tvPaymoney.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                viewHolder.rlAll.setBackgroundResource(R.drawable.shape_corner_e8_stroke0_6_radius_01);
                viewHolder.tvMoneySign.setTextColor(context.getResources().getColor(R.color.C7E_70_EE));
                viewHolder.tvPayIntegral.setTextColor(context.getResources().getColor(R.color.C10_10_10));
                viewHolder.tvPaymoney.setTextColor(context.getResources().getColor(R.color.C7E_70_EE));
            }
            viewHolder.tvPaymoney.setText(mData.getNews().get(position).getTitle());
            viewHolder.tvPayIntegral.setText(mData.getNews().get(position).getContent()+ "积分");
            // A title of exactly 3 characters switches the sign and amount views to weighted
            // widths in the ratio 4 to 7; other titles keep the params those views already have.
            if (mData.getNews().get(position).getTitle().length() == 3) {
                LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT,4);
                viewHolder.tvMoneySign.setLayoutParams(llParams);
                LinearLayout.LayoutParams llParam2 = new LinearLayout.LayoutParams(0,ViewGroup.LayoutParams.WRAP_CONTENT ,7);
                viewHolder.tvPaymoney.setLayoutParams(llParam2);
            }
        }
        // The last position shows only the custom label; the else branch restores the option
        // views, because a recycled custom cell can be reused for an option.
        if (position == mData.getNews().size()) {
            viewHolder.rlAll.setBackgroundResource(R.drawable.shape_corner_e8_stroke0_6_radius_01);
            viewHolder.llContent.setVisibility(View.GONE);
            viewHolder.tvPayIntegral.setVisibility(View.GONE);
            viewHolder.tvCustom.setVisibility(View.VISIBLE);

        } else {
            viewHolder.llContent.setVisibility(View.VISIBLE);
            viewHolder.tvPayIntegral.setVisibility(View.VISIBLE);
            viewHolder.tvCustom.setVisibility(View.GONE);

        }
        // A new listener is set on every bind so that it captures this row's position.
        viewHolder.rlAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the custom cell changes no check state.
                if (position < mData.getNews().size()) {
                    setIsCheck();
                    mData.getNews().get(position).setCheck(true);
                    notifyDataSetChanged();
                }
                ToastUtils.showToast(context, "点击了" + position);
            }
        });
        return view;
    }

    /**
     * Clears the flag on every option, so the setCheck(true) that follows leaves exactly one
     * option checked.
     */
    private void setIsCheck() {
        for (int i = 0; i < mData.getNews().size(); i++) {
            mData.getNews().get(i).setCheck(false);
        }
    }

    class ViewHolder {
        LinearLayout llContent;
        RelativeLayout rlAll;
        TextView tvMoneySign, tvPaymoney, tvPayIntegral, tvCustom;
    }

}
