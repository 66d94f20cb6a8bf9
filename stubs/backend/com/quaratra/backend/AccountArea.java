// Stand-in for the shop's backend, written for this project: the user's account.
package com.quaratra.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * Account: SMS codes, login, registration, third-party sign-in, password, phone, real name,
 * profile and image upload. Users live in the shop's "users" list (userId, userPhone, userPass,
 * userNickname, userHeadimg, userSex, realName, idCard, userWechat, userQq, ...); the SMS codes
 * issued are kept in "smsCodes" {userPhone, code, insertTime}, one per phone, and each code is
 * used up by the action it allows. The code the stand-in "sends" is settings.smsCode of the seed
 * (a test reads it there), or 123456.
 *
 * <ul>
 * <li>/app/genericClass/toTel {userPhone}: HttpUtils.getSendMS (LoginActivity, RegisterActivity,
 * UserForgotActivity, ThirdLoginRegistActivity, MinePersonalTelActivity, MinePersonalPwdActivity);
 * issues a code for a valid mobile number (11 digits starting with 1).</li>
 * <li>/app/user/register {userPhone, code, userPass?, userNickname?, userHeadimg?, userQq? |
 * userWechat?, managerId? | invitationUserId? | shopStaffId?, userSex?}: HttpUtils.doAsyncRegister.
 * LoginActivity's button sends the password box as code: for a known phone, code is the user's
 * password or the SMS code issued to that phone (password or code login), a wrong one is refused
 * with "密码错误"; for an unknown phone only the issued SMS code registers it. RegisterActivity
 * sends userPass as well: a known phone is then refused ("该手机号已注册"). With userQq/userWechat
 * (ThirdLoginRegistActivity) the account is bound to the user, known or new. Answers
 * BaseEntity&lt;UserIdBean&gt; {userId}.</li>
 * <li>/app/user/login {userPhone, code | userPass}: HttpUtils.doAsyncLogin; code login with the
 * issued SMS code, or password login. BaseEntity&lt;UserIdBean&gt;.</li>
 * <li>/app/user/checkLogin {userWechat | userQq | code}: LoginActivity.doRequestOpenId and
 * WXEntryActivity. A bound account answers {userId} (UserInfoEntity); an unbound one code "300"
 * "请绑定手机号" with data the account id as text (NormalEntity), so the caller can bind it. The
 * WeChat "code" of WXEntryActivity is taken as the account id itself: the exchange of a code for
 * an account with WeChat's servers is not stood in for.</li>
 * <li>/app/user/editUsersPass {userPhone, code, userPass, userId?}: UserForgotActivity and
 * MinePersonalPwdActivity; sets the password after the SMS code issued to that phone.</li>
 * <li>/app/user/editUser {userId, userNickname?, userSex?, userHeadimg?, userPhone? + code}:
 * MyInfoActivity (nickname, sex, avatar) and MinePersonalTelActivity (a new phone, with the code
 * issued to it); NormalEntity.</li>
 * <li>/app/user/submitRealname {userId, realName, idCard}: VerifiedIDActivity; NormalEntity.</li>
 * <li>/app/user/getUser {userId}: SettingActivity, MyInfoActivity (HttpUtils.doAsyncGeyMyInfos),
 * HttpUtils.doAsyncGetMyInfo, MineVipFragment, InviteFriendActivity, MyOrderAActivity;
 * BaseEntity&lt;MineData&gt;: every MineData field the user record holds, the order counts state0
 * to state4 (orderState 0 unpaid, 1 to send, 2 to receive, 3 to comment, 4 done), isBackstage
 * "1" for a store owner with shopState, and the lists banner, equityBanner, equityCopywritings
 * (empty unless the record has them). VerifiedIDActivity reads realName and idCard too.</li>
 * <li>/app/genericClass/uploadImg (multipart, file part imgFile): HttpUtils.doPostImage
 * (MyInfoActivity, StoreSettleInActivity); keeps the image's record in "uploads" and answers
 * BaseEntity&lt;MineData&gt; {imgs: its address}.</li>
 * <li>/icon_phone_s/user/updateUserHeadimg (multipart, one file part; optional userId part):
 * NetWorkApi.uploadHeader (no caller yet); NormalEntity, data the address; with userId the
 * user's avatar is set too.</li>
 * </ul>
 */
final class AccountArea {
    private AccountArea() {
    }

    /** The plain text fields of MineData, copied from the user record where it has them. */
    static final String[] MINE_DATA = {
            "userId", "userPhone", "userSex", "userImg", "userNickname", "isBackstage", "userFrozenCoupon",
            "userIncomeCoupon", "userCoupon", "userCashTotle", "userCash", "userCashBlockade", "userProfit",
            "userHeadimg", "userGiveCoupon", "userCouponFrozen", "nickName", "url", "coupon", "cash", "shopId",
            "shopState", "phone", "aliStr", "sumCoupon", "sumCash", "sumCouponNotUsed", "exOrderCount",
            "incomeMoney", "expenditureMoney", "invitationQrCode", "realName", "idCard", "isVip",
            "invitationCode", "banner", "equityBanner", "equityCopywritings"};

    static final String UPLOAD_HOST = "https://img.shop.example/upload/";

    static void register(Map<String, Endpoint> routes) {
        routes.put("/app/genericClass/toTel", AccountArea::sendCode);
        routes.put("/app/user/register", AccountArea::register);
        routes.put("/app/user/login", AccountArea::login);
        routes.put("/app/user/checkLogin", AccountArea::checkLogin);
        routes.put("/app/user/editUsersPass", AccountArea::editPassword);
        routes.put("/app/user/editUser", AccountArea::editUser);
        routes.put("/app/user/submitRealname", AccountArea::submitRealName);
        routes.put("/app/user/getUser", AccountArea::getUser);
        routes.put("/app/genericClass/uploadImg", (p, shop) -> upload(p, shop, "imgFile", false));
        routes.put("/icon_phone_s/user/updateUserHeadimg", (p, shop) -> upload(p, shop, null, true));
    }

    // ---- SMS codes ----

    static boolean validPhone(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    static JsonObject sendCode(JsonObject p, Shop shop) {
        String phone = Endpoint.param(p, "userPhone");
        if (phone == null) {
            return Answer.fail("300", "请输入手机号");
        }
        if (!validPhone(phone)) {
            return Answer.fail("300", "手机号格式不正确");
        }
        shop.remove("smsCodes", c -> phone.equals(Shop.str(c, "userPhone")));
        JsonObject record = new JsonObject();
        record.addProperty("userPhone", phone);
        record.addProperty("code", issuedCode(shop));
        record.addProperty("insertTime", now());
        shop.add("smsCodes", record);
        return Answer.ok("验证码已发送", null);
    }

    /** The code the stand-in sends: settings.smsCode, else 123456. */
    static String issuedCode(Shop shop) {
        String code = Shop.str(shop.object("settings"), "smsCode");
        return code == null || code.isEmpty() ? "123456" : code;
    }

    /** Whether code is the one issued to phone; it stays valid until used. */
    static boolean codeMatches(Shop shop, String phone, String code) {
        JsonObject issued = shop.find("smsCodes", "userPhone", phone);
        return issued != null && code != null && code.equals(Shop.str(issued, "code"));
    }

    static boolean codeIssued(Shop shop, String phone) {
        return shop.find("smsCodes", "userPhone", phone) != null;
    }

    static void useCode(Shop shop, String phone) {
        shop.remove("smsCodes", c -> phone.equals(Shop.str(c, "userPhone")));
    }

    // ---- login and registration ----

    static JsonObject register(JsonObject p, Shop shop) {
        String phone = Endpoint.param(p, "userPhone");
        String code = Endpoint.param(p, "code");
        String pass = Endpoint.param(p, "userPass");
        String wechat = Endpoint.param(p, "userWechat");
        String qq = Endpoint.param(p, "userQq");
        if (phone == null) {
            return Answer.fail("300", "请输入手机号");
        }
        if (!validPhone(phone)) {
            return Answer.fail("300", "手机号格式不正确");
        }
        if (code == null) {
            return Answer.fail("300", "请输入密码或验证码");
        }
        boolean third = wechat != null || qq != null;
        JsonObject user = shop.find("users", "userPhone", phone);
        if (user != null) {
            if (pass != null && !third) {
                return Answer.fail("300", "该手机号已注册，请直接登录");
            }
            if (codeMatches(shop, phone, code)) {
                useCode(shop, phone);
            } else if (third || !code.equals(Shop.str(user, "userPass"))) {
                return Answer.fail("300", third ? "验证码错误" : codeIssued(shop, phone) ? "密码或验证码错误" : "密码错误");
            }
            if (third) {
                String taken = bindingTaken(shop, user, wechat, qq);
                if (taken != null) {
                    return Answer.fail("300", taken);
                }
                bind(user, wechat, qq);
            }
            return Answer.ok(third ? "绑定成功" : "登录成功", userId(user));
        }
        if (!codeIssued(shop, phone)) {
            return Answer.fail("300", "该手机号尚未注册，请先获取验证码");
        }
        if (!codeMatches(shop, phone, code)) {
            return Answer.fail("300", "验证码错误");
        }
        if (pass != null && pass.length() < 6) {
            return Answer.fail("300", "密码至少6位");
        }
        if (third && bindingTaken(shop, null, wechat, qq) != null) {
            return Answer.fail("300", bindingTaken(shop, null, wechat, qq));
        }
        useCode(shop, phone);
        JsonObject created = newUser(shop, phone, p);
        bind(created, wechat, qq);
        return Answer.ok("注册成功", userId(created));
    }

    static JsonObject login(JsonObject p, Shop shop) {
        String phone = Endpoint.param(p, "userPhone");
        String code = Endpoint.param(p, "code");
        String pass = Endpoint.param(p, "userPass");
        if (phone == null) {
            return Answer.fail("300", "请输入手机号");
        }
        if (code == null && pass == null) {
            return Answer.fail("300", "请输入密码或验证码");
        }
        JsonObject user = shop.find("users", "userPhone", phone);
        if (user == null) {
            return Answer.fail("300", "该手机号尚未注册");
        }
        if (code != null) {
            if (!codeMatches(shop, phone, code)) {
                return Answer.fail("300", "验证码错误");
            }
            useCode(shop, phone);
        } else if (!pass.equals(Shop.str(user, "userPass"))) {
            return Answer.fail("300", "密码错误");
        }
        return Answer.ok("登录成功", userId(user));
    }

    static JsonObject checkLogin(JsonObject p, Shop shop) {
        String wechat = Endpoint.param(p, "userWechat");
        String qq = Endpoint.param(p, "userQq");
        if (wechat == null && qq == null) {
            wechat = Endpoint.param(p, "code");
        }
        if (wechat == null && qq == null) {
            return Answer.fail("300", "缺少第三方账号");
        }
        JsonObject user = wechat != null ? shop.find("users", "userWechat", wechat) : shop.find("users", "userQq", qq);
        if (user == null) {
            return Answer.make("300", "请绑定手机号", new JsonPrimitive(wechat != null ? wechat : qq));
        }
        return Answer.ok("登录成功", userId(user));
    }

    /** The message when another user already holds one of these accounts, else null. */
    static String bindingTaken(Shop shop, JsonObject self, String wechat, String qq) {
        JsonObject other = wechat != null ? shop.find("users", "userWechat", wechat) : null;
        if (other == null && qq != null) {
            other = shop.find("users", "userQq", qq);
        }
        return other != null && other != self ? "该第三方账号已绑定其他手机号" : null;
    }

    static void bind(JsonObject user, String wechat, String qq) {
        if (wechat != null) {
            user.addProperty("userWechat", wechat);
        }
        if (qq != null) {
            user.addProperty("userQq", qq);
        }
    }

    static JsonObject newUser(Shop shop, String phone, JsonObject p) {
        JsonObject u = new JsonObject();
        String id = shop.nextId("users", "userId");
        u.addProperty("userId", id);
        u.addProperty("userPhone", phone);
        u.addProperty("userPass", Endpoint.param(p, "userPass", ""));
        u.addProperty("userNickname", Endpoint.param(p, "userNickname", ""));
        u.addProperty("userHeadimg", Endpoint.param(p, "userHeadimg", ""));
        u.addProperty("userSex", Endpoint.param(p, "userSex", ""));
        u.addProperty("realName", "");
        for (String money : new String[]{"userCash", "userCoupon", "userCashCoupon", "userFrozenCoupon",
                "userGiveCoupon", "userIncomeCoupon", "userProfit"}) {
            u.addProperty(money, "0.00");
        }
        u.addProperty("isVip", "0");
        u.addProperty("shopId", "");
        u.addProperty("invitationCode", "A" + (1000 + Integer.parseInt(id)));
        for (String inviter : new String[]{"managerId", "invitationUserId", "shopStaffId"}) {
            String v = Endpoint.param(p, inviter);
            if (v != null) {
                u.addProperty(inviter, v);
            }
        }
        u.addProperty("insertTime", now());
        return shop.add("users", u);
    }

    static JsonObject userId(JsonObject user) {
        return Shop.pick(user, "userId");
    }

    // ---- changes to the user ----

    static JsonObject editPassword(JsonObject p, Shop shop) {
        String phone = Endpoint.param(p, "userPhone");
        String code = Endpoint.param(p, "code");
        String pass = Endpoint.param(p, "userPass");
        String userId = Endpoint.param(p, "userId");
        if (phone == null) {
            return Answer.fail("300", "请输入手机号");
        }
        JsonObject user = shop.find("users", "userPhone", phone);
        if (user == null) {
            return Answer.fail("300", "该手机号尚未注册");
        }
        if (userId != null && !userId.equals(Shop.str(user, "userId"))) {
            return Answer.fail("300", "手机号与当前账号不符");
        }
        if (code == null || !codeMatches(shop, phone, code)) {
            return Answer.fail("300", "验证码错误");
        }
        if (pass == null || pass.length() < 6) {
            return Answer.fail("300", "密码至少6位");
        }
        useCode(shop, phone);
        user.addProperty("userPass", pass);
        return Answer.ok("密码已修改", null);
    }

    static JsonObject editUser(JsonObject p, Shop shop) {
        JsonObject user = shop.user(Endpoint.param(p, "userId"));
        if (user == null) {
            return Answer.fail("300", "请先登录");
        }
        String phone = Endpoint.param(p, "userPhone");
        if (phone != null && !phone.equals(Shop.str(user, "userPhone"))) {
            if (!validPhone(phone)) {
                return Answer.fail("300", "手机号格式不正确");
            }
            if (shop.find("users", "userPhone", phone) != null) {
                return Answer.fail("300", "该手机号已被其他账号使用");
            }
            if (!codeMatches(shop, phone, Endpoint.param(p, "code"))) {
                return Answer.fail("300", "验证码错误");
            }
            useCode(shop, phone);
            user.addProperty("userPhone", phone);
        }
        for (String field : new String[]{"userNickname", "userSex", "userHeadimg"}) {
            String v = Endpoint.param(p, field);
            if (v != null) {
                user.addProperty(field, v);
            }
        }
        return Answer.ok("修改成功", null);
    }

    static JsonObject submitRealName(JsonObject p, Shop shop) {
        JsonObject user = shop.user(Endpoint.param(p, "userId"));
        if (user == null) {
            return Answer.fail("300", "请先登录");
        }
        String name = Endpoint.param(p, "realName");
        String idCard = Endpoint.param(p, "idCard");
        if (name == null || name.trim().isEmpty()) {
            return Answer.fail("300", "请输入真实姓名");
        }
        if (idCard == null || !idCard.trim().matches("\\d{17}[0-9Xx]")) {
            return Answer.fail("300", "身份证号码格式不正确");
        }
        user.addProperty("realName", name.trim());
        user.addProperty("idCard", idCard.trim().toUpperCase(Locale.ROOT));
        return Answer.ok("认证信息已提交", null);
    }

    // ---- reading the user ----

    static JsonObject getUser(JsonObject p, Shop shop) {
        JsonObject user = shop.user(Endpoint.param(p, "userId"));
        if (user == null) {
            return Answer.fail("300", "请先登录");
        }
        JsonObject d = Shop.pick(user, MINE_DATA);
        String id = Shop.str(user, "userId");
        d.addProperty("uid", id);
        int[] counts = new int[5];
        for (JsonObject o : shop.where("orders", o -> id.equals(Shop.str(o, "userId")))) {
            int state = (int) Shop.num(o, "orderState", -1);
            if (state >= 0 && state < counts.length) {
                counts[state]++;
            }
        }
        for (int i = 0; i < counts.length; i++) {
            d.addProperty("state" + i, String.valueOf(counts[i]));
        }
        String shopId = Shop.str(user, "shopId");
        JsonObject store = shopId == null || shopId.isEmpty() ? null : shop.find("stores", "shopId", shopId);
        if (!d.has("isBackstage")) {
            d.addProperty("isBackstage", store != null ? "1" : "0");
        }
        if (!d.has("shopState")) {
            d.addProperty("shopState", store != null ? Shop.str(store, "shopState") : "");
        }
        for (String list : new String[]{"banner", "equityBanner", "equityCopywritings"}) {
            if (!d.has(list) || !d.get(list).isJsonArray()) {
                d.add(list, new JsonArray());
            }
        }
        return Answer.ok(d);
    }

    // ---- image upload ----

    /**
     * Keeps the record of an uploaded image (the file part named part, or the first file part)
     * and answers its address.
     */
    static JsonObject upload(JsonObject p, Shop shop, String part, boolean header) {
        JsonObject file = null;
        for (Map.Entry<String, JsonElement> e : p.entrySet()) {
            if (e.getValue().isJsonObject() && e.getValue().getAsJsonObject().has("fileName")
                    && (part == null || part.equals(e.getKey()))) {
                file = e.getValue().getAsJsonObject();
                break;
            }
        }
        if (file == null || Shop.num(file, "size", 0) <= 0) {
            return Answer.fail("300", "请选择要上传的图片");
        }
        String type = Shop.str(file, "contentType");
        if (type != null && !type.startsWith("image/") && !type.equals("application/octet-stream")) {
            return Answer.fail("300", "只能上传图片");
        }
        String id = shop.nextId("uploads", "imgId");
        String name = Shop.str(file, "fileName");
        String ext = name != null && name.lastIndexOf('.') > 0 ? name.substring(name.lastIndexOf('.')) : ".jpg";
        String address = UPLOAD_HOST + id + ext;
        JsonObject record = new JsonObject();
        record.addProperty("imgId", id);
        record.addProperty("fileName", name);
        record.addProperty("contentType", type);
        record.addProperty("size", Shop.str(file, "size"));
        record.addProperty("imgs", address);
        record.addProperty("insertTime", now());
        shop.add("uploads", record);
        if (header) {
            JsonObject user = shop.user(Endpoint.param(p, "userId"));
            if (user != null) {
                user.addProperty("userHeadimg", address);
            }
            return Answer.make(Answer.OK, "上传成功", new JsonPrimitive(address));
        }
        JsonObject d = new JsonObject();
        d.addProperty("imgs", address);
        return Answer.ok("上传成功", d);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }
}
