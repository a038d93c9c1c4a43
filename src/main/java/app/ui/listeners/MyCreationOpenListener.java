/*
 * Share-screen click handler that opens MyCreation. The intent is built from the application
 * context but started from ActivityShare, which is not finished.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.CymeVia.AZappcreator.ui.ActivityShare;
import com.CymeVia.AZappcreator.ui.MyCreation;

public final class MyCreationOpenListener implements View.OnClickListener {
    public final ActivityShare activityShare;

    @Override
    public final void onClick(View view) {
        this.activityShare.startActivity(new Intent(this.activityShare.getApplicationContext(), MyCreation.class));
    }

    public MyCreationOpenListener(ActivityShare activityShare) {
        this.activityShare = activityShare;
    }
}
