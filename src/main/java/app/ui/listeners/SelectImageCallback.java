/*
 * Image adapter listener bound to one SelectImage screen, which it keeps in a final field set at
 * construction.
 */
package app.ui.listeners;

import app.adapters.SelectImageAdapter;

import com.CymeVia.AZappcreator.ui.SelectImage;

public final class SelectImageCallback implements SelectImageAdapter.ImageListener {
    public final SelectImage selectImage;

    public SelectImageCallback(SelectImage selectImage) {
        this.selectImage = selectImage;
    }
}
