/*
 * Shows a pull-to-refresh list of title entries for a section chosen by the type and toType
 * extras. initView reads the intent extras and picks the header image and title colors. initData
 * then builds the adapter from those values and starts loading. Each refresh calls
 * doAsyncGetContent, which parses the response into listEntity, hands it to the adapter and ends
 * the refresh state on success or failure. Load-more is turned off, so the whole list arrives in
 * one request.
 */
package com.quaratra.yopro.ui.activity;

import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;
import android.widget.ImageView;

import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseActivity;
import com.quaratra.yopro.base.http.HttpBeanCallback;
import com.quaratra.yopro.base.http.HttpUtils;
import com.quaratra.yopro.entity.BaseEntity;
import com.quaratra.yopro.entity.TitleListEntity;
import com.quaratra.yopro.ui.adapter.ConverGoodsListAdapter;
import com.quaratra.yopro.view.ConverXRecyclerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Call;

/**
 * 类描述: 首页 风采或课堂 更多 二级列表
 */
public class ConverGoodListActivity extends BaseActivity {
    private static final String TAG = "ConverGoodListActivity";

    @BindView(R.id.xrecyclerView)
    ConverXRecyclerView mHeadRecyclerView;
    @BindView(R.id.ll_home_top_tablayout)
    ConstraintLayout llTop;
    @BindView(R.id.iv_top_bg)
    ImageView ivTopBg;
    private ConverGoodsListAdapter converGoodsListAdapter;
    private int position;
    private String type;
    private String toType;
    private String titlColor;
    private BaseEntity<TitleListEntity> listEntity;

    @Override
    protected int getContentView() {
        return R.layout.activity_conver_goods_list;
    }

    @Override
    protected void initView() {
        // The window neither resizes nor pans for the soft keyboard, so the header layout stays
        // fixed when a keyboard appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        titlColor = getIntent().getStringExtra("titlColor");
        type = getIntent().getStringExtra("type");
        toType = getIntent().getStringExtra("toType");
        Log.i(TAG, "initView: toType ============== " + toType);
        // Type "0" and type "1" choose the two header backgrounds; any other value keeps the
        // layout's default image.
        if (type.equals("0")) {
            ivTopBg.setImageResource(R.mipmap.img_top_pt_bg2);
        } else if (type.equals("1")) {
            ivTopBg.setImageResource(R.mipmap.img_top_kt_bg2);
        }

        // Only the exact string "yes" switches the title bar to black text on a white bar.
        if (!TextUtils.isEmpty(titlColor) && titlColor.equals("yes")){
            setTitleColor(getResources().getColor(R.color.black));
            setBlackVisibility();
            setTablayoutColor(getResources().getColor(R.color.white));
        }
    }

    @Override
    protected void initData() {
        mHeadRecyclerView.initLayoutManager();
        mHeadRecyclerView.setRefreshProgressStyle(22);
        mHeadRecyclerView.setLoadingMoreProgressStyle(2);
        mHeadRecyclerView.setLoadingMoreEnabled(false);

        // The adapter receives the top bar view and both type values, so initView must have read
        // the extras before this line runs.
        converGoodsListAdapter = new ConverGoodsListAdapter(this, llTop, toType, type);
        mHeadRecyclerView.setAdapter(converGoodsListAdapter);
        doAsyncGetContent();
        converGoodsListAdapter.setOnItemClickListener(new ConverGoodsListAdapter.setItemClicksListener() {
            @Override
            public void onItemClicks(int position) {
            }
        });
        mHeadRecyclerView.setLoadingListener(new ConverXRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh waits 500 ms, then reloads the whole list through the same request
                // used at start.
                new android.os.Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        doAsyncGetContent();

                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
            }
        });

        mHeadRecyclerView.refresh();


    }

    private void doAsyncGetContent() {
        HttpUtils.doAsyncPtHomeTitleList(toType, type, null, new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String json) {

                // Only code 200 replaces the adapter's data; other codes show the server message
                // and keep the current rows.
                if (200 == code) {
                    listEntity = new Gson().fromJson(json, new TypeToken<BaseEntity<TitleListEntity>>() {
                    }.getType());
                    converGoodsListAdapter.setData(listEntity);

                } else {
                    ToastUtils.showLong(ConverGoodListActivity.this, msg);
                }
                // refreshComplete is called on both the success path and the error path, so the
                // refresh header is closed either way.
                mHeadRecyclerView.refreshComplete();
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                Log.i(TAG, "onError: " + e);
                mHeadRecyclerView.refreshComplete();
            }
        });
    }


    @OnClick(R.id.title_ll_white_iv)
    public void onViewClicked() {
        onBackPressed();
    }
}
