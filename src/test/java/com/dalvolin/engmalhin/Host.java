/*
 * Drives the app's activities under Robolectric for the tests. It fakes network state, starts
 * MainActivity and waits until the loader's log line appears, then reads a list's rows through its
 * adapter. It also turns a row tap into the Meaning activity that the tap started. Call setOnline
 * before startMain.
 */
package com.dalvolin.engmalhin;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Test helper: runs the app's screens as Robolectric, the app's host here, would. */
class Host {

    /** Reports a connected network, or none, to the screens built after this call. */
    static void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Online reports a connected Wi-Fi network; offline sets no active network at all.
        shadowOf(cm).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** Builds MainActivity and waits for its background loader to finish reading the words. */
    static MainActivity startMain() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Polls at most 200 times at 25 ms, about 5 seconds, then returns even if loading never
        // finished, so a slow load fails an assertion instead of hanging.
        for (int i = 0; i < 200 && !loaded(); i++) {
            Thread.sleep(25);
        }
        return main;
    }

    private static boolean loaded() {
        // Completion is seen only through this exact message under the tag Thread; if it changes,
        // every startMain waits the full 5 seconds.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Thread")) {
            if (item.msg.equals("Load complete in FINALLY")) {
                return true;
            }
        }
        return false;
    }

    /** The text of each row the list's adapter shows. */
    static List<String> rows(ListView list) {
        ListAdapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row view must be a TextView; a null convertView makes the adapter build a fresh
            // view for every row.
            rows.add(((TextView) adapter.getView(i, null, list)).getText().toString());
        }
        return rows;
    }

    /** Taps a row and builds the Meaning screen that the tap started. */
    static Meaning tapRow(android.app.Activity from, ListView list, int position) {
        // The clicked view is null and the id equals the position; the list's item listener must
        // start an activity, since tapRow does not check for one.
        list.performItemClick(null, position, position);
        // This takes the oldest started intent not yet read, so an earlier start that no test
        // consumed would be returned here instead.
        Intent started = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(Meaning.class, started).setup().get();
    }
}
