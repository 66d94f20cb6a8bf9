/*
 * Runs the withdrawal form. The user picks Alipay or a bank card, fills in account, bank, name and
 * amount, and submits. initData sets up the rules list and starts two independent requests. One
 * fills wallet with the balance, the minimum and the rules; the other pre-fills the last used
 * account. submit checks the form with the static refusal against the loaded wallet, then sends
 * it. The submitting flag and the disabled button block a second send until a callback clears
 * them. All three requests go through post, which encrypts the parameters.
 */
package com.quaratra.yopro.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quaratra.praise.common_util.KeyBoardUtils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.EditInputFilter;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.yopro.base.http.HttpUtils;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseActivity;
import com.quaratra.yopro.base.URLBuilder;
import com.quaratra.yopro.entity.BaseEntity;
import com.quaratra.yopro.entity.LaunchCashBean;
import com.quaratra.yopro.entity.myWallEntity;
import com.quaratra.yopro.ui.adapter.TextViewListThreeAdapter;
import com.quaratra.yopro.utils.Utils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Withdrawing the account balance to Alipay or a bank card. The "type" extra says where the user
 * came from: "0" the balance (MyBalanceActivity, the earnings page), "1" the wallet and the
 * free-order vouchers (VipDialogList2Activity, MyBillListActivity); it goes to the backend with
 * the request and names the bill. The screen reads the withdrawable cash, the smallest amount and
 * the rules (/app/user/getUserWallet) and the saved account (/app/user/getUserAccount), and
 * submits with /app/user/saveUsercash. An empty amount, an amount over the balance or under the
 * smallest amount, or a missing account is refused here before anything is sent. The title bar's
 * "提现记录" opens the withdrawal records (LaunchCashListActivity).
 */
public class myWithdraws2Activity extends BaseActivity {
    /**
     * Made once when the class is initialized and shared by every request of every instance. Each
     * request sends its data encrypted with this key and the key itself RSA-encrypted.
     */
    private static final String AES_KEY = HttpUtils.newAesKey();
    /** cashType of a withdrawal: "0" to Alipay, "1" to a bank card. */
    static final String ALIPAY = "0";
    static final String BANK = "1";

    private TextView tvBalance;
    private RadioGroup rgType;
    private EditText etAccount;
    private EditText etBank;
    private EditText etName;
    private EditText etMoney;
    private TextView tvMin;
    private TextView tvSubmit;
    private RecyclerView rvRules;

    /**
     * "0" or "1" from the extra, defaulting to "0"; it is sent with the wallet request and with
     * the withdrawal.
     */
    private String type;
    /**
     * Null until the wallet request succeeds with data; refusal then treats the balance as not
     * loaded yet.
     */
    private myWallEntity wallet;
    private final List<myWallEntity.MoneyExplainsBean> rules = new ArrayList<>();
    private TextViewListThreeAdapter rulesAdapter;
    /**
     * True while a withdrawal request is pending.
     */
    private boolean submitting;

    @Override
    protected int getContentView() {
        return R.layout.activity_my_withdraws;
    }

    @Override
    protected void initView() {
        type = getIntent().getStringExtra("type");
        if (type == null) {
            type = "0";
        }
        // Type "1" titles the screen 收益提现; any other value titles it 余额提现.
        setTitleText("1".equals(type) ? "收益提现" : "余额提现");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
        setNextText("提现记录");
        setNextTextColor(getResources().getColor(R.color.C66_66_66));
        findViewById(R.id.title_rl_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(myWithdraws2Activity.this, LaunchCashListActivity.class));
            }
        });

        tvBalance = findViewById(R.id.tv_withdraw_balance);
        rgType = findViewById(R.id.rg_withdraw_type);
        etAccount = findViewById(R.id.et_withdraw_account);
        etBank = findViewById(R.id.et_withdraw_bank);
        etName = findViewById(R.id.et_withdraw_name);
        etMoney = findViewById(R.id.et_withdraw_money);
        tvMin = findViewById(R.id.tv_withdraw_min);
        tvSubmit = findViewById(R.id.tv_withdraw_submit);
        rvRules = findViewById(R.id.rv_withdraw_rules);

        etMoney.setFilters(new InputFilter[]{new EditInputFilter()});
        rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than the bank button counts as Alipay, the same rule
                // cashType() uses.
                showType(checkedId == R.id.rb_withdraw_bank ? BANK : ALIPAY);
            }
        });
        findViewById(R.id.tv_withdraw_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing before the wallet arrives. Otherwise it copies the balance text
                // unchanged and puts the cursor at its end.
                if (wallet != null && wallet.userCash != null) {
                    etMoney.setText(wallet.userCash);
                    etMoney.setSelection(etMoney.getText().length());
                }
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        // Starts with the Alipay fields; loadAccount may later check the bank button, which runs
        // the listener above.
        showType(ALIPAY);
    }

    @Override
    protected void initData() {
        rvRules.setLayoutManager(new LinearLayoutManager(this));
        rvRules.setNestedScrollingEnabled(false);
        rulesAdapter = new TextViewListThreeAdapter(this, rules);
        rvRules.setAdapter(rulesAdapter);
        loadWallet();
        loadAccount();
    }

    /** The account fields for a withdrawal type: a bank card also needs its bank. */
    private void showType(String cashType) {
        boolean bank = BANK.equals(cashType);
        etAccount.setHint(bank ? "请输入银行卡号" : "请输入支付宝账号");
        etBank.setVisibility(bank ? View.VISIBLE : View.GONE);
    }

    private String cashType() {
        return rgType.getCheckedRadioButtonId() == R.id.rb_withdraw_bank ? BANK : ALIPAY;
    }

    /**
     * Checks the form as the backend would; returns the message that refuses it, or null when it
     * may be sent. balance and min are the wallet's texts (null when not loaded yet).
     */
    static String refusal(String money, String balance, String min, String account, String cashType, String bank) {
        // A blank or whitespace-only amount is refused first.
        if (TextUtils.isEmpty(money) || TextUtils.isEmpty(money.trim())) {
            return "请输入提现金额";
        }
        BigDecimal amount;
        try {
            // Text that is not a decimal number, e.g. 12a, throws here and is refused. BigDecimal
            // keeps the text exact, so 0.1 compares equal to a balance of 0.10.
            amount = new BigDecimal(money.trim());
        } catch (NumberFormatException e) {
            return "请输入正确的提现金额";
        }
        // Zero and negative amounts, e.g. 0.00 or -5, are refused.
        if (amount.signum() <= 0) {
            return "请输入正确的提现金额";
        }
        // The balance is checked before the minimum. With balance 100 and minimum 10, an amount of
        // 150 gets the over-balance message and 5 gets 单笔提现不能少于10元.
        if (balance == null) {
            return "正在获取余额，请稍后再试";
        }
        // A balance text that does not parse counts as zero through number, so any positive amount
        // is then refused here.
        if (amount.compareTo(number(balance)) > 0) {
            return "提现金额不能大于可提现余额";
        }
        // A null minimum skips this check, and a minimum that does not parse counts as zero and
        // lets every positive amount through.
        if (min != null && amount.compareTo(number(min)) < 0) {
            return "单笔提现不能少于" + min + "元";
        }
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(account.trim())) {
            return "请输入提现账号";
        }
        // The bank is required only for bank-card withdrawals.
        if (BANK.equals(cashType) && (TextUtils.isEmpty(bank) || TextUtils.isEmpty(bank.trim()))) {
            return "请输入开户银行";
        }
        return null;
    }

    /**
     * Null or unparsable text gives zero instead of throwing; e.g. "" gives 0.
     */
    private static BigDecimal number(String text) {
        try {
            return new BigDecimal(text.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return BigDecimal.ZERO;
        }
    }

    private void submit() {
        // Taps are ignored while a withdrawal is pending.
        if (submitting) {
            return;
        }
        String money = etMoney.getText().toString();
        // Reads the wallet's current texts; before the wallet loads, the null balance yields the
        // "please wait" message.
        String refused = refusal(money, wallet == null ? null : wallet.userCash, wallet == null ? null : wallet.minMoney,
                etAccount.getText().toString(), cashType(), etBank.getText().toString());
        if (refused != null) {
            ToastUtils.showToast(this, refused);
            return;
        }
        KeyBoardUtils.hideSoftKeyBoard(getWindow());
        Map<String, String> params = new HashMap<>();
        params.put("userId", mUtils.getUid());
        // The amount is sent as typed, only trimmed, not as the parsed BigDecimal.
        params.put("cashMoney", money.trim());
        params.put("cashType", cashType());
        params.put("account", etAccount.getText().toString().trim());
        // bankOpen is sent only for bank cards, even though the bank field may hold pre-filled
        // text while Alipay is chosen.
        if (BANK.equals(cashType())) {
            params.put("bankOpen", etBank.getText().toString().trim());
        }
        // The name is sent even when empty, because refusal does not check it.
        params.put("userName", etName.getText().toString().trim());
        params.put("type", type);
        // Set just before sending; both callbacks below clear it and enable the button again.
        submitting = true;
        tvSubmit.setEnabled(false);
        post(URLBuilder.SAVEUSERCASH, params, new Utils.MyResultCallback<BaseEntity<Object>>() {
            @Override
            public BaseEntity<Object> parseNetworkResponse(Response response) throws Exception {
                return new Gson().fromJson(response.body().string().trim(), new TypeToken<BaseEntity<Object>>() {
                }.getType());
            }

            @Override
            public void onResponse(BaseEntity<Object> response) {
                submitting = false;
                tvSubmit.setEnabled(true);
                // A null parsed body enables the button again without any message.
                if (response == null) {
                    return;
                }
                ToastUtils.showToast(myWithdraws2Activity.this, response.getMsg());
                // The server's message is shown either way. Only code "200" clears the amount and
                // reloads the wallet, so the balance follows the withdrawal.
                if ("200".equals(response.getCode())) {
                    etMoney.setText("");
                    loadWallet();
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                submitting = false;
                tvSubmit.setEnabled(true);
                // A cancelled call gets no toast.
                if (!call.isCanceled()) {
                    ToastUtils.showToast(myWithdraws2Activity.this, "网络故障,请稍后再试");
                }
            }
        });
    }

    private void loadWallet() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", mUtils.getUid());
        params.put("type", type);
        post(URLBuilder.GETUSERWALLET, params, new Utils.MyResultCallback<BaseEntity<myWallEntity>>() {
            @Override
            public BaseEntity<myWallEntity> parseNetworkResponse(Response response) throws Exception {
                return new Gson().fromJson(response.body().string().trim(), new TypeToken<BaseEntity<myWallEntity>>() {
                }.getType());
            }

            @Override
            public void onResponse(BaseEntity<myWallEntity> response) {
                // Only a "200" with data replaces wallet; otherwise the previous wallet, possibly
                // null, stays.
                if (response != null && "200".equals(response.getCode()) && response.getData() != null) {
                    wallet = response.getData();
                    // An empty balance shows 0.00, and refusal also compares it as zero, since
                    // number turns "" into 0.
                    tvBalance.setText(TextUtils.isEmpty(wallet.userCash) ? "0.00" : wallet.userCash);
                    // Without a minimum the label is blank, and refusal skips the minimum check.
                    tvMin.setText(wallet.minMoney == null ? "" : "单笔最少提现" + wallet.minMoney + "元");
                    // The rules are refilled in the same list the adapter was given, then the
                    // adapter is notified.
                    rules.clear();
                    if (wallet.moneyExplains != null) {
                        rules.addAll(wallet.moneyExplains);
                    }
                    rulesAdapter.notifyDataSetChanged();
                } else if (response != null) {
                    ToastUtils.showToast(myWithdraws2Activity.this, response.getMsg());
                }
            }
        });
    }

    /** Fills the form with the account of the user's last withdrawal, when there is one. */
    private void loadAccount() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", mUtils.getUid());
        post(URLBuilder.USERACCOUNT, params, new Utils.MyResultCallback<BaseEntity<LaunchCashBean>>() {
            @Override
            public BaseEntity<LaunchCashBean> parseNetworkResponse(Response response) throws Exception {
                return new Gson().fromJson(response.body().string().trim(), new TypeToken<BaseEntity<LaunchCashBean>>() {
                }.getType());
            }

            @Override
            public void onResponse(BaseEntity<LaunchCashBean> response) {
                // Anything but a "200" with data, or data without an account, leaves the form
                // unchanged.
                LaunchCashBean account = response != null && "200".equals(response.getCode()) ? response.getData() : null;
                if (account == null || TextUtils.isEmpty(account.account)) {
                    return;
                }
                ((RadioButton) findViewById(BANK.equals(account.cashType) ? R.id.rb_withdraw_bank : R.id.rb_withdraw_alipay)).setChecked(true);
                // The radio above is checked first, so the bank field's visibility matches the
                // pre-filled type; a null bank or name becomes empty text.
                etAccount.setText(account.account);
                etBank.setText(account.bankOpen == null ? "" : account.bankOpen);
                etName.setText(account.getUser_name() == null ? "" : account.getUser_name());
            }
        });
    }

    /**
     * Common sender: tags the call with the activity, formats the map with URLBuilder.format,
     * encrypts it with AES_KEY as data and sends AES_KEY RSA-encrypted as key.
     */
    private <T> void post(String path, Map<String, String> params, Utils.MyResultCallback<T> callback) {
        // The parameters contain the account and the name and are not logged.
        LogUtils.i("提现 " + path + " 传输的值");
        try {
            OkHttpUtils.post().url(URLBuilder.getUrl(path)).tag(this)
                    .addParams("data", AESUtils.encryptData(AES_KEY, URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(AES_KEY))
                    .build().execute(callback);
        } catch (Exception e) {
            // If encryption or building the request throws, the exception is only printed and the
            // callback is never called.
            e.printStackTrace();
        }
    }
}
