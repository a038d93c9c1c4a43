package com.CymeVia.AZappcreator;

import android.app.Application;

import com.CymeVia.AZappcreator.ui.AppOpenManager;

/**
 * The app's process: it creates the AppOpenManager, which shows an app-open ad on each return to
 * the foreground.
 */
public class MyApplication extends Application {
    public AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // Created once per process, after super.onCreate, so it lives as long as the app.
        appOpenManager = new AppOpenManager(this);
    }
}
