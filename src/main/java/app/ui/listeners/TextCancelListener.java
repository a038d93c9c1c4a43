/*
 * Cancel button for EasyPaint's text-entry dialog: it hides the soft keyboard tied to the text
 * field, then dismisses the dialog without adding any text.
 */
package app.ui.listeners;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.CymeVia.AZappcreator.ui.EasyPaint;

public final class TextCancelListener implements View.OnClickListener {
    public final EasyPaint easyPaint;
    public final EditText editText;
    public final AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        ((InputMethodManager) this.easyPaint.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(this.editText.getWindowToken(), 0);
        // The keyboard is hidden first, while the edit text is still attached and has its window
        // token; once the dialog is dismissed, that window is gone.
        this.dialog.dismiss();
    }

    public TextCancelListener(EasyPaint easyPaint, EditText editText, AlertDialog dialog) {
        this.easyPaint = easyPaint;
        this.editText = editText;
        this.dialog = dialog;
    }
}
