/*
 * Click handler on the share screen that sends the image at ActivityShare's imagePath as a PNG
 * through a send intent and a chooser.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.content.FileProvider;

import com.CymeVia.AZappcreator.R;
import com.CymeVia.AZappcreator.ui.ActivityShare;

import java.io.File;

public final class ShareImageListener implements View.OnClickListener {
    public final ActivityShare activityShare;

    @Override
    public final void onClick(View view) {
        File file = new File(this.activityShare.imagePath);
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("image/png");
        // On API 23 (M) and later, the file is exposed through a FileProvider whose authority is
        // the packasge_name string plus .provider. That authority must match the declared
        // provider, or getUriForFile throws. Older versions get a plain file URI.
        intent.putExtra("android.intent.extra.STREAM",
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                        ? FileProvider.getUriForFile(this.activityShare.getApplicationContext(),
                        this.activityShare.getResources().getString(R.string.packasge_name) + ".provider", file)
                        : Uri.fromFile(file));
        this.activityShare.startActivity(Intent.createChooser(intent,
                this.activityShare.getString(R.string.photo_editor_share_image)));
    }

    public ShareImageListener(ActivityShare activityShare) {
        this.activityShare = activityShare;
    }
}
