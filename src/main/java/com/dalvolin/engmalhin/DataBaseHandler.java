/*
 * Gives read access to a prebuilt dictionary database shipped in the app's assets. On first open,
 * when the database file is absent, the overridden getReadableDatabase and getWritableDatabase let
 * the helper create an empty file, close it, copy the asset over it and reopen. Later opens find
 * the file and skip the copy. Queries return cursors over the Dictionary table, which callers must
 * close.
 */
package com.dalvolin.engmalhin;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DataBaseHandler extends SQLiteOpenHelper 
{
	/**
	 * dbFile is built from this path and dbName, and whether that file exists decides if the asset
	 * is copied.
	 */
	private final static String DB_PATH = "/data/data/com.dalvolin.engmalhin/databases";
	private static int dbVersion = 2;
	private static final String TABLE_NAME = "Dictionary";
    private static final String KEY_DOCID = "Id";
    private static final String KEY_ENGLISH = "English";
    private static final String KEY_HINDI = "Hindi";
    /**
     * KEY_MARATHI names the Nepali column; the four keys must match the column names in the copied
     * table.
     */
    private static final String KEY_MARATHI = "Nepali";
	
    private static final String dbName="db";

	private Context context;
	private File dbFile;
	
	public DataBaseHandler(Context context) 
	{
		super(context, dbName, null, dbVersion);
		this.context=context;
		
		
		dbFile = new File(DB_PATH, dbName);

	}

	// Copies the bundled database from assets over the file at the given path
	 private void copyDataBase(String path)
	 {
	 try
	 {
		    int n = 0;
		    InputStream myInput = context.getAssets().open("database/" +dbName);
		    // Passing false opens the file for overwrite, truncating the empty database the helper
		    // just created.
		    OutputStream myOutput = new FileOutputStream(path,false);
		    byte[] buffer = new byte[1024];
		    // read returns -1 at end of stream, which ends the loop; only the n bytes read are
		    // written, so a short final chunk is not padded.
		    while ((n = myInput.read(buffer)) > 0)
		        myOutput.write(buffer, 0,n);
		          myOutput.flush();
		          myOutput.close();
		          myInput.close();
	        } 
        catch (IOException e) 
        {
	        e.printStackTrace();
        }
	} 
	 
	public void opendb()
	{
	}
	
	public void closedb()
	{
		close();
	}

	public Cursor getAllWord()
	{
		return getReadableDatabase().query(TABLE_NAME, new String[]{KEY_DOCID,KEY_ENGLISH ,KEY_HINDI, KEY_MARATHI}, null, null, null, null, null);
	}

	public Cursor getSingleWord(int rowIndex)
	{
		// Builds a selection such as "Id = 12" from the int, so only the row with that Id is
		// returned.
		return getReadableDatabase().query(TABLE_NAME, new String[]{KEY_DOCID,KEY_ENGLISH,KEY_HINDI,KEY_MARATHI}, KEY_DOCID+" = "+rowIndex, null, null, null, null);
	}
	
	public void showData()
	{
		Cursor cursor = getAllWord();
		if(cursor.moveToFirst())
		{
			do
			{
				// Columns 1 and 2 are English and Hindi, following the column order requested in
				// getAllWord.
				String s = cursor.getString(1)+"  :  "+cursor.getString(2);
				
				Log.i("data : ",""+s);
				
			}
			while(cursor.moveToNext());
		}
		
		cursor.close();
	}

	/**
	 * Empty because the table arrives with the copied asset rather than being created here.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) 
	{
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) 
	{
		
	}
	
    
    @Override
    public synchronized SQLiteDatabase getWritableDatabase() 
    {
        if (!dbFile.exists()) 
        {
        	// Opening through super first creates the database file and its directory, which gives
        	// the path the asset is copied onto. The helper is closed before the copy, so the next
        	// open reads the copied file rather than the empty one it had open.
        	String path = super.getWritableDatabase().getPath();
            close();
            copyDataBase(path);
            
        }
        return  super.getWritableDatabase();
    }
    @Override
    public synchronized SQLiteDatabase getReadableDatabase() 
    {
        if (!dbFile.exists()) 
        {
            String path = super.getReadableDatabase().getPath();
            close();
            copyDataBase(path);
        }
        return super.getReadableDatabase();
    }
	
	  @Override
      public void onOpen(SQLiteDatabase db)
	  {
          super.onOpen(db); 
          // Write-ahead logging is turned off on API 16 and up, so writes go into the main
          // database file with no separate log file beside it.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
          {
              db.disableWriteAheadLogging();
          }
    }
}
