/*
 * Magic brush adapter listener bound to one EasyPaint screen, which it keeps in a final field set
 * when it is created.
 */
package app.ui.listeners;

import app.adapters.MagicBrushAdapter;

import com.CymeVia.AZappcreator.ui.EasyPaint;

public final class EasyPaintSecondCallback implements MagicBrushAdapter.MagicBrushListener {
    public final EasyPaint easyPaint;

    public EasyPaintSecondCallback(EasyPaint easyPaint) {
        this.easyPaint = easyPaint;
    }
}
