/*
 * Two-pane category picker. The left list holds top-level categories from doAsyncGetClassify, and
 * the right list holds the content of the selected category from getClassTwoList; both requests
 * are filtered by the "type" extra. initData wires the adapters and the left-click handler.
 * doAsyncGetTitle then loads the categories, selects the one matching the "classifyId" extra or
 * else the first, and calls doAsyncGetContent. mProgressLayout switches between the content, empty
 * and network-error views, and every retry reloads from the title list.
 */
package com.quaratra.yopro.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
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
import com.quaratra.yopro.entity.ClassifyContentBean;
import com.quaratra.yopro.ui.adapter.LeftAdapter;
import com.quaratra.yopro.ui.adapter.RightAdapter;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import rx.Observer;

public class ChooseTypeActivity extends BaseActivity {

    private static final String TAG = "ChooseTypeActivity";
    ProgressLayout mProgressLayout;
    protected RecyclerView titleRecyclerView;
    public int mPosition = 0;
    RecyclerView contentRecyclerView;
    /**
     * Backing list of LeftAdapter. It is refilled in place and never reassigned, so the adapter
     * always sees the same list object.
     */
    private List<ClassifyBean> mTitle = new ArrayList<>();
    private String classify_id;
    private LeftAdapter mTitleAdapter;
    private RightAdapter mContentAdapter;
    /**
     * parClassifyName of the selected category. It is read when a content response arrives and
     * passed to RightAdapter.setData.
     */
    private String mTilteName;
    /**
     * Starts as a new empty bean so RightAdapter has one before the first response; each parsed
     * result replaces it.
     */
    private ClassifyContentBean classifyContentBean = new ClassifyContentBean();
    private int position;
    /**
     * Category id to preselect, from the "classifyId" extra; null when the extra is absent.
     */
    private String classifyId;
    /**
     * The "type" extra, sent with both requests and handed to RightAdapter.
     */
    private String TYPE;

    @Override
    protected int getContentView() {
        return R.layout.activity_choose_type;
    }

    @Override
    protected void initView() {
        setTitleText("全部分类");
    }

    @Override
    protected void initData() {
        classifyId = getIntent().getStringExtra("classifyId");
        TYPE = getIntent().getStringExtra("type");
        mTitleAdapter = new LeftAdapter(this, mTitle);
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        titleRecyclerView.setLayoutManager(manager);
        titleRecyclerView.setAdapter(mTitleAdapter);
        mContentAdapter = new RightAdapter(this, classifyContentBean, mUtils, TYPE);
        final LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager1.setOrientation(RecyclerView.VERTICAL);
        contentRecyclerView.setLayoutManager(manager1);
        contentRecyclerView.setAdapter(mContentAdapter);
        // Tapping a category clears the right list at once, so the previous category's items are
        // not shown while the new ones load.
        mTitleAdapter.setOnItemLeftClckListener(new LeftAdapter.OnItemLeftClckListener() {
            @Override
            public void onItemLeftClck(int position) {
                LogUtils.i("点击了======" + position);
                mContentAdapter.clearData();
                // The request is sent before the loop below updates mTilteName; the title is only
                // read when onSuccess runs.
                doAsyncGetContent(mTitle.get(position).classifyId);
                // Mark only the tapped category as selected
                for (int i = 0; i < mTitle.size(); i++) {
                    if (position == i) {
                        mTitle.get(i).setClicked(true);
                        mTilteName = mTitle.get(i).parClassifyName;
                    } else {
                        mTitle.get(i).setClicked(false);
                    }
                }
                mTitleAdapter.notifyDataSetChanged();

            }
        });
        // Content is fetched only after the titles arrive, because the request needs a classifyId
        // from them.
        doAsyncGetTitle();
    }

    private void doAsyncGetTitle() {
        // Switches back to the content view, so a retry started from the error view hides that
        // view while loading.
        mProgressLayout.showContent();
        HttpUtils.doAsyncGetClassify(TYPE, new Observer<BaseListEntity<ClassifyBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.i(TAG, "onError: " + e.toString());
                // Shows the network-error view; tapping it loads the title list again.
                mProgressLayout.showNetError(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        doAsyncGetTitle();
                    }
                });
            }

            @Override
            public void onNext(BaseListEntity<ClassifyBean> classifyBeanBaseEntity) {
                // The code is compared as a string here, unlike the int code in doAsyncGetContent.
                if (classifyBeanBaseEntity != null && classifyBeanBaseEntity.getCode().equals("200")) {
                    if (classifyBeanBaseEntity.getData() == null || classifyBeanBaseEntity.getData().size() == 0) {
                        // A null or empty list shows the empty view. Its click listener does
                        // nothing, so that view offers no retry.
                        mProgressLayout.showNone(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        });
                    } else {
                        // Replaces the contents of mTitle.
                        mTitle.clear();
                        // addAll copies references, so the setClicked calls below on getData()'s
                        // items also mark the same entries in mTitle.
                        mTitle.addAll(classifyBeanBaseEntity.getData());
                        // Preselect the category passed in, otherwise fall back to the first one
                        for (int i = 0; i < classifyBeanBaseEntity.getData().size(); i++) {
                            // mTitle was cleared before addAll, so mTitle.get(i) matches
                            // getData().get(i). Each entry's classifyId must be non-null. A null
                            // classifyId argument matches nothing, so the first category is used.
                            if (classifyBeanBaseEntity.getData().get(i).classifyId.equals(classifyId)) {
                                classifyBeanBaseEntity.getData().get(i).setClicked(true);
                                mTilteName = mTitle.get(i).parClassifyName;
                                doAsyncGetContent(classifyBeanBaseEntity.getData().get(i).classifyId);
                                mTitleAdapter.notifyDataSetChanged();
                                return;
                            }
                        }
                        // Fallback when nothing matches, for example a null or unknown classifyId:
                        // index 0 is selected, which exists because the list is non-empty in this
                        // branch.
                        mTilteName = mTitle.get(0).parClassifyName;
                        classifyBeanBaseEntity.getData().get(0).setClicked(true);
                        doAsyncGetContent(classifyBeanBaseEntity.getData().get(0).classifyId);

                        mTitleAdapter.notifyDataSetChanged();
                    }
                } else {
                    // A null entity or any non-200 code is treated as a network error with a
                    // retry.
                    mProgressLayout.showNetError(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            doAsyncGetTitle();
                        }
                    });
                }
            }
        });
    }

    /**
     * Replaces the right pane with the given category's content; on success it also switches to
     * the content view.
     */
    private void doAsyncGetContent(String classifyId) {
        HttpUtils.getClassTwoList(classifyId, TYPE, new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String data) {
                Log.i(TAG, "doAsyncGetContent: " + data);
                // code is the outer status, and data is parsed again as a whole BaseEntity, so it
                // must hold the wrapper with its own data field.
                if (code == 200) {
                    Gson gson = new Gson();
                    // The anonymous TypeToken subclass keeps the generic argument, so Gson builds
                    // a ClassifyContentBean inside BaseEntity instead of a map.
                    Type jsonType = new TypeToken<BaseEntity<ClassifyContentBean>>() {
                    }.getType();
                    BaseEntity<ClassifyContentBean> entity = gson.fromJson(data, jsonType);
                    classifyContentBean = entity.getData();
                    mContentAdapter.setData(entity.getData(), mTilteName);
                    mProgressLayout.showContent();
                } else {
                    // A failed content load retries from the title list. The selection therefore
                    // goes back to the classifyId extra or the first category, not the one last
                    // tapped.
                    mProgressLayout.showNetError(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            doAsyncGetTitle();
                        }
                    });
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                LogUtils.i("我故障了" + e);
                // A canceled call shows no error view.
                if (call.isCanceled()) {
                    call.cancel();
                } else {
                    mProgressLayout.showNetError(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            doAsyncGetTitle();
                        }
                    });
                }
            }
        });
    }

}
