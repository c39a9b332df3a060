/*
 * Persists the quiz login profile, the score and a data version number in the private QuizLogin
 * shared preferences file. Each setter writes through one Editor created in the constructor and
 * commits at once. Each getter reads with a default for a missing key.
 */
package com.dalvolin.engmalhin;

import android.content.Context;
import android.content.SharedPreferences;

public class LoginSessionManager
{

    private Context _context;


    // Shared pref mode
    int PRIVATE_MODE = Context.MODE_PRIVATE;

    // Shared preferences file name
    private static final String PREF_NAME = "QuizLogin";

    // All Shared Preferences Keys
    private static final String IS_LOGIN = "login_quiz";

    // Constructor
    public LoginSessionManager(Context context) {
        this._context = context;
        // pref and editor are declared below but have no initializers, so the values assigned here
        // are the ones kept.
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();

    }


    private SharedPreferences pref;


    private SharedPreferences.Editor editor;
    private static final String LOGIN_NAME = "login_name";
    private static final String LOGIN_EMAIL = "login_email";
    private static final String LOGIN_SCORE = "login_score";
    private static final String DATA_VERSION = "data_version";





    public void createLoginSession(LoginProfileDataModel login_quiz){
        
        // The score written here replaces any score saved earlier through createScoreSession.
        editor.putBoolean(IS_LOGIN, login_quiz.isLoginStatus());

        // Storing name
        editor.putString(LOGIN_NAME, login_quiz.getLogin_name());

        // Storing email
        editor.putString(LOGIN_EMAIL, login_quiz.getLogin_email());

        // Storing score
        editor.putInt(LOGIN_SCORE, login_quiz.getLogin_score());


        // commit changes
        editor.commit();
    }

    public boolean isLogin(){

        return pref.getBoolean(IS_LOGIN, false);
    }

    public LoginProfileDataModel getLoginProfile(){
        return new LoginProfileDataModel(pref.getBoolean(IS_LOGIN, false),pref.getString(LOGIN_NAME, ""),
        pref.getString(LOGIN_EMAIL, ""),pref.getInt(LOGIN_SCORE,0));
    }
    public void createScoreSession(int score)
    {
        // Changes only the score, leaving the login status, name and email as stored.
        editor.putInt(LOGIN_SCORE, score);
        editor.commit();
    }


    public int getScoreCount()
    {
       return pref.getInt(LOGIN_SCORE,0);

    }
    public void createDataVersionSession(int DataVersion)
    {
        editor.putInt(DATA_VERSION, DataVersion);
        editor.commit();
    }

    public int getDataVersionCode()
    {
        // With no stored version the default is 1, so a first run reads version 1.
        return pref.getInt(DATA_VERSION,1);

    }

}
