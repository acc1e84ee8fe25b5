/*
 * Robolectric tests drive the home-side screens the way a user would, against the shared
 * in-process server inherited from AppTestBase. Each test starts a screen and taps, types, pulls
 * or scrolls. It follows the started intent into the next screen with next(), waits on
 * asynchronous loads with waitUntil, then checks views, toasts and the rows the server stored.
 * Rows added to the server's JSON db are added under the server's lock, before the screen that
 * should show them reloads, and large page fixtures are removed again in finally blocks so later
 * tests see the original data. The private helpers create input that the shadowed environment
 * never produces by itself: a picker round trip, a throttled header tap, and a pull-to-refresh
 * gesture.
 */
package com.lorvalin.energy;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.donkingliang.imageselector.ImageSelectorActivity;
import com.lorvalin.energy.view.MainActivity;
import com.lorvalin.energy.view.activity.home.CompanyNewsActivity;
import com.lorvalin.energy.view.activity.home.NewsDetailsActivity;
import com.lorvalin.energy.view.activity.home.SearchActivity;
import com.lorvalin.energy.view.activity.home.WhitePaperActivity;
import com.lorvalin.energy.view.activity.home.ZeroInvestObjectActivity;
import com.lorvalin.energy.view.activity.home.ZerolnvestObjectInfoActivity;
import com.lorvalin.energy.view.activity.my.NoticeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import cc.shinichi.library.PreviewActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeJobsTest extends AppTestBase {

    /** J8: news from content/page, a pull to refresh brings a new item, its details with their own two pictures; company news and its details. */
    @Test
    public void newsRefreshDetailsAndCompanyNews() {
        // The home list loads its first page asynchronously, so nothing is read from it before the
        // wait below.
        MainActivity main = start(MainActivity.class);
        RecyclerView list = main.findViewById(R.id.news_listview);
        // Row 0 of the home list is the header block, so more than one row means at least one news
        // item has arrived.
        waitUntil(() -> list.getAdapter().getItemCount() > 1);
        // Captured before the insert, so the wait after the pull proves exactly one new row came
        // from the refresh rather than from a first load.
        int count = list.getAdapter().getItemCount();
        // The server answers on its own threads and reads the same db, so edits hold its lock to
        // avoid a half-written array being served.
        synchronized (server) {
            // Index 0 makes the new item the newest, so it lands right under the header as row 1.
            // Its body carries two distinct img URLs on the test server, one per picture.
            server.db().getJSONArray("content").add(0, JSONObject.parseObject(
                    "{\"id\":\"n9\",\"cat\":1,\"title\":\"测试新闻\",\"brief\":\"摘要\",\"publishAt\":\"2021-01-01\",\"content\":\"<p>测试正文</p>"
                            + "<img src='" + server.faceUrl() + "img/a.png'><img src='" + server.faceUrl() + "img/b.png'>\"}"));
        }
        pull(main.findViewById(R.id.refresh_layout));
        // If the first load gave 21 rows (header plus 20 news), the refresh must give exactly 22.
        waitUntil(() -> list.getAdapter().getItemCount() == count + 1);
        assertEquals("测试新闻", ((TextView) row(list, 1).findViewById(R.id.titleTv)).getText().toString());

        row(list, 1).performClick();
        NewsDetailsActivity details = next(main, NewsDetailsActivity.class);
        // The details body arrives after the screen opens, so its text is awaited before anything
        // else is read from it.
        waitUntil(() -> text(details, R.id.content_tv).contains("测试正文"));
        // Each picture arrives, scaled to the screen's width, in its own place.
        TextView body = details.findViewById(R.id.content_tv);
        // The target width for every picture; each one must be scaled to exactly this many pixels.
        int width = details.getResources().getDisplayMetrics().widthPixels;
        // Pictures load after the text, so the spans are polled. Two different drawables prove
        // each img tag got its own image rather than one shared placeholder.
        waitUntil(() -> {
            ImageSpan[] pictures = ((Spanned) body.getText()).getSpans(0, body.length(), ImageSpan.class);
            return pictures[0].getDrawable().getBounds().width() == width && pictures[1].getDrawable().getBounds().width() == width
                    && pictures[0].getDrawable() != pictures[1].getDrawable();
        });
        assertEquals("测试新闻", text(details, R.id.news_title_tv));
        details.findViewById(R.id.back_icon).performClick();
        // isFinishing is enough here: the back tap only has to call finish, not run the whole
        // teardown.
        assertTrue(details.isFinishing());

        // Header blocks: 赚外快 wants a login; 公司新闻 opens the type 5 list.
        header(list, R.id.item3);
        assertEquals("您还未登录!", toast());
        header(list, R.id.item1);
        CompanyNewsActivity company = next(main, CompanyNewsActivity.class);
        RecyclerView rows = company.findViewById(R.id.news_listview);
        // The seed data holds exactly one company news row, so a count of 1 shows the list asked
        // for that type only.
        waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        row(rows, 0).performClick();
        // A second details screen draws its body into its own view.
        NewsDetailsActivity second = next(company, NewsDetailsActivity.class);
        waitUntil(() -> text(second, R.id.content_tv).contains("公司年度大会在总部召开"));
        assertEquals("2020-12-08", text(second, R.id.time_tv));

        // Scroll events at the end while page 2 is on its way ask for it once: 40 news below the header.
        List<Object> more = addRows("content", 45, "{\"id\":\"np#\",\"cat\":1,\"title\":\"新闻#\",\"brief\":\"摘要\",\"publishAt\":\"2021-01-02\"}");
        try {
            // A fresh MainActivity, so its first page is read after the extra rows are in.
            RecyclerView paged = start(MainActivity.class).findViewById(R.id.news_listview);
            // 21 is one header row plus a first page of 20 news.
            waitUntil(() -> paged.getAdapter().getItemCount() == 21);
            // Both end-of-list events arrive before page 2 answers. 41 proves only one request
            // went out; a second request would have added page 3.
            scrollToEndTwice(paged);
            assertEquals(41, paged.getAdapter().getItemCount());
        } finally {
            // Runs even on failure, so the other tests still see the original content rows.
            removeRows("content", more);
        }
    }

    /** J9: search from search_layout (the keyboard's search key) opens a result; notices list message/page. */
    @Test
    public void searchAndNotices() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.search_layout);
        SearchActivity search = next(main, SearchActivity.class);
        RecyclerView list = search.findViewById(R.id.news_listview);
        type(search, R.id.search_et, "任务大厅");
        ((TextView) search.findViewById(R.id.search_et)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The query matches exactly one row in the seeded content.
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        row(list, 0).performClick();
        NewsDetailsActivity details = next(search, NewsDetailsActivity.class);
        waitUntil(() -> "任务大厅开放".equals(text(details, R.id.news_title_tv)));

        // The same search screen is reused, so this also shows that an empty result clears the
        // earlier row rather than keeping it.
        type(search, R.id.search_et, "没有这条");
        ((TextView) search.findViewById(R.id.search_et)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> list.getAdapter().getItemCount() == 0);
        assertEquals("暂无相关数据", toast());

        // Inserted before NoticeActivity starts, so its first page must put this newest notice at
        // row 0.
        synchronized (server) {
            server.db().getJSONArray("message").add(0, JSONObject.parseObject(
                    "{\"id\":\"m9\",\"title\":\"测试通知\",\"content\":\"通知正文\",\"createdAt\":\"2021-01-01 08:00:00\"}"));
        }
        click(main, R.id.notice_iv);
        NoticeActivity notice = next(main, NoticeActivity.class);
        RecyclerView notices = notice.findViewById(R.id.notice_listview);
        waitUntil(() -> notices.getAdapter().getItemCount() > 1);
        assertEquals("测试通知", ((TextView) row(notices, 0).findViewById(R.id.title_tv)).getText().toString());
        assertEquals("通知正文", ((TextView) row(notices, 0).findViewById(R.id.content_tv)).getText().toString());

        // Scroll events at the end while page 2 is on its way ask for it once.
        List<Object> more = addRows("message", 45, "{\"id\":\"mp#\",\"title\":\"通知#\",\"content\":\"正文\",\"createdAt\":\"2021-01-02 08:00:00\"}");
        try {
            RecyclerView paged = start(NoticeActivity.class).findViewById(R.id.notice_listview);
            // Unlike the home list, the notice list has no header row, so a first page is exactly
            // 20.
            waitUntil(() -> paged.getAdapter().getItemCount() == 20);
            scrollToEndTwice(paged);
            // 40 is two pages of 20; a second, duplicate request would have gone past it.
            assertEquals(40, paged.getAdapter().getItemCount());
        } finally {
            removeRows("message", more);
        }
    }

    /** J10: projects of types 1 and 5, details, QR preview, two images picked one by one and uploaded, the second previewed, the reply stored. */
    @Test
    public void zeroInvestProjectReply() throws Exception {
        // The returned person supplies the id that the stored reply must carry as personId.
        JSONObject person = logIn();
        MainActivity main = start(MainActivity.class);
        RecyclerView news = main.findViewById(R.id.news_listview);
        // Logged in, so item2 opens the projects screen instead of showing the login toast.
        header(news, R.id.item2);
        ZeroInvestObjectActivity projects = next(main, ZeroInvestObjectActivity.class);
        RecyclerView hot = projects.findViewById(R.id.hot_project_recyclerview);
        RecyclerView fresh = projects.findViewById(R.id.new_project_recyclerview);
        // Both lists fill from separate loads; the seed holds two hot projects and one new
        // project.
        waitUntil(() -> hot.getAdapter().getItemCount() == 2 && fresh.getAdapter().getItemCount() == 1);
        row(hot, 0).findViewById(R.id.in_btn).performClick();
        ZerolnvestObjectInfoActivity info = next(projects, ZerolnvestObjectInfoActivity.class);
        waitUntil(() -> "能量钱包".equals(text(info, R.id.app_name_tv)));
        assertEquals("奖励5CLL", text(info, R.id.amount_tv));

        click(info, R.id.qrcode_iv);
        // The preview is started, not run; its intent carries the list of image URLs in the images
        // extra.
        Intent preview = shadowOf(info).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(server.faceUrl() + "img/p1qr.png", preview.getStringArrayListExtra("images").get(0));

        click(info, R.id.submit_btn);
        // With no picture and no text, submit is refused locally before any request.
        assertEquals("请上传截图或填写文字说明", toast());

        // The device holds three pictures, saved through MediaStore; the picker lists them from there.
        for (String name : new String[]{"shot1.png", "shot2.png", "shot3.png"}) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            // The insert returns the content Uri that the output stream below writes into.
            Uri saved = info.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            try (OutputStream out = info.getContentResolver().openOutputStream(saved)) {
                out.write(name.getBytes());
            }
        }
        // One picture a pick: a tap in the picker answers it, and the add slot follows the pictures.
        RecyclerView images = info.findViewById(R.id.img_gv);
        // After i pictures the add slot sits at position i, so each pass taps the current add
        // slot.
        for (int i = 0; i < 2; i++) {
            // A final copy of the loop counter for the lambda below.
            int picked = i;
            pick(info, row(images, i), "shot" + (i + 1));
            // imageUrls grows only once that pick's upload has answered, so the next pick starts
            // from a settled grid.
            waitUntil(() -> ((List<?>) field(info, "imageUrls")).size() == picked + 1);
        }
        // Two pictures plus the trailing add slot.
        assertEquals(3, images.getAdapter().getItemCount());
        row(images, 1).findViewById(R.id.img_iv).performClick();
        // getIntExtra defaults to 0, so reading 1 proves the tapped picture's index was passed to
        // the preview.
        assertEquals(1, shadowOf(info).getNextStartedActivity().getIntExtra("index", 0));


        type(info, R.id.instructions_et, "已下载并注册");
        click(info, R.id.submit_btn);
        waitUntil(() -> "提交成功!".equals(toast()));
        // The button is disabled after success, which blocks a second submit of the same reply.
        assertFalse(info.findViewById(R.id.submit_btn).isEnabled());
        JSONObject reply = last("reply");
        assertEquals("p1", reply.getString("projectId"));
        assertEquals("已下载并注册", reply.getString("content"));
        assertEquals(person.getString("id"), reply.getString("personId"));
        List<String> uploaded = new ArrayList<>();
        // Each stored URL is fetched from the server and read back as the bytes that were written,
        // which are the file names.
        for (Object url : reply.getJSONArray("images")) {
            try (InputStream in = new URL((String) url).openStream()) {
                uploaded.add(new String(in.readAllBytes()));
            }
        }
        // Compared as sets because the two uploads may finish in either order.
        assertEquals(new HashSet<>(Arrays.asList("shot1.png", "shot2.png")), new HashSet<>(uploaded));

        // The third picture picked and deleted again before its upload has answered: the screen carries on.
        pick(info, row(images, 2), "shot3");
        row(images, 2).findViewById(R.id.delete_iv).performClick();
        assertEquals(3, images.getAdapter().getItemCount());
    }

    /** J11: the white paper screen shows its title and back closes it (no screen of the app opens it). */
    @Test
    public void whitePaper() {
        WhitePaperActivity paper = start(WhitePaperActivity.class);
        assertEquals("白皮书", text(paper, R.id.title_tv));
        click(paper, R.id.back_icon);
        assertTrue(paper.isFinishing());
    }

    /** Zero-invest projects want a login; a project the backend refuses shows the reply's msg. */
    @Test
    public void loginNeededAndRefusedProject() {
        MainActivity main = start(MainActivity.class);
        RecyclerView news = main.findViewById(R.id.news_listview);
        waitUntil(() -> news.getAdapter().getItemCount() > 1);
        header(news, R.id.item2);
        assertEquals("您还未登录!", toast());
        // Null means the refused tap started nothing at all.
        assertEquals(null, shadowOf(main).getNextStartedActivity());

        // Started directly with an id the server does not know. The server's reply msg becomes the
        // toast.
        ZerolnvestObjectInfoActivity refused = start(ZerolnvestObjectInfoActivity.class, new Intent().putExtra("projectId", "nope"));
        waitUntil(() -> "内容不存在".equals(toast()));
        // Its QR code, tapped with no project shown, opens nothing.
        click(refused, R.id.qrcode_iv);
        assertEquals(null, shadowOf(refused).getNextStartedActivity());
    }

    /** Taps the grid slot's image, in the picker the picture of this name; the pick comes back to the screen. */
    private static void pick(ZerolnvestObjectInfoActivity info, View slot, String name) {
        // Tapping the slot's image starts the picker for a result rather than opening it.
        slot.findViewById(R.id.img_iv).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        // The picker is started with the exact intent it was sent, so it reads the same options
        // and request as the real call.
        ImageSelectorActivity picker = start(ImageSelectorActivity.class, pick.intent);
        // images is the picker's private list of device pictures, read by reflection. It is filled
        // from MediaStore in this start.
        List<?> shown = (List<?>) field(picker, "images");
        // The position of the first picture whose path contains the name. get() throws if the
        // picture is missing, which fails the test.
        int index = shown.indexOf(shown.stream().filter(path -> path.toString().contains(name)).findFirst().get());
        // The grid is taken as the second child of the content root's LinearLayout, so a change to
        // the picker layout breaks this lookup.
        LinearLayout root = (LinearLayout) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((GridView) root.getChildAt(1)).performItemClick(null, index, index);
        // One tapped picture finishes the picker, which is why each pick needs a new picker.
        assertTrue(picker.isFinishing());
        // The original intent is passed back so the result matches the request code the screen
        // used.
        shadowOf(info).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Taps a header block of the home list; its throttle (1 s of real time, shared by two blocks) has passed. */
    private static void header(RecyclerView list, int id) {
        // Clears the tap throttle first, so a header tap right after another is not swallowed.
        forgetTaps();
        row(list, 0).findViewById(id).performClick();
        // Runs posted work so the toast or started screen is visible to the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A pull down on the refresh layout, far past the distance that starts a refresh. Nothing draws
     * frames here.
     */
    private static void pull(ViewGroup layout) {
        // One timestamp for every event; these checks depend only on position, not on timing.
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        // Moves from 150 to 900 in steps of 150. Up at 900 is 800 px below the down point, far
        // past the refresh trigger.
        for (int y = 150; y <= 900; y += 150) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 900, 0));
        // The spinner's animation ends as a drawn frame would end it.
        try {
            // onAnimationEnd is protected on View, so it is made accessible and called for each
            // animating child.
            java.lang.reflect.Method end = View.class.getDeclaredMethod("onAnimationEnd");
            end.setAccessible(true);
            for (int i = 0; i < layout.getChildCount(); i++) {
                // Only children with a running animation are ended; calling it on the rest is not
                // needed.
                if (layout.getChildAt(i).getAnimation() != null) {
                    end.invoke(layout.getChildAt(i));
                }
            }
        } catch (ReflectiveOperationException e) {
            // A missing method means the gesture cannot finish, so the test fails instead of
            // waiting.
            throw new AssertionError(e);
        }
    }

}
