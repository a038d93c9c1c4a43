/*
 * Main-screen click handler that opens SelectImage, then shows the interstitial ad only if it has
 * loaded.
 */
package app.ui.listeners;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.CymeVia.AZappcreator.ui.MainActivity;
import com.CymeVia.AZappcreator.ui.SelectImage;

public final class MainSelectAdListener implements View.OnClickListener {
    public final MainActivity mainActivity;

    @Override
    public final void onClick(View view) {
        this.mainActivity.startActivity(new Intent(this.mainActivity, SelectImage.class));
        // If the ad is not ready, SelectImage still opens without an ad, and only a debug log line
        // is written.
        if (this.mainActivity.interstitialAd.isLoaded()) {
            this.mainActivity.interstitialAd.show();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }
    }

    public MainSelectAdListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }
}
