/*
 * Runs the main word-lookup screen. A background thread reads every row from the word database
 * into listModels. Each keystroke in the search box filters that list by case-insensitive prefix
 * into searchModel and shows the result through a fresh adapter. Tapping a result copies that
 * word's id, English text and two meanings into static fields on ListModel and starts Meaning,
 * which reads those fields instead of intent extras. Banner and interstitial ads are created only
 * if a network is up during onCreate, and Ads() paces the interstitial. The loader thread and the
 * UI thread both lock listModels.
 */
package com.dalvolin.engmalhin;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.KeyListener;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {

    private EditText box;
    private Button search;
    private ListView listView;
    private RelativeLayout rel1;
    private RelativeLayout rel2;
    private RelativeLayout rel3;
    private AdView adView;
    private TextView wordOne, wordTwo, wordThree;
    private Toolbar toolbar;
    DrawerLayout mDrawerLayout;
    private ActionBarDrawerToggle mDrawerToggle;
    public EditText searchBox;
    /**
     * Full word list, filled by the loader thread that loadData starts; the UI thread reads it
     * under the same lock.
     */
    private ArrayList<ListModel> listModels = new ArrayList<ListModel>();
    /**
     * Prefix matches for the current search text. It is cleared and rebuilt on every text change,
     * and the item click handler indexes it whenever the box is non-empty.
     */
    private ArrayList<ListModel> searchModel = new ArrayList<ListModel>();
    private ImageButton rat, his;
    private Button pp;
    private Button back;
    private TextView labelB, labelC;
    private Button searchCancel;
    /**
     * Set true by the loader thread's finally block, whether or not the load succeeded.
     */
    private boolean isDataLoadComplete = false;

    FragmentTransaction mFragmentTransaction;
    FragmentManager mFragmentManager;
    /**
     * Assigned only when isOnline() is true in onCreate, so it stays null if the activity started
     * offline.
     */
    private InterstitialAd interstitialAd;

    private KeyListener originalKeyListener;

    FrameLayout fm;

    private static int lastSdkFlag = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        searchBox = (EditText) findViewById(R.id.box);
        listView = (ListView) findViewById(R.id.listview);
        searchCancel = (Button) findViewById(R.id.searchBoxCancel);
        search = (Button) findViewById(R.id.search);
        back= (Button) findViewById(R.id.back);
        rat= (ImageButton) findViewById(R.id.rat);
        his= (ImageButton) findViewById(R.id.his);
        pp= (Button)findViewById(R.id.searchBoxCance2);

        rel1 = (RelativeLayout) findViewById(R.id.rel1);
        rel3 = (RelativeLayout) findViewById(R.id.rel3);

        listView.setVisibility(View.GONE);

        // Ads are set up once here. If the device is offline at creation, adView and
        // interstitialAd stay null for the life of this activity.
        if (isOnline() == true) {
            adView = new AdView(MainActivity.this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
            LinearLayout adContainer = (LinearLayout) findViewById(R.id.advt);
            adContainer.addView(adView);
            AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
            interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
            adView.loadAd();
            interstitialAd.loadAd();

            interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {

                }

                @Override
                public void onAdLoaded(Ad ad) {
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Requests the next interstitial as soon as one is closed, so a later show()
                    // in Ads() has a loaded ad to display.
                    interstitialAd.loadAd();

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }


            });

            Log.i("net ", "Avalable");
        } else {
            Log.i("net ", "Not Avalable");
        }

        wordOne = (TextView) findViewById(R.id.a);
        wordTwo = (TextView) findViewById(R.id.a2);
        wordThree = (TextView) findViewById(R.id.a3);
        labelB = (TextView) findViewById(R.id.b);
        labelC = (TextView) findViewById(R.id.c);

        Typeface typeface = Typeface.createFromAsset(getAssets(), "fontfile.ttf");

        // The custom typeface is applied only above API level 13 (HONEYCOMB_MR2); older devices
        // keep the default font.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB_MR2) {
            labelB.setTypeface(typeface);
            labelC.setTypeface(typeface);
            searchBox.setTypeface(typeface);
        }


        searchCancel.setVisibility(View.INVISIBLE);
        // The adapter starts out wrapping listModels while it is still empty. The list view is
        // hidden until text is typed.
        AlternateRowCursorAdapter adapter = new AlternateRowCursorAdapter(
                getApplicationContext(), listModels);
        listView.setAdapter(adapter);
        // Starts the database load off the UI thread, so onCreate returns before the words are
        // ready. A search typed early only sees the rows appended so far.
        loadData();

        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Vibrator vibe = (Vibrator) getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
                vibe.vibrate(50);

                // Enters search mode: the search button is swapped for the back button and the
                // cursor is shown. The box's own click handler sets the same state, and rel3's
                // handler reverses it.
                search.setVisibility(View.GONE);
                back.setVisibility(View.VISIBLE);
                searchBox.setCursorVisible(true);
                searchBox.setHintTextColor(getResources().getColor(R.color.trans));

                InputMethodManager inputMethodManager = (InputMethodManager)
                        getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // toggleSoftInput shows the keyboard if it is hidden and hides it if it is already
                // showing.
                inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Vibrator vibe = (Vibrator) getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
                vibe.vibrate(50);
                // Leaves search mode by launching a new MainActivity, whose onCreate starts a
                // fresh load of the word list.
                Intent intent = new Intent();
                intent.setClass(getApplicationContext(), MainActivity.class);
                startActivity(intent);

            }
        });


        his.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Vibrator vibe = (Vibrator) getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
                vibe.vibrate(50);
                Intent intent = new Intent();
                intent.setClass(getApplicationContext(), HistoryActivity.class);
                startActivity(intent);

            }
        });


        rat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Vibrator vibe = (Vibrator) getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
                vibe.vibrate(30);
                // Tries the store app's market: URI first. If no activity can handle it, it opens
                // the Play Store web page for the same package id.
                try{

                    Uri appMarket = Uri.parse("market://details?id=" + getPackageName());
                    Intent market = new Intent(Intent.ACTION_VIEW,appMarket);
                    startActivity(market);

                }catch(ActivityNotFoundException e) {
                    Uri appStore = Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName());
                    Intent store = new Intent(Intent.ACTION_VIEW,appStore);
                    startActivity(store);
                }
            }
        });


        searchBox.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Reads the box directly instead of the callback arguments, so the filter always
                // runs on the full current text.
                String text = searchBox.getText().toString();
                int textLength = text.length();

                // The match list is rebuilt from scratch on every change, so deleting characters
                // widens the results again.
                searchModel.clear();

                // Any non-empty text shows the results list and the cancel button and hides rel1.
                // Empty text hides the list and the cancel button.
                if (textLength > 0) {
                    searchCancel.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.VISIBLE);
                    rel1.setVisibility(View.INVISIBLE);
                } else {
                    searchCancel.setVisibility(View.INVISIBLE);
                    listView.setVisibility(View.INVISIBLE);
                }

                // Locked because the loader thread may still be appending to listModels. Without
                // the lock, size() and get() could observe the list mid-update.
                synchronized (listModels) {
                for (int i = 0; i < listModels.size(); i++) {
                    String englishWord = listModels.get(i).getEnglish();
                    // Words shorter than the query are skipped, which also keeps substring in
                    // range. Example: for "ap", "Apple" gives "Ap", which equalsIgnoreCase
                    // accepts, while "a" is skipped. An empty query matches every word.
                    if (textLength <= englishWord.length()) {
                        if (text.equalsIgnoreCase(englishWord.substring(0,
                                textLength)))
                            searchModel.add(listModels.get(i));
                    }
                }
                }

                // A new adapter is built on every keystroke. The empty view appears when no word
                // matched.
                AlternateRowCursorAdapter adapter = new AlternateRowCursorAdapter(getApplicationContext(), searchModel);
                listView.setAdapter(adapter);
                listView.setEmptyView(findViewById(R.id.emptyElement));
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {

            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()

                                        {
                                            @Override
                                            public void onItemClick (AdapterView < ? > parent, View view,
                                            int position, long id){

                                                // Ads() runs before each lookup and may put an
                                                // interstitial over the screen as Meaning starts.
                                                Ads();
                                                Intent intent = new Intent();
                                                intent.setClass(getApplicationContext(), Meaning.class);
                                                // With an empty box, the position indexes
                                                // listModels; otherwise it indexes searchModel. The
                                                // static ListModel fields set here are how Meaning
                                                // learns which word was chosen.
                                                if (searchBox.getText().length() == 0) {
                                                    ListModel.TableId = listModels.get(position).getId();
                                                    ListModel.meanEnglish = listModels.get(position).getEnglish();
                                                    ListModel.meanMean = listModels.get(position).getHindi();
                                                    ListModel.meanMeanhindi = listModels.get(position).getMarathi();
                                                    Log.i("data ", "   " + ListModel.TableId);

                                                } else {
                                                    ListModel.TableId = searchModel.get(position).getId();
                                                    ListModel.meanEnglish = searchModel.get(position).getEnglish();
                                                    ListModel.meanMean = searchModel.get(position).getHindi();
                                                    ListModel.meanMeanhindi = searchModel.get(position).getMarathi();
                                                    Log.i("data ", "   " + ListModel.TableId);

                                                }
                                                startActivity(intent);

                                            }});

        searchCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Vibrator vibe = (Vibrator) getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
                vibe.vibrate(50);
                // Setting empty text fires onTextChanged, which hides the result list.
                searchBox.setText("");
                searchCancel.setVisibility(View.INVISIBLE);
            }
        });

        // Tapping rel3 leaves search mode: it hides the keyboard, restores the search button and
        // hides the back button, and sets the hint back to white.
        rel3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                InputMethodManager inputMethodManager = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                search.setVisibility(View.VISIBLE);
                back.setVisibility(View.GONE);
                searchBox.setCursorVisible(false);
                searchBox.setHintTextColor(Color.WHITE);
            }
        });

        pp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                intent.setClass(getApplicationContext(),privatepolicy.class);
                startActivity(intent);
            }
        });
        searchBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Vibrator vibe = (Vibrator) getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
                vibe.vibrate(50);

                search.setVisibility(View.GONE);
                back.setVisibility(View.VISIBLE);
                searchBox.setCursorVisible(true);
                searchBox.setHintTextColor(getResources().getColor(R.color.trans));

            }
        });

    }

    public void onBackPressed()
    {
        isDataLoadComplete = true;
        if(isDataLoadComplete){
            super.onBackPressed();
        }
    }
    /**
     * Opens DataBaseHandler and walks every row from getAllWord. For each row it copies the
     * English, Id, Hindi and Nepali columns into a ListModel, with Nepali going into the Marathi
     * field, and appends it to listModels under the list's lock. Called on the loader thread. It
     * returns the shared field itself, not a separate list.
     */
    public ArrayList<ListModel> infoListDetails()

    {

        DataBaseHandler dbHandler = new DataBaseHandler(getApplicationContext());
        dbHandler.opendb();

        Cursor cursor = dbHandler.getAllWord();

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                ListModel infoDetails = new ListModel();
                infoDetails.setEnglish(cursor.getString(cursor.getColumnIndex("English")));
                infoDetails.setId(cursor.getInt(cursor.getColumnIndex("Id")));
                infoDetails.setHindi(cursor.getString(cursor.getColumnIndex("Hindi")));
                infoDetails.setMarathi(cursor.getString(cursor.getColumnIndex("Nepali")));
                // The loader thread appends while the UI thread may be filtering, so both hold the
                // list's lock.
                synchronized (listModels) {
                    listModels.add(infoDetails);
                }

            } while (cursor.moveToNext());
        }
        // The cursor and handler are closed only after the loop finishes. An exception thrown
        // mid-loop skips these two lines and reaches the catch in loadData's thread.
        cursor.close();
        dbHandler.close();
        return listModels;


    }



    /**
     * Starts one background thread that fills listModels. A failure is logged and swallowed, and
     * isDataLoadComplete is set in finally either way.
     */
    private void loadData() {
        try {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        infoListDetails();
                        Log.i("Thread", "Load complete");

                    } catch (Exception ee) {
                        Log.i("Thread Error", "Load data not completed");
                    } finally {
                        Log.i("Thread", "Load complete in FINALLY");
                        isDataLoadComplete = true;
                    }
                }
            }).start();
        } catch (Exception e) {
        }
    }



    /**
     * Returns true only when there is an active network that reports connected-or-connecting,
     * available and connected. A null active network gives false.
     */
    private boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();

        if (netInfo != null && netInfo.isConnectedOrConnecting()
                && cm.getActiveNetworkInfo().isAvailable()
                && cm.getActiveNetworkInfo().isConnected()) {
            return true;
        }
        return false;
    }
    int countclick = 0;

    /**
     * When online, requests a new interstitial and calls show() on it right away.
     */
    public void displayInterstitial() {
        if (isOnline() == true) {
            interstitialAd.loadAd();
            interstitialAd.show();
        }
    }


    /**
     * Counts list taps made while online. The first tap shows the interstitial, and after the
     * fourth, every second tap does. Counts run 1 (show), 2, 3, 4 (show, reset to 2), 3, 4 (show),
     * and so on. Offline taps are not counted. Any exception, including a null interstitialAd when
     * the activity started offline, is swallowed so the lookup still opens.
     */
    public void Ads() {
        try {
            if (isOnline() == true) {
                countclick++;
                if (countclick == 1) {
                    interstitialAd.show();
                } else if (countclick == 4) {
                    interstitialAd.show();
                    countclick = 2;
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Calls RateThisApp.onStart each time this activity becomes visible.
        RateThisApp.onStart(this);
    }

    @Override
    public void onStop() {
        super.onStop();

    }

}
