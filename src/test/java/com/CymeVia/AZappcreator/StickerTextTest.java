/*
 * Checks stickers and text on the paint screen by feeding picker results back into EasyPaint,
 * touching the frame and reading pixels from it. Stickers arrive as asset paths in the
 * "selected_image" extra of an activity result. addStickers fakes that result, while the picker
 * test builds the real SelectStickerActivity and returns its result. The picker keeps its checks
 * in the static selectedStickers list, and a new picker opens on the last page shown, so both are
 * checked across instances. Text is added through the dialog behind addTextButton, which type()
 * fills and confirms.
 */
package com.CymeVia.AZappcreator;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Parcel;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.StickerItemAdapter;
import app.views.StickerView;
import app.views.TextStickerView;

import com.CymeVia.AZappcreator.ui.EasyPaint;
import com.CymeVia.AZappcreator.ui.SelectStickerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import static com.CymeVia.AZappcreator.Ui.click;
import static com.CymeVia.AZappcreator.Ui.colorOf;
import static com.CymeVia.AZappcreator.Ui.drag;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Stickers and text on the paint screen (frame 320x380 on the default screen): a sticker starts
 * centred at half the frame's width, (80, 110) to (240, 270); a text is centred at (160, 190).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerTextTest {
    /**
     * The background colour of a checked item's checkbox; checked() compares against it, so any
     * other colour means unchecked.
     */
    private static final int CHECKED = Color.parseColor("#2E7D32");
    /**
     * The colour expected at a dog sticker's middle, read to find where the sticker lies.
     */
    private static final int DOG = Color.parseColor("#6D4C41");
    /**
     * Pixels are read straight from this frame, so positions here are in frame coordinates.
     */
    private final EasyPaint easyPaint = Ui.paint("square.png");
    private final View frame = easyPaint.backgroundLayoutFrame;

    private int at(float x, float y) {
        return Ui.pixel(frame, x, y);
    }

    /**
     * Pager children need not follow page order, so the page is found by matching its adapter's
     * folder to assetFolders[folder]. Idling first lets the pager attach its pages, and the test
     * fails if no page matches.
     */
    private RecyclerView page(SelectStickerActivity picker, int folder) {
        Ui.idle();
        for (int i = 0; i < picker.viewPager.getChildCount(); i++) {
            RecyclerView page = (RecyclerView) picker.viewPager.getChildAt(i);
            if (((StickerItemAdapter) page.getAdapter()).folder.equals(picker.assetFolders[folder])) {
                return page;
            }
        }
        throw new AssertionError("no page " + folder);
    }

    private boolean checked(SelectStickerActivity picker, int folder, int index) {
        return colorOf(page(picker, folder).getChildAt(index).findViewById(R.id.img_checkbox).getBackground()) == CHECKED;
    }

    /**
     * Starts the picker from the sticker button and answers its request with RESULT_OK and the
     * given paths, as the picker would, then idles so the stickers get added to the frame.
     */
    private void addStickers(String... paths) {
        click(easyPaint.stickerButton);
        Intent request = shadowOf(easyPaint).getNextStartedActivityForResult().intent;
        shadowOf(easyPaint).receiveResult(request, Activity.RESULT_OK,
                new Intent().putExtra("selected_image", new ArrayList<>(Arrays.asList(paths))));
        Ui.idle();
    }

    @Test
    public void pickerTogglesAcrossPagesAndReturnsCheckedStickers() {
        click(easyPaint.stickerButton);
        ShadowActivity.IntentForResult request = shadowOf(easyPaint).getNextStartedActivityForResult();
        SelectStickerActivity picker = Robolectric.buildActivity(SelectStickerActivity.class, request.intent).setup().get();
        RecyclerView tabs = picker.findViewById(R.id.rec_tabs);
        // Tab 1 moves the pager, and a check on one page survives switching to the other.
        click(tabs.getChildAt(1));
        assertEquals(1, picker.viewPager.getCurrentItem());
        click(page(picker, 1).getChildAt(0));
        assertTrue(checked(picker, 1, 0));
        click(tabs.getChildAt(0));
        click(page(picker, 0).getChildAt(1));
        // Tapping item 0 twice checks and then unchecks it, leaving item 1 of page 0 and item 0 of
        // page 1 checked.
        click(page(picker, 0).getChildAt(0));
        click(page(picker, 0).getChildAt(0));
        assertFalse(checked(picker, 0, 0));
        assertTrue(checked(picker, 0, 1));
        assertTrue(checked(picker, 1, 0));

        // Done finishes the picker and empties the shared static selection.
        click(picker.findViewById(R.id.btn_done));
        assertTrue(picker.isFinishing());
        assertTrue(SelectStickerActivity.selectedStickers.isEmpty());
        // The result goes through a Parcel, so EasyPaint receives a copy rather than the picker's
        // own objects.
        Parcel parcel = Parcel.obtain();
        shadowOf(picker).getResultIntent().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        shadowOf(easyPaint).receiveResult(request.intent, shadowOf(picker).getResultCode(), Intent.CREATOR.createFromParcel(parcel));
        Ui.idle();
        // The returned order, heart before dog, is asserted exactly, and each path becomes a
        // sticker attached to the frame.
        assertEquals(Arrays.asList("stickers/shapes/heart.png", "stickers/animals/dog.png"), easyPaint.selectedImagePaths);
        assertEquals(2, easyPaint.stickers.size());
        assertEquals(easyPaint.stickers.get(1).getParent(), frame);
        // The last sticker shows at the frame centre (160, 190), and the top-left corner of its
        // starting box, (80, 110), shows red.
        assertEquals(DOG, at(160, 190));
        assertEquals(Color.RED, at(80, 110));

        // A second picker that checks an item and then closes returns RESULT_CANCELED and still
        // empties the static selection.
        SelectStickerActivity closed = Robolectric.buildActivity(SelectStickerActivity.class, request.intent).setup().get();
        click(page(closed, 0).getChildAt(0));
        click(closed.findViewById(R.id.btn_close));
        assertTrue(closed.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(closed).getResultCode());
        assertTrue(SelectStickerActivity.selectedStickers.isEmpty());
    }

    @Test
    public void tabUnderlineFollowsThePageAndAReopenedPickerShowsIt() {
        // Only the current page's tab shows its view_v underline, checked back and forth between
        // the pages.
        SelectStickerActivity picker = Robolectric.buildActivity(SelectStickerActivity.class).setup().get();
        RecyclerView tabs = picker.findViewById(R.id.rec_tabs);
        for (int page : new int[]{1, 0, 1}) {
            picker.viewPager.setCurrentItem(page);
            Ui.idle();
            assertEquals(View.VISIBLE, tabs.getChildAt(page).findViewById(R.id.view_v).getVisibility());
            assertEquals(View.GONE, tabs.getChildAt(1 - page).findViewById(R.id.view_v).getVisibility());
        }
        // A new picker opens on page 1, the page the previous one ended on, and its tabs still
        // switch pages.
        SelectStickerActivity reopened = Robolectric.buildActivity(SelectStickerActivity.class).setup().get();
        assertEquals(1, reopened.viewPager.getCurrentItem());
        click(((RecyclerView) reopened.findViewById(R.id.rec_tabs)).getChildAt(0));
        assertEquals(0, reopened.viewPager.getCurrentItem());
    }

    @Test
    public void stickerPinchShowsAtOnceAndAStayingFingerMovesItAlone() {
        addStickers("stickers/animals/dog.png");
        // Fingers at x 140 and 180; the first lifts (POINTER_UP with index 0) and the staying
        // finger moves 2 px to 182. That should shift the sticker by those 2 px only: dog colour
        // remains at 100 but is gone from 81, just inside the old left edge of 80.
        Ui.touch(frame, MotionEvent.ACTION_DOWN, 140, 190);
        Ui.touch(frame, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 140, 190, 180, 190);
        Ui.touch(frame, MotionEvent.ACTION_POINTER_UP, 140, 190, 180, 190);
        Ui.touchFrom(frame, 1, MotionEvent.ACTION_MOVE, 182, 190);
        Ui.touchFrom(frame, 1, MotionEvent.ACTION_UP, 182, 190);
        assertEquals(DOG, at(100, 190));
        assertNotEquals(DOG, at(81, 190));

        // A second pinch spreads the fingers from 40 to 60 px apart, a factor of 1.5, so the
        // sticker grows past its old left edge and dog colour reaches x 70 on this move itself.
        Ui.touch(frame, MotionEvent.ACTION_DOWN, 140, 190);
        Ui.touch(frame, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 140, 190, 180, 190);
        at(0, 0); // drawn now, so only a new redraw request marks the sticker dirty
        Ui.touch(frame, MotionEvent.ACTION_MOVE, 130, 190, 190, 190);
        assertTrue(easyPaint.stickers.get(0).isDirty());
        assertEquals(DOG, at(70, 190));
    }

    @Test
    public void stickersMoveTakeEditModeDeleteAndSaveWithoutHandles() throws Exception {
        addStickers("stickers/animals/dog.png", "stickers/animals/dog.png");
        StickerView top = easyPaint.stickers.get(1);
        // Dragging from the centre picks the top sticker and moves it 60 px down. Dog colour now
        // appears at y 300, and its red corner moves from (80, 110) to (80, 170), while the lower
        // sticker shows no red corner.
        drag(frame, 160, 190, 160, 250);
        assertEquals(top, easyPaint.currentSticker);
        assertEquals(DOG, at(160, 300));
        assertEquals(Color.RED, at(80, 170));
        assertNotEquals(Color.RED, at(80, 110));

        // A tap on empty frame space at (300, 20) takes the moved sticker out of edit mode, so its
        // red corner disappears.
        Ui.touch(frame, MotionEvent.ACTION_DOWN, 300, 20);
        Ui.touch(frame, MotionEvent.ACTION_UP, 300, 20);
        assertNotEquals(Color.RED, at(80, 170));
        addStickers("stickers/animals/dog.png");
        StickerView third = easyPaint.stickers.get(2);
        // A new sticker starts in edit mode with its red corner at (80, 110); touching there
        // removes it from the stickers list, from allViews and from the frame.
        Ui.touch(frame, MotionEvent.ACTION_DOWN, 80, 110);
        assertEquals(2, easyPaint.stickers.size());
        assertFalse(easyPaint.allViews.contains(third));
        assertEquals(null, third.getParent());

        // With storage permissions granted, save writes at once. The zero-length drag reselects
        // the top sticker so its red corner shows again before saving.
        shadowOf(easyPaint.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        drag(frame, 160, 190, 160, 190);
        assertEquals(Color.RED, at(80, 170));
        click(easyPaint.saveButton);
        File folder = easyPaint.getExternalFilesDir("/KidsDraw");
        Ui.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The saved picture keeps the dog but not the red corner, so edit marks are left out of
        // the saved image.
        Bitmap saved = BitmapFactory.decodeFile(folder.listFiles()[0].getPath());
        assertEquals(DOG, saved.getPixel(160, 190));
        assertNotEquals(Color.RED, saved.getPixel(80, 170));

    }

    /**
     * Opens the add-text dialog and returns the newest AlertDialog.
     */
    private AlertDialog openTextDialog() {
        click(easyPaint.addTextButton);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * Fills the dialog's text field, then clicks ok or cancel by id.
     */
    private void type(AlertDialog dialog, String text, int button) {
        ((EditText) dialog.findViewById(R.id.editText)).setText(text);
        click(dialog.findViewById(button));
    }

    @Test
    public void addTextRefusesEmptyAndCancelAddsNothing() {
        AlertDialog dialog = openTextDialog();
        // An empty entry gives the enter_value toast and keeps the dialog open. "Hi" then closes
        // it and adds one black text on the frame, switching the bottom bar from the tools to the
        // text panel.
        type(dialog, "", R.id.btn_ok);
        assertEquals(easyPaint.getString(R.string.enter_value), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        type(dialog, "Hi", R.id.btn_ok);
        assertFalse(dialog.isShowing());
        assertEquals(1, easyPaint.textStickers.size());
        assertEquals(Color.BLACK, easyPaint.selectedText.textPaint.getColor());
        assertEquals(frame, easyPaint.selectedText.getParent());
        assertEquals(View.VISIBLE, easyPaint.addTextLayout.getVisibility());
        assertEquals(View.GONE, easyPaint.toolsLayout.getVisibility());

        dialog = openTextDialog();
        // Cancel closes the dialog without adding any text.
        type(dialog, "More", R.id.btn_cancel);
        assertFalse(dialog.isShowing());
        assertEquals(1, easyPaint.textStickers.size());
    }

    @Test
    public void textPanelSetsFontColourAndEditsText() {
        type(openTextDialog(), "Hi", R.id.btn_ok);
        TextStickerView text = easyPaint.selectedText;
        Typeface before = text.textPaint.getTypeface();
        // Font 1 sets fontName and gives the text paint a new Typeface object.
        click(easyPaint.fontRecycler.getChildAt(1));
        assertEquals(easyPaint.fontNames[1], easyPaint.fontName);
        assertNotSame(before, text.textPaint.getTypeface());

        // The colour dialog is found by its tag; the hex typed there and confirmed with the
        // positive button is expected to make the text paint Color.BLUE.
        click(easyPaint.colorButton);
        DialogFragment picker = (DialogFragment) easyPaint.getSupportFragmentManager().findFragmentByTag("color-picker-dialog");
        EditText hex = picker.getDialog().findViewById(com.jaredrummler.android.colorpicker.R.id.cpv_hex);
        hex.requestFocus();
        hex.setText("FF0000FF");
        click(((androidx.appcompat.app.AlertDialog) picker.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(Color.BLUE, text.textPaint.getColor());

        // ascent is negative, so top is the top of the text around baseline 190, and right is its
        // right edge for text centred at x 160. The drag moves the text 60 px down, putting its
        // red top-left corner at (160 - (right - 160), top + 60).
        float top = 190 + text.textPaint.getFontMetrics().ascent;
        float right = 160 + text.textPaint.measureText("Hi") / 2;
        drag(frame, 160, 180, 160, 240);
        assertEquals(Color.RED, at(160 - (right - 160), top + 60));
        // A touch on the top-right corner opens the edit dialog holding the current text.
        // Confirming "Hello" changes that text in place, and the corner moves out with the wider
        // text.
        Ui.touch(frame, MotionEvent.ACTION_DOWN, right, top + 60);
        AlertDialog edit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Hi", ((EditText) edit.findViewById(R.id.editText)).getText().toString());
        type(edit, "Hello", R.id.btn_ok);
        assertEquals(1, easyPaint.textStickers.size());
        Ui.touch(frame, MotionEvent.ACTION_DOWN, 160 + text.textPaint.measureText("Hello") / 2, top + 60);
        assertEquals("Hello", ((EditText) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.editText)).getText().toString());

        // With a second text added and the first put back into edit mode, the text panel's back
        // button clears the red corners of both texts and shows the tools again.
        type(openTextDialog(), "Two", R.id.btn_ok);
        easyPaint.textStickers.get(0).setInEdit(true);
        click(easyPaint.addTextBackButton);
        assertNotEquals(Color.RED, at(160 - (right - 160), top + 60));
        assertNotEquals(Color.RED, at(160 - text.textPaint.measureText("Two") / 2, top));
        assertEquals(View.VISIBLE, easyPaint.toolsLayout.getVisibility());
    }
}
