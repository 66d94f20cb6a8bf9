/*
 * Runs a merchant settle-in form: it loads the current store record for the shop id from the
 * intent, fills every field and image slot, lets the user edit, and submits everything in one
 * request. Three cascading pickers share one AreaPickerView field: store area (three levels), bank
 * area (three levels) and shop category (two levels). Each keeps its own name and id lists,
 * fetches children as items are picked, and nulls the shared field when it closes. Images are
 * picked, compressed, uploaded, and the returned URL is stored in the slot named by chooseImg. The
 * detail-address box queries AMap input tips, and a picked tip sets the coordinates. A background
 * thread and mHandler together drive the SMS countdown label.
 */
package com.quaratra.yopro.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.bumptech.glide.Glide;
import com.quaratra.praise.common_util.AuthorUtils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ObjectUtils;
import com.quaratra.praise.common_util.PicUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.dialog.BankBranchDialog;
import com.quaratra.praise.dialog.CustomCouponDialog;
import com.quaratra.praise.dialog.WithdrawDocDialog;
import com.quaratra.praise.itemDecoration.SpacesItemDecoration;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.MatchUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.utils.StringUtils;
import com.quaratra.praise.view.AddressSelector;
import com.quaratra.praise.view.CityInterface;
import com.quaratra.praise.view.OnItemClickListener;
import com.quaratra.praise.view.SwitchView;
import com.quaratra.praise.widget.CustomProgressDialog;
import com.quaratra.praise.widget.dialog.AreaPickerView;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseActivity;
import com.quaratra.yopro.base.URLBuilder;
import com.quaratra.yopro.base.http.HttpBeanCallback;
import com.quaratra.yopro.base.http.HttpListBeanCallback;
import com.quaratra.yopro.base.http.HttpUtils;
import com.quaratra.yopro.entity.AddressListBeans;
import com.quaratra.yopro.entity.BaseEntity;
import com.quaratra.yopro.entity.BaseListEntity;
import com.quaratra.yopro.entity.BranchBankListBean;
import com.quaratra.yopro.entity.GetCityBean;
import com.quaratra.yopro.entity.MineData;
import com.quaratra.yopro.entity.NormalEntity;
import com.quaratra.yopro.entity.ShopOtherTypeBean;
import com.quaratra.yopro.entity.ShopTypeBean;
import com.quaratra.yopro.entity.SystemConfigBean;
import com.quaratra.yopro.ui.adapter.BankBranchListAdapter;
import com.quaratra.yopro.ui.adapter.CouponDialogListAdapter;
import com.quaratra.yopro.utils.IntentUtils;
import com.quaratra.yopro.utils.Utils;
import com.quaratra.yopro.utils.luban.Luban;
import com.quaratra.yopro.utils.luban.OnCompressListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.http.okhttp.OkHttpUtils;

import io.valuesfeng.picker.Picker;
import io.valuesfeng.picker.engine.GlideEngine;
import io.valuesfeng.picker.utils.PicturePickerUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Implements the AMap input-tips listener so that the asynchronous query started in getAMapPioKey
 * reports back to onGetInputtips on this activity.
 */
public class StoreSettleInActivity extends BaseActivity implements Inputtips.InputtipsListener {
    private static final String TAG = "StoreSettleInActivity";
    TextView minePersonalPwdBtn;
    TextView tvShopType;
    SwitchView switchBtn;
    CheckBox checkBox;
    TextView tvSend;
    EditText etMyinfoIdNum;
    TextView tvCity;
    AutoCompleteTextView tvCityDetail;
    TextView tvBankOther;
    TextView tvBankCityOther;
    TextView tvBankBranch;
    EditText evBranchbank;
    EditText evBankCardNum;
    TextView tvPolicy;
    TextView tvStoreState;
    TextView tvTitle;
    RoundedImageView showImg1;
    RoundedImageView showImg2;
    RoundedImageView showImg3;
    RoundedImageView showImg4;
    RoundedImageView showImg5;
    RoundedImageView showImg6;
    RoundedImageView showImg7;
    RoundedImageView showImg8;
    EditText tvStoreName;
    EditText tvStoreTel;
    EditText tvStorePhone;
    /**
     * Names of the province, city and county picked in showAddDialog, held in tab order; cleared
     * once all three are picked or the picker is closed.
     */
    private ArrayList<String> cityList;
    /**
     * Store id read from the launching intent; it keys both the store-info load and the submit
     * request.
     */
    private String shopId;
    /**
     * Parsed from the second "key=value" pair of the intent's resultString and passed unchanged to
     * the submit request; stays null when resultString has no "&".
     */
    private String id;
    private String type;
    /**
     * One picker dialog shared by the category, store-area and bank-area pickers. Each flow sets
     * it to null on close, so the next flow builds a new dialog with fresh listeners and does not
     * reuse old ones.
     */
    private AreaPickerView areaPickerView;
    /**
     * Comma-joined ids of the store's three area levels, e.g. "p,c,d", set by showAddDialog or
     * taken from the loaded store.
     */
    private String cityIds;
    /**
     * The three area names joined with no separator. It is set only by showAddDialog and is used
     * as the prefix of every input-tips keyword.
     */
    private String detailAdd;
    /**
     * "0" means open (营业中) and "1" means resting (休息中). It follows the switch and is sent as-is on
     * submit.
     */
    private String businessState = "0";
    /**
     * Message code used by the countdown thread's ticks; mHandler ignores every other code.
     */
    final int TAG_SMS = 17;
    /**
     * Seconds left on the SMS countdown. It is reset to 60 when a request starts and goes down by
     * one per handler tick.
     */
    private int countTime = 60;
    private SMSThread mThread;
    /**
     * Latitude and longitude start at 0.0. They are set by a tip click or by the loaded store, and
     * sent as strings via String.valueOf, so an unset pair goes out as "0.0".
     */
    private double latitude;
    private double longitude;
    /**
     * Upload slot 1–8 chosen by the last image click. It is read only when the upload response
     * arrives, so it links each picker result to the right field and preview.
     */
    private int chooseImg = 0;
    private String idCardNoUpperUrl;
    private String idCardNoLowerUrl;
    private String bankFrontUrl;
    private String bankOtherUrl;
    /**
     * Bank-area names indexed by picker tab; cleared when the three-level pick completes.
     */
    private ArrayList dressByparentListId;//存放所选省市区名称
    /**
     * Bank-area ids parallel to the names list; cleared when showBankLocation opens or its close
     * button is pressed.
     */
    private ArrayList uninonAddList;
    /**
     * Starts as the id of the latest bank-area pick. Once all three levels are picked it becomes
     * the comma-joined id string, e.g. "a,b,c".
     */
    private String unionPayAddressIds;
    private String unionPayAddressNames;
    /**
     * Names of the two picked category levels, used only to build the "first,second" label.
     */
    private ArrayList classifyIdList;
    private String classifyId;
    private String storeAddress;
    /**
     * Id of the second (city) level of the bank area; sent with the branch-bank search so results
     * are limited to that city.
     */
    private String unionPayCity;
    private String idCardNoSelfieUrl;
    private String doorwayUrl;
    private String goodsUrl;
    private String indoorUrl;


    @Override
    protected int getContentView() {
        // Layout inflated by BaseActivity; the view fields above are bound to views in it.
        return R.layout.activity_store_settle_in;
    }

    @Override
    protected void initView() {
        // Sets up the title bar. The countdown thread is only created here; it starts on the first
        // SMS request's onBefore.
        tvTitle.setText("商家入驻");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
        mThread = new SMSThread();
        if (!mThread.isInterrupted()) {
            isSend = false;
        }


    }

    /**
     * Countdown ticker. While isSend is true it sleeps one second and then posts a TAG_SMS
     * message. While isSend is false it only rechecks the flags. It ends when interrupted, which
     * onDestroy does.
     */
    private class SMSThread extends Thread {
        @Override
        public void run() {
            while (!currentThread().isInterrupted()) {
                if (isSend) {
                    try {
                        Thread.sleep(1000);  //休眠1秒
                    } catch (InterruptedException e) {
                        // An interrupt ends the thread.
                        Thread.currentThread().interrupt();
                        return;
                    }
                    // Posting through mHandler moves the label update to the main thread, because
                    // the handler was created with the activity.
                    Message msg = mHandler.obtainMessage();
                    msg.what = TAG_SMS;
                    msg.sendToTarget();
                }
            }
        }
    }

    /**
     * Each tick shows the seconds left and then decrements. Starting from 60, the first tick shows
     * "60秒", the sixtieth shows "1秒" and leaves 0, and the 61st resets the label and clears
     * isSend, which stops further ticks.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == TAG_SMS) {
                // A failed send sets isNetError, so the next tick restores the button text and
                // clears isSend instead of counting down.
                if (isNetError) {
                    isSend = false;
                    tvSend.setText("获取验证码");
                    return;
                } else {
                    if (countTime == 60) {
                        tvSend.setText(countTime + "秒");
                        countTime--;
                    } else if (countTime < 60 & countTime > 0) {
                        tvSend.setText(countTime + "秒");
                        countTime--;
                    } else if (countTime == 0) {
                        isSend = false;
                        tvSend.setText("获取验证码");
                        return;
                    }
                }
            }
        }
    };

    @Override
    protected void initData() {
        // All selection lists are created before any request or picker can use them, because the
        // callbacks below add to them.
        dressByparentListId = new ArrayList<>();
        uninonAddList = new ArrayList<>();
        classifyIdList = new ArrayList();
        cityList = new ArrayList<>();
        cityListId = new ArrayList<>();
        Intent intent = getIntent();
        shopId = intent.getStringExtra("shopId");
        String resultString = intent.getStringExtra("resultString");
        Log.i(TAG, "initData: " + resultString);
        // resultString is read as "k1=v1&k2=v2": for "a=1&b=2", type becomes "1" and id becomes
        // "2". Only the first two pairs are read, and each must contain "=".
        if (resultString != null && resultString.contains("&")) {
            String[] strings = resultString.split("&");
            String substring0 = strings[0];
            String substring1 = strings[1];
            type = substring0.split("=")[1];
            id = substring1.split("=")[1];
            Log.i(TAG, "initData: " + type + " id: " + id);
        }
        //获取店铺当前信息
        anewGetCurrentStoreInfo();

        // Each edit of the detail field sends a tips query for the area names plus the typed text.
        // No query is sent while detailAdd is null, which includes text filled from the loaded
        // store before an area is picked.
        tvCityDetail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String text = s.toString().trim();
                if (!IsEmptyOrNullString(text) && detailAdd != null)
                    getAMapPioKey(detailAdd + text);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Picking a suggestion updates only the coordinates; the field text is filled by the
        // view's own autocomplete.
        tvCityDetail.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Coordinates are taken from the tip whose name matches the clicked suggestion. A
                // tip with no point would throw here.
                int tipIndex = position;
                Object clicked = parent.getItemAtPosition(position);
                // Falls back to the clicked position when no tip name matches, which works because
                // onGetInputtips builds the adapter in tipLists order.
                for (int k = 0; k < tipLists.size(); k++) {
                    if (tipLists.get(k).getName().equals(clicked)) {
                        tipIndex = k;
                        break;
                    }
                }
                latitude = tipLists.get(tipIndex).getPoint().getLatitude();
                longitude = tipLists.get(tipIndex).getPoint().getLongitude();
                Log.i(TAG, "onItemClick: " + latitude + " longitude : " + longitude);

            }
        });
    }


    /**
     * 获取高德地图的输入提示
     *
     * @param name
     */
    private void getAMapPioKey(String name) {
        // The keyword is the area prefix plus typed text, and the city argument is the current
        // area label. The result comes back in onGetInputtips.
        InputtipsQuery inputQuery = new InputtipsQuery(name, tvCity.getText().toString());
        Inputtips inputTips = new Inputtips(this, inputQuery);
        inputTips.setInputtipsListener(this);
        inputTips.requestInputtipsAsyn();


    }

    /**
     * Latest tips from onGetInputtips, read by the suggestion click handler.
     */
    private List<Tip> tipLists = new ArrayList<>();

    /**
     * Whitespace-only text also counts as empty: "  " returns true, and so does null.
     */
    public static boolean IsEmptyOrNullString(String str) {
        return (str == null) || (str.trim().length() == 0);
    }

    /**
     * Sends each clicked view id to its action. The ids for the eight image slots only set
     * chooseImg before opening the picker.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_ll_white_iv://返回
                onBackPressed();
                break;
            case R.id.et_myinfo_id_num:
                break;
            case R.id.et_myinfo_id_num_:
                showShopType();
                break;
            // An opened switch maps to "0"/营业中 and a closed one to "1"/休息中, so businessState and
            // the label change together.
            case R.id.settlement_cart_switch_btn://营业状态
                if (switchBtn.isOpened()) {
                    businessState = "0";
                    tvStoreState.setText("营业中");
                } else {
                    businessState = "1";
                    tvStoreState.setText("休息中");
                }
                break;
            case R.id.tv_city_:
                showAddDialog();
                break;
            // Checks run in screen order, and each failed check shows one toast and returns, so
            // only the first missing item is reported. The bank city and bank name are compared
            // with the "请选择" placeholder rather than with an empty string.
            case R.id.mine_personal_pwd_btn://保存

                if (classifyId == null) {
                    showToast("请选择店铺分类");

                    return;
                }
                if (TextUtils.isEmpty(etMyinfoIdNum.getText()) || etMyinfoIdNum.getText().toString().equals("")) {
                    showToast("请输入店铺名称");
                    return;
                }
                if (TextUtils.isEmpty(tvStorePhone.getText()) || tvStorePhone.getText().toString().equals("")) {
                    showToast("请输入店铺电话");
                    return;
                }
                if (TextUtils.isEmpty(tvCity.getText()) || tvCity.getText().toString().equals("")) {
                    showToast("请选择省市县");
                    return;
                }
                if (TextUtils.isEmpty(tvCityDetail.getText()) || tvCityDetail.getText().toString().equals("")) {
                    showToast("请输入详细地址");
                    return;
                }
                if (TextUtils.isEmpty(tvStoreName.getText()) || tvStoreName.getText().toString().equals("")) {
                    showToast("请输入负责人姓名");
                    return;
                }
                if (TextUtils.isEmpty(tvStoreTel.getText()) || tvStoreTel.getText().toString().equals("")) {
                    showToast("请输入负责人联系方式");
                    return;
                }
                if (TextUtils.isEmpty(tvBankCityOther.getText()) || tvBankCityOther.getText().toString().equals("请选择")) {
                    showToast("请选择开户行所在城市");
                    return;
                }
                if (TextUtils.isEmpty(tvBankOther.getText()) || tvBankOther.getText().toString().equals("请选择")) {
                    showToast("请选择开户行");
                    return;
                }
                if (TextUtils.isEmpty(evBranchbank.getText()) || evBranchbank.getText().toString().equals("")) {
                    showToast("请输入开户行支行");
                    return;
                } else {
                    // The typed branch text replaces any name picked in the branch dialog, so the
                    // submitted branch name is whatever is in this box.
                    checkCurrentBranchBank = evBranchbank.getText().toString();
                }
                // Both values are set only after a full three-level bank-area pick or by the
                // loaded store.
                if (unionPayAddressNames == null || unionPayAddressIds == null) {
                    showToast("请选择开户行所在地区");
                    return;
                }
                if (TextUtils.isEmpty(evBankCardNum.getText()) || evBankCardNum.getText().toString().equals("")) {
                    showToast("请输入银行卡号");
                    return;
                }
                // The eight image URLs are checked in slot order; all come from uploads or from
                // the loaded store.
                if (idCardNoUpperUrl == null || idCardNoUpperUrl.equals("")) {
                    showToast("请选择身份证国徽面");
                    return;
                }
                if (idCardNoLowerUrl == null || idCardNoLowerUrl.equals("")) {
                    showToast("请选择身份证人像");
                    return;
                }
                if (bankFrontUrl == null || bankFrontUrl.equals("")) {
                    showToast("请选择银行卡正面");
                    return;
                }
                if (bankOtherUrl == null || bankOtherUrl.equals("")) {
                    showToast("请选择银行卡反面");
                    return;
                }
                if (idCardNoSelfieUrl == null || idCardNoSelfieUrl.equals("")) {
                    showToast("请选择手持身份证自拍照");
                    return;
                }
                if (doorwayUrl == null || doorwayUrl.equals("")) {
                    showToast("请选择门头图");
                    return;
                }
                if (goodsUrl == null || goodsUrl.equals("")) {
                    showToast("请选择商品图");
                    return;
                }
                if (indoorUrl == null || indoorUrl.equals("")) {
                    showToast("请选择室内照");
                    return;
                }

                // Agreement is checked last, after all data checks pass.
                if (!checkBox.isChecked()) {
                    ToastUtils.showToast(this, "请同意并点击查看协议");
                    return;
                }

                // The typed values go in as arguments; the ids, URLs, coordinates and branch data
                // come from fields set earlier.
                doAsyncRealMyInfo(etMyinfoIdNum.getText().toString(), tvStorePhone.getText().toString(), tvCityDetail.getText().toString(), tvStoreName.getText().toString(), tvStoreTel.getText().toString(), evBankCardNum.getText().toString(), tvBankOther.getText().toString());
                break;
            case R.id.judge_offer1_rl1:
                // chooseImg must be set before the picker opens, because the upload callback reads
                // it to decide which field and preview get the URL. Without the permissions only a
                // toast is shown.
                chooseImg = 1;
                AuthorUtils authorUtils1 = new AuthorUtils(this);
                if (authorUtils1.checkPermissions(needPermissions)) {
                    doUpdateAvatar();
                } else {
                    ToastUtils.showToast(this, "请开启您的权限");
                }
                break;
            case R.id.judge_offer2_rl2:
                chooseImg = 2;
                AuthorUtils authorUtils2 = new AuthorUtils(this);
                if (authorUtils2.checkPermissions(needPermissions)) {
                    doUpdateAvatar();
                } else {
                    ToastUtils.showToast(this, "请开启您的权限");
                }
                break;
            case R.id.judge_offer3_rl3:
                chooseImg = 3;
                AuthorUtils authorUtils3 = new AuthorUtils(this);
                if (authorUtils3.checkPermissions(needPermissions)) {
                    doUpdateAvatar();
                } else {
                    ToastUtils.showToast(this, "请开启您的权限");
                }
                break;
            case R.id.judge_offer4_rl4:
                chooseImg = 4;
                AuthorUtils authorUtils4 = new AuthorUtils(this);
                if (authorUtils4.checkPermissions(needPermissions)) {
                    doUpdateAvatar();
                } else {
                    ToastUtils.showToast(this, "请开启您的权限");
                }
                break;
            case R.id.judge_offer5_rl5:
                chooseImg = 5;
                AuthorUtils authorUtils5 = new AuthorUtils(this);
                if (authorUtils5.checkPermissions(needPermissions)) {
                    doUpdateAvatar();
                } else {
                    ToastUtils.showToast(this, "请开启您的权限");
                }
                break;
            case R.id.judge_offer6_rl6:
                chooseImg = 6;
                AuthorUtils authorUtils6 = new AuthorUtils(this);
                if (authorUtils6.checkPermissions(needPermissions)) {
                    doUpdateAvatar();
                } else {
                    ToastUtils.showToast(this, "请开启您的权限");
                }
                break;
            case R.id.judge_offer7_rl7:
                chooseImg = 7;
                AuthorUtils authorUtils7 = new AuthorUtils(this);
                if (authorUtils7.checkPermissions(needPermissions)) {
                    doUpdateAvatar();
                } else {
                    ToastUtils.showToast(this, "请开启您的权限");
                }
                break;
            case R.id.judge_offer8_rl8:
                chooseImg = 8;
                AuthorUtils authorUtils8 = new AuthorUtils(this);
                if (authorUtils8.checkPermissions(needPermissions)) {
                    doUpdateAvatar();
                } else {
                    ToastUtils.showToast(this, "请开启您的权限");
                }
                break;
            // Each click fetches the bank-name list again before the dialog opens.
            case R.id.tv_bank_other:
                //开户行

                getOrderCoupon();

                break;
            case R.id.tv_bank_city_other:
                //开户行所在地区
                showBankLocation();
                break;
            case R.id.tv_bank_branch:
                //开户行支行
                showBankListDialogs();
                break;
            case R.id.tv_policy:
                //协议
                IntentUtils.IntentToCommonWebView(StoreSettleInActivity.this, true, false, R.color.CE8_3C_3C2, true, "/weChatWeb/agreement.html");
                break;
        }
    }

    BankBranchDialog branchDialog;

    /**
     * 选择开户行开户支行
     */
    public void showBankListDialogs() {

        if (branchDialog == null) {
            branchDialog = new BankBranchDialog(this);
            branchDialog.setCustomDialog();
        }
        branchDialog.getTitle().setText("开户行支行");
        if (!branchDialog.isShowing()) branchDialog.show();

        // Cleared before the adapter is made, so the dialog opens empty until the first keystroke
        // returns results.
        branchBankList.clear();
        adapter = new BankBranchListAdapter(this, branchBankList);
        branchDialog.getDialogRy().setAdapter(adapter);
        adapter.setOnItemClickListener(new BankBranchListAdapter.OnItemClickListener() {
            @Override
            public void onItemClicks(View view, int position) {

                // Code and name come from the same row, so the submitted code matches the shown
                // branch.
                checkCurrentBranchBankCode = branchBankList.get(position).code;

                checkCurrentBranchBank = branchBankList.get(position).bankBranchName;
                tvBankBranch.setText(branchBankList.get(position).bankBranchName);
                branchDialog.dismiss();
                // Set to null so the next open builds a new dialog with new listeners.
                branchDialog = null;
            }
        });

        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LogUtils.i("我onTextChange了" + s);
                // Each text change sends its own request, and each response replaces the whole
                // list.
                getAsyncBranchBankList(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };

        branchDialog.getetInput().addTextChangedListener(textWatcher);
        branchDialog.getBtnFinish().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                branchDialog.dismiss();
                branchDialog = null;
            }
        });
    }

    /**
     * Set only by a branch-dialog pick, and cleared to null when a different bank is chosen.
     */
    private String checkCurrentBranchBankCode;
    /**
     * Branch name sent on submit. The dialog, the loaded store or the save button's copy of the
     * typed branch text can set it.
     */
    private String checkCurrentBranchBank = "";

    private TextWatcher textWatcher;

    /**
     * 获取开户行支行
     *
     * @param value
     */
    private void getAsyncBranchBankList(String value) {
        // Searches by bank name, city id and typed text. The body is parsed before the code is
        // checked. On 200 the list is replaced; otherwise it is cleared and the message shown.
        // Both paths refresh the adapter set up by showBankListDialogs.
        HttpUtils.getBranchBankList(tvBankOther.getText().toString(), unionPayCity, value, new HttpListBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String json) {
                Gson gson = new Gson();
                BranchBankListBean bankListBean = gson.fromJson(json, new TypeToken<BranchBankListBean>() {
                }.getType());
                if (code == 200) {
                    Log.i(TAG, "getAsyncBranchBankList onSuccess: " + json);
                    branchBankList.clear();
                    branchBankList.addAll(bankListBean.branchBankList);
                } else {
                    branchBankList.clear();
                    showToast(msg);
                }
                adapter.notifyDataSetChanged();

            }
        });
    }


    private BankBranchListAdapter adapter;
    List<BranchBankListBean.BranchBankList> branchBankList = new ArrayList<>();

    /**
     * Request code checked in onRequestPermissionsResult; results with other codes are ignored.
     */
    private static final int PERMISSON_REQUESTCODE = 0;

    /**
     * Camera and storage access, checked before the picker opens.
     */
    protected String[] needPermissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    private boolean isNeedCheck = true;

    /**
     * Opens the picker for one image with the camera allowed. The result arrives in
     * onActivityResult with request code 100.
     */
    private void doUpdateAvatar() {
        Picker.from(this)
                .count(1)
                .enableCamera(true)
                .setEngine(new GlideEngine())
                .forResult(100);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        if (requestCode == PERMISSON_REQUESTCODE) {
            // The picker opens only when all requested permissions were granted.
            if (!AuthorUtils.verifyPermissions(grantResults)) {
                isNeedCheck = false;
            } else {
                isNeedCheck = true;
            }
            if (isNeedCheck) {
                doUpdateAvatar();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only code 100 with RESULT_OK is handled. The first returned Uri is turned into a file
        // path and passed to showImg for compression and upload.
        if (requestCode == 100) {
            LogUtils.i("我在ActivityResult中");
            if (resultCode == RESULT_OK) {
                LogUtils.i("我在resultOk中");

                LogUtils.i(data.getExtras().toString());

                List<Uri> paths = PicturePickerUtils.obtainResult(data);
                LogUtils.i(paths.get(0).getPath());
                LogUtils.i("" + paths.get(0));
                if (requestCode == 100) {
                    String url = PicUtils.getPicPath(this, paths.get(0));
                    LogUtils.i(url);
                    showImg(url);

                }
            }
        }
    }

    /**
     * Compresses the picked file at gear 3 and uploads the result. The upload happens only when a
     * user id is present; a compression error shows a toast and uploads nothing.
     */
    private void showImg(String path) {
        //压缩后上传图片
        Luban.get(this)

                .load(new File(path))
                .putGear(3)
                .setCompressListener(new OnCompressListener() {

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        LogUtils.i("path的值" + path);
                        LogUtils.i("file的路径" + file.getAbsolutePath());
                        if (!TextUtils.isEmpty(mUtils.getUid())) {
                            //上传图片
                            doPostImage(file);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.i("我鲁班onError了" + e);

                        ToastUtils.showToast(StoreSettleInActivity.this, "图片已损坏,请重新选取");
                    }
                }).launch();

    }

    /**
     * Uploads one file. Progress callbacks show a single loading dialog. On a 200 response the
     * returned image URL is stored through setChooeseImg; other codes show the message. Both
     * success and error close the dialog.
     */
    private void doPostImage(File file2) {
        HttpUtils.doPostImage(file2, new HttpBeanCallback() {
            @Override
            public void inProgress(float progress) {
                super.inProgress(progress);
                // Progress can arrive many times, so the dialog is created only once. show() is
                // skipped while the activity is finishing.
                if (loadingDialog == null) {
                    //加载中...样式的Dialog
                    loadingDialog = new CustomProgressDialog(StoreSettleInActivity.this);
                    if (!StoreSettleInActivity.this.isFinishing()) {
                        loadingDialog.show();
                    }
                } else {
                    if (!StoreSettleInActivity.this.isFinishing()) {
                        loadingDialog.show();
                    }
                }
            }

            @Override
            public void onSuccess(int code, String msg, String json) {
                Log.i(TAG, "onSuccess: " + json);
                Gson gson = new Gson();
                BaseEntity<MineData> responseBean = gson.fromJson(json, new TypeToken<BaseEntity<MineData>>() {
                }.getType());
                if (code == 200) {
                    // The URL goes to the slot chosen when the upload started, so a later click on
                    // another slot before the response arrives changes where it lands.
                    setChooeseImg(responseBean.getData().imgs);
                } else {
                    ToastUtils.showToast(StoreSettleInActivity.this, msg);
                }

                dismissDialog2();

            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                LogUtils.i("网络请求失败" + e);
                dismissDialog2();
                // A cancelled call shows no toast; any other failure shows the network message.
                if (call.isCanceled()) {
                    call.cancel();
                } else {
                    ToastUtils.showToast(StoreSettleInActivity.this, "网络故障,请稍后再试");
                }
            }
        });
    }


    /**
     * @param path 上传成功后返回的图片地址
     */
    private void setChooeseImg(String path) {
        // Slot 1 is the ID emblem side, 2 the portrait side, 3 and 4 the bank card front and back,
        // 5 the selfie with ID, 6 the storefront, 7 goods and 8 indoor. Each case stores the URL
        // and shows it. Any other value is ignored.
        switch (chooseImg) {
            case 1:
                idCardNoUpperUrl = path;
                setImgView(path, showImg1);
                break;
            case 2:
                idCardNoLowerUrl = path;
                setImgView(path, showImg2);
                break;
            case 3:
                bankFrontUrl = path;
                setImgView(path, showImg3);
                break;
            case 4:
                bankOtherUrl = path;
                setImgView(path, showImg4);
                break;
            case 5:
                idCardNoSelfieUrl = path;
                setImgView(path, showImg5);
                break;
            case 6:
                doorwayUrl = path;
                setImgView(path, showImg6);
                break;
            case 7:
                goodsUrl = path;
                setImgView(path, showImg7);
                break;
            case 8:
                indoorUrl = path;
                setImgView(path, showImg8);
                break;
        }


    }

    private void setImgView(String path, ImageView showImg) {
        // Loads the image as a center-cropped bitmap into the preview.
        Glide.with(this).load(path).asBitmap().centerCrop().into(showImg);
    }

    /**
     * 关闭之前的Dialog
     */
    private void dismissDialog2() {
        // Set to null after dismissing so the next upload's first progress callback creates a new
        // dialog.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    CustomProgressDialog loadingDialog;

    /**
     * Fetches the store record for shopId. On 200, a non-null lilyShop fills the form; other codes
     * show the message. The null check declares IllegalAccessException, which is only logged.
     */
    private void anewGetCurrentStoreInfo() {
        HttpUtils.doAsyncGetStoreType(shopId, new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String json) {
                Gson gson = new Gson();
                BaseEntity<ShopTypeBean> responseBean = gson.fromJson(json, new TypeToken<BaseEntity<ShopTypeBean>>() {
                }.getType());
                if (code == 200) {
                    Log.i(TAG, "onSuccess:222222 " + responseBean.getData().lilyShop);

                    try {
                        if (ObjectUtils.isNotNullObject(responseBean.getData().lilyShop)) {
                            setCurrentData(responseBean.getData().lilyShop);
                        } else {
                            Log.i(TAG, "onSuccess:33333 ");
                        }

                    } catch (IllegalAccessException e) {
                        Log.i(TAG, "onSuccess:44444 " + e.toString());
                        e.printStackTrace();
                    }
                } else {
                    ToastUtils.showToast(StoreSettleInActivity.this, msg);
                }


            }
        });
    }

    /**
     * Calls the same store endpoint as the form load, but uses only its branchBankList, a list of
     * bank names, to fill the bank dialog.
     */
    private void getOrderCoupon() {

        HttpUtils.doAsyncGetStoreType(shopId, new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String json) {
                Log.i(TAG, "onSuccess: " + json);
                Gson gson = new Gson();
                BaseEntity<ShopTypeBean> responseBean = gson.fromJson(json, new TypeToken<BaseEntity<ShopTypeBean>>() {
                }.getType());
                if (code == 200) {
                    showDialogs(responseBean.getData().branchBankList);

                } else {
                    ToastUtils.showToast(StoreSettleInActivity.this, msg);
                }


            }
        });
    }


    CustomCouponDialog refundDialog;

    /**
     * Shows the bank names in a list. Picking one sets the bank label and clears any branch
     * choice, because branches belong to a bank. OK and finish only close the dialog.
     */
    public void showDialogs(List<String> data) {
        if (refundDialog == null) {
            refundDialog = new CustomCouponDialog(this);
            refundDialog.setCustomDialog();
        }
        CouponDialogListAdapter couponDialogListAdapter = new CouponDialogListAdapter(this, data);
        refundDialog.getDialogRy().setAdapter(couponDialogListAdapter);
        couponDialogListAdapter.setOnItemClickListener(new CouponDialogListAdapter.OnItemClickListener() {
            @Override
            public void onItemClicks(View view, int position) {
                tvBankOther.setText(data.get(position));
                tvBankBranch.setHint("请选择开户行支行");
                // The branch label is emptied and its hint restored, so the user is asked to
                // choose a branch again for the new bank.
                tvBankBranch.setText("");
                checkCurrentBranchBankCode = null;
                checkCurrentBranchBank = null;

                refundDialog.dismiss();
                refundDialog = null;

            }
        });
        // The spacing decoration is added only when the list has none, so reopening a kept dialog
        // does not add up spacing.
        SpacesItemDecoration decoration = new SpacesItemDecoration(AuthorUtils.dip2px(this, 0), AuthorUtils.dip2px(this, 7), 0);
        //边距设置
        if (refundDialog.getDialogRy().getItemDecorationCount() == 0) {
            refundDialog.getDialogRy().addItemDecoration(decoration);
        }
        decoration.setCurrentChildPosition(0);
        refundDialog.getTitle().setText("开户行");
        if (!refundDialog.isShowing()) refundDialog.show();
        refundDialog.getTvOK().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                refundDialog.dismiss();
                // Dropping the reference makes the next showDialogs build a new dialog and
                // adapter.
                refundDialog = null;
            }
        });
        refundDialog.getBtnFinish().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refundDialog.dismiss();
                refundDialog = null;
            }
        });


    }

    /**
     * Three-level bank-area picker. It loads level "1" with no parent. Picking at level one loads
     * level "2" under that id, and picking at level two records unionPayCity and loads level "3".
     * A third pick joins names and ids, shows the names and closes the picker.
     */
    public void showBankLocation() {
        // Reset on open, so the earlier full id string no longer counts as a completed pick until
        // all three levels are chosen again.
        unionPayAddressIds = null;
        uninonAddList.clear();
        if (areaPickerView == null) {
            areaPickerView = new AreaPickerView(this, R.style.Dialog);
        }
        areaPickerView.show();
        getGetSelUnionPay(areaPickerView.getAddressSelector(), "1", null);

        areaPickerView.getIvBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                areaPickerView.dismiss();
                uninonAddList.clear();
                dressByparentListId.clear();
                unionPayAddressIds = null;
                areaPickerView = null;
            }
        });

        areaPickerView.getAddressSelector().setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void itemClick(AddressSelector addressSelector, CityInterface city, int tabPosition, int index) {

                Log.i(TAG, "itemClick:1111 " + city.getCityName() + " ======== " + city.getCityId() + " tabPosition :" + tabPosition);
                // Updated on every pick, so until completion it holds only the latest single id.
                unionPayAddressIds = city.getCityId();
                // A pick can arrive after the picker closed and its field was set to null; stop
                // here.
                if (areaPickerView == null) return;

                // Names and ids are inserted at the tab's index, so their order follows the tab
                // order.
                if (dressByparentListId.size() < 3) {
                    dressByparentListId.add(tabPosition, city.getCityName());
                    uninonAddList.add(tabPosition, city.getCityId());
                    if (dressByparentListId.size() == 1) {
                        getGetSelUnionPay(areaPickerView.getAddressSelector(), "2", city.getCityId());
                    } else if (dressByparentListId.size() == 2) {
                        unionPayCity = city.getCityId();
                        getGetSelUnionPay(areaPickerView.getAddressSelector(), "3", city.getCityId());
                    }

                    Log.i(TAG, "itemClick: cityList.size() " + dressByparentListId.size());
                } else if (dressByparentListId.size() == 3) {
                    dressByparentListId.remove(tabPosition);
                    dressByparentListId.add(tabPosition, city.getCityName());
                    uninonAddList.add(tabPosition, city.getCityId());
                    Log.i(TAG, "itemClick:2222 " + uninonAddList.toString());
                    getGetSelUnionPay(areaPickerView.getAddressSelector(), "3", city.getCityId());
                }
                if (dressByparentListId.size() == 3) {
                    // Example: names [A, B, C] print as "[A, B, C]", the brackets are stripped to
                    // "A, B, C", and replacing ", " gives "A,B,C". The ids are joined the same
                    // way.
                    unionPayAddressNames = StringUtils.strip(dressByparentListId.toString(), "[]").replace(", ", ",");
                    unionPayAddressIds = StringUtils.strip(uninonAddList.toString(), "[]").replace(", ", ",");
                    tvBankCityOther.setText(unionPayAddressNames.replace(", ", ","));
                    Log.i(TAG, "itemClick:3333=====  " + unionPayAddressIds + "  ==========  " + unionPayAddressNames);
                    // Only the names are cleared here; the id list is cleared when the picker is
                    // opened again.
                    dressByparentListId.clear();
                    areaPickerView.dismiss();
                    areaPickerView = null;


                }

            }
        });

        if (areaPickerView != null) {
            areaPickerView.getAddressSelector().setOnNoAddressListener(new AddressSelector.OnNoAddressListener() {
                @Override
                public void onNoAddress() {
                    // When the selector reports no entries it loads level "1" again, passing the
                    // current id value as parent.
                    getGetSelUnionPay(areaPickerView.getAddressSelector(), "1", unionPayAddressIds);
                }
            });
            areaPickerView.getAddressSelector().setOnTabSelectedListener(new AddressSelector.OnTabSelectedListener() {
                @Override
                public void onTabSelected(AddressSelector selector, AddressSelector.Tab tab) {

                    // Going back to tab 0 drops every pick. Going back to tab n drops entry n and
                    // loads level n+1 under the id at n-1; for example tab 1 loads level "2" under
                    // the first id.
                    if (tab.getIndex() == 0) {
                        dressByparentListId.clear();
                        uninonAddList.clear();
                    } else {
                        dressByparentListId.remove(tab.getIndex());
                        uninonAddList.remove(tab.getIndex());
                    }


                    Log.i(TAG, "itemClick: " + dressByparentListId.toString() + "  ==========  " + uninonAddList.toString() + " =====  " + tab.getIndex());
                    if (selector != null)
                        getGetSelUnionPay(areaPickerView.getAddressSelector(), String.valueOf(tab.getIndex() + 1), tab.getIndex() == 0 ? null : (String) uninonAddList.get(tab.getIndex() - 1));

                }

                @Override
                public void onTabReselected(AddressSelector selector, AddressSelector.Tab tab) {

                }
            });

        }
    }

    /**
     * Two-level category picker. The first level loads with no parent, and each pick loads the
     * children of the picked id. When a second name is held, that pick's id becomes classifyId and
     * the label shows "first,second".
     */
    private void showShopType() {

        classifyIdList.clear();
        if (areaPickerView == null) {
            areaPickerView = new AreaPickerView(this, R.style.Dialog);
        }
        areaPickerView.show();
        getStoreOtherType(areaPickerView.getAddressSelector(), null);
        areaPickerView.getTitle().setText("分类");


        areaPickerView.getIvBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                classifyIdList.clear();
                areaPickerView.dismiss();
                areaPickerView = null;
            }
        });
        areaPickerView.getAddressSelector().setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void itemClick(AddressSelector addressSelector, CityInterface city, int tabPosition, int index) {

                Log.i(TAG, "itemClick:1111 " + city.getCityName() + " ======== " + city.getCityId() + " tabPosition :" + tabPosition);

                if (areaPickerView == null) return;
                // Children are requested before the name list is updated, so the next level starts
                // loading as soon as an item is tapped.
                getStoreOtherType(areaPickerView.getAddressSelector(), city.getCityId());
                if (classifyIdList.size() < 2) {
                    classifyIdList.add(tabPosition, city.getCityName());
                    Log.i(TAG, "itemClick: cityList.size() " + classifyIdList.size());
                } else if (classifyIdList.size() == 2) {

                    classifyIdList.remove(tabPosition);
                    classifyIdList.add(tabPosition, city.getCityName());
                    getStoreOtherType(areaPickerView.getAddressSelector(), city.getCityId());
                }
                if (classifyIdList.size() == 2) {
                    // Only the second-level id is kept; the first level goes into the label only.
                    classifyId = city.getCityId();
                    String areaName01 = StringUtils.strip(classifyIdList.toString(), "[]");
                    tvShopType.setText(areaName01.replace(", ", ","));
                    Log.i(TAG, "itemClick:3333=====  " + classifyId + "  ==========  " + areaName01.replace(",", ""));
                    classifyIdList.clear();
                    areaPickerView.dismiss();
                    areaPickerView = null;
                }

            }
        });

        if (areaPickerView != null) {
            areaPickerView.getAddressSelector().setOnNoAddressListener(new AddressSelector.OnNoAddressListener() {
                @Override
                public void onNoAddress() {
                    // Clearing classifyId here means the save check asks for a category again
                    // until a new pick completes.
                    classifyId = null;
                    getStoreOtherType(areaPickerView.getAddressSelector(), classifyId);
                }
            });
            areaPickerView.getAddressSelector().setOnTabSelectedListener(new AddressSelector.OnTabSelectedListener() {
                @Override
                public void onTabSelected(AddressSelector selector, AddressSelector.Tab tab) {

                    // Tab 0 clears both names. Any other tab drops its name and the chosen id,
                    // then loads the children of that tab's own id.
                    if (tab.getIndex() == 0) {
                        classifyIdList.clear();

                    } else {
                        classifyIdList.remove(tab.getIndex());
                        classifyId = null;
                    }


                    Log.i(TAG, "itemClick:clear========   =====  " + tab.getIndex());
                    if (selector != null)
                        getStoreOtherType(areaPickerView.getAddressSelector(), tab.getTabId());

                }

                @Override
                public void onTabReselected(AddressSelector selector, AddressSelector.Tab tab) {

                }
            });

        }
    }

    /**
     * Loads category entries under parentId; a null parent gives the top level. The parsed list is
     * handed to the selector as a raw ArrayList. A non-200 code shows the message, and a request
     * error passes null to the selector.
     */
    public void getStoreOtherType(AddressSelector addressSel, String parentId) {

        HttpUtils.doAsyncGetStoreToType(parentId, new HttpListBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String json) {
                Gson gson = new Gson();
                BaseListEntity<ShopOtherTypeBean> otherType = gson.fromJson(json, new TypeToken<BaseListEntity<ShopOtherTypeBean>>() {
                }.getType());
                if (code == 200) {
                    addressSel.setCities((ArrayList) otherType.getData());
                } else {
                    ToastUtils.showToast(StoreSettleInActivity.this, msg);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                addressSel.setCities(null);
            }
        });
    }

    /**
     * Loads bank-area entries for level "1", "2" or "3" under the given parent id, and hands them
     * to the selector the same way as the category list.
     */
    public void getGetSelUnionPay(AddressSelector addressSel, String level, String parent) {

        HttpUtils.doAsyncGetSelUnionPay(level, parent, new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String json) {
                Gson gson = new Gson();
                AddressListBeans addressList = gson.fromJson(json, new TypeToken<AddressListBeans>() {
                }.getType());

                if (code == 200) {
                    addressSel.setCities((ArrayList) addressList.addressList);
                } else {
                    ToastUtils.showToast(StoreSettleInActivity.this, msg);
                }
            }

            @Override
            public void onError() {
                super.onError();
                addressSel.setCities(null);
            }
        });
    }

    /**
     * Fills the form from the stored record so a resubmission sends every value again even if
     * untouched. Ids and URLs go into fields as well as views, because the save checks and submit
     * read the fields.
     */
    private void setCurrentData(ShopTypeBean.LilyShopBean lilyShop) {
        classifyId = lilyShop.classifyId;
        // The two category names are shown separated by a space; only the second-level id is kept
        // in classifyId.
        tvShopType.setText(lilyShop.oneClassifyName + " " + lilyShop.twoClassifyName);
        etMyinfoIdNum.setText(lilyShop.shopName);
        tvStorePhone.setText(lilyShop.shopPhone);
        tvCity.setText(lilyShop.addressNames);
        cityIds = lilyShop.addressIds;
        tvCityDetail.setText(lilyShop.addressDetail);
        // Both coordinates come back as strings; a null or non-numeric value leaves them unset and
        // the remaining fields are still filled.
        try {
            longitude = Double.parseDouble(lilyShop.shopLongitude);
            latitude = Double.parseDouble(lilyShop.shopLatitude);
        } catch (NullPointerException | NumberFormatException e) {
            Log.i(TAG, "setCurrentData: " + e);
        }
        businessState = lilyShop.businessState;
        // "0" opens the switch and shows 营业中; any other value shows 休息中.
        if (lilyShop.businessState.equals("0")) {
            tvStoreState.setText("营业中");
            switchBtn.setOpened(true);
        } else {
            tvStoreState.setText("休息中");
            switchBtn.setOpened(false);
        }

        tvBankOther.setText(lilyShop.bankName);
        // The stored branch name becomes the submit value, but the save button replaces it with
        // the branch box text.
        checkCurrentBranchBank = lilyShop.bankInformation;
        tvBankBranch.setText(lilyShop.bankInformation);
        tvStoreName.setText(lilyShop.legalName);
        tvStoreTel.setText(lilyShop.legalPhone);
        unionPayAddressNames = lilyShop.unionPayAddressNames;
        tvBankCityOther.setText(lilyShop.unionPayAddressNames);
        unionPayAddressIds = lilyShop.unionPayAddressIds;
        storeAddress = lilyShop.addressNames;
        String unionCity = lilyShop.unionPayAddressIds;
        // Takes the second comma part as the city id: for "p,c,d" it is "c". The stored string
        // needs at least two parts.
        unionPayCity = unionCity.split(",")[1];
        evBankCardNum.setText(lilyShop.bankCardNumber);
        idCardNoUpperUrl = lilyShop.idCardNoUpper;
        setImgView(lilyShop.idCardNoUpper, showImg1);

        idCardNoLowerUrl = lilyShop.idCardNoLower;
        setImgView(lilyShop.idCardNoLower, showImg2);

        bankFrontUrl = lilyShop.bankFront;
        setImgView(lilyShop.bankFront, showImg3);

        bankOtherUrl = lilyShop.bankOther;
        setImgView(lilyShop.bankOther, showImg4);


        idCardNoSelfieUrl = lilyShop.idCardNoSelfie;
        setImgView(lilyShop.idCardNoSelfie, showImg5);

        doorwayUrl = lilyShop.doorway;
        setImgView(lilyShop.doorway, showImg6);

        goodsUrl = lilyShop.goods;
        setImgView(lilyShop.goods, showImg7);

        indoorUrl = lilyShop.indoor;
        setImgView(lilyShop.indoor, showImg8);

    }

    /**
     * The detailAdd parameter is the typed detail text, not the joined area names held in the
     * field of the same name. The last three arguments are sent as null. On 200 the message is
     * shown and the activity closes 1.5 seconds later, so the toast can be seen first.
     */
    private void doAsyncRealMyInfo(String shopName, String shopPhone, String detailAdd, String legalName, String legalPhone, String bankCardNumber, String bankName) {
        HttpUtils.doAsyncPutStoreInfo(type, id, shopId, classifyId, shopName, shopPhone, legalName, legalPhone, bankName, checkCurrentBranchBank, checkCurrentBranchBankCode, bankCardNumber, unionPayAddressIds, unionPayAddressNames, detailAdd, cityIds, storeAddress, String.valueOf(longitude), String.valueOf(latitude), doorwayUrl, indoorUrl, goodsUrl, idCardNoUpperUrl, idCardNoLowerUrl, idCardNoSelfieUrl, bankFrontUrl, bankOtherUrl, businessState, null, null, null, new HttpBeanCallback() {

            @Override
            public void onSuccess(int code, String msg, String json) {
                if (code == 200) {
                    ToastUtils.showToast(StoreSettleInActivity.this, msg);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 1500);
                } else {
                    showToast(msg);
                }

            }
        });
    }

    /**
     * Requests the system text with key "SETTLED". The parameters are AES-encrypted with the
     * shared key, and that key is sent RSA-encrypted alongside. A "200" string code opens the
     * notice dialog; other codes show the message.
     */
    private void doAsyncSystemInfo() {


        Map<String, String> parameter = new HashMap<>();
        parameter.put("systemKey", "SETTLED");
        LogUtils.i("提现说明" + " 传输的值" + URLBuilder.format(parameter));
        try {
            OkHttpUtils.post().url("https://www.merchant-api.example/app/genericClass/getSustemInfo").tag(this).addParams("data", AESUtils.encryptData(HttpUtils.AES_KEY, URLBuilder.format(parameter))).addParams("key", RSAUtils.encryptByPublicKey(HttpUtils.AES_KEY)).build().execute(new Utils.MyResultCallback<BaseListEntity<SystemConfigBean>>() {

                @Override
                public void onError(Call call, Exception e) {
                    super.onError(call, e);
                    if (call.isCanceled()) {
                        call.cancel();
                    }
                }

                @Override
                public BaseListEntity<SystemConfigBean> parseNetworkResponse(Response response) throws Exception {
                    String json = response.body().string().trim();
                    LogUtils.i("doAsyncSustemInfo json的值" + json);

                    //解析
                    Gson gson = new Gson();
                    BaseListEntity<SystemConfigBean> responseBean = gson.fromJson(json, new TypeToken<BaseListEntity<SystemConfigBean>>() {
                    }.getType());
                    return responseBean;
                }

                @Override
                public void onResponse(BaseListEntity<SystemConfigBean> response) {
                    // The code is compared as a string, so a null code counts as failure.
                    if (response != null && "200".equals(response.getCode())) {

                        showDialog(response.getData());
                    } else {
                        ToastUtils.showToast(StoreSettleInActivity.this, response.getMsg());


                    }


                }
            });
        } catch (Exception e) {

            e.printStackTrace();
        }

    }

    WithdrawDocDialog withdrawDocDialog;

    /**
     * Shows the first entry's value as the notice text, so the list needs at least one entry. The
     * dialog is created once, and confirming closes both the dialog and the activity.
     */
    private void showDialog(List<SystemConfigBean> response) {

        if (withdrawDocDialog == null) {
            withdrawDocDialog = new WithdrawDocDialog(this);
        }
        if (!withdrawDocDialog.isShowing()) {
            withdrawDocDialog.show();
        }
        withdrawDocDialog.getDesc().setText(response.get(0).getSystemValue());

        // The close icon is hidden, so the confirm button, which also finishes the activity, is
        // the only control shown.
        withdrawDocDialog.getIvClose().setVisibility(View.GONE);
        withdrawDocDialog.getForce().setText("我知道了");
        withdrawDocDialog.getTitle().setText("温馨提示");
        withdrawDocDialog.getForce().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                withdrawDocDialog.dismiss();

                finish();
            }
        });
    }

    /**
     * Rejects badly formed numbers with a toast, and ignores requests while a countdown is running
     * (isSend true), so only one code request is open at a time.
     */
    private void inValidates(String phone) {
        if (!MatchUtils.isValidPhoneNumber(phone)) {
            ToastUtils.showToast(this, "请输入正确的手机号码");
            return;
        }
        if (isSend) {
            return;
        }
        doAsyncSendMS(phone);


    }

    @Override
    public void onGetInputtips(List<Tip> list, int i) {
        // The tip list is replaced on every callback, including failures. The item-click handler
        // looks up the clicked suggestion by name in this list.
        tipLists.clear();
        tipLists.addAll(list);
        // Only the success code fills the suggestions. Any other code is shown as a bare number,
        // while tipLists still holds the list that came back.
        if (i == 1000) {// 正确返回
            List<String> listString = new ArrayList<String>();
            // Names are added in tip order, so adapter positions match tipLists indexes for the
            // click fallback.
            for (int j = 0; j < list.size(); j++) {
                listString.add(list.get(j).getName());
            }

            Log.i(TAG, "onGetInputtips: " + listString.toString());
            // A new adapter is set on each callback, replacing the previous suggestions.
            ArrayAdapter<String> aAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.route_inputs, listString);
            tvCityDetail.setAdapter(aAdapter);
            aAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.showToast(this, String.valueOf(i));
        }
    }

    /**
     * True while the countdown runs. Set in onBefore, and cleared at zero, on error and on a
     * non-200 reply.
     */
    boolean isSend = false;
    /**
     * When true, the next handler tick stops the countdown and restores the button text.
     */
    boolean isNetError = false;

    /**
     * Requests an SMS code for the phone, using the same encrypted data/key parameters as the
     * other direct posts. The countdown starts in onBefore, before the reply arrives, and a
     * failure stops it.
     */
    private void doAsyncSendMS(String phone) {
        //传入手机号
        Map<String, String> parameter = new HashMap<>();
        parameter.put("userPhone", phone);
        LogUtils.i("传输的值" + URLBuilder.format(parameter));
        try {
            OkHttpUtils.post().url("https://www.merchant-api.example/app/genericClass/toTel").tag(this).addParams("data", AESUtils.encryptData(HttpUtils.AES_KEY, URLBuilder.format(parameter))).addParams("key", RSAUtils.encryptByPublicKey(HttpUtils.AES_KEY)).build().execute(new Utils.MyResultCallback<NormalEntity>() {
                @Override
                public void onBefore(Request request) {
                    LogUtils.i("我onBefore了");
                    super.onBefore(request);
                    isSend = true;
                    isNetError = false;
                    countTime = 60;
                    // A Java Thread can be started only once, so it is started only if it is not
                    // already running.
                    if (!mThread.isAlive() && !mThread.isInterrupted()) {
                        mThread.start();
                    }

                }

                @Override
                public void onError(Call call, Exception e) {
                    super.onError(call, e);
                    if (call.isCanceled()) {
                        call.cancel();
                    } else {
                        ToastUtils.showToast(StoreSettleInActivity.this, "网络故障,请稍后再试");
                    }
                    LogUtils.i("我进入onError了" + e);
                    isSend = false;
                    isNetError = true;
                    tvSend.setText("获取验证码");
                }

                @Override
                public NormalEntity parseNetworkResponse(Response response) throws Exception {
                    String json = response.body().string().trim();
                    LogUtils.i("json的值" + json);
                    Gson gson = new Gson();
                    NormalEntity responseBean = gson.fromJson(json, NormalEntity.class);
                    return responseBean;
                }

                @Override
                public void onResponse(NormalEntity response) {
                    LogUtils.i("我onResponse了");
                    // A reply that arrives after the activity began finishing is dropped without a
                    // toast.
                    if (isFinishing()) return;
                    if (response.getCode().equals("200")) {
                        ToastUtils.showToast(StoreSettleInActivity.this, "验证码已发送");
                        isNetError = false;
                    } else {
                        ToastUtils.showToast(StoreSettleInActivity.this, response.getMsg() + "):" + response.getCode());
                        // Marks the error so the next tick ends the countdown; clearing isSend
                        // lets the user ask again.
                        isNetError = true;
                        isSend = false;
                    }

                }
            });
        } catch (Exception e) {

            e.printStackTrace();
        }


    }

    /**
     * Ids parallel to cityList for the store area, joined into cityIds on completion.
     */
    private ArrayList<String> cityListId;

    /**
     * Three-level store-area picker. It loads the top level with no parent, and each pick loads
     * children under the picked id. After the third pick it sets storeAddress and cityIds
     * (comma-joined) and detailAdd and the label (joined with no separator), then closes. For [P,
     * C, D] that gives "P,C,D" and "PCD".
     */
    private void showAddDialog() {
        if (areaPickerView == null) {
            areaPickerView = new AreaPickerView(this, R.style.Dialog);
        }
        areaPickerView.show();
        AsyncGetData(areaPickerView.getAddressSelector(), null, 0);

        areaPickerView.getIvBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                cityList.clear();
                cityListId.clear();
                areaPickerView.dismiss();
                areaPickerView = null;
            }

        });


        areaPickerView.getAddressSelector().setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void itemClick(AddressSelector addressSelector, CityInterface city, int tabPosition, int index) {

                Log.i(TAG, "itemClick: " + city.getCityName() + " ======== " + city.getCityId() + " tabPosition :" + tabPosition);

                if (areaPickerView == null) return;
                // Children are requested before the list changes, so the next tab fills while the
                // name is recorded.
                AsyncGetData(areaPickerView.getAddressSelector(), city.getCityId(), tabPosition);
                if (cityList.size() < 3) {
                    cityList.add(tabPosition, city.getCityName());
                    cityListId.add(tabPosition, city.getCityId());
                    Log.i(TAG, "itemClick: " + String.valueOf(cityList));
                } else if (cityList.size() == 3) {

                    // With three names held, the name at this tab is replaced and its children are
                    // requested again.
                    cityList.remove(tabPosition);
                    cityList.add(tabPosition, city.getCityName());
                    cityListId.add(tabPosition, city.getCityId());
                    Log.i(TAG, "itemClick: " + String.valueOf(cityList));
                    AsyncGetData(areaPickerView.getAddressSelector(), city.getCityId(), tabPosition);
                }
                if (cityList.size() == 3) {
                    String areaName01 = StringUtils.strip(cityList.toString(), "[]");
                    storeAddress = areaName01.replace(", ", ",");
                    cityIds = StringUtils.strip(cityListId.toString(), "[]").replace(", ", ",");
                    detailAdd = StringUtils.strip(cityList.toString(), "[]").replace(", ", "");
                    tvCity.setText(StringUtils.strip(cityList.toString(), "[]").replace(", ", ""));
                    Log.i(TAG, "itemClick: " + cityIds + "  ==========  detailAdd ： " + detailAdd + " ================= storeAddress ： " + storeAddress);

                    // Clearing after completion lets the next open start from an empty selection.
                    cityList.clear();
                    cityListId.clear();
                    areaPickerView.dismiss();
                    areaPickerView = null;


                }

            }
        });

        if (areaPickerView != null) {
            areaPickerView.getAddressSelector().setOnTabSelectedListener(new AddressSelector.OnTabSelectedListener() {
                @Override
                public void onTabSelected(AddressSelector selector, AddressSelector.Tab tab) {

                    // Tab 0 drops all picks. Other tabs drop their own entry and reload the
                    // children of that tab's id.
                    if (tab.getIndex() == 0) {
                        cityList.clear();
                        cityListId.clear();
                    } else {
                        cityList.remove(tab.getIndex());
                        cityListId.remove(tab.getIndex());
                    }


                    Log.i(TAG, "itemClick: " + cityList.toString() + "  ==========  " + cityListId.toString() + " =====  " + tab.getIndex());
                    if (selector != null)
                        AsyncGetData(areaPickerView.getAddressSelector(), tab.getTabId(), tab.getIndex());

                }

                @Override
                public void onTabReselected(AddressSelector selector, AddressSelector.Tab tab) {

                }
            });

        }


    }

    /**
     * Posts the area search, with addressId left out of the parameters when null so the top level
     * is returned. The parsed list goes to the selector, and an error passes null.
     */
    private void AsyncGetData(AddressSelector addressSel, String addressId, int tabPosition) {

        Map<String, String> parameter = new HashMap<>();
        // The parameter map is formatted, encrypted with the shared AES key and sent as "data",
        // with the RSA-encrypted key sent as "key".
        if (addressId != null) parameter.put("addressId", addressId);
        try {
            OkHttpUtils.post().url("https://www.merchant-api.example/app/genericClass/searchArea").addParams("data", AESUtils.encryptData(HttpUtils.AES_KEY, URLBuilder.format(parameter))).addParams("key", RSAUtils.encryptByPublicKey(HttpUtils.AES_KEY)).tag(this).build().execute(new Utils.MyResultCallback<BaseListEntity<GetCityBean>>() {

                @Override
                public BaseListEntity<GetCityBean> parseNetworkResponse(Response response) throws Exception {
                    String json = response.body().string().trim();
                    LogUtils.i("doAsyncGetData -- json的值" + json);

                    //解析
                    Gson gson = new Gson();
                    BaseListEntity<GetCityBean> responseBean = gson.fromJson(json, new TypeToken<BaseListEntity<GetCityBean>>() {
                    }.getType());
                    return responseBean;
                }

                @Override
                public void onResponse(BaseListEntity<GetCityBean> response) {

                    addressSel.setCities((ArrayList) response.getData());


                }

                @Override
                public void onError(Call call, Exception e) {
                    super.onError(call, e);
                    Log.i(TAG, "onError: " + e);
                    addressSel.setCities(null);
                }
            });
        } catch (Exception e) {

            e.printStackTrace();
        }


    }

    /**
     * Interrupting ends the countdown thread: a sleeping thread gets InterruptedException and
     * returns, and an idle one leaves its loop check.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mThread != null) {
            mThread.interrupt();
        }
    }
}
