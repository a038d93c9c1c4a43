/*
 * Sticker view listener bound to one EasyPaint screen, which it keeps in a final field set when
 * created.
 */
package app.ui.listeners;

import app.views.StickerView;

import com.CymeVia.AZappcreator.ui.EasyPaint;

public class EasyPaintHolder implements StickerView.Listener {
    public final EasyPaint easyPaint;

    public EasyPaintHolder(EasyPaint easyPaint) {
        this.easyPaint = easyPaint;
    }
}
