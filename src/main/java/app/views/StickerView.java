/*
 * Displays one bitmap through a Matrix that maps bitmap pixels to view pixels, so fitting,
 * dragging and pinching all just change the matrix, and bounds() maps the bitmap rectangle through
 * it for drawing and hit tests. onSizeChanged fits the picture once, on the first layout.
 * onTouchEvent reads the paint screen through the listener, which must be an EasyPaintHolder. On a
 * touch it selects this sticker among easyPaint.stickers, or deletes it from the parent and both
 * of the screen's lists.
 */
package app.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import app.ui.listeners.EasyPaintHolder;

import com.CymeVia.AZappcreator.ui.EasyPaint;

/**
 * A picture sticker on the paint screen: it starts centred and fitted, one finger drags it, two
 * fingers scale it; in edit mode it shows a frame and a delete handle at its top-left corner.
 */
public class StickerView extends View {

    public interface Listener {
    }

    /**
     * The sticker's whole placement: the scale and translation from onSizeChanged, then every drag
     * and pinch as further post-operations.
     */
    private final Matrix matrix = new Matrix();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 12 dp in pixels, so the handle is the same physical size on any screen; also the touch
     * radius for the delete handle.
     */
    private final float handleRadius;
    private Bitmap bitmap;
    private boolean inEdit;
    private Listener listener;
    /**
     * Last finger position and last two-finger distance, kept between touch events so each move
     * applies only the change since the last event.
     */
    private float lastX, lastY, lastSpan;

    public StickerView(Context context) {
        super(context);
        handleRadius = 12 * context.getResources().getDisplayMetrics().density;
        framePaint.setStrokeWidth(2);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        // Runs only on the first layout, when the old width is 0, so a later resize keeps what the
        // user dragged and scaled; a bitmap set after that first layout is not fitted.
        if (oldWidth == 0 && bitmap != null) {
            // The longer bitmap side becomes half the shorter view side: a 400x200 bitmap in a
            // 1080x1920 view gets scale 1080 / 2 / 400 = 1.35, then is centred at (270, 825).
            float scale = Math.min(width, height) / 2f / Math.max(bitmap.getWidth(), bitmap.getHeight());
            matrix.setScale(scale, scale);
            matrix.postTranslate((width - bitmap.getWidth() * scale) / 2, (height - bitmap.getHeight() * scale) / 2);
        }
    }

    private RectF bounds() {
        RectF bounds = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(bounds);
        return bounds;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(bitmap, matrix, null);
        if (inEdit) {
            drawEditFrame(canvas, bounds(), framePaint, handleRadius);
        }
    }

    /** The edit mode's frame around the bounds and its red delete handle at the top-left corner. */
    static void drawEditFrame(Canvas canvas, RectF bounds, Paint paint, float handleRadius) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.DKGRAY);
        canvas.drawRect(bounds, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.RED);
        canvas.drawCircle(bounds.left, bounds.top, handleRadius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The listener must already be set to an EasyPaintHolder, or this cast fails on the first
        // touch.
        EasyPaint easyPaint = ((EasyPaintHolder) listener).easyPaint;
        // When the first finger lifts, the one that stays is where the next move starts from.
        int finger = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP && event.getActionIndex() == 0 ? 1 : 0;
        float x = event.getX(finger);
        float y = event.getY(finger);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                RectF bounds = bounds();
                // The handle is checked before the bounds, because its circle is centred on the
                // corner and half of it lies outside the bounds.
                if (inEdit && Math.hypot(x - bounds.left, y - bounds.top) <= handleRadius) {
                    ((ViewGroup) getParent()).removeView(this);
                    easyPaint.stickers.remove(this);
                    easyPaint.allViews.remove(this);
                    return true;
                }
                // Returning false hands a touch outside the picture to whatever lies beneath, such
                // as another sticker.
                if (!bounds.contains(x, y)) {
                    return false;
                }
                // Only the touched sticker stays in edit mode; each other sticker loses its frame
                // and handle.
                for (StickerView sticker : easyPaint.stickers) {
                    sticker.setInEdit(sticker == this);
                }
                easyPaint.currentSticker = this;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Starting distance between the two fingers, the base for the first pinch step.
                lastSpan = (float) Math.hypot(event.getX(1) - x, event.getY(1) - y);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    float span = (float) Math.hypot(event.getX(1) - x, event.getY(1) - y);
                    // Scales by the change in finger distance, about the fingers' midpoint: a span
                    // going from 200 to 300 grows the sticker 1.5 times around that point.
                    matrix.postScale(span / lastSpan, span / lastSpan, (x + event.getX(1)) / 2, (y + event.getY(1)) / 2);
                    lastSpan = span;
                    invalidate();
                    return true;
                }
                // One-finger drag: moves by the change since the last event, which is why lastX
                // and lastY must be current.
                matrix.postTranslate(x - lastX, y - lastY);
                invalidate();
                break;
            default:
                break;
        }
        // Also runs on pointer up, so after a pinch the finger that stays becomes the drag's start
        // point and the sticker does not jump.
        lastX = x;
        lastY = y;
        return true;
    }
}
