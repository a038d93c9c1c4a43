/*
 * Main-screen click handler that opens SelectImage directly, with no interstitial ad check; it
 * does not finish MainActivity.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.CymeVia.AZappcreator.ui.MainActivity;
import com.CymeVia.AZappcreator.ui.SelectImage;

public final class MainSelectImageListener implements View.OnClickListener {
    public final MainActivity mainActivity;

    @Override
    public final void onClick(View view) {
        this.mainActivity.startActivity(new Intent(this.mainActivity, SelectImage.class));
    }

    public MainSelectImageListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }
}
