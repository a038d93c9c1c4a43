/*
 * Click handler that asks before deleting the photo shown in ImageActivity: it builds a Yes/No
 * dialog where Yes hands off to DeleteConfirmListener and No just dismisses.
 */
package app.ui.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.CymeVia.AZappcreator.ui.ImageActivity;

public final class DeleteClickListener implements View.OnClickListener {
    public final ImageActivity imageActivity;

    @Override
    public final void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.imageActivity);
        builder.setMessage("Are you sure you want to delete this photo");
        // Nothing is deleted here; the file is removed only if the user taps Yes.
        DeleteConfirmListener confirmListener = new DeleteConfirmListener(this.imageActivity);
        builder.setPositiveButton("Yes", confirmListener);
        builder.setNegativeButton("No", DeleteCancelListener.INSTANCE);
        builder.create().show();
    }

    public DeleteClickListener(ImageActivity imageActivity) {
        this.imageActivity = imageActivity;
    }
}
