/*
 * Sets up the home screen's buttons, each with its own listener object that gets this activity,
 * and starts loading one interstitial ad when the screen is created. handleActionClick opens the
 * picture grid. Back opens the exit screen instead of leaving.
 */
package com.CymeVia.AZappcreator.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.listeners.MainCreationAdListener;
import app.ui.listeners.MainCreationListener;
import app.ui.listeners.MainEditListener;
import app.ui.listeners.MainRefreshListener;
import app.ui.listeners.MainSelectAdListener;
import app.ui.listeners.MainSelectImageListener;

import com.CymeVia.AZappcreator.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Home screen: start colouring, my creations and the two action buttons; back opens the exit
 * screen, whose exit button finishes this screen through instance.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Set in each onCreate, so it refers to the most recently created home screen.
     */
    public static MainActivity instance;
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        instance = this;

        // Loaded during onCreate so the ad has time to arrive before a button needs it.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        interstitialAd.loadAd(new AdRequest.Builder().build());

        // Each button and its text label get separate listeners; the buttons' listeners are the ad
        // ones.
        findViewById(R.id.btn_start).setOnClickListener(new MainSelectAdListener(this));
        findViewById(R.id.txt_start).setOnClickListener(new MainSelectImageListener(this));
        findViewById(R.id.btn_creation).setOnClickListener(new MainCreationAdListener(this));
        findViewById(R.id.txt_creation).setOnClickListener(new MainCreationListener(this));
        findViewById(R.id.btn_action_edit).setOnClickListener(new MainEditListener(this));
        findViewById(R.id.btn_action_refresh).setOnClickListener(new MainRefreshListener(this));
    }

    public void handleActionClick() {
        startActivity(new Intent(this, SelectImage.class));
    }

    @Override
    public void onBackPressed() {
        // Back does not finish this screen.
        startActivity(new Intent(this, ExitActivity.class));
    }
}
