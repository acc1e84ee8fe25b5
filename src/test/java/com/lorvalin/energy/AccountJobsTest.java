/*
 * Robolectric tests that walk through the account screens as a user would, starting from
 * MainActivity's tabs. They cover login, register, password reset and change, the agreement pages
 * and automatic logout. Each test types and taps on real activities and idles the main looper so
 * replies and timers run. It then checks the toasts, the SharedPreferences and the server's
 * record. The Places shadow replaces the geocoder used for the register screen's location. The
 * private helpers at the end move to the My tab, reach the login screen, feed in a location, fake
 * a scanned QR code and drag the slider.
 */
package com.lorvalin.energy;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.SeekBar;

import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lorvalin.energy.view.MainActivity;
import com.lorvalin.energy.view.activity.account.ForgetPasswordActivity;
import com.lorvalin.energy.view.activity.account.PolicyAgreementActivity;
import com.lorvalin.energy.view.activity.account.UpdatePasswordActivity;
import com.lorvalin.energy.view.activity.account.UserLoginActivity;
import com.lorvalin.energy.view.activity.account.UserRegisterActivity;
import com.lorvalin.energy.view.activity.my.SettingActivity;
import com.lorvalin.energy.view.fragment.tab.MyFragment;
import com.xuexiang.xqrcode.ScanActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J2 to J7: log in, register, forgotten and changed password, agreement pages, idle and background logout. */
@Config(shadows = AccountJobsTest.Places.class)
public class AccountJobsTest extends AppTestBase {

    /** The device's geocoding service: the test's fix lies in 广东省 深圳市 南山区; one in 北京市 东城区 comes without a province. */
    @Implements(Geocoder.class)
    public static class Places {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            Address address = new Address(Locale.CHINA);
            // An exact comparison: located passes 39.91 unchanged, so only that latitude gives the
            // Beijing address, whatever the longitude.
            boolean beijing = latitude == 39.91;
            address.setAdminArea(beijing ? null : "广东省");
            address.setLocality(beijing ? "北京市" : "深圳市");
            address.setSubLocality(beijing ? "东城区" : "南山区");
            // Only the two known points return an address; any other point gives an empty list.
            // The Shenzhen address needs both 22.53 and 113.93.
            return beijing || latitude == 22.53 && longitude == 113.93 ? Collections.singletonList(address) : Collections.emptyList();
        }
    }

    /** J2: the My tab's login prompt; USERID and code are stored and, back on the tab, the profile shows. */
    @Test
    public void logsInFromMyTab() throws IOException {
        JSONObject person = signUp();
        // setup runs create, start and resume, so the tabs exist before myTab selects one.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        View my = myTab(main.get());
        my.findViewById(R.id.login_tv).performClick();
        UserLoginActivity login = next(main.get(), UserLoginActivity.class);
        // The home screen is paused and stopped while login is on top, as it would be on a device.
        main.pause().stop();
        type(login, R.id.phone_et, person.getString("phone"));
        type(login, R.id.password_et, "secret1");
        // The agreement box must be ticked before login_btn is accepted.
        click(login, R.id.my_check);
        click(login, R.id.login_btn);
        waitUntil(login::isFinishing);
        assertEquals("登录成功", toast());
        assertEquals(person.getString("id"), prefs().getString("USERID", ""));
        assertEquals(server.person(person.getString("phone")).getString("code"), prefs().getString("code", ""));
        // Returning to the home screen is what makes the My tab show the logged-in profile.
        main.restart().resume();
        waitUntil(() -> my.findViewById(R.id.user_info_layout).getVisibility() == View.VISIBLE);
    }

    /** J2 rules: empty phone, empty password, unticked box refused; a wrong password shows the reply's msg. */
    @Test
    public void loginRefusesMissingInputAndWrongPassword() throws IOException {
        JSONObject person = signUp();
        UserLoginActivity login = loginScreen();
        // Each tap fixes one missing input, which shows the checks run in order: phone, password,
        // agreement box, then the server.
        click(login, R.id.login_btn);
        assertEquals("请输入手机号", toast());
        type(login, R.id.phone_et, person.getString("phone"));
        click(login, R.id.login_btn);
        assertEquals("请输入密码", toast());
        type(login, R.id.password_et, "wrong1");
        click(login, R.id.login_btn);
        assertEquals("您未同意并阅读《隐私政策和服务协议》", toast());
        click(login, R.id.my_check);
        click(login, R.id.login_btn);
        waitUntil(() -> "手机号或密码错误".equals(toast()));
        // A refused login keeps the screen open and stores no USERID.
        assertFalse(login.isFinishing());
        assertEquals("", prefs().getString("USERID", ""));
    }

    /** J3: from login; location, SMS code with its countdown, scanned invite code, slider; the phone comes back. */
    @Test
    public void registersWithScannedInviteCode() throws IOException {
        JSONObject friend = signUp();
        UserLoginActivity login = loginScreen();
        click(login, R.id.register_btn);
        ShadowActivity.IntentForResult asked = shadowOf(login).getNextStartedActivityForResult();
        assertTrue("a result comes back only to a request code >= 0", asked.requestCode >= 0);
        // Latitude 22.53, with located's longitude of 113.93, gives the Shenzhen address joined
        // with dashes.
        UserRegisterActivity register = located(start(UserRegisterActivity.class, asked.intent), 22.53);
        assertEquals("广东省-深圳市-南山区", text(register, R.id.address_tv));
        String phone = newPhone();
        type(register, R.id.phone_et, phone);
        click(register, R.id.get_vcode_btn);
        waitUntil(() -> "验证码已发送".equals(toast()));
        // The button counts down from 60 seconds and stays disabled until the end; 60 idle seconds
        // enable it again.
        assertEquals("60秒", text(register, R.id.get_vcode_btn));
        assertFalse(register.findViewById(R.id.get_vcode_btn).isEnabled());
        idleFor(Duration.ofSeconds(60));
        assertTrue(register.findViewById(R.id.get_vcode_btn).isEnabled());

        // The code the server sent by SMS to this phone.
        type(register, R.id.vcode_et, server.lastSmsCode(phone));
        type(register, R.id.password_et, "secret9");
        type(register, R.id.password_et_2, "secret9");
        // A JSON QR text with type "1" and the friend's code fills in the invite field.
        scan(register, "{\"type\":\"1\",\"code\":\"" + friend.getString("code") + "\"}");
        assertEquals(friend.getString("code"), text(register, R.id.invite_code_et));
        slide(register.findViewById(R.id.sb));
        click(register, R.id.regedit_btn);
        waitUntil(() -> "恭喜您,注册成功!".equals(toast()));
        // The screen closes 1.5 seconds after the success toast.
        idleFor(Duration.ofMillis(1500));
        assertTrue(register.isFinishing());
        // The register screen's result code and intent are delivered to login under the request it
        // was started with.
        shadowOf(login).receiveResult(asked.intent, shadowOf(register).getResultCode(), shadowOf(register).getResultIntent());
        assertEquals(phone, text(login, R.id.phone_et));
        JSONObject person = server.person(phone);
        assertEquals("secret9", person.getString("password"));
        // The server stores the inviter's id rather than the code, and the district as the area.
        assertEquals(friend.getString("id"), person.getString("invite"));
        assertEquals("南山区", person.getString("area"));
    }

    /** J3 rules: a QR code without invite code, the undone slider, an unknown typed invite code. */
    @Test
    public void registerRefusesBadQrSliderAndUnknownInvite() throws IOException {
        UserLoginActivity login = loginScreen();
        click(login, R.id.register_btn);
        // Latitude 39.91 gives an address with no province, so only city and district are shown.
        UserRegisterActivity register = located(next(login, UserRegisterActivity.class), 39.91);
        assertEquals("北京市-东城区", text(register, R.id.address_tv));
        // A web link and plain text are both refused as invalid QR codes.
        scan(register, "https://example.org/app");
        assertEquals("无效二维码", toast());
        scan(register, "invite code ENERGY");
        assertEquals("无效二维码", toast());
        String phone = newPhone();
        // The SMS code is requested straight from the server with type 1, so no countdown runs on
        // the screen.
        call("person/code", "{\"phone\":\"" + phone + "\",\"type\":1}", "");
        type(register, R.id.phone_et, phone);
        type(register, R.id.vcode_et, server.lastSmsCode(phone));
        type(register, R.id.password_et, "secret9");
        type(register, R.id.password_et_2, "secret9");
        type(register, R.id.invite_code_et, "NOSUCH");
        click(register, R.id.regedit_btn);
        // With the slider not done, the check fails before the invite code is looked up.
        assertEquals("请完成验证", toast());
        slide(register.findViewById(R.id.sb));
        tapAgain(register, R.id.regedit_btn);
        waitUntil(() -> "邀请码不存在".equals(toast()));
        // The unknown invite code stops registration, so no record exists for the phone.
        assertNull(server.person(phone));
    }

    /** J4: login's 忘记密码; an unknown phone is refused; an SMS code of type 5 and the new password twice reset it. */
    @Test
    public void resetsForgottenPassword() throws IOException {
        String phone = signUp().getString("phone");
        UserLoginActivity login = loginScreen();
        click(login, R.id.forget_pwd);
        Intent opened = shadowOf(login).getNextStartedActivity();
        assertEquals(ForgetPasswordActivity.class.getName(), opened.getComponent().getClassName());
        ActivityController<ForgetPasswordActivity> screen = Robolectric.buildActivity(ForgetPasswordActivity.class, opened).setup();
        ForgetPasswordActivity forget = screen.get();
        // An unregistered phone gets a server refusal, and the code button stays enabled.
        type(forget, R.id.phone_et, "13500009999");
        click(forget, R.id.get_vcode_btn);
        waitUntil(() -> "该手机号未注册".equals(toast()));
        assertTrue(forget.findViewById(R.id.get_vcode_btn).isEnabled());
        type(forget, R.id.phone_et, phone);
        click(forget, R.id.get_vcode_btn);
        waitUntil(() -> "验证码已发送".equals(toast()));
        // A sent code disables the button for its countdown.
        assertFalse(forget.findViewById(R.id.get_vcode_btn).isEnabled());
        type(forget, R.id.vcode_et, server.lastSmsCode(phone));
        type(forget, R.id.password_et, "secret2");
        type(forget, R.id.password_et2, "secret2");
        click(forget, R.id.regedit_btn);
        waitUntil(() -> "密码找回成功!".equals(toast()));
        idleFor(Duration.ofMillis(1500));
        assertTrue(forget.isFinishing());
        assertEquals("secret2", server.person(phone).getString("password"));
        // Closed before the countdown ends, the screen stops its countdown.
        String left = text(forget, R.id.get_vcode_btn);
        screen.pause().stop().destroy();
        idleFor(Duration.ofSeconds(10));
        assertEquals(left, text(forget, R.id.get_vcode_btn));
    }

    /** J5: the My tab's settings icon, 修改密码; differing new passwords and a wrong old one are refused, then it changes. */
    @Test
    public void changesPasswordFromSettings() throws IOException {
        String phone = logIn().getString("phone");
        MainActivity main = start(MainActivity.class);
        myTab(main).findViewById(R.id.seting_iv).performClick();
        SettingActivity setting = next(main, SettingActivity.class);
        click(setting, R.id.update_password_tv);
        UpdatePasswordActivity update = next(setting, UpdatePasswordActivity.class);
        type(update, R.id.password_et, "secret9");
        // Differing new passwords are refused on the spot with no server call, so the toast is
        // read at once.
        type(update, R.id.new_password_et, "secret3");
        type(update, R.id.new_password_et2, "secret4");
        click(update, R.id.update_btn);
        assertEquals("两次输入的新密码不一样", toast());
        type(update, R.id.new_password_et2, "secret3");
        click(update, R.id.update_btn);
        // A wrong old password is refused by the server, and the stored password stays the one
        // logIn set.
        waitUntil(() -> "原密码错误".equals(toast()));
        assertEquals("secret1", server.person(phone).getString("password"));
        type(update, R.id.password_et, "secret1");
        click(update, R.id.update_btn);
        waitUntil(() -> "密码修改成功!".equals(toast()));
        idleFor(Duration.ofMillis(1500));
        assertTrue(update.isFinishing());
        assertEquals("secret3", server.person(phone).getString("password"));
    }

    /** J6: login's agreement link; the two tabs show the bundled service agreement and privacy policy. */
    @Test
    public void showsAgreementAndPolicyPages() throws IOException {
        UserLoginActivity login = loginScreen();
        click(login, R.id.agreement_tv);
        PolicyAgreementActivity policy = next(login, PolicyAgreementActivity.class);
        WebView page = policy.findViewById(R.id.webview);
        // The first tab is the service agreement page, loaded from the app's assets.
        assertEquals("file:///android_asset/web/index.html", shadowOf(page).getLastLoadedUrl());
        click(policy, R.id.tag_tv_2);
        assertEquals("file:///android_asset/web/index2.html", shadowOf(page).getLastLoadedUrl());
        click(policy, R.id.tag_tv_1);
        assertEquals("file:///android_asset/web/index.html", shadowOf(page).getLastLoadedUrl());
        for (String file : new String[]{"web/index.html", "web/index2.html"}) {
            // Both bundled pages exist and are not empty.
            assertTrue(policy.getAssets().open(file).available() > 0);
        }
    }

    /** J7: 15 idle minutes set the "exit" flag; the next touch opens login, which clears the stored login. */
    @Test
    public void idleTimerLogsOut() throws IOException {
        logIn();
        // A screen on top for a moment (a permission prompt) pauses and resumes the home screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().pause().resume().get();
        // 14 minutes are not enough; the 15th minute sets the exit flag.
        idleFor(Duration.ofMinutes(14));
        assertFalse(prefs().getBoolean("exit", false));
        idleFor(Duration.ofMinutes(1));
        assertTrue(prefs().getBoolean("exit", false));
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = main.getComponentName();
        // The task list names MainActivity as the top activity before the touch.
        shadowOf(main.getSystemService(ActivityManager.class)).setTasks(Collections.singletonList(task));
        // A touch at (10, 10) after the flag is set brings the logout toast, while the home screen
        // itself stays open.
        main.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertEquals("您长时间未操作,请重新登录", toast());
        assertFalse(main.isFinishing());
        next(main, UserLoginActivity.class);
        // Opening login cleared both the stored user and the exit flag.
        assertEquals("", prefs().getString("USERID", ""));
        assertFalse(prefs().contains("exit"));
    }

    /** J7: back after over 15 background minutes, or a code -2 reply, opens login; a short absence does not. */
    @Test
    public void backgroundTimeAndExpiredSessionOpenLogin() throws IOException {
        logIn();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.pause().stop();
        main.restart().resume();
        // A pause and resume with no time passed start nothing.
        assertNull(shadowOf(main.get()).getNextStartedActivity());
        main.pause().stop();
        // 16 minutes pass in the background: the app reads the wall clock, so its stored time moves back.
        prefs().edit().putLong("time", prefs().getLong("time", 0) - 16 * 60 * 1000).commit();
        // With the stored time moved back 960000 ms (16 × 60 × 1000), the resume finds more than
        // 15 minutes gone and opens login.
        main.restart().resume();
        assertEquals("您长时间未操作,请重新登录", toast());
        next(main.get(), UserLoginActivity.class);

        // An unknown user id makes the server answer with code -2.
        prefs().edit().putString("USERID", "expired").commit();
        start(MainActivity.class);
        waitUntil(() -> "请先登录".equals(toast()));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UserLoginActivity.class.getName(), intent.getComponent().getClassName());
        // Login is started from the application context, which needs FLAG_ACTIVITY_NEW_TASK.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    private static SharedPreferences prefs() {
        // Every preference check in these tests reads the SharedPreferences returned here.
        return com.xuexiang.xutil.d.a_2.a();
    }

    private static String newPhone() {
        // "136" plus the clock in milliseconds modulo 100000000; for example, 1700087654321 gives
        // "13687654321". A remainder below 10000000 leaves fewer than eight digits after 136.
        return "136" + System.currentTimeMillis() % 100000000;
    }

    private static void idleFor(Duration time) {
        // Moves the main looper's clock forward by the given time and runs every task due within
        // it, such as countdown ticks and the idle timer.
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    private static View myTab(MainActivity main) {
        ((TabLayout) main.findViewById(R.id.bottom_tab_layout)).getTabAt(3).select();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment(main, MyFragment.class).getView();
    }

    /** The login screen as a logged-out user reaches it: the My tab's login prompt. */
    private static UserLoginActivity loginScreen() {
        MainActivity main = start(MainActivity.class);
        myTab(main).findViewById(R.id.login_tv).performClick();
        return next(main, UserLoginActivity.class);
    }

    /** The register screen once the user allows its location request and the device reports a fix at this latitude. */
    private static UserRegisterActivity located(UserRegisterActivity register, double latitude) {
        ShadowActivity.PermissionsRequest asked = shadowOf(register).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // The grant results array is all zeros, which equals PERMISSION_GRANTED for every
        // permission asked.
        register.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(latitude);
        // Longitude is always 113.93, so the latitude alone picks the address in Places.
        fix.setLongitude(113.93);
        fix.setTime(System.currentTimeMillis());
        shadowOf(register.getSystemService(LocationManager.class)).simulateLocation(fix);
        // Idling lets the location update and the geocoding run before the address is read.
        shadowOf(Looper.getMainLooper()).idle();
        return register;
    }

    /** Taps scan while the camera sees a QR code of the text (a PNG made here); the scan result comes back. */
    private static void scan(Activity screen, String text) throws IOException {
        BitMatrix matrix;
        try {
            // A 240 by 240 module matrix for the text.
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        } catch (WriterException e) {
            throw new AssertionError(e);
        }
        BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 240; y++) {
            for (int x = 0; x < 240; x++) {
                // Set modules are black and the rest white.
                image.setRGB(x, y, matrix.get(x, y) ? 0 : 0xFFFFFF);
            }
        }
        File file = File.createTempFile("scan", ".png");
        file.deleteOnExit();
        ImageIO.write(image, "png", file);
        // The image path is handed over through the energy.scan.image system property before scan
        // is tapped.
        System.setProperty("energy.scan.image", file.getPath());
        tapAgain(screen, R.id.scan_iv);
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        // The scanner is only created, not started; its result is then passed back to the screen
        // under the original request.
        ScanActivity scanner = Robolectric.buildActivity(ScanActivity.class, asked.intent).create().get();
        shadowOf(screen).receiveResult(asked.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
    }

    /** Drags the slider from its left end to its right end. */
    private static void slide(SeekBar bar) {
        // The bar's vertical middle and its full width.
        int y = bar.getHeight() / 2, end = bar.getWidth();
        long t = SystemClock.uptimeMillis();
        // Down at the left edge, a move to the right edge 100 ms later, and up at 200 ms.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, end, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, end, y, 0));
    }
}
