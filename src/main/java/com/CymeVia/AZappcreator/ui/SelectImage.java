package com.CymeVia.AZappcreator.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.SelectImageAdapter;
import app.ui.listeners.SelectImageAdListener;
import app.ui.listeners.SelectImageCallback;
import app.ui.listeners.SelectImageCloseListener;

import com.CymeVia.AZappcreator.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Grid of the outline pictures in assets/white_img; the chosen one opens on the paint screen.
 */
public class SelectImage extends AppCompatActivity {

    /**
     * Index into imageNames that openSelectedImage opens.
     */
    public int selectedPosition;
    public boolean locked;
    public InterstitialAd ad;
    public List<String> imageNames = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_image);

        // If listing fails, imageNames stays the empty list and the grid is empty.
        try {
            // Arrays.asList gives a fixed-size list, so later code cannot add or remove names.
            imageNames = Arrays.asList(getAssets().list("white_img"));
        } catch (IOException e) {
            e.printStackTrace();
        }

        ad = new InterstitialAd(this);
        ad.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        // The ad listener gets this activity, so it can act on the selection.
        ad.setAdListener(new SelectImageAdListener(this));
        ad.loadAd(new AdRequest.Builder().build());

        RecyclerView recycler = findViewById(R.id.rec_images);
        recycler.setLayoutManager(new GridLayoutManager(this, 2));
        // The adapter shows the names; the callback gets this activity.
        recycler.setAdapter(new SelectImageAdapter(this, imageNames, new SelectImageCallback(this)));

        findViewById(R.id.btn_close).setOnClickListener(new SelectImageCloseListener(this));
    }

    /**
     * Opens the paint screen with the picture at selectedPosition.
     */
    public void openSelectedImage() {
        Intent intent = new Intent(this, EasyPaint.class);
        // Only the file name is passed, without the white_img folder.
        intent.putExtra("ImageName", imageNames.get(selectedPosition));
        startActivity(intent);
    }
}
