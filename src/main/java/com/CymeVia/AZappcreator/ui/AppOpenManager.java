package com.CymeVia.AZappcreator.ui;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import b.o.h;
import b.o.q;
import b.o.r;
import b.v.t;

import app.ui.listeners.AppOpenAdCallback;
import c.c.b.b.a.v.a_2;
import c.c.b.b.b.k.e;
import c.c.b.b.c.b_2;
import c.c.b.b.e.a.al2;
import c.c.b.b.e.a.am2;
import c.c.b.b.e.a.ch2;
import c.c.b.b.e.a.cl2;
import c.c.b.b.e.a.eh2;
import c.c.b.b.e.a.fb;
import c.c.b.b.e.a.io2;
import c.c.b.b.e.a.lo2;
import c.c.b.b.e.a.ml2;
import c.c.b.b.e.a.nl2;
import c.c.b.b.e.a.rl2;
import c.c.b.b.e.a.sm2;

import com.CymeVia.AZappcreator.MyApplication;

import java.util.Date;
import java.util.Objects;

/**
 * Loads an app open ad and shows it when the app returns to the foreground, tracking the current
 * activity through lifecycle callbacks.
 */
public class AppOpenManager implements h, Application.ActivityLifecycleCallbacks {

    public a_2 appOpenAd = null;

    public a_2.a_3 loadCallback;

    /**
     * Static so every instance sees the same flag; onStart will not show a second ad while this is
     * true.
     */
    public static boolean isShowingAd = false;

    public final MyApplication myApplication;
    public Activity currentActivity;
    public long loadTime = 0;
    public AppOpenManager(MyApplication myApplication) {
        this.myApplication = myApplication;
        // Registered once in the constructor so currentActivity is kept up to date for showing.
        this.myApplication.registerActivityLifecycleCallbacks(this);
        r.j.g.a(this);

    }

    /**
     * Returns early when a fresh ad is already held, so repeated starts do not pile up requests.
     */
    public void loadAd(){

        if (isAdAvailable())
            return;
        loadCallback =
                new a_2.a_3() {};
        io2 request = getAdRequest();
        t.h(myApplication, "Context cannot be null.");
        t.h("", "adUnitId cannot be null.");
        fb adapterCreator = new fb();
        // Builds the ad manager and requests the app open ad with the callback
        try {
            cl2 adSize = cl2.r();
            nl2 clientApi = am2.j.b;
            Objects.requireNonNull(clientApi);
            sm2 adManager = (sm2) new rl2(clientApi, myApplication, adSize, "", adapterCreator).b(myApplication, false);
            adManager.g3(new ml2(1));
            adManager.R1(new ch2(loadCallback, ""));
            adManager.l3(al2.a(myApplication, request));
        } catch (RemoteException e1) {
            e.P1("#007 Could not call remote method.", e1);
        }
    }

    /**
     * An ad counts as usable for 14400000 ms after loadTime, that is 4 h (4 × 3600 × 1000).
     */
    public boolean isAdAvailable() {
        return appOpenAd != null && (new Date()).getTime() - loadTime < 14400000;
    }


    private io2 getAdRequest() {
        lo2 builder = new lo2();
        builder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        return new io2(builder);
    }

    /**
     * Runs on the ON_START lifecycle event: shows a held ad, otherwise starts a new load.
     */
    @q(b.o.e.a_2.ON_START)
    public void onStart() {
        if (!isShowingAd && isAdAvailable()) {
            Log.d("AppOpenManager", "Will show ad.");
            AppOpenAdCallback fullScreenContentCallback = new AppOpenAdCallback(this);
            eh2 ad = (eh2) appOpenAd;
            // The callback is attached before showing so it receives the full-screen content
            // events.
            ad.b.b = fullScreenContentCallback;
            // A null activity only logs a warning; the show still goes ahead with the context used
            // at load time.
            if (currentActivity == null) {
                e.W1("The activity for show is null, will proceed with show using the context provided when loading the ad.");
            }
            try {
                ad.a.a2(new b_2<>(currentActivity), ad.b);
            } catch (RemoteException e1) {
                e.P1("#007 Could not call remote method.", e1);
            }

        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            loadAd();
        }
        Log.d("AppOpenManager", "onStart");

    }


    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // Both started and resumed update the target so the latest visible activity is used for
        // the ad.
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
        // Cleared on any destroy, so a show right after may fall back to the load context.
        currentActivity = null;
    }
}
