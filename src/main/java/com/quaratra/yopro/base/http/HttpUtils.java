/*
 * Builds and sends the app's backend requests. Each static method copies its arguments into one
 * shared static map, skipping null or empty values as that method chooses, and adds the signed-in
 * user's id or stored location where it needs them. The map is formatted by URLBuilder and
 * AES-encrypted under a process-wide random key into a "data" field, and that key is RSA-encrypted
 * into a "key" field. Most methods post through OkHttpUtils and hand the response to a callback;
 * the rest call the NetWork API and deliver through RxJava on the main thread. Each method that
 * fills the map clears it after its try block, so every call relies on the map being empty when it
 * starts.
 */
package com.quaratra.yopro.base.http;

import android.util.Log;

import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.yopro.base.MyApplication;
import com.quaratra.yopro.base.URLBuilder;
import com.quaratra.yopro.entity.BaseEntity;
import com.quaratra.yopro.entity.BaseListEntity;
import com.quaratra.yopro.entity.ClassifyBean;
import com.quaratra.yopro.entity.MineData;
import com.quaratra.yopro.entity.OrderDetailEntity;
import com.quaratra.yopro.entity.OrderListGoodBean;
import com.quaratra.yopro.entity.StoreDetailBean;
import com.quaratra.yopro.entity.StoreStateBean;
import com.quaratra.yopro.utils.UserUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Has only static members and holds no per-instance state; all request state lives in the static
 * fields below.
 */
public class HttpUtils {
    private static final String TAG = "HttpUtils";
    /**
     * Initialised once when the class loads and reused by every encrypted request in the process.
     * Each request sends it RSA-encrypted next to the data it encrypted, so a new key is never
     * made per call.
     */
    public static final String AES_KEY = newAesKey();
    /**
     * Parameter names shared by several methods. Other methods write the same names as literals,
     * for example "userId" and "shopLatitude", so renaming one of these fields does not change
     * those requests.
     */
    private static String SHOPID = "shopId";
    private static String SHOPLONGITUDE = "shopLongitude";
    private static String SHOPLATITUDE = "shopLatitude";
    private static String USERID = "userId";
    private static String TYPE = "type";
    /**
     * Parameters of the request being built. One method fills it, URLBuilder.format reads it twice
     * (once for the log and once for encryption), and then it is cleared; entries left over from a
     * call that did not reach its clear would be sent with the next request.
     */
    private static Map<String, String> map = new HashMap<>();
    /**
     * Path picked by doAsyncPtHomeTitleList or orderPay and appended to the host; orderPay sets it
     * back to null after sending.
     */
    private static String URL = null;
    /**
     * Page size for the paged requests; String.valueOf returns this same text, so "10" is sent.
     * The Rx overload of getStoreOrderList sends 12 instead.
     */
    private static String pageSize = "10";
    /**
     * Path picked by getProductList from its type argument; that method sets it back to null after
     * sending.
     */
    private static String url;

    /** A new random AES key: 16 letters and digits. */
    public static String newAesKey() {
        // 26 upper-case letters, 26 lower-case letters and 10 digits give 62 symbols. Sixteen
        // picks give 62^16 possible keys, about 2^95.3 (16 × log2 62 ≈ 16 × 5.954).
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        // Each call to nextInt(62) is uniform over 0..61, so every symbol is equally likely at
        // every position.
        SecureRandom random = new SecureRandom();
        StringBuilder sb = new StringBuilder(16);
        for (int i = 0; i < 16; i++) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        return sb.toString();
    }

    /**
     * Puts nothing into the map itself. It posts whatever the shared map holds, which is empty
     * when the previous call cleared it, to the same home path that doAsyncHomeTopData uses, and
     * passes the response to callback.
     */
    public static void getMainHomeTopDatail(HttpBeanCallback callback) {
        LogUtils.i("获取首页上半部分  传输的值" + URLBuilder.format(map));
        try {
            // The request carries two form fields: data is the formatted map AES-encrypted under
            // AES_KEY, and key is AES_KEY encrypted with RSAUtils' public key. An exception from
            // encryption or from building the request is only printed, and the callback is then
            // never handed to a request. The application context is the tag that groups these
            // requests in OkHttpUtils.
            OkHttpUtils.post().url("https://www.backend.example/app/home/indexHome").addParams("data", AESUtils.encryptData(AES_KEY, URLBuilder.format(map))).addParams("key", RSAUtils.encryptByPublicKey(AES_KEY)).tag(MyApplication.getContext()).build().execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The clear sits after the try rather than inside it, so the map is emptied whether
        // sending succeeded or threw.
        map.clear();
    }

    /**
     * Rx form of the user-info request. The only parameter is the user id, and only when someone
     * is signed in; otherwise an empty map is still encrypted and sent.
     */
    public static void doAsyncGeyMyInfos(Observer<BaseEntity<MineData>> observer) {
        if (UserUtils.getInstance().isLogin()) {
            map.put(USERID, UserUtils.getInstance().getUid());
        }
        try {
            // subscribeOn(Schedulers.io()) runs the call on RxJava's I/O scheduler, and
            // observeOn(AndroidSchedulers.mainThread()) delivers onNext, onError and onCompleted
            // to the Android main thread, so the observer can update views directly.
            NetWork.getApi().getMyInfo(AESUtils.encryptData(AES_KEY, URLBuilder.format(map)), RSAUtils.encryptByPublicKey(AES_KEY)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();
    }

    /**
     * Store lookup that sends the optional user id, the shop id and the location stored in
     * UserUtils. The stored coordinates are put without an empty check, unlike
     * getHomeStoreGoodList, which skips empty ones.
     */
    public static void doAsyncGeyStoreInfo(String shopId, Observer<BaseEntity<StoreDetailBean>> observer) {
        if (UserUtils.getInstance().isLogin()) {
            map.put(USERID, UserUtils.getInstance().getUid());
        }
        map.put(SHOPID, shopId);
        map.put(SHOPLONGITUDE, UserUtils.getInstance().getLongitude());
        map.put(SHOPLATITUDE, UserUtils.getInstance().getLatitude());
        LogUtils.i("店铺详情 传输的值" + URLBuilder.format(map));
        try {
            NetWork.getApi().getStoreInfo(AESUtils.encryptData(AES_KEY, URLBuilder.format(map)), RSAUtils.encryptByPublicKey(AES_KEY)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        } catch (Exception e) {
            // A failure is printed and also logged under TAG. The observer gets no onError,
            // because nothing was subscribed.
            e.printStackTrace();
            Log.i(TAG, "doAsyncGeyStoreInfo: " + e.toString());
        }
        map.clear();
    }

    /**
     * Sends only the shop id, and only when it is not null, through the detail call of the NetWork
     * API; no user id or location is added.
     */
    public static void doAsyncGeyStoreInfoDetail(String shopId, Observer<BaseEntity<StoreDetailBean>> observer) {
        if (shopId != null) {
            map.put(SHOPID, shopId);
        }
        try {
            NetWork.getApi().getStoreInfoDetail(AESUtils.encryptData(AES_KEY, URLBuilder.format(map)), RSAUtils.encryptByPublicKey(AES_KEY)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        } catch (Exception e) {
            e.printStackTrace();
            Log.i(TAG, "doAsyncGeyStoreInfo: " + e.toString());
        }
        map.clear();
    }

    /**
     * Sends only the signed-in user's id, through the same getStoreInfo call that
     * doAsyncGeyStoreInfo uses but without any location.
     */
    public static void doAsyncGeyStoreDedeInfo(String shopId, Observer<BaseEntity<StoreDetailBean>> observer) {
        if (UserUtils.getInstance().isLogin()) {
            map.put(USERID, UserUtils.getInstance().getUid());
        }
        try {
            NetWork.getApi().getStoreInfo(AESUtils.encryptData(AES_KEY, URLBuilder.format(map)), RSAUtils.encryptByPublicKey(AES_KEY)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        } catch (Exception e) {
            e.printStackTrace();
            Log.i(TAG, "doAsyncGeyStoreInfo: " + e.toString());
        }
        map.clear();
    }

    /**
     * Shop-state request: the shop id, if not null, is its only parameter, and the result reaches
     * the observer as a StoreStateBean.
     */
    public static void doAsyncGeyStoreStateInfo(String shopId, Observer<BaseEntity<StoreStateBean>> observer) {
        if (shopId != null) {
            map.put(SHOPID, shopId);
        }
        try {
            NetWork.getApi().getStoreStateInfo(AESUtils.encryptData(AES_KEY, URLBuilder.format(map)), RSAUtils.encryptByPublicKey(AES_KEY)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        } catch (Exception e) {
            e.printStackTrace();
            Log.i(TAG, "doAsyncGeyStoreInfo: " + e.toString());
        }
        map.clear();
    }

    /**
     * Sends the signed-in user's id, or an empty map when nobody is signed in, and passes the
     * server's reply to callback.
     */
    public static void doAsyncGetAliPayInfo(HttpBeanCallback callback) {
        if (UserUtils.getInstance().isLogin()) {
            map.put(USERID, UserUtils.getInstance().getUid());
        }
        LogUtils.i("获取个人信息 传输的值" + URLBuilder.format(map));
        try {
            OkHttpUtils.post().url("https://www.backend.example/app/user/getAliStr").addParams("data", AESUtils.encryptData(AES_KEY, URLBuilder.format(map))).addParams("key", RSAUtils.encryptByPublicKey(AES_KEY)).tag(MyApplication.getContext()).build().execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();
    }

    /**
     * Sends the shop id when it is not null. An empty string passes that check and is sent as it
     * is.
     */
    public static void doAsyncGetStoreType(String shopId, HttpBeanCallback callback) {
        if (shopId != null) {
            map.put(SHOPID, shopId);
        }
        LogUtils.i("编辑店铺信息铺垫  传输的值" + URLBuilder.format(map));
        try {
            OkHttpUtils.post().url("https://www.backend.example/app/shop/appShowUpdLilyShop").addParams("data", AESUtils.encryptData(AES_KEY, URLBuilder.format(map))).addParams("key", RSAUtils.encryptByPublicKey(AES_KEY)).tag(MyApplication.getContext()).build().execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();
    }

    /**
     * Sub-list lookup for one classification id. The result is parsed by a list callback, and a
     * null id sends an empty map.
     */
    public static void doAsyncGetStoreToType(String classifyId, HttpListBeanCallback callback) {
        if (classifyId != null) {
            map.put("classifyId", classifyId);
        }
        try {
            OkHttpUtils.post().url("https://www.backend.example/app/shop/selectByPid").addParams("data", AESUtils.encryptData(AES_KEY, URLBuilder.format(map))).addParams("key", RSAUtils.encryptByPublicKey(AES_KEY)).tag(MyApplication.getContext()).build().execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();
    }

    /**
     * level and code are each sent only when not null, so one of them, both or neither may go out.
     */
    public static void doAsyncGetSelUnionPay(String level, String code, HttpBeanCallback callback) {
        if (level != null) {
            map.put("level", level);
        }
        if (code != null) {
            map.put("code", code);
        }
        LogUtils.i("doAsyncGetSelUnionPay 传输的值" + URLBuilder.format(map));
        try {
            OkHttpUtils.post().url("https://www.backend.example/app/genericClass/selUnionPayAddressByparentList").addParams("data", AESUtils.encryptData(AES_KEY, URLBuilder.format(map))).addParams("key", RSAUtils.encryptByPublicKey(AES_KEY)).tag(MyApplication.getContext()).build().execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();
    }

    /**
     * type is put without a null check. HashMap accepts null values, so what gets sent then
     * depends on URLBuilder.format.
     */
    public static void doAsyncGetClassify(String type, Observer<BaseListEntity<ClassifyBean>> observer) {
        map.put(TYPE, type);
        try {
            NetWork.getApi().getClassify(AESUtils.encryptData(AES_KEY, URLBuilder.format(map)), RSAUtils.encryptByPublicKey(AES_KEY)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        } catch (Exception e) {
            e.printStackTrace();
            Log.i(TAG, "doAsyncGeyStoreInfo: " + e.toString());
            map.clear();
        }
        map.clear();
    }

    /**
     * Callback form of doAsyncGeyMyInfos, posting to a different user path with the same optional
     * user id.
     */
    public static void doAsyncGetMyInfo(HttpBeanCallback callback) {
        if (UserUtils.getInstance().isLogin()) {
            map.put(USERID, UserUtils.getInstance().getUid());
        }
        LogUtils.i("获取个人信息 传输的值" + URLBuilder.format(map));
        try {
            OkHttpUtils.post().url("https://www.backend.example/app/user/getUser").addParams("data", AESUtils.encryptData(AES_KEY, URLBuilder.format(map))).addParams("key", RSAUtils.encryptByPublicKey(AES_KEY)).tag(MyApplication.getContext()).build().execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();
    }

    /**
     * pageNum is an int here and is sent as text, so page 2 becomes "2". The page size is "10",
     * and time is added only when not null.
     */
    public static void doAsyncGetStoreEarning(String shopId, int pageNum, String time, HttpBeanCallback callback) {
        if (shopId != null) {
            map.put(SHOPID, shopId);
        }
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        if (time != null) {
            map.put("time", time);
        }
        LogUtils.i("获取个人信息 传输的值" + URLBuilder.format(map));
        try {
            OkHttpUtils.post().url("https://www.backend.example/app/shop/getShopProfit").addParams("data", AESUtils.encryptData(AES_KEY, URLBuilder.format(map))).addParams("key", RSAUtils.encryptByPublicKey(AES_KEY)).tag(MyApplication.getContext()).build().execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();
    }

    /**
     * Each coordinate is sent only when it is neither null nor empty. With both missing the map is
     * empty, and the request matches getMainHomeTopDatail's.
     */
    public static void doAsyncHomeTopData(String latitude, String longitude, HttpListBeanCallback callback) {
        if (!(latitude == null || latitude.equals(""))) {
            map.put("shopLatitude", latitude);
        }
        if (!(longitude == null || longitude.equals(""))) {
            map.put("shopLongitude", longitude);
        }
        LogUtils.i("获取首页  传输的值" + URLBuilder.format(map));
        try {
            OkHttpUtils.post().url("https://www.backend.example/app/home/indexHome").addParams("data", AESUtils.encryptData(AES_KEY, URLBuilder.format(map))).addParams("key", RSAUtils.encryptByPublicKey(AES_KEY)).tag(MyApplication.getContext()).build().execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();
    }

    /**
     * The optional shop flag and first-level classification id are sent, and type picks which of
     * two home paths receives them.
     */
    public static void doAsyncPtHomeTitleList(String type, String isShop, String oneClassifyId, HttpBeanCallback callback) {
        if (!(isShop == null || isShop.equals(""))) {
            map.put("isShop", isShop);
        }
        if (!(oneClassifyId == null || oneClassifyId.equals(""))) {
            map.put("oneClassifyId", oneClassifyId);
        }
        // "1" and "2" each pick a path. Any other value leaves URL as it was before the call. type
        // must not be null: the equals call runs outside the try, so a null type throws to the
        // caller.
        if (type.equals("1")) {
            URL = "/app/home/getPtHome";
        } else if (type.equals("2")) {
            URL = "/app/home/getKtHome";
        }
        LogUtils.i("开团 拼团接口  传输的值" + URLBuilder.format(map) + " ==== URL : " + URL);
        try {
            // The picked path is appended to the host. URL is not reset here, so it keeps this
            // path until another method writes it.
            OkHttpUtils.post().url("https://www.backend.example" + URL).addParams("data", AESUtils.encryptData(AES_KEY, URLBuilder.format(map))).addParams("key", RSAUtils.encryptByPublicKey(AES_KEY)).tag(MyApplication.getContext()).build().execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();
    }

    /**
     * The isShop flag is sent only when it is neither null nor empty. The response goes to
     * callback.
     */
    public static void doAsyncLuckProductList(String isShop, HttpBeanCallback callback) {
        if (!(isShop == null || isShop.equals(""))) {
            map.put("isShop", isShop);
        }
        LogUtils.i("幸运免单接口  传输的值" + URLBuilder.format(map));
        try {
            OkHttpUtils.post().url("https://www.backend.example/app/home/getXyHome").addParams("data", AESUtils.encryptData(AES_KEY, URLBuilder.format(map))).addParams("key", RSAUtils.encryptByPublicKey(AES_KEY)).tag(MyApplication.getContext()).build().execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();
    }

    /**
     * Builds a paged product query from the optional user id, page, participant count, free count
     * and price, and type picks the endpoint.
     */
    public static void getProductList(String pageNum, String participateNum, String freeNum, String type, String price, HttpListBeanCallback callback) {
        if (UserUtils.getInstance().isLogin()) {
            map.put(USERID, UserUtils.getInstance().getUid());
        }
        // String.valueOf turns a null pageNum into the text "null", so a page number has to be
        // passed.
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        if (!(participateNum == null || participateNum.equals(""))) {
            map.put("participateNum", participateNum);
        }
        if (!(freeNum == null || freeNum.equals(""))) {
            map.put("freeNum", freeNum);
        }
        // Always sent as "3", whatever the caller passes.
        map.put("activityType", "3");
        if (!(price == null || price.equals(""))) {
            map.put("price", price);
        }
        // "0" picks the general product list. "1" picks the shop product list and adds the stored
        // coordinates when they are not empty. For example, type "1" with a stored latitude but an
        // empty longitude sends only shopLatitude.
        if (!(type == null || type.equals(""))) {
            if (type.equals("0")) {
                url = "/app/product/getProductList";
            } else if (type.equals("1")) {
                if (!(UserUtils.getInstance().getLatitude() == null || UserUtils.getInstance().getLatitude().equals(""))) {
                    map.put("shopLatitude", UserUtils.getInstance().getLatitude());
                }
                if (!(UserUtils.getInstance().getLongitude() == null || UserUtils.getInstance().getLongitude().equals(""))) {
                    map.put("shopLongitude", UserUtils.getInstance().getLongitude());
                }
                url = "/app/product/getShopProductList";
            }
        }
        LogUtils.i("获取 幸运免单商品列表 传输的值" + URLBuilder.format(map) + "------  url : " + url);
        try {
            OkHttpUtils.post().url("https://www.backend.example" + url).addParams("data", AESUtils.encryptData(AES_KEY, URLBuilder.format(map))).addParams("key", RSAUtils.encryptByPublicKey(AES_KEY)).tag(MyApplication.getContext()).build().execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Resetting url after the request keeps the next call of this method from reusing this
        // path.
        url = null;
        map.clear();
    }

    /**
     * Paged product list with no user id or location. Each filter is sent only when it is neither
     * null nor empty, and the page size is "10".
     */
    public static void getHomeGoodList(String pageNum, String productName, String classifyId, String orderStr, String activityType, HttpListBeanCallback callback) {
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        if (!(productName == null || productName.equals(""))) {
            map.put("productName", productName);
        }
        if (!(classifyId == null || classifyId.equals(""))) {
            map.put("classifyId", classifyId);
        }
        if (!(orderStr == null || orderStr.equals(""))) {
            map.put("orderStr", orderStr);
        }
        if (!(activityType == null || activityType.equals(""))) {
            map.put("activityType", activityType);
        }
        LogUtils.i("获取首页商品列表 传输的值" + URLBuilder.format(map));
        try {
            OkHttpUtils.post().url("https://www.backend.example/app/product/getProductList").addParams("data", AESUtils.encryptData(AES_KEY, URLBuilder.format(map))).addParams("key", RSAUtils.encryptByPublicKey(AES_KEY)).tag(MyApplication.getContext()).build().execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();
    }

    /**
     * Shop product list: the optional user id, the page, the stored coordinates when not empty,
     * and each caller filter when not empty, all posted to the shop product path.
     */
    public static void getHomeStoreGoodList(String pageNum, String productName, String classifyId, String orderStr, String shopId, String activityType, HttpListBeanCallback callback) {
        if (UserUtils.getInstance().isLogin()) {
            map.put(USERID, UserUtils.getInstance().getUid());
        }
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        if (!(productName == null || productName.equals(""))) {
            map.put("productName", productName);
        }
        if (!(classifyId == null || classifyId.equals(""))) {
            map.put("classifyId", classifyId);
        }
        if (!(UserUtils.getInstance().getLatitude() == null || UserUtils.getInstance().getLatitude().equals(""))) {
            map.put("shopLatitude", UserUtils.getInstance().getLatitude());
        }
        if (!(UserUtils.getInstance().getLongitude() == null || UserUtils.getInstance().getLongitude().equals(""))) {
            map.put("shopLongitude", UserUtils.getInstance().getLongitude());
        }
        if (!(orderStr == null || orderStr.equals(""))) {
            map.put("orderStr", orderStr);
        }
        if (!(shopId == null || shopId.equals(""))) {
            map.put("shopId", shopId);
        }
        if (!(activityType == null || activityType.equals(""))) {
            map.put("activityType", activityType);
        }
        LogUtils.i("获取店铺商品列表 传输的值" + URLBuilder.format(map));
        try {
            OkHttpUtils.post().url("https://www.backend.example/app/product/getShopProductList").addParams("data", AESUtils.encryptData(AES_KEY, URLBuilder.format(map))).addParams("key", RSAUtils.encryptByPublicKey(AES_KEY)).tag(MyApplication.getContext()).build().execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();
    }

    /**
     * Paged feed of ten entries per page; pageNum goes through String.valueOf, so null becomes the
     * text "null".
     */
    public static void getNewList(String pageNum, HttpListBeanCallback callback) {
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        LogUtils.i("获取首页  商品列表 传输的值" + URLBuilder.format(map));
        try {
            OkHttpUtils.post().url("https://www.backend.example/app/home/newsPage").addParams("data", AESUtils.encryptData(AES_KEY, URLBuilder.format(map))).addParams("key", RSAUtils.encryptByPublicKey(AES_KEY)).tag(MyApplication.getContext()).build().execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();
    }

    /**
     * Takes no parameters: the post carries no data or key field and leaves the shared map
     * untouched.
     */
    public static void getClassTitleList(HttpListBeanCallback callback) {
        try {
            OkHttpUtils.post().url("https://www.backend.example/app/product/getClassify").tag(MyApplication.getContext()).build().execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both values are put without checks, and the response parses into a single bean.
     */
    public static void getClassTwoList(String classifyId, String type, HttpBeanCallback callback) {
        map.put("classifyId", classifyId);
        map.put("type", type);
        LogUtils.i("获取二级分类 传输的值" + URLBuilder.format(map));
        try {
            OkHttpUtils.post().url("https://www.backend.example/app/product/getSubordinateClassify").addParams("data", AESUtils.encryptData(AES_KEY, URLBuilder.format(map))).addParams("key", RSAUtils.encryptByPublicKey(AES_KEY)).tag(MyApplication.getContext()).build().execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();
    }

    /**
     * Sends the optional user id plus the amount, recipient phone and verification code, each only
     * when not null.
     */
    public static void giveCoupon(String money, String userPhone, String code, HttpBeanCallback callback) {
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        if (money != null) {
            map.put("money", money);
        }
        if (userPhone != null) {
            map.put("userPhone", userPhone);
        }
        if (code != null) {
            map.put("code", code);
        }
        // The parameters contain a verification code and are not logged.
        LogUtils.i("赠送现金券 传输的值");
        try {
            OkHttpUtils.post().url("https://www.backend.example/app/user/giveCoupon").addParams("data", AESUtils.encryptData(AES_KEY, URLBuilder.format(map))).addParams("key", RSAUtils.encryptByPublicKey(AES_KEY)).tag(MyApplication.getContext()).build().execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();
    }

    /**
     * Same user id and amount as giveCoupon, without phone or code, posted to a different user
     * path; here the parameters are logged.
     */
    public static void putCouponPic(String money, HttpBeanCallback callback) {
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        if (money != null) {
            map.put("money", money);
        }
        LogUtils.i("赠送现金券 传输的值" + URLBuilder.format(map));
        try {
            OkHttpUtils.post().url("https://www.backend.example/app/user/giveCouponData").addParams("data", AESUtils.encryptData(AES_KEY, URLBuilder.format(map))).addParams("key", RSAUtils.encryptByPublicKey(AES_KEY)).tag(MyApplication.getContext()).build().execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();
    }

    /**
     * Product detail: the optional user id, the stored coordinates when not empty, and the product
     * id when not empty. skuId is checked only for null, so an empty skuId is still sent.
     */
    public static void getProductDetails(String productId, String skuId, HttpBeanCallback callback) {
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        if (!(UserUtils.getInstance().getLatitude() == null || UserUtils.getInstance().getLatitude().equals(""))) {
            map.put("shopLatitude", UserUtils.getInstance().getLatitude());
        }
        if (!(UserUtils.getInstance().getLongitude() == null || UserUtils.getInstance().getLongitude().equals(""))) {
            map.put("shopLongitude", UserUtils.getInstance().getLongitude());
        }
        if (!(productId == null || productId.equals(""))) {
            map.put("productId", productId);
        }
        if (skuId != null) {
            map.put("skuId", skuId);
        }
        LogUtils.i("商品详情 传输的值" + URLBuilder.format(map));
        try {
            OkHttpUtils.post().url("https://www.backend.example/app/product/getProductDetail").addParams("data", AESUtils.encryptData(AES_KEY, URLBuilder.format(map))).addParams("key", RSAUtils.encryptByPublicKey(AES_KEY)).tag(MyApplication.getContext()).build().execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();
    }

    /**
     * newId is put without a null check, next to the optional user id.
     */
    public static void getNewShare(String newId, HttpBeanCallback callback) {
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("newId", newId);
        LogUtils.i("获取推荐项目  传输的值" + URLBuilder.format(map));
        try {
            OkHttpUtils.post().url("https://www.backend.example/app/user/newsView").addParams("data", AESUtils.encryptData(AES_KEY, URLBuilder.format(map))).addParams("key", RSAUtils.encryptByPublicKey(AES_KEY)).tag(MyApplication.getContext()).build().execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();
    }

    /**
     * Unlike most paged methods, pageNum may be null here and is then left out, while the page
     * size "10" is still sent.
     */
    public static void getRecommendProductList(String pageNum, HttpListBeanCallback callback) {
        if (pageNum != null) {
            map.put("pageNum", String.valueOf(pageNum));
        }
        map.put("pageSize", String.valueOf(pageSize));
        LogUtils.i("获取推荐商品详情 传输的值" + URLBuilder.format(map));
        try {
            OkHttpUtils.post().url("https://www.backend.example/app/product/getRecommendProductList").addParams("data", AESUtils.encryptData(AES_KEY, URLBuilder.format(map))).addParams("key", RSAUtils.encryptByPublicKey(AES_KEY)).tag(MyApplication.getContext()).build().execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();
    }

    /**
     * addressId is sent only when neither null nor empty; otherwise an empty map is posted.
     */
    public static void getSearchArea(String addressId, HttpListBeanCallback callback) {
        if (!(addressId == null || addressId.equals(""))) {
            map.put("addressId", addressId);
        }
        LogUtils.i("获取省市县 传输的值" + URLBuilder.format(map));
        try {
            OkHttpUtils.post().url("https://www.backend.example/app/genericClass/searchArea").addParams("data", AESUtils.encryptData(AES_KEY, URLBuilder.format(map))).addParams("key", RSAUtils.encryptByPublicKey(AES_KEY)).tag(MyApplication.getContext()).build().execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();
    }

    /**
     * Sends the product id when not null and passes the stock and SKU reply to callback.
     */
    public static void getProductPreameter(String productId, HttpBeanCallback callback) {
        if (productId != null) {
            map.put("productId", productId);
        }
        LogUtils.i("获取商品SKU 库存  传输的值" + URLBuilder.format(map));
        try {
            OkHttpUtils.post().url("https://www.backend.example/app/product/getSku").addParams("data", AESUtils.encryptData(AES_KEY, URLBuilder.format(map))).addParams("key", RSAUtils.encryptByPublicKey(AES_KEY)).tag(MyApplication.getContext()).build().execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();
    }

    /**
     * Multipart upload: the file goes under the form field imgFile with a fixed file name. Nothing
     * is encrypted and the shared map is not used.
     */
    public static void doPostImage(File file, HttpBeanCallback callback) {
        // Concatenating a File gives its path text, so the log shows where the image was read
        // from.
        LogUtils.i("上传图片  file的值" + file);
        try {
            OkHttpUtils.post().url("https://www.backend.example/app/genericClass/uploadImg").addFile("imgFile", "uploadImg.jpg", file).tag(MyApplication.getContext()).build().execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the phone number when not null; this request's parameters, the phone included, are
     * logged.
     */
    public static void getSendMS(String userPhone, HttpBeanCallback callback) {
        if (userPhone != null) {
            map.put("userPhone", userPhone);
        }
        LogUtils.i("获取验证码  传输的值" + URLBuilder.format(map));
        try {
            OkHttpUtils.post().url("https://www.backend.example/app/genericClass/toTel").addParams("data", AESUtils.encryptData(AES_KEY, URLBuilder.format(map))).addParams("key", RSAUtils.encryptByPublicKey(AES_KEY)).tag(MyApplication.getContext()).build().execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();
    }

    /**
     * Phone and code are each sent only when not null.
     */
    public static void doAsyncLogin(String userPhone, String code, HttpBeanCallback callback) {
        if (userPhone != null) {
            map.put("userPhone", userPhone);
        }
        if (code != null) {
            map.put("code", code);
        }
        // The parameters contain a verification code and are not logged.
        LogUtils.i("获取登录  传输的值");
        try {
            OkHttpUtils.post().url("https://www.backend.example/app/user/login").addParams("data", AESUtils.encryptData(AES_KEY, URLBuilder.format(map))).addParams("key", RSAUtils.encryptByPublicKey(AES_KEY)).tag(MyApplication.getContext()).build().execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();
    }

    /**
     * Registration and third-party sign-in share this request. Phone and code are put even when
     * null, and the password only when non-empty.
     */
    public static void doAsyncRegister(String userPhone, String code, String userPass, String userHeadimg, String userNickname, String loginType, String account, String sex, String qrCode, HttpBeanCallback callback) {
        map.put("userPhone", userPhone);
        map.put("code", code);
        if (userPass != null && !userPass.equals("")) {
            map.put("userPass", userPass);
        }
        if (userHeadimg != null) {
            map.put("userHeadimg", userHeadimg);
        }
        if (userNickname != null) {
            map.put("userNickname", userNickname);
        }
        // "QQ" stores account as userQq and "weChat" stores it as userWechat. Any other login
        // type, or a null one, sends no account.
        if (loginType != null) {
            if (loginType.equals("QQ")) {
                map.put("userQq", account);
            } else if (loginType.equals("weChat")) {
                map.put("userWechat", account);
            }
        }
        // The first matching marker wins, and the id is the text after the first '=' up to any
        // second '='. For example "a?managerIdQRCode=42" splits into ["a?managerIdQRCode", "42"],
        // so managerId is "42". The split runs outside the try, so a matching code without '='
        // throws to the caller.
        if (qrCode != null) {
            if (qrCode.contains("managerIdQRCode")) {
                map.put("managerId", qrCode.split("=")[1]);
            } else if (qrCode.contains("invitationUserIdQRCode")) {
                map.put("invitationUserId", qrCode.split("=")[1]);
            } else if (qrCode.contains("shopStaffIdQRCode")) {
                map.put("shopStaffId", qrCode.split("=")[1]);
            }
        }
        // "m" is sent as userSex "1" and "f" as "2"; any other value sends no sex.
        if (sex != null) {
            if (sex.equals("m")) {
                map.put("userSex", "1");
            } else if (sex.equals("f")) {
                map.put("userSex", "2");
            }
        }
        // The parameters contain a password and a verification code and are not logged.
        LogUtils.i("注册 和第三方登录  传输的值");
        try {
            OkHttpUtils.post().url("https://www.backend.example/app/user/register").addParams("data", AESUtils.encryptData(AES_KEY, URLBuilder.format(map))).addParams("key", RSAUtils.encryptByPublicKey(AES_KEY)).tag(MyApplication.getContext()).build().execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();
    }

    /**
     * Adds or removes a shop or product favourite. shopId, collectionType and collectionIds are
     * dropped when null or empty, while productId is dropped only when null.
     */
    public static void doAsyncCollet(String shopId, String productId, String collectionType, String collectionIds, HttpBeanCallback callback) {
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        if (!(shopId == null || shopId.equals(""))) {
            map.put(SHOPID, shopId);
        }
        if (productId != null) {
            map.put("productId", productId);
        }
        if (!(collectionType == null || collectionType.equals(""))) {
            map.put("collectionType", collectionType);
        }
        if (!(collectionIds == null || collectionIds.equals(""))) {
            map.put("collectionIds", collectionIds);
        }
        LogUtils.i("店铺或者商品收藏、未收藏 传输的值" + URLBuilder.format(map));
        try {
            OkHttpUtils.post().url("https://www.backend.example/app/user/userCollection").addParams("data", AESUtils.encryptData(AES_KEY, URLBuilder.format(map))).addParams("key", RSAUtils.encryptByPublicKey(AES_KEY)).tag(MyApplication.getContext()).build().execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();
    }

    /**
     * Paged withdrawal records for the signed-in user; the page number is left out when null, and
     * the size is "10".
     */
    public static void getUserCash(String pageNum, HttpListBeanCallback callback) {
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        if (pageNum != null) {
            map.put("pageNum", pageNum);
        }
        map.put("pageSize", String.valueOf(pageSize));
        LogUtils.i("提现记录  传输的值" + URLBuilder.format(map));
        try {
            OkHttpUtils.post().url("https://www.backend.example/app/user/getUsercash").addParams("data", AESUtils.encryptData(AES_KEY, URLBuilder.format(map))).addParams("key", RSAUtils.encryptByPublicKey(AES_KEY)).tag(MyApplication.getContext()).build().execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();
    }

    /**
     * Paged bill list: the user id, page, and billType, type and billState, each only when neither
     * null nor empty.
     */
    public static void getUserBill(String pageNum, String billType, String type, String extra, String billState, int extraFlag, HttpBeanCallback callback) {
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        if (pageNum != null) {
            map.put("pageNum", pageNum);
        }
        map.put("pageSize", String.valueOf(pageSize));
        if (!(billType == null || billType.equals(""))) {
            map.put("billType", billType);
        }
        if (!(type == null || type.equals(""))) {
            map.put("type", type);
        }
        if (!(billState == null || billState.equals(""))) {
            map.put("billState", billState);
        }
        LogUtils.i("我的账单列表  传输的值" + URLBuilder.format(map));
        try {
            OkHttpUtils.post().url("https://www.backend.example/app/user/getMyBill").addParams("data", AESUtils.encryptData(AES_KEY, URLBuilder.format(map))).addParams("key", RSAUtils.encryptByPublicKey(AES_KEY)).tag(MyApplication.getContext()).build().execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();
    }

    /**
     * type and toType are ints and are always sent as text, negatives included; for example type 0
     * and toType 1 send "0" and "1".
     */
    public static void getUserCashCouponList(String pageNum, int type, int toType, HttpListBeanCallback callback) {
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        if (pageNum != null) {
            map.put("pageNum", pageNum);
        }
        map.put("pageSize", String.valueOf(pageSize));
        map.put("type", String.valueOf(type));
        map.put("toType", String.valueOf(toType));
        LogUtils.i("我的现金券列表  传输的值" + URLBuilder.format(map));
        try {
            OkHttpUtils.post().url("https://www.backend.example/app/user/getUserCashCouponList").addParams("data", AESUtils.encryptData(AES_KEY, URLBuilder.format(map))).addParams("key", RSAUtils.encryptByPublicKey(AES_KEY)).tag(MyApplication.getContext()).build().execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();
    }

    /**
     * Order list for the signed-in user: the page, the size "10", an optional product-name search
     * and a state filter taken from orderFlag.
     */
    public static void getUserOrderList(String pageNum, int orderFlag, String productName, HttpListBeanCallback callback) {
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        if (pageNum != null) {
            map.put("pageNum", pageNum);
        }
        map.put("pageSize", String.valueOf(pageSize));
        if (!(productName == null || productName.equals(""))) {
            map.put("productName", productName);
        }
        // A negative flag sends no state filter. Any other value besides 5 and 3 is sent
        // unchanged, so 2 becomes orderState "2".
        if (orderFlag >= 0) {
            // 5 lists refunds; 3 is sent to the server as order state 8
            if (orderFlag == 5) {
                map.put("isRefund", String.valueOf(1));
            } else if (orderFlag == 3) {
                map.put("orderState", String.valueOf(8));
            } else {
                map.put("orderState", String.valueOf(orderFlag));
            }
        }
        LogUtils.i("我的普通商品订单列表  传输的值" + URLBuilder.format(map) + " flag : " + orderFlag);
        try {
            OkHttpUtils.post().url("https://www.backend.example/app/home/orderList").addParams("data", AESUtils.encryptData(AES_KEY, URLBuilder.format(map))).addParams("key", RSAUtils.encryptByPublicKey(AES_KEY)).tag(MyApplication.getContext()).build().execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();
    }

    public static void getAsyncActivationCouponList(String pageNum, HttpListBeanCallback callback) {
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        if (pageNum != null) {
            map.put("pageNum", pageNum);
        }
        map.put("pageSize", String.valueOf(pageSize));
        LogUtils.i("待激活券列表  传输的值" + URLBuilder.format(map));
        try {
            OkHttpUtils.post().url("https://www.backend.example/app/home/activationList").addParams("data", AESUtils.encryptData(AES_KEY, URLBuilder.format(map))).addParams("key", RSAUtils.encryptByPublicKey(AES_KEY)).tag(MyApplication.getContext()).build().execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();
    }

    /**
     * Sends the order id when not null and delivers the OrderDetailEntity through Rx on the main
     * thread.
     */
    public static void getStoreOrderDetail(String orderId, Observer<BaseEntity<OrderDetailEntity>> observer) {
        if (orderId != null) {
            map.put("orderId", orderId);
        }
        LogUtils.i("获取商家订单记录  传输的值" + URLBuilder.format(map));
        try {
            NetWork.getApi().getStoreOrderDetail(AESUtils.encryptData(AES_KEY, URLBuilder.format(map)), RSAUtils.encryptByPublicKey(AES_KEY)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        } catch (Exception e) {
            e.printStackTrace();
            Log.i(TAG, "doAsyncGeyStoreInfo: " + e.toString());
            map.clear();
        }
        map.clear();
    }

    /**
     * Rx order list for a shop: state is sent only when zero or more, and the page size here is
     * fixed at 12 rather than pageSize.
     */
    public static void getStoreOrderList(String pageNum, int state, Observer<BaseListEntity<OrderListGoodBean>> observer) {
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        if (state >= 0) {
            map.put("state", String.valueOf(state));
        }
        if (pageNum != null) {
            map.put("pageNum", pageNum);
        }
        map.put("pageSize", String.valueOf(12));
        LogUtils.i("获取商家订单记录  传输的值" + URLBuilder.format(map));
        try {
            NetWork.getApi().getStoreDede(AESUtils.encryptData(AES_KEY, URLBuilder.format(map)), RSAUtils.encryptByPublicKey(AES_KEY)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        } catch (Exception e) {
            e.printStackTrace();
            Log.i(TAG, "doAsyncGeyStoreInfo: " + e.toString());
            map.clear();
        }
        map.clear();
    }

    /**
     * Callback overload posting to the same order-list path as getUserOrderList. Flag 5 still
     * becomes isRefund "1", but 3 is sent as orderState "3", without the 3-to-8 mapping
     * getUserOrderList applies.
     */
    public static void getStoreOrderList(String pageNum, int orderState, String productName, HttpListBeanCallback callback) {
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        if (pageNum != null) {
            map.put("pageNum", pageNum);
        }
        map.put("pageSize", String.valueOf(pageSize));
        if (productName != null && !productName.equals("")) {
            map.put("productName", productName);
        }
        if (orderState >= 0) {
            if (orderState == 5) {
                map.put("isRefund", String.valueOf(1));
            } else {
                map.put("orderState", String.valueOf(orderState));
            }
        }
        LogUtils.i("我的普通商品订单列表  传输的值" + URLBuilder.format(map));
        try {
            OkHttpUtils.post().url("https://www.backend.example/app/home/orderList").addParams("data", AESUtils.encryptData(AES_KEY, URLBuilder.format(map))).addParams("key", RSAUtils.encryptByPublicKey(AES_KEY)).tag(MyApplication.getContext()).build().execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();
    }

    /**
     * Shop list: coordinates, classifyId and classifyParid are checked only for null, so empty
     * strings are sent, while shopName and isRq are dropped when empty.
     */
    public static void getShopList(String pageNum, String longitude, String latitude, String shopName, String classifyId, String classifyParid, String isRq, HttpListBeanCallback callback) {
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        if (pageNum != null) {
            map.put("pageNum", pageNum);
        }
        map.put("pageSize", String.valueOf(pageSize));
        if (longitude != null) {
            map.put("shopLongitude", String.valueOf(longitude));
        }
        if (latitude != null) {
            map.put("shopLatitude", String.valueOf(latitude));
        }
        if (!(shopName == null || shopName.equals(""))) {
            map.put("shopName", shopName);
        }
        if (classifyId != null) {
            map.put("classifyId", classifyId);
        }
        if (classifyParid != null) {
            map.put("classifyParid", classifyParid);
        }
        if (!(isRq == null || isRq.equals(""))) {
            map.put("isRq", isRq);
        }
        LogUtils.i("店铺列表  传输的值" + URLBuilder.format(map));
        try {
            OkHttpUtils.post().url("https://www.backend.example/app/home/shopList").addParams("data", AESUtils.encryptData(AES_KEY, URLBuilder.format(map))).addParams("key", RSAUtils.encryptByPublicKey(AES_KEY)).tag(MyApplication.getContext()).build().execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();
    }

    /**
     * The configuration key is put without a null check and is the only parameter.
     */
    public static void getSystemInfo(String systemKey, HttpListBeanCallback callback) {
        map.put("systemKey", systemKey);
        LogUtils.i("系统配置 传输的值" + URLBuilder.format(map));
        try {
            OkHttpUtils.post().url("https://www.backend.example/app/genericClass/getSustemInfo").addParams("data", AESUtils.encryptData(AES_KEY, URLBuilder.format(map))).addParams("key", RSAUtils.encryptByPublicKey(AES_KEY)).tag(MyApplication.getContext()).build().execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();
    }

    /**
     * The order id is put without a null check and is the only parameter.
     */
    public static void getAsyncGetMyOrderDetail(String orderId, HttpBeanCallback callback) {
        map.put("orderId", orderId);
        LogUtils.i("订单详情 传输的值" + URLBuilder.format(map));
        try {
            OkHttpUtils.post().url("https://www.backend.example/app/home/orderDetail").addParams("data", AESUtils.encryptData(AES_KEY, URLBuilder.format(map))).addParams("key", RSAUtils.encryptByPublicKey(AES_KEY)).tag(MyApplication.getContext()).build().execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();
    }

    /**
     * Sends no parameters and leaves the shared map untouched; the list arrives through callback.
     */
    public static void getShopAddress(HttpListBeanCallback callback) {
        try {
            OkHttpUtils.post().url("https://www.backend.example/app/home/getShopAddress").tag(MyApplication.getContext()).build().execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends only the signed-in user's id; with nobody signed in, an empty map is posted.
     */
    public static void doAsyncGetShopIndex(HttpBeanCallback callback) {
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        try {
            OkHttpUtils.post().url("https://www.backend.example/app/shop/shopIndex").addParams("data", AESUtils.encryptData(AES_KEY, URLBuilder.format(map))).addParams("key", RSAUtils.encryptByPublicKey(AES_KEY)).tag(MyApplication.getContext()).build().execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();
    }

    /**
     * Branch-bank search: each of the three filters is sent when not null, so empty strings still
     * go out.
     */
    public static void getBranchBankList(String branchBank, String unionPayCity, String bankCodeInformation, HttpListBeanCallback callback) {
        if (branchBank != null) {
            map.put("branchBank", branchBank);
        }
        if (unionPayCity != null) {
            map.put("unionPayCity", unionPayCity);
        }
        if (bankCodeInformation != null) {
            map.put("bankCodeInformation", bankCodeInformation);
        }
        LogUtils.i("搜索支行 传输的值" + URLBuilder.format(map));
        try {
            OkHttpUtils.post().url("https://www.backend.example/app/genericClass/branchBankList").addParams("data", AESUtils.encryptData(AES_KEY, URLBuilder.format(map))).addParams("key", RSAUtils.encryptByPublicKey(AES_KEY)).tag(MyApplication.getContext()).build().execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();
    }

    /**
     * Shop registration and update: each text field is sent only when neither null nor empty, so a
     * blank form field leaves that key out instead of sending an empty value.
     */
    public static void doAsyncPutStoreInfo(String type, String id, String shopId, String classifyId, String shopName, String shopPhone, String legalName, String legalPhone, String bankName, String bankInformation, String bankCode, String bankCardNumber, String unionPayAddressIds, String unionPayAddressNames, String addressDetail, String addressIds, String addressNames, String shopLongitude, String shopLatitude, String doorway, String indoor, String goods, String idCardNoUpper, String idCardNoLower, String idCardNoSelfie, String bankFront, String bankOther, String businessState, String salesmanId, String extra29, String extra30, HttpBeanCallback callback) {
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        if (!(type == null || type.equals(""))) {
            map.put("type", type);
        }
        if (!(id == null || id.equals(""))) {
            map.put("id", id);
        }
        if (!(shopId == null || shopId.equals(""))) {
            map.put(SHOPID, shopId);
        }
        if (!(classifyId == null || classifyId.equals(""))) {
            map.put("classifyId", classifyId);
        }
        if (!(shopName == null || shopName.equals(""))) {
            map.put("shopName", shopName);
        }
        if (!(shopPhone == null || shopPhone.equals(""))) {
            map.put("shopPhone", shopPhone);
        }
        if (!(legalName == null || legalName.equals(""))) {
            map.put("legalName", legalName);
        }
        if (!(legalPhone == null || legalPhone.equals(""))) {
            map.put("legalPhone", legalPhone);
        }
        if (!(bankName == null || bankName.equals(""))) {
            map.put("bankName", bankName);
        }
        if (!(bankInformation == null || bankInformation.equals(""))) {
            map.put("bankInformation", bankInformation);
        }
        if (!(bankCode == null || bankCode.equals(""))) {
            map.put("bankCode", bankCode);
        }
        if (!(bankCardNumber == null || bankCardNumber.equals(""))) {
            map.put("bankCardNumber", bankCardNumber);
        }
        if (!(unionPayAddressIds == null || unionPayAddressIds.equals(""))) {
            map.put("unionPayAddressIds", unionPayAddressIds);
        }
        if (!(unionPayAddressNames == null || unionPayAddressNames.equals(""))) {
            map.put("unionPayAddressNames", unionPayAddressNames);
        }
        if (!(addressIds == null || addressIds.equals(""))) {
            map.put("addressIds", addressIds);
        }
        if (!(addressNames == null || addressNames.equals(""))) {
            map.put("addressNames", addressNames);
        }
        if (!(addressDetail == null || addressDetail.equals(""))) {
            map.put("addressDetail", addressDetail);
        }
        if (!(shopLongitude == null || shopLongitude.equals(""))) {
            map.put("shopLongitude", shopLongitude);
        }
        if (!(shopLatitude == null || shopLatitude.equals(""))) {
            map.put("shopLatitude", shopLatitude);
        }
        if (!(doorway == null || doorway.equals(""))) {
            map.put("doorway", doorway);
        }
        if (!(indoor == null || indoor.equals(""))) {
            map.put("indoor", indoor);
        }
        if (!(goods == null || goods.equals(""))) {
            map.put("goods", goods);
        }
        if (!(idCardNoUpper == null || idCardNoUpper.equals(""))) {
            map.put("idCardNoUpper", idCardNoUpper);
        }
        if (!(idCardNoLower == null || idCardNoLower.equals(""))) {
            map.put("idCardNoLower", idCardNoLower);
        }
        if (!(idCardNoSelfie == null || idCardNoSelfie.equals(""))) {
            map.put("idCardNoSelfie", idCardNoSelfie);
        }
        if (!(bankFront == null || bankFront.equals(""))) {
            map.put("bankFront", bankFront);
        }
        if (!(bankOther == null || bankOther.equals(""))) {
            map.put("bankOther", bankOther);
        }
        if (!(businessState == null || businessState.equals(""))) {
            map.put("businessState", businessState);
        }
        if (!(salesmanId == null || salesmanId.equals(""))) {
            map.put("salesmanId", salesmanId);
        }
        // Opening hours are always sent as 9:00 to 18:00 here; doAsyncStateSale is the request
        // that takes hours from the caller.
        map.put("businessStartTime", "9:00");
        map.put("businessEndTime", "18:00");
        // The parameters contain bank and identity data and are not logged.
        LogUtils.i("商家入驻提交 传输的值");
        try {
            OkHttpUtils.post().url("https://www.backend.example/app/shop/appSaveShop").addParams("data", AESUtils.encryptData(AES_KEY, URLBuilder.format(map))).addParams("key", RSAUtils.encryptByPublicKey(AES_KEY)).tag(MyApplication.getContext()).build().execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();
    }

    /**
     * 修改店铺营业信息
     */
    public static void doAsyncStateSale(String shopId, String businessState, String businessStartTime, String businessEndTime, String shopPhone, String shopProfit, HttpBeanCallback callback) {
        // Every argument is checked only for null, so an empty string is still put into the map;
        // doAsyncPutStoreInfo leaves empty values out instead.
        if (shopId != null) {
            map.put(SHOPID, shopId);
        }
        if (businessState != null) {
            map.put("businessState", businessState);
        }
        if (businessStartTime != null) {
            map.put("businessStartTime", businessStartTime);
        }
        if (businessEndTime != null) {
            map.put("businessEndTime", businessEndTime);
        }
        if (shopPhone != null) {
            map.put("shopPhone", shopPhone);
        }
        if (shopProfit != null) {
            map.put("shopProfit", shopProfit);
        }
        LogUtils.i("修改店铺营业信息 传输的值" + URLBuilder.format(map));
        try {
            OkHttpUtils.post().url("https://www.backend.example/app/shop/updShop").addParams("data", AESUtils.encryptData(AES_KEY, URLBuilder.format(map))).addParams("key", RSAUtils.encryptByPublicKey(AES_KEY)).tag(MyApplication.getContext()).build().execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();
    }

    /**
     * Places and pays for an order. It either buys one product directly or checks out cart
     * entries, and shopUnionFlag picks which pay path receives the map.
     */
    public static void orderPay(String userAddressId, String remark, String isUserCash, String orderPayType, String productNum, String productId, String cartIds, String orderType, String extra8, String isUserCoupon, String skuId, String isPast, String activityFlag, String shopUnionFlag, HttpBeanCallback callback) {
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        if (!(userAddressId == null || userAddressId.equals(""))) {
            map.put("userAddressId", userAddressId);
        }
        // isPast is put without any check, so it is present in every payment map even when null.
        map.put("isPast", isPast);
        if (!(remark == null || remark.equals(""))) {
            map.put("remark", remark);
        }
        if (!(isUserCash == null || isUserCash.equals(""))) {
            map.put("isUserCash", isUserCash);
        }
        if (!(isUserCoupon == null || isUserCoupon.equals(""))) {
            map.put("isUserCoupon", isUserCoupon);
        }
        if (!(orderPayType == null || orderPayType.equals(""))) {
            map.put("orderPayType", orderPayType);
        }
        // The flag is inverted: any non-empty activityFlag sends isActivity "0", and null or empty
        // sends "1".
        if (!(activityFlag == null || activityFlag.equals(""))) {
            map.put("isActivity", "0");
        } else {
            map.put("isActivity", "1");
        }
        // Without cart ids this is a direct purchase of productId and productNum, with skuId only
        // when non-empty. With cart ids, only cartIds is sent and the product arguments are
        // ignored.
        if (cartIds == null || "".equals(cartIds)) {
            map.put("productId", productId);
            map.put("productNum", productNum);
            if (skuId != null && !"".equals(skuId)) {
                map.put("skuId", skuId);
            }
        } else {
            map.put("cartIds", cartIds);
        }
        // orderType is sent whenever it is not null and cartIds is anything but the empty string,
        // so a null cartIds still lets orderType through.
        if (orderType != null && !"".equals(cartIds)) {
            map.put("orderType", orderType);
        }
        // Only shopUnionFlag "0" picks the shop-union pay path; null or any other value picks the
        // ordinary one.
        if (shopUnionFlag == null || !shopUnionFlag.equals("0")) {
            URL = "/app/home/payOrder";
        } else {
            URL = "/app/home/payShopUnionOrder";
        }
        LogUtils.i("我传输的值" + URLBuilder.format(map) + " ===== " + URL);
        try {
            OkHttpUtils.post().url("https://www.backend.example" + URL).addParams("data", AESUtils.encryptData(AES_KEY, URLBuilder.format(map))).addParams("key", RSAUtils.encryptByPublicKey(AES_KEY)).tag(MyApplication.getContext()).build().execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();
        // Resetting URL clears the path picked above so it is not carried into later requests.
        URL = null;
    }

    /**
     * Version check: a plain post with no parameters and no encrypted fields.
     */
    public static void getVersionInfo(HttpBeanCallback callback) {
        try {
            OkHttpUtils.post().url("https://www.backend.example/app/user/appVersion").tag(MyApplication.getContext()).build().execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The signed-in user's messages, page pageNum.
     */
    public static void doAsyncMsgList(String pageNum, HttpBeanCallback callback) {
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        if (pageNum != null) {
            map.put("pageNum", pageNum);
        }
        // The page size "10" is sent even when pageNum is null and left out.
        map.put("pageSize", String.valueOf(pageSize));
        LogUtils.i("消息列表 传输的值" + URLBuilder.format(map));
        try {
            OkHttpUtils.post().url("https://www.backend.example/app/home/getUserMsg").addParams("data", AESUtils.encryptData(AES_KEY, URLBuilder.format(map))).addParams("key", RSAUtils.encryptByPublicKey(AES_KEY)).tag(MyApplication.getContext()).build().execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();
    }

    /**
     * The order number is sent only when neither null nor empty.
     */
    public static void getPaySuccess(String orderNum, HttpBeanCallback callback) {
        if (!(orderNum == null || orderNum.equals(""))) {
            map.put("orderNum", orderNum);
        }
        LogUtils.i("支付成功优惠券列表 传输的值" + URLBuilder.format(map));
        try {
            OkHttpUtils.post().url("https://www.backend.example/app/home/success").addParams("data", AESUtils.encryptData(AES_KEY, URLBuilder.format(map))).addParams("key", RSAUtils.encryptByPublicKey(AES_KEY)).tag(MyApplication.getContext()).build().execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();
    }

    /**
     * productId is put without a null check, next to the optional user id.
     */
    public static void getProjectShare(String productId, HttpBeanCallback callback) {
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("productId", productId);
        LogUtils.i("获取推荐项目  传输的值" + URLBuilder.format(map));
        try {
            OkHttpUtils.post().url("https://www.backend.example/app/product/productShare").addParams("data", AESUtils.encryptData(AES_KEY, URLBuilder.format(map))).addParams("key", RSAUtils.encryptByPublicKey(AES_KEY)).tag(MyApplication.getContext()).build().execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();
    }

    /**
     * Marks messages as read: isAll "0" targets the single message userMsgId, and "1" targets all
     * of the signed-in user's messages by user id.
     */
    public static void doAsyncMsgIfo(String isAll, String userMsgId, HttpBeanCallback callback) {
        if (!(isAll == null || isAll.equals(""))) {
            map.put("isAll", isAll);
            // With "1" but nobody signed in, only isAll is sent. A null or empty isAll sends an
            // empty map, and any other value sends isAll alone.
            if (isAll.equals("0")) {
                map.put("userMsgId", userMsgId);
            } else if (isAll.equals("1") && UserUtils.getInstance().isLogin()) {
                map.put("userId", UserUtils.getInstance().getUid());
            }
        }
        LogUtils.i("消息已读或者未读  传输的值" + URLBuilder.format(map));
        try {
            OkHttpUtils.post().url("https://www.backend.example/app/home/updUserMsg").addParams("data", AESUtils.encryptData(AES_KEY, URLBuilder.format(map))).addParams("key", RSAUtils.encryptByPublicKey(AES_KEY)).tag(MyApplication.getContext()).build().execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();
    }
}
