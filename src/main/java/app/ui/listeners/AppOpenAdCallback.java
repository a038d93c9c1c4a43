package app.ui.listeners;

import com.CymeVia.AZappcreator.ui.AppOpenManager;

/**
 * Ad callback that keeps a reference to the AppOpenManager.
 */
public class AppOpenAdCallback extends c.c.b.b.a.m {
    public final AppOpenManager adManager;

    public AppOpenAdCallback(AppOpenManager adManager) {
        this.adManager = adManager;
    }
}
