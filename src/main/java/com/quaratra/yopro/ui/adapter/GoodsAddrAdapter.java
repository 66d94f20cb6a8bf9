/*
 * Shows a user's saved addresses in a RecyclerView. Each row can be made the default address,
 * opened in the edit screen, or deleted after a confirmation popup. Both server calls build a
 * parameter map from the row's UserAddressBean, encrypt it and post it through OkHttpUtils, then
 * parse the JSON reply into a NormalEntity. Only a reply with code "200" changes the shared
 * listChild in place: a default change rewrites default_type on every item and redraws, and a
 * delete removes the item and refreshes the XRecyclerView. The caller owns the list and can swap
 * it through setList.
 */
package com.quaratra.yopro.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.yopro.base.http.HttpUtils;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.URLBuilder;
import com.quaratra.yopro.entity.NormalEntity;
import com.quaratra.yopro.entity.UserAddressBean;
import com.quaratra.yopro.ui.activity.EditAddAddressActivity;
import com.quaratra.yopro.utils.Utils;
import com.quaratra.yopro.view.NormalManagerPopu;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class GoodsAddrAdapter extends RecyclerView.Adapter<GoodsAddrAdapter.MyViewHolder> {
    private Context mContext;
    /**
     * Keeps the caller's list by reference, so changes made here after a server reply are visible
     * to the caller too. It may be null; getItemCount then reports zero rows.
     */
    private List<UserAddressBean> listChild;
    // 获取uid
    private String uid = null;
    /**
     * Used only after a successful delete, to trigger the list's own refresh.
     */
    private final XRecyclerView mRecyclerView;


    public GoodsAddrAdapter(Context mContext, List<UserAddressBean> listChild, String uid, XRecyclerView mRecyclerView) {
        this.mContext = mContext;
        this.listChild = listChild;
        this.uid = uid;
        this.mRecyclerView = mRecyclerView;
    }

    /**
     * Replaces the whole backing list and redraws every row. No item-level change notices are
     * sent.
     */
    public void setList(List<UserAddressBean> listChild) {
        this.listChild = listChild;
        notifyDataSetChanged();
    }

    /**
     * Each holder copies this listener when it is created, so a listener set after holders exist
     * does not reach those holders.
     */
    SpendDetialClickListener mItemClickListener;

    public interface SpendDetialClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * 为条目设置监听器
     *
     * @param listener
     */
    public void setOnItemClickListener(SpendDetialClickListener listener) {
        this.mItemClickListener = listener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_user_phone)
        TextView userPhone;
        @BindView(R.id.tv_address)
        TextView address;
        @BindView(R.id.tv_set_default)
        TextView defaultV;
        @BindView(R.id.goods_addr_edit)
        TextView edit;
        @BindView(R.id.goods_addr_delete)
        TextView delete;
        @BindView(R.id.tv_user_name)
        TextView username;
        @BindView(R.id.item_cart_cb)
        CheckBox cbCheck;
        private SpendDetialClickListener mListener;

        private MyViewHolder(View view, SpendDetialClickListener listener) {
            super(view);
            // Must run before any field is used, because the annotated views stay null until
            // binding.
            ButterKnife.bind(this, view);
            this.mListener = listener;
            itemView.setOnClickListener(this);
        }

        /**
         * A click anywhere on the row reports the holder's adapter position. Clicks on the
         * checkbox, edit and delete views are handled by their own listeners set in
         * onBindViewHolder.
         */
        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onItemClick(v, getPosition());
            }
        }

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself. The parent is
        // still passed so the layout params resolve.
        View layoutView = LayoutInflater.from(mContext).inflate(R.layout.item_goods_addrs, parent, false);
        MyViewHolder addrVH = new MyViewHolder(layoutView, mItemClickListener);

        return addrVH;
    }

    @Override
    public void onBindViewHolder(GoodsAddrAdapter.MyViewHolder holder, int position) {

        holder.username.setText(listChild.get(position).getUser_name());
        holder.userPhone.setText(listChild.get(position).getUser_phone());
        holder.address.setText(listChild.get(position).getAddress_area() + listChild.get(position).getAddress_detail());
        // A value of "1" marks the default address. The explicit else matters because holders are
        // recycled: a row that once showed a checked box would otherwise keep it.
        if (listChild.get(position).getDefault_type().equals("1")){
            holder.cbCheck.setChecked(true);
        }else {
            holder.cbCheck.setChecked(false);
        }
        // Listeners are set again on every bind, so each one captures the position this holder is
        // currently showing.
        holder.cbCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDefaultAddress(position);
            }
        });
        holder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is passed as a Parcelable extra with type "1", which requires
                // UserAddressBean to implement Parcelable or the cast fails.
                Intent intent = new Intent(mContext, EditAddAddressActivity.class);
                if (listChild != null) {
                    intent.putExtra("UserAddress", (Parcelable) listChild.get(position));
                    intent.putExtra("type", "1");
                    mContext.startActivity(intent);
                }
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup offers a single option, "确定", and picking any item starts the delete
                // for this row.
                List<String> mList = new ArrayList<>();
                mList.add("确定");
                new NormalManagerPopu<>(mContext, mList, new NormalManagerPopu.IListener() {
                    @Override
                    public void onItemClicked(Object item, int p) {
                        AsyncDelAddress(position);
                    }
                }).setTitleText("是否确认删除该地址？").show();

            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never called against it.
        return listChild == null ? 0 : listChild.size();
    }

    /**
     * 设置默认地址
     */
    public void setDefaultAddress(final int position) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", uid);
        map.put("userName", listChild.get(position).getUser_name());
        map.put("userPhone", listChild.get(position).getUser_phone());
        map.put("userAddressId", listChild.get(position).getUser_address_id());
        map.put("addressIds", listChild.get(position).getAddress_ids());
        map.put("addressArea", listChild.get(position).getAddress_area());
        map.put("addressDetail", listChild.get(position).getAddress_detail());
        map.put("defaultType", "1"); // 0为非默认  1为默认

        LogUtils.i("设置默认地址传输的值" + URLBuilder.format(map));
        String aesKey = HttpUtils.newAesKey();
        // The map is AES-encrypted with a fresh random 16-character key, and that same key is sent
        // RSA-encrypted under "key" so the server can decrypt "data".
        try {
            // tag(this) groups the request under this adapter, so OkHttpUtils can cancel it by
            // tag.
            OkHttpUtils
                    .post()
                    .url("https://shop.example/app/user/editUserAddress")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .build()
                    .execute(new Utils.MyResultCallback<NormalEntity>() {
                        // A cancelled call ends without a toast. Any other failure shows the
                        // network-error message. Both paths then reach the base callback.
                        @Override
                        public void onError(Call call, Exception e) {
                            LogUtils.i("网络故障" + e);
                            if (call.isCanceled()) {
                                call.cancel();
                            } else {
                                ToastUtils.showToast(mContext, "网络故障,请稍后再试");
                            }
                            super.onError(call, e);
                        }

                        @Override
                        public NormalEntity parseNetworkResponse(Response response) throws Exception {
                            // The body is read once as text, trimmed and mapped by Gson. The
                            // resulting NormalEntity is what onResponse receives.
                            String json = response.body().string().trim();
                            LogUtils.i("json的值" + json);
                            return new Gson().fromJson(json, NormalEntity.class);
                        }

                        @Override
                        public void onResponse(NormalEntity response) {
                            LogUtils.i("我进入response了");
                            // Only code "200" counts as success. Any other non-null reply shows
                            // the server's msg, and a null reply does nothing.
                            if (response != null && response.getCode().equals("200")) {
                                LogUtils.i("我在response里边了");
                                // Every item is reset first so that exactly one address ends up
                                // marked default.
                                for (int i = 0; i < listChild.size(); i++) {
                                    listChild.get(i).setDefault_type("0");
                                }
                                listChild.get(position).setDefault_type("1");

                                notifyDataSetChanged();      //刷新数据
                                ToastUtils.showToast(mContext, "默认地址修改成功");
                                LogUtils.i("我地址修改成功了");
                            } else if (response != null) {
                                ToastUtils.showToast(mContext, response.getMsg());
                            }

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除地址
     */
    private void AsyncDelAddress(final int position) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", uid);
        map.put("userAddressId", listChild.get(position).getUser_address_id());


        LogUtils.i("删除地址传输的值" + URLBuilder.format(map));
        String aesKey = HttpUtils.newAesKey();
        try {
            OkHttpUtils
                    .post()
                    .url("https://shop.example/app/user/delUserAddress")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .build()
                    .execute(new Utils.MyResultCallback<NormalEntity>() {
                        @Override
                        public void onError(Call call, Exception e) {
                            LogUtils.i("网络故障" + e);
                            if (call.isCanceled()) {
                                call.cancel();
                            } else {
                                ToastUtils.showToast(mContext, "网络故障,请稍后再试");
                            }
                            super.onError(call, e);
                        }

                        @Override
                        public NormalEntity parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("json的值" + json);
                            return new Gson().fromJson(json, NormalEntity.class);
                        }

                        @Override
                        public void onResponse(NormalEntity response) {
                            LogUtils.i("我进入response了");
                            if (response != null && response.getCode().equals("200")) {
                                // Removes by the position captured when the row was bound, then
                                // asks the XRecyclerView to refresh rather than notifying the
                                // adapter of the single removal.
                                listChild.remove(position);
                                mRecyclerView.refresh();
                                ToastUtils.showToast(mContext, "删除地址成功");
                                LogUtils.i("删除地址成功");
                            } else if (response != null) {
                                ToastUtils.showToast(mContext, response.getMsg());
                            }

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
