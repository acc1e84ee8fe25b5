/*
 * Drives the task hall end to end through the real screens against the test backend from
 * AppTestBase: browsing the three tabs, cancelling, accepting, submitting proof, appealing,
 * publishing and reviewing tasks. Each test logs people in, seeds tasks or jobs through backend
 * calls (publish, submit, call), then walks the UI with the private helpers and checks both what
 * the screens show and the backend rows read back with find and server.person. home starts every
 * UI path: it stores the user id before MainActivity starts, so each hall(...) call opens a fresh
 * hall as that person. Taps that send something go through confirm, which clears the last toast
 * first so waitUntil on toast() sees only the new one.
 */
package com.lorvalin.energy;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.donkingliang.imageselector.ImageSelectorActivity;
import com.lorvalin.energy.entity.TaskListEntity;
import com.lorvalin.energy.util.ToastUtil;
import com.lorvalin.energy.view.MainActivity;
import com.lorvalin.energy.view.activity.my.SignInActivity;
import com.lorvalin.energy.view.activity.my.task.AppealTaskActivity;
import com.lorvalin.energy.view.activity.my.task.GetPushTaskActivity;
import com.lorvalin.energy.view.activity.my.task.PublishTaskActivity;
import com.lorvalin.energy.view.activity.my.task.PushTaskDesActivity;
import com.lorvalin.energy.view.activity.my.task.TaskDetailsActivity;
import com.lorvalin.energy.view.activity.my.task.WaitApprovalTaskActivity;
import com.lorvalin.energy.view.adapter.GetPushListAdapter;
import com.lorvalin.energy.view.fragment.task.GetPushTaskListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Point balances checked here follow one rule the tests bear out: a fresh person holds 10 points
 * (c's unchanged balance in taskRulesAndRefusals), and publishing costs integral × num.
 */
public class TaskHallJobsTest extends AppTestBase {
    /** J27: the Home header's 赚外快 opens the hall (not while logged out); its tabs list open, accepted and own tasks. */
    @Test
    public void hallListsOpenAcceptedAndOwnTasks() throws Exception {
        JSONObject a = logIn(), b = logIn();
        // publish gives 2 points per person, which is where the 任务奖励2积分 text checked below comes
        // from.
        String id = publish(a, "关注公众号", 1);
        call("task/accept", "{\"id\":\"" + id + "\"}", b.getString("id"));

        // home(null) stores an empty user id, so the 赚外快 tap should only toast and start nothing.
        MainActivity out = home(null);
        assertEquals("您还未登录!", toast());
        assertNull(shadowOf(out).getNextStartedActivity());

        // b has accepted the task, so it appears both in the open tab (0) and the accepted tab
        // (1).
        GetPushTaskActivity hall = hall(b);
        assertEquals("我发布", ((TabLayout) hall.findViewById(R.id.tab_layout)).getTabAt(2).getText());
        View open = row(hall, 0, "关注公众号");
        assertEquals("共1个步骤", text(open, R.id.steps_count_tv));
        assertEquals("打开微信搜索", text(open, R.id.infoTv));
        assertEquals("任务已接单", text(row(hall, 1, "关注公众号"), R.id.statusTv));

        // Tab 2 lists only the viewer's own tasks, so a's hall is needed to find the task there.
        assertEquals("任务奖励2积分", text(row(hall(a), 2, "关注公众号"), R.id.scoreTv));

        // A row drawn again for another task shows that task's step count and status: a plain-text
        // task of an unknown status first, then 关注公众号.
        List<Object> plain = addRows("task", 1, "{\"id\":\"tq#\",\"personId\":\"" + b.getString("id") + "\",\"name\":\"发布者\","
                + "\"title\":\"直接完成\",\"content\":\"\",\"integral\":1,\"num\":1,\"accept\":0,\"finish\":0,\"status\":3}");
        // Declared before the try so the finally block can remove whatever rows were added, even
        // when an assertion fails midway.
        List<Object> own = new ArrayList<>();
        try {
            // A fresh hall as b; its tab 0 holds both the seeded plain task and 关注公众号.
            RecyclerView all = tab(hall(b), 0).getView().findViewById(R.id.getPushTaskList);
            GetPushListAdapter adapter = (GetPushListAdapter) all.getAdapter();
            waitUntil(() -> adapter.getItemCount() > 0);
            // The adapter's list is read through its items field so rows can be bound by task
            // title rather than by screen position.
            List<?> items = (List<?>) field(adapter, "items");
            // One holder is bound twice so the second bind must undo whatever the first one set on
            // the reused views.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(all, 0);
            // The plain task has empty content and status 3, which the row has to draw in its own
            // way first.
            adapter.bindViewHolder(holder, items.indexOf(items.stream().filter(t -> "直接完成".equals(((TaskListEntity.ItemsBean) t).getTitle())).findFirst().get()));
            adapter.bindViewHolder(holder, items.indexOf(items.stream().filter(t -> "关注公众号".equals(((TaskListEntity.ItemsBean) t).getTitle())).findFirst().get()));
            // After rebinding to 关注公众号, the step count and status views must be visible again
            // rather than left as the plain task left them.
            assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.steps_count_tv).getVisibility());
            assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.statusTv).getVisibility());

            // 41 more of a's own tasks: scroll events at the end while page 2 is on its way ask for it
            // once; back from another screen, the tab lists page 1 again.
            own = addRows("task", 41, "{\"id\":\"tp#\",\"personId\":\"" + a.getString("id") + "\",\"name\":\"发布者\","
                    + "\"title\":\"任务#\",\"content\":\"[]\",\"integral\":1,\"num\":1,\"accept\":0,\"finish\":0,\"status\":0}");
            // The hall is built from the intent home(a) started, so the test holds its
            // ActivityController and can drive its lifecycle below.
            ActivityController<GetPushTaskActivity> screen = Robolectric.buildActivity(GetPushTaskActivity.class,
                    shadowOf(home(a)).getNextStartedActivity()).setup();
            RecyclerView mine = tab(screen.get(), 2).getView().findViewById(R.id.getPushTaskList);
            // a now owns 42 tasks (41 seeded plus 关注公众号), so the first page stops at 20.
            waitUntil(() -> mine.getAdapter().getItemCount() == 20);
            // The second scroll comes while page 2 is still loading; if it asked again the count
            // would reach 60 instead of 40.
            scrollToEndTwice(mine);
            assertEquals(40, mine.getAdapter().getItemCount());
            // Leaving and returning must reset the list to page 1, so the count drops from 40 back
            // to 20.
            screen.pause().stop().restart().resume();
            waitUntil(() -> mine.getAdapter().getItemCount() == 20);
            // 任务0, the first seeded row, must head page 1 after the reload.
            assertEquals("任务0", text(row(mine, 0), R.id.titleTv));
        } finally {
            // Seeded rows are removed so later tests do not see them in the hall or the paging
            // counts.
            removeRows("task", plain);
            removeRows("task", own);
        }
    }

    /** J28: the owner cancels an untaken task; another accepts a task, submits proof with an image, is refused and appeals. */
    @Test
    public void detailsCancelAcceptSubmitAndAppeal() throws Exception {
        JSONObject a = logIn(), b = logIn();
        // a spends 2×2 + 1×2 = 6 points here; spare is only used to test cancelling.
        String id = publish(a, "下载注册", 2), spare = publish(a, "转发朋友圈", 1);

        // Tab 0 lists a's own untaken task, where the details screen offers cancel instead of
        // accept.
        TaskDetailsActivity own = details(hall(a), 0, "转发朋友圈");
        waitUntil(() -> shown(own, R.id.cancel_btn));
        assertFalse(shown(own, R.id.accept_btn));
        click(own, R.id.cancel_btn);
        confirm();
        waitUntil(() -> "操作成功".equals(toast()));
        assertNull(find("task", spare));
        // The refund of spare's 2 points brings a from 10 − 6 = 4 back to 6.
        assertEquals(6, server.person(a.getString("phone")).getIntValue("cl"));

        TaskDetailsActivity details = details(hall(b), 0, "下载注册");
        waitUntil(() -> shown(details, R.id.accept_btn));
        click(details, R.id.accept_btn);
        confirm();
        waitUntil(() -> shown(details, R.id.submit_btn));
        assertEquals("待提交", text(details, R.id.task_status_tv));
        // One of the two places of 下载注册 is taken, by b.
        assertEquals("1/2人领取", text(details, R.id.get_tv));
        click(details, R.id.submit_btn);
        // Submitting with neither text nor image is refused locally before anything is sent.
        assertEquals("请填写任务描述或上传任务图片", toast());
        pick(details, R.id.img_gv);
        // The picked image, tapped, opens in the preview.
        row(details.findViewById(R.id.img_gv), 0).findViewById(R.id.img_iv).performClick();
        // The preview receives the picked image in its images extra, one entry for the one picked
        // image.
        assertEquals(1, shadowOf(details).getNextStartedActivity().getStringArrayListExtra("images").size());
        type(details, R.id.dis_et, "已注册,见截图");
        click(details, R.id.submit_btn);
        confirm();
        waitUntil(() -> "任务提交成功".equals(toast()));
        assertEquals("审核中", text(details, R.id.task_status_tv));
        // find matches a job by its personId, so this is b's job on 下载注册.
        JSONObject job = find("job", b.getString("id"));
        assertEquals(5, job.getIntValue("status"));
        assertEquals("已注册,见截图", job.getString("reply"));
        // The image went to the backend's upload folder rather than keeping the device path.
        assertTrue(job.getJSONArray("images").getString(0).startsWith(server.faceUrl() + "upload/"));

        // Refused, the proof is sent again as it stands, with its image.
        Object proof = job.get("images");
        call("task/refuse", "{\"id\":\"" + job.getString("id") + "\",\"reason\":\"截图不清楚\"}", a.getString("id"));
        // b's refused job now sits in the accepted tab (1).
        TaskDetailsActivity again = details(hall(b), 1, "下载注册");
        waitUntil(() -> shown(again, R.id.appeal_btn_layout));
        // r_submit_btn resubmits without new input, unlike submit_btn which needs text or an
        // image.
        click(again, R.id.r_submit_btn);
        confirm();
        waitUntil(() -> "任务提交成功".equals(toast()));
        // job is the live backend row, so this reads the images stored by the resubmission.
        assertEquals(proof, job.get("images"));

        // Refused again, it is appealed with the typed explanation.
        call("task/refuse", "{\"id\":\"" + job.getString("id") + "\",\"reason\":\"截图不清楚\"}", a.getString("id"));
        TaskDetailsActivity refused = details(hall(b), 1, "下载注册");
        waitUntil(() -> shown(refused, R.id.appeal_btn_layout));
        assertEquals("截图不清楚", text(refused, R.id.rejected_why_tv));
        click(refused, R.id.appeal_btn);
        // Robolectric only records the started activity, so the appeal screen is started by hand
        // from the recorded intent.
        ShadowActivity.IntentForResult request = shadowOf(refused).getNextStartedActivityForResult();
        AppealTaskActivity appeal = start(AppealTaskActivity.class, request.intent);
        click(appeal, R.id.submit_btn);
        // The appeal with an empty explanation is refused locally.
        assertEquals("请输入申诉说明", toast());
        type(appeal, R.id.dis_et, "截图已重新上传");
        click(appeal, R.id.submit_btn);
        confirm();
        waitUntil(() -> "申诉成功".equals(toast()));
        // The appeal screen finishes with 33, which is then fed back to the details screen as its
        // activity result.
        assertEquals(33, shadowOf(appeal).getResultCode());
        shadowOf(refused).receiveResult(request.intent, 33, null);
        // Receiving that result makes the details screen reload and show 已申诉.
        waitUntil(() -> "已申诉".equals(text(refused, R.id.task_status_tv)));
        assertEquals(20, job.getIntValue("status"));
        assertEquals("截图已重新上传", job.getString("appeal"));
    }

    /** J29: 发布任务 in the hall, a step with text and an image, then the task is published and paid for in points. */
    @Test
    public void publishTaskWithAStep() throws Exception {
        JSONObject a = logIn();
        // A live sign-in screen's MapHolder subscriber throws on the step (no "result"); EventBus logs it, the step still arrives.
        start(SignInActivity.class);
        GetPushTaskActivity hall = hall(a);
        click(hall, R.id.create_task_tv);
        PublishTaskActivity publish = next(hall, PublishTaskActivity.class);
        // Validation runs in order: the title first, then the steps, so the second tap, with
        // title, count and points filled, reaches the step check.
        click(publish, R.id.push_task_btn);
        assertEquals("请填写任务标题", toast());
        type(publish, R.id.task_name_et, "点赞视频");
        type(publish, R.id.task_count_et, "2");
        type(publish, R.id.task_score_et, "3");
        click(publish, R.id.push_task_btn);
        assertEquals("请添加任务步骤", toast());

        RecyclerView steps = publish.findViewById(R.id.steps_listview);
        // The first row of the steps list opens the step editor for a result.
        steps.getChildAt(0).performClick();
        PushTaskDesActivity step = start(PushTaskDesActivity.class, shadowOf(publish).getNextStartedActivityForResult().intent);
        click(step, R.id.complete_btn);
        // A step with neither text nor image is refused.
        assertEquals("请填写任务说明或任务说明图片", toast());
        type(step, R.id.instructions_et, "打开视频点赞");
        pick(step, R.id.img_gv);
        click(step, R.id.complete_btn);
        assertTrue(step.isFinishing());
        // The list grows from one row to two once the finished step comes back.
        assertEquals(2, steps.getAdapter().getItemCount());

        click(publish, R.id.push_task_btn);
        waitUntil(() -> "发布成功".equals(toast()));
        // With null, find returns the first row of the task table, which the test takes as the
        // task just published.
        JSONObject task = find("task", null);
        assertEquals("点赞视频", task.getString("title"));
        JSONObject first = JSON.parseArray(task.getString("content")).getJSONObject(0);
        assertEquals("步骤1", first.getString("steps"));
        assertEquals("打开视频点赞", first.getString("str"));
        assertTrue(first.getJSONArray("img").getString(0).startsWith(server.faceUrl() + "upload/"));
        // 2 people × 3 points = 6, taken from a's 10.
        assertEquals(4, server.person(a.getString("phone")).getIntValue("cl"));
        // The publish screen finishes only after a delay, so the looper is run a second ahead
        // before checking.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(publish.isFinishing());
    }

    /** J30: 我发布 opens the submissions of a task; one is passed, then, with a new one come in, another is refused with a typed reason. */
    @Test
    public void reviewPassesAndRefuses() throws Exception {
        JSONObject a = logIn(), b = logIn(), c = logIn(), d = logIn();
        // Three places, so b, c and d can all take the task.
        String id = publish(a, "填写问卷", 3);
        for (JSONObject p : new JSONObject[]{b, c}) {
            submit(id, p);
        }
        GetPushTaskActivity hall = hall(a);
        // Tab 2 is 我发布, where a row opens the list of submissions waiting for review.
        row(hall, 2, "填写问卷").performClick();
        WaitApprovalTaskActivity review = next(hall, WaitApprovalTaskActivity.class);
        RecyclerView list = review.findViewById(R.id.approval_listview);
        waitUntil(() -> list.getChildCount() == 2);
        // d submits after the list loaded, so d's job shows only after the list reloads.
        submit(id, d); // listed first once the list loads again

        // The list puts the newest submission first: c at 0 and b at 1, so this passes b.
        list.getChildAt(1).findViewById(R.id.pass_tv).performClick();
        confirm();
        // After the pass, the reload adds d at the top, pushing b to row 2, now shown as done.
        waitUntil(() -> list.getChildCount() == 3 && "任务已完成".equals(text(list.getChildAt(2), R.id.result_tv)));
        assertEquals(15, find("job", b.getString("id")).getIntValue("status"));
        // b receives the task's 2 points on top of the 10 held.
        assertEquals(12, server.person(b.getString("phone")).getIntValue("cl"));
        assertEquals(1, find("task", id).getIntValue("finish"));

        // Row 1 is c's job after the reload, so c is the one refused.
        list.getChildAt(1).findViewById(R.id.rejected_tv).performClick();
        confirm();
        // Confirming an empty reason only toasts; the reason dialog stays on top for the typing
        // below.
        assertEquals("请填写您要反馈的内容", toast());
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content_et)).setText("第3题未答");
        confirm();
        waitUntil(() -> "任务已驳回".equals(text(list.getChildAt(1), R.id.result_tv)));
        JSONObject job = find("job", c.getString("id"));
        assertEquals(10, job.getIntValue("status"));
        assertEquals("第3题未答", job.getString("reason"));
    }

    /** The rules the task jobs rest on: 取消 sends nothing, a full task can't be taken, the server's refusal is shown. */
    @Test
    public void taskRulesAndRefusals() throws Exception {
        JSONObject a = logIn(), b = logIn(), c = logIn();
        String id = publish(a, "评论文章", 1);
        TaskDetailsActivity details = details(hall(b), 0, "评论文章");
        waitUntil(() -> shown(details, R.id.accept_btn));
        click(details, R.id.accept_btn);
        // Cancelling the confirm dialog must not start the request.
        ShadowDialog.getLatestDialog().findViewById(R.id.no_tv).performClick();
        // The latest dialog is still the confirm dialog, now closed; a request would have opened a
        // loading dialog on top.
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // no loading dialog: nothing sent

        // With num 1, b's accept fills the task, so c sees it as taken up.
        call("task/accept", "{\"id\":\"" + id + "\"}", b.getString("id"));
        TaskDetailsActivity full = details(hall(c), 0, "评论文章");
        waitUntil(() -> "任务已被领取完".equals(text(full, R.id.accept_btn)));
        assertFalse(full.findViewById(R.id.accept_btn).isEnabled());

        GetPushTaskActivity hall = hall(c);
        click(hall, R.id.create_task_tv);
        PublishTaskActivity publish = next(hall, PublishTaskActivity.class);
        type(publish, R.id.task_name_et, "超额任务");
        // 5 people × 3 points = 15, more than c's 10, so the backend refuses the publish.
        type(publish, R.id.task_count_et, "5");
        type(publish, R.id.task_score_et, "3");
        ((RecyclerView) publish.findViewById(R.id.steps_listview)).getChildAt(0).performClick();
        PushTaskDesActivity step = start(PushTaskDesActivity.class, shadowOf(publish).getNextStartedActivityForResult().intent);
        type(step, R.id.instructions_et, "看完并评论");
        click(step, R.id.complete_btn);
        click(publish, R.id.push_task_btn);
        waitUntil(() -> "积分不足".equals(toast()));
        // On refusal the publish screen stays open and c keeps all 10 points.
        assertFalse(publish.isFinishing());
        assertEquals(10, server.person(c.getString("phone")).getIntValue("cl"));
    }

    /** Taps 赚外快 in the Home tab's header as this person (logged out for null). */
    private static MainActivity home(JSONObject person) throws InterruptedException {
        // Stores the person's id, or an empty string for logged out, under USERID before
        // MainActivity starts and reads it.
        com.xuexiang.xutil.d.a_2.a(com.xuexiang.xutil.d.a_2.a(), "USERID", (Object) (person == null ? "" : person.getString("id")));
        // Cleared so toast() afterwards sees only toasts from this tap.
        ToastUtil.toast = null;
        Thread.sleep(1100); // the header's taps share a 1 s throttle
        MainActivity main = start(MainActivity.class);
        RecyclerView news = main.findViewById(R.id.news_listview);
        // The header with 赚外快 is the first row of the news list, so the list must draw it first.
        waitUntil(() -> news.getChildCount() > 0);
        news.getChildAt(0).findViewById(R.id.item3).performClick();
        return main;
    }

    /**
     * Returns the hall the 赚外快 tap started as this person.
     */
    private static GetPushTaskActivity hall(JSONObject person) throws InterruptedException {
        return next(home(person), GetPushTaskActivity.class);
    }

    /** The row of the hall's tab with this title, once the tab's list has arrived. */
    private static View row(GetPushTaskActivity hall, int tab, String title) {
        ViewGroup list = tab(hall, tab).getView().findViewById(R.id.getPushTaskList);
        // An array lets the lambda hand back the matching view; it holds the child checked last,
        // which is the match when the wait ends true.
        View[] found = new View[1];
        waitUntil(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (title.equals(text(found[0] = list.getChildAt(i), R.id.titleTv))) {
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The hall's page of this tab, selected. */
    private static GetPushTaskListFragment tab(GetPushTaskActivity hall, int tab) {
        ((TabLayout) hall.findViewById(R.id.tab_layout)).getTabAt(tab).select();
        // Runs the tab change on the main looper so the selected page's fragment exists before the
        // search.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : hall.getSupportFragmentManager().getFragments()) {
            // Each page keeps its tab index in the type argument, which is how the right fragment
            // is told apart.
            if (f instanceof GetPushTaskListFragment && f.getArguments().getInt("type") == tab) {
                return (GetPushTaskListFragment) f;
            }
        }
        throw new AssertionError("no tab " + tab);
    }

    /**
     * Opens the task's details by tapping its row in the given tab.
     */
    private static TaskDetailsActivity details(GetPushTaskActivity hall, int tab, String title) {
        row(hall, tab, title).performClick();
        return next(hall, TaskDetailsActivity.class);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static boolean shown(Activity screen, int id) {
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Taps the confirm button of the dialog on top. */
    private static void confirm() {
        // Cleared first so a toast from an earlier step cannot satisfy a later wait.
        ToastUtil.toast = null;
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_tv).performClick();
        // Runs what the tap posted, such as a loading dialog or a request's start.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the add slot of the image grid, taps the one image the device has in the picker and waits for its upload. */
    private static void pick(Activity screen, int grid) throws Exception {
        // An image row is added to MediaStore so the picker has exactly one image to list.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "proof.png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        ContentResolver media = RuntimeEnvironment.getApplication().getContentResolver();
        try (OutputStream out = media.openOutputStream(media.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values))) {
            // A few bytes are written so the stored file is not empty.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        ((RecyclerView) screen.findViewById(grid)).getChildAt(0).findViewById(R.id.img_iv).performClick();
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        ImageSelectorActivity picker = start(ImageSelectorActivity.class, request.intent);
        // The picker's layout is reached by position: child 1 of its root is the image grid.
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((GridView) root.getChildAt(1)).performItemClick(null, 0, 0);
        // Hands the picker's result to the screen as if the picker had returned by itself.
        shadowOf(screen).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The upload shows a loading dialog; its closing marks the upload as done.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** The person accepts the task and submits its proof through the backend. */
    private static void submit(String task, JSONObject person) throws Exception {
        String uid = person.getString("id");
        // Accept answers with the new job's personTaskId, which task/reply needs to attach the
        // proof.
        String job = call("task/accept", "{\"id\":\"" + task + "\"}", uid).getJSONObject("data").getString("personTaskId");
        call("task/reply", "{\"id\":\"" + job + "\",\"content\":\"问卷已交\"}", uid);
    }

    /** Publishes a one-step task of 2 points per person through the backend. */
    private static String publish(JSONObject person, String title, int num) throws Exception {
        String steps = "[{\"steps\":\"步骤1\",\"str\":\"打开微信搜索\",\"img\":[]}]";
        // integral and num are sent as strings; num is converted with "" + num.
        JSONObject body = new JSONObject().fluentPut("title", title).fluentPut("content", steps).fluentPut("integral", "2").fluentPut("num", "" + num);
        return call("task/publish", body.toJSONString(), person.getString("id")).getJSONObject("data").getString("id");
    }

    /** The live backend row of this table with this id (or, for jobs, of this person); the newest row for null. */
    private static JSONObject find(String table, String id) {
        for (Object row : server.db().getJSONArray(table)) {
            JSONObject r = (JSONObject) row;
            // && binds before ||, so a person id matches only in the job table; other tables match
            // by id alone, and a null id takes the first row.
            if (id == null || id.equals(r.getString("id")) || table.equals("job") && id.equals(r.getString("personId"))) {
                return r;
            }
        }
        return null;
    }
}
