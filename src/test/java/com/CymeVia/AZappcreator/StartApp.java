package com.CymeVia.AZappcreator;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.CymeVia.AZappcreator.ui.AppOpenManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a phone does: the manifest's lifecycle-process provider first, then the
 * activity that the launcher intent resolves to. Writes its window to target/start.png.
 * Also a test of the start: the app-open ad is asked for once the process has started.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // The authority is the package name plus ".lifecycle-process". The provider is set up
        // before any activity, so ProcessLifecycleOwner sees the activity start.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, "com.CymeVia.AZappcreator.lifecycle-process");
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
        // The home screen is found through the launcher intent rather than named, so it follows
        // whatever the manifest declares.
        Class<? extends Activity> home = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        // Setting the class name makes the intent explicit, as a launcher sends it.
        Activity activity = Robolectric.buildActivity(home, launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name))
                .setup().get();
        View window = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The path is relative to the working directory.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertTrue(window.getWidth() > 0);
        // MyApplication's AppOpenManager saw the process start and asked for an app-open ad; none fills.
        AppOpenManager ads = ((MyApplication) activity.getApplication()).appOpenManager;
        // Runs posted work, so the process lifecycle event and the ad request have both happened.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED));
        // A callback means the ad was asked for; none filled, so appOpenAd stays null.
        assertNotNull(ads.loadCallback);
        assertNull(ads.appOpenAd);
    }
}
