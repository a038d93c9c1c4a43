/*
 * Click handler that closes the ActivityShare screen it was built with by finishing that activity,
 * which returns the user to the screen beneath it.
 */
package app.ui.listeners;

import android.view.View;

import com.CymeVia.AZappcreator.ui.ActivityShare;

public final class ActivityShareCloseListener implements View.OnClickListener {
    public final ActivityShare activityShare;

    @Override
    public final void onClick(View view) {
        this.activityShare.finish();
    }

    public ActivityShareCloseListener(ActivityShare activityShare) {
        this.activityShare = activityShare;
    }
}
