/*
 * Robolectric tests that drive the My tab's profile, team, city node and share screens against the
 * shared test server. Each test logs in, opens MainActivity on tab index 3 through myTab, taps an
 * entry, follows the started screen with next, waits with waitUntil for replies, and checks views,
 * toasts and the server's records. Pictures reach the app by two routes: the avatar picker queries
 * the in-memory Media provider, while scan writes a QR image file, passes its path in the
 * energy.scan.image system property and hands the scanner's result back to MainActivity. Screens
 * are driven by hand through Robolectric controllers, so the order of pause, restart and result
 * calls mirrors what the app sees on a device.
 */
package com.lorvalin.energy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dalvanix.library.c.MediaPickerActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lorvalin.energy.view.MainActivity;
import com.lorvalin.energy.view.activity.account.UserLoginActivity;
import com.lorvalin.energy.view.activity.account.UserRegisterActivity;
import com.lorvalin.energy.view.activity.my.CityNodeActivity;
import com.lorvalin.energy.view.activity.my.ShareActivity;
import com.lorvalin.energy.view.activity.my.TeamActivity;
import com.lorvalin.energy.view.activity.my.UserInfoActivity;
import com.xuexiang.xqrcode.ScanActivity;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J14 profile, J15 team, J16 city node, J17 share: all opened from the My tab. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileJobsTest extends AppTestBase {
    /** J14: person/info shown; a picked, cropped avatar uploaded and saved; the name edited; an invite QR scanned. */
    @Test
    public void profileAvatarNameAndScan() throws Exception {
        // The returned person supplies the phone and id used for the lookups and checks that
        // follow.
        JSONObject me = logIn();
        ActivityController<MainActivity> home = myTab();
        MainActivity main = home.get();
        // Later waits poll this same object for the name and avatar that the app saves.
        JSONObject record = server.person(me.getString("phone"));
        assertEquals(record.getString("name"), text(main, R.id.user_name_tv));
        // The header shows the person's id after a "UID: " prefix.
        assertEquals("UID: " + me.getString("id"), text(main, R.id.user_id_tv));

        // The picker lists the phone's pictures from MediaStore: one 60x40 photo.
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "DCIM/photo.png");
        // ImageIO.write does not create folders, so DCIM must exist before the photo is written.
        photo.getParentFile().mkdirs();
        // A 60x40 photo is not square, so the 40x40 avatar checked below shows the crop kept the
        // shorter side.
        ImageIO.write(new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB), "png", photo);
        // Registering Media under the "media" authority makes the MediaStore URIs used below reach
        // its files table.
        Robolectric.setupContentProvider(Media.class, "media");
        ContentValues row = new ContentValues();
        row.put("_data", photo.getPath());
        row.put("mime_type", "image/png");
        row.put("_size", photo.length());
        row.put("media_type", MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
        row.put("bucket_id", "1");
        row.put("bucket_display_name", "DCIM");
        // The row goes through Media.insert into the table that the picker's loader queries.
        main.getContentResolver().insert(MediaStore.Files.getContentUri("external"), row);

        click(main, R.id.user_portrait_iv);
        // The click's plain start record is taken off the queue so that later next calls do not
        // see it; the picker's intent is read from the for-result record.
        shadowOf(main).getNextStartedActivity();
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        // setup runs the picker through create, start and resume, which starts its media loader.
        ActivityController<MediaPickerActivity> pickerScreen = Robolectric.buildActivity(MediaPickerActivity.class, pick.intent).setup();
        // Two cells means the loader has delivered the single photo row.
        waitUntil(() -> grid(pickerScreen.get()).getAdapter().getCount() == 2); // the camera cell, then the photo
        // Turned, the picker gets the loader's same cursor again and still lists the photo.
        MediaPickerActivity picker = pickerScreen.recreate().get();
        // root is the picker's layout; its first child holds the control tapped below to finish
        // the pick.
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        GridView grid = grid(picker);
        waitUntil(() -> grid.getAdapter().getCount() == 2);
        // Position 1 is the photo, because position 0 is the camera cell.
        grid.performItemClick(null, 1, 1);
        ((ViewGroup) root.getChildAt(0)).getChildAt(1).performClick();
        // The picker's result code and intent are handed to MainActivity as if returned by the
        // system, which starts the crop and upload.
        shadowOf(main).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        waitUntil(() -> "设置成功".equals(toast()));
        String avatar = record.getString("avatar");
        // The avatar is fetched straight from the URL the server stored, so the check covers the
        // uploaded bytes rather than what the app shows.
        BufferedImage uploaded = ImageIO.read(new OkHttpClient().newCall(new Request.Builder().url(avatar).build()).execute().body().byteStream());
        assertEquals(40, uploaded.getWidth());
        assertEquals(40, uploaded.getHeight());

        // The name is edited on the profile screen; back on the My tab the new name shows.
        main.findViewById(R.id.user_info_tv).performClick();
        UserInfoActivity info = next(main, UserInfoActivity.class);
        // Pausing and stopping the home screen here lets the restart and resume below refresh the
        // My tab.
        home.pause().stop();
        // The profile screen fills the name field from a server reply, so the test waits for it
        // before typing over it.
        waitUntil(() -> text(info, R.id.user_name_et).equals(record.getString("name")));
        assertEquals(me.getString("phone"), text(info, R.id.phone_tv));
        // The typed name has spaces on both sides, and the saved name is expected trimmed to "小明".
        type(info, R.id.user_name_et, " 小明 ");
        click(info, R.id.save_btn);
        waitUntil(() -> "小明".equals(record.getString("name")));
        click(info, R.id.back_icon);
        // The back icon finishes the profile screen.
        assertTrue(info.isFinishing());
        home.restart().resume();
        // On resume the My tab reloads the profile and shows the new name.
        waitUntil(() -> text(main, R.id.user_name_tv).equals("小明"));

        // An invite QR code {"type":"1","code":...} in front of the camera opens registration with that code.
        scan(main, "{\"type\":\"1\",\"code\":\"ENERGY\"}");
        UserRegisterActivity register = next(main, UserRegisterActivity.class);
        // The register screen arrives with the scanned code already in its invite code field.
        assertEquals("ENERGY", text(register, R.id.invite_code_et));
    }

    /** A scan that is not an invite code, or cannot be read, is refused with its toast. */
    @Test
    public void scanRefusesOtherCodes() throws Exception {
        logIn();
        MainActivity main = myTab().get();
        // Text that is not a JSON object is refused, even the app's own share QR text.
        scan(main, "?invite=ENERGY"); // the share screen's own QR text
        assertEquals("无效二维码", toast());
        // Valid JSON with any type other than "1" gets the same refusal.
        scan(main, "{\"type\":\"2\",\"code\":\"ENERGY\"}");
        assertEquals("无效二维码", toast());
        scan(main, "type 1 code ENERGY");
        assertEquals("无效二维码", toast());
        // Type "1" without a code field gets a separate toast about the invite code.
        scan(main, "{\"type\":\"1\"}");
        assertEquals("邀请码无效", toast());
        // null gives a blank picture, which cannot be decoded and has its own toast.
        scan(main, null);
        assertEquals("解析二维码失败", toast());
        // scan already took the scanner's start off the queue, so nothing left here means no
        // refused code opened a screen.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** J15: team/info fills the header, team/page the members, narrowed by search text and ordered by the box. */
    @Test
    public void teamWithSearchAndOrder() throws Exception {
        JSONObject me = logIn();
        // Each new member's shown name is "用户" followed by the register result from index 7 on,
        // which is how the rows are matched below.
        String first = register(me.getString("code")), second = register(me.getString("code"));
        MainActivity main = myTab().get();
        main.findViewById(R.id.team_tv).performClick();
        TeamActivity team = next(main, TeamActivity.class);
        RecyclerView list = team.findViewById(R.id.team_recyclerView);
        // The header count and the list both come from the server, so the test waits for both.
        waitUntil(() -> list.getAdapter().getItemCount() == 2 && text(team, R.id.team_count_tv).equals("2"));
        assertEquals("能量平台", text(team, R.id.name_tv)); // who invited me
        // Unchecked, the list is newest first, so the second member registered is row 0.
        assertEquals("用户" + second.substring(7), name(list, 0)); // newest first

        TextView search = team.findViewById(R.id.search_et);
        search.setText(first.substring(7));
        // The search runs on the keyboard's search action, not on each text change.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("用户" + first.substring(7), name(list, 0));

        // The text is cleared first so that the reload the box triggers lists everyone.
        search.setText("");
        ((CheckBox) team.findViewById(R.id.sorting_checkbox)).setChecked(true);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("用户" + first.substring(7), name(list, 0));

        // 41 members: scroll events at the end while page 2 is on its way ask for it once; a new
        // order, then a search, list from page 1 again.
        for (int i = 0; i < 39; i++) {
            register(me.getString("code"));
        }
        ((CheckBox) team.findViewById(R.id.sorting_checkbox)).setChecked(false);
        waitUntil(() -> list.getAdapter().getItemCount() == 20);
        // Two scroll events while page 2 is loading must ask for it only once: 40 rows, not 60.
        scrollToEndTwice(list);
        assertEquals(40, list.getAdapter().getItemCount());
        ((CheckBox) team.findViewById(R.id.sorting_checkbox)).setChecked(true);
        // The wait ends when the reload replaces the 40 rows; exactly 20 then shows it restarted
        // from page 1.
        waitUntil(() -> list.getAdapter().getItemCount() != 40);
        assertEquals(20, list.getAdapter().getItemCount());
        assertEquals("用户" + first.substring(7), name(list, 0));
        scrollToEndTwice(list);
        // The full register result as search text matches one member.
        search.setText(second);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A new search also restarts from page 1, so the 40 scrolled rows give way to one.
        waitUntil(() -> list.getAdapter().getItemCount() != 40);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /** J16: name, a region from the province picker and a phone go to node/apply; the screen closes after its toast. */
    @Test
    public void cityNodeApplication() throws Exception {
        JSONObject me = logIn();
        MainActivity main = myTab().get();
        main.findViewById(R.id.node_tv).performClick();
        CityNodeActivity node = next(main, CityNodeActivity.class);
        type(node, R.id.name_et, "张三");
        click(node, R.id.address_et);
        // Tapping the address field opens the region picker as an AlertDialog.
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // The positive button accepts the picker's starting selection without scrolling any wheel.
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs the posted update that writes the chosen region into the field.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("北京市-北京市-东城区", text(node, R.id.address_et));
        type(node, R.id.phone_et, "13912345678");
        click(node, R.id.submit_btn);
        waitUntil(() -> "提交成功!".equals(toast()));
        // The newest application is the last entry of the server's node table.
        List<Object> nodes = server.db().getJSONArray("node");
        JSONObject last = (JSONObject) nodes.get(nodes.size() - 1);
        assertEquals(Arrays.asList("北京市-北京市-东城区", "张三", "13912345678", me.get("id")),
                Arrays.asList(last.get("address"), last.get("name"), last.get("phone"), last.get("personId")));
        // Advancing the clock 1.6 s lets the screen's delayed close after its toast run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertTrue(node.isFinishing());
    }

    /** J17: the share screen shows the person's invite code and its QR; copy puts the code on the clipboard. */
    @Test
    public void shareInviteCode() throws Exception {
        JSONObject me = logIn();
        MainActivity main = myTab().get();
        main.findViewById(R.id.share_tv).performClick();
        ShareActivity share = next(main, ShareActivity.class);
        assertEquals("我的邀请码:" + me.getString("code"), text(share, R.id.my_code));
        // The QR is read back from the image view's bitmap, not from any saved file.
        Bitmap qr = ((BitmapDrawable) ((ImageView) share.findViewById(R.id.qr_code_iv)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // ZXing must decode the bitmap to "?invite=" followed by the person's code.
        assertEquals("?invite=" + me.getString("code"), new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText());
        click(share, R.id.copy_btn);
        assertEquals("邀请码已复制", toast());
        ClipboardManager clipboard = (ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE);
        // Only the bare code goes on the clipboard, without the "?invite=" prefix.
        assertEquals(me.getString("code"), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** Missing input is refused with its toast, nothing sent; logged out, the My tab's entries ask to log in. */
    @Test
    public void formsRefuseMissingInput() throws Exception {
        JSONObject me = logIn();
        MainActivity main = myTab().get();
        main.findViewById(R.id.node_tv).performClick();
        CityNodeActivity node = next(main, CityNodeActivity.class);
        // The node table is snapshotted as text so the final check can show that no refused submit
        // added a row.
        String applied = String.valueOf(server.db().get("node"));
        click(node, R.id.submit_btn);
        // With nothing filled in, the name is checked first.
        assertEquals("请填写申请人姓名", toast());
        type(node, R.id.name_et, "张三");
        tapAgain(node, R.id.submit_btn);
        // With a name but no region, the region check fails next, so fields are checked in form
        // order.
        assertEquals("请选择地区", toast());
        ((TextView) node.findViewById(R.id.address_et)).setText("北京市-北京市-东城区");
        tapAgain(node, R.id.submit_btn);
        assertEquals("请填写联系方式", toast());
        // Three refused submits left the node table exactly as it was.
        assertEquals(applied, String.valueOf(server.db().get("node")));

        main.findViewById(R.id.user_info_tv).performClick();
        UserInfoActivity info = next(main, UserInfoActivity.class);
        // The profile's name loads asynchronously; typing before it arrives would have the load
        // overwrite the blank text.
        waitUntil(() -> text(info, R.id.user_name_et).length() > 0);
        // Spaces only count as empty once trimmed.
        type(info, R.id.user_name_et, "  ");
        click(info, R.id.save_btn);
        assertEquals("昵称不能为空", toast());
        // The server still holds the default name, which starts with "用户".
        assertTrue(server.person(me.getString("phone")).getString("name").startsWith("用户"));

        // After this call with an empty USERID, a fresh My tab refuses the team entry with a toast
        // and starts nothing.
        com.xuexiang.xutil.d.a_2.a(com.xuexiang.xutil.d.a_2.a(), "USERID", (Object) "");
        // A new MainActivity is built so the tab reads the USERID value set above.
        MainActivity out = myTab().get();
        out.findViewById(R.id.team_tv).performClick();
        assertEquals("您还未登录!", toast());
        assertNull(shadowOf(out).getNextStartedActivity());

        // A stored login the server no longer knows: the profile never comes, and the wallet asks to log in again.
        com.xuexiang.xutil.d.a_2.a(com.xuexiang.xutil.d.a_2.a(), "USERID", (Object) "expired");
        Intent opened;
        MainActivity stale = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) stale.findViewById(R.id.bottom_tab_layout)).getTabAt(3).select();
        // The failed profile fetch shows this toast instead of filling the header.
        waitUntil(() -> "请先登录".equals(toast()));
        click(stale, R.id.wallet_tv);
        // The wallet entry answers the unusable login with this toast.
        assertEquals("出现异常,请重新登录!", toast());
        // The loop drains every started screen and requires each one to be the login screen.
        while ((opened = shadowOf(stale).getNextStartedActivity()) != null) {
            assertEquals(UserLoginActivity.class.getName(), opened.getComponent().getClassName());
        }
    }

    /** Starts the app and opens the My tab, waiting for its profile when logged in. */
    private static ActivityController<MainActivity> myTab() {
        // setup creates, starts and resumes MainActivity before the tab is chosen.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        ((TabLayout) home.get().findViewById(R.id.bottom_tab_layout)).getTabAt(3).select();
        // Idling lets the tab selection show the My fragment.
        shadowOf(Looper.getMainLooper()).idle();
        // When this call gives a non-empty value for USERID, the tab is expected to load a
        // profile, so the method waits for it.
        if (!com.xuexiang.xutil.d.a_2.a(com.xuexiang.xutil.d.a_2.a(), "USERID", "").isEmpty()) {
            // Both the UID text and the private userInfo field must be set, so a later tap that
            // needs the profile does not race its load.
            waitUntil(() -> text(home.get(), R.id.user_id_tv).startsWith("UID")
                    && ReflectionHelpers.getField(home.get(), "userInfo") != null);
        }
        return home;
    }

    /** Puts a QR code of the text (a blank picture for null) before the camera, taps scan on the My tab, hands the result back. */
    private static void scan(MainActivity main, String text) throws Exception {
        // TYPE_BYTE_BINARY stores only black and white, which is all a QR needs.
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_BYTE_BINARY);
        // new BitMatrix(300) is 300x300 with every bit clear, so null text becomes an all-white
        // picture with no code in it.
        BitMatrix matrix = text == null ? new BitMatrix(300) : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        for (int i = 0; i < 300 * 300; i++) {
            // Index i walks the picture row by row: x = i % 300, y = i / 300, so i = 301 is (1,
            // 1); set bits become black (0) and clear bits white (-1 is 0xFFFFFFFF).
            image.setRGB(i % 300, i / 300, matrix.get(i % 300, i / 300) ? 0 : -1);
        }
        // A temp file gives each scan its own picture.
        File file = File.createTempFile("scan", ".png");
        ImageIO.write(image, "png", file);
        // The picture reaches the scanner screen built below only through the energy.scan.image
        // system property.
        System.setProperty("energy.scan.image", file.getPath());
        tapAgain(main, R.id.scan_iv);
        // The plain start record is dropped so the for-result record carries the scanner intent.
        shadowOf(main).getNextStartedActivity();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ScanActivity.class.getName(), started.intent.getComponent().getClassName());
        // The scanner is only created; its result code and intent are then read from it.
        Activity scanner = Robolectric.buildActivity(ScanActivity.class, started.intent).create().get();
        // The scanner's result is given back to MainActivity under the same intent, as the system
        // would.
        shadowOf(main).receiveResult(started.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        // Idling lets MainActivity act on the result and show its toast or start registration.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The picker's grid is the second child of its layout root.
     */
    private static GridView grid(Activity picker) {
        return (GridView) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
    }

    private static String name(RecyclerView list, int position) {
        // Reads a team row's name_tv text from the row that row(list, position) returns.
        return ((TextView) row(list, position).findViewById(R.id.name_tv)).getText().toString();
    }

    /** The phone's media store: a files table that the picker's loader queries. */
    public static class Media extends ContentProvider {
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // A null path makes SQLiteDatabase.create open an in-memory database.
            db = SQLiteDatabase.create(null);
            // The test's insert fills only some columns; width, height and duration stay null in
            // its row.
            db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, width INTEGER, height INTEGER, duration INTEGER,"
                    + " _data TEXT, mime_type TEXT, _size INTEGER, bucket_id TEXT, bucket_display_name TEXT, media_type INTEGER)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The URI is ignored: every query reads the files table, with no grouping or having.
            return db.query("files", projection, selection, args, null, null, order);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The new row id is appended to the given URI; a failed insert gives -1, since that is
            // what SQLiteDatabase.insert returns on failure.
            return Uri.withAppendedPath(uri, "" + db.insert("files", null, values));
        }

        /**
         * getType, delete and update do nothing; the tests only insert and query.
         */
        @Override public String getType(Uri uri) { return null; }

        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }

        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }
}
