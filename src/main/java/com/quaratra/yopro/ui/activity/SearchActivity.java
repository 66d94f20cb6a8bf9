/*
 * Runs the search screen: it shows hot keywords loaded from the server and a local search history,
 * and sends a typed or tapped keyword to a result list screen. The history is kept through mUtils
 * as one string in which every entry ends with "#,", oldest first, and is shown newest first.
 * doSaveHistory, delLocalHostory and resetHistory each read or rewrite that string and refresh the
 * history labels. The isDel flag, switched in onViewClicked, decides whether tapping a history
 * label searches for it or deletes it.
 */
package com.quaratra.yopro.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaratra.praise.common_util.KeyBoardUtils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseActivity;
import com.quaratra.yopro.entity.BaseListEntity;
import com.quaratra.yopro.entity.SearchHotData;
import com.quaratra.yopro.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kongzue.stacklabelview.StackLabel;
import com.kongzue.stacklabelview.interfaces.OnLabelClickListener;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

public class SearchActivity extends BaseActivity {

    private static final String TAG = "SearchActivity";
    EditText etContent;//搜索内容
    ImageView ivClean;//清空按钮
    StackLabel hintHots;//热门推荐
    StackLabel hintHistory;//搜索历史
    RelativeLayout rlClean;//清除历史功能按钮
    private String searchTag = "";
    /**
     * True means a history label tap searches; false means the StackLabel is in delete mode and a
     * tap removes that entry.
     */
    private boolean isDel = true;//用于判断搜索历史是否可以进行删除
    private String classifyType;
    private String shopId;
    private String isActivity;

    @Override
    protected int getContentView() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        etContent.setHint(" 请输入搜索内容");
    }

    @Override
    protected void initData() {
        // The hot keywords are requested asynchronously; the labels are filled later, in the
        // callback.
        getSearchHot();
        resetHistory();
       classifyType = getIntent().getStringExtra("classifyType");
        shopId = getIntent().getStringExtra("shopId");
        isActivity = getIntent().getStringExtra("isActivity");
        //内容输入监听
        etContent.addTextChangedListener(new EditChangedListener());
        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts either the keyboard's search action or a hardware Enter key on key-down.
                // The key-down check stops a key press from searching twice, once on down and once
                // on up.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    LogUtils.i("ActionID的值" + actionId);
                    LogUtils.i("IMEACTIONSEARCH的值" + EditorInfo.IME_ACTION_SEARCH);
                    searchTag = etContent.getText().toString();
                    /** 隐藏键盘 */
                    KeyBoardUtils.hintKb(SearchActivity.this);
                    //如果不为空,存入搜索历史
                    if (!searchTag.equals("")) {
                        doSaveHistory();
                    }

                    //做搜索事件
                    intentToResult(searchTag);
                    // Returning true consumes the action, so the keyboard does not also run its
                    // default handling.
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Chooses the result screen by classifyType: "0" opens the product list; any other value opens
     * the store list with "isShow" set to "0". Both receive the same extras, including the search
     * tag.
     */
    private void intentToResult(String searchTag) {
        Intent startIntent;
        if(classifyType.equals("0")){
             startIntent = new Intent(SearchActivity.this, ProductSearchListActivity.class);
        }else{
            startIntent = new Intent(SearchActivity.this, StoreSearchListActivity.class);
            startIntent.putExtra("isShow", "0");
        }

        Log.i(TAG, "intentToResult: " + searchTag);
        startIntent.putExtra("classifyType", classifyType);
        startIntent.putExtra("isActivity", isActivity);
        startIntent.putExtra("shopId", shopId);
        startIntent.putExtra("title", "搜索列表");
        startIntent.putExtra("searchTag", searchTag);
        startIntent.putExtra("titlColor", "yes");
        startActivity(startIntent);
    }

    @Override
    public void initListener() {
        super.initListener();
        hintHistory.setOnLabelClickListener(new OnLabelClickListener(){
            @Override
            public void onClick(int onColor, View v, String label) {
                // When isDel is false, the tap removes the entry from the history; otherwise it
                // searches for that label.
                if (!isDel) {
                    delLocalHostory(label);
                    Log.i(TAG, "onClick: "+label);
                } else {
                    intentToResult(label);
                }
            }
        });
        hintHots.setOnLabelClickListener(new OnLabelClickListener(){
            @Override
            public void onClick(int onColor, View v, String label) {
                intentToResult(label);
            }
        });
    }

    /**
     * Removes every history entry equal to label. For example, a stored "a#,b#,c#," with label "b"
     * collects the list newest first as [c, a], shows it, and saves "a#,c#," by walking that list
     * backwards. If nothing is left, it saves an empty string and hides the clear-history button.
     */
    private void delLocalHostory(String label) {
        ArrayList<String> labels = new ArrayList<String>();
        String result[] = null;
        StringBuilder builder = new StringBuilder();
        LogUtils.i("history的值" + mUtils.getSearchHistory());
        if (!TextUtils.isEmpty(mUtils.getSearchHistory())) {
            // Each entry is followed by "#,", so splitting drops the trailing empty piece:
            // "a#,b#," gives [a, b].
            result = mUtils.getSearchHistory().split("#,");
            if (result != null && result.length > 0) {
                LogUtils.i("result的长度" + result.length);
                // Walking backwards puts the list in newest-first order, which is the same order
                // resetHistory uses for display.
                for (int i = result.length - 1; i >= 0; i--) {
                    if (!result[i].equals(label)) {
                        labels.add(result[i]);
                    }
                }
                if (labels.size() == 0) {
                    mUtils.saveSearchHistory("");
                    rlClean.setVisibility(View.GONE);
                } else {
                    // Walking the newest-first list backwards restores the stored oldest-first
                    // order.
                    for (int i = labels.size() - 1; i >= 0; i--) {
                        builder.append(labels.get(i) + "#,");
                        mUtils.saveSearchHistory(builder.toString());
                    }
                    rlClean.setVisibility(View.VISIBLE);

                }
                hintHistory.setLabels(labels);
            } else {
                rlClean.setVisibility(View.GONE);
            }
        }
    }

    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.search_modify_clean:
                etContent.setText("");
                break;
            case R.id.search_rl_back:
                onBackPressed();
                break;
            case R.id.search_modify_cancel://取消按钮
                onBackPressed();
                break;
            // Each tap switches the StackLabel's delete buttons and flips isDel, which changes
            // what a history label tap does.
            case R.id.search_modify_clean_history:
                if (isDel) {
                    hintHistory.setDeleteButton(isDel);
                    isDel = false;
                } else {
                    hintHistory.setDeleteButton(isDel);
                    isDel = true;
                }
                break;
        }
    }

    /**
     * Shows the clear icon only while the input holds text, and hides it once the text is empty.
     */
    private class EditChangedListener implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            LogUtils.i("我onTextChange了" + charSequence);
            if (!"".equals(charSequence.toString())) {
                ivClean.setVisibility(View.VISIBLE);
            } else {
                ivClean.setVisibility(View.GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    }

    /**
     * Reloads the history labels from storage, newest first. For example, "a#,b#," is shown as [b,
     * a]. The clear-history button is visible only when at least one entry exists.
     */
    private void resetHistory() {
        ArrayList<String> list = new ArrayList<String>();
        String result[] = null;
        LogUtils.i("history的值" + mUtils.getSearchHistory());
        if (!TextUtils.isEmpty(mUtils.getSearchHistory())) {
            result = mUtils.getSearchHistory().split("#,");
        }
        if (result != null && result.length > 0) {
            LogUtils.i("result的长度" + result.length);
            for (int i = result.length - 1; i >= 0; i--) {
                LogUtils.i("result的值" + result[i]);
                    list.add(result[i]);
            }
            LogUtils.i("history的长度" + list.size());
            rlClean.setVisibility(View.VISIBLE);
            hintHistory.setLabels(list);
        } else {
            rlClean.setVisibility(View.GONE);
        }

    }


    //保存搜索历史
    private void doSaveHistory() {
        LogUtils.i("searchTag的值" + searchTag);
        StringBuilder builder = new StringBuilder();
        // If the tag is already stored, its old entry is removed first, so that it appears only
        // once and moves to the newest place.
        if (!TextUtils.isEmpty(mUtils.getSearchHistory())) {
            // A leading "#," is added so that only whole entries equal to the tag are matched and
            // removed; it is stripped again before saving.
            String history = "#," + mUtils.getSearchHistory();
            if (history.contains("#," + searchTag + "#,")) {
                LogUtils.i("我有这条件,删了重新添加");
                // Example with stored "a#,b#," and tag "a": "#,a#,b#," becomes "#,b#,", and
                // dropping the first two characters gives "b#,". Appending the tag then saves
                // "b#,a#,".
                builder.append(history.replace("#," + searchTag + "#,", "#,").substring(2));
            } else {
                builder.append(mUtils.getSearchHistory());
            }
        }
        mUtils.saveSearchHistory(builder.append(searchTag + "#,").toString());
        // Rebuilds the displayed labels so the new entry shows at once.
        resetHistory();
    }

    /**
     * 网络请求获取搜索热点
     */
    private void getSearchHot() {
        OkHttpUtils.post()
                .url("https://shop.example/app/product/searchKeyWord")
                .tag(this)
                .build()
                .execute(new Utils.MyResultCallback<BaseListEntity<SearchHotData>>() {
                    @Override
                    public BaseListEntity<SearchHotData> parseNetworkResponse(Response response) throws Exception {
                        // The body is read once, trimmed, and parsed with Gson into the generic
                        // list type. TypeToken keeps the element type, which plain class literals
                        // would lose.
                        String result = response.body().string().trim();
                        LogUtils.i("json的值" + result);
                        return new Gson().fromJson(result, new TypeToken<BaseListEntity<SearchHotData>>() {
                        }.getType());
                    }

                    @Override
                    public void onResponse(BaseListEntity<SearchHotData> response) {
                        // Any code other than "200" shows the server's message. A null result
                        // shows a fixed message, and the hot labels are left unchanged.
                        if (response == null || !response.getCode().equals("200")) {
                            ToastUtils.showToast(SearchActivity.this,
                                    response == null ? "无法获取热门推荐,请稍后再试" : response.getMsg());
                            return;
                        }

                        // An empty or missing data list leaves the hot labels as they were.
                        if (response.getData() != null && response.getData().size() > 0) {
                            ArrayList<String> labels = new ArrayList<String>();
                            for (int i = 0; i < response.getData().size(); i++) {
                                labels.add(response.getData().get(i).getKeyWord());
                            }
                            hintHots.setLabels(labels);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        // Cancelled requests end silently; only real failures show a toast.
                        if (call.isCanceled()) {
                            call.cancel();
                        } else {
                            ToastUtils.showToast(SearchActivity.this, "无法获取热门推荐,请稍后再试");
                        }
                    }
                });
    }

}
