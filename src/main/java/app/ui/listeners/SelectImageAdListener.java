/*
 * Ad listener that calls SelectImage.openSelectedImage once the ad is closed, so the chosen image
 * opens only after the ad is gone.
 */
package app.ui.listeners;

import com.google.android.gms.ads.AdListener;

import com.CymeVia.AZappcreator.ui.SelectImage;

public class SelectImageAdListener extends AdListener {
    public final SelectImage activity;

    @Override
    public void onAdClosed() {
        this.activity.openSelectedImage();
    }

    public SelectImageAdListener(SelectImage activity) {
        this.activity = activity;
    }
}
