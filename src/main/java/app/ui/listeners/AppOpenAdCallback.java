/*
 * Full-screen ad content callback tied to one AppOpenManager, which it keeps in a final field set
 * once at construction.
 */
package app.ui.listeners;

import com.google.android.gms.ads.FullScreenContentCallback;

import com.CymeVia.AZappcreator.ui.AppOpenManager;

public class AppOpenAdCallback extends FullScreenContentCallback {
    public final AppOpenManager adManager;

    public AppOpenAdCallback(AppOpenManager adManager) {
        this.adManager = adManager;
    }
}
