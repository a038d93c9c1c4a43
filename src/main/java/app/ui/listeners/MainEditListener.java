/*
 * Click handler that passes the click to MainActivity.handleActionClick, so the action logic lives
 * in the activity, not here.
 */
package app.ui.listeners;

import android.view.View;

import com.CymeVia.AZappcreator.ui.MainActivity;

public final class MainEditListener implements View.OnClickListener {
    public final MainActivity mainActivity;

    @Override
    public final void onClick(View view) {
        this.mainActivity.handleActionClick();
    }

    public MainEditListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }
}
