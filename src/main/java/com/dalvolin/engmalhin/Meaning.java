/*
 * Shows one word's details: the English word and two lists of meanings. Everything is read from
 * the static ListModel fields that MainActivity sets before starting this activity. getMeaning and
 * getMeaningM split the comma-separated meaning strings, drop duplicates, and wrap each piece in a
 * ListModel for its own adapter. On creation it also records the word through
 * HistoryDataBaseHandler and adds a banner ad when online. It sets up text-to-speech so the sound
 * button reads the English word aloud; the engine is created in onCreate, configured in onInit and
 * shut down in onDestroy.
 */
package com.dalvolin.engmalhin;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class Meaning extends AppCompatActivity implements TextToSpeech.OnInitListener, View.OnClickListener{

    private String English;
    private Button sound,back;
    private Button copy;
    private Button fav;
    private Button share;
    private ListView hindiMeaningList,marathiMeaningList;
    private AlternateRowCursorAdapterMean adapterMean;
    private AlternateRowCursorAdapterMean2 adapterMean2;
    private TextView engText, titleLabel;
    private TextToSpeech tts;
    private Animation pulseAnim,zoomAnim,blinkAnim,slideAnim,animFadein;
    private Button addf;
    private SQLiteDatabase db;
    int COUNT=0;
    private TextView  hindiLabel,hindiMeaningLabel,marathiMeaningLabel;
    private AdView adView;

    Toolbar tol;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.meaning);
        tol = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(tol);

        // This activity serves as both context and init listener. onInit arrives later,
        // asynchronously, and speech can only start after it has set the language.
        tts = new TextToSpeech(this,
                this
        );
        sound = (Button) findViewById(R.id.pronoun);
        sound.setOnClickListener(this);

        // Both calls also copy meanEnglish into English, so they must run before engText is filled
        // below.
        final ArrayList<ListModel> listModelFrombase = getMeaning();
        final ArrayList<ListModel> listModelFrombaseM = getMeaningM();

        //Load Animation Here....

        blinkAnim= AnimationUtils.loadAnimation(getApplicationContext(),R.anim.blink);

        engText= (TextView) findViewById(R.id.hi);
        engText.setText(English);

        hindiMeaningList = (ListView) findViewById(R.id.list1);
        marathiMeaningList= (ListView) findViewById(R.id.listview);

        adapterMean = new AlternateRowCursorAdapterMean(getApplicationContext(), listModelFrombase);
        adapterMean2 = new AlternateRowCursorAdapterMean2(getApplicationContext(), listModelFrombaseM);

        hindiMeaningList.setAdapter(adapterMean);
        marathiMeaningList.setAdapter(adapterMean2);
        registerForContextMenu(hindiMeaningList);
        registerForContextMenu(marathiMeaningList);

        hindiMeaningList.setDivider(null);
        marathiMeaningList.setDivider(null);

        marathiMeaningLabel= (TextView) findViewById(R.id.mm);
        hindiMeaningLabel= (TextView) findViewById(R.id.hm);
        titleLabel = (TextView) findViewById(R.id.t);

        Typeface typeface = Typeface.createFromAsset(getAssets(), "fontfile.ttf");
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB_MR2) {

            marathiMeaningLabel.setTypeface(typeface);
            hindiMeaningLabel.setTypeface(typeface);
            engText.setTypeface(typeface);
            titleLabel.setTypeface(typeface);

        }


        // The banner is added only if a network is up at creation; otherwise adView stays null.
        if(isOnline()==true){
            adView = new AdView(Meaning.this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
            LinearLayout adContainer = (LinearLayout) findViewById(R.id.advt);
            adContainer.addView(adView);
            AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
            adView.loadAd();
            Log.i("net ", "Avalable");
        }
        else{
            Log.i("net ", "Not Avalable");
        }

        // A history entry is written on every onCreate of this activity, including each
        // re-creation for the same word.
        History();
    }

    /**
     * Builds a ListModel from the same static fields used for display and hands it to
     * HistoryDataBaseHandler.addEntry.
     */
    private void History() {
        HistoryDataBaseHandler historyDataBaseHandler =new HistoryDataBaseHandler(getApplicationContext());
        ListModel listModel=new ListModel();
        listModel.setId(ListModel.TableId);
        listModel.setEnglish(ListModel.meanEnglish);
        listModel.setHindi(ListModel.meanMean);
        listModel.setMarathi(ListModel.meanMeanhindi);
        historyDataBaseHandler.addEntry(listModel);
    }

    private boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();

        if (netInfo != null && netInfo.isConnectedOrConnecting()
                && cm.getActiveNetworkInfo().isAvailable()
                && cm.getActiveNetworkInfo().isConnected()) {
            return true;
        }
        return false;
    }


        /**
         * Splits the meanMeanhindi string on commas, removes duplicates through a HashSet, and
         * turns the remaining pieces into rows via infoListDetailsM; it also sets English. The set
         * does not keep the original order, and pieces are not trimmed, so "a, a" yields both "a"
         * and " a". String.split drops trailing empty pieces, so "x,y," gives x and y.
         */
        private ArrayList<ListModel> getMeaningM(){
        String MyString = ListModel.meanMeanhindi;
        English = ListModel.meanEnglish;
        Log.i("MyString",""+MyString);
        String[] Words = MyString.split(",");
        String[] newString = null;
        Set<String> hs = new HashSet<String>();


        //insert your data to split into a set
        for (int i=0;i<Words.length;i++){
            hs.add(Words[i]);
        }

        //convert the set to an array
        newString = hs.toArray(new String[0]);

        for (int i=0;i<Words.length;i++){

            hs.add(Words[i]);
        }


        return infoListDetailsM(newString);

    }

    /**
     * Wraps each string in a new ListModel with only its Marathi field set. An empty array gives
     * an empty list.
     */
    private ArrayList<ListModel> infoListDetailsM(String[] array){
        ArrayList<ListModel> infoDetailss=new ArrayList<ListModel>();
        if(array.length != 0) {
            for (int i = 0; i < array.length; i++) {
                ListModel infoDetails = new ListModel();
                infoDetails.setMarathi(array[i]);
                infoDetailss.add(infoDetails);
            }
        }

        return infoDetailss;

    }
    /**
     * Works like getMeaningM but on meanMean, producing rows with only the Hindi field set through
     * infoListDetails1.
     */
    private ArrayList<ListModel> getMeaning(){
        String MyString = ListModel.meanMean;
        English = ListModel.meanEnglish;
        Log.i("MyString",""+MyString);
        String[] Words = MyString.split(",");
        String[] newString = null;
        Set<String> hs = new HashSet<String>();


        //insert your data to split into a set
        for (int i=0;i<Words.length;i++){
            hs.add(Words[i]);
        }

        //convert the set to an array
        newString = hs.toArray(new String[0]);

        for (int i=0;i<Words.length;i++){

            hs.add(Words[i]);
        }


        return infoListDetails1(newString);
    }
    public ArrayList<ListModel> infoListDetails1(String[] array){
        ArrayList<ListModel> infoDetailss=new ArrayList<ListModel>();

        if(array.length != 0) {
            for (int i = 0; i < array.length; i++) {
                ListModel infoDetails = new ListModel();
                infoDetails.setHindi(array[i]);
                infoDetailss.add(infoDetails);
            }
        }
        return infoDetailss;
    }
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        finish();
    }
    @Override
    protected void onDestroy() {
        // Releases the speech engine before the activity is torn down.
        tts.shutdown();
        super.onDestroy();
    }
    @Override
    public void onInit(int status) {

        // The sound button is enabled only if the engine started and the US English voice is
        // usable. Otherwise the failure is logged and the button stays as the layout set it.
        if (status == TextToSpeech.SUCCESS) {

            int result = tts.setLanguage(Locale.US);

            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "This Language is not supported");
            } else {
                sound.setEnabled(true);
            }

        } else {
            Log.e("TTS", "Initilization Failed!");
        }
    }
    private void speakOut() {
        String text = engText.getText().toString();
        tts.setSpeechRate(1.0f);
        // QUEUE_FLUSH drops anything still being spoken, so repeated taps restart the word instead
        // of queuing it.
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
    }

    @Override
    public void onClick(View v) {

        // Only the sound button registers this listener. It plays the blink animation and speaks
        // the word shown in engText.
        if (v==sound){
            sound.startAnimation(blinkAnim);
            speakOut();

        }
    }
}
