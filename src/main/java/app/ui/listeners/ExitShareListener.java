/*
 * Click handler on the exit screen that shares the app: it builds a plain-text send intent and
 * lets the user pick the target app from a chooser titled Share Link!.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.CymeVia.AZappcreator.R;
import com.CymeVia.AZappcreator.ui.ExitActivity;

public final class ExitShareListener implements View.OnClickListener {
    public final ExitActivity exitActivity;

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        // The shared text is the SHARE_APP_LINK string followed by the package name.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        intent.putExtra("android.intent.extra.SUBJECT", "Xyz");
        intent.putExtra("android.intent.extra.TEXT",
                this.exitActivity.getString(R.string.SHARE_APP_LINK) + this.exitActivity.getPackageName());
        // Wrapping the intent in createChooser shows the picker each time instead of going
        // straight to a default sharing app.
        this.exitActivity.startActivity(Intent.createChooser(intent, "Share Link!"));
    }

    public ExitShareListener(ExitActivity exitActivity) {
        this.exitActivity = exitActivity;
    }
}
