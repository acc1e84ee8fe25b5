/*
 * Robolectric tests cover the My-tab screens, each opened by a tap on MainActivity's fourth tab
 * through myTab. They follow started intents, hand results back into the waiting screen by hand,
 * and check toasts plus the person's stored record. record() fetches the live server row by phone,
 * so puts on it change what the server sends next, and assertions on it see what the screens
 * wrote. System properties pick the face service's key, secret and URL before the real-name screen
 * calls it. forResult finds a screen's result requests among its started intents, and decode reads
 * a shown QR code back to text.
 */
package com.lorvalin.energy;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lorvalin.energy.util.ToastUtil;
import com.lorvalin.energy.view.MainActivity;
import com.lorvalin.energy.view.activity.account.UpdatePasswordActivity;
import com.lorvalin.energy.view.activity.ad.CSJAdActivity;
import com.lorvalin.energy.view.activity.my.AssetsActivity;
import com.lorvalin.energy.view.activity.my.BillActivity;
import com.lorvalin.energy.view.activity.my.BindAddressActivity;
import com.lorvalin.energy.view.activity.my.CllDetailsActivity;
import com.lorvalin.energy.view.activity.my.ConfirmOutActivity;
import com.lorvalin.energy.view.activity.my.CustomerServiceActivity;
import com.lorvalin.energy.view.activity.my.GameActivity;
import com.lorvalin.energy.view.activity.my.HelpCenterActivity;
import com.lorvalin.energy.view.activity.my.RankingActivity;
import com.lorvalin.energy.view.activity.my.RealNameActivity;
import com.lorvalin.energy.view.activity.my.SettingActivity;
import com.lorvalin.energy.view.activity.my.SignInActivity;
import com.lorvalin.energy.view.fragment.tab.MallFragment;
import com.lorvalin.energy.wxapi.WXEntryActivity;
import com.xuexiang.xutil.system.PermissionActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The My tab jobs J20 to J26, each started from the My tab's views as a user taps them. */
public class MyTabJobsTest extends AppTestBase {
    /**
     * The wallet address typed in by the bind test and written straight into the record by the
     * coin test.
     */
    private static final String ADDRESS = "TQ7xhG2d9KxWcE8mLpR3vYb5nA1sZ4uJ6f";

    /** J20: the richest person heads the ranking; a scroll to the end adds page 2 below, without the top three again. */
    @Test
    public void rankingShowsTopPeopleAndPagesOn() throws Exception {
        JSONObject me = logIn();
        // Twenty-four people is more than one page of 20 (the top three plus 17 rows), so a second
        // page exists.
        while (server.db().getJSONArray("people").size() < 24) {
            signUp();
        }
        // Read after sign-ups, since the seed may already hold more than 24 people.
        int people = server.db().getJSONArray("people").size();
        // The highest balance makes this person first in the ranking.
        record(me).put("cll", new BigDecimal("999999"));
        MainActivity main = myTab();
        click(main, R.id.ranking_tv);
        RankingActivity ranking = next(main, RankingActivity.class);
        ListView list = ranking.findViewById(R.id.ranking_listview);
        waitUntil(() -> !text(ranking, R.id.name_1).isEmpty());
        assertEquals(record(me).getString("name"), text(ranking, R.id.name_1));
        // One header row plus the 17 people after the top three fill a first page of 20.
        assertEquals(1 + 17, list.getCount());

        // Without measure and layout the ListView has no child views and no last visible position,
        // so the scroll listener would not see the end of the list.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20000);
        // The shadow's stored listener is called as if a scroll had stopped at the end.
        shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        waitUntil(() -> list.getCount() > 18);
        // Two pages hold at most 40 people. With 24 people: 1 + 24 - 3 = 22.
        assertEquals(1 + Math.min(people, 40) - 3, list.getCount());
        click(ranking, R.id.back_icon);
        assertTrue(ranking.isFinishing());
    }

    /** J21: help answers expand on a tap; feedback is refused while empty, then stored. */
    @Test
    public void helpCentreAndFeedback() throws Exception {
        JSONObject me = logIn();
        MainActivity main = myTab();
        click(main, R.id.help_tv);
        HelpCenterActivity help = next(main, HelpCenterActivity.class);
        ExpandableListView answers = help.findViewById(R.id.problem_listview);
        waitUntil(() -> answers.getExpandableListAdapter() != null);
        assertEquals("如何获得积分?", answers.getExpandableListAdapter().getGroup(0));
        // Position 1 is the second group. Clicking a collapsed group expands it.
        answers.performItemClick(null, 1, 0);
        assertTrue(answers.isGroupExpanded(1));
        // The answer view exists only after layout, so text() cannot find contentTv before this.
        answers.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        answers.layout(0, 0, 480, 2000);
        assertEquals("在我的页面点击实名认证,按提示完成人脸识别。", text(help, R.id.contentTv));

        click(help, R.id.feedback_btn);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // An empty content field is refused before any request.
        dialog.findViewById(R.id.ok_tv).performClick();
        assertEquals("请填写您要反馈的内容", toast());
        ((TextView) dialog.findViewById(R.id.content_et)).setText("希望增加夜间模式");
        ((TextView) dialog.findViewById(R.id.name_et)).setText("小王");
        ((TextView) dialog.findViewById(R.id.phone_et)).setText("13900001111");
        dialog.findViewById(R.id.ok_tv).performClick();
        waitUntil(() -> "提交成功,感谢您的反馈!".equals(toast()));
        JSONObject row = last("feedback");
        assertEquals("希望增加夜间模式", row.getString("content"));
        assertEquals("小王", row.getString("name"));
        assertEquals(me.getString("id"), row.getString("personId"));
    }

    /** J22: unpaid, the pay check refuses; once paid, biz token, face photo and verify lead to person/real. */
    @Test
    public void realNameBehindPayCheck() throws Exception {
        JSONObject me = logIn();
        // Fresh random values, since the code only reads these properties and no value matters to
        // the test.
        System.setProperty("energy.face.key", UUID.randomUUID().toString());
        System.setProperty("energy.face.secret", UUID.randomUUID().toString());
        MainActivity main = myTab();
        click(main, R.id.real_name_tv);
        RealNameActivity real = next(main, RealNameActivity.class);
        click(real, R.id.submit_btn);
        // An empty name is the first check, before the ID card number.
        assertEquals("请输入真实姓名", toast());
        type(real, R.id.name_et, "张三");
        type(real, R.id.id_card_et, "110101199001011234");
        tapAgain(real, R.id.submit_btn);
        waitUntil(() -> "未支付".equals(toast()));
        // The refused pay check leaves real at 0 on the server.
        assertEquals(0, record(me).getIntValue("real"));

        server.markPaid(me.getString("phone"));
        // The face service unreachable: each try shows the failure and closes its loading dialog.
        System.setProperty("energy.face.url", "http://127.0.0.1:1/");
        // Two failures in a row show that each try closes its own loading dialog; the check after
        // the loop sees none left showing.
        for (int i = 0; i < 2; i++) {
            tapAgain(real, R.id.submit_btn);
            waitUntil(() -> "网络请求失败!".equals(toast()));
        }
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        System.setProperty("energy.face.url", server.faceUrl());
        // With camera permission already granted, the screen goes straight to the capture intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tapAgain(real, R.id.submit_btn);
        Intent camera = forResult(real, MediaStore.ACTION_IMAGE_CAPTURE);
        Bitmap photo = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        // A camera capture answers with a small bitmap in the data extra, and the verify request
        // runs on that.
        shadowOf(real).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        // The screen closes itself only after a successful verify.
        waitUntil(real::isFinishing);
        assertEquals("实名认证成功", toast());
        assertEquals(1, record(me).getIntValue("real"));
        assertEquals("110101199001011234", record(me).getJSONObject("realInfo").getString("idcard"));
    }

    /** J23: the service card from conf/keys, the call to its number, the card saved once storage is allowed. */
    @Test
    public void customerServiceCallAndSave() throws Exception {
        MainActivity main = myTab();
        click(main, R.id.service_tv);
        CustomerServiceActivity service = next(main, CustomerServiceActivity.class);
        // The conf object from the db supplies the expected name, phone and QR text.
        JSONObject conf = server.db().getJSONObject("conf");
        waitUntil(() -> !text(service, R.id.name_tv).isEmpty());
        assertEquals(conf.getString("CUSTOMER_NAME"), text(service, R.id.name_tv));
        assertEquals(conf.getString("CUSTOMER_TEL"), text(service, R.id.phone_tv));
        // The bitmap is read from the ImageView and decoded back, so the drawn QR code is checked,
        // not just set.
        Bitmap qr = ((BitmapDrawable) ((ImageView) service.findViewById(R.id.qr_code_iv)).getDrawable()).getBitmap();
        assertEquals(conf.getString("CUSTOMER_QRCODE"), decode(qr));

        click(service, R.id.call_phone_btn);
        Intent dial = shadowOf(service).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + conf.getString("CUSTOMER_TEL"), dial.getDataString());

        // Storage not yet allowed: the permission screen asks, the user allows, the card is saved.
        click(service, R.id.save_img_btn);
        Application app = RuntimeEnvironment.getApplication();
        // The permission screen is started from the application context, so its intent is found on
        // the application's shadow.
        PermissionActivity permission = start(PermissionActivity.class, shadowOf(app).getNextStartedActivity());
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Answering as granted lets the waiting save finish.
        permission.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("已保存到相册", toast());
        // The first insert into the content resolver is the saved card, written as PNG.
        assertEquals("image/png", shadowOf(app.getContentResolver()).getInsertStatements().get(0)
                .getContentValues().getAsString(MediaStore.Images.Media.MIME_TYPE));
    }

    /** J24: binding refuses an empty address, then stores the typed one; the My tab then says it is bound. */
    @Test
    public void bindWalletAddress() throws Exception {
        JSONObject me = logIn();
        MainActivity main = myTab();
        click(main, R.id.bind_address_tv);
        BindAddressActivity bind = next(main, BindAddressActivity.class);
        click(bind, R.id.bind_tbn);
        assertEquals("请输入需要绑定的地址", toast());
        type(bind, R.id.address_et, ADDRESS);
        tapAgain(bind, R.id.bind_tbn);
        // The button's label changes to bound only after the server accepts the address.
        waitUntil(() -> "已绑定".equals(text(bind, R.id.bind_tbn)));
        assertEquals("绑定成功", toast());
        assertEquals(ADDRESS, record(me).getString("hash"));

        // A new MainActivity reloads the profile, now carrying the hash, so the tap is refused
        // with a toast.
        MainActivity again = myTab();
        click(again, R.id.bind_address_tv);
        assertEquals("您已绑定地址", toast());
    }

    /** J25: sign-in refused until the day's five videos (the ad stand-in) and the share (WeChat's reply screen) are done, then signed. */
    @Test
    public void dailySignIn() throws Exception {
        JSONObject me = logIn();
        MainActivity main = myTab();
        click(main, R.id.signin_tv);
        SignInActivity sign = next(main, SignInActivity.class);
        // The share bitmap must be ready as well as the total, or the share tap later has nothing
        // to send.
        waitUntil(() -> "0天".equals(text(sign, R.id.total_tv)) && field(sign, "shareBitmap") != null);
        click(sign, R.id.sign_btn);
        waitUntil(() -> "请先完成今日视频和分享任务".equals(toast()));
        assertEquals(0, record(me).getIntValue("signs"));

        int[] videos = {R.id.see_btn1, R.id.see_btn2, R.id.see_btn3, R.id.see_btn4, R.id.see_btn5};
        for (int video : videos) {
            click(sign, video);
            // The ad intent names a component and has no action, hence null here.
            Intent adIntent = forResult(sign, null);
            assertEquals(CSJAdActivity.class.getName(), adIntent.getComponent().getClassName());
            CSJAdActivity ad = start(CSJAdActivity.class, adIntent);
            // Running the main looper lets the ad screen set its result before it is read.
            shadowOf(Looper.getMainLooper()).idle();
            shadowOf(sign).receiveResult(adIntent, shadowOf(ad).getResultCode(), shadowOf(ad).getResultIntent());
            // Each button turns to done and disabled only after the server records that video.
            waitUntil(() -> "已完成".equals(text(sign, video)) && !sign.findViewById(video).isEnabled());
        }
        // The day record on the server shows the movie3 counter set once the five videos are done.
        assertEquals(1, record(me).getJSONObject("day").getIntValue("movie3"));

        click(sign, R.id.share_btn);
        // Read from ShadowToast directly, since this message comes before WeChat is installed.
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Installing this package makes the share go on to the WeChat reply screen instead of
        // refusing.
        shadowOf(sign.getPackageManager()).installPackage(weChat);
        // Clears earlier starts so next() finds the reply screen, not an older intent.
        shadowOf(sign).clearNextStartedActivities();
        click(sign, R.id.share_btn);
        WXEntryActivity reply = next(sign, WXEntryActivity.class);
        // The reply screen finishes itself as soon as it has handled the share.
        assertTrue(reply.isFinishing());
        // The sign button becomes tappable only once both tasks are done.
        waitUntil(() -> "点击签到".equals(text(sign, R.id.sign_btn)));
        assertEquals("分享成功", toast());
        assertEquals("已分享", text(sign, R.id.share_btn));
        assertEquals(1, record(me).getJSONObject("day").getIntValue("share"));

        tapAgain(sign, R.id.sign_btn);
        waitUntil(() -> "今日签到成功".equals(toast()));
        assertEquals("1天", text(sign, R.id.total_tv));
        assertEquals("今日已签到", text(sign, R.id.sign_btn));
        assertEquals(1, record(me).getIntValue("signs"));

        // A later visit does not report the handled share again.
        forgetTaps();
        // A new screen reloads today's state. The null toast shows the share was not reported
        // again.
        SignInActivity again = start(SignInActivity.class);
        waitUntil(() -> "今日已签到".equals(text(again, R.id.sign_btn)));
        assertNull(toast());
    }

    /** J26: coin details, assets with transfer out, and settings, all from the My tab. */
    @Test
    public void coinDetailsAssetsAndSettings() throws Exception {
        JSONObject me = logIn();
        // With a bound address the transfer-out screen can open.
        record(me).put("hash", ADDRESS);
        MainActivity main = myTab();
        click(main, R.id.cll_details_tv);
        CllDetailsActivity details = next(main, CllDetailsActivity.class);
        RecyclerView rows = details.findViewById(R.id.recycler_view);
        // The new person's only log row is the registration reward.
        waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        // Unspecified measure specs, then a fixed 480x800 layout so the first row's views exist
        // for text().
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 800);
        assertEquals("注册奖励(CL)", text(details, R.id.titleTv));
        assertEquals("+10.0", text(details, R.id.scoreTv));

        click(main, R.id.wallet_tv);
        AssetsActivity assets = next(main, AssetsActivity.class);
        // The 10 from the registration reward, shown without decimals here.
        assertEquals("10", text(assets, R.id.cl_count_tv));
        assertEquals("0", text(assets, R.id.cll_count_tv));
        click(assets, R.id.out_tv);
        ConfirmOutActivity out = next(assets, ConfirmOutActivity.class);
        click(out, R.id.confirm_btn);
        assertEquals("暂未开通,敬请期待", toast());

        click(main, R.id.seting_iv);
        SettingActivity setting = next(main, SettingActivity.class);
        click(setting, R.id.update_password_tv);
        next(setting, UpdatePasswordActivity.class);
        click(setting, R.id.back_icon);
        assertTrue(setting.isFinishing());

        // 61 more entries: scroll events at the end while page 2 is on its way ask for it once.
        addRows("log", 61, "{\"personId\":\"" + me.getString("id") + "\",\"name\":\"奖励#\",\"opera\":\"+\",\"coin\":1,\"createdAt\":\"2021-01-02 08:00:00\"}");
        RecyclerView paged = start(CllDetailsActivity.class).findViewById(R.id.recycler_view);
        // A first page of 30 rows.
        waitUntil(() -> paged.getAdapter().getItemCount() == 30);
        scrollToEndTwice(paged);
        // Two pages of 30. A second request would have fetched page 3.
        assertEquals(60, paged.getAdapter().getItemCount());
    }

    /** J26: nothing opens the bill, game and mall screens (the My tab's bill and game say 敬请期待), so they open directly. */
    @Test
    public void billGameAndMallHaveNoEntry() throws Exception {
        logIn();
        MainActivity main = myTab();
        click(main, R.id.bill_tv);
        assertEquals("敬请期待!", toast());
        // Cleared so the next check reads a toast from the game tap, not the bill tap's identical
        // one.
        ToastUtil.toast = null;
        click(main, R.id.game_tv);
        assertEquals("敬请期待!", toast());
        assertNull(shadowOf(main).getNextStartedActivity());

        BillActivity bill = start(BillActivity.class);
        TabLayout tabs = bill.findViewById(R.id.tab_layout);
        assertEquals(4, tabs.getTabCount());
        assertEquals("手续费", tabs.getTabAt(2).getText().toString());
        RecyclerView list = bill.findViewById(R.id.bill_listview);
        // Ten rows are there at once, with no server wait before the check.
        assertEquals(10, list.getAdapter().getItemCount());

        assertEquals("游戏娱乐", text(start(GameActivity.class), R.id.title_tv));

        FragmentActivity host = start(FragmentActivity.class);
        // MallFragment is hosted in a plain FragmentActivity at the content view, since no app
        // screen opens it.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MallFragment()).commitNow();
        assertEquals("商城", text(host, R.id.tv_title_text));
    }

    /** Errors the jobs rest on: no login, an already verified person, a refused transfer without an address. */
    @Test
    public void refusalsWithoutLoginRealNameOrAddress() throws Exception {
        MainActivity main = myTab();
        click(main, R.id.real_name_tv);
        assertEquals("您还未登录!", toast());
        click(main, R.id.signin_tv);
        assertEquals("您还未登录!", toast());
        click(main, R.id.help_tv);
        HelpCenterActivity help = next(main, HelpCenterActivity.class);
        click(help, R.id.feedback_btn);
        assertEquals("请先登录,在提交", toast());

        JSONObject me = logIn();
        // Marked verified on the server before myTab, so the reloaded profile refuses a new
        // verification.
        record(me).put("real", 1);
        main = myTab();
        tapAgain(main, R.id.real_name_tv);
        assertEquals("已实名,无需重复操作", toast());
        click(main, R.id.wallet_tv);
        AssetsActivity assets = next(main, AssetsActivity.class);
        click(assets, R.id.out_tv);
        assertEquals("您还未绑定地址!", toast());
        // The refused transfer starts no screen.
        assertNull(shadowOf(assets).getNextStartedActivity());
    }

    /** MainActivity with the My tab shown; when someone is logged in, once both of its profile loads have arrived. */
    private static MainActivity myTab() {
        MainActivity main = start(MainActivity.class);
        ((TabLayout) main.findViewById(R.id.bottom_tab_layout)).getTabAt(3).select();
        shadowOf(Looper.getMainLooper()).idle();
        // Profile loads are awaited only when the stored USERID read here is not empty, meaning
        // someone is logged in.
        if (!com.xuexiang.xutil.d.a_2.a(com.xuexiang.xutil.d.a_2.a(), "USERID", "").isEmpty()) {
            // Both the userInfo field and the shown user name must arrive; either alone could
            // still change the screen after return.
            waitUntil(() -> field(main, "userInfo") != null && !text(main, R.id.user_name_tv).isEmpty());
        }
        return main;
    }

    /** The next intent the screen started for a result with this action, skipping earlier ones. */
    private static Intent forResult(Activity screen, String action) {
        // A one-element array, because the lambda cannot assign a local variable.
        Intent[] found = new Intent[1];
        waitUntil(() -> {
            ShadowActivity.IntentForResult next = shadowOf(screen).getNextStartedActivityForResult();
            // Plain starts are recorded with a negative request code, which Activity.startActivity
            // passes as -1, so they are skipped.
            while (next != null && next.requestCode < 0) {
                next = shadowOf(screen).getNextStartedActivityForResult();
            }
            found[0] = next == null ? null : next.intent;
            return next != null;
        });
        // A null action matches a component-only intent such as the ad screen's.
        assertEquals(action, found[0].getAction());
        return found[0];
    }

    private static JSONObject record(JSONObject me) {
        // The server's live row for this phone, so changes to it are seen by the app and by later
        // assertions.
        return server.person(me.getString("phone"));
    }


    /**
     * Copies the ARGB pixels into a luminance source, binarises it and reads it with zxing's QR
     * reader. A bitmap with no readable code makes decode throw, which fails the test.
     */
    private static String decode(Bitmap bitmap) throws Exception {
        int[] px = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(px, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), px)))).getText();
    }
}
