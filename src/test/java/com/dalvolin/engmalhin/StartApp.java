/*
 * Runs by hand as a test. It starts MainActivity, types the word system property into the search
 * box, or an empty text if the property is unset, and prints the matching rows. It then opens the
 * first match and prints its word and both meaning lists with their labels.
 */
package com.dalvolin.engmalhin;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app on its host, Robolectric, and uses it once:
 * mvn -q test -Dtest=StartApp -Dword=app
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void run() throws Exception {
        MainActivity main = Host.startMain();
        ((EditText) main.findViewById(R.id.box)).setText(System.getProperty("word", ""));
        ListView list = (ListView) main.findViewById(R.id.listview);
        System.out.println("Rows: " + Host.rows(list));
        // With no match it prints the emptyElement text and stops before tapping a row that does
        // not exist.
        if (list.getAdapter().getCount() == 0) {
            System.out.println(((TextView) main.findViewById(R.id.emptyElement)).getText());
            return;
        }
        Meaning meaning = Host.tapRow(main, list, 0);
        System.out.println("Word: " + ((TextView) meaning.findViewById(R.id.hi)).getText());
        System.out.println(((TextView) meaning.findViewById(R.id.hm)).getText() + ": "
                + Host.rows((ListView) meaning.findViewById(R.id.list1)));
        System.out.println(((TextView) meaning.findViewById(R.id.mm)).getText() + ": "
                + Host.rows((ListView) meaning.findViewById(R.id.listview)));
    }
}
