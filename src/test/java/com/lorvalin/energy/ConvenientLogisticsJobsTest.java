/*
 * Tests the Convenient and Logistics tabs of the main screen against the backend server from
 * AppTestBase. Each test starts MainActivity and selects a bottom tab. It then polls the item
 * counts of lists and banners until replies arrive, follows the started intents to later screens,
 * and compares what they show with rows read from the server's tables. The paging part adds 45
 * company rows and removes them in a finally block, so other tests see the original two.
 * OnePlaceGeocoder is used only for the map test and answers every name search with one static
 * Address that the test sets.
 */
package com.lorvalin.energy;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lorvalin.energy.dialog.ShowImageDialog;
import com.lorvalin.energy.view.MainActivity;
import com.lorvalin.energy.view.activity.convenient.ExchangeActivity;
import com.lorvalin.energy.view.activity.convenient.ExchangeInfoActivity;
import com.lorvalin.energy.view.activity.logistics.LogisticsCompanyActivity;
import com.lorvalin.energy.view.activity.logistics.LogisticsCompanyInfoActivity;
import com.lorvalin.energy.view.fragment.logistics.LogisticsBriefFragment;
import com.lorvalin.energy.view.fragment.tab.LogisticsFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ConvenientLogisticsJobsTest extends AppTestBase {
    /** J12: the Convenient tab lists the apps and banners; an app opens its exchange centre, the chosen option its page. */
    @Test
    public void appListOpensExchangeCentreAndOption() {
        MainActivity main = tab(1);
        RecyclerView apps = main.findViewById(R.id.app_listview);
        View banner = main.findViewById(R.id.my_banner);
        // count answers -1 until an adapter is set, so the wait cannot pass before the first
        // replies for both the list and the banner.
        waitUntil(() -> count(apps) == 3 && count(banner) == 2);
        View first = row(apps, 0);
        assertEquals(row("app", 0).getString("name"), ((TextView) first.findViewById(R.id.appName)).getText());

        // tap rather than click, because the target is a view inside a list row and not an id on
        // the activity.
        tap(first.findViewById(R.id.ll));
        ExchangeActivity exchange = next(main, ExchangeActivity.class);
        GridView prices = exchange.findViewById(R.id.price_grid_view);
        waitUntil(() -> prices.getAdapter() != null);
        assertEquals("话费充值", text(exchange, R.id.vouchers_name));
        assertEquals(2, prices.getAdapter().getCount());
        // Position 1 picks the second of the two price options; that option's url is checked on
        // the next page.
        prices.performItemClick(null, 1, 0);
        click(exchange, R.id.exchange_btn);

        ExchangeInfoActivity info = next(exchange, ExchangeInfoActivity.class);
        // The WebView must have loaded the url of option 1 of app 0 in the server table.
        assertEquals(row("app", 0).getJSONArray("options").getJSONObject(1).getString("url"),
                shadowOf((WebView) info.findViewById(R.id.webview)).getLastLoadedUrl());
        click(info, R.id.back_icon);
        assertTrue(info.isFinishing());
    }

    /** The exchange button: type 0 is not open yet, type 5 shows the tutorial video and the code image. */
    @Test
    public void exchangeButtonFollowsServiceType() {
        // Started directly with an appId extra instead of through the list.
        ExchangeActivity closed = start(ExchangeActivity.class, exchange("a3"));
        waitUntil(() -> "视频会员".equals(text(closed, R.id.vouchers_name)));
        click(closed, R.id.exchange_btn);
        assertEquals("暂未开通服务,敬请期待", toast());
        // No screen was started; this path only toasts.
        assertNull(shadowOf(closed).getNextStartedActivity());

        ExchangeActivity oil = start(ExchangeActivity.class, exchange("a2"));
        waitUntil(() -> "油卡充值".equals(text(oil, R.id.vouchers_name)));
        assertEquals(View.VISIBLE, oil.findViewById(R.id.video_layout).getVisibility());
        assertEquals(View.GONE, oil.findViewById(R.id.flow_layout).getVisibility());
        click(oil, R.id.exchange_btn);
        // getLatestDialog answers the most recently created dialog, so the click must have shown a
        // ShowImageDialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ShowImageDialog && dialog.isShowing());
    }

    /** J13: the Logistics tab lists companies and finds a line; the full list opens a company with its tabs and map. */
    @Test
    @Config(shadows = OnePlaceGeocoder.class)
    public void companiesSearchDetailsAndMap() {
        MainActivity main = tab(2);
        View tab = fragment(main, LogisticsFragment.class).getView();
        RecyclerView list = tab.findViewById(R.id.recycler_view);
        waitUntil(() -> count(list) == 2 && count(tab.findViewById(R.id.my_banner)) == 1);
        EditText search = tab.findViewById(R.id.et_search);
        search.setText("上海");
        // Sends the search through the editor action, as the keyboard's search key does; the list
        // must shrink to one row.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> count(list) == 1);
        assertEquals("顺达快运", ((TextView) row(list, 0).findViewById(R.id.title_tv)).getText());

        tap(tab.findViewById(R.id.logistics_layout));
        LogisticsCompanyActivity all = next(main, LogisticsCompanyActivity.class);
        RecyclerView companies = all.findViewById(R.id.recycler_view);
        waitUntil(() -> count(companies) == 2);
        // Opens the second company, so the detail screen is compared with row 1 of the server
        // table.
        tap(row(companies, 1));
        LogisticsCompanyInfoActivity info = next(all, LogisticsCompanyInfoActivity.class);
        JSONObject company = row("company", 1);
        RecyclerView services = info.findViewById(R.id.service_recyclerview);
        waitUntil(() -> company.getString("name").equals(text(info, R.id.company_name)) && count(services) == 1);
        assertEquals("物流路线: " + company.getString("line"), text(info, R.id.line_name));
        assertEquals(company.getString("address"), text(info, R.id.address_tv));
        assertEquals("冷链专线", ((TextView) row(services, 0).findViewById(R.id.service_name)).getText());
        TextView brief = fragment(info, LogisticsBriefFragment.class).getView().findViewById(R.id.brief_tv);
        assertEquals("华东华南专线。", brief.getText().toString().trim());

        // The shadow answers the address search with this place, which fixes the lat=31.23 and
        // lon=121.52 values in the expected URI.
        OnePlaceGeocoder.place = new Address(Locale.CHINA);
        OnePlaceGeocoder.place.setLatitude(31.23);
        OnePlaceGeocoder.place.setLongitude(121.52);
        click(info, R.id.navigation_iv);
        // With no map package installed, the click only shows a toast.
        waitUntil(() -> "请安装高德地图或百度地图".equals(toast()));
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        // Once a package of that name is installed, the next click must start an activity with a
        // navi URI.
        shadowOf(info.getPackageManager()).installPackage(amap);
        click(info, R.id.navigation_iv);
        waitUntil(() -> shadowOf(info).peekNextStartedActivity() != null);
        // The expected URI has an empty sourceApplication, dev=0 and the company address unencoded
        // as poiname.
        assertEquals("androidamap://navi?sourceApplication=&poiname=" + company.getString("address")
                + "&lat=31.23&lon=121.52&dev=0", shadowOf(info).getNextStartedActivity().getDataString());

        // 45 more companies. On the tab and on the full list, scroll events at the end while page 2 is on
        // its way ask for it once (the tab with no new dialog), and the banners' request ending meanwhile
        // leaves it on its way; a search then lists its matches from page 1.
        List<Object> more = addRows("company", 45, "{\"id\":\"cp#\",\"type\":0,\"name\":\"物流#\",\"line\":\"专线#\",\"image\":\"\"}");
        try {
            MainActivity paged = tab(2);
            View pagedTab = fragment(paged, LogisticsFragment.class).getView();
            RecyclerView rows = pagedTab.findViewById(R.id.recycler_view);
            // 47 companies in all. With 20 per page, page 2 brings the count to 40 and page 3 to
            // 47.
            waitUntil(() -> count(rows) == 20);
            // Kept to check that the scroll events opened no new dialog.
            Dialog shown = ShadowDialog.getLatestDialog();
            // release(2) runs on the fragment after both scroll events and before any reply is
            // delivered.
            scrollToEndTwice(rows, () -> fragment(paged, LogisticsFragment.class).release(2));
            // Exactly 40, and not 60 or 47, shows that the two scroll events brought one more
            // page.
            assertEquals(40, count(rows));
            assertSame(shown, ShadowDialog.getLatestDialog());
            EditText find = pagedTab.findViewById(R.id.et_search);
            find.setText("专线1");
            find.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            waitUntil(() -> count(rows) != 40);
            // The 11 matches are 专线1 and 专线10 to 专线19 among the added lines 专线0 to 专线44.
            assertEquals(11, count(rows));

            // Clears the throttle so this tap is not dropped after the earlier taps in this test.
            forgetTaps();
            tap(pagedTab.findViewById(R.id.logistics_layout));
            RecyclerView full = next(paged, LogisticsCompanyActivity.class).findViewById(R.id.recycler_view);
            waitUntil(() -> count(full) == 20);
            scrollToEndTwice(full);
            assertEquals(40, count(full));
        } finally {
            // The finally block restores the table to its two companies for later tests, even when
            // an assertion fails.
            removeRows("company", more);
        }
    }

    /** Shown again with an empty list (a search that found nothing), the tab loads the companies again. */
    @Test
    public void logisticsTabShownAgainReloadsCompanies() {
        MainActivity main = tab(2);
        View tab = fragment(main, LogisticsFragment.class).getView();
        RecyclerView list = tab.findViewById(R.id.recycler_view);
        waitUntil(() -> count(list) == 2);
        EditText search = tab.findViewById(R.id.et_search);
        search.setText("无此路线");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waits for the empty result before switching tabs, so only the reload can fill the list
        // again.
        waitUntil(() -> count(list) == 0);

        select(main, 0);
        select(main, 2);
        // Switching to tab 0 and back to tab 2 must make the tab load the companies again.
        waitUntil(() -> count(list) == 2);
        assertEquals(row("company", 0).getString("name"), ((TextView) row(list, 0).findViewById(R.id.title_tv)).getText());
        // The company entry opens the platform's own company.
        tap(tab.findViewById(R.id.company_layout));
        assertEquals("ZNL", shadowOf(main).getNextStartedActivity().getStringExtra("companyId"));
    }

    /**
     * Finds every name at one place. Robolectric's ShadowGeocoder answers per Geocoder object, and the
     * geocoder stand-in makes a new one for each search.
     */
    @Implements(Geocoder.class)
    public static class OnePlaceGeocoder {
        /**
         * Static so the test can set it while the shadow is active. Until it is set, a search
         * receives a list holding null.
         */
        static Address place;

        @Implementation
        protected void getFromLocationName(String name, int max, Geocoder.GeocodeListener listener) {
            // Answers at once on the calling thread with a one-element list, whatever the name and
            // max.
            listener.onGeocode(Collections.singletonList(place));
        }
    }

    private static MainActivity tab(int position) {
        MainActivity main = start(MainActivity.class);
        // select idles the main looper, so the tab's fragment is shown before the caller looks up
        // its views.
        select(main, position);
        return main;
    }

    private static void select(MainActivity main, int position) {
        ((TabLayout) main.findViewById(R.id.bottom_tab_layout)).getTabAt(position).select();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap, then the main looper runs (ButterKnife lets the next click through only then). */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent exchange(String appId) {
        return new Intent().putExtra("appId", appId);
    }

    /**
     * Reads the server table directly by index; an index past its end throws.
     */
    private static JSONObject row(String table, int index) {
        return server.db().getJSONArray(table).getJSONObject(index);
    }

    /** Items in a list, or in the pages of a banner (a RecyclerView inside). */
    private static int count(View view) {
        // A banner must be a ViewGroup whose first child is the RecyclerView; any other shape
        // fails the cast.
        RecyclerView list = (RecyclerView) (view instanceof RecyclerView ? view : ((android.view.ViewGroup) view).getChildAt(0));
        // -1 before an adapter is set, so a wait for 0 rows cannot pass before a reply.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }
}
