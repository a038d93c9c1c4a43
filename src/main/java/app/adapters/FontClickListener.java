/*
 * Applies a tapped font by storing its name on the EasyPaint screen, setting it on the selected
 * text sticker if there is one, and moving the font list's highlight. The adapter's listener must
 * be an EasyPaintCallback whose easyPaint field is that screen.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import app.views.TextStickerView;
import app.ui.listeners.EasyPaintCallback;

import com.CymeVia.AZappcreator.ui.EasyPaint;

public final class FontClickListener
        implements View.OnClickListener {
    public final FontAdapter.FontViewHolder holder;

    public FontClickListener(FontAdapter.FontViewHolder holder) {
        this.holder = holder;
    }
    @Override
    public final void onClick(View view) {
        FontAdapter.FontListener listener =  this.holder.outerAdapter().listener;
        if (listener != null) {
            // Read at click time rather than stored at bind, so it matches the row's current place
            // in the list.
            int position = this.holder.getAdapterPosition();
            EasyPaint easyPaint = ((EasyPaintCallback) listener).easyPaint;
            // The position indexes easyPaint.fontNames, so that array must line up with the adapter's
            // own list.
            easyPaint.fontName = easyPaint.fontNames[position];
            TextStickerView textStickerView = easyPaint.selectedText;
            if (textStickerView != null) {
                Context context = easyPaint.getApplicationContext();
                String font = easyPaint.fontName;
                Typeface typeface = Typeface.createFromAsset(context.getAssets(), "font/" + font);
                textStickerView.textPaint.setTypeface(typeface);
                // Redraws the sticker so the new typeface shows at once.
                textStickerView.invalidate();
            }
            FontAdapter fontAdapter = easyPaint.fontAdapter;
            fontAdapter.selectedIndex = position;
            // A full refresh makes both the old and the new highlighted rows rebind with their new
            // colors.
            fontAdapter.notifyDataSetChanged();
        }
    }
}
