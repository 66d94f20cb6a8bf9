/*
 * Settings screen that shows the user's avatar, nickname and masked phone number along with a
 * prompt text supplied by the server, and sends taps on its rows to other screens or to confirm
 * dialogs. initData fetches the prompt once through HttpUtils.getSystemInfo. onResume fetches the
 * user profile again on every return to the screen, so edits made on screens opened from here show
 * up when the user comes back. Most navigation rows first check mUtils.isLogin() and open the
 * login screen instead when it is false. Both network results arrive asynchronously, which is why
 * setUserData checks isDestroy before loading images.
 */
package com.quaratra.yopro.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.CacheUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.yopro.MainActivity;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseActivity;
import com.quaratra.yopro.base.URLBuilder;
import com.quaratra.yopro.base.http.HttpListBeanCallback;
import com.quaratra.yopro.base.http.HttpUtils;
import com.quaratra.yopro.entity.BaseEntity;
import com.quaratra.yopro.entity.BaseListEntity;
import com.quaratra.yopro.entity.MineData;
import com.quaratra.yopro.entity.SystemConfigBean;
import com.quaratra.yopro.event.RefreshViewEvent;
import com.quaratra.yopro.utils.IntentUtils;
import com.quaratra.yopro.utils.Utils;
import com.quaratra.yopro.view.NormalManagerPopu;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class SettingActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks{
    private static final int RC_CAMERA_AND_LOCATION = 123;
    /**
     * Checked and requested together by testPermissionRequest; hasPermissions is true only when
     * every entry is granted.
     */
    String[] perms = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION", "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE"};
    /**
     * Rationale text handed to EasyPermissions.requestPermissions for the permission request.
     */
    String PERMISSION_STORAGE_MSG="请授予所需的权限，否则影响该功能的使用";
    @Override
    protected void initView() {
        // Styles the title bar supplied by BaseActivity: black title text on a white bar.
        setTitleText("设置");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetched again on every resume rather than once in initData, so profile changes made on
        // screens opened from here are shown after returning.
        doAsyncGetMyInfo();
    }

    @Override
    protected void initData() {
        // The prompt text is loaded only once for each instance of the activity.
        doRefreshBannerData();
    }

    /**
     * 获取系统配置的提示内容
     */
    private void doRefreshBannerData() {
        // The "androidStr" key selects which configuration entries the server returns; only the
        // first entry's value is used.
        HttpUtils.getSystemInfo("androidStr",new HttpListBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String data) {
                if (code == 200) {
                    // The anonymous TypeToken subclass keeps the generic argument, so Gson builds
                    // BaseListEntity<SystemConfigBean> rather than raw maps.
                    Type listType = new TypeToken<BaseListEntity<SystemConfigBean>>() {
                    }.getType();
                    BaseListEntity<SystemConfigBean> resultData= new Gson().fromJson(data, listType);
                    //设置数据
                    setPromptData(resultData.getData());
                } else {
                    // Any code other than 200 shows the server's message as a toast and leaves the
                    // prompt view unchanged.
                    ToastUtils.showToast(SettingActivity.this, msg);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                // Network failures are only logged, so the prompt keeps the text it already had.
                Log.i("onError: ","onError: "+e.toString());
            }
        });
    }

    /**
     * 设置提示内容
     */
    private void setPromptData(List<SystemConfigBean> list){
        // A null or empty list, or a null or empty first value, leaves the TextView unchanged;
        // entries after index 0 are ignored.
        if(list!=null&& list.size()>0){
            if((list.get(0).getSystemValue()!=null)&&(!list.get(0).getSystemValue().equals(""))){
                tvPromptContent.setText(list.get(0).getSystemValue());
            }
        }
    }

    /**
     * Filled by SettingActivity_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.tv_prompt_content)TextView tvPromptContent;
    @BindView(R.id.rl_user_info)
    RelativeLayout userInfo;
    @BindView(R.id.rl_clear_cache)
    RelativeLayout clearCache;
    @BindView(R.id.setting_img)
    ImageView settingImg;
    @BindView(R.id.tv_user_nick)TextView tvUserNick;
    @BindView(R.id.tv_user_phone)TextView tvUserPhone;
    private MineData userData;
    @Override
    protected int getContentView() {
        return R.layout.activity_setting;
    }

    @OnClick({R.id.rl_user_info,R.id.mine_setting_help,R.id.mine_setting_change_phone,R.id.mine_setting_change_password,R.id.mine_setting_real_name,R.id.mine_setting_privacy,R.id.mine_setting_about,R.id.exit_app,R.id.rl_clear_cache,R.id.mine_setting_zc,R.id.mine_setting_xy})
   public void onClicked(View view){
        // Dispatches on the tapped view's id; rows that need login call IntentUtils.IntentToLogin
        // when mUtils.isLogin() is false.
        switch (view.getId()){

            case R.id.rl_user_info:
                if (mUtils.isLogin())
                startActivity(new Intent(this,MyInfoActivity.class));
                else  IntentUtils.IntentToLogin(this);
                break;
            case R.id.mine_setting_help:
                // The help row runs the permission check instead of opening a screen.
                testPermissionRequest();
                break;
            case R.id.mine_setting_real_name:
                if(mUtils.isLogin()) {
                    startActivity(new Intent(this, VerifiedIDActivity.class));
                }else  IntentUtils.IntentToLogin(this);
                break;
            case R.id.mine_setting_change_phone:
                if (mUtils.isLogin()) {
                    startActivity(new Intent(this, MinePersonalTelActivity.class));
                }else{
                    IntentUtils.IntentToLogin(this);
                }
                break;
            case R.id.mine_setting_change_password:
                if (mUtils.isLogin()) {
                    startActivity(new Intent(this, MinePersonalPwdActivity.class));
                }else{
                    IntentUtils.IntentToLogin(this);
                }
                break;
            case R.id.mine_setting_zc:
                if (mUtils.isLogin()) {
                    // Opens the shared web-view screen on a server-relative page path; the boolean
                    // and color arguments are passed to IntentUtils as they stand.
                    IntentUtils.IntentToCommonWebView(this, true,false, R.color.CE8_3C_3C2,true,"/page/usege.jsp");
                }else{
                    IntentUtils.IntentToLogin(this);
                }
                break;
            case R.id.mine_setting_xy:
                if (mUtils.isLogin()) {
                    IntentUtils.IntentToCommonWebView(this, true, false, R.color.CE8_3C_3C2, true, "/page/agreement.html");
                }else{
                    IntentUtils.IntentToLogin(this);
                }
                break;
            case R.id.rl_clear_cache:
                // The popup lists a single item, so any item click counts as confirming the clear.
                final List<String> temp = new ArrayList<>();
                temp.add("确定");
                new NormalManagerPopu(this, temp, new NormalManagerPopu.IListener() {
                    @Override
                    public void onItemClicked(Object o, int position) {
                        CacheUtils.clearAllCache(SettingActivity.this);
                        ToastUtils.showToast(SettingActivity.this,"缓存已清理完毕");
                    }
                }).setTitleText("确定清除缓存吗？").show();
                break;
            case R.id.exit_app:
                final List<String> quit = new ArrayList<>();
                quit.add("确定");
                new NormalManagerPopu(this, quit, new NormalManagerPopu.IListener() {
                    @Override
                    public void onItemClicked(Object o, int position) {
                        // Logs out at once, then waits 400 ms before notifying other screens and
                        // returning to MainActivity.
                        mUtils.logOut();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Posts on the default EventBus so subscribers can refresh after
                                // logout; the value 1 is passed as it stands.
                                EventBus.getDefault().post(new RefreshViewEvent(1));
                                Intent intent=new Intent(SettingActivity.this, MainActivity.class);
                                // CLEAR_TOP removes activities above an existing MainActivity in
                                // the task, and finish closes this screen, so Back does not lead
                                // back to settings.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                finish();
                            }
                        },400);

                    }
                }).setTitleText("您确定退出吗？").show();

                break;
        }
    }



    @AfterPermissionGranted(RC_CAMERA_AND_LOCATION)
    public void testPermissionRequest() {
        // If every permission is already granted, only a toast is shown. Otherwise EasyPermissions
        // asks, and after a full grant the annotation calls this method again, which then reaches
        // this branch.
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Have permissions, do the thing!
            ToastUtils.showToast(this,"已经获取权限了");
        } else {
            // Ask for the permissions
            EasyPermissions.requestPermissions(this, PERMISSION_STORAGE_MSG,
                    RC_CAMERA_AND_LOCATION, perms);
        }
    }
    //权限申请返回
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding to EasyPermissions is what triggers onPermissionsGranted, onPermissionsDenied
        // and the @AfterPermissionGranted rerun.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
    /**
     * Receives the permissions granted in this request; it can fire together with
     * onPermissionsDenied when only some were granted.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        //权限获取成功回调
        ToastUtils.showToast(this,"我同意了你的权限"+perms.toString());
    }

    /**
     * Called when at least one of the requested permissions was refused.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        //权限获取失败回调
        ToastUtils.showToast(this,"你已经拒绝了相关的权限");
    }
    /**
     * 获取个人信息数据
     */
    private void doAsyncGetMyInfo() {
        // The user id map is formatted by URLBuilder, AES-encrypted with HttpUtils.AES_KEY and
        // sent as "data". The AES key itself is RSA-encrypted with the public key and sent as
        // "key", so the receiver can recover the key first and then the data.
        Map<String, String> params = new HashMap<>();
        params.put("userId", mUtils.getUid());
        LogUtils.i("获取个人信息 传输的值" + URLBuilder.format(params));
        try {
            // Tagged with this activity so the request can be cancelled by tag. The try/catch
            // covers exceptions thrown while encrypting or building the request; network failures
            // go to onError instead.
            OkHttpUtils.post().url("https://www.app-server.example/app/user/getUser").tag(this)
                    .addParams("data",
                            AESUtils.encryptData(HttpUtils.AES_KEY, URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(HttpUtils.AES_KEY))
                    .build().execute(new Utils.MyResultCallback<BaseEntity<MineData>>() {
                @Override
                public void onError(Call call, Exception e) {
                    super.onError(call, e);
                    if (call.isCanceled()) {
                        call.cancel();
                    }
                }

                @Override
                public BaseEntity<MineData> parseNetworkResponse(Response response) throws Exception {
                    // A response body can be read only once; it is parsed here off the main
                    // thread, and the resulting entity is handed to onResponse.
                    String userMessage = response.body().string().trim();
                    LogUtils.i("userMessage json的值" + userMessage);
                    Type type = new TypeToken<BaseEntity<MineData>>() {
                    }.getType();
                    return new Gson().fromJson(userMessage, type);
                }

                @Override
                public void onResponse(BaseEntity<MineData> response) {
                    // The code is compared as a string here, unlike the int 200 in
                    // doRefreshBannerData. A null response or any other code leaves the views as
                    // they were.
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
     * Null data resets the avatar to the default image and returns without touching the text
     * fields.
     */
    public void setUserData(MineData data) {
        if (data != null) {
            // Glide refuses to start a load for a destroyed activity, so every load is guarded by
            // isDestroy.
            if(!isDestroy(this)){
                Glide.with(this).load(data.userHeadimg).error(R.mipmap.default_avatar).centerCrop().into(settingImg);
            }
        }else{
            if(!isDestroy(this)){
                Glide.with(this).load(R.mipmap.default_avatar).error(R.mipmap.default_avatar).centerCrop().into(settingImg);
            }
            return;
        }
        // When the nickname is null or empty, the masked phone number is shown in its place.
        if (data.userNickname!=null&&!data.userNickname.equals("")){
            tvUserNick.setText(data.userNickname);
        }else{
            if(data.userPhone.length()>8)
                tvUserNick.setText(data.userPhone.substring(0, 4) + "****" + data.userPhone.substring(8));
            else tvUserNick.setText(data.userPhone);
        }
        // Masking keeps the first 4 characters and everything from index 8 on, so "12345678901"
        // (11 characters) becomes "1234****901"; numbers of 8 characters or fewer are shown
        // unmasked.
        if(data.userPhone.length()>8)
            tvUserPhone.setText(data.userPhone.substring(0, 4) + "****" + data.userPhone.substring(8));
        else tvUserPhone.setText(data.userPhone);
    }
    /**
     * True for a null, finishing or (API 17 and up) destroyed activity; below API 17 isDestroyed
     * is not available, so only isFinishing is checked.
     */
    public static boolean isDestroy(Activity mActivity) {
        if (mActivity == null || mActivity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && mActivity.isDestroyed())) {
            return true;
        } else {
            return false;
        }
    }
}
