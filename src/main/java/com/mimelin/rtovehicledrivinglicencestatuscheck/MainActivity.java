/*
 * Home screen wiring three buttons to the online licence services, the RC search list and the
 * permanent licence screen. Each tap starts a new activity on top of this one, so back returns
 * here.
 */
package com.mimelin.rtovehicledrivinglicencestatuscheck;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher: one button for each of the app's main screens.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.btn_online_licence).setOnClickListener(v -> startActivity(new Intent(this, OnlineLicenceActivity.class)));
        findViewById(R.id.btn_rc_search).setOnClickListener(v -> startActivity(new Intent(this, OnlineRcBookDetailsActivity.class)));
        findViewById(R.id.btn_permanent_licence).setOnClickListener(v -> startActivity(new Intent(this, PermanentDrivingLicenceActivity.class)));
    }
}
