/*
 * Lists the files in the app's KidsDraw folder on external storage, sorts them by last change with
 * the newest first, and shows them in a two-column grid. CreationAdapter decodes each file when
 * its cell is bound and gives its click listener the adapter and the cell's position.
 */
package com.CymeVia.AZappcreator.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.CreationItemListener;
import app.ui.listeners.MyCreationHomeListener;

import com.CymeVia.AZappcreator.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Grid of the pictures saved in the KidsDraw folder, newest first; a tap opens the viewer.
 */
public class MyCreation extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);

        // listFiles returns null when the folder does not exist or cannot be read.
        File[] files = getExternalFilesDir("/KidsDraw").listFiles();
        // A missing folder gives an empty grid.
        List<File> saved = files == null ? new ArrayList<File>() : new ArrayList<>(Arrays.asList(files));
        Collections.sort(saved, new Comparator<File>() {
            @Override
            public int compare(File first, File second) {
                // Arguments are swapped to sort newest first: a file changed at 1000 against one
                // changed at 2000 gets 1, so the newer file comes first.
                return Long.compare(second.lastModified(), first.lastModified());
            }
        });
        // Paths keep the sorted order, so a position in the grid is an index into this list.
        List<String> imagePaths = new ArrayList<>();
        for (File file : saved) {
            imagePaths.add(file.getAbsolutePath());
        }

        RecyclerView recycler = findViewById(R.id.rec_creation);
        // Two columns.
        recycler.setLayoutManager(new GridLayoutManager(this, 2));
        recycler.setAdapter(new CreationAdapter(this, imagePaths, this));

        findViewById(R.id.btn_home).setOnClickListener(new MyCreationHomeListener(this));
    }

    public static class CreationAdapter extends RecyclerView.Adapter<CreationAdapter.CreationViewHolder> {
        public Context context;
        public List<String> imagePaths;
        public Activity activity;

        public CreationAdapter(Context context, List<String> imagePaths, Activity activity) {
            this.context = context;
            this.imagePaths = imagePaths;
            this.activity = activity;
        }

        @NonNull
        @Override
        public CreationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new CreationViewHolder(LayoutInflater.from(context).inflate(R.layout.item_creation, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull CreationViewHolder holder, int position) {
            // Decodes the full file on each bind; decodeFile returns null for a file it cannot
            // decode, and the cell then shows no picture.
            holder.image.setImageBitmap(BitmapFactory.decodeFile(imagePaths.get(position)));
            // The listener gets the adapter, so it can read imagePaths at this position.
            holder.itemView.setOnClickListener(new CreationItemListener(this, position));
        }

        @Override
        public int getItemCount() {
            return imagePaths.size();
        }

        public static class CreationViewHolder extends RecyclerView.ViewHolder {
            public ImageView image;

            public CreationViewHolder(View view) {
                super(view);
                image = view.findViewById(R.id.img_creation);
            }
        }
    }
}
