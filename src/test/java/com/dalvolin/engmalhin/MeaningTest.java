/*
 * Tests the Meaning screen reached by tapping MainActivity's list. It shows the tapped word, the
 * labels and rows of its Malayalam and Hindi meanings, and a speak button enabled only when US
 * English is available. Each opened word is stored once in HistoryDataBaseHandler.
 * ShadowTextToSpeech fakes the speech engine, which engineReady starts by hand.
 */
package com.dalvolin.engmalhin;

import android.database.Cursor;
import android.speech.tts.TextToSpeech;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MeaningTest {

    @Test
    public void tappedRowShowsTheWordAndBothMeaningListsWithoutRepeats() throws Exception {
        MainActivity main = Host.startMain();
        ListView list = (ListView) main.findViewById(R.id.listview);
        ((EditText) main.findViewById(R.id.box)).setText("GOO");
        // Row 0 of the matches for "GOO" is Good; the filtered position picks the word.
        Meaning meaning = Host.tapRow(main, list, 0);
        assertEquals("Good", text(meaning, R.id.hi));
        assertEquals("Malayalam", text(meaning, R.id.hm));
        // Sorted before comparing; each list holds only distinct meanings.
        assertEquals(Arrays.asList("നല്ല", "മികച്ച"), sortedRows(meaning, R.id.list1));
        assertEquals("Hindi", text(meaning, R.id.mm));
        // On this screen R.id.listview is the Hindi list, under the label in mm.
        assertEquals(Arrays.asList("अच्छा", "बढ़िया"), sortedRows(meaning, R.id.listview));

        // With an empty box the position indexes the full list.
        main.findViewById(R.id.searchBoxCancel).performClick();
        assertEquals("Book", text(Host.tapRow(main, list, 3), R.id.hi));
    }

    @Test
    public void soundButtonSpeaksTheWordOnceUsEnglishIsAccepted() throws Exception {
        MainActivity main = Host.startMain();
        ListView list = (ListView) main.findViewById(R.id.listview);
        Meaning withoutLanguage = Host.tapRow(main, list, 0);
        engineReady();
        // With no language registered, the engine reports success, but the button stays disabled.
        assertFalse(withoutLanguage.findViewById(R.id.pronoun).isEnabled());

        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
        // A new Meaning creates a new engine, which engineReady then starts as the latest
        // instance.
        Meaning meaning = Host.tapRow(main, list, 0);
        engineReady();
        assertTrue(meaning.findViewById(R.id.pronoun).isEnabled());
        meaning.findViewById(R.id.pronoun).performClick();
        assertEquals("Apple", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
        // The click also starts an animation on the button.
        assertTrue(meaning.findViewById(R.id.pronoun).getAnimation() != null);
    }

    @Test
    public void eachOpenedWordIsStoredInTheHistoryOnce() throws Exception {
        MainActivity main = Host.startMain();
        ListView list = (ListView) main.findViewById(R.id.listview);
        // Row 0 (Apple) twice and row 4 (Good) give two stored rows; the repeat adds none.
        Host.tapRow(main, list, 0);
        Host.tapRow(main, list, 0);
        Host.tapRow(main, list, 4);

        HistoryDataBaseHandler history = new HistoryDataBaseHandler(RuntimeEnvironment.getApplication());
        Cursor cursor = history.getAllWord();
        assertEquals(2, cursor.getCount());
        // Rows come back newest first: Good, then Apple.
        cursor.moveToFirst();
        assertEquals("Good", cursor.getString(cursor.getColumnIndex("English")));
        // The Nepali column stores the Hindi meanings joined by commas, repeat included, while the
        // screen showed each only once.
        assertEquals("अच्छा,बढ़िया,अच्छा", cursor.getString(cursor.getColumnIndex("Nepali")));
        cursor.moveToNext();
        assertEquals("Apple", cursor.getString(cursor.getColumnIndex("English")));
        cursor.close();
        history.close();
    }

    /** The speech engine reports that it started, as the device's engine would. */
    private static void engineReady() {
        // This must run after the Meaning is built, because it starts the latest engine instance.
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
    }

    private static String text(Meaning meaning, int id) {
        return ((TextView) meaning.findViewById(id)).getText().toString();
    }

    /** The rows in a fixed order: Meaning keeps the meanings in a HashSet's order. */
    private static List<String> sortedRows(Meaning meaning, int id) {
        List<String> rows = Host.rows((ListView) meaning.findViewById(id));
        Collections.sort(rows);
        return rows;
    }
}
