/*
 * Click handler that shares the image file shown in ImageActivity as a PNG through a send intent
 * and a system chooser.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.content.FileProvider;

import com.CymeVia.AZappcreator.R;
import com.CymeVia.AZappcreator.ui.ImageActivity;

import java.io.File;

public final class ImageShareListener implements View.OnClickListener {
    public final ImageActivity imageActivity;

    @Override
    public final void onClick(View view) {
        File file = new File(this.imageActivity.imagePath);
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("image/png");
        // From API 23 (M) on, the file goes out as a content URI from the FileProvider whose
        // authority is the packasge_name string plus .provider. That authority must match the
        // declared provider, or getUriForFile throws. Below M, a plain file URI is used.
        intent.putExtra("android.intent.extra.STREAM",
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                        ? FileProvider.getUriForFile(this.imageActivity.getApplicationContext(),
                        this.imageActivity.getResources().getString(R.string.packasge_name) + ".provider", file)
                        : Uri.fromFile(file));
        this.imageActivity.startActivity(Intent.createChooser(intent,
                this.imageActivity.getString(R.string.photo_editor_share_image)));
    }

    public ImageShareListener(ImageActivity imageActivity) {
        this.imageActivity = imageActivity;
    }
}
