/*
 * Robolectric tests of the account screens, run against the backend that Host.start() returns.
 * Each test builds activities, types into fields and taps views, then checks the toasts, the
 * intents started and the backend's stored user records. Screens reached through startActivity are
 * followed with next, which checks the last started intent and builds that activity from it. tap
 * resets the toast shadow first, so toast only accepts a toast raised after that tap. User 1 is
 * copied before each test and written back after, so tests that edit that account leave it as
 * seeded.
 */
package com.quaratra.yopro;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quaratra.backend.BackendStandIn;
import com.quaratra.host.Host;
import com.quaratra.praise.dialog.WithdrawDocDialog;
import com.quaratra.yopro.ui.activity.*;
import com.quaratra.yopro.utils.UserUtils;
import com.quaratra.yopro.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Account: login, register, forgotten password, WeChat binding, settings and my info. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AccountTest {

    /**
     * A deep copy, so edits made to the live record during a test do not reach it.
     */
    private JsonObject userOne;

    /** Keeps user 1 as the seed has it, for the tests that change it. */
    @Before
    public void keepUserOne() throws Exception {
        // Taken from the live record that the screens change during a test.
        userOne = Host.start().shop().user("1").deepCopy();
    }

    @After
    public void restoreUserOne() throws Exception {
        JsonObject user = Host.start().shop().user("1");
        // Keys are removed through a copied list so the set being iterated is not changed. The
        // saved entries then go back into the same object, so anything holding that object sees
        // the restore.
        new ArrayList<>(user.keySet()).forEach(user::remove);
        userOne.entrySet().forEach(e -> user.add(e.getKey(), e.getValue()));
    }

    static Activity next(Class<? extends Activity> screen) throws Exception {
        // The last intent the app started; a mismatch here means the tapped view opened a
        // different screen.
        Intent i = Host.started();
        assertEquals(screen.getName(), i.getComponent().getClassName());
        // setup runs create, start and resume with that intent, so the new screen gets the extras
        // the app put in it.
        return Robolectric.buildActivity(screen, i).setup().get();
    }

    static Activity login() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** The settings screen as the mine tab opens it, for user 1. */
    static Activity settings() {
        // User 1 is made the signed-in user before the settings screen is built.
        UserUtils.getInstance().saveUid("1");
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    static Intent mine() {
        // MainActivity with page "4", the extra these tests use to open the mine tab.
        return new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("page", "4");
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void tap(Activity a, int id) throws Exception {
        // Clearing the toasts first makes toast wait for one raised by this tap, not an earlier
        // one.
        ShadowToast.reset();
        // The double-tap guard keeps its last tap in a static, which outlives the host's clock
        // (reset for each test); a person's tap comes more than a second later.
        Host.openTapGuards();
        a.findViewById(id).performClick();
    }

    static void toast(String text) throws Exception {
        // Polls through Host.waitFor instead of checking once, because the toast may follow a
        // backend answer; on failure the message shows the last toast seen.
        assertTrue("toast " + text + ", was " + ShadowToast.getTextOfLatestToast(),
                Host.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast())));
    }

    /**
     * Taps a row of the latest choice sheet, whose rows are the children of ll_popu_items; row 0
     * is the first item.
     */
    static void choose(int row) {
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.ll_popu_items)).getChildAt(row).performClick();
    }

    static String one(String field) throws Exception {
        // Reads the field from the live backend record, so it shows what the screens wrote.
        return Host.start().shop().user("1").get(field).getAsString();
    }

    static String code(BackendStandIn backend) {
        // The SMS code the backend keeps in its settings; tests type it as if it had been
        // received.
        return backend.shop().object("settings").get("smsCode").getAsString();
    }

    @Test
    public void passwordLoginFromTheMineTabShowsTheUsersNickname() throws Exception {
        BackendStandIn backend = Host.start();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, mine()).setup();
        // While no one is signed in, the mine tab shows the sign-in prompt.
        assertTrue(Host.waitFor(() -> Host.shows(main.get().getWindow().getDecorView(), "登录 / 注册")));
        main.get().findViewById(R.id.rl_my).performClick();
        Activity login = next(LoginActivity.class);
        // Main is paused and stopped, as it would be while the login screen is on top. Later it is
        // brought back with the intent the login screen starts.
        main.pause().stop();
        type(login, R.id.et_account, "13800000001");
        type(login, R.id.et_pwd, "123456");
        // btn_register is this screen's login button.
        tap(login, R.id.btn_register);
        toast("注册成功");
        assertEquals("1", UserUtils.getInstance().getUid());
        // Lets delayed work after the login run before the next started intent is read.
        Host.settle(500);
        Intent back = Host.started();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(login.isFinishing());
        // The returning intent goes to the existing MainActivity through onNewIntent, and the
        // activity then resumes.
        main.newIntent(back).restart().resume();
        main.get().findViewById(R.id.main_tab_mine).performClick();
        assertTrue(Host.waitFor(() -> Host.shows(main.get().getWindow().getDecorView(), "小明")));
    }

    @Test
    public void loginRefusesEmptyFieldsAndShowsAWrongPassword() throws Exception {
        Host.start();
        Activity login = login();
        // The checks run in order: an empty phone first, then an empty password, then the
        // backend's wrong-password answer.
        tap(login, R.id.btn_register);
        toast("请输入您的手机号");
        type(login, R.id.et_account, "13800000001");
        tap(login, R.id.btn_register);
        toast("请输入您的密码");
        type(login, R.id.et_pwd, "wrong1");
        tap(login, R.id.btn_register);
        toast("密码错误");
        assertFalse(UserUtils.getInstance().isLogin());
        assertFalse(login.isFinishing());
    }

    @Test
    public void codeLoginAndTheWeChatAndQqBranchesOfThisHost() throws Exception {
        BackendStandIn backend = Host.start();
        JsonObject settings = backend.shop().object("settings");
        String old = code(backend);
        // A fixed code is set here and the old one restored in finally, so later tests keep the
        // seeded code.
        settings.addProperty("smsCode", "246810");
        try {
            Activity login = login();
            // These two toasts are what this host produces for the WeChat and QQ buttons; the
            // login screen stays open for the code login below.
            tap(login, R.id.iv_wechat_login);
            toast("您还未安装微信客户端");
            tap(login, R.id.iv_qq_login);
            toast("授权失败");
            type(login, R.id.et_account, "13800000002");
            tap(login, R.id.tv_send_code);
            toast("验证码已发送");
            type(login, R.id.et_pwd, "246810");
            // With a code typed, the same button signs this number in; the uid check shows it
            // becomes user 2.
            tap(login, R.id.btn_register);
            toast("注册成功");
            assertEquals("2", UserUtils.getInstance().getUid());
            // Stops the send-code countdown so it does not keep running after the test.
            Host.stopCountdown(login);
        } finally {
            settings.addProperty("smsCode", old);
        }
    }

    @Test
    public void registerFromTheLoginScreen() throws Exception {
        BackendStandIn backend = Host.start();
        tap(login(), R.id.tv_fright_register);
        Activity reg = next(RegisterActivity.class);
        type(reg, R.id.et_register_phone, "13944440001");
        tap(reg, R.id.tv_register_send_code);
        toast("验证码已发送");
        type(reg, R.id.et_register_code, code(backend));
        type(reg, R.id.et_register_pwd, "abc123");
        // Ticks the agreement box before submitting.
        tap(reg, R.id.cb_register_agree);
        tap(reg, R.id.btn_register_submit);
        toast("注册成功");
        // The new user is found by phone, and both the stored password and the signed-in uid must
        // match that user.
        JsonObject user = backend.shop().find("users", "userPhone", "13944440001");
        assertEquals("abc123", user.get("userPass").getAsString());
        assertEquals(user.get("userId").getAsString(), UserUtils.getInstance().getUid());
        assertEquals(MainActivity.class.getName(), Host.started().getComponent().getClassName());
    }

    @Test
    public void forgottenPasswordIsResetAndTheLoginScreenComesBackFilled() throws Exception {
        BackendStandIn backend = Host.start();
        tap(login(), R.id.tv_fright_password);
        Activity forgot = next(UserForgotActivity.class);
        type(forgot, R.id.et_forgot_phone, "13800000001");
        tap(forgot, R.id.tv_forgot_send_code);
        toast("验证码已发送");
        type(forgot, R.id.et_forgot_code, code(backend));
        type(forgot, R.id.et_forgot_pwd, "newpass1");
        type(forgot, R.id.et_forgot_pwd_again, "newpass1");
        tap(forgot, R.id.btn_forgot_submit);
        toast("密码已重置,请登录");
        assertEquals("newpass1", one("userPass"));
        // After the reset the app starts LoginActivity with the phone and new password already
        // filled in.
        Activity again = next(LoginActivity.class);
        assertEquals("13800000001", text(again, R.id.et_account));
        assertEquals("newpass1", text(again, R.id.et_pwd));
    }

    @Test
    public void anUnboundWeChatAccountIsBoundToAPhoneThenSignsIn() throws Exception {
        BackendStandIn backend = Host.start();
        SendAuth.Resp answer = new SendAuth.Resp();
        // The backend has no user bound to this code yet, so the first answer leads to binding.
        answer.code = "wx-a4-account";
        // onResp is called directly with errCode left at its default of 0, which is ERR_OK, so the
        // code goes to the backend.
        Robolectric.buildActivity(WXEntryActivity.class).create().get().onResp(answer);
        toast("请绑定手机号");
        Activity bind = next(ThirdLoginRegistActivity.class);
        type(bind, R.id.et_third_phone, "13944440002");
        tap(bind, R.id.tv_third_send_code);
        toast("验证码已发送");
        type(bind, R.id.et_third_code, code(backend));
        tap(bind, R.id.btn_third_submit);
        toast("绑定成功");
        JsonObject user = backend.shop().find("users", "userPhone", "13944440002");
        // Binding stores the WeChat account in the user's userWechat field.
        assertEquals("wx-a4-account", user.get("userWechat").getAsString());
        // Once signed out, the same code now finds a bound account and signs in as that user.
        UserUtils.getInstance().logOut();
        ShadowToast.reset();
        Robolectric.buildActivity(WXEntryActivity.class).create().get().onResp(answer);
        toast("验证成功,正在登录");
        assertEquals(user.get("userId").getAsString(), UserUtils.getInstance().getUid());
    }

    @Test
    public void settingsShowTheUserClearTheCacheOpenTheAgreementAndLogOut() throws Exception {
        Host.start();
        UserUtils.getInstance().saveUid("1");
        Robolectric.buildActivity(MainActivity.class, mine()).setup().get().findViewById(R.id.mine_iv_setting).performClick();
        Activity set = next(SettingActivity.class);
        assertTrue(Host.waitFor(() -> text(set, R.id.tv_user_nick).equals("小明")));
        // The phone is shown masked, with its middle digits starred.
        assertEquals("1380****001", text(set, R.id.tv_user_phone));
        // A file placed in the cache directory lets the test check that clearing removes it.
        File cached = new File(set.getCacheDir(), "a4-cached.txt");
        assertTrue(cached.createNewFile());
        tap(set, R.id.rl_clear_cache);
        // Chooses the first row of the sheet that the tap opened.
        choose(0);
        toast("缓存已清理完毕");
        assertFalse(cached.exists());
        tap(set, R.id.mine_setting_xy);
        // The agreement opens a screen whose URL extra is this path.
        assertEquals("/page/agreement.html", Host.started().getStringExtra("URL"));
        tap(set, R.id.exit_app);
        choose(0);
        assertFalse(UserUtils.getInstance().isLogin());
        // Lets the delayed work after logging out run before reading the intent it starts.
        Host.settle(500);
        Intent back = Host.started();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
    }

    @Test
    public void phoneChangeFromSettings() throws Exception {
        BackendStandIn backend = Host.start();
        tap(settings(), R.id.mine_setting_change_phone);
        Activity tel = next(MinePersonalTelActivity.class);
        type(tel, R.id.mine_personal_tel_ettel, "13944440003");
        tap(tel, R.id.mine_personal_tel_verify);
        toast("验证码已发送");
        type(tel, R.id.mine_personal_tel_etverify, code(backend));
        tap(tel, R.id.mine_personal_tel_btn);
        toast("手机号已更换");
        assertEquals("13944440003", one("userPhone"));
    }

    @Test
    public void passwordChangeFromSettingsGoesByTheAccountsOwnPhone() throws Exception {
        BackendStandIn backend = Host.start();
        tap(settings(), R.id.mine_setting_change_password);
        Activity pwd = next(MinePersonalPwdActivity.class);
        // The password screen shows the account's own phone masked, so the code is sent without
        // typing a number.
        assertTrue(Host.waitFor(() -> text(pwd, R.id.tv_personal_pwd_phone).contains("138****0001")));
        tap(pwd, R.id.tv_personal_pwd_send);
        toast("验证码已发送");
        type(pwd, R.id.et_personal_pwd_code, code(backend));
        type(pwd, R.id.et_personal_pwd_new, "abcdef");
        type(pwd, R.id.et_personal_pwd_again, "abcdef");
        tap(pwd, R.id.btn_personal_pwd_submit);
        toast("密码已修改");
        assertEquals("abcdef", one("userPass"));
    }

    @Test
    public void realNameFromSettings() throws Exception {
        BackendStandIn backend = Host.start();
        tap(settings(), R.id.mine_setting_real_name);
        Activity id = next(VerifiedIDActivity.class);
        assertTrue(Host.waitFor(() -> text(id, R.id.et_verified_name).equals("王小明")));
        // A lowercase x is typed; the stored card number must end in an uppercase X.
        type(id, R.id.et_verified_id, "11010119900307123x");
        tap(id, R.id.btn_verified_submit);
        toast("认证信息已提交");
        assertEquals("11010119900307123X", one("idCard"));
    }

    @Test
    public void myInfoChangesNicknameAndSex() throws Exception {
        BackendStandIn backend = Host.start();
        tap(settings(), R.id.rl_user_info);
        Activity info = next(MyInfoActivity.class);
        assertTrue(Host.waitFor(() -> text(info, R.id.tv_nick_name).equals("小明")));
        tap(info, R.id.mine_setting_help);
        // The nickname editor is the dialog this tap opened; its field and confirm button are used
        // directly.
        WithdrawDocDialog dialog = (WithdrawDocDialog) ShadowDialog.getLatestDialog();
        dialog.getNickName().setText("新名字");
        dialog.getForce().performClick();
        toast("个人信息已修改");
        assertEquals("新名字", one("userNickname"));
        assertEquals("新名字", text(info, R.id.tv_nick_name));
        tap(info, R.id.mine_setting_change_phone);
        // Row 0 of the sheet sets the sex shown on the screen.
        choose(0);
        toast("个人信息已修改");
        assertEquals("男", text(info, R.id.tv_myinfo_sex));
    }

    @Test
    public void myInfoAvatarIsCompressedUploadedAndSet() throws Exception {
        BackendStandIn backend = Host.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        tap(settings(), R.id.rl_user_info);
        Activity info = next(MyInfoActivity.class);
        tap(info, R.id.rl_user_info);
        // No gallery can open here, so the pick result is delivered below by calling
        // onActivityResult directly.
        toast("此环境无法打开相册");
        // What the gallery would answer: the picture picked.
        File picture = File.createTempFile("a4-avatar", ".jpg");
        picture.deleteOnExit();
        // Writes a real 64 x 48 JPEG, so the screen has an image file to compress and upload.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(64, 48, 1), "jpg", picture);
        ArrayList<Uri> picked = new ArrayList<>();
        picked.add(Uri.fromFile(picture));
        // onActivityResult is protected, so it is reached by reflection, with request code 100 and
        // the picker's result extra holding the file's Uri.
        Method result = MyInfoActivity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        result.setAccessible(true);
        result.invoke(info, 100, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("io.valuesfeng.picker.result_selection", picked));
        // Waits for the stored avatar to point at an uploaded path, then checks that the backend
        // logged the upload.
        assertTrue(Host.waitFor(() -> one("userHeadimg").contains("/upload/")));
        assertTrue(backend.requestLog().contains("POST /app/genericClass/uploadImg -> 200"));
        toast("个人信息已修改");
    }
}
