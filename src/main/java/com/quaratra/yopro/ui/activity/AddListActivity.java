/*
 * A two-level city picker drives one ListView from shared state: while province is null the rows
 * are provinces, and picking one stores it and loads that province's cities by its addressId.
 * Picking a city puts its name and coordinates into the result and finishes. The header text and
 * the back key both return from cities to provinces. Each load empties the list at once and
 * refills it when the reply comes. A reply is dropped if the level changed after the request was
 * sent.
 */
package com.quaratra.yopro.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseActivity;
import com.quaratra.yopro.base.Variables;
import com.quaratra.yopro.base.http.HttpListBeanCallback;
import com.quaratra.yopro.base.http.HttpUtils;
import com.quaratra.yopro.entity.BaseListEntity;
import com.quaratra.yopro.entity.GetCityBean;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 选择城市：the city picker of the home tabs (HomeFragment, ConverHomeFrag), opened for a result
 * when the user taps the location or when no location fix could be had. It lists the provinces
 * of the area list (/app/genericClass/searchArea), then the cities of the chosen one; a city is
 * handed back as "city" with its "latitude" and "longitude" (result code Variables.ADD_LIST_RESULT_CODE), and the home
 * tab then loads what is near it.
 */
public class AddListActivity extends BaseActivity {

    private TextView tvLevel;
    private TextView tvCurrent;
    private ListView listView;
    private ArrayAdapter<String> listAdapter;
    /**
     * names and areas are parallel lists: names[i] is areas[i].addressName. The adapter shows
     * names, and a click reads areas at the same position, so both lists must always be changed
     * together.
     */
    private final List<String> names = new ArrayList<>();
    private final List<GetCityBean> areas = new ArrayList<>();
    /** The province whose cities are shown, or null while the provinces are shown. */
    private GetCityBean province;

    @Override
    protected int getContentView() {
        return R.layout.activity_add_list;
    }

    @Override
    protected void initView() {
        setTitleText("选择城市");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
        tvLevel = findViewById(R.id.add_list_level);
        tvCurrent = findViewById(R.id.add_list_current);
        listView = findViewById(R.id.add_list_list);
    }

    @Override
    protected void initData() {
        // Shows the saved location text, or the 未定位 text when none is saved.
        String current = mUtils.getLocAddress();
        tvCurrent.setText(TextUtils.isEmpty(current) ? "当前位置：未定位" : "当前位置：" + current);
        listAdapter = new ArrayAdapter<>(this, R.layout.item_add_list_city, R.id.item_add_list_name, names);
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A click can arrive while a load has just emptied areas, so out-of-range
                // positions are ignored.
                if (position < 0 || position >= areas.size()) {
                    return;
                }
                GetCityBean area = areas.get(position);
                // province is set before loadAreas so the header and the reply check both see the
                // new level.
                if (province == null) {
                    province = area;
                    loadAreas(area.addressId);
                } else {
                    returnCity(area);
                }
            }
        });
        // Back to the provinces from a province's cities.
        tvLevel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only acts on the city level; on the province level the tap does nothing.
                if (province != null) {
                    province = null;
                    loadAreas(null);
                }
            }
        });
        loadAreas(null);
    }

    @Override
    public void onBackPressed() {
        if (province != null) {
            province = null;
            loadAreas(null);
        } else {
            super.onBackPressed();
        }
    }

    /** The provinces (parent null) or the cities of one province. */
    private void loadAreas(String parentId) {
        // The header is chosen from province, so callers must update province before calling.
        tvLevel.setText(province == null ? "请选择省份" : "‹ " + province.addressName + "（点此返回省份）");
        // The level is captured here and checked by identity when the reply comes. For example, if
        // the user picks province A and then goes back before A's cities arrive, province is null
        // and the reply for A is dropped.
        final GetCityBean requested = province;
        // The list is emptied right away so old rows can't be picked as if they belonged to the
        // new level.
        areas.clear();
        names.clear();
        listAdapter.notifyDataSetChanged();
        HttpUtils.getSearchArea(parentId, new HttpListBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String body) {
                if (requested != province) {
                    return;
                }
                // On a code other than 200 the server's message is shown and the list stays empty.
                if (code != 200) {
                    ToastUtils.showToast(AddListActivity.this, msg);
                    return;
                }
                BaseListEntity<GetCityBean> list = new Gson().fromJson(body, new TypeToken<BaseListEntity<GetCityBean>>() {
                }.getType());
                areas.clear();
                names.clear();
                // Null data leaves the list empty rather than failing.
                if (list.getData() != null) {
                    for (GetCityBean area : list.getData()) {
                        areas.add(area);
                        names.add(area.addressName);
                    }
                }
                listAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                // A cancelled call ends without a toast.
                if (!call.isCanceled()) {
                    ToastUtils.showToast(AddListActivity.this, "网络故障,请稍后再试");
                }
            }
        });
    }

    private void returnCity(GetCityBean city) {
        Intent data = new Intent();
        data.putExtra("city", city.addressName);
        data.putExtra("latitude", parse(city.latitude));
        data.putExtra("longitude", parse(city.longitude));
        // The result uses Variables.ADD_LIST_RESULT_CODE instead of RESULT_OK, so the home tab has
        // to check for that code.
        setResult(Variables.ADD_LIST_RESULT_CODE, data);
        finish();
    }

    /**
     * Null or unparsable text gives 0. For example, a city without coordinates comes back as
     * latitude 0.0 and longitude 0.0.
     */
    private static double parse(String s) {
        try {
            return s == null ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
