/*
 * Keeps one app-open ad cached and shows it each time the whole app process comes to the
 * foreground. The constructor registers for per-activity callbacks, which track the activity to
 * show on, and for process ON_START events. On start, an ad is shown through AppOpenAdCallback if
 * none is already showing and the cached one is fresh; otherwise a new one is requested. loadAd
 * records the ad and its load time, which isAdAvailable uses to treat ads older than four hours as
 * stale.
 */
package com.CymeVia.AZappcreator.ui;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.ui.listeners.AppOpenAdCallback;

import com.CymeVia.AZappcreator.MyApplication;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    public AppOpenAd appOpenAd = null;

    public AppOpenAd.AppOpenAdLoadCallback loadCallback;

    /**
     * Static, so every instance reads the same flag in onStart; while it is true no second ad is
     * shown.
     */
    public static boolean isShowingAd = false;

    public final MyApplication myApplication;
    public Activity currentActivity;
    /**
     * Epoch milliseconds of the last successful load; 0 until an ad arrives.
     */
    public long loadTime = 0;
    public AppOpenManager(MyApplication myApplication) {
        this.myApplication = myApplication;
        // Registration happens in the constructor, so the manager must exist before activities
        // start or currentActivity stays null.
        this.myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

    }

    public void loadAd(){

        // A fresh cached ad makes this a no-op, so repeated foreground events do not pile up
        // requests.
        if (isAdAvailable())
            return;
        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAppOpenAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                        // Stamped on arrival so isAdAvailable can measure the ad's age.
                        loadTime = (new Date()).getTime();
                    }
                };
        AdRequest request = getAdRequest();
        // Requests the app open ad with the callback
        AppOpenAd.load(myApplication, "", request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    public boolean isAdAvailable() {
        // 14400000 ms is four hours: an ad loaded at time t is usable up to t+14399999 and stale
        // at t+14400000.
        return appOpenAd != null && (new Date()).getTime() - loadTime < 14400000;
    }


    private AdRequest getAdRequest() {
        // Builds a request that adds one fixed test device ID.
        return new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
    }

    /**
     * ProcessLifecycleOwner fires ON_START when the app as a whole enters the foreground, not on
     * each activity switch.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if (!isShowingAd && isAdAvailable()) {
            Log.d("AppOpenManager", "Will show ad.");
            AppOpenAdCallback fullScreenContentCallback = new AppOpenAdCallback(this);
            // The callback is passed with the show so it receives the full-screen content
            // events.
            appOpenAd.show(currentActivity, fullScreenContentCallback);

        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            // A missing or stale ad triggers a load here so the next foreground event has one
            // ready.
            loadAd();
        }
        Log.d("AppOpenManager", "onStart");

    }


    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // The most recently started or resumed activity is the one onStart shows the ad on.
        currentActivity = activity;

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Cleared when any activity is destroyed, so it stays null until the next start or resume.
        currentActivity = null;
    }
}
