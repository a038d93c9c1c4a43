package app.res.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes pictures that ship in the app's assets.
 */
public final class BitmapUtils {
    /**
     * Returns null when the asset cannot be opened.
     */
    public static Bitmap loadBitmap(Context context, String assetPath) {
        // try-with-resources closes the stream on both return paths. decodeStream can still return
        // null for data it cannot decode.
        try (InputStream stream = context.getAssets().open(assetPath)) {
            return BitmapFactory.decodeStream(stream);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
