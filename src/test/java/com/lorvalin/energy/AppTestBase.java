/*
 * Runs app screens under Robolectric against a backend server that is started once per JVM. Its
 * URLs go into system properties before any screen starts, so every app request reaches it. Each
 * test begins with the static tap throttle and last toast cleared. Helpers drive screens on the
 * main looper and wait for replies from network threads by idling the looper in a polling loop.
 * They read and edit the server's JSON tables while holding the server object's monitor. call
 * posts JSON straight to the API, and register, signUp and logIn build on it in that order.
 */
package com.lorvalin.energy;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import backend.BackendServer;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorvalin.energy.util.RateLimiter;
import com.lorvalin.energy.util.ToastUtil;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the backend replacement (stubs/server), which the tests start
 * once and point the app's settings at.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Static so one server serves every test class in the JVM; startBackend creates it only while
     * it is still null.
     */
    protected static BackendServer server;
    /**
     * Shared by all tests, so each register call in the JVM builds a phone number not used before.
     */
    private static int phones = 0;

    @BeforeClass
    public static void startBackend() throws IOException {
        // Later test classes reuse the running server, but both properties are set again on every
        // class start.
        if (server == null) {
            server = BackendServer.start(Paths.get("stubs/server/data.json"));
        }
        System.setProperty("energy.api.url", server.apiUrl());
        System.setProperty("energy.face.url", server.faceUrl());
    }

    @Before
    public void startClean() {
        // Runs before every test, so a click is never dropped because of a throttle entry or toast
        // left by an earlier test.
        forgetTaps();
    }

    /** The tap throttle and the last toast outlive a test: each test, or a tap again, starts without them. */
    protected static void forgetTaps() {
        ((Map<?, ?>) ReflectionHelpers.getStaticField(RateLimiter.class, "throttleMap")).clear();
        // toast() reads this field, so clearing it keeps an earlier message from passing a later
        // assertion.
        ToastUtil.toast = null;
    }

    /** Taps a throttled view again, as once its 1 s window has passed. */
    protected static void tapAgain(Activity screen, int id) {
        forgetTaps();
        click(screen, id);
    }

    /** Runs the main looper until the condition holds: replies arrive from the network threads. */
    protected static void waitUntil(BooleanSupplier condition) {
        // Fixed 15 s budget. The condition is checked right after each idle, so a condition
        // already true returns after one pass without sleeping.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Callbacks posted from network threads run only when the paused main looper is idled,
            // so the check comes after the idle.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                // Sleeping between polls lets the background threads make progress.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static <T extends Activity> T start(Class<T> screen) {
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // on return.
        return Robolectric.buildActivity(screen).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Follows the intent that the screen started, which must open the given screen. */
    protected static <T extends Activity> T next(Activity from, Class<T> screen) {
        // getNextStartedActivity consumes the recorded intent, so a second call for the same start
        // answers null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        // Compares class names, so a wrong target fails with both names in the message.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return start(screen, intent);
    }

    protected static <T extends Fragment> T fragment(FragmentActivity screen, Class<T> type) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    protected static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Idles so that handlers posted by the click have run before the test reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** A laid-out row of the list. */
    protected static View row(RecyclerView list, int position) {
        // The list gets a size only once measured and laid out. findViewHolderForAdapterPosition
        // answers null for a row outside the 1080 by 4000 px area, and the itemView access then
        // fails.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Two scroll events at the end of the list before any reply comes, as one fling gives; waits for the list to change, then for any further reply. */
    protected static void scrollToEndTwice(RecyclerView list) {
        scrollToEndTwice(list, () -> { });
    }

    /** As above, with meanwhile run after the scroll events and before any reply reaches the screen. */
    protected static void scrollToEndTwice(RecyclerView list, Runnable meanwhile) {
        // A 100000 px height lays out every loaded row, so the last loaded row is on screen when
        // the scroll events are sent.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 100000);
        // The count before scrolling; the first wait below ends as soon as a reply changes it.
        int shown = list.getAdapter().getItemCount();
        for (int i = 0; i < 2; i++) {
            // dispatchOnScrolled is not public, so it is called by reflection. Both calls run with
            // no idle between them, so scroll listeners get two events before any reply can be
            // delivered.
            ReflectionHelpers.callInstanceMethod(list, "dispatchOnScrolled",
                    ReflectionHelpers.ClassParameter.from(int.class, 0), ReflectionHelpers.ClassParameter.from(int.class, 100));
        }
        meanwhile.run();
        waitUntil(() -> list.getAdapter().getItemCount() != shown);
        // After the change, one more second of polling lets the reply to any second request
        // arrive, so the caller's count shows whether extra rows came in.
        long settled = System.currentTimeMillis() + 1000;
        waitUntil(() -> System.currentTimeMillis() > settled);
    }

    /** Puts rows made from the JSON template, with # numbered from 0, at the head of a backend table; answers them for removeRows. */
    protected static List<Object> addRows(String table, int count, String template) {
        List<Object> rows = new java.util.ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Every # is replaced. Example: count 3 with id "cp#" gives rows with ids cp0, cp1 and
            // cp2.
            rows.add(JSON.parseObject(template.replace("#", "" + i)));
        }
        // The same monitor as the other table helpers, held while the table is changed.
        synchronized (server) {
            // Index 0 puts the new rows ahead of the existing ones in the table.
            server.db().getJSONArray(table).addAll(0, rows);
        }
        // removeAll in removeRows matches by equals, so passing this list back takes these rows
        // out again.
        return rows;
    }

    protected static void removeRows(String table, List<Object> rows) {
        synchronized (server) {
            server.db().getJSONArray(table).removeAll(rows);
        }
    }

    protected static Object field(Object of, String name) {
        try {
            // getDeclaredField sees only the object's own class, not its superclasses. A missing
            // field fails the test as an AssertionError.
            java.lang.reflect.Field f = of.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(of);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The backend's newest row of a table. */
    protected static JSONObject last(String table) {
        synchronized (server) {
            List<?> rows = server.db().getJSONArray(table);
            // An empty table makes rows.get(-1) throw.
            return (JSONObject) rows.get(rows.size() - 1);
        }
    }

    /** The text of the app's last toast (ToastUtil's own view). */
    protected static String toast() {
        View view = ToastUtil.toast == null ? null : ToastUtil.toast.getView();
        // Null when no toast was shown since the last forgetTaps, or when the toast has no view.
        return view == null ? null : ((TextView) view.findViewById(R.id.toast_message)).getText().toString();
    }

    /** Registers a new person invited with the code and located as the register screen requires; answers the phone. */
    protected static String register(String invite) throws IOException {
        // The counter is padded to four digits. Example: the third call gives 1390000 + 0003 =
        // 13900000003.
        String phone = "1390000" + String.format("%04d", ++phones);
        // The code request comes first so that the server holds an SMS code for lastSmsCode to
        // read back.
        call("person/code", "{\"phone\":\"" + phone + "\",\"type\":1}", "");
        call("person/register", "{\"phone\":\"" + phone + "\",\"code\":\"" + server.lastSmsCode(phone) + "\",\"password\":\"secret1\","
                + "\"invite\":\"" + invite + "\",\"province\":\"广东省\",\"city\":\"深圳市\",\"area\":\"南山区\"}", "");
        return phone;
    }

    /** Registers a new person (password secret1) with the operator's invite code and logs in; answers the login reply's data. */
    protected static JSONObject signUp() throws IOException {
        String phone = register("ENERGY");
        JSONObject data = call("person/login", "{\"phone\":\"" + phone + "\",\"password\":\"secret1\"}", "").getJSONObject("data");
        // Adds the phone to the returned data, so callers have both the login data and the number.
        data.put("phone", phone);
        return data;
    }

    /** Signs up and stores the USERID as the login screen does. */
    protected static JSONObject logIn() throws IOException {
        JSONObject person = signUp();
        com.xuexiang.xutil.d.a_2.a(com.xuexiang.xutil.d.a_2.a(), "USERID", (Object) person.getString("id"));
        return person;
    }

    protected static JSONObject call(String path, String json, String uid) throws IOException {
        // Every call is a JSON POST carrying the uid header, which is empty for calls made before
        // login.
        Request request = new Request.Builder().url(server.apiUrl() + path).header("uid", uid)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        // execute blocks on the test thread, so no looper idle is needed. try-with-resources
        // closes the response.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JSON.parseObject(response.body().string());
        }
    }
}
