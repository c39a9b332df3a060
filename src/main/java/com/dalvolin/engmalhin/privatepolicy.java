/*
 * Only inflates activity_privatepolicy; the policy text lives in that layout.
 */
package com.dalvolin.engmalhin;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Shows the app's privacy policy text.
 */
public class privatepolicy extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privatepolicy);
    }
}
