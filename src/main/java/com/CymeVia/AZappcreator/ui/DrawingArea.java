/*
 * Records finger strokes as Path and Paint pairs and brush marks as copies of a pattern bitmap,
 * then redraws them all in onDraw. A new stroke clears the redo lists, and each finger lift
 * reports through the EditDoneListener. In zoom mode touches instead pan and pinch this view and
 * zoomImage together through the same scale and translation. The invalidate override puts both
 * back unzoomed once zoom mode is turned off.
 */
package com.CymeVia.AZappcreator.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import app.res.utils.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The paint screen's drawing surface, laid over the outline picture. Each finished stroke is one
 * path with its own paint; eraser strokes clear earlier strokes only, never the outline beneath.
 */
public class DrawingArea extends View {

    public interface DrawingFinishedListener {
        void onDrawingFinished();
    }

    public interface EditDoneListener {
        void onEditDone();
    }

    /**
     * paths and paints are parallel lists: the stroke at index i is drawn with the paint at the
     * same index, so they must grow and shrink together, as must the two undone lists.
     */
    public List<Path> paths = new ArrayList<>();
    public List<Paint> paints = new ArrayList<>();
    public List<Path> undonePaths = new ArrayList<>();
    public List<Paint> undonePaints = new ArrayList<>();
    /** The magic brush's marks: a copy of the pattern at each point. */
    public List<Pair<Bitmap, PointF>> magicStrokes = new ArrayList<>();
    /**
     * eraserMode and magicBrushMode are read when a stroke or mark starts; zoomMode takes over
     * touch handling entirely.
     */
    public boolean eraserMode, magicBrushMode, zoomMode;
    public ImageView zoomImage;

    private EditDoneListener drawingListener;
    private int drawingColor = Color.RED;
    private int drawingStroke = 15;
    /**
     * Corner rounding radius for new strokes; 0 leaves their corners sharp.
     */
    private int drawingSmooth;
    private int eraserStroke = 10;
    /**
     * False until setEnableView(true), so the view takes no drawing touches at first.
     */
    private boolean enabled;
    private Bitmap magicPattern;
    private boolean zoomStarted;
    private Path currentPath;
    private Paint currentPaint;
    private PointF lastMark;
    /**
     * Finger position and two-finger distance in parent coordinates, used only by zoom().
     */
    private float lastX, lastY, lastSpan;

    public DrawingArea(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawingListener(EditDoneListener drawingListener) {
        this.drawingListener = drawingListener;
    }

    public void setDrawingColor(int color) {
        drawingColor = color;
    }

    public void setDrawingStroke(int stroke) {
        drawingStroke = stroke;
    }

    public void setDrawingSmooth(int smooth) {
        drawingSmooth = smooth;
    }

    public void setEraserStroke(int stroke) {
        eraserStroke = stroke;
    }

    /** While false, touches are not taken, so the stickers and text beneath the finger get them. */
    public void setEnableView(boolean enabled) {
        this.enabled = enabled;
    }

    public void setMagicPattern(String name) {
        // loadBitmap logs the error and returns null when the asset cannot be opened.
        magicPattern = BitmapUtils.loadBitmap(getContext(), "magicbrush/" + name);
    }

    /**
     * Counts finished strokes only; magic brush marks are not in this count.
     */
    public int getUndoSize() {
        return paths.size();
    }

    public int getRedoSize() {
        return undonePaths.size();
    }

    public boolean getMagicBrush() {
        return magicBrushMode;
    }

    public boolean getZoomEnabled() {
        return zoomMode;
    }

    public void setZoomEnabledStart(boolean started) {
        zoomStarted = started;
    }

    /** Once zoomMode is off, the next redraw puts this view and the picture back unzoomed. */
    @Override
    public void invalidate() {
        // zoomStarted records that a zoom may be in effect, so this reset runs once, on the first
        // redraw after zoom mode ends.
        if (!zoomMode && zoomStarted) {
            zoomStarted = false;
            zoomTo(1f, 0f, 0f);
        }
        super.invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Magic marks are drawn before the stroke layer and outside it, so the eraser does not
        // clear them.
        for (Pair<Bitmap, PointF> mark : magicStrokes) {
            canvas.drawBitmap(mark.first, mark.second.x - mark.first.getWidth() / 2f,
                    mark.second.y - mark.first.getHeight() / 2f, null);
        }
        // Strokes go on a layer of their own, so eraser strokes clear strokes and not what is below.
        int layer = canvas.saveLayer(null, null);
        for (int i = 0; i < paths.size(); i++) {
            canvas.drawPath(paths.get(i), paints.get(i));
        }
        if (currentPath != null) {
            canvas.drawPath(currentPath, currentPaint);
        }
        // Merging the layer back draws the strokes, with erased parts clear, over the marks and
        // the picture beneath.
        canvas.restoreToCount(layer);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // In zoom mode touches are taken only after setZoomEnabledStart(true); before that they
        // pass through.
        if (zoomMode) {
            return zoomStarted && zoom(event);
        }
        if (!enabled) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (magicBrushMode) {
                    addMagicMark(x, y);
                } else {
                    // A new stroke makes the undone strokes unreachable, so the redo lists are
                    // emptied.
                    undonePaths.clear();
                    undonePaints.clear();
                    currentPaint = newPaint();
                    currentPath = new Path();
                    currentPath.moveTo(x, y);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (magicBrushMode) {
                    // A new mark needs the finger to be at least one pattern width from the last
                    // mark: with a 40 px pattern, a 30 px move adds nothing and a 45 px move adds
                    // one.
                    if (Math.hypot(x - lastMark.x, y - lastMark.y) >= magicPattern.getWidth()) {
                        addMagicMark(x, y);
                    }
                } else if (currentPath != null) {
                    currentPath.lineTo(x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
                // The finished stroke goes into the parallel lists together with the paint it was
                // drawn with, so later colour and width changes do not alter it.
                if (currentPath != null) {
                    currentPath.lineTo(x, y);
                    paths.add(currentPath);
                    paints.add(currentPaint);
                    currentPath = null;
                }
                // Called on every lift, magic brush included.
                if (drawingListener != null) {
                    drawingListener.onEditDone();
                }
                break;
            default:
                // Other actions, such as extra fingers, change nothing and skip the redraw.
                return true;
        }
        invalidate();
        return true;
    }

    private Paint newPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        // An eraser stroke has no colour; CLEAR wipes the layer's pixels under it.
        if (eraserMode) {
            paint.setStrokeWidth(eraserStroke);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        } else {
            paint.setColor(drawingColor);
            paint.setStrokeWidth(drawingStroke);
            if (drawingSmooth > 0) {
                // Rounds the stroke's corners with this radius.
                paint.setPathEffect(new CornerPathEffect(drawingSmooth));
            }
        }
        return paint;
    }

    private void addMagicMark(float x, float y) {
        lastMark = new PointF(x, y);
        // Every mark shares the same pattern bitmap; each carries only its own centre point.
        magicStrokes.add(new Pair<>(magicPattern, lastMark));
    }

    /** One finger pans, two fingers pinch-scale this view and the picture beneath together. */
    private boolean zoom(MotionEvent event) {
        // Points are taken in the parent's coordinates, which do not move with the view; when the
        // first finger lifts, the one that stays is where the next move starts from.
        int finger = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP && event.getActionIndex() == 0 ? 1 : 0;
        // Converts to parent coordinates: left 0, translation 50, local x 100 at scale 2 gives
        // 250. Pivots are 0, so this is the view's full mapping.
        float x = getLeft() + getTranslationX() + event.getX(finger) * getScaleX();
        float y = getTop() + getTranslationY() + event.getY(finger) * getScaleY();
        float span = 0;
        if (event.getPointerCount() > 1) {
            // Finger distance in parent units, so it compares with lastSpan at any scale.
            span = (float) Math.hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0)) * getScaleX();
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // lastSpan is 0 on the first move after a second finger lands, so that move only
                // records the span. Later, 200 to 300 multiplies the scale by 1.5; the translation
                // is kept, so scaling is about the view's top-left.
                if (event.getPointerCount() > 1 && lastSpan > 0) {
                    zoomTo(getScaleX() * span / lastSpan, getTranslationX(), getTranslationY());
                } else if (event.getPointerCount() == 1) {
                    // One finger pans by the change in parent coordinates since the last event.
                    zoomTo(getScaleX(), getTranslationX() + x - lastX, getTranslationY() + y - lastY);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // A lifting finger resets the span, so the next pinch starts afresh and does not
                // jump.
                span = 0;
                break;
            default:
                break;
        }
        lastX = x;
        lastY = y;
        lastSpan = span;
        return true;
    }

    private void zoomTo(float scale, float translationX, float translationY) {
        // Both views get identical transforms, so strokes stay over the picture; zoomImage may be
        // null, in which case only this view moves.
        for (View view : new View[]{this, zoomImage}) {
            if (view != null) {
                // Pivot 0 makes scale and translation combine as in the parent-coordinate formula
                // in zoom().
                view.setPivotX(0);
                view.setPivotY(0);
                view.setScaleX(scale);
                view.setScaleY(scale);
                view.setTranslationX(translationX);
                view.setTranslationY(translationY);
            }
        }
    }
}
