/*
 * Static helpers that start the app's screens: each builds an explicit Intent for one activity
 * class, attaches string or flag extras under fixed keys and starts it from the caller's Context.
 * No state is kept between calls; the only shared input is the UserUtils singleton, read when a
 * store page address is built. Web pages all go through CommonWebViewActivity with display flags
 * passed as extras. Two helpers add a transition: a bottom slide for login from a BaseActivity,
 * and a clip reveal for goods detail when a source view is given. Extras are matched by key
 * string, so a key renamed here must also be renamed where the target screen reads it.
 */
package com.quaratra.yopro.utils;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.view.View;

import com.quaratra.yopro.MainActivity;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseActivity;
import com.quaratra.yopro.base.URLBuilder;
import com.quaratra.yopro.base.webview.CommonWebViewActivity;
import com.quaratra.yopro.ui.activity.ChooseTypeActivity;
import com.quaratra.yopro.ui.activity.ConvertGoodsDetailActivity;
import com.quaratra.yopro.ui.activity.ConvertHomeListActivity;
import com.quaratra.yopro.ui.activity.DoctorDetailActivity;
import com.quaratra.yopro.ui.activity.GoodsDetailActivity;
import com.quaratra.yopro.ui.activity.GoodsDetailsActivity;
import com.quaratra.yopro.ui.activity.HospDeatilsActivity;
import com.quaratra.yopro.ui.activity.JudgeActivity;
import com.quaratra.yopro.ui.activity.LoginActivity;
import com.quaratra.yopro.ui.activity.LuckGoodListActivity;
import com.quaratra.yopro.ui.activity.MineOrderDetailActivity;
import com.quaratra.yopro.ui.activity.MyBillListActivity;
import com.quaratra.yopro.ui.activity.MyIncomeListActivity;
import com.quaratra.yopro.ui.activity.QrRevealViewActivity;
import com.quaratra.yopro.ui.activity.RegisterActivity;
import com.quaratra.yopro.ui.activity.SearchActivity;
import com.quaratra.yopro.ui.activity.SettlementConvertGoodsActivity;
import com.quaratra.yopro.ui.activity.SettlementGoodsActivity;
import com.quaratra.yopro.ui.activity.StoreChooseTypeActivity;
import com.quaratra.yopro.ui.activity.ViewPagerActivity;
import com.quaratra.yopro.ui.activity.mBespeaksActivity;

public class IntentUtils {

    /**
     * Plain start with the default transition; Java picks this overload whenever the argument's
     * compile-time type is Context, even if the object is actually a BaseActivity.
     */
    public static void IntentToLogin(Context context) {
        Intent mIntent = new Intent(context, LoginActivity.class);
        context.startActivity(mIntent);
    }

    /**
     * Chosen only when the caller's static type is BaseActivity, and then the login screen slides
     * in from the bottom.
     */
    public static void IntentToLogin(BaseActivity context) {
        Intent mIntent = new Intent(context, LoginActivity.class);
        context.startActivity(mIntent);
        // overridePendingTransition applies to the startActivity call just made, so it has to stay
        // directly after it.
        context.overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
    }

    /**
     * Opens the income list only when status has more than five characters and its second
     * comma-separated field is not "0"; otherwise nothing happens and nothing is reported. For
     * "income,0" (8 chars) the field is "0", so the call is skipped; for "income,3" the list
     * opens, and the whole string, not just the field, is passed as the type extra.
     */
    public static void IntentToInCome(Context context, String status) {
        if (status != null && status.length() > 5 && !status.split(",")[1].equals("0")) {
            Intent mIntent = new Intent(context, MyIncomeListActivity.class);
            mIntent.putExtra("type", status);
            context.startActivity(mIntent);
        }
    }

    /**
     * The shopId argument is sent under the key goodsType.
     */
    public static void IntentToJudgeList(Context context, String goodId, String shopId) {
        Intent mIntent = new Intent(context, JudgeActivity.class);
        mIntent.putExtra("goodsId", goodId);
        mIntent.putExtra("goodsType", shopId);
        context.startActivity(mIntent);
    }

    public static void IntentToRegister(Context context) {
        Intent mIntent = new Intent(context, RegisterActivity.class);
        context.startActivity(mIntent);
    }

    public static void IntentToMain(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // The page extra is the string "0", not an int, so reading it with getIntExtra would not
        // find it.
        intent.putExtra("page", "0");
        context.startActivity(intent);
    }

    public static void IntentToDoctorDetial(Context context, String supplierId) {
        Intent mIntent = new Intent(context, DoctorDetailActivity.class);
        mIntent.putExtra("doctorId", supplierId);
        context.startActivity(mIntent);
    }


    /**
     * Builds the store page address from a fixed host, the shopDetail path and query values for
     * the current user id, the shop id and the stored longitude and latitude, all read from
     * UserUtils at call time. It then opens the page with a finish button, no cancel button and
     * JavaScript interaction enabled; the colour argument is a resource id, not a resolved colour.
     */
    public static void IntentToStoreDetail(Context context,String shopId) {
        IntentToCommonWebView(context,true,false, R.color.CE8_3C_3C2,true,"https://www.shop-service.example"+ URLBuilder.shopDetail+"useId="+ UserUtils.getInstance().getUid()+"&shopId="+shopId+"&shopLongitude="+UserUtils.getInstance().getLongitude()+"&shopLatitude="+UserUtils.getInstance().getLatitude());
    }

    /**
     * Six-argument form: packs the display flags and address as extras and sets no ISSHARE extra,
     * unlike the seven-argument overload below.
     */
    public static void IntentToCommonWebView(Context context, boolean isshowfinish, boolean isshowcansel, int bgcolortype, boolean isjsInteraction,  String url) {
        Intent mIntent = new Intent(context, CommonWebViewActivity.class);
        mIntent.putExtra("ISSHOWFINISH", isshowfinish);
        // The cancel flag goes under the key ISSHOWCONCEL, spelled as written; both overloads must
        // keep identical keys.
        mIntent.putExtra("ISSHOWCONCEL", isshowcansel);
        mIntent.putExtra("BGTYPE", bgcolortype);
        mIntent.putExtra("ISJSINTERACTION", isjsInteraction);
        mIntent.putExtra("URL", url);

        context.startActivity(mIntent);
    }

    /**
     * Same extras as the overload above, plus ISSHARE carrying the isShare flag.
     */
    public static void IntentToCommonWebView(Context context, boolean isshowfinish, boolean isshowcansel, int bgcolortype, boolean isjsInteraction, boolean isShare, String url) {
        Intent mIntent = new Intent(context, CommonWebViewActivity.class);
        mIntent.putExtra("ISSHOWFINISH", isshowfinish);
        mIntent.putExtra("ISSHOWCONCEL", isshowcansel);
        mIntent.putExtra("BGTYPE", bgcolortype);
        mIntent.putExtra("ISJSINTERACTION", isjsInteraction);
        mIntent.putExtra("URL", url);
        mIntent.putExtra("ISSHARE", isShare);
        context.startActivity(mIntent);
    }

    public static void IntentToConverList(Context context) {
        Intent mIntent = new Intent(context, ConvertHomeListActivity.class);
        context.startActivity(mIntent);
    }

    public static void IntentToConvertGoodsDetial(Context context, String goodsId) {
        Intent mIntent = new Intent(context, ConvertGoodsDetailActivity.class);
        mIntent.putExtra("goodsId", goodsId);
        context.startActivity(mIntent);
    }


    /**
     * classifyTwoID and Classifyname go under classifyId and type; IntentToStoreList uses the same
     * keys for the store chooser.
     */
    public static void IntentToGoodsList(Context context, String classifyTwoID, String Classifyname) {
        Intent mIntent = new Intent(context, ChooseTypeActivity.class);
        mIntent.putExtra("classifyId", classifyTwoID);
        mIntent.putExtra("type", Classifyname);
        context.startActivity(mIntent);
    }

    public static void IntentToStoreList(Context context, String classifyTwoID, String Classifyname) {
        Intent mIntent = new Intent(context, StoreChooseTypeActivity.class);
        mIntent.putExtra("classifyId", classifyTwoID);
        mIntent.putExtra("type", Classifyname);
        context.startActivity(mIntent);
    }

    /**
     * Short form: the second id is stored under toType, while the longer overloads use skuId,
     * goodsNum and cartIds.
     */
    public static void IntentToGoodsOrder(Context context, String goodsId, String skuId) {
        Intent mIntent = new Intent(context, SettlementGoodsActivity.class);
        mIntent.putExtra("goodsIds", goodsId);
        mIntent.putExtra("toType", skuId);
        context.startActivity(mIntent);
    }

    public static void IntentToGoodsOrder(Context context, String sltGoods, String goodsNum, String skuId, String carIds) {
        Intent mIntent = new Intent(context, SettlementGoodsActivity.class);
        mIntent.putExtra("goodsIds", sltGoods);
        mIntent.putExtra("goodsNum", goodsNum);
        mIntent.putExtra("skuId", skuId);
        mIntent.putExtra("cartIds", carIds);
        context.startActivity(mIntent);
    }

    /**
     * Same as the five-argument form plus an activityType extra; every value is passed as a
     * string.
     */
    public static void IntentToGoodsOrder(Context context, String sltGoods, String goodsNum, String skuId, String carIds, String activityType) {
        Intent mIntent = new Intent(context, SettlementGoodsActivity.class);
        mIntent.putExtra("goodsIds", sltGoods);
        mIntent.putExtra("goodsNum", goodsNum);
        mIntent.putExtra("skuId", skuId);
        mIntent.putExtra("cartIds", carIds);
        mIntent.putExtra("activityType", activityType);
        context.startActivity(mIntent);
    }

    /**
     * Uses the key productId, while IntentToOtherGoodsDetial sends goodsId to a different detail
     * screen.
     */
    public static void IntentToGoodsDetial(Context context, String goodsId, View shareView) {
        Intent mIntent = new Intent(context, GoodsDetailActivity.class);
        mIntent.putExtra("productId", goodsId);
        if (shareView != null) {
            // The clip reveal starts from the view's own bounds, offset 0,0 with its full width
            // and height, so the new screen opens out of the tapped view; a view that has not been
            // laid out yet reports 0 by 0.
            ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeClipRevealAnimation(shareView, 0, 0, shareView.getWidth(), shareView.getHeight());
            ActivityCompat.startActivity(context, mIntent, optionsCompat.toBundle());
        } else {
            // Without a source view the screen opens with the default transition.
            context.startActivity(mIntent);
        }
    }

    public static void IntentToOtherGoodsDetial(Context context, String goodsId) {
        Intent mIntent = new Intent(context, GoodsDetailsActivity.class);
        mIntent.putExtra("goodsId", goodsId);
        context.startActivity(mIntent);
    }

    public static void IntentToVideoDetail(Context context, String keyId) {

    }

    /**
     * The skuId argument is stored under cartIds here, not under skuId.
     */
    public static void IntentToConvertGoodsOrder(Context context, String goodsId, String skuId, String goodsNum) {
        Intent mIntent = new Intent(context, SettlementConvertGoodsActivity.class);
        mIntent.putExtra("goodsIds", goodsId);
        mIntent.putExtra("cartIds", skuId);
        mIntent.putExtra("goodsNum", goodsNum);
        context.startActivity(mIntent);
    }

    public static void IntentToSearch(Context context, String s) {
        Intent mIntent = new Intent(context, SearchActivity.class);
        mIntent.putExtra("classifyType", s);
        context.startActivity(mIntent);
    }

    /**
     * Adds isActivity to the extras of the single-argument search form; the value stays a string.
     */
    public static void IntentToSearch(Context context, String s, String isActivity) {
        Intent mIntent = new Intent(context, SearchActivity.class);
        mIntent.putExtra("classifyType", s);
        mIntent.putExtra("isActivity", isActivity);
        context.startActivity(mIntent);
    }

    public static void IntentToHospDeatils(Context context, String supplierId) {
        Intent mIntent = new Intent(context, HospDeatilsActivity.class);
        mIntent.putExtra("hospitalId", supplierId);
        context.startActivity(mIntent);
    }

    public static void IntentToReser(Context context, String goodsId, String orderId) {
        Intent mIntent = new Intent(context, mBespeaksActivity.class);
        mIntent.putExtra("goodsId", goodsId);
        mIntent.putExtra("orderId", orderId);
        context.startActivity(mIntent);
    }


    public static void IntentToQRCodeSuccessView(Context context, String orderId) {
        Intent mIntent = new Intent(context, QrRevealViewActivity.class);
        mIntent.putExtra("orderId", orderId);
        context.startActivity(mIntent);
    }

    /**
     * IntentToXyProductList below sends the same toType and type keys to a different list screen.
     */
    public static void IntentToTypeProductList(Context context, String toType, String type) {
        Intent mIntent = new Intent(context, ViewPagerActivity.class);
        mIntent.putExtra("toType", toType);
        mIntent.putExtra("type", type);
        context.startActivity(mIntent);
    }

    public static void IntentToXyProductList(Context context, String toType, String type) {
        Intent mIntent = new Intent(context, LuckGoodListActivity.class);
        mIntent.putExtra("toType", toType);
        mIntent.putExtra("type", type);
        context.startActivity(mIntent);
    }

    /**
     * The flag extra is type with "1" appended, so "2" becomes "21"; string concatenation turns a
     * null type into "null1".
     */
    public static void IntentToOrderDetail(Context context, String orderId, String type) {
        Intent mIntent = new Intent(context, MineOrderDetailActivity.class);
        mIntent.putExtra("orderId", orderId);
        mIntent.putExtra("flag", type + "1");
        context.startActivity(mIntent);
    }

    public static void IntentToMyBill(Context context, String type) {
        Intent mIntent = new Intent(context, MyBillListActivity.class);
        mIntent.putExtra("tag", type);
        context.startActivity(mIntent);
    }
}
