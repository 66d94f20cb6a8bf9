/*
 * Shows one row per doctor, with name, post, appointment date, specialty text, avatar and a nested
 * four-column grid of schedule slots. Each bind builds a fresh FlightDoctorTimeListAdapter and
 * registers this adapter as its click listener. A slot tap therefore comes back to onItemClick
 * here and is passed on to the TimeItemClickListener given to setOnTimeItemClickListener. Tapping
 * the avatar opens the doctor's detail through IntentUtils. All holders share the outer position
 * counter, so the first holder this adapter creates starts expanded and every later one starts
 * collapsed.
 */
package com.quaratra.yopro.ui.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration;
import com.bumptech.glide.Glide;
import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.praise.expansionpanel.ExpansionLayout;
import com.quaratra.praise.expansionpanel.ExpansionLayoutCollection;
import com.quaratra.yopro.R;
import com.quaratra.yopro.entity.DoctorsListEntity;
import com.quaratra.yopro.utils.IntentUtils;

import java.util.ArrayList;
import java.util.List;

public class FlightDoctorListAdapter extends RecyclerView.Adapter<FlightDoctorListAdapter.DateViewHolder> implements FlightDoctorTimeListAdapter.ItemClickListener {

    private static final String TAG = "FlightDoctorListAdapter";

    private CheckInterface checkInterfaces;
    private final ExpansionLayoutCollection expansionsCollection = new ExpansionLayoutCollection();

    private Context mContext = null;
    /**
     * The constructor replaces this empty default with the caller's list, held by reference.
     */
    private List<DoctorsListEntity> dateMapList = new ArrayList<>();
    // Counts created view holders; only the first one starts expanded
    private int position = 0;


    public FlightDoctorListAdapter(Context mContext, List<DoctorsListEntity> dateMapList) {
        this.mContext = mContext;
        this.dateMapList = dateMapList;
        expansionsCollection.openOnlyOne(false);
    }

    public interface FlightItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface TimeItemClickListener {
        void onItemClick(View view, int position, int data);
    }

    /**
     * Receives slot taps relayed from the inner grids. onItemClick calls it without a null check,
     * so it must be set before any slot is tapped.
     */
    TimeItemClickListener mListener;

    public void setOnTimeItemClickListener(TimeItemClickListener listener) {
        this.mListener = listener;
    }

    FlightItemClickListener mItemClickListener;

    /**
     * Called by a FlightDoctorTimeListAdapter for a tap on a slot whose isIsSelected flag is true.
     * position is the doctor row index that inner adapter was built with, and data is the slot
     * index. For example, the slot at index 2 under doctor row 1 arrives as (view, 1, 2).
     */
    @Override
    public void onItemClick(View view, int position, int data) {

        mListener.onItemClick(view, position, data);
    }

    @Override
    public DateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that the RecyclerView adds the row to parent itself.
        DateViewHolder viewHolder = new DateViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.item_filgit_list_doctors, parent, false));
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(final DateViewHolder holder, final int position1) {
        // On an empty list nothing is bound; getItemCount is then 0 as well.
        if (dateMapList.size() > 0) {
            holder.tvDocotrName.setText(dateMapList.get(position1).getDoctorName());
            holder.tvJobTitle.setText(dateMapList.get(position1).getDoctorPost());
            // The date is wrapped as "( date )" and followed by a fixed label.
            holder.tvTimeTitle.setText("( "+dateMapList.get(position1).getAppointmentDate()+" )" + "预约时间");
            holder.tvProject.setText("擅长项目:"+dateMapList.get(position1).getDoctorDescribe());
            Glide.with(mContext).load(dateMapList.get(position1).getDoctorHeadimg())
                    .error(R.mipmap.default_avatar).centerCrop().into(holder.ivMyinfoHeadImg);
            // A recycled holder keeps its item decorations, so the spacing is added only the first
            // time its inner grid is bound. Without this check, each rebind would stack one more
            // spacing decoration.
            if (holder.timeRecyclerVeiew.getItemDecorationCount() == 0) {
                holder.timeRecyclerVeiew.addItemDecoration(new SpacingItemDecoration(mContext.getResources().getDimensionPixelOffset(R.dimen.x10),
                        mContext.getResources().getDimensionPixelOffset(R.dimen.y40)));
            }

            // A new four-column grid manager on every bind: seven slots take two rows, four in the
            // first and three in the second.
            final GridLayoutManager manager = new GridLayoutManager(mContext, 4);//设置布局管理器

            // The row index goes to the inner adapter so that slot taps can report which doctor
            // they belong to.
            FlightDoctorTimeListAdapter flightDoctorTimeListAdapter = new FlightDoctorTimeListAdapter(mContext, dateMapList.get(position1).getDoctorScheduleMapList(), position1);
            holder.timeRecyclerVeiew.setLayoutManager(manager);
            // The listener must be set before setAdapter, because the inner adapter hands its
            // listener to each holder when that holder is created.
            flightDoctorTimeListAdapter.setOnItemClickListener(this);
            holder.timeRecyclerVeiew.setAdapter(flightDoctorTimeListAdapter);


        }


    }

    @Override
    public int getItemCount() {
        return dateMapList.size();
    }

    public interface CheckInterface {
        /**
         * 判断是否选中孩子
         */
        void check(int groupPosition, int childPosition, boolean isChecked);
    }


    /**
     * A non-static inner class, so it can read mContext, dateMapList and the adapter-wide position
     * counter.
     */
    public class DateViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.iv_myinfo_head_img)
        RoundedImageView ivMyinfoHeadImg;
        @BindView(R.id.tv_docotr_name)
        TextView tvDocotrName;
        @BindView(R.id.tv_filght_job_title)
        TextView tvJobTitle;
        @BindView(R.id.tv_doctor_good_project)
        TextView tvProject;
        @BindView(R.id.tv_morning)
        TextView tvTimeTitle;
        @BindView(R.id.tv_quota)
        TextView tvQuota;


        @BindView(R.id.expansionLayout)
        ExpansionLayout expansionLayout;
        @BindView(R.id.rl_morning_state)
        RelativeLayout rlMorningState;
        @BindView(R.id.time_recyclerView)
        RecyclerView timeRecyclerVeiew;

        public DateViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Both the whole row and the avatar get this listener, but onClick acts only on the
            // avatar's id.
            itemView.setOnClickListener(this);
            ivMyinfoHeadImg.setOnClickListener(this);
            Log.i(TAG, "DateViewHolder: "+getItemId());
            // Reads and then bumps the shared counter: the first holder created gets
            // setExpanded(true), and every later one gets false. The counter tracks creations, not
            // data positions, and onBindViewHolder does not touch the expansion state.
            if(position==0){
                expansionLayout.setExpanded(true);
            }else{
                expansionLayout.setExpanded(false);
            }
            position++;

        }

        /**
         * Collapses the panel without animation. Nothing in this adapter calls it.
         */
        public void bind() {
            expansionLayout.collapse(false);
        }

        @Override
        public void onClick(View v) {
            // Taps on the row itself reach this switch too, match no case, and do nothing.
            switch (v.getId()) {
                case R.id.iv_myinfo_head_img:
                    // getPosition gives this holder's adapter position, which selects the doctor
                    // whose id is passed on.
                    IntentUtils.IntentToDoctorDetial(mContext, dateMapList.get(getPosition()).getDoctorId());
                    break;
            }
        }
    }

    public void setCheckListener(CheckInterface checkInterface) {
        this.checkInterfaces = checkInterface;
    }
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }


}
