/*
 * Click handler that finishes the SelectImage screen, which leaves image selection and returns to
 * the screen beneath.
 */
package app.ui.listeners;

import android.view.View;

import com.CymeVia.AZappcreator.ui.SelectImage;

public final class SelectImageCloseListener implements View.OnClickListener {
    public final SelectImage selectImage;

    @Override
    public final void onClick(View view) {
        this.selectImage.finish();
    }

    public SelectImageCloseListener(SelectImage selectImage) {
        this.selectImage = selectImage;
    }
}
