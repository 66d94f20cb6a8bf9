// Stand-in for ShareSDK's OnekeyShare (the share dialog), written for this project from the app's
// calls. Sharing can't be done here: show() reports what would have been shared to the log and
// answers the callback's onError with the reason, so the callers' own failure handling runs.
package onekeyshare;

import android.content.Context;
import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

public class OnekeyShare {
    private static final String TAG = "OnekeyShare";

    private String platform;
    private String title;
    private String titleUrl;
    private String text;
    private String url;
    private String imageUrl;
    private String imagePath;
    private String comment;
    private String site;
    private String siteUrl;
    private PlatformActionListener callback;

    /**
     * Empty here. In ShareSDK, this makes authorization use the web page instead of the platform
     * app's SSO.
     */
    public void disableSSOWhenAuthorize() {
    }

    /** The platform to share to at once (e.g. Wechat.NAME); without one the dialog would ask. */
    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    /** Reports the share and tells the callback, at once, that it could not be sent. */
    public void show(Context context) {
        String to = platform == null ? "(no platform chosen)" : platform;
        Log.i(TAG, "share to " + to + ": title=" + title + ", text=" + text + ", url=" + url
                + ", titleUrl=" + titleUrl + ", image=" + (imagePath != null ? imagePath : imageUrl)
                + ", comment=" + comment + ", site=" + site + " " + siteUrl);
        if (callback != null) {
            String reason = "sharing to " + to + " is not available: the ShareSDK stand-in has no app or server to send it to";
            callback.onError(ShareSDK.getPlatform(platform), Platform.SHARE, new IllegalStateException(reason));
        }
    }
}
