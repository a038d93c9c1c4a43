package app.ui.listeners;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.views.TextStickerView;

import com.CymeVia.AZappcreator.R;
import com.CymeVia.AZappcreator.ui.EasyPaint;

public final class TextConfirmListener implements View.OnClickListener {
    public final EasyPaint easyPaint;
    public final EditText editText;
    public final boolean isEditing;
    public final AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        // Empty input only shows a toast. The dialog stays open and nothing changes.
        if (!TextUtils.isEmpty(this.editText.getText().toString())) {
            // In edit mode the text of selectedText is replaced. If that sticker is null,
            // nothing is updated, yet the panels still switch and the dialog closes.
            if (this.isEditing) {
                // Update the text of the sticker being edited
                TextStickerView textSticker = this.easyPaint.selectedText;
                if (textSticker != null) {
                    textSticker.setText(this.editText.getText().toString());
                }
            } else {
                // Add a new text sticker on top of the drawing
                String text = this.editText.getText().toString();
                // Turns off drawing input while the new text sticker sits on top. The sticker is
                // black, fills its container and is tracked in textStickers.
                this.easyPaint.drawingArea.setEnableView(false);
                this.easyPaint.selectedText = new TextStickerView(this.easyPaint);
                this.easyPaint.selectedText.setText(text);
                this.easyPaint.selectedText.setTextColor(Color.BLACK);
                this.easyPaint.selectedText.setOperationListener(new TextOperationListener(this.easyPaint));
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                this.easyPaint.backgroundLayoutFrame.addView(this.easyPaint.selectedText, params);
                this.easyPaint.textStickers.add(this.easyPaint.selectedText);
            }
            // Shows the text panel and hides the tool panel. Then it hides the keyboard before
            // dismissing the dialog.
            this.easyPaint.addTextLayout.setVisibility(View.VISIBLE);
            this.easyPaint.toolsLayout.setVisibility(View.GONE);
            ((InputMethodManager) this.easyPaint.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(this.editText.getWindowToken(), 0);
            this.dialog.dismiss();
        } else {
            Toast.makeText(this.easyPaint,
                    this.easyPaint.getString(R.string.enter_value),
                    Toast.LENGTH_SHORT).show();
        }
    }

    public TextConfirmListener(EasyPaint easyPaint, EditText editText, boolean isEditing, AlertDialog dialog) {
        this.easyPaint = easyPaint;
        this.editText = editText;
        this.isEditing = isEditing;
        this.dialog = dialog;
    }
}
