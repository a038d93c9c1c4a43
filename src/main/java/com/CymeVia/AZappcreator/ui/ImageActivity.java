/*
 * Shows an image file whose path comes from the launching Intent's "imgpath" extra and offers
 * delete and share actions. Each action and the toolbar's up arrow are handled by a listener
 * object that receives this activity.
 */
package com.CymeVia.AZappcreator.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.listeners.DeleteClickListener;
import app.ui.listeners.ImageCloseListener;
import app.ui.listeners.ImageShareListener;

import com.CymeVia.AZappcreator.R;

import java.util.Objects;

public class ImageActivity extends AppCompatActivity {

    public ImageView shareButton, deleteButton, imageView;
    public String imagePath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_image);

        imagePath = getIntent().getStringExtra("imgpath");

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // requireNonNull throws if no action bar was installed, which makes the unchecked call on
        // the next line safe.
        Objects.requireNonNull(getSupportActionBar()).setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new ImageCloseListener(this));

        imageView = findViewById(R.id.imageView);
        shareButton = findViewById(R.id.btn_share);
        deleteButton = findViewById(R.id.btn_delete);

        // Null or empty paths skip decoding and leave the preview blank; an unreadable file
        // decodes to null, which also shows nothing.
        if (!TextUtils.isEmpty(imagePath)){
            Bitmap bmp = BitmapFactory.decodeFile(imagePath);
            imageView.setImageBitmap(bmp);
        }

        deleteButton.setOnClickListener(new DeleteClickListener(this));

        shareButton.setOnClickListener(new ImageShareListener(this));

    }

    @Override
    public void onBackPressed() {
        // Back closes this screen directly and does not run any other back handling.
        finish();
    }

    public static final int defaultFlag = 0;
}
