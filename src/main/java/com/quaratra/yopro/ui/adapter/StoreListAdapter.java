/*
 * Shows a list of shops in a RecyclerView: one row per ShopBean or, when the list is empty, a
 * single placeholder row that spans two grid columns. getItemViewType, getItemCount and the span
 * lookup all branch on data.size(), so data must be non-null from construction on, and replacing
 * it goes through setData so everything redraws. Click listeners are handed to each holder when it
 * is created. Tapping a row reports its position, while tapping the address opens a map app at the
 * shop's coordinates or, if that app is absent, its market page.
 */
package com.quaratra.yopro.ui.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.URLBuilder;
import com.quaratra.yopro.entity.ShopBean;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.net.URISyntaxException;
import java.util.List;

public class StoreListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "MyInfoItemAdapter";
    private Context mContext;
    private List<ShopBean> data;
    /**
     * Both listeners are copied into holders in onCreateViewHolder, so a listener set after rows
     * exist reaches only holders created later.
     */
    onItemClickListener mItemClickListener;
    onLastMoreClickListener mLastMoreClickListener;

    public StoreListAdapter(Context context, List<ShopBean> data) {
        this.data = data;
        mContext = context;
    }


    public void setData(List<ShopBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }


    public void setOnItemClickListener(onItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            // The lookup is installed only for vertically scrolling grids; with shops present it
            // defers to the XRecyclerView, so the attached view is expected to be one or the cast
            // fails.
            if (gridManager.canScrollVertically()) {
                // Without data the placeholder item takes a span of 2
                gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        if (data.size() > 0) {
                            return ((XRecyclerView) recyclerView).getSpanSize(position, gridManager);
                        } else {
                            return 2;
                        }
                    }
                });
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 is a shop row and any other type is the empty-list placeholder, matching
        // getItemViewType.
        if (viewType == 0) {
            return new GoodRecommendItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_store_list_item, parent, false), mItemClickListener);
        } else {
            return new LastMoreViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_hosp_to_hosp_list_no_items, parent, false), mLastMoreClickListener);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends on the whole list rather than the position: every position is 0 while
        // any shop exists, and the single row is 1 when none do.
        if (data.size() > 0) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GoodRecommendItemViewHolder) {
            if (data != null && data.size() > 0) {
                final GoodRecommendItemViewHolder itemHolder = (GoodRecommendItemViewHolder) holder;
                itemHolder.tvLoc.setText(data.get(position).addressDetail);
                itemHolder.tvTitle.setText(data.get(position).shopName);
                itemHolder.tvContent.setText("距离" + data.get(position).juli);
                // A businessState of "0" shows the open label and every other value shows the
                // resting label; the state must be non-null because equals is called on it.
                if (data.get(position).businessState.equals("0")) {
                    itemHolder.tvState.setText("营业中");
                } else {
                    itemHolder.tvState.setText("休息");
                }
                // For example, a start of 09:00 and an end of 18:00 display as |09:00-18:00.
                itemHolder.tvTime.setText("|" + data.get(position).businessStartTime + "-" + data.get(position).businessEndTime);
                // The address click reads the list again at click time using the position bound
                // here, and passes latitude, longitude and address to checkGaodeMap.
                itemHolder.tvLoc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        checkGaodeMap(data.get(position).shopLatitude, data.get(position).shopLongitude, data.get(position).addressDetail);
                    }
                });
                // The image URL is built from the doorway field by URLBuilder; a failed load shows
                // the default goods picture, cropped to fill the rounded view.
                Glide.with(mContext)
                        .load(URLBuilder.getUrl(data.get(position).doorway))
                        .error(R.mipmap.default_goods)
                        .centerCrop()
                        .into(itemHolder.ItemImg);
            }
        }
    }

    @Override
    public int getItemCount() {
        // An empty list still yields one row so the placeholder can be shown.
        if (data.size() == 0) {
            return 1;
        } else {
            return data.size();
        }
    }

    class GoodRecommendItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.mine_item_img)
        RoundedImageView ItemImg;
        @BindView(R.id.tv_store_title)
        TextView tvTitle;
        @BindView(R.id.tv_store_content)
        TextView tvContent;
        @BindView(R.id.tv_store_loc)
        TextView tvLoc;
        @BindView(R.id.tv_store_state)
        TextView tvState;
        @BindView(R.id.tv_store_time)
        TextView tvTime;

        private StoreListAdapter.onItemClickListener mListener;

        public GoodRecommendItemViewHolder(View view, StoreListAdapter.onItemClickListener listener) {
            super(view);
            ButterKnife.bind(this, view);
            this.mListener = listener;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // Reports the clicked row's position to the listener that was registered before
                // this holder was created.
                mListener.onItemClick(v, getPosition());
            }
        }
    }


    /**
     * Opens the map app with package com.autonavi.minimap centred on the given point, labelled
     * with poiName encoded for the URI; a malformed URI is only logged. When that app is not
     * installed it shows a toast and opens the market details page for the package, logging rather
     * than throwing if no app handles the market link.
     */
    private void checkGaodeMap(double gaodeLatitude, double gaodeLongitude, String poiName) {
        if (isInstallApk(mContext, "com.autonavi.minimap")) {
            try {
                Intent intent = Intent.getIntent("androidamap://viewMap?sourceApplication=appname" +
                        "&poiname=" + Uri.encode(poiName) +
                        "&lat=" + gaodeLatitude +
                        "&lon=" + gaodeLongitude + "&dev=0");
                mContext.startActivity(intent);
            } catch (URISyntaxException e) {
                Log.e("intent", e.getMessage());
            }
        } else {
            ToastUtils.showToast(mContext, "您尚未安装高德地图");
            Uri uri = Uri.parse("market://details?id=com.autonavi.minimap");
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            try {
                mContext.startActivity(it);
            } catch (ActivityNotFoundException e) {
                Log.e("intent", e.getMessage());
            }
        }
    }

    /**
     * 判断手机是否安装某个APK
     *
     * @param context
     * @param packageName
     * @return true 表示已安装     false表示未安装
     */
    public static boolean isInstallApk(Context context, String packageName) {
        // Scans the full installed-package list, requested with no extra flags, and compares names
        // exactly, so the cost grows with the number of installed apps.
        List<PackageInfo> packageInfos = context.getPackageManager().getInstalledPackages(0);
        for (int i = 0; i < packageInfos.size(); i++) {
            if (packageInfos.get(i).packageName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    public interface onItemClickListener {
        void onItemClick(View view, int position);
    }


    /**
     * Holder for the empty-list placeholder; the whole view is clickable and reports the click
     * without a position, since only one such row exists.
     */
    class LastMoreViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private StoreListAdapter.onLastMoreClickListener mListener;

        public LastMoreViewHolder(View view, StoreListAdapter.onLastMoreClickListener listener) {
            super(view);
            this.mListener = listener;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onItemClick(v);
            }
        }
    }

    public void setOnItemLastMoreClickListener(StoreListAdapter.onLastMoreClickListener listener) {
        this.mLastMoreClickListener = listener;
    }

    public interface onLastMoreClickListener {
        void onItemClick(View view);
    }
}
