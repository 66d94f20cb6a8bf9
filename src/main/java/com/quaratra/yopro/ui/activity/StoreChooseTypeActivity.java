/*
 * Shows a two-pane category browser, with top-level categories in a vertical list on the left and
 * the selected category's content on the right. initData reads the "classifyId" and "type" extras,
 * wires both lists and then requests the categories. When they arrive, the entry whose id matches
 * the extra (or else the first entry) is marked clicked and its content is fetched. Tapping a left
 * entry clears the right pane, marks only that entry clicked and fetches its content. mTilteName
 * carries the selected entry's parClassifyName into the right adapter with each content result,
 * and every failure view retries by reloading the whole category list.
 */
package com.quaratra.yopro.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.view.ProgressLayout;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseActivity;
import com.quaratra.yopro.base.http.HttpBeanCallback;
import com.quaratra.yopro.base.http.HttpUtils;
import com.quaratra.yopro.entity.BaseEntity;
import com.quaratra.yopro.entity.BaseListEntity;
import com.quaratra.yopro.entity.ClassifyBean;
import com.quaratra.yopro.entity.ClassifyShopContentBean;
import com.quaratra.yopro.ui.adapter.LeftAdapter;
import com.quaratra.yopro.ui.adapter.StoreRightAdapter;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import okhttp3.Call;

import rx.Observer;

public class StoreChooseTypeActivity extends BaseActivity {

    private static final String TAG = "ChooseTypeActivity";
    @BindView(R.id.left_recycler)
    protected RecyclerView titleRecyclerView;
    @BindView(R.id.contentRecyclerview)
    RecyclerView contentRecyclerView;
    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;
    /**
     * 左侧recyclerview
     */
    private LeftAdapter mTitleAdapter;
    /**
     * 右侧recyclerview
     */
    private StoreRightAdapter mContentAdapter;
    /**
     * 当前item位置
     */
    private int position;
    /**
     * Passed to LeftAdapter at construction and afterwards only cleared and refilled, never
     * reassigned, so the reference the adapter received stays this same list object.
     */
    private List<ClassifyBean> mTitle =new ArrayList<>();
    private ClassifyShopContentBean classifyContentBean=new ClassifyShopContentBean();
    private String  classifyId;
    private String classify_id;
    private String TYPE;
    public  int mPosition=0;
    /**
     * Written whenever a left entry becomes selected and read only when a content response
     * arrives, where it is handed to the right adapter together with the data.
     */
    private String mTilteName;
    @Override
    protected void initView() {
        setTitleText("全部分类");
    }

    @Override
    protected void initData() {
        // If this extra is absent, equals(null) is false for every entry, so the title callback
        // falls back to selecting the first entry.
        classifyId = getIntent().getStringExtra("classifyId");
        TYPE = getIntent().getStringExtra("type");
        mTitleAdapter = new LeftAdapter(this,mTitle);
        LinearLayoutManager manager = new LinearLayoutManager(StoreChooseTypeActivity.this);
        manager.setOrientation(OrientationHelper.VERTICAL);
        titleRecyclerView.setLayoutManager(manager);
        titleRecyclerView.setAdapter(mTitleAdapter);

        mContentAdapter = new StoreRightAdapter(this,classifyContentBean,mUtils,TYPE);
        LinearLayoutManager manager2 = new LinearLayoutManager(StoreChooseTypeActivity.this);
        manager2.setOrientation(OrientationHelper.VERTICAL);
        contentRecyclerView.setLayoutManager(manager2);
        contentRecyclerView.setAdapter(mContentAdapter);

        mTitleAdapter.setOnItemLeftClckListener(new LeftAdapter.OnItemLeftClckListener() {
            @Override
            public void onItemLeftClck(int position) {
                LogUtils.i("点击了======"+position);
                // Emptying the right pane first keeps the previous category's content from showing
                // while the new request is in flight.
                mContentAdapter.clearData();
                doAsyncGetContent(mTitle.get(position).classifyId);
                // Keeps exactly one entry flagged: with four entries and a tap on position 2, the
                // flags become false, false, true, false.
                for (int i=0;i<mTitle.size();i++){
                    if (position==i){
                        mTitle.get(i).setClicked(true);
                        mTilteName = mTitle.get(i).parClassifyName;
                    }else {
                        mTitle.get(i).setClicked(false);
                    }
                }
                mTitleAdapter.notifyDataSetChanged();
                return;

            }
        });
        // Requested last because its callback uses both adapters and the click listener set up
        // above.
        doAsyncGetTitle();
    }
    private void doAsyncGetTitle() {
        // A retry re-enters here from the error view, so switching back to content removes that
        // error view before the new request starts.
        mProgressLayout.showContent();
        HttpUtils.doAsyncGetClassify(TYPE, new Observer<BaseListEntity<ClassifyBean>>() {
            @Override
            public void onCompleted() {
            }
            @Override
            public void onError(Throwable e) {
                Log.i(TAG, "onError: "+e.toString());
                // Any error shows the retry view, so the user decides when to request again.
                mProgressLayout.showNetError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        doAsyncGetTitle();
                    }
                });
            }
            @Override
            public void onNext(BaseListEntity<ClassifyBean> data) {
                // A null body or any code other than "200" is treated like a transport failure and
                // offers the same retry.
                if (data==null || !data.getCode().equals("200")){
                    mProgressLayout.showNetError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            doAsyncGetTitle();
                        }
                    });
                    return;
                }
                // An empty list shows the empty view with a click listener that does nothing, so
                // no retry is offered.
                if (data.getData()==null|| data.getData().size()==0){
                    //无数据
                    mProgressLayout.showNone(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                    return;
                }
                // Titles are replaced, so a second successful load after a retry does not
                // duplicate the list.
                mTitle.clear();
                mTitle.addAll(data.getData());
                // The first entry whose id matches the extra wins and the method returns at once;
                // for ids "3", "7", "9" and extra "7", index 1 is flagged and content for "7" is
                // requested.
                for (int i=0;i<data.getData().size();i++){
                    if (data.getData().get(i).classifyId.equals(classifyId)) {
                        data.getData().get(i).setClicked(true);
                        mTilteName = mTitle.get(i).parClassifyName;
                        doAsyncGetContent(data.getData().get(i).classifyId);
                        mTitleAdapter.notifyDataSetChanged();
                        return;
                    }
                }
                // Reached only when nothing matched; the size check above guarantees index 0
                // exists.
                mTilteName = mTitle.get(0).parClassifyName;
                data.getData().get(0).setClicked(true);
                doAsyncGetContent(data.getData().get(0).classifyId);
                mTitleAdapter.notifyDataSetChanged();
            }
        });
    }
    private void doAsyncGetContent(String classifyId) {
        HttpUtils.getClassTwoList(classifyId, TYPE, new HttpBeanCallback() {
            @Override
            public void onSuccess(int ret, String requestCode, String data) {
                Log.i(TAG, "doAsyncGetContent: "+data);
                if (ret==200){
                    Gson gson =new Gson();
                    // The TypeToken subclass keeps the generic argument, so Gson builds the data
                    // field as a ClassifyShopContentBean rather than a generic map, which makes
                    // the casts below hold.
                    BaseEntity baseEntivty =gson.fromJson(data,new TypeToken<BaseEntity<ClassifyShopContentBean>>(){}.getType());
                    classifyContentBean = (ClassifyShopContentBean) baseEntivty.getData();
                    mContentAdapter.setData((ClassifyShopContentBean) baseEntivty.getData(),mTilteName);
                    mProgressLayout.showContent();
                }else {
                    mProgressLayout.showNetError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            doAsyncGetTitle();
                        }
                    });
                }
            }
            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                LogUtils.i("我故障了"+e);
                // A canceled call shows no error view; only other failures offer the retry.
                if (call.isCanceled()) {
                    call.cancel();
                }else {
                    mProgressLayout.showNetError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Retry from a content failure reloads titles, which goes through
                            // doAsyncGetTitle and replaces mTitle.
                            doAsyncGetTitle();
                        }
                    });
                }
            }
        });
    }

    @Override
    protected int getContentView() {
        // This layout must contain left_recycler, contentRecyclerview and progress_layout for the
        // bindings to resolve.
        return R.layout.activity_choose_type;
    }
}
