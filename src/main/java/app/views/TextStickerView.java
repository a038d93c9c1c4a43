/*
 * Draws one line of text centred horizontally on a point the user can drag, and treats the text's
 * measured box as the sticker for drawing the frame and for hit tests. On the first layout the
 * point becomes the view's centre. A touch on the box selects this sticker among
 * easyPaint.textStickers and switches the paint screen to its add-text panel. The delete handle
 * removes the view and clears the screen's selection; the edit handle also opens the text dialog
 * with the current text.
 */
package app.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import app.ui.listeners.TextOperationListener;

import com.CymeVia.AZappcreator.ui.EasyPaint;

/**
 * A text sticker on the paint screen, drawn with textPaint where the user put it; one finger drags
 * it. In edit mode it shows a frame, a delete handle at its top-left corner and an edit handle at
 * its top-right corner.
 */
public class TextStickerView extends View {

    public interface OperationListener {
    }

    public Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float handleRadius;
    private String text = "";
    /**
     * Starts in edit mode, so a newly added text shows its frame and handles at once.
     */
    private boolean inEdit = true;
    private OperationListener listener;
    /**
     * A negative centerX marks a sticker not yet placed, so only the first layout centres it and
     * later resizes keep where it was dragged.
     */
    private float centerX = -1, centerY;
    private float lastX, lastY;

    public TextStickerView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        handleRadius = 12 * density;
        // 32 dp text, centred so that centerX is the middle of the line.
        textPaint.setTextSize(32 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(OperationListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        if (centerX < 0) {
            centerX = width / 2f;
            centerY = height / 2f;
        }
    }

    private RectF bounds() {
        float halfWidth = textPaint.measureText(text) / 2;
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // centerY is the baseline and ascent is negative, so with ascent -30, descent 8 and
        // centerY 500 the box runs from 470 to 508.
        return new RectF(centerX - halfWidth, centerY + metrics.ascent, centerX + halfWidth, centerY + metrics.descent);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawText(text, centerX, centerY, textPaint);
        if (inEdit) {
            RectF bounds = bounds();
            // drawEditFrame leaves handlePaint in fill style, so the blue edit handle drawn next
            // is a filled circle.
            StickerView.drawEditFrame(canvas, bounds, handlePaint, handleRadius);
            handlePaint.setColor(Color.BLUE);
            canvas.drawCircle(bounds.right, bounds.top, handleRadius, handlePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The listener must already be set to a TextOperationListener, or this cast fails on the
        // first touch.
        EasyPaint easyPaint = ((TextOperationListener) listener).easyPaint;
        // Only the first finger is read; a text sticker has no pinch.
        float x = event.getX();
        float y = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            RectF bounds = bounds();
            // The delete handle is tested first; its circle sits half outside the box, so it must
            // come before the containment test.
            if (inEdit && Math.hypot(x - bounds.left, y - bounds.top) <= handleRadius) {
                ((ViewGroup) getParent()).removeView(this);
                easyPaint.textStickers.remove(this);
                if (easyPaint.selectedText == this) {
                    easyPaint.selectedText = null;
                }
                return true;
            }
            // The edit handle also sits half outside the box, so it counts as a hit on its own.
            boolean onEditHandle = inEdit && Math.hypot(x - bounds.right, y - bounds.top) <= handleRadius;
            if (!onEditHandle && !bounds.contains(x, y)) {
                // Returning false passes the touch on to the views beneath.
                return false;
            }
            for (TextStickerView textSticker : easyPaint.textStickers) {
                textSticker.setInEdit(textSticker == this);
            }
            easyPaint.selectedText = this;
            // Selecting a text swaps the tool panels for the add-text panel.
            easyPaint.hidePanels();
            easyPaint.toolsLayout.setVisibility(GONE);
            easyPaint.addTextLayout.setVisibility(VISIBLE);
            if (onEditHandle) {
                easyPaint.showAddTextDialog(true, text);
            }
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Dragging moves the text's anchor point by the change since the last event.
            centerX += x - lastX;
            centerY += y - lastY;
            invalidate();
        }
        // Updated on down as well, so the first move starts from the finger's landing point.
        lastX = x;
        lastY = y;
        return true;
    }
}
