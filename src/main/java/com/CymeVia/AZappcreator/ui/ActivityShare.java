/*
 * Shows an image saved on disk and offers share, "my creation", rate and more-apps actions for it.
 * onCreate reads the file path from the launching Intent's "imgpath" extra, decodes it into the
 * preview, and hands each click to a listener object that receives this activity. The more-apps
 * button is wired to a RateAppListener, the same listener type as the rate button.
 */
package com.CymeVia.AZappcreator.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.listeners.ActivityShareCloseListener;
import app.ui.listeners.MyCreationOpenListener;
import app.ui.listeners.RateAppListener;
import app.ui.listeners.ShareImageListener;

import com.CymeVia.AZappcreator.R;

public class ActivityShare extends AppCompatActivity {

    public ImageView moreAppButton, shareButton, myCreationButton, rateButton, imageView;
    /**
     * Holds the "imgpath" extra, which is null when the launching Intent has no such extra.
     */
    public String imagePath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before any findViewById call, or every lookup below returns null.
        setContentView(R.layout.activity_share);

        imagePath = getIntent().getStringExtra("imgpath");


        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar was just called with a toolbar, so getSupportActionBar returns it
        // here rather than null.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new ActivityShareCloseListener(this));

        imageView = findViewById(R.id.imageView);
        shareButton = findViewById(R.id.btn_share);
        myCreationButton = findViewById(R.id.btn_my_creation);
        moreAppButton = findViewById(R.id.btn_more_app);
        rateButton = findViewById(R.id.btn_rate);

        // TextUtils.isEmpty is true for both null and "", so a missing path leaves the preview
        // empty instead of decoding.
        if (!TextUtils.isEmpty(imagePath)){
            // decodeFile returns null for an unreadable file, and setImageBitmap(null) then just
            // shows nothing.
            Bitmap bmp = BitmapFactory.decodeFile(imagePath);
            imageView.setImageBitmap(bmp);
        }

        shareButton.setOnClickListener(new ShareImageListener(this));

        myCreationButton.setOnClickListener(new MyCreationOpenListener(this));

        rateButton.setOnClickListener(new RateAppListener(this));

        moreAppButton.setOnClickListener(new RateAppListener(this));

    }

    @Override
    public void onBackPressed() {
               // Back closes this screen directly and does not run any other back handling.
               finish();
    }
}
