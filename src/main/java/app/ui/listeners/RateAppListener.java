/*
 * Click handler on the share screen that opens this app's store listing so the user can rate it,
 * using the app's own package name as the listing id.
 */
package app.ui.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.CymeVia.AZappcreator.ui.ActivityShare;

public final class RateAppListener implements View.OnClickListener {
    public final ActivityShare activityShare;

    @Override
    public final void onClick(View view) {
        // The market URI is tried first because it opens the store app directly. The catch only
        // handles ActivityNotFoundException, so any other failure still propagates.
        try {
            this.activityShare.startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse("market://details?id=" + this.activityShare.getPackageName())));
        } catch (ActivityNotFoundException e) {
            // No store app installed: open the store page in a browser instead
            this.activityShare.startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse("https://play.google.com/store/apps/details?id=" + this.activityShare.getPackageName())));
        }
    }

    public RateAppListener(ActivityShare activityShare) {
        this.activityShare = activityShare;
    }
}
