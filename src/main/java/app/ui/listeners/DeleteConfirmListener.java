package app.ui.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.CymeVia.AZappcreator.ui.ImageActivity;
import com.CymeVia.AZappcreator.ui.MyCreation;

import java.io.File;

public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final ImageActivity imageActivity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The result of the delete is ignored. MyCreation opens anew either way, in place of the
        // list below this screen, and this screen closes.
        new File(this.imageActivity.imagePath).delete();
        this.imageActivity.startActivity(new Intent(this.imageActivity, MyCreation.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        this.imageActivity.finish();
    }

    public DeleteConfirmListener(ImageActivity imageActivity) {
        this.imageActivity = imageActivity;
    }
}
