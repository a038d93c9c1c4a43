/*
 * On every touch, takes the current sticker, if any, out of edit mode and restores EasyPaint's
 * tool panel.
 */
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import app.views.StickerView;

import com.CymeVia.AZappcreator.ui.EasyPaint;

public final class DrawingTouchListener implements View.OnTouchListener {
    public final EasyPaint easyPaint;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        StickerView sticker = this.easyPaint.currentSticker;
        if (sticker != null) {
            sticker.setInEdit(false);
        }
        this.easyPaint.restoreToolPanel();
        // Returning true marks the event as handled, so the view's own touch handling does not
        // run.
        return true;
    }

    public DrawingTouchListener(EasyPaint easyPaint) {
        this.easyPaint = easyPaint;
    }
}
