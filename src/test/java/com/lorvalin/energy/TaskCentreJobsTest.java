/*
 * Robolectric tests of the task centre, the video task and the update download, run against the
 * shared test server. Task centre pages are told apart by the "type" argument of their fragment: 1
 * catalogue, 2 running, 3 past, each opened from the tab one index lower. Exchanges, ad views and
 * uploads are checked both in the screens and in the server's records, reached through
 * server.person and server.db; holds filters the server's hold rows for one person. The past and
 * paging checks work by editing or adding server rows directly before reopening a screen.
 */
package com.lorvalin.energy;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorvalin.energy.dialog.prompt.ButtonDialog;
import com.lorvalin.energy.dialog.prompt.DownloadDialog;
import com.lorvalin.energy.util.ToastUtil;
import com.lorvalin.energy.view.MainActivity;
import com.lorvalin.energy.view.activity.ad.CSJAdActivity;
import com.lorvalin.energy.view.activity.my.TaskCenterActivity;
import com.lorvalin.energy.view.activity.my.VideoTaskActivity;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J18 task centre, J19 video task, J31 update download and prompt dialog. */
public class TaskCentreJobsTest extends AppTestBase {

    /** J18: from the My tab the catalogue's novice package is exchanged for 10 points; it runs, then lapses into the past tab. */
    @Test
    public void taskCentreExchangesAPackage() throws IOException {
        // Only the phone is kept, because the server record is looked up by it.
        String phone = logIn().getString("phone");
        MainActivity main = openMyTab();
        click(main, R.id.task_tv);
        TaskCenterActivity centre = next(main, TaskCenterActivity.class);
        // Type 1 is the catalogue page.
        RecyclerView catalogue = list(centre, 1);
        // The catalogue lists three packages.
        waitUntil(() -> catalogue.getAdapter().getItemCount() == 3);
        assertEquals("新手任务包", text(row(catalogue, 0).findViewById(R.id.task_name_tv)));
        // The count reads exchanged/limit, so the novice package can be exchanged once.
        assertEquals("0/1", text(row(catalogue, 0).findViewById(R.id.exchange_count_tbv)));

        row(catalogue, 0).findViewById(R.id.exchange_btn).performClick();
        // The exchange button first opens a confirm dialog quoting the cost.
        Dialog tips = ShadowDialog.getLatestDialog();
        assertEquals("是否消耗10积分兑换该任务?", text(tips.findViewById(R.id.tipsTv)));
        tips.findViewById(R.id.ok_tv).performClick();
        // Both the toast and the updated count come after the server reply, so the test waits for
        // both.
        waitUntil(() -> "恭喜兑换成功!".equals(toast()) && "1/1".equals(text(row(catalogue, 0).findViewById(R.id.exchange_count_tbv))));
        // With 1/1 used the button is disabled.
        assertFalse(row(catalogue, 0).findViewById(R.id.exchange_btn).isEnabled());
        // The 10-point cost took the person's cl balance to zero.
        assertEquals(0, server.person(phone).getBigDecimal("cl").signum());

        // Tab 1 shows the page of type 2, the running packages.
        select(centre, 1);
        RecyclerView running = list(centre, 2);
        waitUntil(() -> running.getAdapter().getItemCount() == 1);
        // The package started today, so it reads 0 days run.
        assertEquals("已进行0天", text(row(running, 0).findViewById(R.id.over_tv)));

        // Its 15 valid days pass; the centre opened again lists it among the past tasks.
        List<JSONObject> holds = holds(phone);
        assertEquals(1, holds.size());
        // Moving the start day back 20 days is more than the package's 15 valid days.
        holds.get(0).put("day", LocalDate.now().minusDays(20).toString());
        click(centre, R.id.back_icon);
        assertTrue(centre.isFinishing());
        // Reopening the centre makes it read the changed day from the server.
        tapAgain(main, R.id.task_tv);
        centre = next(main, TaskCenterActivity.class);
        // Tab 2 shows the page of type 3, the past packages.
        select(centre, 2);
        RecyclerView past = list(centre, 3);
        waitUntil(() -> past.getAdapter().getItemCount() == 1);
        assertEquals("已过期/已完成0次", text(row(past, 0).findViewById(R.id.complete_tv)));

        // 41 running packages: scroll events at the end while page 2 is on its way ask for it once.
        JSONObject hold = JSON.parseObject(server.db().getJSONArray("pkg").getJSONObject(0).toJSONString());
        // pkgId points back to the package; the personId, zero counters and today's day make it a
        // running hold of this person.
        hold.fluentPut("pkgId", hold.get("id")).fluentPut("id", "hp#").fluentPut("personId", server.person(phone).get("id"))
                .fluentPut("over", 0).fluentPut("status", 0).fluentPut("createdAt", "2021-01-02 08:00:00").fluentPut("day", LocalDate.now().toString());
        // 41 holds are one past two full pages of 20.
        addRows("hold", 41, hold.toJSONString());
        TaskCenterActivity paged = start(TaskCenterActivity.class);
        select(paged, 1);
        RecyclerView many = list(paged, 2);
        // Page 1 holds 20 rows.
        waitUntil(() -> many.getAdapter().getItemCount() == 20);
        // Two scroll events while page 2 is loading ask for it once: 40 rows, not 60.
        scrollToEndTwice(many);
        assertEquals(40, many.getAdapter().getItemCount());
    }

    /** J18 rules: cancel sends nothing; a package the coins cannot pay is refused with the reply's msg. */
    @Test
    public void exchangeCancelledOrRefused() throws IOException {
        String phone = logIn().getString("phone");
        // The centre is started directly, skipping the My tab.
        TaskCenterActivity centre = start(TaskCenterActivity.class);
        RecyclerView catalogue = list(centre, 1);
        waitUntil(() -> catalogue.getAdapter().getItemCount() == 3);
        // The second package's total output and its cost of 100 show in its row.
        assertEquals("总产量：130CLL", text(row(catalogue, 1).findViewById(R.id.output_tv)));
        assertEquals("100", text(row(catalogue, 1).findViewById(R.id.expend_tv)));

        row(catalogue, 1).findViewById(R.id.exchange_btn).performClick();
        Dialog tips = ShadowDialog.getLatestDialog();
        assertEquals("是否消耗100积分兑换该任务?", text(tips.findViewById(R.id.tipsTv)));
        // The cancel button closes the dialog without sending the exchange.
        tips.findViewById(R.id.no_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(tips.isShowing());

        row(catalogue, 1).findViewById(R.id.exchange_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_tv).performClick();
        // The server refuses the exchange, and its msg is shown as the toast.
        waitUntil(() -> "CLL不足".equals(toast()));
        // The refused exchange leaves the count at 0 of 3.
        assertEquals("0/3", text(row(catalogue, 1).findViewById(R.id.exchange_count_tbv)));
        assertTrue(holds(phone).isEmpty());
        // The person's cll balance stays zero.
        assertEquals(0, server.person(phone).getBigDecimal("cll").signum());
    }

    /** J19: the video task's watch button plays the reward ad; its close confirms one view worth 0.2 CLL. */
    @Test
    public void videoTaskRewardsAWatchedAd() throws IOException {
        String phone = logIn().getString("phone");
        MainActivity main = openMyTab();
        click(main, R.id.task3_tv);
        VideoTaskActivity video = next(main, VideoTaskActivity.class);
        RecyclerView ads = video.findViewById(R.id.video_listview);
        // The list adapter is set only once the task data arrives.
        waitUntil(() -> ads.getAdapter() != null);
        // Each view is worth 0.2 and the day allows five, so the progress target is 1.0.
        assertEquals("0.0/1.0", text(video, R.id.progress_val));
        assertEquals("观看（0/5）", text(row(ads, 0).findViewById(R.id.cook_tv)));

        row(ads, 0).findViewById(R.id.cook_tv).performClick();
        // The watch button starts the ad screen for a result.
        Intent play = shadowOf(video).getNextStartedActivityForResult().intent;
        CSJAdActivity ad = start(CSJAdActivity.class, play);
        shadowOf(Looper.getMainLooper()).idle();
        // The ad screen finishes on its own once it has played.
        assertTrue(ad.isFinishing());
        // Handing the ad's result back to the video screen is what sends the confirm to the
        // server.
        shadowOf(video).receiveResult(play, shadowOf(ad).getResultCode(), shadowOf(ad).getResultIntent());
        waitUntil(() -> "0.2/1.0".equals(text(video, R.id.progress_val)));
        assertEquals("观看（1/5）", text(row(ads, 0).findViewById(R.id.cook_tv)));
        // The progress bar shows 0.2 of 1.0 as 20 percent.
        assertEquals(20, ((ProgressBar) video.findViewById(R.id.progressbar)).getProgress());
        JSONObject person = server.person(phone);
        // The server's day counter for csj views went up to 1.
        assertEquals(1, person.getJSONObject("day").getIntValue("csj"));
        // compareTo ignores scale, so 0.2 and 0.20 both match.
        assertEquals(0, person.getBigDecimal("cll").compareTo(new java.math.BigDecimal("0.2")));
        click(video, R.id.back_icon);
        assertTrue(video.isFinishing());
    }

    /** J19 rules: a skipped ad confirms nothing; the fifth view of the day used, the button is off. */
    @Test
    public void videoTaskSkipAndDailyLimit() throws IOException {
        JSONObject person = logIn();
        for (int i = 0; i < 4; i++) {
            // Four direct advert/csj calls count as four views, giving 0.8 before the screen
            // opens.
            call("advert/csj", "{}", person.getString("id"));
        }
        VideoTaskActivity video = start(VideoTaskActivity.class);
        RecyclerView ads = video.findViewById(R.id.video_listview);
        waitUntil(() -> ads.getAdapter() != null);
        assertEquals("0.8/1.0", text(video, R.id.progress_val));
        assertEquals("观看（4/5）", text(row(ads, 0).findViewById(R.id.cook_tv)));

        row(ads, 0).findViewById(R.id.cook_tv).performClick();
        Intent play = shadowOf(video).getNextStartedActivityForResult().intent;
        // Result code 88 with complete=false stands for a skipped ad; no view is confirmed.
        shadowOf(video).receiveResult(play, 88, new Intent().putExtra("complete", false));
        shadowOf(Looper.getMainLooper()).idle();
        // The day counter is still 4 after the skip.
        assertEquals(4, server.person(person.getString("phone")).getJSONObject("day").getIntValue("csj"));

        // This fifth call uses up the day's views.
        call("advert/csj", "{}", person.getString("id"));
        video = start(VideoTaskActivity.class);
        RecyclerView full = video.findViewById(R.id.video_listview);
        waitUntil(() -> full.getAdapter() != null);
        assertEquals("1.0/1.0", text(video, R.id.progress_val));
        // With 5 of 5 used the watch button is disabled.
        assertFalse(row(full, 0).findViewById(R.id.cook_tv).isEnabled());
        // A sixth call is refused by the server with this msg.
        assertEquals("今日视频任务已完成", call("advert/csj", "{}", person.getString("id")).getString("msg"));
    }

    /**
     * J31: no screen opens the prompt or the download dialog yet; on the start screen the prompt's sure
     * button opens the download of an APK the backend serves, which is saved and handed to the installer.
     * A download that cannot connect says so and closes.
     */
    @Test
    public void updateDownloadsAndInstalls() throws IOException {
        byte[] apk = "PK-update".getBytes();
        // The APK bytes are put on the test server, whose reply gives the download URL.
        String url = upload("energy.apk", apk);
        MainActivity main = start(MainActivity.class);
        DownloadDialog[] download = new DownloadDialog[1];
        // Only the sure button opens the download; other buttons do nothing here.
        ButtonDialog prompt = new ButtonDialog(main, "", v -> {
            if (v.getId() == R.id.sure) {
                download[0] = new DownloadDialog(main, url);
                download[0].show();
            }
        });
        prompt.show();
        prompt.findViewById(R.id.sure).performClick();
        // The download dialog closes after its completion toast.
        waitUntil(() -> "下载完成".equals(toast()) && !download[0].isShowing());
        assertEquals(100, ((ProgressBar) download[0].findViewById(R.id.progress_download)).getProgress());
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The installer intent carries the APK MIME type.
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The file is shared through the app's FileProvider authority rather than a file URI.
        assertEquals("com.lorvalin.energy.fileprovider", install.getData().getAuthority());
        // The download is saved as youyou.apk in the app's external Downloads folder.
        File saved = new File(main.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "youyou.apk");
        assertArrayEquals(apk, Files.readAllBytes(saved.toPath()));

        // Port 1 on localhost refuses connections, so this download fails before any data arrives.
        DownloadDialog failed = new DownloadDialog(main, "http://127.0.0.1:1/energy.apk");
        failed.show();
        waitUntil(() -> "下载失败\n请联系管理员！".equals(toast()) && !failed.isShowing());
        // A failed download starts no installer.
        assertNull(shadowOf(main).getNextStartedActivity());

        // A file the server does not have is a failed download too; the saved APK stays as it was.
        ToastUtil.toast = null;
        // A file the server does not have ends in the same failure as a refused connection.
        DownloadDialog missing = new DownloadDialog(main, server.faceUrl() + "missing.apk");
        missing.show();
        waitUntil(() -> "下载失败\n请联系管理员！".equals(toast()) && !missing.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
        // The earlier saved APK is untouched by the failed download.
        assertArrayEquals(apk, Files.readAllBytes(saved.toPath()));
    }

    /**
     * Opens the My tab without waiting for the profile, unlike the myTab helper of the profile
     * tests.
     */
    private static MainActivity openMyTab() {
        MainActivity main = start(MainActivity.class);
        ((TabLayout) main.findViewById(R.id.bottom_tab_layout)).getTabAt(3).select();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * Idling after the tab change lets the selected page show and start loading.
     */
    private static void select(TaskCenterActivity centre, int tab) {
        ((TabLayout) centre.findViewById(R.id.tabLayout)).getTabAt(tab).select();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list of the centre's page of this type (1 catalogue, 2 running, 3 past). */
    private static RecyclerView list(TaskCenterActivity centre, int type) {
        // Pages are matched by their "type" argument rather than by their position in the fragment
        // manager.
        for (Fragment page : centre.getSupportFragmentManager().getFragments()) {
            if (page.getArguments().getInt("type") == type) {
                return page.getView().findViewById(R.id.taskListview);
            }
        }
        // No page of that type fails the test at once instead of returning null.
        throw new AssertionError("no page " + type);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * A missing hold table gives an empty list, so a person with no holds is not an error.
     */
    private static List<JSONObject> holds(String phone) {
        String id = server.person(phone).getString("id");
        com.alibaba.fastjson.JSONArray all = server.db().getJSONArray("hold");
        // fastjson converts each hold to a JSONObject, and only rows whose personId matches this
        // person are kept.
        return (all == null ? new com.alibaba.fastjson.JSONArray() : all).toJavaList(JSONObject.class).stream()
                .filter(h -> id.equals(h.getString("personId"))).collect(java.util.stream.Collectors.toList());
    }

    /**
     * Posts the bytes as a multipart "file" part to upload/file and returns the data.url field of
     * the JSON reply.
     */
    private static String upload(String name, byte[] data) throws IOException {
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", name, RequestBody.create(MediaType.parse("application/octet-stream"), data)).build();
        Request request = new Request.Builder().url(server.apiUrl() + "upload/file").post(body).build();
        // try-with-resources closes the response after its body is read.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JSON.parseObject(response.body().string()).getJSONObject("data").getString("url");
        }
    }
}
