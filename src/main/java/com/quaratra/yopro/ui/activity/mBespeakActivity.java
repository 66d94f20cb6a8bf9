/*
 * Books a doctor's time slot for one goods. initData loads the hospital and goods header and then
 * the doctor's free days. The dates and doctors lists are shared with the two adapters, so each
 * load clears and refills its list in place and notifies. Choosing a date chip reaches
 * loadSchedule through a data observer, and shownDate stops a second load for the day already
 * shown. A tapped slot becomes the only checked slot across all doctors, and submit books it.
 * After a booking the free days are reloaded, which through the observer reloads the schedule too.
 */
package com.quaratra.yopro.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseActivity;
import com.quaratra.yopro.base.URLBuilder;
import com.quaratra.yopro.entity.BaseEntity;
import com.quaratra.yopro.entity.BaseListEntity;
import com.quaratra.yopro.entity.DoctorDateBean;
import com.quaratra.yopro.entity.DoctorsListEntity;
import com.quaratra.yopro.entity.HospSearchListBean;
import com.quaratra.yopro.ui.adapter.DateOrderItemAdapter;
import com.quaratra.yopro.ui.adapter.FlightDoctorListAdapter;
import com.quaratra.yopro.utils.IntentUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 预约 of one goods (project): "goodsId", optional "doctorId" (booked from the doctor's page) and
 * "orderId" (booking a paid order). Shows the hospital and the project, the doctor's free days as
 * chips (the date line shows or hides them) and, for the chosen day, the doctor's time slots; the
 * button books the chosen slot (RESERVE with an order, TEMPRESERVE without) and the schedule is
 * read again, so the slot shows as taken.
 */
public class mBespeakActivity extends BaseActivity {
    TextView tvHospTitle;
    TextView tvBespeakTitle;
    TextView tvHospTitle2;
    RelativeLayout rlBespeakHosp;
    TextView tvTitle2;
    TextView tvProjectTitle2;
    RelativeLayout rlBespeakProject;
    TextView tvChooseDate;
    RecyclerView DateRecyclerview;
    RecyclerView DoctorRecyclerview;

    private String goodsId;
    private String orderId;
    private String doctorId;
    /** The day whose schedule is shown. */
    private String shownDate;
    /**
     * Handed to the adapters at construction; the lists are final and are only cleared and
     * refilled, never reassigned.
     */
    private final List<DoctorDateBean> dates = new ArrayList<>();
    private final List<DoctorsListEntity> doctors = new ArrayList<>();
    private FlightDoctorListAdapter doctorAdapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_bespeak;
    }

    @Override
    protected void initView() {
        setTitleText("预约");
        // Each extra may be absent; a missing one is null and goes into the parameter maps as
        // null.
        goodsId = getIntent().getStringExtra("goodsId");
        orderId = getIntent().getStringExtra("orderId");
        doctorId = getIntent().getStringExtra("doctorId");

        DateRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        DateOrderItemAdapter dateAdapter = new DateOrderItemAdapter(this, dates);
        // A tapped chip marks itself and notifies: then the chosen day's schedule is read.
        dateAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // Every notifyDataSetChanged on the date adapter lands here, including the one
                // loadDates makes. A notify for the day already in shownDate does not load again.
                String chosen = chosenDate();
                if (chosen != null && !chosen.equals(shownDate)) {
                    loadSchedule();
                }
            }
        });
        DateRecyclerview.setAdapter(dateAdapter);

        DoctorRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        doctorAdapter = new FlightDoctorListAdapter(this, doctors);
        doctorAdapter.setOnTimeItemClickListener(new FlightDoctorListAdapter.TimeItemClickListener() {
            @Override
            public void onItemClick(View view, int position, int data) {
                // Unchecking every slot of every doctor first leaves at most one checked slot in
                // the whole list.
                for (DoctorsListEntity d : doctors) {
                    for (DoctorsListEntity.DoctorScheduleMapListBean slot : d.getDoctorScheduleMapList()) {
                        slot.setCheaked(false);
                    }
                }
                // position is the doctor's index, and data is the slot's index within that
                // doctor's schedule list.
                doctors.get(position).getDoctorScheduleMapList().get(data).setCheaked(true);
                doctorAdapter.notifyDataSetChanged();
            }
        });
        DoctorRecyclerview.setAdapter(doctorAdapter);
    }

    @Override
    protected void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("goodsId", goodsId);
        params.put("orderId", orderId);
        params.put("userId", mUtils.getUid());
        // Only the hospital name and the goods name with its price are used; e.g. goods A priced
        // 199 shows "A  ¥199".
        HospDeatilsActivity.post(this, URLBuilder.APPOINTMENT, params, json -> {
            BaseEntity<HospSearchListBean> e = new Gson().fromJson(json, new TypeToken<BaseEntity<HospSearchListBean>>() {
            }.getType());
            if (e.getData() != null) {
                tvHospTitle2.setText(e.getData().getHospital_name());
                tvProjectTitle2.setText(e.getData().getGoods_name() + "  ¥" + e.getData().getGoods_price());
            }
        });
        // Started right away rather than after the header response; the two requests do not depend
        // on each other.
        loadDates();
    }

    private void loadDates() {
        Map<String, String> params = new HashMap<>();
        params.put("goodsId", goodsId);
        params.put("doctorId", doctorId);
        HospDeatilsActivity.post(this, URLBuilder.DOCTORFREE, params, json -> {
            BaseListEntity<DoctorDateBean> e = new Gson().fromJson(json, new TypeToken<BaseListEntity<DoctorDateBean>>() {
            }.getType());
            // The chosen day is read before clearing so a reload keeps that chip selected while
            // the day is still free. If the day is gone, or nothing was chosen, the first day gets
            // selected.
            String keep = chosenDate();
            dates.clear();
            if (e.getData() != null) {
                dates.addAll(e.getData());
            }
            for (DoctorDateBean d : dates) {
                d.setChick(d.getDoctor_free().equals(keep));
            }
            if (chosenDate() == null && !dates.isEmpty()) {
                dates.get(0).setChick(true);
            }
            // Clearing shownDate makes the notify below reach loadSchedule even for the same day,
            // so a reload after booking refreshes the slots.
            shownDate = null;
            DateRecyclerview.getAdapter().notifyDataSetChanged();
            // With no free day there is no chip to select and no schedule load, so the doctor list
            // is emptied here instead.
            if (dates.isEmpty()) {
                tvChooseDate.setText("暂无可预约日期");
                doctors.clear();
                doctorAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * The first checked chip wins; null when none is checked or the list is empty.
     */
    private String chosenDate() {
        for (DoctorDateBean d : dates) {
            if (d.isChick()) {
                return d.getDoctor_free();
            }
        }
        return null;
    }

    private void loadSchedule() {
        final String date = chosenDate();
        // shownDate is set before the request is sent, so another notify for this day while it
        // runs does not start a second load.
        shownDate = date;
        tvChooseDate.setText("预约日期: " + date);
        Map<String, String> params = new HashMap<>();
        params.put("goodsId", goodsId);
        params.put("doctorId", doctorId);
        params.put("appointmentDate", date);
        HospDeatilsActivity.post(this, URLBuilder.SELECTDOCTORSCHEDULEPAGE, params, json -> {
            BaseListEntity<DoctorsListEntity> e = new Gson().fromJson(json, new TypeToken<BaseListEntity<DoctorsListEntity>>() {
            }.getType());
            doctors.clear();
            // A response without data leaves the schedule empty.
            if (e.getData() != null) {
                doctors.addAll(e.getData());
            }
            doctorAdapter.notifyDataSetChanged();
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_choose_date:
                // The date line only shows or hides the chips; it does not change the selection.
                DateRecyclerview.setVisibility(DateRecyclerview.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.btn_withdraw_pic:
                // btn_withdraw_pic is this screen's booking button.
                submit();
                break;
        }
    }

    private void submit() {
        // Without a login the user is sent to log in and nothing is booked.
        if (!mUtils.isLogin()) {
            IntentUtils.IntentToLogin(this);
            return;
        }
        DoctorsListEntity doctor = null;
        DoctorsListEntity.DoctorScheduleMapListBean chosen = null;
        // Finds the checked slot and its doctor; the slot listener keeps at most one checked, and
        // if several were checked the last would win.
        for (DoctorsListEntity d : doctors) {
            for (DoctorsListEntity.DoctorScheduleMapListBean slot : d.getDoctorScheduleMapList()) {
                if (slot.isCheaked()) {
                    doctor = d;
                    chosen = slot;
                }
            }
        }
        if (chosen == null) {
            showToast("请选择预约时段");
            return;
        }
        // Kept for the header after success: the day, the slot time and the doctor name joined by
        // spaces, e.g. "D 09:00-10:00 N".
        final String when = doctor.getAppointmentDate() + " " + chosen.getDoctorDateTypeTime() + " " + doctor.getDoctorName();
        Map<String, String> params = new HashMap<>();
        params.put("userId", mUtils.getUid());
        params.put("goodsId", goodsId);
        params.put("orderId", orderId);
        params.put("doctorId", doctor.getDoctorId());
        params.put("appointmentDate", doctor.getAppointmentDate());
        params.put("doctorDateTypeId", chosen.getDoctorDateTypeId());
        // An empty or null orderId books through TEMPRESERVE; otherwise RESERVE books against that
        // order.
        String path = TextUtils.isEmpty(orderId) ? URLBuilder.TEMPRESERVE : URLBuilder.RESERVE;
        // The lambda is the success path. It updates the header and reloads the free days, and
        // through the date observer the schedule, so the booked slot shows from fresh data.
        HospDeatilsActivity.post(this, path, params, json -> {
            showToast("预约成功");
            tvBespeakTitle.setText("已预约: " + when);
            loadDates();
        });
    }
}
