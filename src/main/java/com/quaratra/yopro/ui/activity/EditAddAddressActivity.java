/*
 * Lets the user enter or change a delivery address and submit it to the server. initData fills the
 * form from an optional UserAddress extra. showAddDialog opens an AreaPickerView whose selector is
 * fed one level of regions at a time by AsyncGetData. Its listeners build parallel name and id
 * lists of up to three levels, which produce the area text and cityIds. On submit, onViewClicked
 * validates the four inputs and calls AsyncPostData, which sends the encrypted form to a save or
 * edit endpoint chosen by the type extra and finishes the activity on success.
 */
package com.quaratra.yopro.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.utils.StringUtils;
import com.quaratra.praise.view.AddressSelector;
import com.quaratra.praise.view.CityInterface;
import com.quaratra.praise.view.OnItemClickListener;
import com.quaratra.praise.view.SwitchView;
import com.quaratra.praise.widget.dialog.AreaPickerView;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseActivity;
import com.quaratra.yopro.base.URLBuilder;
import com.quaratra.yopro.base.http.HttpListBeanCallback;
import com.quaratra.yopro.base.http.HttpUtils;
import com.quaratra.yopro.entity.BaseListEntity;
import com.quaratra.yopro.entity.GetCityBean;
import com.quaratra.yopro.entity.NormalEntity;
import com.quaratra.yopro.entity.UserAddressBean;
import com.quaratra.yopro.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 添加  地址管理【编辑地址】
 * /app/user/saveUserAddress  保存地址
 * /app/user/editUserAddress  编辑地址
 */
public class EditAddAddressActivity extends BaseActivity {

    /**
     * These seven views are assigned by EditAddAddressActivity_ViewBinding from the layout, so
     * they are null until binding has run.
     */
    View viewHead;
    EditText etContactsName;
    EditText etContactsPhone;
    EditText etAdd;
    SwitchView switchBtn;
    TextView tvEditAddCity;
    TextView btnWithdrawPic;

    private AreaPickerView areaPickerView;
    private Intent intent;

    private final String TAG = "EditAddAddressActivity";
    /**
     * Region names picked so far, indexed by selector tab position, holding at most three entries;
     * kept in step with cityListId.
     */
    private ArrayList cityList;     //保存城市 市--区 组合
    /**
     * Region ids matching cityList entry for entry at the same index.
     */
    private ArrayList cityListId;   //保存城市 市--区 组合  ID
    /**
     * Id of the region last clicked, reused by onNoAddress to reload the selector; reset each time
     * the picker opens.
     */
    private String cityId;

    /**
     * Comma-joined region ids sent as addressIds; preloaded from an existing address and rebuilt
     * whenever the picker lists change.
     */
    private String cityIds;         //保存城市id拼接
    private String url;
    /**
     * Any value other than "0" or "1", including null, makes AsyncPostData re-enable the button
     * and return without sending.
     */
    private String type;  // 0 为保存地址 1 为编辑地址
    /**
     * When this extra is non-empty, the result code is set up front, so the caller receives it
     * whether or not a save happens.
     */
    private String state;
    private String userAddressId;

    @Override
    protected void initView() {
        hideTitle();
        setTitleText("编辑地址");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setToolBarColor(this, false);
        setTablayoutColor(getResources().getColor(R.color.white));
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void initData() {
        // When an existing address is passed, the form is prefilled and its id is kept, which
        // AsyncPostData later sends as userAddressId.
        userAddress = getIntent().getParcelableExtra("UserAddress");
        type = getIntent().getStringExtra("type");
        state = getIntent().getStringExtra("state");

        cityList = new ArrayList();
        cityListId = new ArrayList();
        // The same Intent object is the one handed to setResult, and AsyncPostData later adds the
        // submitted values to it just before finish.
        intent = new Intent();
        if(!TextUtils.isEmpty(state)) {
            intent = new Intent();
            setResult(6537, intent);
        }

        if (userAddress != null) {
            etContactsName.setText(userAddress.getUser_name());
            etContactsPhone.setText(userAddress.getUser_phone());
            tvEditAddCity.setText(userAddress.getAddress_area());
            etAdd.setText(userAddress.getAddress_detail());
            // The switch starts on only when the stored default_type is exactly "1".
            switchBtn.setOpened("1".equals(userAddress.getDefault_type()));
            cityIds = userAddress.getAddress_ids();
            userAddressId = userAddress.getUser_address_id();
        }
    }

    /**
     * 选择地区、提交地址
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_edit_add_city:// 请选择市-区-县
                showAddDialog();
                break;
            case R.id.btn_withdraw_pic:// 点击提交
                // Each field is trimmed, and the first empty one shows its own toast and stops the
                // submit, so whitespace-only input counts as empty.
                String etName = etContactsName.getText().toString().trim();
                String etPhone = etContactsPhone.getText().toString().trim();
                String tvCity = tvEditAddCity.getText().toString().trim();
                String etAddress = etAdd.getText().toString().trim();
                if (TextUtils.isEmpty(etName) || etName.equals("")) {
                    ToastUtils.showToast(this, "请填写您的真实姓名");
                    return;
                }
                if (TextUtils.isEmpty(etPhone) || etPhone.equals("")) {
                    ToastUtils.showToast(this, "请填写您的手机号");
                    return;
                }
                if (TextUtils.isEmpty(tvCity) || tvCity.equals("")) {
                    ToastUtils.showToast(this, "请选择地区");
                    return;
                }
                if (TextUtils.isEmpty(etAddress) || etAddress.equals("")) {
                    ToastUtils.showToast(this, "请输入详细地址");
                    return;
                }
                // Stops a double submit while the request runs. The button is enabled again when
                // the save fails, errors out, or returns early because of an unknown type.
                btnWithdrawPic.setEnabled(false);//设置不可点击状态
                AsyncPostData(etName, etPhone, tvCity, etAddress);
                //上传数据
                break;
            default:
                break;
        }
    }

    UserAddressBean userAddress;


    /**
     * +=========================================================================================
     * 操作用户 地址管理
     * +=========================================================================================
     */

    /**
     * 加载 省市区数据
     */
    private void showAddDialog() {

        // Cleared so a leftover id from an earlier picker session is not reused by onNoAddress.
        cityId = null;//重置一下cityId

        // The picker is created lazily and set to null when it closes, so a later call builds a
        // fresh dialog; its listeners are registered again on each call.
        if (areaPickerView == null) {
            areaPickerView = new AreaPickerView(this, R.style.Dialog);
        }

        areaPickerView.show();

        // A null tabId requests the first level of regions.
        AsyncGetData(areaPickerView.getAddressSelector(), null);

        areaPickerView.getIvBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击关闭时候 将记录的集合清空
                cityList.clear();
                cityListId.clear();
                areaPickerView.dismiss();
                areaPickerView = null;
            }
        });

        areaPickerView.getAddressSelector().setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void itemClick(AddressSelector selector, CityInterface city, int tabPosition, int position) {

                //通过城市 获取cityId 每次大多都是3个
                Log.i(TAG, "itemClick: " + city.getCityName() + " ======== " + city.getCityId() + " tabPosition :" + tabPosition + " --- pos : " + position);

                // The list of the next level is requested for the clicked region before the
                // selection lists are updated.
                cityId = city.getCityId();

                if (areaPickerView != null) {
                    AsyncGetData(areaPickerView.getAddressSelector(), city.getCityId());

                    // Names and ids are inserted at the tab position, so picking on tab 0 and then
                    // tab 1 of an empty list gives two entries in that order.
                    if (cityList.size() < 3) {
                        cityList.add(tabPosition, city.getCityName());
                        cityListId.add(tabPosition, city.getCityId());
                        Log.i(TAG, "itemClick: " + String.valueOf(cityList));
                    } else if (cityList.size() == 3) {
                        cityList.remove(tabPosition);
                        cityList.add(tabPosition, city.getCityName());

                        cityListId.add(tabPosition, city.getCityId());

                        Log.i(TAG, "itemClick: " + String.valueOf(cityList));
                        AsyncGetData(areaPickerView.getAddressSelector(), city.getCityId());
                    }

                    // ArrayList.toString gives "[a, b, c]", which is stripped with "[]"; the ids
                    // then have ", " turned into "," for the request. The names have commas
                    // removed for display, so their spaces remain. After this the lists are
                    // cleared and the picker is closed.
                    if (cityList.size() == 3) {
                        String replace = StringUtils.strip(cityList.toString(), "[]");
                        cityIds = StringUtils.strip(cityListId.toString(), "[]").replace(", ", ",");
                        tvEditAddCity.setText(replace.replace(",", "")); //替换符号
                        Log.i(TAG, "itemClick: " + String.valueOf(cityIds) + "  ==========  " + String.valueOf(replace.replace(",", "")));
                        cityList.clear();
                        cityListId.clear();
                        areaPickerView.dismiss();
                        areaPickerView = null;
                    }
                }
            }
        });

        areaPickerView.getAddressSelector().setOnNoAddressListener(new AddressSelector.OnNoAddressListener() {
            @Override
            public void onNoAddress() {
                AsyncGetData(areaPickerView.getAddressSelector(), cityId);
            }
        });
        areaPickerView.getAddressSelector().setOnTabSelectedListener(new AddressSelector.OnTabSelectedListener() {
            @Override
            public void onTabSelected(AddressSelector selector, AddressSelector.Tab tab) {

                // Returning to the first tab discards the whole selection. Any other tab removes
                // only the entry at that index before the list for that tab is reloaded.
                if (tab.getIndex() == 0) {

                    cityList.clear();
                    cityListId.clear();

                } else {

                    cityList.remove(tab.getIndex());
                    cityListId.remove(tab.getIndex());
                }

                // cityIds is rebuilt right away, so a submit after a partial reselection sends the
                // shorter id list.
                cityIds = StringUtils.strip(cityListId.toString(), "[]").replace(", ", ",");

                Log.i(TAG, "itemClick: " + cityList.toString() + "  ==========  " + cityListId.toString() + " =====  " + tab.getIndex());

                if (selector != null) {
                    AsyncGetData(areaPickerView.getAddressSelector(), tab.getTabId());

                }

            }

            @Override
            public void onTabReselected(AddressSelector selector, AddressSelector.Tab tab) {

            }
        });

    }

    /**
     * 销毁dialog
     */
    @Override
    protected void onDestroy() {
        // Dismissing the picker here keeps a dialog from staying attached to a window that has
        // gone.
        super.onDestroy();

        if (areaPickerView != null) {
            areaPickerView.dismiss();
            areaPickerView = null;
        }
    }

    /**
     * 通过选中的子节点tabId查询下一级数据
     *
     * @param addressSelector 当前
     * @param tabId           下一级
     */
    private void AsyncGetData(final AddressSelector addressSelector, String tabId) {
        // 访问获取 区域列表获取网络接口
        HttpUtils.getSearchArea(tabId, new HttpListBeanCallback(){
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onSuccess(int code, String errorMsg, String result) {
                // 获取 区域列表获取返回数据
                BaseListEntity<GetCityBean> basebean = new Gson().fromJson(result, new TypeToken<BaseListEntity<GetCityBean>>() {
                }.getType());

                if (code == 200) {

                    ArrayList<GetCityBean> mGetCityBean = (ArrayList<GetCityBean>) basebean.getData();
                    addressSelector.setCities(mGetCityBean);

                } else {
                    ToastUtils.showToast(EditAddAddressActivity.this, errorMsg);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                // On a network error the selector is given null instead of a list.
                addressSelector.setCities(null);

            }
        });

    }

    /**
     * 保存地址、编辑地址
     * /app/user/saveUserAddress  保存地址
     * /app/user/editUserAddress  编辑地址
     */
    private void AsyncPostData(final String etName, final String etPhone, final String tvCity, final String etAddress) {

        // The plain form is built first, then formatted by URLBuilder and encrypted as a whole
        // into the single data parameter.
        Map<String, String> params = new HashMap<>();
        params.put("userId", mUtils.getUid());
        params.put("userName", etName);
        params.put("userPhone", etPhone);
        //编辑 地址
        if (userAddressId != null && !userAddressId.equals("")) {
            params.put("userAddressId", userAddressId);
        }
        params.put("addressIds", cityIds);
        params.put("addressArea", tvCity);
        params.put("addressDetail", etAddress);

        // The switch state maps to defaultType "1" when on and "0" when off.
        if (switchBtn.isOpened()) {
            params.put("defaultType", "1");
        } else {
            params.put("defaultType", "0");
        }
        if (type != null && type.equals("0")) {
            url = "/app/user/saveUserAddress";
        } else if (type != null && type.equals("1")) {
            url = "/app/user/editUserAddress";
        } else {
            btnWithdrawPic.setEnabled(true);
            return;
        }

        Log.i(TAG, "保存地址 传值 AsyncPostData: " + URLBuilder.format(params));

        try {
            // The data field is the AES-encrypted form under HttpUtils.AES_KEY, and the key field
            // is that same key encrypted with the RSA public key. The request is tagged with this
            // activity.
            OkHttpUtils.post()
                    .url("https://api.shop.example" + url)
                    .addParams("data", AESUtils.encryptData(HttpUtils.AES_KEY, URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(HttpUtils.AES_KEY))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<NormalEntity>() {
                        @Override
                        public NormalEntity parseNetworkResponse(Response response) throws Exception {
                            // The trimmed body is parsed into a NormalEntity, and that object is
                            // what onResponse receives.
                            String string = response.body().string().trim();
                            LogUtils.i("doAsyncGetData -- json的值" + string);
                            NormalEntity baseBean = new Gson().fromJson(string, new TypeToken<NormalEntity>() {
                            }.getType());
                            return baseBean;
                        }

                        @Override
                        public void onResponse(NormalEntity response) {
                            // Success needs a non-null response whose code equals its OK constant;
                            // otherwise the button is enabled again and any server message is
                            // shown.
                            if (response != null && response.getCode().equals(response.OK)) {
                                // The toast is shown at once, and the activity finishes 400 ms
                                // later after copying the submitted values into the result intent.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        //重置地址
                                        if(intent != null) {
                                            intent.putExtra("etName", etName);
                                            intent.putExtra("etPhone", etPhone);
                                            intent.putExtra("tvCity", tvCity);
                                            intent.putExtra("etAddress", etAddress);
                                        }
                                        finish();
                                    }
                                }, 400);

                                ToastUtils.showToast(EditAddAddressActivity.this, "地址保存成功");
                            } else {
                                btnWithdrawPic.setEnabled(true);
                                if (response != null) {
                                    ToastUtils.showToast(EditAddAddressActivity.this, response.getMsg());
                                }
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            Log.i(TAG, "onError: " + e);
                            btnWithdrawPic.setEnabled(true);
                        }
                    });

        } catch (Exception e) {
            // If building the request or encrypting the data throws, the button is enabled again
            // so the user can retry.
            e.printStackTrace();
            btnWithdrawPic.setEnabled(true);
        }

    }
}
