/*
 * Shows the saved lookup history as a searchable list and opens the meaning screen for a tapped
 * word. onCreate loads all history rows through HistoryDataBaseHandler into listModels. A text
 * watcher rebuilds searchModel with prefix matches and swaps adapters as the user types. A tap
 * copies the chosen word into ListModel's static fields, which the meaning screen reads, so the
 * list a tap indexes must be the one shown. The delete button asks for confirmation, clears the
 * history table and closes the screen.
 */
package com.dalvolin.engmalhin;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.ArrayList;

public class HistoryActivity extends AppCompatActivity
{

	private ListView listView;
	/**
	 * Full history in newest-first order, as returned by infoListDetails; it is not reassigned
	 * after onCreate.
	 */
	private ArrayList<ListModel> listModels;
	private EditText searchBox;
	/**
	 * Filtered subset, rebuilt on each keystroke; it holds the same ListModel objects as
	 * listModels.
	 */
	private ArrayList<ListModel> searchModel;
	private Toolbar tol;
	private RelativeLayout rel;
	private RelativeLayout rel2;
    private AdView adView;
	private Button back,del;
	private TextView h;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_history);
		
		tol=(Toolbar)findViewById(R.id.toolbar);
		setSupportActionBar(tol);
		h=(TextView)findViewById(R.id.h);
		searchModel= new ArrayList<ListModel>();
		listView =(ListView)findViewById(R.id.list);

		listModels= infoListDetails();

		AlternateRowCursorAdapter mAdapter= new AlternateRowCursorAdapter( getApplicationContext(),listModels);
		listView.setAdapter(mAdapter);
		
		del=(Button)findViewById(R.id.del);
		
		searchBox=(EditText)findViewById(R.id.searchBox);
		searchBox.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// searchModel keeps the history words that start with the typed text, any letter
				// case, and is the list shown while the box holds text.
				String text = searchBox.getText().toString();
				searchModel.clear();
				for (ListModel model : listModels) {
					// Case-insensitive prefix test: "ap" matches "Apple", while text longer than
					// the word never matches. An empty box matches everything, but then listModels
					// is shown directly.
					if (model.getEnglish().regionMatches(true, 0, text, 0, text.length()))
						searchModel.add(model);
				}
				// A fresh adapter is set on every change, which restarts the alternating colors
				// from position 0.
				listView.setAdapter(new AlternateRowCursorAdapter(getApplicationContext(),
						text.length() == 0 ? listModels : searchModel));
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		// The font is read from the assets folder and applied only to the heading TextView.
		Typeface typeface = Typeface.createFromAsset(getAssets(),"fontfile.ttf");

		h.setTypeface(typeface);
		
		del.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Vibrator vibrator = (Vibrator) getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
				 // A 50 ms vibration gives touch feedback before the confirmation dialog opens.
				 vibrator.vibrate(50);
				DeleteHistoryDialog();			
				
			}
		});


		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> listView, View viewClicked,
					int position, long id) {

				Intent intent = new Intent();
				
				intent.setClass(getApplicationContext(), Meaning.class);
				
				// The position indexes the list the adapter currently shows: listModels for an
				// empty box and searchModel otherwise, matching the choice made in the text
				// watcher.
				if(searchBox.getText().length()==0)
				{

					// These static fields are the only hand-off to Meaning; the intent carries no
					// extras.
					ListModel.TableId=listModels.get(position).getId();
					ListModel.meanEnglish=listModels.get(position).getEnglish();
					ListModel.meanMean=listModels.get(position).getHindi();
					ListModel.meanMeanhindi=listModels.get(position).getMarathi();
					Log.i("data ", "   "+ListModel.TableId);
				}
				else
				{
					ListModel.TableId=searchModel.get(position).getId();
					ListModel.meanEnglish=searchModel.get(position).getEnglish();
					ListModel.meanMean=searchModel.get(position).getHindi();
					ListModel.meanMeanhindi=searchModel.get(position).getMarathi();
					Log.i("data ", "   "+ListModel.TableId);
				}
				
				startActivity(intent);
			}
		});


        // The banner view is added to the advt layout and loaded only when isOnline reports a
        // connection; when offline, the layout stays empty.
        if(isOnline())
        {
            adView = new AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
            LinearLayout ad=(LinearLayout)findViewById(R.id.advt);
            ad.addView(adView);
            AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
            adView.loadAd();
            Log.i("net ","Avalable");
        }
        else
            Log.i("net ","Not Avalable");

	}
	 /**
	  * Reads every history row into ListModel objects, storing SubId as the id so that the id
	  * refers to the dictionary entry and not to the history row. Rows keep the newest-first order
	  * of getAllWord. The cursor is closed before the handler, whose close shuts the database.
	  */
	 public ArrayList<ListModel> infoListDetails() {
		ArrayList<ListModel> listModelInfo = new ArrayList<ListModel>();

		HistoryDataBaseHandler dbHandler = new HistoryDataBaseHandler(getApplicationContext());
		dbHandler.open();

		Cursor cursor = dbHandler.getAllWord();
		if (cursor.moveToFirst()) {
			do {
				ListModel listInfo = new ListModel();
				listInfo.setEnglish(cursor.getString(cursor.getColumnIndex("English")));
				listInfo.setHindi(cursor.getString(cursor.getColumnIndex("Hindi")));
				listInfo.setId(cursor.getInt(cursor.getColumnIndex("SubId")));
				listInfo.setMarathi(cursor.getString(cursor.getColumnIndex("Nepali")));
				listModelInfo.add(listInfo);
			} while (cursor.moveToNext());
		}
		cursor.close();
		dbHandler.close();
		return listModelInfo;

	}
	 protected void DeleteHistoryDialog()
		{
			 final Dialog dialog;
			 // The dialog theme depends on the API level, with API 11 and up using the Dialog
			 // style.
			 if(honeycombOrNewer()){

                 dialog = new Dialog(this, R.style.Dialog);
			 }
			 else
			 {
				 dialog = new Dialog(this, R.style.AppTheme);
			}
			 // The left icon feature has to be requested before setContentView, or the request
			 // throws.
			 dialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
			 dialog.setContentView(R.layout.activity_mean);
             dialog.getWindow().setBackgroundDrawableResource(R.color.red);
             dialog.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.icon);
             dialog.setTitle("Delete History");
             final Button cancel = (Button)dialog.findViewById(R.id.cancel);
             Button ok = (Button)dialog.findViewById(R.id.ok);
			 ok.setOnClickListener(new View.OnClickListener(){
				 @Override
				 public void onClick(View v) {
					 deleteHistDialog();
					 finish();

				 }
				});

             cancel.setOnClickListener(new View.OnClickListener(){
                 @Override
                 public void onClick(View v) {
                     dialog.dismiss();
                 }
             });

			 dialog.show();
			 // Because the dialog is not cancelable, back presses and outside taps do not close
			 // it; only the cancel button dismisses it.
			 dialog.setCancelable(false);
		}
	 
	 private boolean honeycombOrNewer() {
		    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
		}

	public void deleteHistDialog()
	{
			// deleteEntry opens the database, empties the History table and closes it again, so no
			// open call is needed here.
			HistoryDataBaseHandler helper = new HistoryDataBaseHandler(getApplicationContext());
			helper.deleteEntry();
			searchBox.setText("");
			finish();
	}
	private boolean isOnline() {
		ConnectivityManager cm =
				(ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo returns null when there is no active network, which the first test
		// catches before any method call.
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnectedOrConnecting()
				&& cm.getActiveNetworkInfo().isAvailable()
				&& cm.getActiveNetworkInfo().isConnected()) {
			return true;
		}
		return false;
	}
}
