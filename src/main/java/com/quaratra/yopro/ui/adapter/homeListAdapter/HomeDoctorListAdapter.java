package com.quaratra.yopro.ui.adapter.homeListAdapter;

import android.content.Context;

import com.quaratra.yopro.entity.HomeListBean;
import com.quaratra.yopro.ui.adapter.hospDetailsAdapter.HospDoctorListAdapter;

import java.util.List;

/**
 * The doctors of the home list (DoctorListCategoryView): the same rows as a hospital's doctor list,
 * with its onItemClickListener.
 */
public class HomeDoctorListAdapter extends HospDoctorListAdapter {

    /**
     * Rows, binding and clicks all come from HospDoctorListAdapter; the data goes to it as passed.
     */
    public HomeDoctorListAdapter(Context context, List<HomeListBean> data) {
        super(context, data);
    }
}
