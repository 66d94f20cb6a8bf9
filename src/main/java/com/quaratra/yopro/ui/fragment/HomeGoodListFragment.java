/*
 * Shows a paged, single-column list of shops fetched for the user's stored longitude and latitude,
 * and handles taps on a shop, its navigation button and its collect button. onCreateView builds
 * the list once and calls setParam, which goes through setDates to load page 1 and install the
 * load-more listener. doAsyncGetData replaces the contents of the shared datas list, and
 * doRequestData appends to it. pageNum is the page cursor both requests read: load-more moves it
 * forward before the request and moves it back when a page comes back empty or fails. The adapter
 * is given the same datas list, so changes show after a notify or setData call.
 */
package com.quaratra.yopro.ui.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.view.customrecyclerview.ChildRecyclerViews;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseFragment;
import com.quaratra.yopro.base.http.HttpBeanCallback;
import com.quaratra.yopro.base.http.HttpListBeanCallback;
import com.quaratra.yopro.base.http.HttpUtils;
import com.quaratra.yopro.entity.BaseListEntity;
import com.quaratra.yopro.entity.ShopBean;
import com.quaratra.yopro.event.AttentionNeedRefreshEvent;
import com.quaratra.yopro.extensions.ContextExtensions;
import com.quaratra.yopro.ui.adapter.mainHomeAdapter.FeedsListAdapter;
import com.quaratra.yopro.ui.adapter.mainHomeAdapter.widget.PersistentStaggeredGridLayoutManager;
import com.quaratra.yopro.ui.adapter.mainHomeAdapter.widget.RecyclerViewDivider;
import com.quaratra.yopro.utils.IntentUtils;
import com.quaratra.yopro.utils.UserUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeGoodListFragment extends BaseFragment implements FeedsListAdapter.onItemClickListener, FeedsListAdapter.onNavItemClickListener, FeedsListAdapter.onColletItemClickListener {

    private static final String TAG = "HomeGoodListFragment";

    private FeedsListAdapter adapter;
    private View view;
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place, so the fragment
     * and the adapter keep working on one list object.
     */
    private List<ShopBean> datas = new ArrayList<>();
    public UserUtils mUtils;
    private ChildRecyclerViews childRecyclerView;

    /**
     * Mirrors the last value passed to setUserVisibleHint.
     */
    public boolean isVisible = false;
    /**
     * True from the end of the first view setup until setParam clears it; setUserVisibleHint
     * triggers a load only while it is true.
     */
    public boolean isInit = false;
    public boolean isLoadOver = false;

    /**
     * One-based page cursor sent as the page argument; setDates resets it to 1 and load-more
     * advances it.
     */
    int pageNum = 1;
    int pageSize = 20;

    @Override
    public int initLayoutId() {
        return R.layout.fragment_feeds_list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in a field, so the list, divider, adapter and first load are
        // set up only the first time the view is created.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_feeds_list, null);

            // The layout's root element is the recycler view itself, so the whole inflated view is
            // cast.
            childRecyclerView = (ChildRecyclerViews) view;
            // A staggered grid with one span, which gives a single column.
            childRecyclerView.setLayoutManager(new PersistentStaggeredGridLayoutManager(1));
            // Adds the divider only if the view has no decoration yet, so this block never stacks
            // a second one.
            if (childRecyclerView.getItemDecorationCount() == 0) {
                RecyclerViewDivider itemDecoration = new RecyclerViewDivider(getActivity());
                itemDecoration.setHorizontaloffset(
                        (int) ContextExtensions.dp2px(getContext(), 10)
                        , (int) ContextExtensions.dp2px(getContext(), 10));

                itemDecoration.setDividerColor(getContext().getResources().getColor(R.color.Cf3f3f3));
                itemDecoration.setDividerHeight((int) ContextExtensions.dp2px(getContext(), 8));
                itemDecoration.setDividerLeftRight((int) ContextExtensions.dp2px(getContext(), 10));
                childRecyclerView.addItemDecoration(itemDecoration);
            }
            mUtils = UserUtils.getInstance();
            childRecyclerView.setHeaderShow(false);
            childRecyclerView.setRefreshProgressStyle(22);
            childRecyclerView.setLoadingMoreProgressStyle(2);

            adapter = new FeedsListAdapter(getActivity(), datas);
            childRecyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(this);
            adapter.setOnNavItemClickListener(this);
            adapter.setOnColletItemClickListener(this);

            // Marks setup as done; setParam then loads page 1 and, while isLoadOver is false,
            // clears the flag, so a later setUserVisibleHint(true) does not load again.
            isInit = true;
            setParam();
        }

        // The view is cached, so this can run again without an intervening onDestroy
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        isVisible = isVisibleToUser;

        Log.i(TAG, "setUserVisibleHint: " + isInit);
        // Calls that arrive before onCreateView see isInit false and load nothing; the first load
        // then comes from onCreateView.
        if (isInit) setParam();
    }

    private void setParam() {

        Log.i(TAG, "setParam: isInit == " + isInit + "  !isLoadOver : " + !isLoadOver + " -- isVisible :" + isVisible);
        setDates();
        if (isInit && !isLoadOver) {
            isInit = false;
        }
    }


    private void setDates() {
        pageNum = 1;

        doAsyncGetData();

        childRecyclerView.setLoadingListener(new ChildRecyclerViews.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // The page number advances before the request. doRequestData undoes this when a
                // page is empty or fails, so the next scroll asks for the same page again.
                pageNum++;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Pull-to-refresh is switched off until the request callback turns it back
                        // on, so a refresh gesture is not offered while a load-more is in flight.
                        childRecyclerView.setPullRefreshEnabled(false);
                        doRequestData();
                    }
                }, 200);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNeedRefreshEvent(AttentionNeedRefreshEvent useradd) {
        Log.i(TAG, "onNeedRefreshEvent: " + useradd.getIsAttention());
    }

    //商品
    private void doAsyncGetData() {

        // Requests the current pageNum, which is 1 after setDates, at the stored coordinates, and
        // passes null for the remaining four filter arguments.
        HttpUtils.getShopList(String.valueOf(pageNum), String.valueOf(UserUtils.getInstance().getLongitude()), String.valueOf(UserUtils.getInstance().getLatitude()), null, null, null, null, new HttpListBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String data) {
                BaseListEntity<ShopBean> baseListEntity = new Gson().fromJson(data, new TypeToken<BaseListEntity<ShopBean>>() {
                }.getType());
                if (code == 200) {

                    // A first page replaces whatever was shown, so returning to page 1 does not
                    // duplicate items; a null data field leaves the list empty.
                    datas.clear();
                    if (baseListEntity.getData() != null) {
                        datas.addAll(baseListEntity.getData());
                    }

                    if (adapter != null) {
                        adapter.setData(datas);
                    }
                } else {
                    ToastUtils.showToast(getContext(), msg);
                }
            }
        });

    }

    //商品
    private void doRequestData() {
        HttpUtils.getShopList(String.valueOf(pageNum), String.valueOf(UserUtils.getInstance().getLongitude()), String.valueOf(UserUtils.getInstance().getLatitude()), null, null, null, null, new HttpListBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String data) {
                BaseListEntity<ShopBean> baseListEntity = new Gson().fromJson(data, new TypeToken<BaseListEntity<ShopBean>>() {
                }.getType());
                if (code == 200) {
                    if (baseListEntity.getData() != null) {
                        // Example: with pages 1 and 2 shown, a scroll asks for page 3. If page 3
                        // is empty, the list is marked as having no more items and pageNum goes
                        // back to 2.
                        if (baseListEntity.getData().size() != 0) {

                            datas.addAll(baseListEntity.getData());
                            adapter.notifyDataSetChanged();
                            childRecyclerView.loadMoreComplete();

                        } else if (baseListEntity.getData().size() == 0) {
                            childRecyclerView.setNoMore(true);
                            pageNum--;
                        }
                    }
                } else {
                    // A non-200 code also rolls the page back and ends the loading footer, so the
                    // next load-more asks for the same page again.
                    ToastUtils.showToast(getContext(), msg);
                    pageNum--;
                    childRecyclerView.loadMoreComplete();
                }

                // Turns the refresh gesture that onLoadMore switched off back on after every
                // success callback.
                childRecyclerView.setPullRefreshEnabled(true);
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                childRecyclerView.loadMoreComplete();

                childRecyclerView.setPullRefreshEnabled(true);
                // A cancelled request keeps its page number; any other failure past page 1 rolls
                // the page back and shows a network message.
                if (call.isCanceled()) {
                    call.cancel();
                } else if (pageNum != 1) {
                    LogUtils.i("加载更多的Log");
                    ToastUtils.showToast(getActivity(), "网络故障,请稍后再试");
                    pageNum--;
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i(TAG, "onResume: ");
        // Each resume returns the list to its top item.
        childRecyclerView.scrollToPosition(0);
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.i(TAG, "onPause: ");
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.i(TAG, "onStart: ");
    }

    @Override
    public void onItemClick(View v, int position) {
        // Adapter positions here are one ahead of datas indexes, so position 1 opens datas.get(0).
        IntentUtils.IntentToStoreDetail(getContext(), datas.get(position - 1).shopId);
    }

    @Override
    public void onNavItemClick(View v, int position) {
        // This callback uses the position as the datas index with no offset.
        checkGaodeMap(datas.get(position).shopLatitude, datas.get(position).shopLongitude, datas.get(position).addressDetail);
    }

    /**
     * 检测是否安装高德地图，并且启动
     */
    private void checkGaodeMap(double lat, double lon, String goalName) {
        // If the map app's package is installed, it opens on the shop's location with the address
        // as the point name; otherwise the user is told and sent to that app's store listing.
        if (isInstallApk(getContext(), "com.autonavi.minimap")) {
            try {
                // goalName is encoded before it goes into the URI, so characters such as &
                // or # in the address stay part of the name.
                Intent intent = Intent.getIntent("androidamap://viewMap?sourceApplication=appname&poiname=" + Uri.encode(goalName) + "&lat=" + lat + "&lon=" + lon + "&dev=0");
                getContext().startActivity(intent);
            } catch (URISyntaxException e) {
                Log.e("intent", e.getMessage());
            }
        } else {
            ToastUtils.showToast(getContext(), "您尚未安装高德地图");
            Uri uri = Uri.parse("market://details?id=com.autonavi.minimap");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                // A device with no store app throws ActivityNotFoundException here, which is
                // logged instead of crashing the fragment.
                getContext().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Log.e("intent", e.getMessage());
            }
        }
    }

    /**
     * @return true 已安装  false未安装
     */
    public static boolean isInstallApk(Context context, String packageName) {
        // Scans every installed package in turn, returns true at the first exact name match, and
        // returns false when the list is empty or has no match.
        List<PackageInfo> packageInfoList = context.getPackageManager().
                getInstalledPackages(0);
        for (int i = 0; i < packageInfoList.size(); i++) {
            if (packageInfoList.get(i).packageName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration that onCreateView makes behind its isRegistered check.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onColletItemClick(View v, int position) {
        // Collecting needs a logged-in user; otherwise the login screen opens and no request is
        // sent.
        if (mUtils.isLogin()) {
            // Uses the same one-position offset as onItemClick, so position 1 refers to
            // datas.get(0).
            HttpUtils.doAsyncCollet(datas.get(position - 1).shopId, null, null, null, new HttpBeanCallback() {
                @Override
                public void onSuccess(int code, String msg, String data) {
                    // A 200 code marks the shop as collected and any other code marks it as not
                    // collected; the server message is shown either way and the whole list
                    // redraws.
                    if (code == 200) {
                        datas.get(position - 1).isCollection = "1";
                    } else {
                        datas.get(position - 1).isCollection = "0";
                    }
                    ToastUtils.showToast(getContext(), msg);
                    adapter.notifyDataSetChanged();
                }
            });
        } else {
            IntentUtils.IntentToLogin(getContext());
        }
    }

}
