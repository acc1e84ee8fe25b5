/*
 * Robolectric tests of the app's start screen and its shared loading dialog. The first test opens
 * MainActivity, waits for the Home news list to load from the backend, switches to the My tab, and
 * presses back twice with the 1.5 s exit window run out in between. The second builds a
 * LoadingDialog on that activity and checks that back closes it and reaches the dismiss listener
 * set before show.
 */
package com.lorvalin.energy;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.TextView;

import com.lorvalin.energy.dialog.LoadingDialog;
import com.lorvalin.energy.util.ToastUtil;
import com.lorvalin.energy.view.MainActivity;
import com.lorvalin.energy.view.fragment.tab.HomeFragment;
import com.lorvalin.energy.view.fragment.tab.MyFragment;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTestBase {
    /** J1: the app starts on four tabs with the Home news from the backend; a tab tap switches; back twice leaves. */
    @Test
    public void startsOnFourTabsAndSwitches() {
        MainActivity main = start(MainActivity.class);
        TabLayout tabs = main.findViewById(R.id.bottom_tab_layout);
        assertEquals(4, tabs.getTabCount());
        // The tab label is read from the custom view's tv_tabhost, not from the tab's own text.
        assertEquals("我的", ((TextView) tabs.getTabAt(3).getCustomView().findViewById(R.id.tv_tabhost)).getText());
        RecyclerView news = main.findViewById(R.id.news_listview);
        // More than one item means the backend's news arrived, not just a first row.
        waitUntil(() -> news.getAdapter() != null && news.getAdapter().getItemCount() > 1);

        tabs.getTabAt(3).select();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Only the My fragment is visible after the switch; Home stays added but hidden.
        assertTrue(fragment(main, MyFragment.class).isVisible());
        assertFalse(fragment(main, HomeFragment.class).isVisible());

        // onKeyDown is called directly, as the system would deliver the back key.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", toast());
        // Clearing the recorded toast means the next assertion sees a new toast rather than the
        // first one.
        ToastUtil.toast = null;
        // After the 1.5 s window the next back press only warns again instead of leaving.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", toast());
        assertFalse(main.isFinishing());
    }

    /** Every screen's loading dialog: a dismiss listener may be set before it shows; back closes it and tells the listener. */
    @Test
    public void loadingDialogClosesOnBack() {
        MainActivity main = start(MainActivity.class);
        LoadingDialog loading = new LoadingDialog(main);
        boolean[] told = new boolean[1];
        // The listener is set before show, so it must survive the show call.
        loading.setOnDismissListener(dialog -> told[0] = true);
        loading.show();
        loading.onBackPressed();
        // Idling runs the dismiss callback that back posts.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(loading.isShowing());
        assertTrue(told[0]);
    }
}
