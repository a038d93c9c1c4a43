/*
 * Font adapter listener bound to one EasyPaint screen, which it keeps in a final field set at
 * construction.
 */
package app.ui.listeners;

import app.adapters.FontAdapter;

import com.CymeVia.AZappcreator.ui.EasyPaint;

public final class EasyPaintCallback implements FontAdapter.FontListener {
    public final EasyPaint easyPaint;

    public EasyPaintCallback(EasyPaint easyPaint) {
        this.easyPaint = easyPaint;
    }
}
