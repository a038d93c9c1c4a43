/*
 * Click handler that finishes ImageActivity, which closes the single-image screen and returns to
 * the screen beneath it.
 */
package app.ui.listeners;

import android.view.View;

import com.CymeVia.AZappcreator.ui.ImageActivity;

public final class ImageCloseListener implements View.OnClickListener {
    public final ImageActivity imageActivity;

    @Override
    public final void onClick(View view) {
        this.imageActivity.finish();
    }

    public ImageCloseListener(ImageActivity imageActivity) {
        this.imageActivity = imageActivity;
    }
}
