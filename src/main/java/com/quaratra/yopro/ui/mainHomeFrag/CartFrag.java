/*
 * Shows the signed-in user's shopping cart and a paged list of recommended products in one
 * XRecyclerView, and lets the user select rows, change quantities, delete rows and go to checkout.
 * Cart rows come from an encrypted POST in doRefreshData and live in mCartData. The same list
 * object is handed to CartListAdapter and to cartAllDataBean, so it is changed in place rather
 * than replaced. The adapter reports checkbox, quantity and recommendation clicks back through the
 * interfaces this class implements. Each change to selections or quantities then ends in
 * statistics(), which recomputes the selected total and checkout count, and in getCartNum(), which
 * recomputes the overall quantity label. The edit, delete and refresh requests each send their
 * parameters AES-encrypted with HttpUtils.AES_KEY, plus that key RSA-encrypted, and they share one
 * progress dialog that dismissDialog closes.
 */
package com.quaratra.yopro.ui.mainHomeFrag;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Vibrator;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.view.ProgressLayout;
import com.quaratra.praise.widget.CustomProgressDialog;
import com.quaratra.praise.widget.dialog.CustomNormalContentDialog;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.LazyLoadFragment;
import com.quaratra.yopro.base.URLBuilder;
import com.quaratra.yopro.base.http.HttpListBeanCallback;
import com.quaratra.yopro.base.http.HttpUtils;
import com.quaratra.yopro.entity.BaseEntity;
import com.quaratra.yopro.entity.BaseListEntity;
import com.quaratra.yopro.entity.CartAllDataBean;
import com.quaratra.yopro.entity.CartDataBean;
import com.quaratra.yopro.entity.NormalEntity;
import com.quaratra.yopro.entity.RecomGoodBean;
import com.quaratra.yopro.ui.activity.MineCollectionActivity;
import com.quaratra.yopro.ui.adapter.CartListAdapter;
import com.quaratra.yopro.utils.IntentUtils;
import com.quaratra.yopro.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Implements the adapter's selection, quantity and recommendation callbacks. initView registers
 * this instance with the adapter for all three.
 */
public class CartFrag extends LazyLoadFragment implements
        CartListAdapter.CheckInterface,
        CartListAdapter.ModifyCountInterface, CartListAdapter.recommendItemClickListener {
    private static final String TAG = "CartFrag";

    XRecyclerView mRecyclerView;
    ProgressLayout mProgressLayout;
    View vHead;
    TextView titleTv;
    TextView tvEdit;
    TextView tvClear;
    TextView tvDelete;
    TextView tvGoodNum;
    CheckBox cbAll;
    TextView tvTotal;
    TextView tvSolve;

    LinearLayout llBottom;
    RelativeLayout rlEdit;
    TextView shoppingCartTv1;

    ConstraintLayout accountInfo;

    CustomProgressDialog mDialog;
    CustomNormalContentDialog deleteDialog;

    private LinearLayoutManager layoutManager;
    private CartListAdapter mListAdapter;
    /**
     * Page of recommendations to request next. Pull-to-refresh resets it to 1 and load-more
     * increments it. It is stepped back by one when a later page comes back empty or fails, so the
     * same page number is asked for again on the next load-more.
     */
    private int pageNum = 1;
    /**
     * The one cart list shared with the adapter and cartAllDataBean. Code mutates it with
     * clear/addAll/remove so those references stay pointing at current data.
     */
    private List<CartDataBean.CartsBean> mCartData = new ArrayList<>();
    private CartAllDataBean cartAllDataBean = null;
    /**
     * Edit-mode toggle. True means the checkout controls are showing, so the next edit click
     * switches to the manage (clear/delete) controls, and then it flips.
     */
    private boolean flag = true;

    /**
     * Separator used both to join cart ids for requests and to split them back in doDeleteData. It
     * is passed to String.split as a regex, where a comma has no special meaning.
     */
    private String regex = ",";
    /**
     * Recomputed from scratch on every statistics() call: quantity of the selected rows, their
     * summed price, and that price formatted to two decimals.
     */
    int totalCount;
    float totalPrice;
    String totalPrices;
    /**
     * Quantity summed over every cart row, selected or not, shown in the "（共N件）" label.
     */
    int goodNum = 0;
    /**
     * One-shot guards. The first page of recommendations is loaded once on the logged-in path
     * (isShow) and once on the logged-out path (isShows). Nothing here sets either back to true.
     */
    boolean isShow = true;
    boolean isShows = true;

    /**
     * Recommended products shown by the adapter. onItemClick indexes it directly with the adapter
     * position.
     */
    List<RecomGoodBean> data = new ArrayList<>();

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.i(TAG, "onHiddenChanged: " + hidden);
        // Only reacts when the fragment becomes visible. Here hidden is false, so false is what
        // reaches setToolBarColor.
        if (!hidden) {
            setToolBarColor(getActivity(), hidden);
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_cart;
    }

    /**
     * Both onResume and lazyLoad route into setCartData, so either entry point reloads the cart.
     */
    @Override
    public void onResume() {
        super.onResume();
        setCartData();
    }

    @Override
    protected void lazyLoad() {
        setCartData();
    }

    /**
     * Only registers the refresh/load-more listener; no data is fetched here.
     */
    @Override
    protected void initData() {
        Refresh();
    }

    /**
     * Needs mListAdapter and the views, which initView sets up. When logged in, it fetches the
     * cart at once and, on the first call only, the recommendations 200 ms later. When logged out,
     * it empties the cart, hides the list and both bars, and loads recommendations once.
     */
    private void setCartData() {
        Log.i(TAG, "onResume: ");
        mProgressLayout.showContent();
        // Resets the checkout label to a zero count before any cart data arrives, so stale totals
        // from a previous visit are not shown.
        tvSolve.setText("结算(0)");
        if (mUtils.isLogin()) {
            mRecyclerView.setVisibility(View.VISIBLE);
            doRefreshData();
            // The Handler is created on the calling (main) thread, so the delayed Runnable and the
            // request it starts begin on that thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isShow) {
                        doAsyncGetList();
                        isShow = false;
                    }
                }
            }, 200);

        } else {
            mCartData.clear();
            mListAdapter.setListAdapter(mCartData);
            if (isShows) {
                doAsyncGetList();
                isShows = false;
            }
            tvGoodNum.setText("（共0件）");
            rlEdit.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
            mProgressLayout.showContent();
        }
    }

    /**
     * Builds the empty cartAllDataBean, the layout manager and the adapter over mCartData, then
     * wires the adapter's click, long-click and "to collection" listeners to this fragment.
     */
    @Override
    public void initView() {
        showShadow(vHead);
        cartAllDataBean = new CartAllDataBean();
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        // Sets the progress indicator styles of XRecyclerView; 22 for the pull-refresh indicator
        // and 2 for load-more.
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(2);
        mListAdapter = new CartListAdapter(getActivity(), mCartData);
        mRecyclerView.setAdapter(mListAdapter);
        mListAdapter.setCheckInterface(this);
        mListAdapter.setRecommendItemsClickListener(this);
        mListAdapter.setModifyCountInterface(this);
        mListAdapter.setOnItemClickListener(new CartListAdapter.ProfitDetialClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //利润点击
                if (mCartData.size() != 0) {
                    // Adapter positions here are one ahead of mCartData indexes, so position 1
                    // opens element 0. The size check only skips the empty-cart case.
                    IntentUtils.IntentToGoodsDetial(getContext(), mCartData.get(position - 1).productId, view);
                }
            }
        });

        mListAdapter.setOnToMycolletClickListener(new CartListAdapter.OnToMyColletClickListener() {
            @Override
            public void setToMyColletItemClick(View view, int position) {
                // The "to collection" entry opens MineCollectionActivity only for a logged-in
                // user; otherwise it sends the user to the login screen.
                if (mUtils.isLogin()) {
                    Intent intent = new Intent(getContext(), MineCollectionActivity.class);
                    startActivity(intent);
                } else {
                    //去登录
                    IntentUtils.IntentToLogin(getContext());
                }
            }
        });

        mListAdapter.setOnItemLongClickListener(new CartListAdapter.ProductOnLongClickListener() {
            @Override
            public void onLongItemClick(View view, int position) {
                Log.i(TAG, "onLongItemClick: " + position);
                // Uses the same one-step offset as the click listener. Only rows whose
                // productState is not 0 open the single-row delete dialog (type 2) and give a 50
                // ms vibration.
                if (mCartData.get(position - 1).productState != 0) {
                    showDeleteDialog(2, position - 1);
                    //震动
                    Vibrator vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
                    vibrator.vibrate(50);
                }
            }
        });
    }

    /**
     * Recommendation clicks index data with the position as given, with no offset, unlike the
     * cart-row listeners.
     */
    @Override
    public void onItemClick(View view, int position) {
        IntentUtils.IntentToGoodsDetial(getContext(), data.get(position).productId, view);
    }


    /**
     * Size in dip (AbsoluteSizeSpan is built with dip=true) applied to the two-character "积分"
     * suffix in setTotalPic.
     */
    private int spanSize = 10;

    /**
     * Both callbacks wait 500 ms before acting. A pull refresh reloads the cart and clears the
     * selection UI only for a logged-in user, and reloads recommendation page 1 in every case.
     */
    private void Refresh() {
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (mUtils.isLogin()) {
                            doRefreshData();
                            setAllChaek();
                        }
                        doAsyncGetList();
                    }
                }, 500);

            }

            @Override
            public void onLoadMore() {
                // Incremented before the delayed request, so doAsyncGetList sees the new page
                // number. For example, page 1 becomes 2 here and page 2 is requested.
                pageNum++;
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // Pull-to-refresh is switched off while a page is loading. loadMoreData on
                        // the next line stops the indicators and turns it back on right away,
                        // before doAsyncGetList is called.
                        mRecyclerView.setPullRefreshEnabled(false);
                        loadMoreData();
                        doAsyncGetList();
                    }
                }, 500);
            }
        });
    }


    /**
     * Ends any running refresh or load-more animation and re-enables pull-to-refresh.
     */
    private void loadMoreData() {
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
        mRecyclerView.setPullRefreshEnabled(true);
    }


    /**
     * Posts the user id to fetch the cart. "data" carries the AES-encrypted parameter string and
     * "key" carries the AES key encrypted with the RSA public key. The request is tagged with this
     * fragment.
     */
    private void doRefreshData() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", mUtils.getUid());
        LogUtils.i("购物列表 传输的值" + URLBuilder.format(map));
        try {
            OkHttpUtils.post()
                    .url("https://www.shop.example/app/product/getCart")
                    .addParams("data", AESUtils.encryptData(HttpUtils.AES_KEY, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(HttpUtils.AES_KEY))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<CartDataBean>>() {
                        @Override
                        public BaseEntity<CartDataBean> parseNetworkResponse(Response response) throws Exception {
                            // Runs inside parseNetworkResponse, before onResponse. The body is
                            // read once, trimmed, and mapped by Gson into
                            // BaseEntity<CartDataBean>.
                            String json = response.body().string().trim();
                            LogUtils.i("newShopCarList json的值 " + json);
                            Gson gson = new Gson();
                            BaseEntity<CartDataBean> allDataBeen = gson.fromJson(json, new TypeToken<BaseEntity<CartDataBean>>() {
                            }.getType());
                            return allDataBeen;
                        }

                        @Override
                        public void onResponse(BaseEntity<CartDataBean> allData) {
                            if (allData != null && allData.getCode().equals("200")) {
                                // A non-empty cart replaces mCartData in place, so the adapter and
                                // cartAllDataBean keep the same list reference. An empty cart
                                // empties mCartData and hides the edit and checkout bars.
                                if (allData.getData() != null && allData.getData().userCarts.size() != 0) {
                                    mCartData.clear();
                                    mCartData.addAll(allData.getData().userCarts);
                                    cartAllDataBean.setProCarts(mCartData);
                                    llBottom.setVisibility(View.VISIBLE);
                                    rlEdit.setVisibility(View.VISIBLE);
                                    mListAdapter.setListAdapter(mCartData);
                                    // Refreshes the "（共N件）" quantity label from the rows just
                                    // loaded.
                                    getCartNum();
                                    Log.i(TAG, "onResponse: ====");
                                } else {
                                    mCartData.clear();
                                    mListAdapter.setListAdapter(mCartData);
                                    llBottom.setVisibility(View.GONE);
                                    rlEdit.setVisibility(View.GONE);
                                    getCartNum();
                                }
                                // These run after either branch above, so a successful response
                                // always leaves the content view showing and ends the refresh
                                // animation.
                                mProgressLayout.showContent();
                                mRecyclerView.setPullRefreshEnabled(true);
                                mRecyclerView.refreshComplete();
                            } else {
                                // Reached for a non-200 code or a missing body; the log line runs
                                // only when a body was parsed.
                                if (allData != null) {
                                    LogUtils.i("返回错误了" + allData.getMsg() + allData.getCode());
                                }
                                mRecyclerView.setPullRefreshEnabled(true);
                                mRecyclerView.refreshComplete();
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            mRecyclerView.refreshComplete();
                            // Replaces the content with a network-error view whose click handler
                            // simply reissues doRefreshData.
                            mProgressLayout.showNetError(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    doRefreshData();
                                }
                            });
                            LogUtils.i("网络故障了" + e);
                            if (call.isCanceled()) {
                                call.cancel();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the recommendation page held in pageNum. Page 1 replaces data; later pages are
     * appended. An empty later page marks the list as having no more items and steps pageNum back.
     * For example, an empty page 3 leaves pageNum at 2, so the next load-more asks for page 3
     * again.
     */
    private void doAsyncGetList() {
        HttpUtils.getRecommendProductList(String.valueOf(pageNum), new HttpListBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String body) {
                if (code == 200) {
                    // The body is parsed a second time here into a list envelope; only its data
                    // field is used.
                    BaseListEntity<RecomGoodBean> listBean = new Gson().fromJson(body, new TypeToken<BaseListEntity<RecomGoodBean>>() {
                    }.getType());
                    if (listBean.getData() != null) {
                        if (pageNum == 1) {
                            data.clear();
                            data.addAll(listBean.getData());
                            mListAdapter.setAdapter(data);
                            mRecyclerView.setPullRefreshEnabled(true);
                            mRecyclerView.refreshComplete();
                        } else {
                            if (listBean.getData().size() != 0) {
                                data.addAll(listBean.getData());
                                mListAdapter.setAdapter(data);
                                mRecyclerView.loadMoreComplete();
                            } else if (listBean.getData().size() == 0) {
                                //没有更多数据了
                                mRecyclerView.setNoMore(true);
                                // Rolls back the increment made in onLoadMore, because this page
                                // brought nothing.
                                pageNum--;
                            }
                            mRecyclerView.setPullRefreshEnabled(true);
                        }

                    } else {
                        LogUtils.i("返回错误了" + msg);
                    }
                } else {
                    LogUtils.i("我挂了" + msg);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                // Any failure stops the load-more animation and re-enables pull-to-refresh. Only a
                // failed later page (pageNum above 1) that was not cancelled shows a toast and
                // steps pageNum back.
                mRecyclerView.loadMoreComplete();
                mRecyclerView.setPullRefreshEnabled(true);
                if (call.isCanceled()) {
                    LogUtils.i("我进入到加载更多cancel了");
                    call.cancel();
                } else {
                    if (pageNum != 1) {
                        LogUtils.i("加载更多的Log");
                        ToastUtils.showToast(getContext(), "网络故障,请稍后再试");
                        pageNum--;
                    }
                }
            }
        });
    }


    /**
     * Handles the edit toggle, delete, checkout, select-all and clear controls, chosen by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.frag_cart_rl_edit://编辑按钮
                // While flag is true, the bar switches to manage mode: the label becomes "完成",
                // clear and delete are shown, and checkout is hidden. While false, it switches
                // back. The flip comes after either branch.
                if (flag) {
                    tvEdit.setText("完成");
                    tvClear.setVisibility(View.VISIBLE);
                    tvDelete.setVisibility(View.VISIBLE);
                    tvSolve.setVisibility(View.GONE);
                    accountInfo.setVisibility(View.GONE);
                } else {
                    tvEdit.setText("管理");
                    tvClear.setVisibility(View.GONE);
                    tvDelete.setVisibility(View.GONE);
                    tvSolve.setVisibility(View.VISIBLE);
                    accountInfo.setVisibility(View.VISIBLE);
                    LogUtils.i("我点击完成了");
                }
                flag = !flag;
                break;

            case R.id.frag_cart_tv_delete://删除按钮
                if (isChoosed()) {
                    // A dialog still open from an earlier tap blocks a second one. dismissDialog
                    // sets deleteDialog back to null, which allows the next one.
                    if (deleteDialog != null) return;
                    showDeleteDialog(0, 0);
                } else {
                    ToastUtils.instant();
                    ToastUtils.init(getContext());
                    ToastUtils.custom("未选中删除的商品╭(╯^╰)╮", 300);
                }
                break;
            case R.id.frag_cart_tv_solve://去结算按钮
                // Builds comma-joined goods ids and cart ids of the selected rows, then strips the
                // final comma. For example, cart ids 7 and 9 give "7,9,". lastIndexOf returns 3
                // and the range [3,4) is replaced, leaving "7,9". checkChoosed guarantees at least
                // one comma, so lastIndexOf is never -1 here. Only the cart-id string is passed to
                // the order screen.
                if (checkChoosed()) {
                    StringBuffer stringBuffer = new StringBuffer();
                    StringBuffer stringBuffer1 = new StringBuffer();
                    int size = mCartData.size();
                    for (int i = 0; i < size; i++) {
                        if (mCartData.get(i).isChoosed()) {
                            stringBuffer.append(mCartData.get(i).getGoods_id() + regex);
                            stringBuffer1.append(mCartData.get(i).getCart_id() + regex);
                        }
                    }
                    stringBuffer = stringBuffer.replace(stringBuffer.toString().lastIndexOf(regex),
                            stringBuffer.toString().lastIndexOf(regex) + 1, "");
                    stringBuffer1 = stringBuffer1.replace(stringBuffer1.toString().lastIndexOf(regex),
                            stringBuffer1.toString().lastIndexOf(regex) + 1, "");
                    LogUtils.i("stringBuffer的值" + stringBuffer);
                    LogUtils.i("stringBuffer的值" + stringBuffer1);

                    IntentUtils.IntentToGoodsOrder(getContext(), null, null, null, stringBuffer1.toString(), "0");
                    // After starting the order screen, only the select-all box and the total label
                    // are reset here.
                    cbAll.setChecked(false);
                    setTotalPic("0.00");
                } else {
                    ToastUtils.instant();
                    ToastUtils.init(getContext());
                    ToastUtils.custom("未选中购买的商品╭(╯^╰)╮", 300);
                }

                break;
            // By the time this runs, the click has already toggled cbAll, so checkAll reads the
            // new checked state. The totals are then recomputed.
            case R.id.shopping_cart_check://全选
                checkAll();
                statistics();
                break;
            case R.id.tv_clear://清空
                // Clear opens the all-rows dialog (type 1) only when the cart has rows.
                if (mCartData.size() > 0) {
                    showDeleteDialog(1, 0);
                }
                break;
        }
    }

    /**
     * Appends "积分" and shrinks its two characters with a span over the last two indexes. For
     * example, "12.50" becomes "12.50积分", and the span covers indexes 5 to 7.
     */
    public void setTotalPic(String totalNum) {
        String contents = totalNum + "积分";
        SpannableStringBuilder spannableString = new SpannableStringBuilder(contents);
        AbsoluteSizeSpan speedSpan = new AbsoluteSizeSpan(spanSize, true);
        spannableString.setSpan(speedSpan, contents.length() - 2, contents.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTotal.setText(spannableString);
    }


    /**
     * Type 0 collects the selected rows, type 1 every row, and any other type only the row at
     * postion. Confirming builds a comma-terminated id string and sends it to doDeleteData with
     * isRefresh false. The trailing comma does no harm there, because String.split drops trailing
     * empty strings: "7,9," splits to ["7","9"].
     */
    private void showDeleteDialog(final int type, final int postion) {
        deleteDialog = new CustomNormalContentDialog(getContext());
        deleteDialog.show();
        deleteDialog.getTvTitle().setText("确认删除商品吗？");
        deleteDialog.getTvContent().setText("商品删除后，可重新挑选其他商品下单");
        deleteDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuffer stringBuffer = new StringBuffer();
                if (type == 0) {
                    for (int i = 0; i < mCartData.size(); i++) {
                        if (mCartData.get(i).isChoosed()) {
                            stringBuffer.append(mCartData.get(i).getCart_id() + regex);
                        }
                    }
                } else if (type == 1) {
                    for (int i = 0; i < mCartData.size(); i++) {
                        stringBuffer.append(mCartData.get(i).getCart_id() + regex);
                    }
                } else {
                    for (int i = 0; i < mCartData.size(); i++) {
                        if (i == postion) {
                            stringBuffer.append(mCartData.get(postion).getCart_id() + regex);
                        }
                    }
                }
                mListAdapter.notifyDataSetChanged();
                doDeleteData(stringBuffer.toString(),false);
                dismissDialog();
            }
        });
        deleteDialog.getTvCancel().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        // Back press or tapping outside goes through dismissDialog too. This nulls deleteDialog,
        // so the delete button is not blocked afterwards.
        deleteDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dismissDialog();
            }
        });
    }


    /**
     * Returns true at the first selected row, and false for an empty cart.
     */
    private boolean checkChoosed() {
        for (int i = 0; i < mCartData.size(); i++) {
            if (mCartData.get(i).isChoosed()) {
                return true;
            }
        }
        return false;
    }


    /**
     * Gives the same answer as checkChoosed but always scans every row before returning.
     */
    private boolean isChoosed() {
        boolean choosed = false;
        for (int i = 0; i < mCartData.size(); i++) {
            if (mCartData.get(i).isChoosed()) {
                choosed = true;
            }
        }
        return choosed;
    }


    /**
     * Sets the select-all checkbox to match whether every row is selected.
     */
    private void getAllCheck() {
        if (isAllCheck()) {
            cbAll.setChecked(true);
        } else {
            cbAll.setChecked(false);
        }
    }

    /**
     * Resets only the select-all box, total label and checkout count; the rows' own selection
     * flags are not touched.
     */
    public void setAllChaek() {
        cbAll.setChecked(false);
        setTotalPic("0.00");
        tvSolve.setText("结算(0)");
    }

    /**
     * 判断购物车里的所有商品是否全部被选中。
     */
    private boolean isAllCheck() {
        // An empty cart skips the loop and returns true.
        if (mCartData.size() != 0) {
            int size = mCartData.size();
            for (int i = 0; i < size; i++) {
                if (!mCartData.get(i).isChoosed()) {
                    return false;
                }
            }
        }
        return true;
    }


    /**
     * When checked, only rows with goods_state 0 are marked selected, and other rows keep whatever
     * flag they had. When unchecked, every row is cleared. An empty cart changes nothing and does
     * not notify the adapter.
     */
    private void checkAll() {
        if (mCartData.size() != 0) {
            int size = mCartData.size();
            if (cbAll.isChecked()) {
                for (int i = 0; i < size; i++) {
                    if (mCartData.get(i).getGoods_state() == 0) {
                        mCartData.get(i).setChoosed(true);
                    }
                }
            } else {
                for (int i = 0; i < size; i++) {
                    mCartData.get(i).setChoosed(false);
                }
            }
            mListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void checkGroup(int position, boolean isChecked) {
        Log.e(TAG, "商品单选: ==== " + " 店铺商品 : " + position + " 是否选中： " + isChecked);
        if (mCartData.size() != 0) {
            // For a row in state 0, setGroupCheck returns false only when the row was just set
            // unselected, and then it is set false again. So the row ends up holding isChecked
            // either way.
            mCartData.get(position).setChoosed(isChecked);
            // setGroupCheck returns true whenever the row is not in state 0, so such a row keeps
            // the isChecked value passed in.
            if (setGroupCheck(position)) {
                mCartData.get(position).setChoosed(isChecked);
            } else {
                mCartData.get(position).setChoosed(false);
            }
            // The adapter is refreshed first; then the select-all box is synced and the totals
            // recomputed from the updated flags.
            mListAdapter.notifyDataSetChanged();
            getAllCheck();
            statistics();
        }

    }

    @Override
    public void doIncrease(int position, View showCountView) {
        Log.e(TAG, "商品增加: " + " ==== " + " 店铺： " + position + " 店铺商品 : " + position + " 是否选中： ");
        // The quantity and skuNum are stored as strings and parsed each time.
        int goodNums = Integer.parseInt(mCartData.get(position).getGoods_num());
        goodNums++;
        // The limit is inclusive: with skuNum 5 the count can reach 5, and raising it past 5 is
        // rejected.
        if (goodNums > Integer.valueOf(mCartData.get(position).skuNum)) {
            ToastUtils.instant();
            ToastUtils.init(getContext());
            ToastUtils.custom("超出最大库存", 300);
            return;
        }
        // The local count is not changed here; doChangeCount writes the new value only after the
        // server accepts it.
        doChangeCount(mCartData.get(position).getCart_id(), position, goodNums, showCountView);
    }

    @Override
    public void doDecrease(int position, View showCountView) {
        Log.e(TAG, "商品删减: " + " ==== " + "店铺商品 : " + position + " 是否选中： ");
        int goodNums = Integer.parseInt(mCartData.get(position).getGoods_num());

        // One is the floor: a row at quantity 1 only shows a toast and sends no request.
        if (goodNums == 1) {
            ToastUtils.instant();
            ToastUtils.init(getContext());
            ToastUtils.custom("不能再减了", 300);
            return;
        }
        Log.e(TAG, "doDecrease: " + goodNums);
        goodNums--;
        Log.e(TAG, "doDecrease: " + goodNums);
        // This recompute uses the counts still in mCartData. The updated total comes from the
        // statistics call in doChangeCount's success handler. For example, going from 3 to 2
        // requests productNum 2, and the row reads 2 only after a 200 response.
        statistics();
        doChangeCount(mCartData.get(position).getCart_id(), position, goodNums, showCountView);
    }


    /**
     * Sends the cart id and new quantity. onBefore shows the shared progress dialog, creating it
     * if needed, unless the activity is finishing. Every response or error path ends in
     * dismissDialog.
     */
    private void doChangeCount(final String cartId, final int position, final int currentCount, final View showCountView) {
        Map<String, String> map = new HashMap<>();
        map.put("cartId", cartId);
        map.put("productNum", String.valueOf(currentCount));
        LogUtils.i("更改商品数量传输的值" + URLBuilder.format(map));
        try {
            OkHttpUtils.post()
                    .url("https://www.shop.example/app/product/editCart")
                    .addParams("data", AESUtils.encryptData(HttpUtils.AES_KEY, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(HttpUtils.AES_KEY))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<NormalEntity>() {
                        @Override
                        public void onBefore(Request request) {
                            super.onBefore(request);
                            if (mDialog == null) {
                                mDialog = new CustomProgressDialog(getActivity());
                                if (!getActivity().isFinishing()) {
                                    mDialog.show();
                                }
                            } else {
                                if (!getActivity().isFinishing()) {
                                    mDialog.show();
                                }
                            }
                        }

                        @Override
                        public NormalEntity parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("json的值" + json);
                            Gson gson = new Gson();
                            NormalEntity allDataBeen = gson.fromJson(json, NormalEntity.class);
                            return allDataBeen;
                        }

                        @Override
                        public void onResponse(NormalEntity response) {
                            if (response != null && response.getCode().equals("200")) {
                                //更新购物车商品数量
                                mCartData.get(position).setGoods_num(String.valueOf(currentCount));
                                ((TextView) showCountView).setText("" + currentCount);
                                for (int i = 0; i < mCartData.size(); i++) {
                                    LogUtils.i("mList的值" + mCartData.get(i).getGoods_name());
                                }
                                // The quantity label and the selected totals are both recomputed
                                // from the updated row.
                                getCartNum();
                                statistics();
                            } else if (response != null) {
                                // A non-200 reply shows the server's message; a null parse result
                                // shows nothing and just closes the dialog.
                                ToastUtils.showToast(getActivity(), response.getMsg());
                            }
                            dismissDialog();
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            if (call.isCanceled()) {
                                call.cancel();
                            } else {
                                ToastUtils.showToast(getActivity(), "网络故障,请稍后再试 ");
                            }
                            dismissDialog();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends a comma-separated list of cart ids. On success, and only when isRefresh is false,
     * matching rows are removed locally and the counts, totals and adapter are refreshed, with no
     * new cart fetch.
     */
    private void doDeleteData(final String cartId, final boolean isRefresh) {
        Map<String, String> map = new HashMap<>();
        map.put("cartIds", cartId);
        LogUtils.i("删除购物车传输的值" + URLBuilder.format(map));
        try {
            OkHttpUtils.post()
                    .url("https://www.shop.example/app/product/delCart")
                    .addParams("data", AESUtils.encryptData(HttpUtils.AES_KEY, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(HttpUtils.AES_KEY))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<NormalEntity>() {
                        @Override
                        public void onBefore(Request request) {
                            super.onBefore(request);
                            if (mDialog == null) {
                                mDialog = new CustomProgressDialog(getActivity());
                                if (!getActivity().isFinishing()) {
                                    mDialog.show();
                                }
                            } else {
                                if (!getActivity().isFinishing()) {
                                    mDialog.show();
                                }
                            }
                        }

                        @Override
                        public NormalEntity parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("json的值" + json);
                            Gson gson = new Gson();
                            NormalEntity allDataBeen = gson.fromJson(json, NormalEntity.class);
                            return allDataBeen;
                        }

                        @Override
                        public void onResponse(NormalEntity response) {
                            if (response != null && response.getCode().equals("200")) {
                                //移除已删除的商品
                                if (!isRefresh) {
                                    // For each returned id, the cart is scanned and any row with
                                    // an equal cart id is removed.
                                    String[] split = cartId.split(regex);
                                    for (int i = 0; i < split.length; i++) {
                                        for (int j = 0; j < mCartData.size(); j++) {
                                            if (mCartData.get(j).getCart_id().equals(split[i])) {
                                                mCartData.remove(j);
                                            }
                                        }
                                    }

                                    getCartNum();
                                    LogUtils.i("删除成功 ： " + mCartData.size());
                                    mListAdapter.notifyDataSetChanged();
                                    // Once the last row is gone, the branch on flag picks which
                                    // set of edit-bar controls stays visible. In both cases the
                                    // bottom bar is hidden and select-all is unchecked.
                                    if (mCartData.size() == 0) {
                                        if (flag) {
                                            tvEdit.setText("管理");
                                            rlEdit.setVisibility(View.VISIBLE);
                                            tvClear.setVisibility(View.VISIBLE);
                                            tvDelete.setVisibility(View.VISIBLE);
                                            tvSolve.setVisibility(View.GONE);
                                            accountInfo.setVisibility(View.GONE);
                                        } else {
                                            tvEdit.setText("完成");
                                            rlEdit.setVisibility(View.GONE);
                                            tvClear.setVisibility(View.GONE);
                                            tvDelete.setVisibility(View.GONE);
                                            tvSolve.setVisibility(View.VISIBLE);
                                            accountInfo.setVisibility(View.VISIBLE);
                                        }
                                        llBottom.setVisibility(View.GONE);
                                        cbAll.setChecked(false);
                                    }
                                    // Recomputes the totals so the label drops the removed rows;
                                    // with an empty cart it shows "0.00" and 结算(0).
                                    statistics();
                                }
                            } else if (response != null) {
                                ToastUtils.showToast(getActivity(), response.getMsg());
                            }
                            dismissDialog();
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            if (call.isCanceled()) {
                                call.cancel();
                            } else {
                                ToastUtils.showToast(getActivity(), "网络故障,请稍后再试 ");
                            }

                            LogUtils.i("网络请求失败 获取轮播图错误" + e);
                            dismissDialog();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void childDelete(int position, int postion) {

        Log.e(TAG, "商品删除: " + " ==== " + " 店铺： " + position + " 店铺商品 : " + postion);
    }


    /**
     * The result depends only on the row at groupPosition; the loop repeats the same check once
     * per row. It returns false only when that row has goods_state 0 and is not selected. An empty
     * cart returns true.
     */
    public boolean setGroupCheck(int groupPosition) {
        int size = mCartData.size();
        if (size != 0) {
            int groupSize = mCartData.size();
            for (int i = 0; i < groupSize; i++) {
                //该商品可选但未被选中
                if (mCartData.get(groupPosition).getGoods_state() == 0) {
                    if (!mCartData.get(groupPosition).isChoosed()) {
                        return false;
                    }
                }
            }
        }

        return true;
    }

    /**
     * 统计操作
     * 1.先清空全局计数器<br>
     * 2.遍历所有子元素，只要是被选中状态的，就进行相关的计算操作
     * 3.给底部的textView进行数据填充
     */
    public void statistics() {
        // Per selected row, the quantity is added to the count and cashCouponMoney times the
        // quantity is added to the float total. For example, rows at 1.5 × 2 and 3 × 1 give a
        // count of 3 and a total of 6.0, so the label shows "6.00积分" and 结算(3). With nothing
        // selected, it stays "0.00".
        totalCount = 0;
        totalPrice = 0f;
        totalPrices = "0.00";
        // The pattern "##0.00" keeps at least one integer digit and exactly two decimals, so 0.5
        // formats as "0.50".
        DecimalFormat df = new DecimalFormat("##0.00");
        for (int i = 0; i < mCartData.size(); i++) {
            if (mCartData.get(i).isChoosed()) {
                totalCount += Integer.parseInt(mCartData.get(i).getGoods_num());
                totalPrice += Float.parseFloat(mCartData.get(i).cashCouponMoney) * Integer.parseInt(mCartData.get(i).getGoods_num());
                totalPrices = df.format(totalPrice);
            }
        }
        Log.i(TAG, "statistics: " + totalPrices);
        setTotalPic(totalPrices);
        tvSolve.setText("结算(" + totalCount + ")");
    }


    /**
     * Sums the quantities of all rows, selected or not; quantities 2 and 3 give "（共5件）". An empty
     * or null list shows 0.
     */
    public void getCartNum() {
        goodNum = 0;
        if (mCartData != null && mCartData.size() > 0) {
            for (int i = 0; i < mCartData.size(); i++) {
                goodNum += Integer.parseInt(mCartData.get(i).getGoods_num());
            }
        }
        //设置底部数量
        tvGoodNum.setText("（共" + goodNum + "件）");
    }


    /**
     * Closes both the progress dialog and the delete dialog and nulls each reference. The next
     * request then builds a fresh progress dialog, and the delete button can open a new
     * confirmation.
     */
    private void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
        if (deleteDialog != null) {
            deleteDialog.dismiss();
            deleteDialog = null;
        }
    }


}
