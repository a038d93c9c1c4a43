/*
 * Runs a coloring screen. It scales an outline picture from assets into a square behind a
 * DrawingArea and offers redo, undo, eraser, brush, magic brush and pencil tools, plus stickers
 * and text. It then saves the composed frame as a PNG and opens a share screen. Most state sits in
 * public fields that the listener and callback classes, built with this activity, read and change.
 * One onClick switch routes the buttons: nearly every case first checks isZoomActive, and the
 * shared tail refreshUndoRedoIcons keeps the two history icons in step with DrawingArea. Tool
 * panels are reopened by index through currentTool and the panels list, and a looping MediaPlayer
 * follows the activity lifecycle.
 */
package com.CymeVia.AZappcreator.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ColorAdapter;
import app.adapters.FontAdapter;
import app.adapters.MagicBrushAdapter;
import app.ui.listeners.DrawingAreaEditListener;
import app.ui.listeners.PaintStrokeListener;
import app.ui.listeners.PaintSmoothListener;
import app.ui.listeners.EraserStrokeListener;
import app.ui.listeners.EasyPaintHolder;
import app.ui.listeners.EasyPaintCallback;
import app.ui.listeners.EasyPaintSecondCallback;
import app.ui.listeners.TextConfirmListener;
import app.ui.listeners.TextCancelListener;
import app.ui.listeners.DrawingTouchListener;
import app.res.utils.BitmapUtils;
import app.utils.ToolItem;
import app.views.StickerView;
import app.views.TextStickerView;

import com.CymeVia.AZappcreator.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import com.warkiz.widget.IndicatorSeekBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The activity implements the drawing-finished, click, color-adapter and color-picker callbacks
 * itself, so this one instance is handed to the buttons, both ColorAdapters and the
 * ColorPickerDialog as their listener.
 */
public class EasyPaint extends AppCompatActivity implements DrawingArea.DrawingFinishedListener,
        View.OnClickListener, ColorAdapter.ColorListener, ColorPickerDialogListener {

    public static final int DEFAULT_STATE = 0;

    public LinearLayout brushLayout;
    public ImageButton redoButton;
    public ImageButton undoButton;
    public ImageButton clearButton;
    public ImageButton magicBrushButton;
    public ImageButton pencilButton;
    public ImageButton stickerButton;
    public ImageButton addTextButton;


    public RelativeLayout topLayout, headerLayout, bottomLayout;
    public ImageButton refreshButton, saveButton, backButton;
    public ImageButton brushButton;
    public LinearLayout toolsLayout;
    /**
     * Six buttons in a fixed order: 0 redo, 1 undo, 2 eraser or clean, 3 brush, 4 magic brush, 5
     * pencil. toolItems and selectedIconIds use the same order, so one index picks a button
     * together with its normal, disabled or selected drawable.
     */
    public List<ImageView> toolIcons;
    /**
     * Brush and pencil keep separate colors, so choosing a tool passes its own last color to
     * setDrawingColor instead of the other tool's color.
     */
    public int brushColor = Color.RED;
    public int pencilColor = Color.RED;
    public int drawingSmooth = 0;
    /**
     * Starts at 15, the same value given to brushSizeBar.setMin, so the slider's lowest value and
     * the default stroke agree; btn_brush hands this value to DrawingArea.
     */
    public int drawingStroke = 15;
    /**
     * Used to preset the eraser slider when the eraser panel opens outside pencil mode; in pencil
     * mode pencilSize is used instead.
     */
    public int eraserStroke = 10;
    /**
     * In this class, drawingMode becomes true when brush, magic brush or pencil is picked and
     * false for sticker or text; btn_clear branches on it to decide between clearing magic strokes
     * and opening the eraser panel.
     */
    public boolean pencilMode = false;
    public boolean drawingMode = false;
    /**
     * Request code for the sticker picker; onActivityResult only builds stickers when the returned
     * code matches it.
     */
    public int SELECT_IMAGE = 111;
    /**
     * -1 means the main toolbar is showing. Any other value is an index into panels: 0 eraser
     * panel, 2 pencil, 3 brush settings, 4 brush, 5 magic brush. restoreToolPanel reads it to
     * reopen the right panel.
     */
    public int currentTool = -1;


    /**
     * Nineteen preset colors, filled in onCreate and shared by the brush and pencil color lists.
     */
    public List<String> colorHexes;
    public ColorAdapter brushColorAdapter, pencilColorAdapter;
    public RecyclerView brushColorRecycler, pencilColorRecycler;

    public FontAdapter fontAdapter;
    public RecyclerView fontRecycler;
    public RecyclerView magicRecycler;
    public MagicBrushAdapter magicAdapter;

    public FrameLayout backgroundLayoutFrame;

    /**
     * Replaced by the list the sticker picker returns; each path is loaded as one sticker bitmap.
     */
    public ArrayList<String> selectedImagePaths = new ArrayList<String>();
    public List<Integer> selectedIconIds = new ArrayList<>();
    public List<ToolItem> toolItems = new ArrayList<>();
    /**
     * Panel order here is what gives currentTool its meaning, so adding or reordering panels must
     * keep both in step.
     */
    public List<LinearLayout> panels = new ArrayList<>();

    public RelativeLayout zoomView, adContainer;
    public Button okButton;
    public LinearLayout infoView;
    public ImageView backgroundImage;

    /**
     * Each sticker added from the picker goes into both stickers and allViews; the save code walks
     * stickers to take every one out of edit mode before the snapshot.
     */
    public ArrayList<StickerView> stickers = new ArrayList<>();
    public ArrayList<TextStickerView> textStickers = new ArrayList<>();
    public ArrayList<View> allViews = new ArrayList<>();
    public int pencilSize;

    public IndicatorSeekBar smoothnessBar, brushSizeBar, eraserSizeBar;
    public LinearLayout pencilLayout, magicBrushLayout,  clearLayout, addTextLayout;

    public ImageView brushBackButton,  pencilBackButton, cleanerBackButton, zoomButton,
            magicBackButton, addTextBackButton, colorButton, brushSettingButton;

    public LinearLayout brushSettingLayout;

    /**
     * Set only by the zoom button just before it calls isZoomActive, and cleared at the start of
     * every click, so the "unselect zoom" toast is skipped only for that button.
     */
    public boolean zoomTriggered;
    public MediaPlayer player;
    /**
     * Records whether the music was playing when the screen stopped, so onRestart resumes it only
     * in that case.
     */
    public boolean musicPaused;
    public String[] fontNames;
    public String[] magicBrushNames;
    public String fontName;
    public String magicPatternName;
    /**
     * When set, onColorSelected recolors this text and restoreToolPanel takes it out of edit mode.
     */
    public TextStickerView selectedText;
    /**
     * onDrawingFinished takes this sticker out of edit mode when a stroke ends.
     */
    public StickerView currentSticker;
    public DrawingArea drawingArea;
    public AdView adView;
    public InterstitialAd interstitialAd;

    public String imageName;
    /**
     * Filled in doInBackground before the file is written and passed to the share screen under the
     * key "imgpath".
     */
    public String savedImagePath;


    /**
     * Resets all six buttons to their normal icons. The loop indexes toolItems by the toolIcons
     * position, so both lists must keep the same length and order.
     */
    public void refreshToolIcons() {
        for (int i = 0; i < toolIcons.size(); i++) {
            toolIcons.get(i).setImageDrawable(getApplicationContext().getDrawable(toolItems.get(i).iconRes));
        }
    }

    /**
     * Button 1 (undo) and button 0 (redo) get the normal icon when DrawingArea reports a non-empty
     * history and the disabled icon otherwise; for example, undo size 2 and redo size 0 shows undo
     * active and redo greyed.
     */
    public void refreshUndoRedoIcons() {
        if (drawingArea.getUndoSize() > 0) {
            toolIcons.get(1).setImageDrawable(getApplicationContext().getDrawable(toolItems.get(1).iconRes));
        } else {
            toolIcons.get(1).setImageDrawable(getApplicationContext().getDrawable(toolItems.get(1).disabledIconRes));
        }
        if (drawingArea.getRedoSize() > 0) {
            toolIcons.get(0).setImageDrawable(getApplicationContext().getDrawable(toolItems.get(0).iconRes));
        } else {
            toolIcons.get(0).setImageDrawable(getApplicationContext().getDrawable(toolItems.get(0).disabledIconRes));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, because each later call on
        // those views needs them to be present in activity_easy_paint.
        setContentView(R.layout.activity_easy_paint);
        toolIcons = new ArrayList<>();

        // The order of these entries is the order of the swatches in both horizontal color lists.
        colorHexes = new ArrayList<>();
        colorHexes.add("#e53935");
        colorHexes.add("#7cb342");
        colorHexes.add("#c0ca33");
        colorHexes.add("#43a047");
        colorHexes.add("#3949ab");
        colorHexes.add("#8e24aa");
        colorHexes.add("#9e9e9e");
        colorHexes.add("#e91e63");
        colorHexes.add("#6D35B2");
        colorHexes.add("#009688");
        colorHexes.add("#ffeb3b");
        colorHexes.add("#ffc107");
        colorHexes.add("#ff9800");
        colorHexes.add("#795548");
        colorHexes.add("#26a69a");
        colorHexes.add("#29b6f6");
        colorHexes.add("#ff5722");
        colorHexes.add("#607d8b");
        colorHexes.add("#00acc1");

        // The outline to color comes from the launching intent's "ImageName" extra and is loaded
        // from the "white_img/" asset path below.
        imageName = getIntent().getStringExtra("ImageName");
        // Background music starts looping at full volume as soon as the screen is created;
        // lifecycle methods below pause, resume, stop and release it.
        player = MediaPlayer.create(EasyPaint.this, R.raw.my_sound);
        player.setLooping(true);
        player.setVolume(1f, 1f);
        player.start();

        magicRecycler = findViewById(R.id.rec_magic);
        brushLayout = findViewById(R.id.layout_brush);
        brushBackButton = findViewById(R.id.btn_brush_back);
        addTextBackButton = findViewById(R.id.btn_add_text_back);
        pencilBackButton = findViewById(R.id.btn_pencil_back);
        brushSettingButton = findViewById(R.id.btn_brush_setting);
        brushColorRecycler = findViewById(R.id.rec_brush_color);
        pencilColorRecycler = findViewById(R.id.rec_pencil_color);
        fontRecycler = findViewById(R.id.rec_font);
        brushSettingLayout = findViewById(R.id.layout_brush_setting);
        smoothnessBar = findViewById(R.id.brush_smoothness);
        brushSizeBar = findViewById(R.id.brush_brush_size);
        backgroundLayoutFrame = findViewById(R.id.backgroundLayout);
        pencilLayout = findViewById(R.id.layout_pencil);
        magicBrushLayout = findViewById(R.id.layout_magic_brush);
        clearLayout=findViewById(R.id.clear_layout);
        eraserSizeBar = findViewById(R.id.brush_eraser_size);
        addTextLayout=findViewById(R.id.layout_add_text);
        colorButton=findViewById(R.id.btn_color);
        cleanerBackButton=findViewById(R.id.btn_cleaner_back);
        bottomLayout = findViewById(R.id.bottom_layout);
        headerLayout = findViewById(R.id.header);
        infoView = findViewById(R.id.infoView);
        zoomButton = findViewById(R.id.btn_zoom);
        backButton = findViewById(R.id.btn_back);
        magicBackButton = findViewById(R.id.btn_magic_back);
        redoButton = findViewById(R.id.btn_redo);
        undoButton = findViewById(R.id.btn_undo);
        clearButton = findViewById(R.id.btn_clear);
        refreshButton = findViewById(R.id.btn_refresh);
        saveButton = findViewById(R.id.btn_save);
        brushButton = findViewById(R.id.btn_brush);
        magicBrushButton = findViewById(R.id.btn_magic_brush);
        pencilButton = findViewById(R.id.btn_pencil);
        stickerButton = findViewById(R.id.btn_sticker);
        addTextButton = findViewById(R.id.btn_add_text);
        toolsLayout = findViewById(R.id.toolsLayout);
        topLayout = findViewById(R.id.top_layout);
        zoomView = findViewById(R.id.zoomView);
        okButton = findViewById(R.id.btn_ok);
        backgroundImage = findViewById(R.id.imageView);
        // The view fields are looked up once here and used by every handler afterwards.
        drawingArea = findViewById(R.id.paintView);
        // Keeps the brush size slider from going below the default drawingStroke of 15.
        brushSizeBar.setMin(15);


        Context context = getApplicationContext();
        // Each ToolItem carries the normal icon and a disabled icon; only redo and undo have a
        // real disabled icon (the others pass 0), and only those two are ever shown disabled by
        // refreshUndoRedoIcons.
        ArrayList<ToolItem> toolItems = new ArrayList<>();
        toolItems.add(new ToolItem(context.getString(R.string.redo), R.drawable.redo, R.drawable.redo_unselected, 1));
        toolItems.add(new ToolItem(context.getString(R.string.undo), R.drawable.undo, R.drawable.undo_unselected, 2));
        toolItems.add(new ToolItem(context.getString(R.string.eraser), R.drawable.eraser, 0, 3));
        toolItems.add(new ToolItem(context.getString(R.string.brush), R.drawable.paint, 0, 4));
        toolItems.add(new ToolItem(context.getString(R.string.magic_brush), R.drawable.magic_tool, 0, 5));
        toolItems.add(new ToolItem(context.getString(R.string.pencil), R.drawable.pensil, 0, 6));
        // The filled local list replaces the field, which other methods then index by button
        // position.
        this.toolItems = toolItems;

        // Selected-state icons, in the same order as toolIcons, used by updateToolIcon.
        List<Integer> selectedIconIds = new ArrayList<>();
        selectedIconIds.add(R.drawable.redo_selected);
        selectedIconIds.add(R.drawable.undo_selected);
        selectedIconIds.add(R.drawable.eraser_selected);
        selectedIconIds.add(R.drawable.paint_selected);
        selectedIconIds.add(R.drawable.magic_tool_selected);
        selectedIconIds.add(R.drawable.pensil_seleted);
        this.selectedIconIds = selectedIconIds;

        // Adding in this order makes index 0 redo, 1 undo, 2 clear, 3 brush, 4 magic brush, 5
        // pencil, matching toolItems and selectedIconIds.
        toolIcons.add(redoButton);
        toolIcons.add(undoButton);
        toolIcons.add(clearButton);
        toolIcons.add(brushButton);
        toolIcons.add(magicBrushButton);
        toolIcons.add(pencilButton);

        // Every button routes to onClick, which tells them apart by view id.
        backButton.setOnClickListener(this);
        redoButton.setOnClickListener(this);
        undoButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        refreshButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        brushButton.setOnClickListener(this);
        magicBrushButton.setOnClickListener(this);
        pencilButton.setOnClickListener(this);
        stickerButton.setOnClickListener(this);
        addTextButton.setOnClickListener(this);
        brushBackButton.setOnClickListener(this);
        pencilBackButton.setOnClickListener(this);
        brushSettingButton.setOnClickListener(this);
        pencilLayout.setOnClickListener(this);
        magicBrushLayout.setOnClickListener(this);
        magicBackButton.setOnClickListener(this);
        addTextBackButton.setOnClickListener(this);
        colorButton.setOnClickListener(this);
        cleanerBackButton.setOnClickListener(this);
        zoomButton.setOnClickListener(this);
        okButton.setOnClickListener(this);

        // The font and magic brush choices are whatever files sit in the "font" and "magicbrush"
        // asset folders.
        AssetManager assetManager = getResources().getAssets();

        fontNames = new String[0];
        try {
            fontNames = assetManager.list("font");
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The first listed font file is the default font name.
        fontName = fontNames[0];

        magicBrushNames = new String[0];
        try {
            magicBrushNames = assetManager.list("magicbrush");
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The first listed magic brush pattern is the default and is handed to DrawingArea below.
        magicPatternName = magicBrushNames[0];

        // The brush and pencil color lists share colorHexes and differ only in the boolean flag
        // passed to ColorAdapter.
        brushColorAdapter = new ColorAdapter(colorHexes, getApplicationContext(), true);
        brushColorRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.HORIZONTAL, false));
        brushColorRecycler.setAdapter(brushColorAdapter);
        brushColorAdapter.listener = this;

        pencilColorAdapter = new ColorAdapter(colorHexes, getApplicationContext(), false);
        pencilColorRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.HORIZONTAL, false));
        pencilColorRecycler.setAdapter(pencilColorAdapter);
        pencilColorAdapter.listener = this;

        fontRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.HORIZONTAL, false));
        // FontAdapter reports picks through EasyPaintCallback, which holds this activity.
        fontAdapter = new FontAdapter(getApplicationContext(), fontNames, new EasyPaintCallback(this));
        fontRecycler.setAdapter(fontAdapter);

        magicRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.HORIZONTAL, false));
        // The magic brush names are wrapped as a List for the adapter, and picks come back through
        // EasyPaintSecondCallback.
        magicAdapter = new MagicBrushAdapter(Arrays.asList(magicBrushNames), getApplicationContext(), new EasyPaintSecondCallback(this));
        magicRecycler.setAdapter(magicAdapter);


        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ALPHA_8;

        //getting width
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The square's side is the screen width minus 20 pixels, e.g. 1080 becomes 1060.
        int width = displayMetrics.widthPixels - 20;


        // The outline picture is drawn into the square output bitmap, which becomes the
        // backgroundImage.
        Bitmap outlineImage = BitmapUtils.loadBitmap(getApplicationContext(), "white_img/" + imageName);
        // square bitmap the outline image is scaled into
        Bitmap output = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);

        // The two axes are scaled separately so the outline fills the square: a 530x800 outline in
        // a 1060 square gives ratioX 2.0 and ratioY 1.325, which stretches its aspect.
        float ratioX = (float) width / outlineImage.getWidth();
        float ratioY = (float) width / outlineImage.getHeight();

        Matrix scaleMatrix = new Matrix();
        scaleMatrix.setScale(ratioX, ratioY, 0, 0);

        // Drawing with the scale matrix at origin 0,0 maps the outline's full size onto the whole
        // square; FILTER_BITMAP_FLAG smooths the resampling.
        Canvas canvas = new Canvas(output);
        canvas.setMatrix(scaleMatrix);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(outlineImage, 0, 0, paint);
        backgroundImage.setImageBitmap(output);


        // DrawingArea gets the same size as the square and is centered, so strokes line up with
        // the outline under them.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(output.getWidth(), output.getHeight());
        layoutParams.gravity = Gravity.CENTER;
        drawingArea.setLayoutParams(layoutParams);
        // DrawingAreaEditListener receives this activity so it can react to edits using the
        // activity's fields.
        drawingArea.setDrawingListener(new DrawingAreaEditListener(this));
        drawingArea.setMagicPattern(magicPatternName);

        // All icons are set to normal, then undo and redo are greyed because the history starts
        // empty.
        refreshToolIcons();
        toolIcons.get(1).setImageDrawable(getApplicationContext().getDrawable(toolItems.get(1).disabledIconRes));
        toolIcons.get(0).setImageDrawable(getApplicationContext().getDrawable(toolItems.get(0).disabledIconRes));

        // Touches on the frame behind the drawing are handled by DrawingTouchListener with this
        // activity.
        backgroundLayoutFrame.setOnTouchListener(new DrawingTouchListener(this));

        // Index order matters: restoreToolPanel shows panels.get(currentTool).
        panels.add(clearLayout);
        panels.add(addTextLayout);
        panels.add(pencilLayout);
        panels.add(brushSettingLayout);
        panels.add(brushLayout);
        panels.add(magicBrushLayout);

        // Each slider listener gets this activity, so slider moves can update its stroke,
        // smoothness and eraser fields.
        brushSizeBar.setOnSeekChangeListener(new PaintStrokeListener(this));
        smoothnessBar.setOnSeekChangeListener(new PaintSmoothListener(this));
        eraserSizeBar.setOnSeekChangeListener(new EraserStrokeListener(this));



        // The banner goes into ad_view_container and is sized as an adaptive banner from the
        // screen width.
        adContainer = findViewById(R.id.ad_view_container);

        // Create an ad.
        adView = new AdView(this);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        adContainer.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();

        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // AdSize takes the width in dp, so pixels are divided by density; 1080 pixels at density
        // 2.75 gives 392 dp.
        int adWidth = (int) (widthPixels / density);

        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
        // The interstitial loads when the screen opens, so it may be ready by the time
        // onPostExecute checks isLoaded.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        interstitialAd.loadAd(new AdRequest.Builder().build());
        }

    @Override
    public void onDrawingFinished() {
        refreshUndoRedoIcons();
        if (currentSticker != null) {
            currentSticker.setInEdit(false);
        }
        restoreToolPanel();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the sticker picker started with SELECT_IMAGE adds
        // stickers; other results are ignored.
        if (resultCode == RESULT_OK && requestCode == SELECT_IMAGE) {
            // The picker returns the chosen paths under "selected_image"; each becomes one
            // StickerView.
            selectedImagePaths = data.getStringArrayListExtra("selected_image");
            for (int i = 0; i < selectedImagePaths.size(); i++) {
                Bitmap stickerImage = BitmapUtils.loadBitmap(getApplicationContext(), selectedImagePaths.get(i));
                final StickerView stickerView = new StickerView(getApplicationContext());
                stickerView.setBitmap(stickerImage);
                stickerView.setOperationListener(new EasyPaintHolder(this));

                // Each sticker covers the whole frame and handles its own placement.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                // The sticker is added to the frame above the drawing, so it is part of the frame
                // snapshot taken when saving.
                backgroundLayoutFrame.addView(stickerView, layoutParams);
                allViews.add(stickerView);
                stickers.add(stickerView);
                // A new sticker opens in edit mode so it can be placed right away.
                stickerView.setInEdit(true);

            }
        }

    }


    @Override
    public void onBackPressed() {
        // Back stops the music and finishes the screen directly; the player is released later in
        // onDestroy.
        player.stop();
       finish();
    }

    /**
     * Leaving without back (home, another app) pauses the music, and coming back plays it again.
     */
    @Override
    public void onStop() {
        super.onStop();
        musicPaused = player.isPlaying();
        if (musicPaused) {
            player.pause();
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        if (musicPaused) {
            player.start();
        }
    }

    /**
     * The player is released with the screen, so a recreated screen does not stack a second one.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        player.release();
    }


    /**
     * Returns DrawingArea's zoom state, and when zoom is on, shows the "unselect zoom" toast
     * unless the click came from the zoom button. Callers skip their action when it returns true,
     * so tools are blocked while zoomed.
     */
    public boolean isZoomActive() {
        if (drawingArea.getZoomEnabled() && !zoomTriggered) {
            Toast.makeText(this, getString(R.string.unselect_zoom), Toast.LENGTH_SHORT).show();
        }
        return drawingArea.getZoomEnabled();
    }

    @Override
    public void onClick(View v) {
        // Cleared before each click so only the zoom case, which sets it again, can silence the
        // toast in isZoomActive.
        zoomTriggered = false;
        switch (v.getId()) {
            // Leaving resets the tool icons, stops the music and finishes the screen.
            case R.id.btn_back:
                refreshToolIcons();
                player.stop();
                finish();
                break;
            case R.id.btn_brush_setting:
                // Inside the brush panel, the color list is swapped for the settings view and
                // currentTool becomes 3, so restoreToolPanel reopens both the brush panel and its
                // settings.
                if(!isZoomActive()) {
                    brushColorRecycler.setVisibility(View.GONE);
                    brushSettingLayout.setVisibility(View.VISIBLE);
                    currentTool = 3;
                }
                break;

            // updateToolIcon(3) marks button index 2 as selected before the branch decides what
            // clearing means for the current tool.
            case R.id.btn_clear:
                if (!isZoomActive()) {
                    refreshToolIcons();
                    updateToolIcon(3);

                    if (drawingMode) {
                        // With the magic brush active, clearing removes all magic strokes at once;
                        // the clean icon flips to selected and back, and the magic brush icon
                        // stays selected.
                        if (drawingArea.getMagicBrush()) {
                            toolIcons.get(2).setImageDrawable(getApplicationContext().getDrawable(R.drawable.clean_selected));
                            drawingArea.magicStrokes.clear();
                            drawingArea.invalidate();
                            toolIcons.get(4).setImageDrawable(getApplicationContext().getDrawable(R.drawable.magic_tool_selected));
                            toolIcons.get(2).setImageDrawable(getApplicationContext().getDrawable(R.drawable.clean));
                        } else {
                            // For brush or pencil, the eraser panel opens in place of the toolbar
                            // and DrawingArea switches to eraser mode.
                            hidePanels();
                            toolsLayout.setVisibility(View.GONE);
                            clearLayout.setVisibility(View.VISIBLE);
                            currentTool = 0;
                            // The eraser slider starts at the pencil's size in pencil mode and at
                            // eraserStroke otherwise.
                            if (pencilMode) {
                                eraserSizeBar.setProgress(pencilSize);
                            } else {
                                eraserSizeBar.setProgress(eraserStroke);
                            }
                            drawingArea.eraserMode = true;
                        }
                    } else {
                        // With no drawing tool active, the eraser panel still opens and
                        // DrawingArea is enabled so the eraser can be used.
                        hidePanels();
                        toolsLayout.setVisibility(View.GONE);
                        clearLayout.setVisibility(View.VISIBLE);
                        currentTool = 0;
                        drawingArea.setEnableView(true);
                        drawingArea.eraserMode = true;
                    }
                }
                break;
            // The picker's settings go in through its arguments bundle: black as the starting
            // color, alpha and custom colors allowed, presets hidden, shades shown. The chosen
            // color arrives in onColorSelected.
            case R.id.btn_color:
                if (!isZoomActive()) {
                    ColorPickerDialog colorPickerDialog = new ColorPickerDialog();
                    Bundle args = new Bundle();
                    args.putInt("id", 0);
                    args.putInt("dialogType", 0);
                    args.putInt("color", Color.BLACK);
                    args.putIntArray("presets", ColorPickerDialog.MATERIAL_COLORS);
                    args.putBoolean("alpha", true);
                    args.putBoolean("allowCustom", true);
                    args.putBoolean("allowPresets", false);
                    args.putInt("dialogTitle", R.string.cpv_default_title);
                    args.putBoolean("showColorShades", true);
                    args.putInt("colorShape", 1);
                    args.putInt("presetsButtonText", R.string.cpv_presets);
                    args.putInt("customButtonText", R.string.cpv_custom);
                    args.putInt("selectedButtonText", R.string.cpv_select);
                    colorPickerDialog.setArguments(args);
                    colorPickerDialog.show(getSupportFragmentManager(), "color-picker-dialog");
                }
                break;
            // Refresh empties the strokes, their paints, the undo history and the magic strokes,
            // then closes every panel and returns to the toolbar with currentTool -1.
            case R.id.btn_refresh:
                if (!isZoomActive()) {
                    // wipe all strokes, undo history and magic brush marks
                    drawingArea.paths.clear();
                    drawingArea.paints.clear();
                    drawingArea.undonePaths.clear();
                    drawingArea.undonePaints.clear();
                    drawingArea.invalidate();
                    drawingArea.magicStrokes.clear();
                    drawingArea.invalidate();
                    // The eraser panel is hidden here as well, since it is one of the panels.
                    hidePanels();
                    clearLayout.setVisibility(View.GONE);
                    toolsLayout.setVisibility(View.VISIBLE);
                    currentTool = -1;
                }

                break;
            case R.id.btn_redo:
                // Redo moves the newest undone path and its paint back onto the drawn lists; with
                // an empty history nothing moves.
                if (!isZoomActive()) {
                    refreshToolIcons();
                    if (drawingArea.undonePaths.size() > 0) {
                        // paths and paints are parallel lists, so both are popped and pushed
                        // together to keep each path with its own paint.
                        drawingArea.paths.add(drawingArea.undonePaths.remove(drawingArea.undonePaths.size() - 1));
                        drawingArea.paints.add(drawingArea.undonePaints.remove(drawingArea.undonePaints.size() - 1));
                        drawingArea.invalidate();
                    }
                    // These icon updates are followed by refreshUndoRedoIcons at the end of
                    // onClick, which sets buttons 0 and 1 again from DrawingArea's history sizes.
                    updateToolIcon(1);
                    updateToolIcon(4);
                }
                break;
            case R.id.btn_undo:

                // Undo moves the newest drawn path and its paint to the undone lists, the reverse
                // of redo; nothing happens when no path is drawn.
                if (!isZoomActive()) {
                    refreshToolIcons();
                    if (drawingArea.paths.size() > 0) {
                        // Removing the last index from each list keeps paths and paints aligned by
                        // position.
                        drawingArea.undonePaths.add(drawingArea.paths.remove(drawingArea.paths.size() - 1));
                        drawingArea.undonePaints.add(drawingArea.paints.remove(drawingArea.paints.size() - 1));
                        drawingArea.invalidate();
                    }
                    updateToolIcon(2);
                    updateToolIcon(4);
                }
                break;
            // Closing the eraser panel returns to the toolbar.
            case R.id.btn_cleaner_back:
                if (!isZoomActive()) {
                    clearLayout.setVisibility(View.GONE);
                    toolsLayout.setVisibility(View.VISIBLE);
                    currentTool = -1;
                }
                break;
            case R.id.btn_brush:
                // Choosing the brush turns off magic brush and eraser modes, leaves pencil mode,
                // and gives DrawingArea the brush's stored color, stroke and smoothness.
                if (!isZoomActive()) {
                    refreshToolIcons();
                    drawingMode = true;
                    drawingArea.magicBrushMode = false;
                    drawingArea.setEnableView(true);
                    drawingArea.eraserMode = false;
                    pencilMode = false;
                    drawingArea.setEnableView(true);
                    // The brush uses the stroke width last set from the slider, and its smoothness
                    // is reset to drawingSmooth each time the brush is chosen.
                    drawingArea.setDrawingStroke(drawingStroke);
                    drawingArea.setDrawingSmooth(drawingSmooth);
                    drawingArea.setDrawingColor(brushColor);
                    hidePanels();
                    toolsLayout.setVisibility(View.GONE);
                    // The brush panel opens with its color list showing and currentTool 4.
                    brushLayout.setVisibility(View.VISIBLE);
                    currentTool = 4;
                    brushColorRecycler.setVisibility(View.VISIBLE);
                    updateToolIcon(4);
                    // Button 2 is put back to the eraser icon because the magic brush swaps it to
                    // the clean icon.
                    toolIcons.get(2).setImageDrawable(getApplicationContext().getDrawable(R.drawable.eraser));
                }
                break;
            case R.id.btn_brush_back:
                if (!isZoomActive()) {
                    // Back works in two steps: from the settings view it returns to the color
                    // list, and from the color list it closes the brush panel and shows the
                    // toolbar.
                    if (brushSettingLayout.getVisibility() == View.VISIBLE) {
                        brushSettingLayout.setVisibility(View.GONE);
                        brushColorRecycler.setVisibility(View.VISIBLE);
                    } else if (brushColorRecycler.getVisibility() == View.VISIBLE) {
                        brushLayout.setVisibility(View.GONE);
                        toolsLayout.setVisibility(View.VISIBLE);
                        currentTool = -1;
                    }
                }
                break;
            case R.id.btn_pencil_back:
                if (!isZoomActive()) {
                    // Closes the pencil panel only when it is open; otherwise the click does
                    // nothing here.
                    if (pencilLayout.getVisibility() == View.VISIBLE) {
                        pencilLayout.setVisibility(View.GONE);
                        toolsLayout.setVisibility(View.VISIBLE);
                        currentTool = -1;
                    }
                }
                break;

            case R.id.btn_magic_back:
                if (!isZoomActive()) {
                    // Closes the magic brush panel only when it is open.
                    if (magicBrushLayout.getVisibility() == View.VISIBLE) {
                        magicBrushLayout.setVisibility(View.GONE);
                        toolsLayout.setVisibility(View.VISIBLE);
                        currentTool = -1;
                    }
                }
                break;

            case R.id.btn_add_text_back:
                if (!isZoomActive()) {
                    // Closes the text panel if open, then takes every text sticker out of edit
                    // mode.
                    if (addTextLayout.getVisibility() == View.VISIBLE) {
                        addTextLayout.setVisibility(View.GONE);
                        toolsLayout.setVisibility(View.VISIBLE);
                        currentTool = -1;
                    }
                    for (int i = 0; i < textStickers.size(); i++) {
                        textStickers.get(i).setInEdit(false);
                    }
                }
                break;

            case R.id.btn_magic_brush:
                // The magic brush sets button 2 to the clean icon, because btn_clear clears magic
                // strokes in this mode instead of erasing.
                if (!isZoomActive()) {
                    refreshToolIcons();
                    updateToolIcon(5);
                    toolIcons.get(2).setImageDrawable(getApplicationContext().getDrawable(R.drawable.clean));
                    drawingArea.setEnableView(true);
                    drawingMode = true;
                    hidePanels();
                    toolsLayout.setVisibility(View.GONE);
                    hidePanels();
                    // DrawingArea's magicBrushMode is switched on here, while the brush and pencil
                    // cases switch it off.
                    drawingArea.magicBrushMode = true;
                    magicBrushLayout.setVisibility(View.VISIBLE);
                    currentTool = 5;
                }
                break;
            case R.id.btn_save:

                // The music is stopped as soon as save is tapped, before the zoom check.
                player.stop();

                if (!isZoomActive()) {
                    refreshToolIcons();
                    // Stickers and text leave edit mode so their editing handles are not captured
                    // in the saved picture.
                    for (int i = 0; i < stickers.size(); i++) {
                        stickers.get(i).setInEdit(false);
                    }
                    for (int i = 0; i < textStickers.size(); i++) {
                        textStickers.get(i).setInEdit(false);
                    }
                    // The zoom button is hidden during the capture and shown again in
                    // onPostExecute.
                    zoomButton.setVisibility(View.GONE);
                    Context context = getApplicationContext();
                    // Saving runs only with both storage permissions; otherwise they are requested
                    // and onRequestPermissionsResult starts the save.
                    int readPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
                    int writePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (!(readPermission == PackageManager.PERMISSION_GRANTED && writePermission == PackageManager.PERMISSION_GRANTED)) {

                        // Request code 1 is the one onRequestPermissionsResult checks.
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                    } else {
                        new SaveImageTask().execute();
                    }
                }
                    break;
                    case R.id.btn_pencil:
                    // The pencil uses a fixed stroke of 2 and smoothness 0, its own color, and
                    // opens the pencil panel with currentTool 2.
                    if (!isZoomActive()) {
                refreshToolIcons();
                updateToolIcon(6);
                toolIcons.get(2).setImageDrawable(getApplicationContext().getDrawable(R.drawable.eraser));
                drawingArea.setEnableView(true);
                drawingMode = true;
                drawingArea.eraserMode = false;
                drawingArea.magicBrushMode = false;
                hidePanels();
                drawingArea.setEnableView(true);
                toolsLayout.setVisibility(View.GONE);
                currentTool = -1;
                pencilMode = true;
                drawingArea.setDrawingStroke(2);
                drawingArea.setDrawingColor(pencilColor);
                drawingArea.setDrawingSmooth(0);
                pencilLayout.setVisibility(View.VISIBLE);
                currentTool = 2;}
                    break;
            case R.id.btn_sticker:
                // Stickers turn the drawing off and open the picker; the result comes back in
                // onActivityResult under SELECT_IMAGE.
                if (!isZoomActive()) {
                    refreshToolIcons();
                    drawingArea.setEnableView(false);
                    drawingMode = false;
                    hidePanels();
                    startActivityForResult(new Intent(this, SelectStickerActivity.class), SELECT_IMAGE);
                }
                break;
            case R.id.btn_add_text:
                // Text also turns the drawing off. Because isEdit is false, the title is passed
                // but not put into the text field.
                if (!isZoomActive()) {
                    refreshToolIcons();
                    drawingArea.setEnableView(false);
                    drawingMode = false;
                    hidePanels();
                    String title = getString(R.string.sticker);
                    showAddTextDialog(false, title);
                }
                break;
            case R.id.btn_ok:
                // OK closes the zoom hint and starts zoom in DrawingArea, so zoom turns on only
                // after this confirmation.
                infoView.setVisibility(View.GONE);
                okButton.setVisibility(View.GONE);
                drawingArea.setZoomEnabledStart(true);
                break;
            case R.id.btn_zoom:
                // Setting zoomTriggered first keeps isZoomActive from showing its toast for this
                // button.
                zoomTriggered = true;

                // When zoom is on, this leaves zoom view: backgrounds go back to white, the zoom
                // layer hides and DrawingArea leaves zoom mode with the outline image as its zoom
                // image.
                if (isZoomActive()) {
                    zoomView.setBackgroundColor(Color.WHITE);
                    bottomLayout.setBackgroundColor(Color.WHITE);
                    zoomView.setVisibility(View.GONE);
                    drawingArea.zoomMode = false;
                    drawingArea.zoomImage = backgroundImage;
                    drawingArea.invalidate();
                    topLayout.setBackgroundColor(Color.WHITE);
                    headerLayout.setBackgroundDrawable(getApplicationContext().getDrawable(R.drawable.toolbar_header));
                    zoomButton.setImageDrawable(getApplicationContext().getDrawable(R.drawable.ic_zoom_out_map_black_24dp));
                } else {
                    // When zoom is off, this shows the hint and OK button and makes the bars
                    // transparent; DrawingArea enters zoom mode, but zoom itself waits for OK.
                    infoView.setVisibility(View.VISIBLE);
                    okButton.setVisibility(View.VISIBLE);
                    zoomView.setVisibility(View.VISIBLE);
                    bottomLayout.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.transparent));
                    topLayout.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.transparent));
                    zoomView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.transparent));
                    drawingArea.zoomMode = true;
                    drawingArea.zoomImage = backgroundImage;
                    drawingArea.invalidate();
                    zoomButton.setImageDrawable(getApplicationContext().getDrawable(R.drawable.ic_zoom));
                }
                break;
        }

        // Runs after every case, so buttons 0 and 1 always end a click showing whether DrawingArea
        // has undo and redo steps.
        refreshUndoRedoIcons();
    }

    /**
     * position is 1-based: position 3 sets toolIcons index 2 to selectedIconIds index 2, the
     * selected eraser icon; position 0 or above 6 is out of range.
     */
    public void updateToolIcon(int position) {
        Log.e("position", "" + position);
        toolIcons.get(position - 1).setImageDrawable(getApplicationContext().getDrawable(selectedIconIds.get(position - 1)));
    }

    @Override
    public void onDialogDismissed(int dialogId) {

    }

    /**
     * Acts only while a text sticker is selected: it ends text editing, hides the text panel and
     * shows the toolbar for currentTool -1, or panels.get(currentTool) otherwise.
     */
    public void restoreToolPanel() {
        if (selectedText != null) {
            selectedText.setInEdit(false);
            addTextLayout.setVisibility(View.GONE);
            Log.e("action",""+currentTool);
            LinearLayout layout;
            if (currentTool == -1) {
                layout = toolsLayout;
            } else {
                // For brush settings (3) the brush panel at index 4 is shown as well, because the
                // settings view sits inside it.
                if (currentTool == 3) {
                    panels.get(4).setVisibility(View.VISIBLE);
                }
                layout = panels.get(currentTool);
            }

            layout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * A color picked in the dialog only recolors the selected text; with no text selected it is
     * ignored.
     */
    @Override
    public void onColorSelected(int dialogId, int color) {
        if (selectedText != null) {
            selectedText.setTextColor(color);
        }
    }
    /**
     * Builds the add-text dialog from dialog_add_text. In edit mode the text field is prefilled
     * with the given text; the OK and Cancel listeners get the field and dialog so they can read
     * the input and close it.
     */
    public void showAddTextDialog(final boolean isEdit, String text) {
        final View customLayout = LayoutInflater.from(this).inflate(R.layout.dialog_add_text, null);
        final AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setView(customLayout);
        final EditText editText = customLayout.findViewById(R.id.editText);
        Button btnOK = customLayout.findViewById(R.id.btn_ok);
        Button btnCancel = customLayout.findViewById(R.id.btn_cancel);
        final AlertDialog alertDialog = alert.create();
        // The dialog is shown before the listeners are attached; the buttons are wired right
        // after, within the same call.
        alertDialog.show();
        if (isEdit) {
            editText.setText(text);
        }
        btnOK.setOnClickListener(new TextConfirmListener(this, editText, isEdit, alertDialog));
        btnCancel.setOnClickListener(new TextCancelListener(this, editText, alertDialog));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1 from the save button counts. When the first result is granted,
        // stickers leave edit mode and the save task runs; a denial means no save.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            for (int i = 0; i < stickers.size(); i++) {
                stickers.get(i).setInEdit(false);
            }
            new SaveImageTask().execute();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Saves the drawing in three steps: a snapshot of the frame on the main thread, the PNG write
     * in the background, and the success or failure handling back on the main thread.
     */
    @SuppressLint("StaticFieldLeak")
    public class SaveImageTask extends AsyncTask<String, String, Bitmap> {
        /**
         * Filled in onPreExecute and compressed in doInBackground, so onPreExecute must run first.
         */
        public Bitmap bitmap;

        @Override
        public void onPreExecute() {
            // The snapshot is the whole frame, so it includes the outline, the strokes and every
            // sticker and text view drawn on top. Views are drawn here, on the main thread.
            bitmap = Bitmap.createBitmap(backgroundLayoutFrame.getWidth(), backgroundLayoutFrame.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas bitmapCanvas = new Canvas(bitmap);
            backgroundLayoutFrame.draw(bitmapCanvas);
        }


        @Override
        public Bitmap doInBackground(String... params) {
            // Files go to a "KidsDraw" folder in the app's external files area, created if
            // missing.
            File folder = getExternalFilesDir("/KidsDraw");
            if (!folder.exists()) {
                folder.mkdirs();
            }
            // The name is the current time in milliseconds plus ".png", so each save gets a new
            // file name.
            File file = new File(folder, System.currentTimeMillis() + ".png");
            savedImagePath = String.valueOf(file);
            Log.e("saved path", savedImagePath);
            // A file of the same name is removed first so the new picture is written fresh.
            if (file.exists()) {
                file.delete();
            }

            // A failed write is logged, its partial file removed, and the result is null.
            try (FileOutputStream fos = new FileOutputStream(file)) {
                // compress returns false when it cannot encode; throwing then sends that case to
                // the same cleanup as an I/O failure.
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
                    throw new IOException("compress failed");
                }
                fos.flush();
            } catch (Exception e) {
                e.printStackTrace();
                file.delete();
                return null;
            }

            // Media scan broadcasts are sent for the storage root and for the new file so the
            // saved picture can show up in gallery apps.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.parse("file://" + Environment.getExternalStorageDirectory()));
            sendBroadcast(intent);
            // insert into Gallery
            EasyPaint.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(file)));

            // The result is the saved picture; null tells onPostExecute that the write failed.
            return bitmap;
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            // The zoom button hidden before the save is shown again whether or not the save
            // worked.
            zoomButton.setVisibility(View.VISIBLE);
            if (bitmap == null) {
                Toast.makeText(getApplicationContext(), "Image Not Saved", Toast.LENGTH_SHORT).show();
                return;
            }
            Toast.makeText(getApplicationContext(), "Image Saved Successfully...", Toast.LENGTH_SHORT).show();

            // On success both branches open the share screen with the saved path and finish this
            // screen; the first branch also shows the interstitial when it has loaded.
            if (interstitialAd.isLoaded()) {
                Intent shareIntent = new Intent(EasyPaint.this, ActivityShare.class);
                shareIntent.putExtra("imgpath", savedImagePath);
                startActivity(shareIntent);
                finish();
                interstitialAd.show();
            } else {
                Intent shareIntent = new Intent(EasyPaint.this, ActivityShare.class);
                shareIntent.putExtra("imgpath", savedImagePath);
                startActivity(shareIntent);
                finish();
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
        }
    }

    /**
     * Hides all six tool panels; callers then show the one panel they need, or the toolbar.
     */
    public void hidePanels() {
        for (int i = 0; i < panels.size(); i++) {
            panels.get(i).setVisibility(View.GONE);
        }
    }
}
