package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.CymeVia.AZappcreator.ui.SelectStickerActivity;

public final class StickerSelectListener implements View.OnClickListener {
    public final SelectStickerActivity activity;

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent();
        // Sends the static selection back with result code -1, which is RESULT_OK. The list is
        // cleared only after being put in the Intent, so the receiver may see an empty list if the
        // extra shares the same instance.
        intent.putExtra("selected_image", SelectStickerActivity.selectedImages);
        this.activity.setResult(-1, intent);
        this.activity.finish();
        SelectStickerActivity.selectedImages.clear();
    }

    public StickerSelectListener(SelectStickerActivity activity) {
        this.activity = activity;
    }
}
