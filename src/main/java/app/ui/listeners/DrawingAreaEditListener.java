/*
 * Runs when the drawing area reports that an edit is done: it refreshes EasyPaint's undo and redo
 * icons, takes any current sticker out of edit mode, and brings back the tool panel.
 */
package app.ui.listeners;

import app.views.StickerView;

import com.CymeVia.AZappcreator.ui.DrawingArea;
import com.CymeVia.AZappcreator.ui.EasyPaint;

public final class DrawingAreaEditListener implements DrawingArea.EditDoneListener {
    public final EasyPaint easyPaint;

    @Override
    public final void onEditDone() {
        this.easyPaint.refreshUndoRedoIcons();
        StickerView sticker = this.easyPaint.currentSticker;
        if (sticker != null) {
            sticker.setInEdit(false);
        }
        this.easyPaint.restoreToolPanel();
    }

    public DrawingAreaEditListener(EasyPaint easyPaint) {
        this.easyPaint = easyPaint;
    }
}
