// Stand-in for the shop's backend, written for this project: the wallet, withdrawals, income, subsidies, vouchers.
package com.quaratra.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The user's money: the withdrawable cash ("userCash" of the user record), withdrawals
 * ("cashouts"), the saved withdrawal account ("userAccounts"), income ("vipProfits"), subsidies
 * ("cashCoupons"), cash vouchers (the "bills" of billType "1"; money &gt; 0 in, &lt; 0 out;
 * toType "1" an order, "2" a gift between users) and the coupons waiting for activation
 * ("activations"). Amounts are texts with two decimals.
 *
 * <ul>
 * <li>/app/user/getUserWallet [userId, type]: myWithdraws2Activity, myWallEntity {userCash,
 * minMoney (settings.cashMin, else 1.00), moneyExplains [{systemMsg, systemValue}] (the lines of
 * the CASH_RULE system text)}.</li>
 * <li>/app/user/getUserAccount [userId]: myWithdraws2Activity, LaunchCashBean {accountId, cashType,
 * account, bankOpen, user_name, userPhone} of the user's last withdrawal; data null before the
 * first one.</li>
 * <li>/app/user/saveUsercash [userId, cashMoney, cashType "0" Alipay / "1" bank card, account,
 * bankOpen, userName, type]: myWithdraws2Activity. Refused (code 300) when the amount is empty
 * ("请输入提现金额"), not a positive number, over userCash ("提现金额不能大于可提现余额"), under
 * the smallest amount, or the account (or a bank card's bank) is missing. Else userCash goes down
 * by the amount, a "cashouts" record under review (cashState "0") and a cash bill (billType "0",
 * money negative, so /app/user/getMyBill shows it as money out) are added, and the account is
 * saved.</li>
 * <li>/app/user/getUsercash [userId, pageNum, pageSize]: LaunchCashListActivity, HttpUtils.getUserCash,
 * BaseListEntity&lt;LaunchCashBean&gt; of the user's withdrawals, newest first.</li>
 * <li>/app/user/incomeItem [userId, type, pageNum, pageSize]: MyIncomeListActivity,
 * BaseEntity&lt;myIncomeListBean&gt; {title, count, profitMoney, list [{hospital_name (the
 * order's store, or 优品自营), goods_name, insertTimeTemp, profit_money}]} of the user's
 * "vipProfits" in a period: type "0" today, "1" this week, "2" this month, "3" last month, other
 * all. {@link #incomeSummary} gives the "period,count,sum" text the earnings page hands to
 * IntentUtils.IntentToInCome.</li>
 * <li>/app/user/getSubsidy [userId, type "0" cash / "1" cash vouchers, pageNum, pageSize]:
 * MySubListFrag, BaseListEntity&lt;SubListBean&gt; from "cashCoupons" of that cash_coupon_type,
 * newest first, with time.</li>
 * <li>/app/user/getUserCashCoupon [userId]: MineCashVoucherDetailActivity, myCashVoucherEntity
 * {userCoupon, userCouponFrozen, userCouponBlockade (what may be given: userCoupon),
 * sumCouponAlreadyUsed (vouchers in), sumCouponConsumption (vouchers out), couponRule,
 * couponGive, ObtainSubsidies, Effect (one system text each: COUPON_EXPLANIN, COUPON_GIVE,
 * OBTAIN_SUBSIDIES, SUBSIDY_EFFECT)}.</li>
 * <li>/app/user/getUserCashCouponList [userId, pageNum, pageSize, type, toType]: MineTicketFrag,
 * TicketGainActivity, BaseListEntity&lt;myCashCouponBean&gt;. toType "0" the vouchers in (type "0"
 * gifts from friends, "1" back from orders), "1" the vouchers out (type "0" used on orders, "1"
 * given away); money without its sign, orderNum of an order's voucher.</li>
 * <li>/app/home/activationList [userId, pageNum, pageSize]: ActivationCouponListActivity,
 * BaseListEntity&lt;CouponEntity&gt; {text, time, img, title, desc, url} from "activations".</li>
 * <li>/app/user/giveCoupon [userId, money, userPhone, code]: MyBalanceActivity, MyBillListActivity,
 * TicketGainActivity: gives vouchers (userCoupon) to the user with that phone. A code, when sent,
 * must be the one sent to the giver's phone (/app/genericClass/toTel). Refused when the amount is
 * empty or not positive, the phone is empty, unknown or the giver's own, or the amount is over
 * the giver's userCoupon. Else it moves the amount (the giver's userGiveCoupon and the receiver's
 * userIncomeCoupon grow by it) and adds a voucher bill to each.</li>
 * </ul>
 */
final class WalletArea {
    private WalletArea() {
    }

    static final String DEFAULT_MIN = "1.00";
    static final String[] PERIODS = {"今日收益", "本周收益", "本月收益", "上月收益"};

    static void register(Map<String, Endpoint> routes) {
        routes.put("/app/user/getUserWallet", WalletArea::wallet);
        routes.put("/app/user/getUserAccount", WalletArea::account);
        routes.put("/app/user/saveUsercash", WalletArea::withdraw);
        routes.put("/app/user/getUsercash", WalletArea::withdrawals);
        routes.put("/app/user/incomeItem", WalletArea::income);
        routes.put("/app/user/getSubsidy", WalletArea::subsidies);
        routes.put("/app/user/getUserCashCoupon", WalletArea::vouchers);
        routes.put("/app/user/getUserCashCouponList", WalletArea::voucherRecords);
        routes.put("/app/home/activationList", WalletArea::activations);
        routes.put("/app/user/giveCoupon", WalletArea::give);
    }

    // ---- withdrawing ----

    static JsonObject wallet(JsonObject p, Shop shop) {
        JsonObject user = shop.user(Endpoint.param(p, "userId"));
        if (user == null) {
            return Answer.fail("401", "请先登录");
        }
        JsonObject d = new JsonObject();
        d.addProperty("userCash", money(amount(Shop.str(user, "userCash"))));
        d.addProperty("minMoney", minMoney(shop));
        JsonArray rules = new JsonArray();
        JsonObject rule = config(shop, "CASH_RULE");
        if (rule != null) {
            for (String line : lines(Shop.str(rule, "systemValue"))) {
                JsonObject o = new JsonObject();
                o.addProperty("systemMsg", Shop.str(rule, "systemMsg"));
                o.addProperty("systemValue", line);
                rules.add(o);
            }
        }
        d.add("moneyExplains", rules);
        return Answer.ok(d);
    }

    static JsonObject account(JsonObject p, Shop shop) {
        String userId = Endpoint.param(p, "userId");
        JsonObject user = shop.user(userId);
        if (user == null) {
            return Answer.fail("401", "请先登录");
        }
        JsonObject saved = shop.find("userAccounts", "userId", userId);
        if (saved == null) {
            return Answer.ok(null);
        }
        JsonObject d = Shop.pick(saved, "accountId", "cashType", "account", "bankOpen", "user_name");
        d.addProperty("userPhone", Shop.str(user, "userPhone"));
        return Answer.ok(d);
    }

    static JsonObject withdraw(JsonObject p, Shop shop) {
        String userId = Endpoint.param(p, "userId");
        JsonObject user = shop.user(userId);
        if (user == null) {
            return Answer.fail("401", "请先登录");
        }
        String text = Endpoint.param(p, "cashMoney");
        if (text == null || text.trim().isEmpty()) {
            return Answer.fail("300", "请输入提现金额");
        }
        BigDecimal amount = amountOrNull(text);
        if (amount == null || amount.signum() <= 0) {
            return Answer.fail("300", "请输入正确的提现金额");
        }
        BigDecimal balance = amount(Shop.str(user, "userCash"));
        if (amount.compareTo(balance) > 0) {
            return Answer.fail("300", "提现金额不能大于可提现余额");
        }
        String min = minMoney(shop);
        if (amount.compareTo(amount(min)) < 0) {
            return Answer.fail("300", "单笔提现不能少于" + min + "元");
        }
        String cashType = "1".equals(Endpoint.param(p, "cashType")) ? "1" : "0";
        String account = Endpoint.param(p, "account");
        String bankOpen = Endpoint.param(p, "bankOpen");
        if (account == null || account.trim().isEmpty()) {
            return Answer.fail("300", "请输入提现账号");
        }
        if ("1".equals(cashType) && (bankOpen == null || bankOpen.trim().isEmpty())) {
            return Answer.fail("300", "请输入开户银行");
        }
        String now = CartArea.now();
        user.addProperty("userCash", money(balance.subtract(amount)));

        String cashId = shop.nextId("cashouts", "cashId");
        JsonObject cash = new JsonObject();
        cash.addProperty("cashId", cashId);
        cash.addProperty("userId", userId);
        cash.addProperty("cashMoney", money(amount));
        cash.addProperty("cashType", cashType);
        cash.addProperty("account", account.trim());
        cash.addProperty("bankOpen", "1".equals(cashType) ? bankOpen.trim() : "");
        cash.addProperty("cashState", "0");
        cash.addProperty("cashFallreason", "");
        cash.addProperty("insertTime", now);
        shop.add("cashouts", cash);

        String what = ("1".equals(Endpoint.param(p, "type")) ? "收益提现" : "余额提现")
                + ("1".equals(cashType) ? "-银行卡" : "-支付宝");
        addBill(shop, userId, "0", amount.negate(), what, cashId, "3", now);

        shop.remove("userAccounts", a -> userId.equals(Shop.str(a, "userId")));
        JsonObject saved = new JsonObject();
        saved.addProperty("accountId", cashId);
        saved.addProperty("userId", userId);
        saved.addProperty("cashType", cashType);
        saved.addProperty("account", account.trim());
        saved.addProperty("bankOpen", "1".equals(cashType) ? bankOpen.trim() : "");
        saved.addProperty("user_name", Endpoint.param(p, "userName", ""));
        shop.add("userAccounts", saved);
        return Answer.ok("提现申请已提交，1-3个工作日到账", null);
    }

    static JsonObject withdrawals(JsonObject p, Shop shop) {
        String userId = Endpoint.param(p, "userId");
        if (shop.user(userId) == null) {
            return Answer.fail("401", "请先登录");
        }
        List<JsonObject> rows = shop.where("cashouts", c -> userId.equals(Shop.str(c, "userId")));
        rows.sort(Shop.byText("insertTime").thenComparing(Shop.byNumber("cashId")).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject c : Shop.page(rows, p)) {
            JsonObject o = Shop.pick(c, "cashId", "userId", "cashMoney", "cashType", "account", "bankOpen",
                    "cashState", "cashFallreason", "insertTime");
            o.addProperty("time", Shop.str(c, "insertTime"));
            out.add(o);
        }
        return Answer.ok(out);
    }

    // ---- income ----

    static JsonObject income(JsonObject p, Shop shop) {
        String userId = Endpoint.param(p, "userId");
        if (shop.user(userId) == null) {
            return Answer.fail("401", "请先登录");
        }
        String period = Endpoint.param(p, "type", "");
        List<JsonObject> rows = profits(shop, userId, period);
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject r : rows) {
            sum = sum.add(amount(Shop.str(r, "profitMoney")));
        }
        JsonArray list = new JsonArray();
        for (JsonObject r : Shop.page(rows, p)) {
            JsonObject order = shop.find("orders", "orderNum", Shop.str(r, "orderNum"));
            JsonObject store = order == null ? null : shop.find("stores", "shopId", Shop.str(order, "shopId"));
            List<JsonObject> lines = order == null ? new ArrayList<JsonObject>() : CartArea.objects(order, "products");
            JsonObject o = new JsonObject();
            o.addProperty("hospital_name", store != null ? Shop.str(store, "shopName") : "优品自营");
            o.addProperty("goods_name", lines.isEmpty() ? "订单 " + Shop.str(r, "orderNum") : Shop.str(lines.get(0), "productName"));
            o.addProperty("insertTimeTemp", Shop.str(r, "insertTime"));
            o.addProperty("profit_money", money(amount(Shop.str(r, "profitMoney"))));
            list.add(o);
        }
        JsonObject d = new JsonObject();
        d.addProperty("title", periodName(period));
        d.addProperty("count", String.valueOf(rows.size()));
        d.addProperty("profitMoney", money(sum));
        d.add("list", list);
        return Answer.ok(d);
    }

    /**
     * The status text of a period for the earnings page: "period,count,sum", e.g. "2,3,19.00";
     * IntentUtils.IntentToInCome opens the income list only when count is not "0".
     */
    static String incomeSummary(Shop shop, String userId, String period) {
        List<JsonObject> rows = profits(shop, userId, period);
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject r : rows) {
            sum = sum.add(amount(Shop.str(r, "profitMoney")));
        }
        return period + "," + rows.size() + "," + money(sum);
    }

    /** The user's profits in a period ("0" today ... "3" last month, else all), newest first. */
    static List<JsonObject> profits(Shop shop, String userId, String period) {
        LocalDate today = LocalDate.now();
        LocalDate from;
        LocalDate to;
        switch (period == null ? "" : period) {
            case "0":
                from = today;
                to = today;
                break;
            case "1":
                from = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
                to = from.plusDays(6);
                break;
            case "2":
                from = today.withDayOfMonth(1);
                to = today.with(TemporalAdjusters.lastDayOfMonth());
                break;
            case "3":
                from = today.minusMonths(1).withDayOfMonth(1);
                to = from.with(TemporalAdjusters.lastDayOfMonth());
                break;
            default:
                from = null;
                to = null;
        }
        final LocalDate first = from;
        final LocalDate last = to;
        List<JsonObject> rows = shop.where("vipProfits", r -> {
            if (!userId.equals(Shop.str(r, "userId"))) {
                return false;
            }
            if (first == null) {
                return true;
            }
            LocalDate day = day(Shop.str(r, "insertTime"));
            return day != null && !day.isBefore(first) && !day.isAfter(last);
        });
        rows.sort(Shop.byText("insertTime").reversed());
        return rows;
    }

    static String periodName(String period) {
        for (int i = 0; i < PERIODS.length; i++) {
            if (String.valueOf(i).equals(period)) {
                return PERIODS[i];
            }
        }
        return "全部收益";
    }

    // ---- subsidies and cash vouchers ----

    static JsonObject subsidies(JsonObject p, Shop shop) {
        String userId = Endpoint.param(p, "userId");
        if (shop.user(userId) == null) {
            return Answer.fail("401", "请先登录");
        }
        String type = Endpoint.param(p, "type", "0");
        List<JsonObject> rows = shop.where("cashCoupons", c -> userId.equals(Shop.str(c, "userId"))
                && type.equals(Shop.str(c, "cash_coupon_type")));
        rows.sort(Shop.byText("insert_time").reversed());
        JsonArray out = new JsonArray();
        for (JsonObject c : Shop.page(rows, p)) {
            JsonObject o = Shop.pick(c, "cash_coupon_id", "cash_coupon_name", "cash_coupon_money", "cash_coupon_state",
                    "order_num");
            o.addProperty("time", Shop.str(c, "insert_time"));
            o.addProperty("insertTime", Shop.str(c, "insert_time"));
            out.add(o);
        }
        return Answer.ok(out);
    }

    static JsonObject vouchers(JsonObject p, Shop shop) {
        String userId = Endpoint.param(p, "userId");
        JsonObject user = shop.user(userId);
        if (user == null) {
            return Answer.fail("401", "请先登录");
        }
        BigDecimal in = BigDecimal.ZERO;
        BigDecimal out = BigDecimal.ZERO;
        for (JsonObject b : voucherBills(shop, userId)) {
            BigDecimal m = amount(Shop.str(b, "money"));
            if (m.signum() >= 0) {
                in = in.add(m);
            } else {
                out = out.subtract(m);
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("userCoupon", money(amount(Shop.str(user, "userCoupon"))));
        d.addProperty("userCouponFrozen", money(amount(Shop.str(user, "userFrozenCoupon"))));
        d.addProperty("userCouponBlockade", money(amount(Shop.str(user, "userCoupon"))));
        d.addProperty("sumCouponAlreadyUsed", money(in));
        d.addProperty("sumCouponConsumption", money(out));
        // This screen breaks its texts at a doubled "\n" mark.
        d.add("couponRule", text(shop, "COUPON_EXPLANIN", "现金券使用规则", true));
        d.add("couponGive", text(shop, "COUPON_GIVE", "转赠说明", true));
        d.add("ObtainSubsidies", text(shop, "OBTAIN_SUBSIDIES", "如何赚取更多补贴", true));
        d.add("Effect", text(shop, "SUBSIDY_EFFECT", "补贴的作用", true));
        return Answer.ok(d);
    }

    static JsonObject voucherRecords(JsonObject p, Shop shop) {
        String userId = Endpoint.param(p, "userId");
        if (shop.user(userId) == null) {
            return Answer.fail("401", "请先登录");
        }
        boolean spending = "1".equals(Endpoint.param(p, "toType"));
        boolean secondTab = "1".equals(Endpoint.param(p, "type"));
        // In: tab 0 gifts ("2"), tab 1 orders ("1"). Out: tab 0 orders, tab 1 gifts.
        final String wanted = spending == secondTab ? "2" : "1";
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject b : voucherBills(shop, userId)) {
            boolean out = amount(Shop.str(b, "money")).signum() < 0;
            if (out == spending && wanted.equals(Shop.str(b, "toType"))) {
                rows.add(b);
            }
        }
        rows.sort(Shop.byText("insertTime").thenComparing(Shop.byNumber("billId")).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject b : Shop.page(rows, p)) {
            JsonObject o = Shop.pick(b, "billId", "userId", "billType", "billState", "billDesc", "toId", "toType",
                    "insertTime");
            o.addProperty("type", spending ? "1" : "0");
            o.addProperty("money", money(amount(Shop.str(b, "money")).abs()));
            o.addProperty("time", Shop.str(b, "insertTime"));
            if ("1".equals(Shop.str(b, "toType"))) {
                JsonObject order = shop.find("orders", "orderId", Shop.str(b, "toId"));
                o.addProperty("orderNum", order == null ? "" : Shop.str(order, "orderNum"));
            } else {
                o.addProperty("orderNum", "");
            }
            list.add(o);
        }
        return Answer.ok(list);
    }

    static JsonObject activations(JsonObject p, Shop shop) {
        String userId = Endpoint.param(p, "userId");
        if (shop.user(userId) == null) {
            return Answer.fail("401", "请先登录");
        }
        List<JsonObject> rows = shop.where("activations", a -> userId.equals(Shop.str(a, "userId")));
        rows.sort(Shop.byText("time").reversed());
        return Answer.ok(Shop.pickAll(Shop.page(rows, p), "text", "time", "img", "title", "desc", "url"));
    }

    static JsonObject give(JsonObject p, Shop shop) {
        String userId = Endpoint.param(p, "userId");
        JsonObject giver = shop.user(userId);
        if (giver == null) {
            return Answer.fail("401", "请先登录");
        }
        String text = Endpoint.param(p, "money");
        if (text == null || text.trim().isEmpty()) {
            return Answer.fail("300", "请输入赠送金额");
        }
        BigDecimal amount = amountOrNull(text);
        if (amount == null || amount.signum() <= 0) {
            return Answer.fail("300", "请输入正确的赠送金额");
        }
        String phone = Endpoint.param(p, "userPhone");
        if (phone == null || phone.trim().isEmpty()) {
            return Answer.fail("300", "请输入赠送人手机号");
        }
        JsonObject receiver = shop.find("users", "userPhone", phone.trim());
        if (receiver == null) {
            return Answer.fail("300", "该手机号未注册");
        }
        if (userId.equals(Shop.str(receiver, "userId"))) {
            return Answer.fail("300", "不能赠送给自己");
        }
        String code = Endpoint.param(p, "code");
        String giverPhone = Shop.str(giver, "userPhone");
        if (code != null && !AccountArea.codeMatches(shop, giverPhone, code)) {
            return Answer.fail("300", "验证码错误");
        }
        BigDecimal balance = amount(Shop.str(giver, "userCoupon"));
        if (amount.compareTo(balance) > 0) {
            return Answer.fail("300", "可赠送积分不足");
        }
        if (code != null) {
            AccountArea.useCode(shop, giverPhone);
        }
        giver.addProperty("userCoupon", money(balance.subtract(amount)));
        giver.addProperty("userGiveCoupon", money(amount(Shop.str(giver, "userGiveCoupon")).add(amount)));
        receiver.addProperty("userCoupon", money(amount(Shop.str(receiver, "userCoupon")).add(amount)));
        receiver.addProperty("userIncomeCoupon", money(amount(Shop.str(receiver, "userIncomeCoupon")).add(amount)));
        String now = CartArea.now();
        String receiverId = Shop.str(receiver, "userId");
        addBill(shop, userId, "1", amount.negate(), "赠送给好友" + masked(phone.trim()), receiverId, "2", now);
        addBill(shop, receiverId, "1", amount, "好友赠送", userId, "2", now);
        return Answer.ok("赠送成功", null);
    }

    // ---- helpers ----

    /** The user's voucher bills (billType "1"). */
    static List<JsonObject> voucherBills(Shop shop, String userId) {
        return shop.where("bills", b -> userId.equals(Shop.str(b, "userId")) && "1".equals(Shop.str(b, "billType")));
    }

    /** Adds a bill: money signed (negative is money out), billState "1" (done). */
    static void addBill(Shop shop, String userId, String billType, BigDecimal money, String desc, String toId,
                        String toType, String now) {
        JsonObject bill = new JsonObject();
        bill.addProperty("billId", shop.nextId("bills", "billId"));
        bill.addProperty("userId", userId);
        bill.addProperty("billType", billType);
        bill.addProperty("type", money.signum() < 0 ? "1" : "0");
        bill.addProperty("billState", "1");
        bill.addProperty("money", money(money));
        bill.addProperty("billDesc", desc);
        bill.addProperty("toId", toId);
        bill.addProperty("toType", toType);
        bill.addProperty("insertTime", now);
        shop.add("bills", bill);
    }

    /**
     * A one-element list of the system text key: [{systemMsg, systemValue}], with a fallback
     * title; doubled, each line break of the text is written as two "\n" marks.
     */
    static JsonArray text(Shop shop, String key, String title, boolean doubled) {
        JsonObject c = config(shop, key);
        JsonObject o = new JsonObject();
        o.addProperty("systemMsg", c == null || Shop.str(c, "systemMsg") == null ? title : Shop.str(c, "systemMsg"));
        String value = c == null ? "" : Shop.str(c, "systemValue");
        o.addProperty("systemValue", doubled ? String.join("\\n\\n", lines(value)) : value);
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    static JsonObject config(Shop shop, String key) {
        return shop.find("systemConfig", "systemKey", key);
    }

    /** The lines of a system text, split at its "\n" marks (as text or as line breaks). */
    static List<String> lines(String text) {
        List<String> out = new ArrayList<>();
        if (text != null) {
            for (String line : text.replace("\\n", "\n").split("\n")) {
                if (!line.trim().isEmpty()) {
                    out.add(line.trim());
                }
            }
        }
        return out;
    }

    static String minMoney(Shop shop) {
        String min = Shop.str(shop.object("settings"), "cashMin");
        BigDecimal m = amountOrNull(min);
        return m == null ? DEFAULT_MIN : money(m);
    }

    /** 138****0002 for 13800000002. */
    static String masked(String phone) {
        return phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
    }

    static LocalDate day(String time) {
        if (time == null || time.length() < 10) {
            return null;
        }
        try {
            return LocalDate.parse(time.substring(0, 10), DateTimeFormatter.ISO_LOCAL_DATE);
        } catch (RuntimeException e) {
            return null;
        }
    }

    static BigDecimal amountOrNull(String text) {
        if (text == null) {
            return null;
        }
        try {
            return new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static BigDecimal amount(String text) {
        BigDecimal a = amountOrNull(text);
        return a == null ? BigDecimal.ZERO : a;
    }

    static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
