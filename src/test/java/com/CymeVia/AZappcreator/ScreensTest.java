/*
 * Drives the app's other screens through Robolectric and checks what each click starts, writes or
 * deletes. Screens open through open(), which sets the activity up and idles the main looper.
 * next() takes the next started intent, so each call consumes one and gives null when nothing more
 * was started. picture() writes a 40x30 PNG into the same external folder the app saves to, with a
 * chosen modified time. Before each test the FileProvider's static root cache is emptied by
 * reflection.
 */
package com.CymeVia.AZappcreator;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.CymeVia.AZappcreator.ui.ActivityShare;
import com.CymeVia.AZappcreator.ui.EasyPaint;
import com.CymeVia.AZappcreator.ui.ExitActivity;
import com.CymeVia.AZappcreator.ui.ImageActivity;
import com.CymeVia.AZappcreator.ui.MainActivity;
import com.CymeVia.AZappcreator.ui.MyCreation;
import com.CymeVia.AZappcreator.ui.SelectImage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;

import static com.CymeVia.AZappcreator.Ui.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home, picture picker, save, share, my creations, viewer and exit screens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreensTest {
    /**
     * The app's KidsDraw external files folder: saves land here, and the creations and viewer
     * tests write their fixture pictures here.
     */
    private final File folder = RuntimeEnvironment.getApplication().getExternalFilesDir("/KidsDraw");

    /** Each test is a new process to the app, so FileProvider's cached roots go, as they would. */
    @Before
    public void newProcess() throws Exception {
        // sCache is a private static map of FileProvider, reached by reflection; emptying it makes
        // each test resolve provider roots afresh.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * Idling after setup lets work posted during creation run before the test inspects the screen.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        Ui.idle();
        return activity;
    }

    /**
     * These screens read the picture path from the "imgpath" extra.
     */
    private static <T extends Activity> T open(Class<T> screen, String imagePath) {
        return open(screen, new Intent().putExtra("imgpath", imagePath));
    }

    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /**
     * A 40 by 30 image lets tests recognise the file by its intrinsic size. setLastModified sets
     * the time the creations list orders by, as the newest-first test shows.
     */
    private File picture(String name, long modified) throws Exception {
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        file.setLastModified(modified);
        return file;
    }

    /** The stream of a share: a chooser around ACTION_SEND of a PNG. */
    private static Uri sharedStream(Activity activity) {
        // The started intent must be a chooser whose EXTRA_INTENT is a PNG send; the stream URI is
        // returned for scheme and authority checks.
        Intent chooser = next(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        return send.getParcelableExtra(Intent.EXTRA_STREAM);
    }

    /**
     * Clicks each ImageButton child of the toolbar, which is how a Toolbar shows its navigation
     * button.
     */
    private static void toolbarBack(Activity activity) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                click(toolbar.getChildAt(i));
            }
        }
    }

    @Test
    public void homeOpensPickerCreationsAndExit() {
        MainActivity home = open(MainActivity.class, new Intent());
        // The first four views lead to the picture picker and the last two to My Creations,
        // matching the i < 4 check below.
        int[] views = {R.id.btn_start, R.id.txt_start, R.id.btn_action_edit, R.id.btn_action_refresh, R.id.btn_creation, R.id.txt_creation};
        for (int i = 0; i < views.length; i++) {
            click(home.findViewById(views[i]));
            assertEquals((i < 4 ? SelectImage.class : MyCreation.class).getName(), screen(next(home)));
        }
        // Back from home does not close the app directly but opens the exit screen.
        home.onBackPressed();
        assertEquals(ExitActivity.class.getName(), screen(next(home)));
    }

    @Test
    public void pickerOpensTheChosenOutlineScaledIntoTheFrame() {
        SelectImage picker = open(SelectImage.class, new Intent());
        RecyclerView grid = picker.findViewById(R.id.rec_images);
        // The grid holds two outlines, and child 1 is expected to pass square.png as ImageName.
        assertEquals(2, grid.getChildCount());
        click(grid.getChildAt(1));
        Intent paint = next(picker);
        assertEquals(EasyPaint.class.getName(), screen(paint));
        assertEquals("square.png", paint.getStringExtra("ImageName"));
        EasyPaint easyPaint = Ui.paint(paint.getStringExtra("ImageName"));
        // The outline is scaled to a 300 px wide drawable; x 67 falls inside the 60 to 75 border,
        // so it reads black.
        assertEquals(300, easyPaint.backgroundImage.getDrawable().getIntrinsicWidth());
        View area = easyPaint.drawingArea;
        assertEquals(Color.BLACK, Ui.pixel(easyPaint.backgroundLayoutFrame, area.getLeft() + 67, area.getTop() + 150));
        click(picker.findViewById(R.id.btn_close));
        assertTrue(picker.isFinishing());
    }

    @Test
    public void saveAsksPermissionThenWritesPictureAndOpensShare() throws Exception {
        EasyPaint easyPaint = Ui.paint("square.png");
        click(easyPaint.brushButton);
        Ui.drag(easyPaint.drawingArea, 100, 150, 200, 150);
        click(easyPaint.saveButton);
        // The first save only requests permission with code 1, and nothing is written yet.
        assertEquals(1, shadowOf(easyPaint).getLastRequestedPermission().requestCode);
        assertEquals(0, folder.listFiles().length);

        // Granting through the result callback with the same code 1 triggers the write. The wait
        // holds until a toast shows, so the folder is read after the save has reported.
        easyPaint.onRequestPermissionsResult(1, new String[0], new int[]{PackageManager.PERMISSION_GRANTED});
        Ui.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Image Saved Successfully...", ShadowToast.getTextOfLatestToast());
        File saved = folder.listFiles()[0];
        Bitmap picture = BitmapFactory.decodeFile(saved.getPath());
        View area = easyPaint.drawingArea;
        // The saved file holds the whole frame: the brush stroke at area (150, 150) in red and the
        // outline at area (67, 100) in black, both shifted by the area's position within the
        // frame.
        assertEquals(Color.RED, picture.getPixel(area.getLeft() + 150, area.getTop() + 150));
        assertEquals(Color.BLACK, picture.getPixel(area.getLeft() + 67, area.getTop() + 100));
        // After saving, the paint screen hands the file path to the share screen and finishes.
        Intent share = next(easyPaint);
        assertEquals(ActivityShare.class.getName(), screen(share));
        assertEquals(saved.getPath(), share.getStringExtra("imgpath"));
        assertTrue(easyPaint.isFinishing());
    }

    @Test
    public void shareScreenSharesOpensCreationsRatesAndCloses() throws Exception {
        File file = picture("1.png", 1000);
        ActivityShare share = open(ActivityShare.class, file.getPath());
        // An intrinsic width of 40 shows that the fixture file was loaded from the given path.
        assertEquals(40, share.imageView.getDrawable().getIntrinsicWidth());
        click(share.shareButton);
        Uri stream = sharedStream(share);
        // Shared files go out as content URIs under the app's provider authority, not as file
        // paths.
        assertEquals("content", stream.getScheme());
        assertEquals("com.CymeVia.AZappcreator.provider", stream.getAuthority());
        click(share.myCreationButton);
        assertEquals(MyCreation.class.getName(), screen(next(share)));

        String store = "market://details?id=com.CymeVia.AZappcreator";
        String web = "https://play.google.com/store/apps/details?id=com.CymeVia.AZappcreator";
        // checkActivities(true) makes starting an intent fail unless something resolves it, so the
        // order in which the web and store addresses are registered decides what each button can
        // open.
        shadowOf(share.getApplication()).checkActivities(true);
        shadowOf(share.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), new ResolveInfo());
        click(share.rateButton);
        // With only the web address resolvable, rate opens it; once the store address resolves,
        // more apps opens that, and nothing else has been started.
        assertEquals(web, next(share).getDataString());
        shadowOf(share.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(store)), new ResolveInfo());
        click(share.moreAppButton);
        assertEquals(store, next(share).getDataString());
        assertNull(next(share));

        // The toolbar's up button and back press both finish the share screen; a second instance
        // is used because the first is already finishing.
        toolbarBack(share);
        assertTrue(share.isFinishing());
        ActivityShare again = open(ActivityShare.class, file.getPath());
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }

    @Test
    public void emptyOrMissingPathLeavesTheImageBlank() {
        // An empty path, a missing extra and the viewer opened without extras all leave the image
        // view without a drawable.
        assertNull(open(ActivityShare.class, "").imageView.getDrawable());
        assertNull(open(ActivityShare.class, new Intent()).imageView.getDrawable());
        assertNull(open(ImageActivity.class, new Intent()).imageView.getDrawable());
    }

    @Test
    public void creationsListNewestFirstAndOpenTheViewer() throws Exception {
        // Modified times of 1000 and 5000 make new.png the newest, so it sits at position 0 and
        // opens in the viewer.
        picture("old.png", 1000);
        File newest = picture("new.png", 5000);
        MyCreation creations = open(MyCreation.class, new Intent());
        RecyclerView grid = creations.findViewById(R.id.rec_creation);
        assertEquals(2, grid.getChildCount());
        click(grid.getChildAt(0));
        Intent viewer = next(creations);
        assertEquals(ImageActivity.class.getName(), screen(viewer));
        assertEquals(newest.getPath(), viewer.getStringExtra("imgpath"));
        // The home button returns to MainActivity.
        click(creations.findViewById(R.id.btn_home));
        assertEquals(MainActivity.class.getName(), screen(next(creations)));
    }

    @Test
    public void viewerSharesDeletesAfterYesAndCloses() throws Exception {
        File file = picture("1.png", 1000);
        ImageActivity viewer = open(ImageActivity.class, file.getPath());
        // A height of 30 matches the fixture picture.
        assertEquals(30, viewer.imageView.getDrawable().getIntrinsicHeight());
        click(viewer.shareButton);
        assertEquals("com.CymeVia.AZappcreator.provider", sharedStream(viewer).getAuthority());

        // Delete asks first: the negative button keeps the file and starts nothing, while positive
        // deletes it and opens My Creations.
        click(viewer.deleteButton);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        click(dialog.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertTrue(file.exists());
        assertNull(next(viewer));
        click(viewer.deleteButton);
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        assertFalse(file.exists());
        assertEquals(MyCreation.class.getName(), screen(next(viewer)));
        toolbarBack(viewer);
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void exitScreenSharesLinkExitsAndOpensLinks() {
        // Home is opened first so the exit button can be seen to finish it along with the exit
        // screen.
        MainActivity home = open(MainActivity.class, new Intent());
        ExitActivity exit = open(ExitActivity.class, new Intent());
        // No native ad loads here, so its container stays hidden.
        assertEquals(View.GONE, exit.nativeAdContainer.getVisibility());
        click(exit.shareButton);
        Intent send = next(exit).getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is the SHARE_APP_LINK string followed by the package name.
        assertEquals(exit.getString(R.string.SHARE_APP_LINK) + "com.CymeVia.AZappcreator", send.getStringExtra(Intent.EXTRA_TEXT));
        // Rate, more and privacy policy each start an ACTION_VIEW on an https address.
        for (View link : new View[]{exit.rateButton, exit.moreButton, exit.privacyPolicyButton}) {
            click(link);
            Intent view = next(exit);
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertTrue(view.getDataString().startsWith("https://"));
        }
        click(exit.exitButton);
        assertTrue(exit.isFinishing());
        assertTrue(home.isFinishing());
    }
}
