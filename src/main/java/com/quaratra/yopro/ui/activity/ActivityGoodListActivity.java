/*
 * Shows an activity goods screen whose header image, title styling and content come from the type,
 * toType and titlColor intent extras. initView reads the extras and styles the header. initData
 * sets up the list with loading more turned off, gives the adapter the header layout and both type
 * strings, and requests the content. doAsyncGetContent fetches the title list for type and toType,
 * parses it into a BaseEntity of TitleListEntity for the adapter, and stops the refresh indicator
 * whatever the result. A pull refresh reruns the same request after 500 ms.
 */
package com.quaratra.yopro.ui.activity;

import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseActivity;
import com.quaratra.yopro.base.http.HttpBeanCallback;
import com.quaratra.yopro.base.http.HttpUtils;
import com.quaratra.yopro.entity.BaseEntity;
import com.quaratra.yopro.entity.TitleListEntity;
import com.quaratra.yopro.ui.adapter.ActivityGoodsListAdapter;
import com.quaratra.yopro.utils.IntentUtils;
import com.quaratra.yopro.view.ConverXRecyclerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import okhttp3.Call;

 public class ActivityGoodListActivity extends BaseActivity {
    @BindView(R.id.home_top_rl)
    ConstraintLayout llTop;

    private String type, titlColor,toType;
    private ActivityGoodsListAdapter converGoodsListAdapter;
    @BindView(R.id.tablayout_head_recyclerView)
    ConverXRecyclerView mHeadRecyclerView;
    @BindView(R.id.iv_top_bg)
    ImageView ivTopBg;
    private int position;
    /**
     * Holds the last parsed response; each successful load replaces it.
     */
    private BaseEntity<TitleListEntity> listEntity;
    private static final String TAG = "ActivityGoodListActivity";
    @Override
    protected void initView() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        titlColor = getIntent().getStringExtra("titlColor");
        type = getIntent().getStringExtra("type");
         toType = getIntent().getStringExtra("toType");
        Log.i(TAG, "initView: type ============== "+type+ "  ------------- toType : "+toType);

        // type "1" and type "2" each pick their own header image; any other value leaves the image
        // as it is.
        if (type.equals("1")){
            ivTopBg.setImageResource(R.mipmap.img_top_pt_bg2);
        }else if (type.equals("2")){
            ivTopBg.setImageResource(R.mipmap.img_top_kt_bg2);
        }
        // Only the exact value "yes" switches to a black title on a white bar; a missing or
        // different value keeps the default styling.
        if (!TextUtils.isEmpty(titlColor) && titlColor.equals("yes")) {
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
        converGoodsListAdapter = new ActivityGoodsListAdapter(this, llTop , toType, type);
        mHeadRecyclerView.setAdapter(converGoodsListAdapter);
        // Requests the content at once, before the listeners below are set.
        doAsyncGetContent();

        converGoodsListAdapter.setOnItemClickListener(new ActivityGoodsListAdapter.setItemClicksListener() {

            @Override
            public void onItemClicks(int position) {
            }
        });
        mHeadRecyclerView.setLoadingListener(new ConverXRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

                new Handler().postDelayed(new Runnable() {
                    public void run() {

                        doAsyncGetContent();
                    }
                }, 500);
            }
            @Override
            public void onLoadMore() { }
        });
        mHeadRecyclerView.refresh();
    }



    private void doAsyncGetContent() {

        HttpUtils.doAsyncPtHomeTitleList(type,toType,null, new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String body) {
                if (code == 200) {
                    listEntity = new Gson().fromJson(body, new TypeToken<BaseEntity<TitleListEntity>>() {}.getType());
                    converGoodsListAdapter.setData(listEntity);
                } else {
                    ToastUtils.showLong(ActivityGoodListActivity.this, msg);
                }
                // Reached for both 200 and other codes, so the indicator always stops.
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

    @Override
    protected int getContentView() {
        return R.layout.activity_conver_goods_list;
    }

    /**
     * The white back icon works like the back key, and the tab bar area opens search.
     */
    @OnClick({R.id.title_ll_white_iv, R.id.ll_home_top_tablayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_ll_white_iv:
                onBackPressed();
                break;
            case R.id.ll_home_top_tablayout:
                // Opens search with the same toType and type this screen was started with.
                IntentUtils.IntentToSearch(this, toType, type);
        }
    }

}
