package com.CymeVia.AZappcreator;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.CymeVia.AZappcreator.ui.EasyPaint;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import static org.robolectric.Shadows.shadowOf;

/** What the tests do as a user would: open the paint screen, touch, drag and read pixels. */
final class Ui {
    static EasyPaint paint(String image) {
        // Robolectric's media player rejects a data source with no registered info; this one plays
        // 200 ms and prepares at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.CymeVia.AZappcreator/" + R.raw.my_sound),
                new ShadowMediaPlayer.MediaInfo(200, 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EasyPaint.class).putExtra("ImageName", image);
        EasyPaint easyPaint = Robolectric.buildActivity(EasyPaint.class, intent).setup().get();
        // Runs what creation posted to the paused main looper.
        idle();
        return easyPaint;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(View view) {
        view.performClick();
        idle();
    }

    /** One touch event through the window; each x, y pair is a finger, in the view's coordinates. */
    static void touch(View view, int action, float... xy) {
        touchFrom(view, 0, action, xy);
    }

    /** The same, with the fingers' ids counted from firstFinger, as they stay after a first finger lifts. */
    static void touchFrom(View view, int firstFinger, int action, float... xy) {
        int[] at = new int[2];
        // The root view expects window coordinates, so the view's offset is added: (10, 20) on a
        // view at (0, 100) becomes (10, 120).
        view.getLocationInWindow(at);
        // An odd trailing value is ignored.
        int fingers = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[fingers];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[fingers];
        for (int i = 0; i < fingers; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = firstFinger + i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i] + at[0];
            coords[i].y = xy[2 * i + 1] + at[1];
        }
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, action, fingers, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    /** One finger from (x0, y0) to (x1, y1). */
    static void drag(View view, float x0, float y0, float x1, float y1) {
        touch(view, MotionEvent.ACTION_DOWN, x0, y0);
        // Ten equal steps ending on the end point: 0 to 100 moves through 10, 20, ..., 100.
        for (int i = 1; i <= 10; i++) {
            touch(view, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10);
        }
        touch(view, MotionEvent.ACTION_UP, x1, y1);
        idle();
    }

    static Bitmap snapshot(View view) {
        // The view must be laid out; a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    static int pixel(View view, float x, float y) {
        return snapshot(view).getPixel((int) x, (int) y);
    }

    /** The colour at the middle of a drawable. */
    static int colorOf(Drawable drawable) {
        Bitmap bitmap = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, 48, 48);
        drawable.draw(new Canvas(bitmap));
        return bitmap.getPixel(24, 24);
    }

    /** Waits for the background work that a screen started, such as the save. */
    static void waitFor(java.util.concurrent.Callable<Boolean> done) throws Exception {
        // At most 500 rounds of 10 ms, about 5 s; a timeout returns quietly, so the caller checks
        // the result.
        for (int i = 0; i < 500 && !done.call(); i++) {
            Thread.sleep(10);
            idle();
        }
    }
}
