/*
 * Shows a horizontal row of tabs and, under it, a vertical list of the selected tab's product
 * groups, all loaded from one HTTP request. initView reads the intent extras, and initData sets up
 * both lists and their click listeners, then starts the request. The parsed response is stored in
 * listEntity, which every click handler reads, while currentChick holds the selected tab's index.
 * Tapping a tab swaps the lower list, tapping a product opens its detail, and tapping a group's
 * "more" opens ProductListActivity with that group's figures.
 */
package com.quaratra.yopro.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseActivity;
import com.quaratra.yopro.base.http.HttpBeanCallback;
import com.quaratra.yopro.base.http.HttpUtils;
import com.quaratra.yopro.entity.BaseEntity;
import com.quaratra.yopro.entity.LuckProductEntity;
import com.quaratra.yopro.ui.adapter.LuckGoodListAdapter;
import com.quaratra.yopro.ui.adapter.LuckTitleListAdapter;
import com.quaratra.yopro.utils.IntentUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Call;

public class LuckGoodListActivity extends BaseActivity {

    private static String TAG = "ActivityGoodListActivity";

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.ProRecyclerView)
    RecyclerView mProRecyclerView;

    @BindView(R.id.iv_top_bg)
    ImageView ivTopBg;


    private LuckTitleListAdapter proListAdapter;
    private LuckGoodListAdapter luckGoodListAdapter;

    /**
     * Stays null until a response with code 200 is parsed; the "more" and tab handlers check for
     * null before indexing into it.
     */
    private BaseEntity<LuckProductEntity> listEntity;
    private int position;
    /**
     * Index into xyProducts of the selected tab; starts at 0 to match the first tab being marked
     * checked on load, and only the tab click handler changes it.
     */
    private int currentChick = 0;
    private String titlColor;
    private String type;
    private String toType;

    @Override
    protected int getContentView() {
        return R.layout.activity_luck_goods_list;
    }

    @Override
    protected void initView() {
        // The window is not resized or panned when the soft keyboard appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        // A missing extra leaves the field null; type selects what the request fetches, and toType
        // is forwarded to search and to ProductListActivity.
        titlColor = getIntent().getStringExtra("titlColor");
        type = getIntent().getStringExtra("type");
        toType = getIntent().getStringExtra("toType");
        Log.i(TAG, "initView: toType ============== " + toType);

    }

    @Override
    protected void initData() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(mLayoutManager);

        LinearLayoutManager mLayoutManagerCurrent = new LinearLayoutManager(this);
        mLayoutManagerCurrent.setOrientation(LinearLayoutManager.VERTICAL);
        mProRecyclerView.setLayoutManager(mLayoutManagerCurrent);


        proListAdapter = new LuckTitleListAdapter(this);
        mRecyclerView.setAdapter(proListAdapter);

        luckGoodListAdapter = new LuckGoodListAdapter(this);
        mProRecyclerView.setAdapter(luckGoodListAdapter);
        // This list does not send nested scroll events to its parent.
        mProRecyclerView.setNestedScrollingEnabled(false);
        luckGoodListAdapter.setOnItemClickListener(new LuckGoodListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, int childPostion) {
                Log.i(TAG, "onItemClick: " + currentChick + " --- postition: " + position + "  childPostion : " + childPostion);
                // The product is found by three indices: the selected tab (currentChick), the
                // group within that tab (position) and the product within that group
                // (childPostion).
                IntentUtils.IntentToGoodsDetial(LuckGoodListActivity.this, listEntity.getData().xyProducts.get(currentChick).probs.get(position).product.get(childPostion).productId, view);
            }
        });
        luckGoodListAdapter.setOnMoreClickListener(new LuckGoodListAdapter.MoreClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.i(TAG, "onItemClick:============  " + position);
                if (listEntity != null) {
                    Intent intent = new Intent(LuckGoodListActivity.this, ProductListActivity.class);
                    // The participant and free counts come from the tapped group, while price
                    // comes from the selected tab itself.
                    intent.putExtra("participateNum", listEntity.getData().xyProducts.get(currentChick).probs.get(position).participateNum);
                    intent.putExtra("freeNum", listEntity.getData().xyProducts.get(currentChick).probs.get(position).freeNum);
                    intent.putExtra("activityType", toType);
                    intent.putExtra("price", listEntity.getData().xyProducts.get(currentChick).price);
                    startActivity(intent);
                }
            }
        });
        // Adapters must exist before this call, because the response callback calls setData on
        // both of them.
        doAsyncGetContent();
        proListAdapter.setOnItemClickListener(new LuckTitleListAdapter.ProfitDetialClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (listEntity != null) {
                    // Exactly one tab ends up checked; for example, with three tabs, tapping index
                    // 1 gives flags false, true, false, sets currentChick to 1 and shows tab 1's
                    // groups below. The redraw afterwards updates the tab highlights.
                    for (int i = 0; i < listEntity.getData().xyProducts.size(); i++) {
                        if (position == i) {
                            currentChick = position;
                            listEntity.getData().xyProducts.get(position).isCheck = true;
                            luckGoodListAdapter.setData(listEntity.getData().xyProducts.get(position).probs);
                        } else {
                            listEntity.getData().xyProducts.get(i).isCheck = false;
                        }
                    }
                    proListAdapter.notifyDataSetChanged();
                }
            }
        });
    }


    private void doAsyncGetContent() {
        HttpUtils.doAsyncLuckProductList(type, new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String content) {
                // Only code 200 is parsed; any other code shows the server message as a toast and
                // leaves the lists as they were.
                if (code == 200) {
                    Gson gson = new Gson();
                    listEntity = gson.fromJson(content, new TypeToken<BaseEntity<LuckProductEntity>>() {
                    }.getType());
                    // An empty tab list leaves both adapters untouched; otherwise the first tab is
                    // preselected, in step with currentChick starting at 0.
                    if (listEntity.getData().xyProducts.size() > 0) {
                        listEntity.getData().xyProducts.get(0).isCheck = true;
                        proListAdapter.setData(listEntity.getData().xyProducts);
                        luckGoodListAdapter.setData(listEntity.getData().xyProducts.get(0).probs);
                    }
                } else {
                    ToastUtils.showLong(LuckGoodListActivity.this, msg);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                // Failures are only logged, so the lists stay empty.
                super.onError(call, e);
                Log.i(TAG, "onError: " + e);
            }

        });
    }

    /**
     * Both views are routed here by the generated binding class, which attaches debounced click
     * listeners.
     */
    @OnClick({R.id.title_ll_white_iv, R.id.ll_home_top_tablayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_home_top_tablayout:
                IntentUtils.IntentToSearch(this, toType);
                break;
            case R.id.title_ll_white_iv:
                onBackPressed();
                break;
            default:
                break;
        }

    }
}
