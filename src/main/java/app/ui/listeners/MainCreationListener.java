/*
 * Main-screen click handler that opens the MyCreation screen with no ad step; it does not finish
 * MainActivity.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.CymeVia.AZappcreator.ui.MainActivity;
import com.CymeVia.AZappcreator.ui.MyCreation;

public final class MainCreationListener implements View.OnClickListener {
    public final MainActivity mainActivity;

    @Override
    public final void onClick(View view) {
        this.mainActivity.startActivity(new Intent(this.mainActivity, MyCreation.class));
    }

    public MainCreationListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }
}
