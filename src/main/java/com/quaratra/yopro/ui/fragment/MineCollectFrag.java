/*
 * Loads the user's collections of one kind through load, which runs from lazyLoad and again on
 * each resume that follows a pause while the tab is visible. Every load replaces the whole list
 * with the first page of up to 100 entries. Each request encrypts its parameters with a class-wide
 * AES key and sends that key RSA-encrypted. parseNetworkResponse parses the answer before
 * onResponse updates the list. The tap and delete callbacks check the position against the current
 * list, which may have been replaced since the row was bound. Deleting asks for confirmation in
 * one reused dialog, sends the removal and reloads on success.
 */
package com.quaratra.yopro.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.view.ProgressLayout;
import com.quaratra.praise.widget.dialog.CustomNormalContentDialog;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.LazyLoadFragment;
import com.quaratra.yopro.base.URLBuilder;
import com.quaratra.yopro.base.http.HttpBeanCallback;
import com.quaratra.yopro.base.http.HttpUtils;
import com.quaratra.yopro.entity.BaseEntity;
import com.quaratra.yopro.entity.MineCollectData;
import com.quaratra.yopro.ui.adapter.MineCollectionAdapter;
import com.quaratra.yopro.utils.IntentUtils;
import com.quaratra.yopro.utils.Utils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * One tab of MineCollectionActivity: the user's collected goods (flag 0) or stores (flag 1),
 * from /app/user/getMyUserCollection. A tap opens the goods detail or the store's page; the
 * delete button removes the collection (/app/user/userCollection with its collectionId) after a
 * confirmation and reloads. The list is loaded when the tab shows and again when the screen
 * comes back, so a collection made or removed elsewhere shows here.
 */
public class MineCollectFrag extends LazyLoadFragment {
    private static final String TAG = "MineCollectFrag";
    /**
     * Created once when the class loads and shared by every instance. The same key encrypts the
     * data and, after RSA encryption, travels as "key".
     */
    private static final String AES_KEY = HttpUtils.newAesKey();

    private RecyclerView mRecyclerView;
    private ProgressLayout mProgressLayout;
    private MineCollectionAdapter mAdapter;
    /**
     * The adapter shares this list; load clears and refills it in place.
     */
    private final List<MineCollectData.DataInfoBean> mList = new ArrayList<>();
    private CustomNormalContentDialog deleteDialog;
    /**
     * Read from the arguments: 1 means stores, and any other value means goods.
     */
    private int flag;
    /**
     * Set in onPause so that onResume can tell a return to the screen from the first resume.
     */
    private boolean paused;

    public static MineCollectFrag instant(int flag) {
        MineCollectFrag frag = new MineCollectFrag();
        Bundle bundle = new Bundle();
        bundle.putInt("flag", flag);
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_mine_collect;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            flag = getArguments().getInt("flag", 0);
        }
        mRecyclerView = mView.findViewById(R.id.rv_mine_collect);
        mProgressLayout = mView.findViewById(R.id.progress_layout);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new MineCollectionAdapter(getContext(), mList, mUtils, flag);
        // The adapter reads mList by reference, so later loads only need notifyDataSetChanged.
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new MineCollectionAdapter.SpendDetialClickListener() {
            @Override
            public void onItemClick(View view, int position, int flag) {
                // A stale position, such as one from a row tapped while the list was reloading, is
                // ignored rather than read outside mList.
                if (position < 0 || position >= mList.size()) {
                    return;
                }
                // The flag passed to the callback, not the field, decides between the store page
                // and the goods detail.
                if (flag == 1) {
                    IntentUtils.IntentToStoreDetail(getContext(), mList.get(position).shopId);
                } else {
                    IntentUtils.IntentToGoodsDetial(getContext(), mList.get(position).productId, null);
                }
            }
        });
        mAdapter.setOnItemDelClickListener(new MineCollectionAdapter.ItemDelClickListener() {
            @Override
            public void onItemDelClick(int position, int flag) {
                if (position >= 0 && position < mList.size()) {
                    // The delete is keyed by collectionId, so confirming still removes the right
                    // entry even if the list changes while the dialog is open.
                    confirmDelete(mList.get(position).collectionId);
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {
        load();
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only after a real pause, with the view built and the tab visible. Hidden tabs
        // and the first resume (paused still false) do not fetch again.
        if (paused && mView != null && getUserVisibleHint()) {
            load();
        }
        // Cleared after every resume, so a later resume without a pause does not reload.
        paused = false;
    }

    private void load() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", mUtils.getUid());
        // Always page 1 with at most 100 entries, so each load replaces the whole list.
        params.put("pageNum", "1");
        params.put("pageSize", "100");
        // The stand-in's and the app's collection types: "0" stores, "1" goods.
        params.put("collectionType", flag == 1 ? "0" : "1");
        // Logs the plain parameters before they are encrypted.
        LogUtils.i(TAG + " 传输的值" + URLBuilder.format(params));
        try {
            // tag(this) marks the request with this fragment so it can be cancelled by tag; a
            // cancelled call reaches onError, which ignores it.
            OkHttpUtils.post().url(URLBuilder.getUrl(URLBuilder.NEWUSERCOLLECTIONS)).tag(this)
                    .addParams("data", AESUtils.encryptData(AES_KEY, URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(AES_KEY))
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<MineCollectData>>() {
                        @Override
                        public BaseEntity<MineCollectData> parseNetworkResponse(Response response) throws Exception {
                            // The body is trimmed before Gson parses it into the code-and-data
                            // wrapper.
                            return new Gson().fromJson(response.body().string().trim(),
                                    new TypeToken<BaseEntity<MineCollectData>>() {
                                    }.getType());
                        }

                        @Override
                        public void onResponse(BaseEntity<MineCollectData> response) {
                            // The view may be gone by the time the answer arrives; in that case
                            // nothing is touched.
                            if (mProgressLayout == null) {
                                return;
                            }
                            // The code is compared as the string "200". Anything else, including
                            // no answer, shows the network-error state, and a tap there calls load
                            // again.
                            if (response == null || !"200".equals(response.getCode())) {
                                mProgressLayout.showNetError(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        load();
                                    }
                                });
                                return;
                            }
                            // The whole list is replaced; null data or a null collection list
                            // shows as empty.
                            mList.clear();
                            if (response.getData() != null && response.getData().userCollections != null) {
                                mList.addAll(response.getData().userCollections);
                            }
                            mAdapter.notifyDataSetChanged();
                            // With 0 collections the none state shows; with 3, the list shows.
                            if (mList.isEmpty()) {
                                mProgressLayout.showNone(null);
                            } else {
                                mProgressLayout.showContent();
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            // Cancelled calls and errors arriving after the view is gone leave the
                            // screen unchanged.
                            if (mProgressLayout != null && !call.isCanceled()) {
                                mProgressLayout.showNetError(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        load();
                                    }
                                });
                            }
                        }
                    });
        } catch (Exception e) {
            // Encryption or request building can throw; the error is printed and the screen keeps
            // whatever it showed.
            e.printStackTrace();
        }
    }

    private void confirmDelete(final String collectionId) {
        // One dialog is created on first use and reused for every delete.
        if (deleteDialog == null) {
            deleteDialog = new CustomNormalContentDialog(getContext());
        }
        // The texts and the confirm listener are set on every call, so the latest collectionId
        // replaces any earlier one.
        if (!deleteDialog.isShowing()) {
            deleteDialog.show();
        }
        deleteDialog.getTvTitle().setText("温馨提示");
        deleteDialog.getTvContent().setText("确定不再收藏了吗？");
        deleteDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the request is sent. Success reloads the list from the
                // server instead of removing the row locally, and any other code shows the
                // server's message.
                deleteDialog.dismiss();
                HttpUtils.doAsyncCollet(null, null, null, collectionId, new HttpBeanCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String response) {
                        if (code == 200) {
                            load();
                        } else {
                            ToastUtils.showToast(getContext(), msg);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Dismissed and dropped together with the view; a later delete creates a new dialog.
        if (deleteDialog != null) {
            deleteDialog.dismiss();
            deleteDialog = null;
        }
        super.onDestroyView();
        // Nulling these lets late network callbacks see that the view is gone.
        mRecyclerView = null;
        mProgressLayout = null;
    }
}
