/*
 * Click handler that forwards to MainActivity.handleActionClick, the same call MainEditListener
 * makes, so both buttons act alike.
 */
package app.ui.listeners;

import android.view.View;

import com.CymeVia.AZappcreator.ui.MainActivity;

public final class MainRefreshListener implements View.OnClickListener {
    public final MainActivity mainActivity;

    @Override
    public final void onClick(View view) {
        this.mainActivity.handleActionClick();
    }

    public MainRefreshListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }
}
