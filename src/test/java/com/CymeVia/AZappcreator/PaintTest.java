/*
 * Exercises the paint screen's drawing tools through the activity's own buttons, checking both
 * DrawingArea state (paths, paints, undo lists, magic strokes, scale) and colours read back from
 * the frame. A tool's panel must be opened by its button before its controls are touched. stroke,
 * at, slide and tapColour are thin wrappers. Strokes are horizontal drags in area coordinates, and
 * at() shifts those coordinates by the area's position inside the frame before reading a pixel.
 */
package com.CymeVia.AZappcreator;

import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.CymeVia.AZappcreator.ui.DrawingArea;
import com.CymeVia.AZappcreator.ui.EasyPaint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import static com.CymeVia.AZappcreator.Ui.click;
import static com.CymeVia.AZappcreator.Ui.drag;
import static com.CymeVia.AZappcreator.Ui.colorOf;
import static com.CymeVia.AZappcreator.Ui.pixel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The paint screen's tools, driven through EasyPaint's own buttons on the outline square.png:
 * scaled to 300 px, its black frame runs from 60 to 240 with a 15 px border, white elsewhere.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaintTest {
    /**
     * JUnit 4 makes a new test instance for each test method, so every test works on its own
     * freshly opened paint screen.
     */
    private final EasyPaint easyPaint = Ui.paint("square.png");
    private final DrawingArea area = easyPaint.drawingArea;
    /**
     * Undo and redo icons are tinted GREY when there is nothing to undo or redo and BLUE when
     * there is, as the undo tests check through colorOf.
     */
    private static final int GREY = Color.parseColor("#BDBDBD");
    private static final int BLUE = Color.parseColor("#1565C0");

    /**
     * Drags from x 100 to 200 at height y in the area's own coordinates, so at(150, y) falls in
     * the middle of the stroke.
     */
    private void stroke(float y) {
        drag(area, 100, y, 200, y);
    }

    /**
     * Reads from the whole frame rather than the area, so the background outline and the strokes
     * are seen together. The area's left and top turn area coordinates into frame coordinates: an
     * area at left 10 makes at(150, y) read frame x 160.
     */
    private int at(float x, float y) {
        return pixel(easyPaint.backgroundLayoutFrame, area.getLeft() + x, area.getTop() + y);
    }

    /**
     * Touches the bar at the given fraction of its track between the paddings: with 16 px padding
     * on each side and width 332, 0.5 lands at 16 + 0.5 × 300 = 166. Down and up are both sent so
     * the bar sees a complete tap.
     */
    private void slide(SeekBar bar, float fraction) {
        float x = bar.getPaddingLeft() + fraction * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight());
        Ui.touch(bar, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f);
        Ui.touch(bar, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f);
    }

    /**
     * Taps the swatch image inside the list's child at index, so the list must already have laid
     * out that child.
     */
    private void tapColour(androidx.recyclerview.widget.RecyclerView list, int index) {
        click(list.getChildAt(index).findViewById(R.id.img_pencil));
    }

    @Test
    public void brushDrawsWithChosenColourSizeAndSmoothness() {
        // The brush panel must be open before its colour list has children to tap.
        click(easyPaint.brushButton);
        assertEquals(View.VISIBLE, easyPaint.brushLayout.getVisibility());
        tapColour(easyPaint.brushColorRecycler, 1);
        stroke(150);
        // The centre of the stroke takes the chosen swatch colour while 20 px below it stays
        // white, so the default brush is less than 40 px wide.
        assertEquals(Color.parseColor("#7cb342"), at(150, 150));
        assertEquals(Color.WHITE, at(150, 170));

        click(easyPaint.brushSettingButton);
        assertEquals(View.VISIBLE, easyPaint.brushSettingLayout.getVisibility());
        // A full slide gives the largest brush, asserted below as a 60 px stroke; half smoothness
        // is expected to give the next paint a CornerPathEffect.
        slide(easyPaint.brushSizeBar, 1f);
        slide(easyPaint.smoothnessBar, 0.5f);
        click(easyPaint.brushButton);
        stroke(120);
        // paints grows by one per stroke, so the last entry belongs to the stroke just drawn.
        int last = area.paints.size() - 1;
        assertEquals(60f, area.paints.get(last).getStrokeWidth(), 0f);
        assertTrue(area.paints.get(last).getPathEffect() instanceof CornerPathEffect);
        assertEquals(Color.parseColor("#7cb342"), at(150, 140));
    }

    @Test
    public void pencilKeepsItsOwnColourAndWidth() {
        click(easyPaint.pencilButton);
        assertEquals(View.VISIBLE, easyPaint.pencilLayout.getVisibility());
        // Index 4 of the pencil's own list; the brush stroke drawn next must not pick it up.
        tapColour(easyPaint.pencilColorRecycler, 4);
        click(easyPaint.pencilBackButton);
        click(easyPaint.brushButton);
        stroke(100);
        // The first brush stroke keeps the brush default Color.RED, so the pencil choice did not
        // carry over to the brush.
        assertEquals(Color.RED, area.paints.get(0).getColor());
        click(easyPaint.pencilButton);
        stroke(150);
        // The pencil stroke uses the colour picked at index 4 and a fixed 2 px width, and still
        // colours the pixel at the stroke centre.
        assertEquals(Color.parseColor("#3949ab"), area.paints.get(1).getColor());
        assertEquals(2f, area.paints.get(1).getStrokeWidth(), 0f);
        assertEquals(Color.parseColor("#3949ab"), at(150, 150));
    }

    @Test
    public void magicBrushLeavesPatternMarksThatClearWipes() {
        click(easyPaint.magicBrushButton);
        assertEquals(View.VISIBLE, easyPaint.magicBrushLayout.getVisibility());
        // The magic panel offers exactly two patterns; item 1 is chosen through its image view.
        assertEquals(2, easyPaint.magicRecycler.getChildCount());
        click(easyPaint.magicRecycler.getChildAt(1).findViewById(R.id.imageView));
        stroke(150);
        // One drag yields several magic strokes rather than one path, and the stroke's start at x
        // 100 shows the pattern colour.
        assertTrue(area.magicStrokes.size() > 1);
        assertEquals(Color.parseColor("#43A047"), at(100, 150));
        // With magic strokes on the canvas, clear wipes them and leaves the eraser panel hidden,
        // unlike the eraser test where clear opens that panel.
        click(easyPaint.clearButton);
        assertTrue(area.magicStrokes.isEmpty());
        assertEquals(Color.WHITE, at(100, 150));
        assertEquals(View.GONE, easyPaint.clearLayout.getVisibility());
    }

    @Test
    public void eraserRemovesStrokesButNotTheOutline() {
        click(easyPaint.brushButton);
        // Starts at x 40, outside the outline, and crosses the frame's left border at 60 to 75, so
        // brush ink lies on both white and black areas.
        drag(area, 40, 100, 120, 100);
        click(easyPaint.clearButton);
        assertEquals(View.VISIBLE, easyPaint.clearLayout.getVisibility());
        // The eraser bar starts at 10, and the half-way slide is expected to set eraserStroke to
        // 30, the width the next eraser path is given.
        assertEquals(10, easyPaint.eraserSizeBar.getProgress());
        slide(easyPaint.eraserSizeBar, 0.5f);
        assertEquals(30, easyPaint.eraserStroke);
        drag(area, 30, 100, 130, 100);
        assertEquals(30f, area.paints.get(1).getStrokeWidth(), 0f);
        // Brush ink at x 50 and 100 is erased back to white, yet x 68 inside the border stays
        // black, because the outline is in the background image and not in the area's paths.
        assertEquals(Color.WHITE, at(50, 100));
        assertEquals(Color.BLACK, at(68, 100));
        assertEquals(Color.WHITE, at(100, 100));
        // The eraser pass is itself an undoable path, so one brush stroke plus one erase gives
        // two.
        assertEquals(2, area.getUndoSize());

        // Reopening clear after choosing the pencil sets the eraser bar to pencilSize, so the
        // bar's starting value follows the tool chosen last.
        click(easyPaint.cleanerBackButton);
        click(easyPaint.pencilButton);
        click(easyPaint.clearButton);
        assertEquals(easyPaint.pencilSize, easyPaint.eraserSizeBar.getProgress());
    }

    @Test
    public void undoRedoAndRefresh() {
        // Nothing has been drawn yet, so undo starts greyed.
        assertEquals(GREY, colorOf(easyPaint.undoButton.getDrawable()));
        click(easyPaint.brushButton);
        stroke(100);
        stroke(150);
        assertEquals(BLUE, colorOf(easyPaint.undoButton.getDrawable()));
        assertEquals(GREY, colorOf(easyPaint.redoButton.getDrawable()));

        // Undo moves the second path into undonePaths; its pixel at y 150 turns white again while
        // the first stroke stays.
        click(easyPaint.undoButton);
        assertEquals(1, area.paths.size());
        assertEquals(1, area.undonePaths.size());
        assertEquals(Color.WHITE, at(150, 150));
        assertEquals(BLUE, colorOf(easyPaint.redoButton.getDrawable()));
        // Redo restores the stroke in brush red and, with the redo list now empty, greys the redo
        // icon again.
        click(easyPaint.redoButton);
        assertEquals(Color.RED, at(150, 150));
        assertEquals(GREY, colorOf(easyPaint.redoButton.getDrawable()));

        // A magic stroke followed by undo leaves items in the undo, redo and magic lists; refresh
        // must empty all three and bring the tools bar back.
        click(easyPaint.magicBrushButton);
        stroke(200);
        click(easyPaint.undoButton);
        click(easyPaint.refreshButton);
        assertEquals(0, area.getUndoSize() + area.getRedoSize() + area.magicStrokes.size());
        assertEquals(Color.WHITE, at(150, 100));
        assertEquals(View.VISIBLE, easyPaint.toolsLayout.getVisibility());
    }

    @Test
    public void undoAndRedoRules() {
        // Undo and redo on an empty canvas do nothing and must not fail.
        click(easyPaint.undoButton);
        click(easyPaint.redoButton);
        assertEquals(0, area.getUndoSize() + area.getRedoSize());

        click(easyPaint.brushButton);
        stroke(100);
        stroke(150);
        // Drawing after an undo discards the redo list, so only the first and the new strokes
        // remain, with paths and paints kept the same length.
        click(easyPaint.undoButton);
        stroke(200);
        assertEquals(0, area.getRedoSize());
        assertEquals(2, area.paths.size());
        assertEquals(area.paths.size(), area.paints.size());
    }

    @Test
    public void zoomRefusesToolsAndPinchScalesPictureAndStrokesTogether() {
        // Zoom mode shows its info view and refuses drawing tools with the unselect_zoom toast,
        // leaving the brush panel closed.
        click(easyPaint.zoomButton);
        assertEquals(View.VISIBLE, easyPaint.infoView.getVisibility());
        click(easyPaint.brushButton);
        assertEquals(easyPaint.getString(R.string.unselect_zoom), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, easyPaint.brushLayout.getVisibility());

        // After the info is dismissed, a pinch: the fingers start 70.7 px apart at (100,100) and
        // (150,150) and end 141.4 px apart at (100,100) and (200,200), a ratio of 2, hence scale
        // 2. Lifting the second finger and moving the first then pans.
        click(easyPaint.okButton);
        Ui.touch(area, MotionEvent.ACTION_DOWN, 100, 100);
        Ui.touch(area, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 150, 150);
        Ui.touch(area, MotionEvent.ACTION_MOVE, 100, 100, 200, 200);
        Ui.touch(area, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 200, 200);
        Ui.touch(area, MotionEvent.ACTION_MOVE, 50, 80);
        Ui.touch(area, MotionEvent.ACTION_UP, 50, 80);
        assertEquals(2f, area.getScaleX(), 0.01f);
        // The single-finger move pans the area, and the background image copies the area's scale
        // and translation, so picture and strokes stay aligned; no path is drawn while zooming.
        assertNotEquals(0f, area.getTranslationX());
        assertEquals(area.getScaleX(), easyPaint.backgroundImage.getScaleX(), 0f);
        assertEquals(area.getTranslationY(), easyPaint.backgroundImage.getTranslationY(), 0f);
        assertTrue(area.paths.isEmpty());
        float panned = area.getTranslationX();
        Ui.touch(area, MotionEvent.ACTION_DOWN, 100, 100);
        // This time the first finger lifts, since no index is shifted into POINTER_UP. The staying
        // finger moves 2 px, from 140 to 142, and the pan must change by exactly those 2 px, so
        // panning tracks the finger that remains.
        Ui.touch(area, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 140, 100);
        Ui.touch(area, MotionEvent.ACTION_POINTER_UP, 100, 100, 140, 100);
        Ui.touchFrom(area, 1, MotionEvent.ACTION_MOVE, 142, 100);
        assertEquals(panned + 2, area.getTranslationX(), 0.01f);

        // Turning zoom off resets scale and translation and lets the tools open again.
        click(easyPaint.zoomButton);
        assertFalse(area.getZoomEnabled());
        assertEquals(1f, easyPaint.backgroundImage.getScaleX(), 0f);
        assertEquals(0f, area.getTranslationX(), 0f);
        click(easyPaint.brushButton);
        assertEquals(View.VISIBLE, easyPaint.brushLayout.getVisibility());
    }

    @Test
    public void musicLoopsUntilBackBackButtonOrSave() {
        // The background music loops and is already playing once the screen is set up.
        assertTrue(easyPaint.player.isLooping());
        assertTrue(easyPaint.player.isPlaying());
        // Back press, the back button and save each stop playback; the back button also finishes
        // the screen.
        easyPaint.onBackPressed();
        assertFalse(easyPaint.player.isPlaying());
        EasyPaint second = Ui.paint("circle.png");
        click(second.backButton);
        assertFalse(second.player.isPlaying());
        assertTrue(second.isFinishing());
        EasyPaint third = Ui.paint("circle.png");
        click(third.saveButton);
        assertFalse(third.player.isPlaying());

        // A controller over a new screen with the same intent drives the lifecycle: stopping halts
        // the music and coming back resumes it.
        ActivityController<EasyPaint> home = Robolectric.buildActivity(EasyPaint.class, third.getIntent()).setup();
        MediaPlayer player = home.get().player;
        home.pause().stop();
        assertFalse(player.isPlaying());
        home.restart().start().resume();
        assertTrue(player.isPlaying());
        // Recreate takes the old player to the END state, and the new activity plays its own
        // player.
        home.recreate();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertTrue(home.get().player.isPlaying());
    }
}
