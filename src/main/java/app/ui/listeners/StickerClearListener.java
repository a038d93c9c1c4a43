/*
 * Click handler that discards the sticker selection and closes the picker without setting a
 * result.
 */
package app.ui.listeners;

import android.view.View;

import com.CymeVia.AZappcreator.ui.SelectStickerActivity;

public final class StickerClearListener implements View.OnClickListener {
    public final SelectStickerActivity activity;

    @Override
    public final void onClick(View view) {
        // The list is static, so clearing it keeps old choices out of the next picker session.
        SelectStickerActivity.selectedStickers.clear();
        this.activity.stickerAdapter.notifyDataSetChanged();
        this.activity.finish();
    }

    public StickerClearListener(SelectStickerActivity activity) {
        this.activity = activity;
    }
}
