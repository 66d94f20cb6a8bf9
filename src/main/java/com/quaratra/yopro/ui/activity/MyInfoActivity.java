/*
 * Shows and edits the signed-in user's profile: avatar, nickname, masked phone number and sex.
 * Each resume fetches the profile through HttpUtils, and setUserData fills the views from it. Taps
 * routed to onViewClicked start one of three edits. Nickname and sex edits call doAsyncEditMyInfos
 * directly. An avatar edit runs the image picker, then onActivityResult, then Luban compression,
 * then the upload in doPostImage, and only then doAsyncEditMyInfos with the image path the server
 * returns. The upload and edit callbacks share one lazily created loading dialog, which
 * dismissDialog2 closes and clears.
 */
package com.quaratra.yopro.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.praise.common_util.AuthorUtils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.PicUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.dialog.WithdrawDocDialog;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.widget.CustomProgressDialog;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseActivity;
import com.quaratra.yopro.base.MyApplication;
import com.quaratra.yopro.base.URLBuilder;
import com.quaratra.yopro.base.http.HttpBeanCallback;
import com.quaratra.yopro.base.http.HttpUtils;
import com.quaratra.yopro.entity.BaseEntity;
import com.quaratra.yopro.entity.MineData;
import com.quaratra.yopro.entity.NormalEntity;
import com.quaratra.yopro.utils.Utils;
import com.quaratra.yopro.utils.luban.Luban;
import com.quaratra.yopro.utils.luban.OnCompressListener;
import com.quaratra.yopro.view.NormalManagerPopu;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;

import io.valuesfeng.picker.Picker;
import io.valuesfeng.picker.engine.GlideEngine;
import io.valuesfeng.picker.utils.PicturePickerUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import rx.Observer;

/**
 * description：个人信息
 */
public class MyInfoActivity extends BaseActivity {

    /**
     * MyInfoActivity_ViewBinding injects these views; as fields they stay null until it runs, and
     * its unbind sets them back to null.
     */
    RoundedImageView settingImg;
    TextView tvUserNick;
    TextView tvNickName;
    ImageView ivArrowRight;
    TextView tvMyinfoSex;
    TextView tvMyifoTel;
    TextView tvMyinfoBorn;


    /**
     * Shared by the upload and edit callbacks: created on the first progress event, then dismissed
     * and set to null by dismissDialog2, so the next request builds a new one.
     */
    CustomProgressDialog loadingDialog;

    /**
     * Request code checked in onRequestPermissionsResult; a result for this code reopens the
     * picker when AuthorUtils.verifyPermissions accepts the grant results.
     */
    private static final int PERMISSON_REQUESTCODE = 0;
    private static final String TAG = "MyInfoActivity";
    /**
     * Holds the outcome of the last permission result for request code 0 and is read right after
     * it is set.
     */
    private boolean isNeedCheck = true;
    /**
     * Permissions checked before the picker opens; the picker can also take a photo because
     * enableCamera(true) is set.
     */
    protected String[] needPermissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * -1 means no choice; doAsyncEditMyInfos leaves userSex out of the request for any value below
     * 0, and the sex popup sets 0 or 1.
     */
    private int sex = -1;
    /**
     * Last trimmed, non-empty nickname submitted from the dialog.
     */
    private String nickName;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        setTitleText("个人资料");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_my_info;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the screen is refreshed after returning from the picker or any
        // other screen.
        doAsyncGetMyInfo();
    }

    private void doAsyncGetMyInfo() {
        HttpUtils.doAsyncGeyMyInfos(new Observer<BaseEntity<MineData>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseEntity<MineData> data) {
                // The code arrives as a string and is parsed to an int; only 200 updates the
                // views.
                if (Integer.valueOf(data.getCode()) == 200) {
                    setUserData(data.getData());
                }
            }
        });
    }

    /**
     * Loads the avatar first, then fills the text views. A null argument gets the default avatar
     * and leaves every text view as it was.
     */
    public void setUserData(MineData data) {
        if (data != null) {
            // URLBuilder.getUrl turns the stored avatar path into a loadable address; a failed
            // load falls back to the default avatar.
            Glide.with(MyApplication.getContext())
                    .load(URLBuilder.getUrl(data.userHeadimg))
                    .error(R.mipmap.default_avatar)
                    .centerCrop()
                    .into(settingImg);
        } else {
            Glide.with(MyApplication.getContext())
                    .load(R.mipmap.default_avatar)
                    .error(R.mipmap.default_avatar)
                    .centerCrop()
                    .into(settingImg);
        }
        // Everything below reads data's fields, so null stops here, after the avatar has been
        // handled.
        if (data == null) {
            return;
        }
        // Without a nickname, the masked phone number takes its place.
        if (data.userNickname != null && !data.userNickname.equals("")) {
            tvNickName.setText(data.userNickname);
        } else {
            if (data.userPhone.length() > 8) {
                // Masks the four characters at indices 4 to 7; for 13812345678 the slice is 2345,
                // giving 1381****678. String.replace swaps every occurrence of that slice, not
                // only the one at index 4.
                tvNickName.setText(data.userPhone.replace(data.userPhone.substring(4, 8), "****"));
            } else {
                tvNickName.setText(data.userPhone);
            }
        }

        // Uses the same mask as the nickname fallback; numbers of 8 or fewer characters are shown
        // in full.
        if (data.userPhone.length() > 8) {
            tvMyifoTel.setText(data.userPhone.replace(data.userPhone.substring(4, 8), "****"));
        } else {
            tvMyifoTel.setText(data.userPhone);
        }


        // The server uses 0 for 男 and 1 for 女, the same order as the popup list. Any other
        // non-empty value leaves the label unchanged.
        if (data.userSex != null && !data.userSex.equals("")) {
            if (data.userSex.equals("0")) {
                tvMyinfoSex.setText("男");
            } else if (data.userSex.equals("1")) {
                tvMyinfoSex.setText("女");
            }
        } else {
            tvMyinfoSex.setText("选择性别");
        }
    }


    /**
     * Popup items for sex. The success handler in doAsyncEditMyInfos reads index 0 or 1 from it.
     * That holds because a sex of 0 or 1 is only sent from the popup, after this list has been
     * filled.
     */
    List<String> popuItemBeans = new ArrayList<>();

    /**
     * Click handler bound by MyInfoActivity_ViewBinding for five views; ids without a case here
     * fall through the switch and do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_user_info:

                AuthorUtils authorUtils = new AuthorUtils(this);
                // The picker opens only if the permissions already pass the check; otherwise a
                // toast asks the user to enable them.
                if (authorUtils.checkPermissions(needPermissions)) {
                    userHeadimg = "true";
                    doUpdateAvatar();
                } else {
                    ToastUtils.showToast(this, "请开启您的权限");
                }

                break;

            // The list is rebuilt on each tap. The chosen position is sent at once as the new sex,
            // with no nickname or avatar change.
            case R.id.mine_setting_change_phone:// 性别
                popuItemBeans = new ArrayList<>();
                popuItemBeans.add("男");
                popuItemBeans.add("女");
                new NormalManagerPopu(this, popuItemBeans, new NormalManagerPopu.IListener() {
                    @Override
                    public void onItemClicked(Object item, int position) {
                        // Position 0 is 男 and 1 is 女, matching the codes setUserData decodes.
                        sex = position;
                        Log.i(TAG, "onItemClicked: " + sex);
                        doAsyncEditMyInfos(null, sex, null);
                    }

                }).setTitleText("请选择性别").show();
                break;

            case R.id.mine_setting_help: //用户昵称
                userHeadimg = null;
                showDialog();
                break;
        }
    }

    /**
     * 修改昵称dialog
     */
    WithdrawDocDialog withdrawDocDialog;

    /**
     * Reuses one dialog instance across taps and relabels it each time as a nickname editor with a
     * submit button.
     */
    private void showDialog() {

        // Created once, so text typed earlier stays in the field if the dialog is opened again.
        if (withdrawDocDialog == null) {
            withdrawDocDialog = new WithdrawDocDialog(this);
        }
        if (!withdrawDocDialog.isShowing()) {
            withdrawDocDialog.show();
        }
        withdrawDocDialog.getForce().setText("提交");
        withdrawDocDialog.getTitle().setText("修改昵称");
        withdrawDocDialog.getNickName().setVisibility(View.VISIBLE);
        // Each call replaces the submit listener, so only one request is sent per press.
        withdrawDocDialog.getForce().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank or whitespace-only input sends nothing, but the dialog is still dismissed.
                if (withdrawDocDialog.getNickName().getText().toString().trim() != null && !withdrawDocDialog.getNickName().getText().toString().trim().equals("")) {
                    nickName = withdrawDocDialog.getNickName().getText().toString().trim();
                    doAsyncEditMyInfos(nickName, -1, null);
                }
                withdrawDocDialog.dismiss();
            }
        });
    }


    /**
     * 更新用户的头像
     */
    private void doUpdateAvatar() {
        // 打开图片选择器，只选一张
        Picker.from(this)
                .count(1)
                .enableCamera(true)
                .setEngine(new GlideEngine())
                .forResult(100);
    }

    // 处理权限请求结果
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only this activity's request code is handled; any other code is ignored.
        if (requestCode == PERMISSON_REQUESTCODE) {
            if (!AuthorUtils.verifyPermissions(grantResults)) {
                isNeedCheck = false;
            } else {
                isNeedCheck = true;
            }
            if (isNeedCheck) {
                doUpdateAvatar();
            }
        }
    }


    // 处理选取的图片
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the code passed to forResult in doUpdateAvatar. A cancelled pick does not reach
        // the upload.
        if (requestCode == 100) {
            LogUtils.i("我在ActivityResult中");
            if (resultCode == RESULT_OK) {
                LogUtils.i("我在resultOk中");
                LogUtils.i(data.getExtras().toString());
                // The picker allows a single image (count(1)), so only the first Uri is used.
                List<Uri> list = PicturePickerUtils.obtainResult(data);


                LogUtils.i(list.get(0).getPath());
                LogUtils.i(list.get(0) + "");

                if (requestCode == 100) {
                    // Turns the picked Uri into a file path, which showImg needs to build the File
                    // it compresses.
                    String path = PicUtils.getPicPath(this, list.get(0));
                    LogUtils.i(path);
                    showImg(path);
                }
            }
        }
    }


    /**
     * 展示图片
     */
    private void showImg(String path) {
        //鲁班 获取到上传文件
        Luban.get(this)
                // 加载原图文件
                .load(new File(path))
                .putGear(3)// 压缩档次,三档
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        LogUtils.i("path的值" + path);
                        LogUtils.i("file的路径" + file.getAbsolutePath());

                        // An upload needs the user id; without one the compressed file is not sent
                        // and no message is shown.
                        if (!TextUtils.isEmpty(mUtils.getUid())) {
                            doPostImage(file);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.i("我鲁班onError了" + e);
                        // Any compression failure is reported as a damaged image so the user can
                        // pick again.
                        ToastUtils.showToast(MyInfoActivity.this, "图片已损坏,请重新选取");
                    }
                })
                .launch();


    }


    /**
     * Set to "true" on an avatar tap and to null on a nickname tap. doAsyncEditMyInfos uses its
     * own parameter of the same name, not this field.
     */
    private String userHeadimg = null;

    /**
     * 上传图片
     */
    private void doPostImage(File file) {

        // Uploads the compressed file, then saves the returned image path as the new avatar
        // through doAsyncEditMyInfos.
        HttpUtils.doPostImage(file, new HttpBeanCallback() {

            @Override
            public void inProgress(float progress) {
                super.inProgress(progress);

                // Creates the shared dialog on first progress; later progress events call show
                // again on the same instance. Showing is skipped once the activity is finishing.
                if (loadingDialog == null) {

                    loadingDialog = new CustomProgressDialog(MyInfoActivity.this);
                    if (!isFinishing()) {
                        loadingDialog.show();
                    }

                } else {
                    if (!isFinishing()) {
                        loadingDialog.show();
                    }
                }

            }

            @Override
            public void onSuccess(int responseCode, String msg, String outData) {
                Gson gson = new Gson();
                // The response body is parsed as BaseEntity<MineData>; the uploaded image's path
                // is in its data's imgs field.
                BaseEntity<MineData> userMessageEntity = gson.fromJson(outData, new TypeToken<BaseEntity<MineData>>() {
                }.getType());
                if (responseCode == 200) {
                    // Only the avatar is changed: the nickname is null and the sex is -1, so the
                    // edit request sends neither.
                    doAsyncEditMyInfos(null, -1, userMessageEntity.getData().imgs);
                } else {
                    ToastUtils.showToast(MyInfoActivity.this, msg);
                    // On failure the server message is shown and the dialog is closed, because no
                    // edit request will follow to close it.
                    dismissDialog2();
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                LogUtils.i("网络请求失败" + e);
                dismissDialog2();
                // A cancelled call gets no toast; any other failure shows a network error.
                if (call.isCanceled()) {
                    call.cancel();
                } else {
                    ToastUtils.showToast(MyInfoActivity.this, "网络故障,请稍后再试");
                }
            }
        });
    }

    /**
     * 修改个人信息
     *
     * @param nickName 新昵称，为null时不修改
     */
    private void doAsyncEditMyInfos(String nickName, int sex, String userHeadimg) {
        // Builds a partial update: userId is always sent, and each other field is added only when
        // given. For example, (null, 1, null) sends userId and userSex=1.
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", mUtils.getUid());
        if (nickName != null) {
            params.put("userNickname", nickName);
        }

        // -1 means no change, so a sex of 0 or 1 is sent as "0" or "1".
        if (sex > -1) {
            params.put("userSex", String.valueOf(sex));
        }
        if (userHeadimg != null) {
            params.put("userHeadimg", userHeadimg);
        }

        // The parameters are formatted into one string, AES-encrypted with HttpUtils.AES_KEY and
        // sent as data. That key, RSA-encrypted with the public key, goes with it as key.
        String s = URLBuilder.format(params);
        LogUtils.i("获取个人信息 传输的值" + s);
        try {
            OkHttpUtils
                    .post()
                    .url("https://www.api-host.example/app/user/editUser")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData(HttpUtils.AES_KEY, s))
                    .addParams("key", RSAUtils.encryptByPublicKey(HttpUtils.AES_KEY))
                    .build()
                    .execute(new Utils.MyResultCallback<NormalEntity>() {
                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            if (call.isCanceled()) {
                                call.cancel();
                            }
                        }

                        @Override
                        public void inProgress(float progress) {
                            super.inProgress(progress);

                            if (loadingDialog == null) {

                                loadingDialog = new CustomProgressDialog(MyInfoActivity.this);
                                if (!isFinishing()) {
                                    loadingDialog.show();
                                }

                            } else {
                                if (!isFinishing()) {
                                    loadingDialog.show();
                                }
                            }

                        }

                        @Override
                        public NormalEntity parseNetworkResponse(Response response) throws Exception {

                            // Reads and trims the raw body, then maps it to NormalEntity; only its
                            // code is checked afterwards.
                            String json = response.body().string().trim();

                            LogUtils.i("userMessage json的值" + json);

                            Gson gson = new Gson();
                            NormalEntity userMessageEntity = gson.fromJson(json, new TypeToken<NormalEntity>() {
                            }.getType());
                            return userMessageEntity;
                        }

                        @Override
                        public void onResponse(NormalEntity normalEntity) {
                            // nickName, sex and userHeadimg below are this method's parameters,
                            // not the fields, so only the values sent in this request are applied
                            // to the screen.
                            if (normalEntity != null && "200".equals(normalEntity.getCode())) {

                                if (nickName != null) {
                                    tvNickName.setText(nickName);
                                }


                                // -1 matches neither branch, so a nickname or avatar edit keeps
                                // the sex label as it is.
                                if (sex == 0) {
                                    tvMyinfoSex.setText(popuItemBeans.get(0));
                                } else if (sex == 1) {
                                    tvMyinfoSex.setText(popuItemBeans.get(1));
                                }

                                // The new avatar path is loaded as the upload returned it, without
                                // URLBuilder.getUrl, and scaled with fitCenter.
                                if (userHeadimg != null) {
                                    Glide.with(getApplicationContext())
                                            .load(userHeadimg)
                                            .fitCenter()
                                            .into(settingImg);

                                }


                                ToastUtils.showToast(MyInfoActivity.this, "个人信息已修改");
                                // Both outcomes close the shared loading dialog.
                                dismissDialog2();
                            } else {
                                ToastUtils.showToast(MyInfoActivity.this, "信息修改失败");
                                dismissDialog2();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clearing the field after dismissing makes the next progress event create a new dialog.
     */
    private void dismissDialog2() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
