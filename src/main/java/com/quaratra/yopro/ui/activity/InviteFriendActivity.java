/*
 * Shows the partner-invitation screen: on start it fetches the user's profile, and it offers two
 * ways to capture the screen as a picture, a long press on the QR code and the forward-invitation
 * button. Both request storage permission and then take a screenshot through ScreenShot; the
 * forward path then opens a share dialog whose grid items hand a platform name to showShare. Share
 * outcomes come back through PlatformActionListener and are turned into toasts by mHandler. The
 * rules link posts an encrypted request for the INVITE_RULE setting and shows its text in a
 * reusable dialog, and onDestroy cancels tagged requests and closes that dialog.
 */
package com.quaratra.yopro.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ScreenShot;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.dialog.CustomShareDialog;
import com.quaratra.praise.dialog.WithdrawDocDialog;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.yopro.base.http.HttpUtils;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseActivity;
import com.quaratra.yopro.base.URLBuilder;
import com.quaratra.yopro.entity.BaseEntity;
import com.quaratra.yopro.entity.BaseListEntity;
import com.quaratra.yopro.entity.MineData;
import com.quaratra.yopro.entity.SystemConfigBean;
import com.quaratra.yopro.entity.mFriendListBean;
import com.quaratra.yopro.utils.OkhttpFileUtils;
import com.quaratra.yopro.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import onekeyshare.OnekeyShare;

public class InviteFriendActivity extends BaseActivity {
    private static final String TAG = "InviteFriendActivity";
    @BindView(R.id.tv_rules)
    TextView tvRules;
    @BindView(R.id.tv_invite)
    TextView tvInvite;
    @BindView(R.id.tv_invit)
    TextView tvInvit;
    @BindView(R.id.iv_qc_code)
    ImageView ivQrCode;
    @BindView(R.id.rv_friend_list)
    RecyclerView mRecyclerView;
    /**
     * Rows shown by mFriendItemAdapter; the adapter reads this list directly for both its count
     * and its binding.
     */
    List<mFriendListBean> mList = new ArrayList<>();
    private mFriendItemAdapter mAdapter;
    private int pageNum = 1;
    private int pageSize = 10;
    CustomShareDialog shareDialog;
    WithdrawDocDialog withdrawDocDialog;

    @Override
    protected int getContentView() {
        return R.layout.activity_invite_friend;
    }

    @Override
    protected void initView() {
        hideTitle();
        setTitleText("邀请合伙人");
    }

    @Override
    protected void initData() {
        doAsyncGetMyInfo();
        ivQrCode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The permission request is asynchronous, so the screenshot below runs at once,
                // before the user has answered a first-time prompt.
                verifyStoragePermissions(InviteFriendActivity.this);
                // ScreenShot.shoot returns null when the picture could not be saved; success is
                // reported only for a saved picture.
                if (ScreenShot.shoot(InviteFriendActivity.this) != null) {
                    ToastUtils.showToast(InviteFriendActivity.this, "图片保存成功.");
                } else {
                    ToastUtils.showToast(InviteFriendActivity.this, "图片保存失败");
                }
                // Returning true consumes the long press.
                return true;
            }
        });
    }

    /**
     * Request code sent with the storage permission request; read and write permissions are asked
     * for together.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Asks for both storage permissions only when write permission is missing; when it is already
     * granted the method does nothing.
     */
    public static void verifyStoragePermissions(Activity activity) {
        // Check if we have write permission
        int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
        }
    }

    /**
     * 获取个人信息
     */
    private void doAsyncGetMyInfo() {
        // Same request form as doAsyncGetMyInfo's sibling doAsyncSystemInfo: the formatted
        // parameters are AES-encrypted into "data", and the AES key itself is RSA-encrypted into
        // "key".
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("userId", mUtils.getUid());
        // A new key per request, so each body is encrypted under its own symmetric key.
        String aesKey = HttpUtils.newAesKey();
        LogUtils.i("获取个人信息 传输的值" + URLBuilder.format(paramsMap));
        try {
            // Tagging the request with this activity is what lets onDestroy cancel it by that tag.
            OkHttpUtils.post()
                    .url("https://api.service.example/app/user/getUser")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(paramsMap)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<MineData>>() {
                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            if (call.isCanceled()) {
                                call.cancel();
                            }
                        }

                        @Override
                        public BaseEntity<MineData> parseNetworkResponse(Response response) throws Exception {
                            // Reads the body once and maps it with Gson into BaseEntity<MineData>;
                            // the TypeToken keeps the MineData type argument that a plain class
                            // literal would lose.
                            String json = response.body().string().trim();
                            LogUtils.i("userMessage json的值" + json);
                            Gson gson = new Gson();
                            BaseEntity<MineData> userMessage = gson.fromJson(json,
                                    new TypeToken<BaseEntity<MineData>>() {
                                    }.getType());
                            return userMessage;
                        }

                        @Override
                        public void onResponse(BaseEntity<MineData> response) {
                            // Only the code "200" counts as success; any other code, or a null
                            // result, is dropped without a message.
                            if (response != null && "200".equals(response.getCode())) {
                                setUserData(response.getData());
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Runs after a successful profile reply and gives the friend list a horizontal
     * LinearLayoutManager.
     */
    public void setUserData(MineData data) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    }

    @OnClick({R.id.tv_rules, R.id.tv_forward_invitation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_rules:
                doAsyncSystemInfo();
                break;
            case R.id.tv_forward_invitation:
                // The share dialog is built lazily and gets its grid listener once per instance;
                // dismissDialog2 nulls it after a pick, so the next tap builds a fresh one.
                if (null == shareDialog) {
                    shareDialog = new CustomShareDialog(this);
                    setItemClickListener();
                }
                verifyStoragePermissions(InviteFriendActivity.this);
                // If the screenshot cannot be saved the dialog is never shown; showShare later
                // takes its image from ScreenShot.getPath.
                if (ScreenShot.shoot(InviteFriendActivity.this) == null) {
                    ToastUtils.showToast(InviteFriendActivity.this, "图片保存失败");
                    break;
                }
                // The dialog appears 800 ms after the screenshot and only if it is not already
                // showing; this Handler posts to the main thread because click handlers run there.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!shareDialog.isShowing()) {
                            shareDialog.show();
                        }

                    }
                }, 800);

                break;
        }
    }

    private void setItemClickListener() {
        if (null != shareDialog) {
            shareDialog.setOnGridItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Grid position 0 shares to Wechat and 1 to WechatMoments; any other position
                    // shares nothing, yet the dialog is still dismissed below.
                    switch (position) {
                        case 0:
                            // 微信
                            showShare(Wechat.NAME);
                            break;
                        case 1:
                            // 朋友圈
                            showShare(WechatMoments.NAME);
                            break;
                        default:
                            break;
                    }
                    dismissDialog2();
                }
            });

        }
    }

    /**
     * Configures a OnekeyShare for one platform name and shows it; each outcome is sent to
     * mHandler as a message rather than handled in the callback.
     */
    private void showShare(String data) {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        LogUtils.i("我在data部位空里" + data);
        // Only SinaWeibo gets text; every other platform, including both that the grid offers,
        // gets the saved screenshot as an image.
        if (data.equals(SinaWeibo.NAME)) {
            oks.setText("邀请好友");
        } else {
            oks.setImagePath(ScreenShot.getPath());
        }

        oks.setComment("请输入您的评论");
        oks.setSite(getString(R.string.app_name));
        oks.setSiteUrl("http://www.share-site.example");
        LogUtils.i("分享信息设置结束了");
        if (data != null) {
            LogUtils.i("我在设置分享平台");
            oks.setPlatform(data);
        }
//平台分享后的反馈监听
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // The callback thread is not tied to the UI, so results are forwarded to mHandler,
                // which shows the toast on the main thread.
                Message msg = mHandler.obtainMessage();
                msg.what = Finish;
                mHandler.sendMessage(msg);

                LogUtils.i("我完成分享了");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // The error travels in string form under "error", which leaves the bundle
                // non-empty so the Failed case shows its toast.
                Bundle data = new Bundle();
                data.putString("error", throwable + "");
                Message msg = mHandler.obtainMessage();
                msg.what = Failed;
                msg.setData(data);
                mHandler.sendMessage(msg);
                LogUtils.i("我分享失败了" + throwable);
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Message msg = mHandler.obtainMessage();
                msg.what = Cancel;
                mHandler.sendMessage(msg);
                LogUtils.i("我分享退出了");
            }
        });

        LogUtils.i("我要启动分享的UI了");
        oks.show(this);
    }

    /**
     * Message codes shared by the share callbacks and mHandler; they only need to differ from each
     * other.
     */
    final int Finish = 0x0011;
    final int Cancel = 0x0088;
    final int Failed = 0x0099;
    /**
     * Created with the no-argument Handler while the activity is being instantiated, so it is tied
     * to the main looper and may touch views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case Finish:
                    LogUtils.i("我在handler这");
                    ToastUtils.showToast(InviteFriendActivity.this, "分享成功了");
                    break;
                case Cancel:
                    ToastUtils.showToast(InviteFriendActivity.this, "取消分享");
                    break;
                case Failed:
                    // Toasts only when the bundle has content; messages sent from onError always
                    // carry "error".
                    if (!msg.getData().isEmpty()) {
                        LogUtils.i("error" + msg.getData().getString("error"));
                        ToastUtils.showToast(InviteFriendActivity.this, "分享失败");
                    }
                    break;
            }

        }
    };


    /**
     * Dismisses and forgets the share dialog, so the next forward tap recreates it and attaches
     * its listener again.
     */
    private void dismissDialog2() {
        if (null != shareDialog) {
            shareDialog.dismiss();
            shareDialog = null;
        }
    }

    private void doAsyncSystemInfo() {
        HashMap<String, String> paramsMap = new HashMap<>();
        // Asks for the single system setting named INVITE_RULE, using the same encrypted data/key
        // form as doAsyncGetMyInfo.
        paramsMap.put("systemKey", "INVITE_RULE");
        String aesKey = HttpUtils.newAesKey();
        LogUtils.i("邀请规则 传输的值"+URLBuilder.format(paramsMap));
        try {
            OkHttpUtils.post()
                    .url("https://api.service.example/app/genericClass/getSustemInfo")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(paramsMap)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<SystemConfigBean>>() {
                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            if (call.isCanceled()) {
                                call.cancel();
                            }
                        }

                        @Override
                        public BaseListEntity<SystemConfigBean> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("doAsyncSustemInfo json的值" + json);
                            BaseListEntity<SystemConfigBean> userMesageEntities = new Gson().fromJson(json,
                                    new TypeToken<BaseListEntity<SystemConfigBean>>() {
                                    }.getType());
                            return userMesageEntities;
                        }

                        @Override
                        public void onResponse(BaseListEntity<SystemConfigBean> response) {

                            // A "200" reply opens the rules dialog, any other reply toasts the
                            // server's msg, and a null result shows nothing.
                            if(null != response && "200".equals(response.getCode())){
                                showDialog(response.getData());
                            }else if (response != null) {
                                ToastUtils.showToast(InviteFriendActivity.this,response.getMsg());
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reuses one WithdrawDocDialog and shows it before filling its views; only the first entry of
     * data is used, so an empty list makes get(0) throw.
     */
    private void showDialog(List<SystemConfigBean> data) {
        if (null == withdrawDocDialog) {
            withdrawDocDialog = new WithdrawDocDialog(this);
        }
        if (!withdrawDocDialog.isShowing()) {
            withdrawDocDialog.show();
        }
        // The stored value holds a backslash followed by n where lines break; replacing that pair
        // with a real newline turns "line1\nline2" into two lines.
        withdrawDocDialog.getDesc().setText(data.get(0).getSystemValue().replace("\\n", "\n"));
        withdrawDocDialog.
                getForce().setText("我知道了");
        withdrawDocDialog.getTitle().setText(data.get(0).getSystemMsg());
        // The button only dismisses, so the dialog object stays for reuse until onDestroy clears
        // it.
        withdrawDocDialog.getForce().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                withdrawDocDialog.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The same activity object that tagged the requests is passed as the tag to cancel, and
        // the rules dialog is closed with the screen.
        OkhttpFileUtils.getInstance().cancelTag(this);
        dismissDialog();
    }

    private void dismissDialog() {
        if (null != withdrawDocDialog) {
            withdrawDocDialog.dismiss();
            withdrawDocDialog = null;
        }
    }
    /**
     * Adapter over mList; each row inflates item_friend_list_text_ and is filled through the
     * holder's bound fields.
     */
    class mFriendItemAdapter extends RecyclerView.Adapter<mFriendItemAdapter.ViewHoler>{
        public mFriendItemAdapter() {}
        @Override
        public ViewHoler onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHoler(LayoutInflater.from(InviteFriendActivity.this).inflate(R.layout.item_friend_list_text_, parent, false));
        }
        @Override
        public void onBindViewHolder(ViewHoler holder, int position) {

            // Avatar paths go through URLBuilder.getUrl; a failed load falls back to
            // default_avatar, center-cropped into the rounded image.
            Glide.with(InviteFriendActivity.this).load(URLBuilder.getUrl(mList.get(position).getUser_headimg())).error(R.mipmap.default_avatar).centerCrop().into(holder.ivHead);
            holder.tvNick.setText(mList.get(position).getUser_nickname());
            holder.tvPhone.setText(mList.get(position).getUser_phone());
        }
        @Override
        public int getItemCount() {
            return mList.size();
        }
        class ViewHoler extends RecyclerView.ViewHolder {
            @BindView(R.id.iv_myinfo_head_img)
            RoundedImageView ivHead;
            @BindView(R.id.text_friend_phone)
            TextView tvPhone;
            @BindView(R.id.text_nick)
            TextView tvNick;
            public ViewHoler(View itemView) {
                super(itemView);
                // Fills ivHead, tvPhone and tvNick through the generated ViewHoler binding; the
                // fields are null until this call runs.
                ButterKnife.bind(this, itemView);
            }
        }

    }
}
