/*
 * Sticker tab adapter listener bound to one SelectStickerActivity, which it keeps in a final field
 * set at construction.
 */
package app.ui.listeners;

import app.adapters.StickerTabAdapter;

import com.CymeVia.AZappcreator.ui.SelectStickerActivity;

public final class SelectStickerCallback implements StickerTabAdapter.StickerTabListener {
    public final SelectStickerActivity activity;

    public SelectStickerCallback(SelectStickerActivity activity) {
        this.activity = activity;
    }
}
