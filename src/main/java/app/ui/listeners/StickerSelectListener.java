package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.CymeVia.AZappcreator.ui.SelectStickerActivity;

import java.util.ArrayList;

public final class StickerSelectListener implements View.OnClickListener {
    public final SelectStickerActivity activity;

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent();
        // Sends a copy of the static selection back as RESULT_OK, so clearing the selection
        // afterwards leaves the result whole.
        intent.putExtra("selected_image", new ArrayList<>(SelectStickerActivity.selectedStickers));
        this.activity.setResult(Activity.RESULT_OK, intent);
        this.activity.finish();
        SelectStickerActivity.selectedStickers.clear();
    }

    public StickerSelectListener(SelectStickerActivity activity) {
        this.activity = activity;
    }
}
