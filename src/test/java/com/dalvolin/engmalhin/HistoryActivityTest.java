/*
 * Robolectric tests of the history screen. Words opened from MainActivity's list are recorded.
 * HistoryActivity lists them newest first, filters them by searchBox and opens Meaning for a
 * tapped row. It also deletes all entries behind a dialog that cannot be cancelled. Both tests
 * build activities through Host, which first waits for MainActivity's word loader.
 */
package com.dalvolin.engmalhin;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {

    @Test
    public void historyListsLookedUpWordsNewestFirstAndOpensTheirMeaning() throws Exception {
        MainActivity main = Host.startMain();
        ListView words = (ListView) main.findViewById(R.id.listview);
        // With the box empty, row 4 of the full list is Good.
        Host.tapRow(main, words, 4);
        ((EditText) main.findViewById(R.id.box)).setText("wat");
        // With the box set to "wat", row 1 of the matches is Water; tapping it twice checks that a
        // repeat adds no second entry.
        Host.tapRow(main, words, 1);
        Host.tapRow(main, words, 1);

        main.findViewById(R.id.his).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(HistoryActivity.class.getName(), started.getComponent().getClassName());
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class, started).setup().get();
        ListView list = (ListView) history.findViewById(R.id.list);
        // Water, the newest, comes first and appears once despite two taps.
        assertEquals(Arrays.asList("Water", "Good"), Host.rows(list));

        // Row 1 is the older entry, Good.
        Meaning meaning = Host.tapRow(history, list, 1);
        assertEquals("Good", ((TextView) meaning.findViewById(R.id.hi)).getText().toString());
        // Meaning shows the same two Hindi rows for Good as when it is opened from the main list.
        assertEquals(2, Host.rows((ListView) meaning.findViewById(R.id.listview)).size());

        ((EditText) history.findViewById(R.id.searchBox)).setText("go");
        // Typing "go" leaves only Good.
        assertEquals(Arrays.asList("Good"), Host.rows(list));
        // After filtering, row 0 indexes the filtered rows, not the full history.
        assertEquals("Good", ((TextView) Host.tapRow(history, list, 0).findViewById(R.id.hi)).getText().toString());
    }

    @Test
    public void deleteAsksFirstCancelKeepsTheEntriesOkDeletesThemAndCloses() throws Exception {
        MainActivity main = Host.startMain();
        Host.tapRow(main, (ListView) main.findViewById(R.id.listview), 0);
        // Built without an intent, it shows the entry that the tap above stored.
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();

        history.findViewById(R.id.del).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Delete History", shadowOf(dialog).getTitle().toString());
        // isCancelable false means back or an outside touch cannot close it; only its buttons can.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
        // listed builds a fresh HistoryActivity, so the count comes back from storage, not from
        // the open screen.
        assertEquals(1, listed());

        history.findViewById(R.id.del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        // OK clears the entries and also finishes the screen.
        assertTrue(history.isFinishing());
        assertEquals(0, listed());
    }

    private static int listed() {
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        return ((ListView) history.findViewById(R.id.list)).getAdapter().getCount();
    }
}
