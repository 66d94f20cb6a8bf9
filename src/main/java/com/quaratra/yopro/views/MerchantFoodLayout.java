/*
 * Shows a store's goods as a paged list next to a list of the store's categories, and loads the
 * goods over HTTP. The three-argument constructor inflates the layout and runs initialData. That
 * method wires the load-more footer, adds the scroll listener that slides the category list, and
 * sends the first request. doAsyncGetData and loadMoreData both append their results to
 * storeDetailBean.goodBeans, which ProductAdapter also reads. pageNum is the one counter both
 * requests send: it is raised before each load-more and lowered again when that page brings
 * nothing.
 */
package com.quaratra.yopro.views;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaratra.yopro.R;
import com.quaratra.yopro.base.MyApplication;
import com.quaratra.yopro.base.http.HttpListBeanCallback;
import com.quaratra.yopro.base.http.HttpUtils;
import com.quaratra.yopro.entity.BaseListEntity;
import com.quaratra.yopro.entity.ProductsBean;
import com.quaratra.yopro.entity.StoreDetailBean;
import com.quaratra.yopro.view.ScreenInfoUtils;
import com.quaratra.yopro.view.ScrollableViewProvider;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quaratra.praise.pinnedheader.PinnedHeaderItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import okhttp3.Call;

public class MerchantFoodLayout extends FrameLayout implements ScrollableViewProvider {
    /**
     * Shared with ProductAdapter, which reads the same goodBeans list, so items appended here
     * appear once the adapter is notified or set again.
     */
    StoreDetailBean storeDetailBean;

    private ProductAdapter productAdapter;
    private RecyclerView vRecycler;

    /**
     * Together with recommendHeight, this sets the category list's top margin and how far it can
     * slide up. Both start at 0, and nothing in this class changes them.
     */
    int topHeight = 0;
    int recommendHeight = 0;

    private String TAG = "MerchantFoodLayout";
    private View inflate;
    /**
     * The category whose goods every request fetches. It is set once, from the first category, in
     * the constructor.
     */
    String classifyId;
    private SmartRefreshLayout refreshLayout;
    /**
     * One-based page number sent by both requests. It is raised before a load-more and lowered
     * again when that load fails or is empty.
     */
    int pageNum = 1;

    /**
     * A layout built through this constructor or the next one inflates nothing and runs no setup,
     * so vRecycler stays null.
     */
    public MerchantFoodLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MerchantFoodLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MerchantFoodLayout(Context context, StoreDetailBean storeDetailBean) {
        super(context);
        this.storeDetailBean = storeDetailBean;
        // storeDetailBean.classifys must hold at least one category, or get(0) throws.
        classifyId = storeDetailBean.classifys.get(0).classify_id;
        // Inflating into this view before initialData lets its findViewById calls find the
        // recycler views and the refresh layout.
        inflate = LayoutInflater.from(context).inflate(R.layout.merchant_page_food_layout, this);
        initialData(context);
    }


    private void initialData(Context context) {
        vRecycler = findViewById(R.id.vRecycler);
        RecyclerView vSide = findViewById(R.id.vSide);
        refreshLayout = findViewById(R.id.smart);
        // Pull-to-refresh is off, so the empty onRefresh never runs; only the footer's load-more
        // is used.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request so loadMoreData asks for the next page;
                // its failure paths undo this.
                pageNum++;
                loadMoreData();
            }
        });
        //添加标题
        vRecycler.addItemDecoration(new PinnedHeaderItemDecoration.Builder(1).setDividerId(R.drawable.transparent).create());
        vRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {

            int totalDy = 0;
            int transY = 0;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // totalDy is the negated sum of all scroll deltas: 0 at the top, and negative once
                // the goods list has scrolled down.
                totalDy -= dy;

                // The category list moves with the goods list until it reaches -(topHeight +
                // recommendHeight), and stops there. For example, with 100 and 50, a totalDy of
                // -80 moves it by -80, while -200 is clamped to -150.
                if (totalDy > -(topHeight + recommendHeight)) {
                    transY = totalDy;
                } else {
                    transY = -(topHeight + recommendHeight);
                }
                vSide.setTranslationY(transY);
            }
        });
        //left side
        vSide.setNestedScrollingEnabled(false);
        vSide.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        vSide.setAdapter(new SideAdapter(context, storeDetailBean.classifys));
        //右侧图片
        doAsyncGetData(context);

        // The cast needs vSide's parent to give it margin layout params, or it throws a
        // ClassCastException.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) vSide.getLayoutParams();
        // Layout changes, and the fade-in, happen only when the margin differs from the offset
        // that the scroll listener clamps to.
        if (layoutParams.topMargin != topHeight + recommendHeight) {
            layoutParams.topMargin = topHeight + recommendHeight;
            // The height is the full activity height minus the title-bar and tab-bar dimensions,
            // for example 1800 - 150 - 120 = 1530 pixels.
            layoutParams.height = new ScreenInfoUtils().getFullActivityHeight(context) -
                    MyApplication.getContext().getResources().getDimensionPixelSize(R.dimen.title_height) -
                    MyApplication.getContext().getResources().getDimensionPixelSize(R.dimen.merchant_tab_height);
            vSide.setLayoutParams(layoutParams);
            // 令界面显示的时候有动画
            vSide.startAnimation(AnimationUtils.loadAnimation(MyApplication.getContext(), android.R.anim.fade_in));

        }
    }


    private void doAsyncGetData(Context context) {
        // Requests the page held in pageNum for classifyId. When called from initialData, that
        // page is 1.
        HttpUtils.getHomeStoreGoodList(String.valueOf(pageNum), null, classifyId
                , null, null, null, new HttpListBeanCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String data) {
                        if (code == 200) {
                            // The anonymous TypeToken subclass keeps ProductsBean as the type
                            // argument at runtime, so Gson builds ProductsBean items rather than
                            // generic maps.
                            BaseListEntity baseListEntity = new Gson().fromJson(data, new TypeToken<BaseListEntity<ProductsBean>>() {
                            }.getType());
                            // An empty or missing page, a non-200 code, or an error each leave the
                            // list and pageNum unchanged here.
                            if (baseListEntity.getData() == null || baseListEntity.getData().size() == 0) {

                            }else {
                                storeDetailBean.goodBeans.addAll(baseListEntity.getData());
                                // The adapter is created only once, so later results keep feeding
                                // the same goodBeans list.
                                if (productAdapter == null) {
                                    productAdapter = new ProductAdapter(context, storeDetailBean);
                                }
                                // Setting the adapter again on each success makes the list redraw
                                // with the appended items.
                                vRecycler.setAdapter(productAdapter);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        Log.i(TAG, "doAsyncGetData ----我故障了--" + e);
                    }
                });
    }

    /**
     * Items from later pages are added to goodBeans, and an error lowers pageNum again and
     * finishes the footer.
     */
    private void loadMoreData() {
        HttpUtils.getHomeStoreGoodList(String.valueOf(pageNum), null, classifyId
                , null, null, null, new HttpListBeanCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String data) {
                        if (code == 200) {
                            BaseListEntity baseListEntity = new Gson().fromJson(data, new TypeToken<BaseListEntity<ProductsBean>>() {
                            }.getType());
                            // An empty page ends paging. pageNum goes back to the last page that
                            // had items, and the footer stops offering more.
                            if (baseListEntity.getData() == null || baseListEntity.getData().size() == 0) {
                                pageNum--;
                                refreshLayout.setNoMoreData(true);
                            }else {
                                storeDetailBean.goodBeans.addAll(baseListEntity.getData());
                                // The adapter can still be missing if the first request failed or
                                // came back empty. In that case the first page with items creates
                                // and attaches it here.
                                if (productAdapter == null) {
                                    productAdapter = new ProductAdapter(getContext(), storeDetailBean);
                                    vRecycler.setAdapter(productAdapter);
                                } else {
                                    // The adapter already shares goodBeans, so a notify is enough
                                    // to show the appended rows.
                                    productAdapter.notifyDataSetChanged();
                                }
                                refreshLayout.finishLoadMore();
                            }

                        } else {
                            // A non-200 reply rolls the page back so the next load-more asks for
                            // the same page again. For example, a failed page 3 leaves pageNum at
                            // 2.
                            pageNum--;
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        Log.i(TAG, "doAsyncGetData ----我故障了--" + e);
                        pageNum--;
                        refreshLayout.finishLoadMore();
                        // The call is cancelled only when it is not already cancelled.
                        if (!call.isCanceled()){
                            call.cancel();
                        }
                    }
                });
    }


    /**
     * 右侧图片显示
     */
    class ProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private Context context;
        /**
         * The same object as the layout's storeDetailBean, so items appended there change
         * getItemCount.
         */
        StoreDetailBean storeDetailBean;

        public ProductAdapter(Context context, StoreDetailBean storeDetailBean) {
            this.context = context;
            this.storeDetailBean = storeDetailBean;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // getItemViewType is not overridden, so every position reports type 0 and gets this
            // title layout.
            if (i == 0) {
                return new TitleViewHolder(
                        LayoutInflater.from(context).inflate(R.layout.merchant_food_list_top, viewGroup, false));
            }
            return null;
        }

        @Override
        public int getItemCount() {
            // One row more than there are goods; for example, 20 goods give 21 rows.
            return storeDetailBean.goodBeans.size()+1;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        }

        class TitleViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.vTitle)
            TextView textView;

            public TitleViewHolder(View view) {
                super(view);
                // ButterKnife.bind fills textView from R.id.vTitle in the inflated row.
                ButterKnife.bind(this, view);
            }

        }
    }

    /**
     * 左边分类展示
     */
    static class SideAdapter extends RecyclerView.Adapter<SideAdapter.TitleViewHolder> {

        private static final String TAG = "SideAdapter";
        private Context context;
        private List<StoreDetailBean.ClassifysBean> classifys;
        /**
         * The listener is read when each holder is created, so one set later reaches only holders
         * created after that.
         */
        ItemClickListener mItemClickListener;

        public SideAdapter(Context context, List<StoreDetailBean.ClassifysBean> classifys) {
            this.context = context;
            this.classifys = classifys;
        }

        @NonNull
        @Override
        public TitleViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new TitleViewHolder(
                    LayoutInflater.from(context).inflate(R.layout.merchant_food_list_side, viewGroup, false),
                    mItemClickListener);
        }

        @Override
        public void onBindViewHolder(@NonNull TitleViewHolder viewHolder, int i) {
            // Row i shows the name of category i, in the order the list was given.
            viewHolder.textView.setText(classifys.get(i).classify_name);
            Log.i(TAG, "onBindViewHolder: " + classifys.get(i).classify_name);

        }

        public void setOnItemClickListener(ItemClickListener itemClickListener) {

            this.mItemClickListener = itemClickListener;

        }

        public interface ItemClickListener {

            void onItemClick(View view, int position, int id);

        }

        @Override
        public int getItemCount() {
            return classifys.size();
        }

        class TitleViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.vTitle)
            TextView textView;


            private ItemClickListener mListener;


            public TitleViewHolder(View view, ItemClickListener listener) {

                super(view);
                ButterKnife.bind(this, view);
                this.mListener = listener;

            }
        }
    }

    @Override
    public View getScrollableView() {
        // Hands out the goods list, not the category list, as this view's scrollable content. It
        // is null when the layout came from an XML constructor.
        return vRecycler;
    }
}
