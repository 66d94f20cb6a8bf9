/*
 * Shows the signed-in user's messages as a paged list in an XRecyclerView. Pull-to-refresh resets
 * to page 1, and doRefreshData replaces the list with the result. Load-more advances the page, and
 * loadMoreData appends the result. Both send the same encrypted request and parse the reply with
 * Gson. Tapping an unread item, or the edit area, calls readMsg; when that succeeds the list
 * refreshes. A RefreshViewEvent from EventBus also triggers a delayed refresh; the registration is
 * made in initView and dropped in onDestroyView.
 */
package com.quaratra.yopro.ui.fragment;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.OnClick;

import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.view.ProgressLayout;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.LazyLoadFragment;
import com.quaratra.yopro.base.URLBuilder;
import com.quaratra.yopro.base.http.HttpBeanCallback;
import com.quaratra.yopro.base.http.HttpUtils;
import com.quaratra.yopro.entity.BaseListEntity;
import com.quaratra.yopro.entity.MsgEntity;
import com.quaratra.yopro.event.RefreshViewEvent;
import com.quaratra.yopro.ui.adapter.MineMsgListAdapter;
import com.quaratra.yopro.utils.IntentUtils;
import com.quaratra.yopro.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineMsgFrag extends LazyLoadFragment {
    private static String TAG = "MineMsgFrag";
    /**
     * Set only by instant and passed to the adapter in initView, so it must be set before the view
     * is built.
     */
    private int flag;
    /**
     * The three view fields are assigned by MineMsgFrag_ViewBinding and set back to null by its
     * unbind.
     */
    XRecyclerView mRecyclerView;
    ProgressLayout mProgressLayout;
    private LinearLayoutManager layoutManager;
    private MineMsgListAdapter mAdapter;
    /**
     * Handed to the adapter at construction; each change made here is followed by
     * notifyDataSetChanged so the adapter shows the current contents.
     */
    List<MsgEntity> mList = new ArrayList<>();
    /**
     * One-based page index. onLoadMore raises it before the request, and the load-more callbacks
     * lower it again on an empty page or a failure, so the next load-more asks for the same page.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    RelativeLayout rlEdit;
    /**
     * The flag is stored on the new instance directly, before initView uses it to build the
     * adapter.
     */
    public static MineMsgFrag instant(int flag) {
        Log.i(TAG, "instant: "+flag);
        MineMsgFrag frag = new MineMsgFrag();
        frag.flag = flag;
        return frag;
    }

    @Override
    protected void initView() {
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(2);
        // The same mList instance backs both this fragment and the adapter.
        mAdapter = new MineMsgListAdapter(getActivity(),mUtils,flag,mList);
        mRecyclerView.setAdapter(mAdapter);
        // Paired with the unregister in onDestroyView so events are not delivered to a fragment
        // whose view is gone.
        EventBus.getDefault().register(this);
        mAdapter.setOnItemClickListener(new MineMsgListAdapter.MineMsgClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Click positions run one ahead of list indices, so position 1 reads mList.get(0).
                Log.i(TAG, "onItemClick: "+position+" ========== "+mList.get(position-1).state);
                // Only items whose state is "0" react. Other states, including null, ignore the
                // tap.
                if (mList.get(position-1).state!=null && mList.get(position-1).state.equals("0")){
                    // The mark-read request and the navigation below start together; the list
                    // refreshes only once readMsg reports success.
                    readMsg("0",mList.get(position-1).userMsgId);
                    // toType "0" opens the order detail for toId, and "1" opens the bill screen.
                    // Any other toType only marks the item as read.
                    if (mList.get(position-1).toType.equals("0")){
                        IntentUtils.IntentToOrderDetail(getContext(),mList.get(position-1).toId,"1");
                    }else if (mList.get(position-1).toType.equals("1")){
                        IntentUtils.IntentToMyBill(getContext(),"0");
                    }
                }

            }
        });

    }

    /**
     * 修改消息状态
     * @param state
     */
    public void readMsg(String state,String userMsgId){
        // The item click calls this with state "0" and a message id, and the edit area calls it
        // with state "1" and a null id. A 200 code refreshes the list from page 1, and any other
        // code toasts the server message.
        HttpUtils.doAsyncMsgIfo(state,userMsgId ,new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String datas) {
                if (code==200){
                   mRecyclerView.refresh();
                }else {
                    ToastUtils.showLong(getContext(),msg);

                }
            }
        });
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.i(TAG, "onHiddenChanged: "+hidden);
        // The toolbar colour is reapplied only when the fragment becomes visible, and in that case
        // !hidden is true.
        if (!hidden){
            setToolBarColor(getActivity(),!hidden);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // refresh() leads to the onRefresh handler installed in lazyLoad, so messages are fetched
        // again each time the fragment resumes.
        mRecyclerView.refresh();
    }

    @Override
    protected void initData() {
        mProgressLayout.showContent();

    }

    @Override
    protected void lazyLoad() {
        // The refresh and load-more handlers both share pageNum and mList with the request methods
        // below.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The page is reset at once, before the delay, so a load-more arriving in the
                // meantime builds on page 1.
                pageNum = 1;
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        doRefreshData();
                    }

                }, 500);
            }

            @Override
            public void onLoadMore() {
                // The page is raised before the request is made; loadMoreData sends this new
                // value.
                pageNum++;
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        loadMoreData();
                        // Pull-to-refresh is switched off while a page is loading, so a refresh
                        // cannot reset pageNum or clear mList in the middle of the load. The
                        // load-more callbacks switch it back on.
                        mRecyclerView.setPullRefreshEnabled(false);
                    }

                }, 500);

            }
        });
        // Starts the first load through the handler just installed.
        mRecyclerView.refresh();
    }
    /**
     * 加载更多
     */
    private void loadMoreData() {
        // The parameters are formatted by URLBuilder and AES-encrypted with HttpUtils.AES_KEY.
        // That key is itself RSA-encrypted with the public key, and the two are sent as "data" and
        // "key". The tag(this) call lets the request be looked up by this fragment.
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", mUtils.getUid());
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        LogUtils.i("传输的值" + URLBuilder.format(map));

        try {
            OkHttpUtils.post().url("https://api.host.example/app/home/getUserMsg")
                    .addParams("data", AESUtils.encryptData(HttpUtils.AES_KEY, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(HttpUtils.AES_KEY))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<MsgEntity>>() {
                        @Override
                        public BaseListEntity<MsgEntity> parseNetworkResponse(okhttp3.Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("userOrders --- json的值" + json);
                            Gson gson = new Gson();
                            // The anonymous TypeToken keeps the generic element type, so Gson
                            // builds MsgEntity items instead of plain maps.
                            BaseListEntity<MsgEntity> data = gson.fromJson(json, new TypeToken<BaseListEntity<MsgEntity>>() {
                            }.getType());
                            return data;
                        }

                        @Override
                        public void onResponse(BaseListEntity<MsgEntity> entity) {
                            // The code is compared as the string "200", so a null code here would
                            // throw.
                            if (entity != null && entity.getCode().equals("200")) {
                                if (entity.getData() != null) {
                                    if (entity.getData().size() != 0) {
                                        mList.addAll(entity.getData());
                                        mAdapter.notifyDataSetChanged();
                                        mRecyclerView.loadMoreComplete();
                                    } else if (entity.getData().size() == 0) {
                                        mRecyclerView.setNoMore(true);
                                        pageNum--;
                                    }
                                }
                                mProgressLayout.showContent();

                            } else {
                                if (entity != null) {
                                    ToastUtils.showToast(getActivity(), entity.getMsg());
                                }
                                // A failed page is taken back, so a retry asks for the same page
                                // again.
                                pageNum--;
                                mRecyclerView.loadMoreComplete();
                            }
                            // Re-enables pull-to-refresh, which was switched off in onLoadMore.
                            mRecyclerView.setPullRefreshEnabled(true);

                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            Log.i(TAG, "onError: ========= "+e.toString());
                            mRecyclerView.loadMoreComplete();
                            mRecyclerView.setPullRefreshEnabled(true);
                            // A cancelled call changes nothing beyond the state reset above.
                            if (call.isCanceled()) {
                                LogUtils.i("我进入到加载更多cancel了");
                                call.cancel();
                            } else {
                                // In this path pageNum is at least 2, so the failed page is taken
                                // back and the user is told.
                                if (pageNum != 1) {
                                    LogUtils.i("加载更多的Log");
                                    ToastUtils.showToast(getActivity(), "网络故障,请稍后再试");
                                    pageNum--;
                                }
                            }

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
    /**
     * 刷新数据
     */
    private void doRefreshData() {
        // The old list stays in place until a 200 reply arrives, so a failed refresh keeps stale
        // items visible.
        mProgressLayout.showContent();

        Map<String, String> parae = new HashMap<String, String>();
        parae.put("userId", mUtils.getUid());
        parae.put("pageNum", String.valueOf(pageNum));
        parae.put("pageSize", String.valueOf(pageSize));
        LogUtils.i("传输的值123123123" + URLBuilder.format(parae));
        try {
            OkHttpUtils.post().url("https://api.host.example/app/home/getUserMsg")
                    .addParams("data", AESUtils.encryptData(HttpUtils.AES_KEY, URLBuilder.format(parae)))
                    .addParams("key", RSAUtils.encryptByPublicKey(HttpUtils.AES_KEY))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<MsgEntity>>() {
                        @Override
                        public BaseListEntity<MsgEntity> parseNetworkResponse(okhttp3.Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("userOrders --- json的值" + json);
                            Gson gson = new Gson();
                            BaseListEntity<MsgEntity> data = gson.fromJson(json, new TypeToken<BaseListEntity<MsgEntity>>() {
                            }.getType());
                            return data;
                        }

                        @Override
                        public void onResponse(BaseListEntity<MsgEntity> entity) {
                            if (entity != null) {
                                Log.i(TAG, "onResponse: "+entity.getMsg()+" ==================== "+entity.getCode());
                            }
                            if (entity != null && entity.getCode().equals("200")) {
                                // The old list is cleared only inside the success branch, just
                                // before the new page is added.
                                mList.clear();
                                mAdapter.notifyDataSetChanged();
                                if (entity.getData() != null) {
                                    if (entity.getData().size() != 0) {
                                        mList.addAll(entity.getData());
                                        mAdapter.notifyDataSetChanged();
                                        mProgressLayout.showContent();
                                        // The edit area shows only when the first page has items
                                        // and is hidden when it is empty.
                                        rlEdit.setVisibility(View.VISIBLE);
                                    } else if (entity.getData().size() == 0) {
                                        rlEdit.setVisibility(View.INVISIBLE);
                                        mProgressLayout.showNone(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                            }
                                        });
                                    }
                                }
                                mRecyclerView.refreshComplete();

                            } else {
                                if (entity != null) {
                                    ToastUtils.showToast(getActivity(),entity.getMsg());
                                }
                                 // Without a login the empty state is shown. With a login a
                                 // network-error view is shown whose retry clears the list and
                                 // refreshes.
                                 if (!mUtils.isLogin()) {
                                    mProgressLayout.showNone(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                        }
                                    });

                                    }else {
                                     mProgressLayout.showNetError(new View.OnClickListener() {
                                         @Override
                                         public void onClick(View v) {
                                             // Clearing the list before refresh means the retry
                                             // does not show stale rows while it reloads.
                                             if (mList!=null && !mList.isEmpty()){
                                                 mList.clear();
                                                 mAdapter.notifyDataSetChanged();
                                             }
                                             mRecyclerView.refresh();
                                         }
                                     });

                                 }
                                // Both branches call refreshComplete to stop the pull-to-refresh
                                // header.
                                mRecyclerView.refreshComplete();
                            }
                      }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                                 // Uses the same choice as a non-200 reply: the empty state
                                 // without a login, the retryable error view with one.
                                 if (call.isCanceled()) {
                                    call.cancel();
                                } else {
                                    if (!mUtils.isLogin()) {
                                        mProgressLayout.showNone(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                            }
                                        });

                                    }else {
                                        mProgressLayout.showNetError(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (mList!=null && !mList.isEmpty()){
                                                    mList.clear();
                                                    mAdapter.notifyDataSetChanged();
                                                }
                                                mRecyclerView.refresh();
                                            }
                                        });


                                    }
                                }
                            mRecyclerView.refreshComplete();
                            LogUtils.i("故障"+e);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Runs on the main thread. The one-second delay schedules the refresh after the event's sender
     * has done its work.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowEvent(RefreshViewEvent refreshViewEvent) {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                doRefresh();
            }

        }, 1000);

    }

    /**
     * The null check covers a delayed call that arrives after unbind has cleared mRecyclerView.
     */
    public void doRefresh() {
        if(mRecyclerView != null) {
            mRecyclerView.refresh();
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
    /**
     * With a login this marks all messages as read (state "1", no id). Without one it opens the
     * login screen.
     */
    @OnClick(R.id.frag_cart_rl_edit)
    public void onViewClicked() {
        if (mUtils.isLogin()){
            readMsg("1",null);
        }else {
            IntentUtils.IntentToLogin(getContext());
        }

    }
    @Override
    protected int setContentView() {
        // The layout must contain the three ids that MineMsgFrag_ViewBinding looks up.
        return R.layout.fragment_mine_msg_list;

    }

}
