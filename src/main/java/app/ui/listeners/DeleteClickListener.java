package app.ui.listeners;

import android.view.View;

import androidx.appcompat.app.AlertController;

import com.CymeVia.AZappcreator.ui.ImageActivity;

public final class DeleteClickListener implements View.OnClickListener {
    public final ImageActivity imageActivity;

    @Override
    public final void onClick(View view) {
        // Builds a Yes/No confirmation dialog. Yes deletes the file and opens MyCreation. No just
        // dismisses.
        b.b.c.g.a_2 builder = new b.b.c.g.a_2(this.imageActivity);
        AlertController.AlertParams params = builder.a;
        params.d = "Are you sure you want to delete this photo";
        DeleteConfirmListener confirmListener = new DeleteConfirmListener(this.imageActivity);
        params.f = "Yes";
        params.g = confirmListener;
        params.h = "No";
        params.i = DeleteCancelListener.INSTANCE;
        builder.a().show();
    }

    public DeleteClickListener(ImageActivity imageActivity) {
        this.imageActivity = imageActivity;
    }
}
