/*
 * Dialog button handler that only dismisses the dialog; it holds no state, so one shared INSTANCE
 * serves every caller.
 */
package app.ui.listeners;

import android.content.DialogInterface;

public final class DeleteCancelListener implements DialogInterface.OnClickListener {
    public static final DeleteCancelListener INSTANCE = new DeleteCancelListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
