/*
 * Robolectric tests of MainActivity: the idle screen and loaded word list, prefix search, entering
 * and leaving search mode, and the rate and privacy buttons. They also cover banners and
 * interstitials when online or offline, and the launch count kept by RateThisApp. The ad stubs log
 * each load and show under AdStandIn, and adLogs reads that log so tests can count ad calls.
 */
package com.dalvolin.engmalhin;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsTheIdleScreenAndLoadsEveryWord() throws Exception {
        MainActivity main = Host.startMain();
        assertEquals(View.VISIBLE, main.findViewById(R.id.box).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.rel1).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.listview).getVisibility());
        // The list is hidden on the idle screen, yet its adapter already holds all eight words.
        assertEquals(8, ((ListView) main.findViewById(R.id.listview)).getAdapter().getCount());
    }

    @Test
    public void searchKeepsPrefixMatchesInAnyCaseShowsEmptyAndClears() throws Exception {
        MainActivity main = Host.startMain();
        EditText box = (EditText) main.findViewById(R.id.box);
        ListView list = (ListView) main.findViewById(R.id.listview);
        View empty = main.findViewById(R.id.emptyElement);

        box.setText("aPP");
        // Matching ignores case and keeps only words that start with the text, so "aPP" gives
        // Apple and apply in list order.
        assertEquals(Arrays.asList("Apple", "apply"), Host.rows(list));
        assertEquals(View.GONE, empty.getVisibility());

        box.setText("zebra");
        // No match leaves the adapter empty and shows emptyElement in its place.
        assertEquals(Collections.emptyList(), Host.rows(list));
        assertEquals(View.VISIBLE, empty.getVisibility());

        main.findViewById(R.id.searchBoxCancel).performClick();
        assertEquals("", box.getText().toString());
    }

    @Test
    public void searchModeShowsBackAndCursorUntilATapOutside() throws Exception {
        MainActivity main = Host.startMain();
        EditText box = (EditText) main.findViewById(R.id.box);
        View search = main.findViewById(R.id.search);
        View back = main.findViewById(R.id.back);

        // A click on search hides the search icon and shows back and the cursor.
        search.performClick();
        assertEquals(View.GONE, search.getVisibility());
        assertEquals(View.VISIBLE, back.getVisibility());
        assertTrue(box.isCursorVisible());

        // A click on rel3, outside the box, leaves search mode.
        main.findViewById(R.id.rel3).performClick();
        assertEquals(View.VISIBLE, search.getVisibility());
        assertEquals(View.GONE, back.getVisibility());
        assertFalse(box.isCursorVisible());

        // Tapping the box itself enters search mode again.
        box.performClick();
        assertEquals(View.VISIBLE, back.getVisibility());
        // Back starts MainActivity again instead of only closing search.
        back.performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rateOpensTheMarketElseTheStorePage() throws Exception {
        MainActivity main = Host.startMain();
        main.findViewById(R.id.rat).performClick();
        // With activity checks off, Robolectric records the market intent even though no app
        // handles it.
        assertEquals(Uri.parse("market://details?id=com.dalvolin.engmalhin"),
                shadowOf(main).getNextStartedActivity().getData());

        Uri store = Uri.parse("http://play.google.com/store/apps/details?id=com.dalvolin.engmalhin");
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the store URL gets a handler. With checkActivities on, the market intent finds none
        // and throws ActivityNotFoundException, so the store page is expected next.
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, store), browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        main.findViewById(R.id.rat).performClick();
        assertEquals(store, shadowOf(main).getNextStartedActivity().getData());
    }

    @Test
    public void privacyPolicyButtonOpensThePolicyText() throws Exception {
        MainActivity main = Host.startMain();
        // The policy screen is started from the searchBoxCance2 view.
        main.findViewById(R.id.searchBoxCance2).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        privatepolicy policy = Robolectric.buildActivity(privatepolicy.class, started).setup().get();
        String text = ((TextView) policy.findViewById(R.id.policy)).getText().toString();
        // Only checks that the text mentions history and ads, not its wording.
        assertTrue(text.contains("history"));
        assertTrue(text.contains("ads"));
    }

    @Test
    public void onlineEachScreenAddsABannerAndRowTapsShowInterstitialsAsAdsCounts() throws Exception {
        // This must run before startMain, because a screen decides on ads when it is created.
        Host.setOnline(true);
        MainActivity main = Host.startMain();
        LinearLayout advt = (LinearLayout) main.findViewById(R.id.advt);
        assertEquals(1, advt.getChildCount());
        assertTrue(advt.getChildAt(0) instanceof AdView);
        // One AdView is added, and the stubs log a banner load, then an interstitial load, in that
        // order.
        assertEquals(Arrays.asList("banner loadAd YOUR_BANNER_PLACEMENT_ID",
                "interstitial loadAd YOUR_INTERSTITIAL_PLACEMENT_ID"), adLogs());

        ListView list = (ListView) main.findViewById(R.id.listview);
        // The first tap keeps its Meaning so its banner can be checked below.
        Meaning meaning = Host.tapRow(main, list, 0);
        for (int tap = 2; tap <= 4; tap++) {
            Host.tapRow(main, list, 0);
        }
        // Four taps on row 0 must give exactly two interstitial shows; the stub's show reports
        // display and dismissal at once, so each tap still goes on.
        assertEquals(2, Collections.frequency(adLogs(), "interstitial show YOUR_INTERSTITIAL_PLACEMENT_ID"));
        assertEquals(1, ((LinearLayout) meaning.findViewById(R.id.advt)).getChildCount());

        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        // HistoryActivity also adds a banner when online.
        assertEquals(1, ((LinearLayout) history.findViewById(R.id.advt)).getChildCount());
    }

    @Test
    public void offlineNoAdIsMadeAndRowTapsStillOpenMeaning() throws Exception {
        Host.setOnline(false);
        MainActivity main = Host.startMain();
        // Offline, no banner view is added to advt.
        assertEquals(0, ((LinearLayout) main.findViewById(R.id.advt)).getChildCount());
        Meaning meaning = Host.tapRow(main, (ListView) main.findViewById(R.id.listview), 0);
        assertEquals("Apple", ((TextView) meaning.findViewById(R.id.hi)).getText().toString());
        assertEquals(0, ((LinearLayout) meaning.findViewById(R.id.advt)).getChildCount());
        // An empty log means no stub ad object was even created and loaded.
        assertEquals(Collections.emptyList(), adLogs());
    }

    @Test
    public void everyStartOfTheHomeScreenIsCounted() throws Exception {
        // Built directly instead of through Host.startMain, because the test needs the controller
        // to restart it.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        SharedPreferences pref = controller.get().getSharedPreferences(RateThisApp.PREF_NAME, Context.MODE_PRIVATE);
        // After setup the first launch is counted and an install time is stored.
        assertEquals(1, pref.getInt(RateThisApp.KEY_LAUNCH_TIMES, 0));
        long firstStart = pref.getLong(RateThisApp.KEY_INSTALL_DATE, 0);
        assertTrue(firstStart > 0);

        // The restarted screen counts a second launch, while the install time written the first
        // time stays.
        controller.pause().stop().restart();
        assertEquals(2, pref.getInt(RateThisApp.KEY_LAUNCH_TIMES, 0));
        assertEquals(firstStart, pref.getLong(RateThisApp.KEY_INSTALL_DATE, 0));
    }

    /**
     * Messages keep the order in which the ad stubs logged them.
     */
    private static java.util.List<String> adLogs() {
        java.util.List<String> messages = new java.util.ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdStandIn")) {
            messages.add(item.msg);
        }
        return messages;
    }
}
