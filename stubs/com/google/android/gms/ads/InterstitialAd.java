// Stand-in for the ad SDK's InterstitialAd (no registry here serves the ad SDK): no ad ever
// fills, so isLoaded() stays false and a load ends in the listener's onAdFailedToLoad(3).
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    public String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        AdFailure.post(adListener);
    }

    public boolean isLoaded() {
        return false;
    }

    /**
     * Does nothing; the SDK shows a loaded ad.
     */
    public void show() {
    }
}
