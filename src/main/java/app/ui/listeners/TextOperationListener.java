/*
 * Text sticker operation listener bound to one EasyPaint screen, which it keeps in a final field
 * set once.
 */
package app.ui.listeners;

import app.views.TextStickerView;

import com.CymeVia.AZappcreator.ui.EasyPaint;

public class TextOperationListener implements TextStickerView.OperationListener {
    public final EasyPaint easyPaint;

    public TextOperationListener(EasyPaint easyPaint) {
        this.easyPaint = easyPaint;
    }
}
