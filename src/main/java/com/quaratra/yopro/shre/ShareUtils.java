/*
 * Shows a share dialog with WeChat friends and WeChat Moments targets, and sends the chosen target
 * to OnekeyShare with content stored earlier. Callers chain getInstance, setContext, setContent
 * and getSherDialog. The one shared instance keeps the context and the four content strings
 * between calls, so setContent must run before a target is tapped. A tap builds a OnekeyShare
 * request in showShare, whose result callbacks post a message to mHandler, which turns it into a
 * toast on the stored context. dismissDialog2 runs before a new dialog opens and again after each
 * tap.
 */
package com.quaratra.yopro.shre;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.dialog.CustomShareDialog;
import com.quaratra.yopro.R;

import java.util.HashMap;

import onekeyshare.OnekeyShare;

public class ShareUtils {
    /**
     * Single shared instance; the context and content from an earlier caller stay in it until they
     * are overwritten.
     */
    private static ShareUtils  instance;
    private Context mContext;
    CustomShareDialog shareDialog;
    private String ImgUrl, mShareTitle, mShareContent, shareUrl;

    private ShareUtils() {
    }

    /**
     * Creates the instance lazily; the second null check inside the lock stops two threads that
     * both saw null from each creating one.
     */
    public static ShareUtils getInstance() {
        //单例模式
        if (instance == null) {
            synchronized (ShareUtils.class) {
                if (instance == null) {
                    instance = new ShareUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 设置上下文
     *
     * @param context
     * @return
     */
    public ShareUtils setContext(Context context) {
        this.mContext = context;
        return instance;
    }

    /**
     * 设置分享内容 图片地址、分享标题、分享内容、分享url
     *
     * @param mShareTitle
     * @param mShareContent
     * @return
     */
    public ShareUtils setContent(String ImgUrl, String mShareTitle, String mShareContent, String shareUrl) {
        this.ImgUrl = ImgUrl;
        this.mShareTitle = mShareTitle;
        this.mShareContent = mShareContent;
        this.shareUrl = shareUrl;
        return instance;
    }

    /**
     * 开启弹窗
     *
     * @return
     */
    public ShareUtils getSherDialog() {
        // Closing any old dialog first sets shareDialog to null, so the check below builds a fresh
        // CustomShareDialog on every call.
        dismissDialog2();
        if (shareDialog == null) {
            shareDialog = new CustomShareDialog(mContext);
        }
        // The dialog is shown and wired only for an Activity that is not finishing; a finishing
        // Activity returns null instead of the singleton, and a non-Activity context returns the
        // singleton with the dialog built but never shown.
        if (mContext instanceof Activity) {
            if (((Activity) mContext).isFinishing()) {
                return null;
            }
            shareDialog.show();
            setItemClickListener();
        }
        return instance;
    }

    /**
     * dialog 点击事件
     */
    private void setItemClickListener() {
        if (shareDialog != null) {
            //处理点击事件
            shareDialog.setOnGridItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    // Grid position 0 shares to WeChat friends and position 1 to WeChat Moments;
                    // any other position shares nothing but still closes the dialog.
                    switch (position) {
                        case 0:
                            showShare(Wechat.NAME);
                            break;
                        case 1:
                            showShare(WechatMoments.NAME);
                            break;
                    }
                    dismissDialog2();
                }
            });
        }
    }



    /**
     * Message codes for mHandler; they only need to differ from one another.
     */
    final int Finish = 17;
    final int Cancel = 136;
    final int Failed = 153;
    /**
     * Receives the results posted by the callbacks in showShare and turns each into a toast on the
     * stored context.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case Finish:
                    LogUtils.i("我在handler这");
                    ToastUtils.showToast(mContext, "分享成功了");
                    break;
                case Cancel:
                    ToastUtils.showToast(mContext, "取消分享");
                    break;
                case Failed:
                    // A failure is toasted only when the message carries a non-empty bundle;
                    // onError always puts the error text into one.
                    if (!msg.getData().isEmpty()) {
                        LogUtils.i("error" + msg.getData().getString("error"));
                        ToastUtils.showToast(mContext, "分享失败");
                    }
                    break;
            }
        }
    };

    /**
     * 分享
     *
     * @param platform
     */
    private void showShare(final String platform) {
        final OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        LogUtils.i("我在data部位空里" + platform);
        // Moments gets the title as its text, while the friends target gets the separate content
        // string; the URL, image and title are the same for both.
        if (platform.equals(WechatMoments.NAME)) {
            oks.setTitle(mShareTitle);
            oks.setText(mShareTitle);
            oks.setUrl(shareUrl);
            oks.setImageUrl(ImgUrl);
        } else {
            oks.setText(mShareContent);
            oks.setUrl(shareUrl);
            oks.setTitle(mShareTitle);
            oks.setImageUrl(ImgUrl);
        }
        oks.setComment("请输入您的评论");
        oks.setSite(mContext.getString(R.string.app_name));
        oks.setSiteUrl("http://www.share-site.example");

        LogUtils.i("分享信息设置结束了");
        if (platform != null) {
            LogUtils.i("我在设置分享平台");
            oks.setPlatform(platform);


        }
        //监听分享反馈
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
                Message message = mHandler.obtainMessage();
                message.what = Finish;
                mHandler.sendMessage(message);
                LogUtils.i("我完成分享了");

            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                Bundle bundle = new Bundle();
                // Concatenating with an empty string turns a null throwable into the text "null"
                // instead of failing.
                bundle.putString("error", "" + throwable);
                Message message = mHandler.obtainMessage();
                message.what = Failed;
                message.setData(bundle);
                mHandler.sendMessage(message);
                LogUtils.i("我分享失败了" + throwable);

            }

            @Override
            public void onCancel(Platform platform, int action) {
                Message message = mHandler.obtainMessage();
                message.what = Cancel;
                mHandler.sendMessage(message);
                LogUtils.i("我分享退出了");

            }
        });
        LogUtils.i("我要启动分享的UI了");

        // 启动分享GUI
        oks.show(mContext);

    }

    /**
     * Does nothing when no dialog exists; otherwise it closes the dialog and clears the field so
     * the next getSherDialog builds a new one.
     */
    public void dismissDialog2() {
        if (shareDialog != null) {
            shareDialog.dismiss();
            shareDialog = null;
        }
    }
}
