/*
 * Carries one quiz login profile (status, name, email and score) between LoginSessionManager and
 * its callers. createLoginSession stores all four fields, and getLoginProfile rebuilds a profile
 * from the stored values.
 */
package com.dalvolin.engmalhin;

public class LoginProfileDataModel {
    private boolean LoginStatus;
    private String login_name;
    private String login_email;
    private int login_score;

    public LoginProfileDataModel(boolean loginStatus, String login_name, String login_email,int login_score) {
        this.LoginStatus = loginStatus;
        this.login_name = login_name;
        this.login_email = login_email;
        this.login_score = login_score;
    }

    /**
     * The empty constructor leaves the status false, the score 0 and both strings null, unlike
     * getLoginProfile, which fills missing strings with empty text.
     */
    public LoginProfileDataModel() {

    }

    public boolean isLoginStatus() {
        return LoginStatus;
    }

    public void setLoginStatus(boolean loginStatus) {
        LoginStatus = loginStatus;
    }

    public String getLogin_name() {
        return login_name;
    }

    public void setLogin_name(String login_name) {
        this.login_name = login_name;
    }

    public String getLogin_email() {
        return login_email;
    }

    public void setLogin_email(String login_email) {
        this.login_email = login_email;
    }

    public int getLogin_score() {
        return login_score;
    }

    public void setLogin_score(int login_score) {
        this.login_score = login_score;
    }
}
