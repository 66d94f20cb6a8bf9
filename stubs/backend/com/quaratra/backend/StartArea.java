// Stand-in for the shop's backend, written for this project: what the program's start asks.
package com.quaratra.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Start: app version and system settings.
 *
 * <ul>
 * <li>/app/user/appVersion: SplashActivity.doAsyncTaskUpdate via HttpUtils.getVersionInfo (no
 * parameters), parsed as UpdateEntity {code, msg, data: UpdateData}; UpdateData (missing from the
 * code base) is read as appVersion, appDesc (with literal "\n" for line breaks), appLink (path
 * resolved by URLBuilder.getUrl, handed to UpdateActivity), appLen (bytes, Long.parseLong; "0"
 * skips the dialog) and appForce ("0" forced, "1" optional, "2" no dialog). The seed's version
 * equals the manifest's versionName 1.0, so the start goes straight on to MainActivity.</li>
 * <li>/app/genericClass/getSustemInfo {systemKey}: HttpUtils.getSystemInfo (SettingActivity
 * "androidStr", MineFrag "userImg"), MineCashVoucherListActivity "COUPON_EXPLANIN",
 * StoreSettleInActivity "SETTLED", MySubsidyListActivity "SUBSIDY", InviteFriendActivity
 * "INVITE_RULE"; parsed as BaseListEntity&lt;SystemConfigBean&gt; {systemValue, systemMsg} and
 * the callers read get(0), so data is the list of entries with that key.</li>
 * <li>/download/app.apk (GET, the seed's appLink): UpdateActivity downloads the update from
 * URLBuilder.getUrl(appLink) into a file. The stand-in has no installable package: it answers a
 * small JSON body, so the download ends, UpdateActivity's signature check refuses the file and
 * the app goes on to MainActivity ("安装包校验失败").</li>
 * </ul>
 */
final class StartArea {
    private StartArea() {
    }

    static void register(Map<String, Endpoint> routes) {
        routes.put("/app/user/appVersion", StartArea::appVersion);
        routes.put("/app/genericClass/getSustemInfo", StartArea::systemInfo);
        routes.put("/download/app.apk", StartArea::appPackage);
    }

    static JsonObject appVersion(JsonObject params, Shop shop) {
        JsonObject v = shop.object("appVersion");
        return Answer.ok(Shop.pick(v, "appVersion", "appDesc", "appLink", "appLen", "appForce"));
    }

    static JsonObject appPackage(JsonObject params, Shop shop) {
        JsonObject d = new JsonObject();
        d.addProperty("appLink", Shop.str(shop.object("appVersion"), "appLink"));
        return Answer.ok("没有安装包", d);
    }

    static JsonObject systemInfo(JsonObject params, Shop shop) {
        String key = Endpoint.param(params, "systemKey");
        JsonArray out = new JsonArray();
        for (JsonObject c : shop.where("systemConfig", c -> key == null || key.equals(Shop.str(c, "systemKey")))) {
            out.add(Shop.pick(c, "systemValue", "systemMsg"));
        }
        return Answer.ok(out);
    }
}
